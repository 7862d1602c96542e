/*
 * Describes the featured broadcast for the home page: BaseBean status fields plus one InfoBean
 * with its state, id, name, teacher, start and end times, connection strings, links and a large
 * image path. Statue chooses live versus preview, and every time value is kept as the string
 * received.
 */
package com.zalronix.ybgk.been;

/**
 * 首页大V直播，Statue: 1 直播中, 其它为预告
 */
public class LiveNowResult extends BaseBean {
    /**
     * A single object rather than a list, so the response describes exactly one broadcast.
     */
    public InfoBean Info;

    public InfoBean getInfo() { return Info; }

    public static class InfoBean {
        public int Statue;
        public int LiveId;
        public String LiveName;
        public String TeacherName;
        public String LiveTime;
        public String EndTime;
        public String Domain;
        public String Num;
        public String Code;
        public String ServiceType;
        public String WebUrl;
        public String ZhiBoUrl;
        public String BigImagePath;

        public int getStatue() { return Statue; }
        public int getLiveId() { return LiveId; }
        public String getLiveName() { return LiveName; }
        public String getTeacherName() { return TeacherName; }
        public String getLiveTime() { return LiveTime; }
        public String getEndTime() { return EndTime; }
        public String getDomain() { return Domain; }
        public String getNum() { return Num; }
        public String getCode() { return Code; }
        public String getServiceType() { return ServiceType; }
        public String getWebUrl() { return WebUrl; }
        public String getZhiBoUrl() { return ZhiBoUrl; }
        public String getBigImagePath() { return BigImagePath; }
    }
}
