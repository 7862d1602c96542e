/*
 * Lists the courses under a package: BaseBean status, id-and-name entries and a total count held
 * as text.
 */
package com.zalronix.ybgk.been;

import java.util.List;

/**
 * 课程列表(套餐下的直播课、免费课、开班信息)
 */
public class MyClassDetailBean extends BaseBean {
    public List<ClassList> ClassList;
    public String TotalCount;

    public static class ClassList {
        public String ClassId;
        public String ClassName;
    }
}
