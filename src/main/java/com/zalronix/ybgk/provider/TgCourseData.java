/*
 * Plain record for one locally stored live class, whose public fields mirror the course table
 * columns. insert and update just delegate to TgDataApi, where updates match rows by serverId,
 * examId and classId together.
 */
package com.zalronix.ybgk.provider;

import android.content.Context;

/**
 * 本地课程记录，一行是一节直播课：serverId 为该节课的 ClassId，classId 为所属班级
 */
public class TgCourseData {
    public int serverId;
    public int examId;
    public int classId;
    public String name;
    public String teacherName;
    public String downloadUrl;
    public String playUrl;
    public String tsTopUrl;
    public String user;
    public String downloadPdfUrl;
    public int downloadPdfStatus;//0 未下载，4 下载完成
    public String pdfPath;//已下载讲义的本地文件

    /**
     * Always adds a new row without checking for an existing one; checking TgDataApi.isCourseExist
     * first avoids duplicate rows.
     */
    public void insert(Context context) {
        TgDataApi.insert(context, this);
    }

    public void update(Context context) {
        TgDataApi.update(context, this);
    }
}
