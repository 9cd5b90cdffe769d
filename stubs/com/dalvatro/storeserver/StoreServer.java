// Stand-in for the shop's servers (*.store.example and BaseUrls' fixed address), which can't be had here: a small
// in-memory store on 127.0.0.1 (JDK HttpServer) answering the app's paths in the envelope NetworkRequest reads.
package com.dalvatro.storeserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The paths are those of BaseUrls under the setting {@code -Dstore.server=http://127.0.0.1:<port>/}: each base URL
 * has its own first segment (secure/, goods/, order/, finance/, pay/, manage/, base/). Success answers
 * {statusCode "00001", data}; a refusal answers another statusCode with statusMsg ("403" for an unknown token).
 * Texts the shop would send (codes, passwords) are printed on System.out. Each area adds its endpoints to the map.
 */
public class StoreServer {
    /** The seed data (goods, categories, banks, ads), read from the project root unless a path is given. */
    public static final String SEED = "stubs/com/dalvatro/storeserver/seed.json";

    /** One endpoint: answers the call's data, or refuses it. */
    interface Endpoint {
        Object answer(Call call) throws Refusal;
    }

    /** An endpoint whose data is the whole answer, outside the envelope (WeChat's sign-in server answers so). */
    interface PlainEndpoint extends Endpoint {
    }

    /** What the shop refuses, with the statusCode and statusMsg the app gets. */
    static class Refusal extends Exception {
        final String code;

        Refusal(String code, String message) {
            super(message);
            this.code = code;
        }

        Refusal(String message) {
            this("00002", message);
        }
    }

    /** An account; its fields are those of the member info answer (UserModel), the transient ones are never sent. */
    static class Account {
        String id;
        String nickName;
        String mobile;
        String favicon = "";
        String sex = "";
        String sex_id = "";
        String cityName = "";
        String recommender_phone = "";
        boolean name_verified;
        String levelMsg = "";
        transient String password;
        transient String payPassword;
        transient String token;
        transient BigDecimal balance = BigDecimal.ZERO;
    }

    /** One request: its parameters (query string, then a form or JSON body) and the token it carries. */
    class Call {
        final JsonObject params;
        final String token;

        Call(JsonObject params, String token) {
            this.params = params;
            this.token = token;
        }

        String str(String name) {
            JsonElement value = params.get(name);
            return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }

        /** The signed-in account, or a "403" refusal for a missing or unknown token. */
        Account account() throws Refusal {
            Account account = token == null ? null : tokens.get(token);
            if (account == null) {
                throw new Refusal("403", "登录已失效，请重新登录");
            }
            return account;
        }
    }

    final Gson gson = new Gson();
    final JsonObject seed;
    final Map<String, Endpoint> endpoints = new HashMap<>();
    final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    /** Phones whose owners declined to register when asked. */
    private final Set<String> reported = new HashSet<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    HomeEndpoints home;

    private StoreServer(JsonObject seed) {
        this.seed = seed;
        accountEndpoints();
        MediaEndpoints.register(this);
        home = HomeEndpoints.register(this);
        NewsEndpoints.register(this);
        LoginEndpoints.register(this);
        MyAccountEndpoints.register(this);
        MyEndpoints.register(this);
    }

    public static StoreServer start(int port) throws IOException {
        return start(port, Paths.get(SEED));
    }

    /** Starts on 127.0.0.1 at the port (0: a free one) with the seed file given. */
    public static StoreServer start(int port, Path seedFile) throws IOException {
        StoreServer server;
        try (Reader reader = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            server = new StoreServer(JsonParser.parseReader(reader).getAsJsonObject());
        }
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        System.out.println("[store] serving http://127.0.0.1:" + server.port() + "/ (seed " + seedFile + ")");
        return server;
    }

    /** Arguments: the port (default 8765), the seed file (default SEED, from the working directory). */
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8765, Paths.get(args.length > 1 ? args[1] : SEED));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    // ---- Test-only calls: what a test may read or do that no request can.

    /** The verification code last texted to the phone and not used yet, or null. */
    public synchronized String verifyCode(String phone) {
        return codes.get(phone);
    }

    /** The login password last texted to the phone's account, or null. */
    public synchronized String password(String phone) {
        Account account = accounts.get(phone);
        return account == null ? null : account.password;
    }

    /** Whether the phone was reported as one whose owner declined to register. */
    public synchronized boolean reported(String phone) {
        return reported.contains(phone);
    }

    /** Credits the balance of the phone's account: balances start at 0 and nothing else adds to them. */
    public synchronized void credit(String phone, BigDecimal amount) {
        Account account = accounts.get(phone);
        account.balance = account.balance.add(amount);
    }

    /** Marks the order paid, as the shop does when WeChat Pay, Alipay or IPS reports the payment. */
    public synchronized void markPaid(String orderId) {
        home.markPaid(orderId);
    }

    /** Opens the phone's account if it has none and signs it in, as register then log in would: its token. */
    public synchronized String signUp(String phone) {
        Account account = accounts.get(phone);
        return signIn(account != null ? account : open(phone));
    }

    // ---- Accounts: verification codes, register, log in, new password, member info, token refresh.

    private void accountEndpoints() {
        endpoints.put("secure/member/sendmessage", this::sendVerifyCode);
        endpoints.put("secure/member/register", this::register);
        endpoints.put("secure/member/login", this::login);
        endpoints.put("secure/member/sendloginpassword", this::sendLoginPassword);
        endpoints.put("secure/member/reportphone", call -> {
            reported.add(phone(call));
            return data();
        });
        endpoints.put("secure/member/memberinfo", Call::account);
        endpoints.put("secure/login/refreshToken", call -> data("accessToken", signIn(call.account())));
    }

    /** {phone}: texts a new 6-digit code. */
    private Object sendVerifyCode(Call call) throws Refusal {
        String phone = phone(call);
        codes.put(phone, String.format("%06d", random.nextInt(1000000)));
        text(phone, "验证码 " + codes.get(phone));
        return data();
    }

    /** {phone, verifiCode}: opens the account and texts its login password. */
    private Object register(Call call) throws Refusal {
        String phone = phone(call);
        checkCode(phone, call.str("verifiCode"));
        if (accounts.containsKey(phone)) {
            throw new Refusal("该手机号已注册");
        }
        codes.remove(phone);
        open(phone);
        return data();
    }

    /**
     * {phone, password}, or {phone, verifyCode, type "login"|"register"} / {phone, verifyCode, verify}: data.token.
     * A code login of an unknown phone answers data.code "register" (the code stays good for the type "register" call).
     */
    private Object login(Call call) throws Refusal {
        String phone = phone(call);
        Account account = accounts.get(phone);
        if (call.params.has("password")) {
            if (account == null) {
                throw new Refusal("该手机号未注册");
            }
            if (!call.str("password").equals(account.password)) {
                throw new Refusal("密码错误");
            }
        } else {
            checkCode(phone, call.str("verifyCode"));
            if (account == null && !"register".equals(call.str("type")) && !call.params.has("verify")) {
                return data("code", "register");
            }
            codes.remove(phone);
            account = account != null ? account : open(phone);
        }
        return data("token", signIn(account));
    }

    /** {phone, verifyCode}: texts a new login password. */
    private Object sendLoginPassword(Call call) throws Refusal {
        String phone = phone(call);
        checkCode(phone, call.str("verifyCode"));
        if (!accounts.containsKey(phone)) {
            throw new Refusal("该手机号未注册");
        }
        codes.remove(phone);
        newPassword(accounts.get(phone));
        return data();
    }

    private String phone(Call call) throws Refusal {
        String phone = call.str("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Refusal("请输入正确的手机号");
        }
        return phone;
    }

    private void checkCode(String phone, String code) throws Refusal {
        if (code.isEmpty() || !code.equals(codes.get(phone))) {
            throw new Refusal("验证码错误");
        }
    }

    private Account open(String phone) {
        Account account = new Account();
        account.id = String.valueOf(100000 + accounts.size() + 1);
        account.mobile = phone;
        account.nickName = "用户" + phone.substring(7);
        accounts.put(phone, account);
        newPassword(account);
        return account;
    }

    private void newPassword(Account account) {
        account.password = String.format("%08d", random.nextInt(100000000));
        text(account.mobile, "登录密码 " + account.password);
    }

    /** One device at a time: a new sign-in ends the account's last token. */
    String signIn(Account account) {
        tokens.remove(account.token);
        account.token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(account.token, account);
        return account.token;
    }

    // ---- The frame.

    /** What the shop would text to the phone. */
    void text(String phone, String message) {
        System.out.println("[store] SMS to " + phone + ": " + message);
    }

    /** An answer's data from name, value pairs. */
    JsonObject data(Object... pairs) {
        JsonObject data = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            data.add((String) pairs[i], gson.toJsonTree(pairs[i + 1]));
        }
        return data;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Endpoint endpoint = endpoints.get(path);
        JsonObject answer = new JsonObject();
        int status = 200;
        try {
            if (endpoint == null) {
                status = 404;
                throw new Refusal("404", "no endpoint /" + path);
            }
            Call call = read(exchange);
            synchronized (this) {
                answer.add("data", gson.toJsonTree(endpoint.answer(call)));
            }
            answer.addProperty("statusCode", "00001");
            answer.addProperty("statusMsg", "成功");
        } catch (Refusal refusal) {
            answer.addProperty("statusCode", refusal.code);
            answer.addProperty("statusMsg", refusal.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer.addProperty("statusCode", "500");
            answer.addProperty("statusMsg", String.valueOf(e));
        }
        if (status != 200) {
            System.out.println("[store] " + status + " " + exchange.getRequestMethod() + " /" + path);
        }
        answer = endpoint instanceof PlainEndpoint && answer.has("data") ? answer.getAsJsonObject("data") : answer;
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Call read(HttpExchange exchange) throws IOException {
        JsonObject params = new JsonObject();
        formInto(params, exchange.getRequestURI().getRawQuery());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json") && !body.trim().isEmpty()) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                params.add(e.getKey(), e.getValue());
            }
        } else {
            formInto(params, body);
        }
        String token = exchange.getRequestHeaders().getFirst("token");
        if (token == null) {
            token = exchange.getRequestHeaders().getFirst("access_token");
        }
        if (token == null && params.has("access_token")) {
            token = params.get("access_token").getAsString();
        }
        return new Call(params, token);
    }

    private static void formInto(JsonObject params, String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.addProperty(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
