/*
 * Wraps the response listing a class's live lessons: BaseBean status fields, a list of lesson
 * entries and a total count.
 */
package com.zalronix.ybgk.been;

import java.io.Serializable;
import java.util.List;

/**
 * 班级的直播课列表
 */
public class LiveClassDetailBean extends BaseBean {
    public List<ClassList> ClassList;
    /**
     * The count arrives as text, so it must be parsed before any numeric comparison.
     */
    public String TotalCount;

    /**
     * Implements Serializable so a single entry can be placed in an Intent or Bundle as one
     * object.
     */
    public static class ClassList implements Serializable {
        public String ClassId;
        public String ClassName;
        public String Domain;
        public String Num;
        public String Code;
        public String ServiceType;
        public String PlayTime;
        public String TeacherName;
        public String EndTime;
        public String JiangYiUrl;

        public String getClassId() { return ClassId; }
        public String getClassName() { return ClassName; }
        public String getTeacherName() { return TeacherName; }
        public String getEndTime() { return EndTime; }
        public String getJiangYiUrl() { return JiangYiUrl; }
    }
}
