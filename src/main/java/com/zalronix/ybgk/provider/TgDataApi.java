/*
 * Stores locally saved courses in one SQLite table through a lazily created SQLiteOpenHelper.
 * Every public and package method is synchronized on the class. Rows are matched by serverId,
 * examId and classId together for existence checks and updates, but by serverId alone for lookups
 * and deletes. values builds the shared columns; insert adds the PDF status and path, and update
 * adds them only when the status is non-zero. query reads rows in _id order into TgCourseData
 * objects, and deleteCourse removes downloaded PDF files before the rows.
 */
package com.zalronix.ybgk.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程本地数据库 tg_course.db，表 course
 */
public class TgDataApi {
    private static final String TABLE = "course";
    /**
     * Composite match used by isCourseExist and update; the argument order must be serverId,
     * examId, classId, as key() builds it.
     */
    private static final String KEY = "serverId=? AND examId=? AND classId=?";
    private static Helper sHelper;
    /**
     * Application context the current helper was built from; db builds a new helper whenever a
     * different application context is passed in.
     */
    private static Context sAppContext;

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            // Version 1 with an empty onUpgrade: raising the version would run no migration, so
            // schema changes need onUpgrade code.
            super(context, "tg_course.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The column default 0 is the same not-downloaded value TgCourseData uses for
            // downloadPdfStatus.
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " serverId INTEGER, examId INTEGER, classId INTEGER, name TEXT, teacherName TEXT,"
                    + " downloadUrl TEXT, playUrl TEXT, tsTopUrl TEXT, user TEXT, downloadPdfUrl TEXT,"
                    + " downloadPdfStatus INTEGER DEFAULT 0, pdfPath TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    private static synchronized SQLiteDatabase db(Context context) {
        // The helper keeps the application context rather than the caller's, so a short-lived
        // Activity passed in is not retained.
        Context app = context.getApplicationContext();
        if (sHelper == null || sAppContext != app) {
            sAppContext = app;
            sHelper = new Helper(app);
        }
        // The writable database is used even for reads; the helper opens and caches it and creates
        // the table on first use.
        return sHelper.getWritableDatabase();
    }

    private static String[] key(TgCourseData c) {
        // Ids are bound as strings because selection arguments are text; the INTEGER column
        // affinity makes "5" compare equal to a stored 5.
        return new String[]{String.valueOf(c.serverId), String.valueOf(c.examId), String.valueOf(c.classId)};
    }

    /**
     * Leaves out downloadPdfStatus and pdfPath so insert and update can each decide whether to
     * write them.
     */
    private static ContentValues values(TgCourseData c) {
        ContentValues v = new ContentValues();
        v.put("serverId", c.serverId);
        v.put("examId", c.examId);
        v.put("classId", c.classId);
        v.put("name", c.name);
        v.put("teacherName", c.teacherName);
        v.put("downloadUrl", c.downloadUrl);
        v.put("playUrl", c.playUrl);
        v.put("tsTopUrl", c.tsTopUrl);
        v.put("user", c.user);
        v.put("downloadPdfUrl", c.downloadPdfUrl);
        return v;
    }

    public static synchronized boolean isCourseExist(Context context, int serverId, int examId, int classId) {
        Cursor cursor = db(context).query(TABLE, new String[]{"_id"}, KEY,
                new String[]{String.valueOf(serverId), String.valueOf(examId), String.valueOf(classId)}, null, null, null);
        try {
            // moveToFirst is true when at least one row matches; the finally closes the cursor on
            // both return and exception.
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    static synchronized void insert(Context context, TgCourseData c) {
        ContentValues v = values(c);
        // A new row takes the object's status and path as they are, including 0 and null.
        v.put("downloadPdfStatus", c.downloadPdfStatus);
        v.put("pdfPath", c.pdfPath);
        db(context).insert(TABLE, null, v);
    }

    /**
     * 列表刷新时 downloadPdfStatus 为 0，不覆盖已下载讲义的状态
     */
    static synchronized void update(Context context, TgCourseData c) {
        ContentValues v = values(c);
        // Example: a list refresh with status 0 rewrites names and URLs but keeps a stored status
        // 4 and its pdfPath, while the download service passes 4 and the new path so both are
        // written. As a result this method cannot set the status back to 0.
        if (c.downloadPdfStatus != 0) {
            v.put("downloadPdfStatus", c.downloadPdfStatus);
            v.put("pdfPath", c.pdfPath);
        }
        // If no row matches all three ids, nothing is written and no row is created.
        db(context).update(TABLE, v, KEY, key(c));
    }

    /**
     * 按 serverId（直播课的 ClassId）查找，没有时返回 null
     */
    public static synchronized TgCourseData getCursorData(Context context, int serverId) {
        // Only serverId filters here, so when several rows share it with different examId or
        // classId, the one with the smallest _id is returned.
        List<TgCourseData> list = query(context, "serverId=?", new String[]{String.valueOf(serverId)});
        return list.isEmpty() ? null : list.get(0);
    }

    public static synchronized List<TgCourseData> getAllCourses(Context context) {
        return query(context, null, null);
    }

    /**
     * 删除记录及已下载的讲义文件
     */
    public static synchronized void deleteCourse(Context context, int serverId) {
        // Files are deleted before the rows so their paths can still be read; a failed File.delete
        // does not stop the rows being removed.
        for (TgCourseData c : query(context, "serverId=?", new String[]{String.valueOf(serverId)})) {
            if (c.pdfPath != null) {
                new File(c.pdfPath).delete();
            }
        }
        db(context).delete(TABLE, "serverId=?", new String[]{String.valueOf(serverId)});
    }

    private static List<TgCourseData> query(Context context, String selection, String[] args) {
        List<TgCourseData> list = new ArrayList<>();
        // A null column list selects every column; ordering by _id returns rows in insertion
        // order.
        Cursor cursor = db(context).query(TABLE, null, selection, args, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                TgCourseData c = new TgCourseData();
                // getColumnIndexOrThrow throws if a column is missing; SQL NULL reads back as 0
                // from getInt and as null from getString.
                c.serverId = cursor.getInt(cursor.getColumnIndexOrThrow("serverId"));
                c.examId = cursor.getInt(cursor.getColumnIndexOrThrow("examId"));
                c.classId = cursor.getInt(cursor.getColumnIndexOrThrow("classId"));
                c.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                c.teacherName = cursor.getString(cursor.getColumnIndexOrThrow("teacherName"));
                c.downloadUrl = cursor.getString(cursor.getColumnIndexOrThrow("downloadUrl"));
                c.playUrl = cursor.getString(cursor.getColumnIndexOrThrow("playUrl"));
                c.tsTopUrl = cursor.getString(cursor.getColumnIndexOrThrow("tsTopUrl"));
                c.user = cursor.getString(cursor.getColumnIndexOrThrow("user"));
                c.downloadPdfUrl = cursor.getString(cursor.getColumnIndexOrThrow("downloadPdfUrl"));
                c.downloadPdfStatus = cursor.getInt(cursor.getColumnIndexOrThrow("downloadPdfStatus"));
                c.pdfPath = cursor.getString(cursor.getColumnIndexOrThrow("pdfPath"));
                list.add(c);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
