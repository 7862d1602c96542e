/*
 * Holds the course category response; each entry carries all three directory level ids alongside
 * its display name.
 */
package com.zalronix.ybgk.been;

import java.util.List;

/**
 * 提问时可选的课程分类(三级目录)
 */
public class DirectoryBean extends BaseBean {
    public List<InfoBean> Info;

    public static class InfoBean {
        public int OneDirectoryId;
        public int TwoDirectoryId;
        public int ThreeDirectoryId;
        public String DirectoryName;
    }
}
