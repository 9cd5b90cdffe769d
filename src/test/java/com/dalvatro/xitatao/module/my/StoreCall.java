package com.dalvatro.xitatao.module.my;

import com.dalvatro.storeserver.StoreServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Test helper: one JSON call to the stand-in store with a user's token, to read what the store kept. */
public final class StoreCall {
    private StoreCall() {
    }

    /** The whole answer ({statusCode, statusMsg, data}) of a POST of the JSON body to the path. */
    public static JsonObject post(StoreServer server, String path, String token, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path)
                .openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        connection.setRequestProperty("token", token);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        byte[] body = connection.getInputStream().readAllBytes();
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The member info the store keeps for the token's account. */
    public static JsonObject memberInfo(StoreServer server, String token) throws IOException {
        return post(server, "secure/member/memberinfo", token, "{}").getAsJsonObject("data");
    }
}
