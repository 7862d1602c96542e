/*
 * Carries the login response: BaseBean status plus the VIP flag, avatar, auth key, user id,
 * nickname and several site and download settings. Every field is a string.
 */
package com.zalronix.ybgk.been;

/**
 * 登录返回的用户信息
 */
public class TGLogin extends BaseBean {
    /**
     * A string rather than a boolean, so callers must compare its text.
     */
    public String IsVIP;
    public String ImgUrl;
    public String AuthKey;
    public String UserTableId;
    public String NicName;
    public String SiteBoFangValue;
    public String SiteDownValue;
    public String SiteBoFangProtocol;
    public String SiteDownProtocol;
    public String CloseDown;

    public String getIsVIP() { return IsVIP; }
    public String getImgUrl() { return ImgUrl; }
    public String getAuthKey() { return AuthKey; }
    public String getUserTableId() { return UserTableId; }
    public String getNicName() { return NicName; }
    public String getSiteBoFangValue() { return SiteBoFangValue; }
    public String getSiteDownValue() { return SiteDownValue; }
    public String getSiteBoFangProtocol() { return SiteBoFangProtocol; }
    public String getSiteDownProtocol() { return SiteDownProtocol; }
    public String getCloseDown() { return CloseDown; }
}
