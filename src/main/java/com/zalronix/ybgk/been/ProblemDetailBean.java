/*
 * Holds one question thread as an ordered list of entries, each with a Type, text, a creation time
 * and attachment strings.
 */
package com.zalronix.ybgk.been;

import java.util.List;

/**
 * 问题详情：提问、追问和老师的回复
 */
public class ProblemDetailBean extends BaseBean {
    public List<InfoBean> Info;

    public List<InfoBean> getInfo() { return Info; }

    public static class InfoBean {
        public int Type;//0 提问, 1 追问, 2 回复
        public String Content;
        public String CreateTime;
        public List<String> Attachments;
    }
}
