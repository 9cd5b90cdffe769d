package com.dalvatro.xitaotao.module.home.util;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Turns the answer of the IPS (环迅) pay call (pay/wapPay) into the page WebOrderWaitActivity loads: the answer's
 * data is a JSON object holding the gateway address under "action" and the form fields IPS wants beside it; the
 * page posts them to the gateway as soon as it loads. Data that is no JSON object is taken to be the page itself.
 */
public final class IpsPayForm {

    private IpsPayForm() {
    }

    public static String toHtml(String data) {
        JSONObject form;
        try {
            form = new JSONObject(data);
        } catch (JSONException | NullPointerException e) {
            return data == null ? "" : data;
        }
        StringBuilder html = new StringBuilder();
        html.append("<html><head><meta charset=\"UTF-8\"/>")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"/></head>")
                .append("<body onload=\"document.forms[0].submit()\">")
                .append("<p style=\"text-align:center;color:#999999\">正在跳转环迅支付...</p>")
                .append("<form method=\"post\" action=\"").append(escape(form.optString("action"))).append("\">");
        Iterator<String> names = form.keys();
        while (names.hasNext()) {
            String name = names.next();
            if (!TextUtils.equals(name, "action")) {
                html.append("<input type=\"hidden\" name=\"").append(escape(name)).append("\" value=\"")
                        .append(escape(form.optString(name))).append("\"/>");
            }
        }
        return html.append("</form></body></html>").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
