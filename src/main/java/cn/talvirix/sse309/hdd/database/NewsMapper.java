/*
 * Converts Company objects to and from ydl_news rows, mapping nine properties onto nine news
 * columns. Column names and property names differ, so the pairing in these two methods is the only
 * place that links them, and both methods must be edited together. fromCursor reads the row the
 * caller has already positioned the cursor on.
 */
package cn.talvirix.sse309.hdd.database;

import android.content.ContentValues;
import android.database.Cursor;

import cn.talvirix.sse309.hdd.model.Company;

public class NewsMapper {

    /**
     * 将Company对象转换为ContentValues
     */
    public static ContentValues toContentValues(Company company) {
        ContentValues res = new ContentValues();
        // Null input produces an empty ContentValues, not an exception.
        if (company == null) {
            return res;
        }
        res.put("news_id", company.getCompanyId());
        res.put("news_title", company.getCompanyName());
        res.put("news_image", company.getLegalPerson());
        res.put("news_content", company.getBusinessLicense());
        res.put("create_time", company.getAddress());
        // view_count and is_collected are filled from the two properties that fromCursor reads
        // back with getInt.
        res.put("view_count", company.getEmployeeCount());
        res.put("news_html", company.getIndustry());
        res.put("share_url", company.getWebsite());
        res.put("is_collected", company.getRegisterStatus());
        return res;
    }

    /**
     * 将Cursor对象转换成Company对象
     */
    public static Company fromCursor(Cursor cursor) {
        Company company = new Company();
        // getColumnIndex returns -1 when a column is absent. The first read that fails skips every
        // setter after it, for example leaving industry, website and registerStatus unset if
        // news_html is missing.
        try {
            company.setCompanyId(cursor.getInt(cursor.getColumnIndex("news_id")));
            company.setCompanyName(cursor.getString(cursor.getColumnIndex("news_title")));
            company.setLegalPerson(cursor.getString(cursor.getColumnIndex("news_image")));
            company.setBusinessLicense(cursor.getString(cursor.getColumnIndex("news_content")));
            company.setAddress(cursor.getString(cursor.getColumnIndex("create_time")));
            company.setEmployeeCount(cursor.getInt(cursor.getColumnIndex("view_count")));
            company.setIndustry(cursor.getString(cursor.getColumnIndex("news_html")));
            company.setWebsite(cursor.getString(cursor.getColumnIndex("share_url")));
            company.setRegisterStatus(cursor.getInt(cursor.getColumnIndex("is_collected")));
        } catch (Exception e) {
            // The exception is only printed, so callers always receive a Company object even when
            // the row was unreadable.
            e.printStackTrace();
        }
        return company;
    }
}
