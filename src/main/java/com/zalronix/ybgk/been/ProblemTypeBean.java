/*
 * Lists question categories as id and name pairs, following the BaseBean status fields.
 */
package com.zalronix.ybgk.been;

import java.util.List;

/**
 * 提问时可选的问题分类
 */
public class ProblemTypeBean extends BaseBean {
    public List<InfoBean> Info;

    public static class InfoBean {
        public int ProblemTypeId;
        public String ProblemTypeName;
    }
}
