/*
 * Times each OkHttp request in nanoseconds. When a response arrives faster than every earlier one,
 * its HTTP Date header is parsed and the time in milliseconds goes to the ServerClock singleton.
 * The fastest duration so far is kept in minDelay, so slower responses leave the recorded time
 * alone. A missing or unparseable Date header returns before minDelay changes, so a later response
 * can still set it.
 */
package com.altavik.basecommon.network;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Date;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.HttpDate;

/**
 * 用于同步服务器时间的拦截器
 *
 */
public class ServerTimeSyncInterceptor implements Interceptor {

    //最快的一次http请求的耗时
    long minDelay = Long.MAX_VALUE;

    /**
     * 记录最快的一次请求，并更新服务器时间
     *
     * @param minDelay 本次请求耗时（纳秒）
     * @param headers  响应头
     */
    private void syncServerTime(long minDelay, Headers headers) {
        if (headers == null) {
            return;
        }

        // Equal durations are skipped too: a 5 ms response after a 5 ms best does nothing.
        if (minDelay >= this.minDelay) {
            return;
        }

        //获取服务器时间
        String serverTimeStr = headers.get("Date");
        if (TextUtils.isEmpty(serverTimeStr)) {
            return;
        }

        //把服务器时间date对象转成long类型
        Date date = HttpDate.parse(serverTimeStr);
        if (date == null) {
            return;
        }

        //上一个http请求经过时间
        long delay = minDelay;
        //记录该服务器时间
        ServerClock.getInstance().recordServerTime(date.getTime());
        this.minDelay = delay;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Only chain.proceed is timed, which covers the rest of the chain and the network round
        // trip.
        long startNanos = System.nanoTime();
        Response response = chain.proceed(request);
        //获取http请求所用的时间
        long delay = System.nanoTime() - startNanos;
        //记录请求时间，找到最快的一次请求并更新服务器时间
        syncServerTime(delay, response.headers());
        return response;
    }
}
