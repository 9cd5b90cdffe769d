package com.altavik.basecommon.url;

public abstract class BaseUrls {
    protected static String BASE_URL_MANAGE = "https://manage.store.example/";
    protected static String BASE_URL_GOODS = "https://goods.store.example/";
    protected static String BASE_URL_ORDER = "https://order.store.example/";
    protected static String BASE_URL_FINANCE = "https://finance.store.example/";
    protected static String BASE_URL_PAY = "https://pay.store.example/";
    protected static String BASE_URL_SECURE = "https://secure.store.example/";
    public static String BASE_URL = "http://203.0.113.10:10200/";
    public static String BASE_URL_ONLINE = "http://203.0.113.10:10200/";
    public static String USER_BASE_URL = "";
    public static String RTC_WEB_SOCKET_URL = "";
    public static String UPLOAD_URL = "";
    public static String COMMON_BASE_URL_ONLINE;

    public static String RTC_WEB_SOCKET_URL_ONLINE = "wss://ws.portal.example";
    public static String UPLOAD_URL_ONLINE = "https://fs.portal.example/";

    // The one setting, read once at start: -Dstore.server=http://127.0.0.1:8765/ points every base URL above at that
    // host (the stand-in store server, stubs/com/dalvatro/storeserver), each under its own first path segment.
    // Unset, the URLs stay as written.
    static {
        String host = System.getProperty("store.server");
        if (host != null && !host.isEmpty()) {
            host = host.endsWith("/") ? host : host + "/";
            BASE_URL_MANAGE = host + "manage/";
            BASE_URL_GOODS = host + "goods/";
            BASE_URL_ORDER = host + "order/";
            BASE_URL_FINANCE = host + "finance/";
            BASE_URL_PAY = host + "pay/";
            BASE_URL_SECURE = host + "secure/";
            BASE_URL = host + "base/";
            BASE_URL_ONLINE = host + "base/";
        }
    }
}
