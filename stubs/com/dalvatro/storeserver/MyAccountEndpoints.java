// Stand-in store server, the "My" module's account endpoints: binding a bank card (banks from the seed's "banks"),
// cash-out and its records, fans and recommender, the invitation QR code, nickname, sex, registered region, and the
// phone check before a new login or pay password.
package com.dalvatro.storeserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.imageio.ImageIO;

/**
 * Codes are texted as the server's own sign-up codes are (secure/member/sendmessage) and are good once. A checked
 * phone gets a one-time checkCode for the password it was checked for. A withdrawal takes its amount off the balance
 * at once and is kept as applied ("01"). A recommender is set once, by the recommender's phone and the code texted
 * to it; the accounts that name a member as recommender are its fans.
 */
class MyAccountEndpoints {
    /** A cash-out application, as the records answer shows it (CashoutRecordBean). */
    static class Withdrawal {
        String bankName;
        String cardNumber;
        String amount;
        String createTime;
        String status = "01";
    }

    private final StoreServer server;
    private final Map<StoreServer.Account, List<Withdrawal>> withdrawals = new HashMap<>();
    /** When each account named its recommender. */
    private final Map<StoreServer.Account, Date> recommended = new HashMap<>();
    /** Open checkCodes: to the account and the password ("login" or "pay") they allow to set. */
    private final Map<String, Object[]> checkCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private MyAccountEndpoints(StoreServer server) {
        this.server = server;
    }

    static void register(StoreServer server) {
        final MyAccountEndpoints my = new MyAccountEndpoints(server);
        Map<String, StoreServer.Endpoint> at = server.endpoints;
        at.put("pay/pay/captcha/send", call -> my.text(call, call.str("mobile")));
        at.put("pay/pay/register", my::bindCard);
        at.put("finance/finance/withdrawal/apply", my::withdraw);
        at.put("finance/finance/withdrawal/query",
                call -> my.withdrawals.getOrDefault(call.account(), new ArrayList<>()));
        at.put("secure/member/relationquery", my::fans);
        at.put("secure/member/qrcodequery", my::qrcode);
        at.put("secure/member/recommendsetmessage", my::recommenderCode);
        at.put("secure/member/recommendset", my::setRecommender);
        at.put("secure/member/usernameset", my::setNickName);
        at.put("secure/member/placeset", my::setPlace);
        // The sex screen's call (the sex itself is not sent): a group's administrators, of which this store has none.
        at.put("base/administer/query", call -> my.server.data("data", new JsonArray(), "totalCount", 0));
        at.put("secure/member/modifyloginmessage", call -> my.text(call, my.ownPhone(call)));
        at.put("secure/member/modifypaymessage", call -> my.text(call, my.ownPhone(call)));
        at.put("secure/member/checkloginmessage", call -> my.checkPhone(call, "login"));
        at.put("secure/member/checkpaymessage", call -> my.checkPhone(call, "pay"));
        at.put("secure/member/modifylogin", call -> my.setPassword(call, "login"));
        at.put("secure/member/modifypay", call -> my.setPassword(call, "pay"));
    }

    /** Texts a new code to the phone, for the signed-in account. */
    private Object text(StoreServer.Call call, String phone) throws StoreServer.Refusal {
        call.account();
        JsonObject params = new JsonObject();
        params.addProperty("phone", phone);
        return server.endpoints.get("secure/member/sendmessage").answer(server.new Call(params, call.token));
    }

    /** Uses up the code last texted to the phone, or refuses a wrong one. */
    private void useCode(String phone, String code) throws StoreServer.Refusal {
        if (code.isEmpty() || !code.equals(server.codes.get(phone))) {
            throw new StoreServer.Refusal("验证码错误");
        }
        server.codes.remove(phone);
    }

