/*
 * Maps Activity2 objects to and from the comment rows that MyCommentDao keeps in ydl_my_comment.
 * Eight columns come from Activity2's own properties. The other three (comment_id, comment and
 * comment_time) travel inside the nested object returned by getBanner(). fromCursor fills that
 * nested object through the same getter, reading the row the cursor currently points at.
 */
package cn.talvirix.sse309.hdd.database;

import android.content.ContentValues;
import android.database.Cursor;

import cn.talvirix.sse309.hdd.model.Activity2;

public class CommentMapper {

    public static ContentValues toContentValues(Activity2 activity) {
        ContentValues res = new ContentValues();
        // Only a null activity is guarded; a non-null one is read in full.
        if (activity == null) {
            return res;
        }
        res.put("feed_id", activity.getActivityId());
        res.put("comment_type", activity.getRank());
        res.put("feed_title", activity.getDescription());
        res.put("comment_is_portrait", activity.getCount());
        res.put("comment_image_dir", activity.getEmail());
        res.put("comment_ext", activity.getWebsite());
        res.put("comment_ratio", activity.getContact());
        res.put("comment_content", activity.getTitle());
        // getBanner() is dereferenced with no check and outside any try, so a non-null activity
        // must also carry a non-null banner or this method throws.
        res.put("comment_id", activity.getBanner().getId());
        res.put("comment", activity.getBanner().getLink());
        res.put("comment_time", activity.getBanner().getThumbUrl());
        return res;
    }

    public static Activity2 fromCursor(Cursor cursor) {
        Activity2 activity = new Activity2();
        // Reads stop at the first failure, such as a column missing from the cursor (index -1).
        // The banner fields come last, so they are the first to be left unset.
        try {
            activity.setActivityId(cursor.getInt(cursor.getColumnIndex("feed_id")));
            activity.setRank(cursor.getInt(cursor.getColumnIndex("comment_type")));
            activity.setDescription(cursor.getString(cursor.getColumnIndex("feed_title")));
            activity.setCount(cursor.getInt(cursor.getColumnIndex("comment_is_portrait")));
            activity.setEmail(cursor.getString(cursor.getColumnIndex("comment_image_dir")));
            activity.setWebsite(cursor.getString(cursor.getColumnIndex("comment_ext")));
            activity.setContact(cursor.getString(cursor.getColumnIndex("comment_ratio")));
            activity.setTitle(cursor.getString(cursor.getColumnIndex("comment_content")));
            // These writes rely on a newly constructed Activity2 already holding a banner object.
            // If getBanner() returns null, the exception is caught below and the three comment
            // fields stay unset.
            activity.getBanner().setId(cursor.getInt(cursor.getColumnIndex("comment_id")));
            activity.getBanner().setLink(cursor.getString(cursor.getColumnIndex("comment")));
            activity.getBanner().setThumbUrl(cursor.getString(cursor.getColumnIndex("comment_time")));
        } catch (Exception e) {
            // Failures are printed and swallowed, and the partly filled activity is still
            // returned.
            e.printStackTrace();
        }
        return activity;

    }
}
