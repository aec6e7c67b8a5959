/*
 * Stores Project objects in the ydl_project table, converting them through ProjectMapper. The
 * constructor fetches a writable database from DbHelper once, and every method uses that handle.
 * findById closes its cursor in a finally block. toList closes the cursor after the loop. query's
 * cursor is left open for the caller.
 */
package cn.talvirix.sse309.hdd.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import cn.talvirix.sse309.hdd.model.Project;

public class ProjectDao {

    private SQLiteDatabase db;
    private DbHelper dbHelper;

    public ProjectDao(Context context) {
        dbHelper = DbHelper.getInstance(context);
        db = dbHelper.getWritableDatabase();
    }

    public long insert(Project project) {
        ContentValues contentValues = ProjectMapper.toContentValues(project);
        // Returns the new row ID, or -1 if the insert fails.
        return db.insert("ydl_project",
                null,
                contentValues);
    }

    public int delete(String whereClause, String[] whereArgs) {
        // A null whereClause deletes every project. The return value is how many rows went.
        return db.delete("ydl_project",
                whereClause,
                whereArgs);
    }

    public Cursor query(String selection, String[] selectionArgs) {
        // Passing null selection returns all rows with all columns. The caller must close the
        // cursor.
        return db.query(
                "ydl_project",
                null,
                selection,
                selectionArgs,
                null,
                null,
                null
        );
    }

    public ArrayList<Project> findAll() {
        // toList closes the cursor, so findAll only returns the list it built.
        Cursor cursor = query(null, null);
        ArrayList<Project> res = toList(cursor);
        return res;
    }

    public Project findById(int indexId) {
        String whereClause = "project_id=?";
        // indexId is widened to long and formatted, so 12 binds as "12" to project_id=?.
        String[] whereArgs = new String[] {
                Long.toString(indexId)
        };
        Cursor cursor = db.query(
                "ydl_project",
                null,
                whereClause,
                whereArgs,
                null,
                null,
                null
        );
        // The finally block closes the cursor after the return value has been computed, whether or
        // not mapping threw.
        try {
            // moveToNext's result is not checked. If no project has this id, the mapper's reads
            // fail inside its catch and a Project without row data is returned.
            cursor.moveToNext();
            return ProjectMapper.fromCursor(cursor);
        } finally {
            cursor.close();
        }
    }

    private ArrayList<Project> toList(Cursor cursor) {
        ArrayList<Project> projects = new ArrayList<>();
        // Each pass maps one row; the loop ends when moveToNext returns false, and an empty table
        // gives an empty list.
        while (cursor.moveToNext()) {
            projects.add(ProjectMapper.fromCursor(cursor));
        }
        cursor.close();
        return projects;
    }
}
