package com.zalronix.ybgk.been;

/**
 * 提交问题的结果
 */
public class SumbmitProblemResult extends BaseBean {
}