    /** {realName, certId, mobile, bankId, cardNo, isOpenPwd, msgCode}: a card of a seed bank, which verifies the name. */
    private Object bindCard(StoreServer.Call call) throws StoreServer.Refusal {
        StoreServer.Account account = call.account();
        boolean known = false;
        for (JsonElement bank : server.seed.getAsJsonArray("banks")) {
            known |= call.str("bankId").equals(bank.getAsJsonObject().get("bankCode").getAsString());
        }
        if (!known) {
            throw new StoreServer.Refusal("暂不支持该银行");
        }
        if (!call.str("cardNo").matches("\\d{12,19}")) {
            throw new StoreServer.Refusal("请输入正确的银行卡号");
        }
        if (call.str("realName").trim().isEmpty()) {
            throw new StoreServer.Refusal("请输入您的真实姓名");
        }
        if (!call.str("certId").matches("\\d{17}[\\dX]")) {
            throw new StoreServer.Refusal("请输入正确的身份证号码");
        }
        useCode(call.str("mobile"), call.str("msgCode"));
        account.name_verified = true;
        return server.data();
    }

    /** {bankName, cardNumber, userName, idNumber, phone, amount}: a multiple of 100 the balance covers. */
    private Object withdraw(StoreServer.Call call) throws StoreServer.Refusal {
        StoreServer.Account account = call.account();
        for (String name : new String[]{"bankName", "cardNumber", "userName", "idNumber", "phone"}) {
            if (call.str(name).trim().isEmpty()) {
                throw new StoreServer.Refusal("请填写完整的提现信息");
            }
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.str("amount"));
        } catch (NumberFormatException e) {
            throw new StoreServer.Refusal("请输入提现金额");
        }
        if (amount.signum() <= 0 || amount.remainder(new BigDecimal(100)).signum() != 0) {
            throw new StoreServer.Refusal("请输入100的整数倍");
        }
        if (amount.compareTo(account.balance) > 0) {
            throw new StoreServer.Refusal("提现金额超过可用余额");
        }
        account.balance = account.balance.subtract(amount);
        Withdrawal withdrawal = new Withdrawal();
        withdrawal.bankName = call.str("bankName");
        withdrawal.cardNumber = call.str("cardNumber");
        withdrawal.amount = HomeEndpoints.money(amount);
        withdrawal.createTime = utc(new Date());
        withdrawals.computeIfAbsent(account, a -> new ArrayList<>()).add(0, withdrawal);
        return server.data();
    }

    /** The account's fans: {userName, addressName, createTime}, newest first. */
    private Object fans(StoreServer.Call call) throws StoreServer.Refusal {
        StoreServer.Account account = call.account();
        List<StoreServer.Account> fans = new ArrayList<>(recommended.keySet());
        fans.removeIf(fan -> !account.mobile.equals(fan.recommender_phone));
        fans.sort((a, b) -> recommended.get(b).compareTo(recommended.get(a)));
        JsonArray list = new JsonArray();
        for (StoreServer.Account fan : fans) {
            list.add(server.data("userName", fan.nickName, "addressName", fan.cityName,
                    "createTime", utc(recommended.get(fan))));
        }
        return list;
    }

    /** {phone}: texts a code to the recommender's phone, a member's other than the account's own. */
    private Object recommenderCode(StoreServer.Call call) throws StoreServer.Refusal {
        recommender(call);
        return text(call, call.str("phone"));
    }

    /** {phone, verifyCode}: names the phone's member as the account's recommender. */
    private Object setRecommender(StoreServer.Call call) throws StoreServer.Refusal {
        StoreServer.Account account = recommender(call);
        useCode(call.str("phone"), call.str("verifyCode"));
        account.recommender_phone = call.str("phone");
        recommended.put(account, new Date());
        return server.data();
    }

    private StoreServer.Account recommender(StoreServer.Call call) throws StoreServer.Refusal {
        StoreServer.Account account = call.account();
        String phone = call.str("phone");
        if (!account.recommender_phone.isEmpty()) {
            throw new StoreServer.Refusal("已设置推荐人");
        }
        if (phone.equals(account.mobile)) {
            throw new StoreServer.Refusal("不能设置自己为推荐人");
        }
        if (!server.accounts.containsKey(phone)) {
            throw new StoreServer.Refusal("推荐人未注册");
        }
        return account;
    }

    /** {userName}: 2 to 10 characters. */
    private Object setNickName(StoreServer.Call call) throws StoreServer.Refusal {
        StoreServer.Account account = call.account();
        String name = call.str("userName").trim();
        if (name.length() < 2 || name.length() > 10) {
            throw new StoreServer.Refusal("请输入2-10个字符的昵称");
        }
        account.nickName = name;
        return server.data();
    }

    /** {addressCode "province,city,district", addressName}: set once. */
    private Object setPlace(StoreServer.Call call) throws StoreServer.Refusal {
        StoreServer.Account account = call.account();
        if (!account.cityName.isEmpty()) {
            throw new StoreServer.Refusal("注册地已设置");
        }
        if (!call.str("addressCode").matches("[^,]+,[^,]+,[^,]+") || call.str("addressName").trim().isEmpty()) {
            throw new StoreServer.Refusal("请选择注册地");
        }
        account.cityName = call.str("addressName").trim();
        return server.data();
    }

    /** The phone a password check is for: the account's own. */
    private String ownPhone(StoreServer.Call call) throws StoreServer.Refusal {
        if (!call.str("phone").equals(call.account().mobile)) {
            throw new StoreServer.Refusal("请输入本账号绑定的手机号");
        }
        return call.str("phone");
    }

    /** {phone, verifyCode}: data.checkCode, good once for setting the password. */
    private Object checkPhone(StoreServer.Call call, String password) throws StoreServer.Refusal {
        String phone = ownPhone(call);
        useCode(phone, call.str("verifyCode"));
        String checkCode = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        checkCodes.put(checkCode, new Object[]{call.account(), password});
        return server.data("checkCode", checkCode);
    }

    /** {checkCode, password, phone}: a login password of 6 to 20 characters, a pay password of 6 digits. */
    private Object setPassword(StoreServer.Call call, String password) throws StoreServer.Refusal {
        StoreServer.Account account = call.account();
        ownPhone(call);
        Object[] check = checkCodes.get(call.str("checkCode"));
        if (check == null || check[0] != account || !password.equals(check[1])) {
            throw new StoreServer.Refusal("验证已失效，请重新验证手机号");
        }
        String value = call.str("password");
        if ("pay".equals(password) ? !value.matches("\\d{6}") : value.length() < 6 || value.length() > 20) {
            throw new StoreServer.Refusal("pay".equals(password) ? "请输入6位数字支付密码" : "请输入6-20位登录密码");
        }
        checkCodes.remove(call.str("checkCode"));
        if ("pay".equals(password)) {
            account.payPassword = value;
        } else {
            account.password = value;
        }
        return server.data();
    }

    /** data.url: a PNG (data URL) of the QR code of the account's invitation, a link to sign up with it. */
    private Object qrcode(StoreServer.Call call) throws StoreServer.Refusal {
        StoreServer.Account account = call.account();
        boolean[][] modules = QrCode.encode(("http://127.0.0.1:" + server.port()
                + "/secure/member/register?recommender=" + account.mobile).getBytes(StandardCharsets.UTF_8));
        int scale = 8;
        int border = 4;
        int size = (modules.length + 2 * border) * scale;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int row = y / scale - border;
                int col = x / scale - border;
                boolean dark = row >= 0 && col >= 0 && row < modules.length && col < modules.length && modules[row][col];
                image.setRGB(x, y, dark ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return server.data("url", "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray()));
    }

    /** A time as the app reads it: "yyyy-MM-dd HH:mm:ss" in UTC. */
    private static String utc(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /** A QR code (ISO/IEC 18004) of up to 106 bytes: byte mode, error correction level L, versions 1 to 5, mask 0. */
    static final class QrCode {
        private static final int[] DATA_CODEWORDS = {0, 19, 34, 55, 80, 108};
        private static final int[] EC_CODEWORDS = {0, 7, 10, 15, 20, 26};
        private static final int[] EXP = new int[512];
        private static final int[] LOG = new int[256];

        static {
            for (int i = 0, x = 1; i < 255; i++, x = x << 1 ^ (x >= 128 ? 0x11D : 0)) {
                EXP[i] = x;
                LOG[x] = i;
            }
            System.arraycopy(EXP, 0, EXP, 255, 255);
        }

        /** The modules, [row][column], true for dark. */
        static boolean[][] encode(byte[] text) {
            int version = 1;
            while (version < 5 && text.length + 2 > DATA_CODEWORDS[version]) {
                version++;
            }
            int capacity = DATA_CODEWORDS[version];
            if (text.length + 2 > capacity) {
                throw new IllegalArgumentException("too long for a QR code of version 5");
            }
            int[] codewords = new int[capacity + EC_CODEWORDS[version]];
            int bit = put(codewords, put(codewords, 0, 0b0100, 4), text.length, 8);
            for (byte b : text) {
                bit = put(codewords, bit, b & 0xFF, 8);
            }
            bit = put(codewords, bit, 0, Math.min(4, capacity * 8 - bit));
            for (int i = (bit + 7) / 8, pad = 0xEC; i < capacity; i++, pad ^= 0xEC ^ 0x11) {
                codewords[i] = pad;
            }
            errorCorrection(codewords, capacity);

            int size = 17 + 4 * version;
            boolean[][] dark = new boolean[size][size];
            boolean[][] fixed = new boolean[size][size];
            for (int i = 0; i < size; i++) {
                mark(dark, fixed, 6, i, i % 2 == 0);
                mark(dark, fixed, i, 6, i % 2 == 0);
            }
            for (int[] c : new int[][]{{3, 3}, {size - 4, 3}, {3, size - 4}}) {
                for (int dy = -4; dy <= 4; dy++) {
                    for (int dx = -4; dx <= 4; dx++) {
                        int d = Math.max(Math.abs(dx), Math.abs(dy));
                        if (c[0] + dx >= 0 && c[0] + dx < size && c[1] + dy >= 0 && c[1] + dy < size) {
                            mark(dark, fixed, c[0] + dx, c[1] + dy, d != 2 && d != 4);
                        }
                    }
                }
            }
            if (version > 1) {
                for (int dy = -2; dy <= 2; dy++) {
                    for (int dx = -2; dx <= 2; dx++) {
                        mark(dark, fixed, size - 7 + dx, size - 7 + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
                    }
                }
            }
            int format = 1 << 3;
            int rem = format;
            for (int i = 0; i < 10; i++) {
                rem = rem << 1 ^ (rem >>> 9) * 0x537;
            }
            int bits = (format << 10 | rem) ^ 0x5412;
            for (int i = 0; i < 15; i++) {
                boolean on = (bits >>> i & 1) != 0;
                mark(dark, fixed, i < 8 ? 8 : i == 8 ? 7 : 14 - i, i < 6 ? i : i == 6 ? 7 : 8, on);
                mark(dark, fixed, i < 8 ? size - 1 - i : 8, i < 8 ? 8 : size - 15 + i, on);
            }
            mark(dark, fixed, 8, size - 8, true);

            int i = 0;
            for (int right = size - 1; right >= 1; right -= 2) {
                right = right == 6 ? 5 : right;
                for (int vert = 0; vert < size; vert++) {
                    for (int j = 0; j < 2; j++) {
                        int x = right - j;
                        int y = ((right + 1) & 2) == 0 ? size - 1 - vert : vert;
                        if (!fixed[y][x]) {
                            boolean on = i < codewords.length * 8 && (codewords[i >>> 3] >>> (7 - (i & 7)) & 1) != 0;
                            dark[y][x] = on ^ (x + y) % 2 == 0;
                            i++;
                        }
                    }
                }
            }
            return dark;
        }

        private static int put(int[] codewords, int bit, int value, int length) {
            for (int i = length - 1; i >= 0; i--, bit++) {
                codewords[bit >>> 3] |= (value >>> i & 1) << (7 - (bit & 7));
            }
            return bit;
        }

        /** Writes the Reed-Solomon remainder of the first n codewords after them. */
        private static void errorCorrection(int[] codewords, int n) {
            int degree = codewords.length - n;
            int[] generator = new int[degree + 1];
            generator[0] = 1;
            for (int i = 0; i < degree; i++) {
                for (int j = i + 1; j > 0; j--) {
                    generator[j] ^= multiply(generator[j - 1], EXP[i]);
                }
            }
            for (int i = 0; i < n; i++) {
                int factor = codewords[i] ^ codewords[n];
                System.arraycopy(codewords, n + 1, codewords, n, degree - 1);
                codewords[codewords.length - 1] = 0;
                for (int j = 0; j < degree; j++) {
                    codewords[n + j] ^= multiply(generator[j + 1], factor);
                }
            }
        }

        private static int multiply(int a, int b) {
            return a == 0 || b == 0 ? 0 : EXP[LOG[a] + LOG[b]];
        }

        private static void mark(boolean[][] dark, boolean[][] fixed, int x, int y, boolean on) {
            dark[y][x] = on;
            fixed[y][x] = true;
        }
    }
}
