package com.zalronix.ybgk.been;

/**
 * 接口返回的公共字段。MsgCode: "001" 成功, "002" 没有数据, "003" 失败(ErrMsg 为原因), "004" 登录失效。
 */
public class BaseBean {
    public String MsgCode;
    public String ErrMsg;

    public String getMsgCode() {
        return MsgCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }
}
