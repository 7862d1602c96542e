/*
 * Holds the app's fixed settings as static constants: storage directory names, absolute page and
 * service addresses, and relative paths that callers join to a base address. Several values come
 * from small getter methods that run during class initialization, in field order. BASE_URL alone
 * can change, through a system property read once when the class is first loaded, so the property
 * must be set before any code touches TGConsts. Later changes to it are ignored. TGRequest uses
 * BASE_URL as its Retrofit base address.
 */
package com.zalronix.ybgk.http;

/**常量
 */
public class TGConsts {
    public static final int CONFIG_PATH = 1;
    public static final String APP_ROOT_DIRECTORY = "TGKT";
    public static final String APP_DOWNLOAD_DIRECTORY = "downloads"; // TGKT/downloads
    public static final String APP_PACKAGENAME = "com.zalronix";
    public static final String SHARE_FREE_CLASS = "http://m.eduportal.example/pages/freeplaying.html";
            /**
             * Set by calling a static getter that returns a literal; a field initializer may call
             * a static method even when the method is declared further down the class.
             */
            public static final String API_URL = getApiUrl();
//     得到图片的时候使用BASE_URL+相对路径
            public static final String Imgs_URL = getImgsUrl();
            public static final String ALIPAY_URL = getAlipayUrl();
            public static final String MOCK_SHARE = "/bk/mk.html?paperId=";
            public static final String JOB_SHEARCH_URL = "http://www.appsite.example/jobsearch/search.html";
            public static final String UserAgreements_URL = "http://www.appsite.example/items/service/";
            public static final String APP_SHARE = "http://www.appsite.example/app/appdown/";
            public static final String WEIXIN_RUL = "http://www.appsite.example/api";
            public static final String ARREEMENT_URL = "http://www.appsite.example/policy/";
            public static final String LEYU_URL = "http://chat.looyuoms.com/chat/chat/p.do?";
            public static final String BASE_URL = getBaseUrl();
            public static final String Video_URL = getVideoUrl();
            public static final String WEB_PURCHASE_URL = getWebPurchaseUrl();
            public static final String MOCK_SHARE_URL = getMockShareUrl();
            public static final String SHARE_OPEN_LIVE = getOpenLiveUrl();
            public static final String APP_DOWNLOAD = "http://m.eduportal.example/share/download.html";
            /**
             * MOCK_SHARE and PAY_SUCCESS through LOGISTICS are relative paths with no host; those
             * ending in '=' expect an order, paper or product id appended directly after them.
             */
            public static final String PAY_SUCCESS = "/pay/order_info.aspx?oid=";
            public static final String PAY_WAIT = "/tgmobile/package/Android_order.aspx?oid=";
            public static final String PAY_COURSEDETAILS = "/course/coursedetails.html?pid=";
            public static final String PDFBASE_URL = "https://images.mediahost.example/";
            public static final String PAY_FAIL= "/pay/a_error.htm";
            public static final String PAY_CANCLE= "/pay/a_pendpay.htm";
            public static final String LOGISTICS = "/pages/myorderdes.html?oid=";
            private static String getOpenLiveUrl() {
                return "http://www.appsite.example/live/MobileLive.html";
            }

            private static String getApiUrl() {
               return "http://www.appsite.example/api/";
            }

            private static String getWebPurchaseUrl() {
               return "http://www.appsite.example";
            }

            public static String getMockShareUrl() {
               return "http://www.appsite.example";
            }

            public static String getAlipayUrl() {
                return "http://www.appsite.example";
            }

            private static String getImgsUrl() {
                return "http://api.appsite.example/";
            }

            // 接口走 https；设置 tg.base.url 可改指别的地址(如本机的 http 测试服务)
            private static String getBaseUrl() {
                // Retrofit rejects a base URL that does not end in '/', so an override must keep
                // the trailing slash or TGRequest fails when it builds its client.
                return System.getProperty("tg.base.url", "https://api.appsite.example/");
            }

            private static String getVideoUrl() {
                return "http://www.appsite.example/";
            }

            // 默认考试id
            public static String getDefaulExamID() {
                // Returns the same fixed id string on every call.
                return "38";
            }
}
