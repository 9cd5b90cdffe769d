// Stand-in store server, the web page screen's endpoints (com.luck.picture.lib.web.WebViewActivity): the check of the
// user's token before a page is given it, and the cookie that carries the token to the shop's pages (seed "webCookie").
package com.dalvatro.storeserver;

class MediaEndpoints {

    static void register(final StoreServer server) {
        // {access_token}: answers only while the token is a signed-in user's ("403" otherwise).
        server.endpoints.put("secure/official/ucenter/login/validToken", call -> {
            call.account();
            return server.data();
        });
        // {}: data.cookie {key, prefix, host}; the page gets the cookie key=prefix+token on that host.
        server.endpoints.put("secure/official/ucenter/login/getConfig",
                call -> server.data("cookie", server.seed.get("webCookie")));
    }
}
