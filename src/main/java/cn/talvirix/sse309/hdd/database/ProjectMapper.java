/*
 * Converts Project objects to and from ydl_project rows, which ProjectDao inserts and reads.
 * toContentValues writes 25 columns and fromCursor reads 25 columns. Most property names have
 * nothing in common with their column names, so the paired lines in these methods are the only map
 * between them. fromCursor reads only the current row, so the caller must move the cursor first.
 * Mapping failures inside fromCursor never reach the caller.
 */
package cn.talvirix.sse309.hdd.database;

import android.content.ContentValues;
import android.database.Cursor;

import cn.talvirix.sse309.hdd.model.Project;

public class ProjectMapper {

    /**
     * Builds the values for one insert, one put per column.
     */
    public static ContentValues toContentValues(Project project) {
        ContentValues res = new ContentValues();
        // A null project gives an empty ContentValues rather than throwing.
        if (project == null) {
            return res;
        }
        // project_id, the column ProjectDao.findById filters on, is filled from getPageIndex.
        res.put("project_id", project.getPageIndex());
        res.put("project_type", project.getTotalCount());
        res.put("project_name", project.getProjectName());
        res.put("project_price", project.getProjectCode());
        res.put("project_price_unit", project.getStatus());
        res.put("project_location", project.getManager());
        res.put("project_keyword", project.getDepartment());
        res.put("project_zone", project.getStartDate());
        res.put("project_image", project.getEndDate());
        res.put("project_html", project.getBudget());
        res.put("complete_price", project.getLocation());
        res.put("recommend_salary", project.getLeader());
        res.put("deal_salary", project.getDescription());
        res.put("my_bonus", project.getObjective());
        res.put("deal_time", project.getProgress());
        res.put("salary_standard", project.getOwner());
        res.put("first_zone_id", project.getOwnerName());
        res.put("second_zone_id", project.getRating());
        res.put("third_zone_id", project.getRisk());
        res.put("first_product_id", project.getQuality());
        res.put("second_product_id", project.getCost());
        res.put("price_id", project.getDeadlineDays());
        res.put("view_count", project.getCompletedCount());
        res.put("share_url", project.getTags());
        // The isCollected column is spelled in camel case, unlike the others. fromCursor must use
        // exactly this spelling, or getColumnIndex returns -1 and the read fails.
        res.put("isCollected", project.getPageSize());
        return res;
    }

    /**
     * Reads the cursor's current row and does not advance the cursor.
     */
    public static Project fromCursor(Cursor cursor) {
        Project project = new Project();
        // Reads run top to bottom, and getColumnIndex gives -1 for an absent column. The first
        // failing read jumps to the catch: for example, a missing project_html column leaves
        // budget and every property set after it untouched.
        try {
            project.setPageIndex(cursor.getInt(cursor.getColumnIndex("project_id")));
            project.setTotalCount(cursor.getInt(cursor.getColumnIndex("project_type")));
            project.setProjectName(cursor.getString(cursor.getColumnIndex("project_name")));
            project.setProjectCode(cursor.getString(cursor.getColumnIndex("project_price")));
            project.setStatus(cursor.getInt(cursor.getColumnIndex("project_price_unit")));
            project.setManager(cursor.getString(cursor.getColumnIndex("project_location")));
            project.setDepartment(cursor.getString(cursor.getColumnIndex("project_keyword")));
            project.setStartDate(cursor.getString(cursor.getColumnIndex("project_zone")));
            project.setEndDate(cursor.getString(cursor.getColumnIndex("project_image")));
            project.setBudget(cursor.getString(cursor.getColumnIndex("project_html")));
            project.setLocation(cursor.getString(cursor.getColumnIndex("complete_price")));
            project.setLeader(cursor.getString(cursor.getColumnIndex("recommend_salary")));
            project.setDescription(cursor.getString(cursor.getColumnIndex("deal_salary")));
            project.setObjective(cursor.getString(cursor.getColumnIndex("my_bonus")));
            project.setProgress(cursor.getInt(cursor.getColumnIndex("deal_time")));
            project.setOwner(cursor.getString(cursor.getColumnIndex("salary_standard")));
            project.setWeight(cursor.getInt(cursor.getColumnIndex("first_zone_id")));
            project.setRating(cursor.getInt(cursor.getColumnIndex("second_zone_id")));
            project.setRisk(cursor.getInt(cursor.getColumnIndex("third_zone_id")));
            project.setQuality(cursor.getInt(cursor.getColumnIndex("first_product_id")));
            project.setCost(cursor.getInt(cursor.getColumnIndex("second_product_id")));
            project.setDeadlineDays(cursor.getInt(cursor.getColumnIndex("price_id")));
            project.setCompletedCount(cursor.getInt(cursor.getColumnIndex("view_count")));
            project.setTags(cursor.getString(cursor.getColumnIndex("share_url")));
            project.setPageSize(cursor.getInt(cursor.getColumnIndex("isCollected")));
        } catch (Exception e) {
            // The exception is printed and swallowed, so a partial Project is returned in the same
            // way as a complete one.
            e.printStackTrace();
        }
        // The returned object is never null, even when every read failed.
        return project;

    }
}
