// Stand-in store server, the home module's endpoints: goods lists and search, sales cycles, ads, product pages and
// specs, stock, orders (create, detail, cancel, status), payment (balance, WeChat Pay, Alipay, IPS), transfer and
// self-pickup. Goods come from the seed's "goods" and "homeGoods", cycles from "homeCycles", ads from "ads" and
// "homeAds".
package com.dalvatro.storeserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Times the app counts down are answered as milliseconds from now (differOnlineTime, countdown, changeHandsTime ...).
 * An order is kept for the account that made it: WAITEPAY until paid (30 minutes, then CANCEL), then by its area:
 * TaoTao goods are resold (CHANGE_HANDS: READYCHANGING for a day, CHANGING for a day, CHANGEFINISH), TaoPi goods are
 * picked up (SELF_MENTION, PAY), other goods are shipped (MALL, PAY). WeChat Pay, Alipay and IPS answer what the app
 * needs to start them and leave the order unpaid; only the balance pays here, after the pay password was checked.
 */
class HomeEndpoints {
    static final long PAY_WINDOW = 30 * 60 * 1000L;
    static final long DAY = 24 * 60 * 60 * 1000L;
    /** How long a checked pay password allows a balance payment. */
    static final long PASSWORD_WINDOW = 5 * 60 * 1000L;

    /** A purchase set aside by the stock check (prepareId), which the order confirmation shows and orders. */
    static class Prepare {
        String id;
        StoreServer.Account account;
        JsonObject goods;
        JsonObject sku;
        List<String> names = new ArrayList<>();
        int num;
        String orderId;
    }

    /** An order; its fields are those of the order detail answer (OrderDetailBean), the transient ones are not sent. */
    static class Order {
        String id;
        String orderNo;
        String orderType = "MALL";
        String orderStatus = "WAITEPAY";
        String payWay = "";
        long countdown;
        JsonObject goodsDetails;
        JsonObject mailingAddress;
        int preTurn;
        int selfMention;
        int surplus;
        int changedHands;
        int noChange;
        int recovery;
        transient StoreServer.Account account;
        transient Prepare prepare;
        transient long createdAt;
        transient long paidAt;
        transient String payId;
        transient BigDecimal amount;
    }

    private final StoreServer server;
    private final long started = System.currentTimeMillis();
    private final Map<String, JsonObject> goods = new LinkedHashMap<>();
    private final List<JsonObject> cycles = new ArrayList<>();
    private final Map<String, Prepare> prepares = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Order> pays = new HashMap<>();
    private final Map<StoreServer.Account, Long> passwordChecked = new HashMap<>();
    private int serial;

    private HomeEndpoints(StoreServer server) {
        this.server = server;
        for (String key : new String[]{"goods", "homeGoods"}) {
            for (JsonElement item : array(key)) {
                JsonObject copy = item.getAsJsonObject().deepCopy();
                goods.put(copy.get("id").getAsString(), copy);
            }
        }
        for (JsonElement item : array("homeCycles")) {
            JsonObject cycle = item.getAsJsonObject().deepCopy();
            cycle.addProperty("onlineAt", started + cycle.get("onlineOffset").getAsLong());
            cycle.addProperty("offlineAt", started + cycle.get("offlineOffset").getAsLong());
            cycles.add(cycle);
        }
    }

    static HomeEndpoints register(StoreServer server) {
        final HomeEndpoints home = new HomeEndpoints(server);
        Map<String, StoreServer.Endpoint> at = server.endpoints;
        at.put("manage/homesettings/adquery", call -> home.ads());
        at.put("goods/goods/homequery", home::goodsList);
        at.put("goods/goods/ishomequery", home::specials);
        at.put("goods/goodscycle/notfinishedquery", home::cycles);
        at.put("goods/goods/details", home::details);
        at.put("goods/goods/specsquery", home::specs);
        at.put("goods/goods/specsdetailsquery", home::specDetails);
        at.put("goods/goods/checkgoodsstock", home::checkStock);
        at.put("goods/goods/goodsbuydetailsquery", home::buyDetails);
        at.put("secure/member/check-taopi-auth", call -> home.server.data("auth", call.account() != null));
        at.put("order/order/querybuyorderid", home::createOrder);
        at.put("order/order/checkorderstatus", home::orderStatus);
        at.put("order/order/queryorderdetails", call -> home.answer(home.order(call, call.str("orderId"))));
        at.put("order/order/cancelorder", home::cancel);
        at.put("order/order/checkorderispay", home::payId);
        at.put("secure/member/checkauthenticate", home::checkPayer);
        at.put("secure/member/checkpay", home::checkPayPassword);
        at.put("finance/finance/query", call -> home.server.data("balance", money(call.account().balance),
                "taoticket", MyEndpoints.earned(home.server, call.account(), "buyTaoticket"),
                "points", MyEndpoints.earned(home.server, call.account(), "buyPoints")));
        at.put("finance/finance/balancePay", home::balancePay);
        at.put("pay/pay/wapPay", home::ipsPay);
        at.put("pay/wxpay/unifiedorder", home::weChatPay);
        at.put("pay/ips/alipay/unifiedorder", home::aliPay);
        at.put("order/order/orderchangehands", call -> home.resell(call, "changeHandsNum", true));
        at.put("order/order/orderselfmention", call -> home.resell(call, "selfMentionNum", false));
        return home;
    }

    // ---- What other areas and tests may read or do.

    /** The account's orders, newest first, as the order answers show them. */
    List<JsonObject> orders(StoreServer.Account account) {
        List<JsonObject> mine = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.account == account) {
                update(order);
                mine.add(0, answer(order));
            }
        }
        return mine;
    }

    /** Pays the order as WeChat Pay, Alipay or IPS would report it. */
    void markPaid(String orderId) {
        Order order = orders.get(orderId);
        if (order == null) {
            throw new IllegalArgumentException("no order " + orderId);
        }
        update(order);
        if ("WAITEPAY".equals(order.orderStatus)) {
            paid(order, "ONLINE");
        }
    }

    // ---- Goods, cycles, ads.

    private Object ads() {
        JsonObject ads = server.seed.has("homeAds") ? server.seed.getAsJsonObject("homeAds").deepCopy() : new JsonObject();
        JsonArray banner = new JsonArray();
        banner.addAll(array("ads"));
        if (ads.has("banner")) {
            banner.addAll(ads.getAsJsonArray("banner"));
        }
        ads.add("banner", banner);
        return ads;
    }

    /** {areaCode, name, goodsCycleId, goodsClassifyId, page}: the goods matching all given, a page of them. */
    private Object goodsList(StoreServer.Call call) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : goods.values()) {
            if (matches(item, call, "areaCode") && matches(item, call, "goodsCycleId")
                    && matches(item, call, "goodsClassifyId")
                    && (call.str("name").isEmpty() || str(item, "name").contains(call.str("name")))) {
                found.add(item);
            }
        }
        return page(call, found);
    }

    /** The specials of the home page: goods marked "special". */
    private Object specials(StoreServer.Call call) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : goods.values()) {
            if (item.has("special") && item.get("special").getAsBoolean()) {
                found.add(item);
            }
        }
        return page(call, found);
    }

    /** {areaCode}: the area's cycles not finished yet, the earliest first. */
    private Object cycles(StoreServer.Call call) {
        long now = System.currentTimeMillis();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject cycle : cycles) {
            if (str(cycle, "areaCode").equals(call.str("areaCode")) && cycle.get("offlineAt").getAsLong() > now) {
                JsonObject answer = new JsonObject();
                answer.addProperty("id", str(cycle, "id"));
                answer.addProperty("name", str(cycle, "name"));
                answer.addProperty("differOnlineTime", cycle.get("onlineAt").getAsLong() - now);
                answer.addProperty("differOfflineTime", cycle.get("offlineAt").getAsLong() - now);
                found.add(answer);
            }
        }
        found.sort((a, b) -> Long.compare(a.get("differOnlineTime").getAsLong(), b.get("differOnlineTime").getAsLong()));
        return found;
    }

    /** {id}: the product, with its cycle's times. */
    private Object details(StoreServer.Call call) throws StoreServer.Refusal {
        JsonObject item = goods(call.str("id"));
        JsonObject detail = listed(item);
        if (!detail.has("pictures")) {
            JsonArray pictures = new JsonArray();
            pictures.add(str(item, "firstPicture"));
            detail.add("pictures", pictures);
        }
        JsonObject cycle = cycleOf(item);
        if (cycle != null) {
            long now = System.currentTimeMillis();
            detail.addProperty("differOnlineTime", cycle.get("onlineAt").getAsLong() - now);
            detail.addProperty("differOfflineTime", cycle.get("offlineAt").getAsLong() - now);
        }
        return detail;
    }

    /** {goodsId}: the product's specs, [{specsId, specsName, items [{name}]}]. */
    private Object specs(StoreServer.Call call) throws StoreServer.Refusal {
        JsonObject item = goods(call.str("goodsId"));
        return item.has("specs") ? item.getAsJsonArray("specs") : new JsonArray();
    }

    /** {goodsId, specsItemName1, specsItemName2 ...}: price, stock and picture of that choice. */
    private Object specDetails(StoreServer.Call call) throws StoreServer.Refusal {
        JsonObject item = goods(call.str("goodsId"));
        JsonObject sku = sku(item, chosenNames(item, call));
        JsonObject answer = new JsonObject();
        answer.addProperty("price", price(item, sku).toPlainString());
        answer.addProperty("stock", stock(item, sku));
        answer.addProperty("picture", sku != null && sku.has("picture") ? str(sku, "picture") : str(item, "firstPicture"));
        return answer;
    }

    /** {goodsId, specsItemName1 ..., buyNum}: sets the purchase aside if the stock allows it; data.prepareId. */
    private Object checkStock(StoreServer.Call call) throws StoreServer.Refusal {
        StoreServer.Account account = call.account();
        JsonObject item = goods(call.str("goodsId"));
        List<String> names = chosenNames(item, call);
        JsonObject sku = sku(item, names);
        int num = number(call.str("buyNum"));
        if (num < 1) {
            throw new StoreServer.Refusal("请输入购买数量");
        }
        int limit = item.has("limitNum") ? item.get("limitNum").getAsInt() : 0;
        if (limit > 0 && num > limit) {
            throw new StoreServer.Refusal("每人限购" + limit + "件");
        }
        JsonObject cycle = cycleOf(item);
        long now = System.currentTimeMillis();
        if (cycle != null && cycle.get("onlineAt").getAsLong() > now) {
            throw new StoreServer.Refusal("活动尚未开始");
        }
        if (cycle != null && cycle.get("offlineAt").getAsLong() <= now) {
            throw new StoreServer.Refusal("活动已结束");
        }
        if (stock(item, sku) < num) {
            throw new StoreServer.Refusal("库存不足");
        }
        Prepare prepare = new Prepare();
        prepare.id = "P" + (++serial);
        prepare.account = account;
        prepare.goods = item;
        prepare.sku = sku;
        prepare.names = names;
        prepare.num = num;
        prepares.put(prepare.id, prepare);
        return server.data("prepareId", prepare.id);
    }

    /** {prepareId}: what the order confirmation shows (ConfirmOrderBean). */
    private Object buyDetails(StoreServer.Call call) throws StoreServer.Refusal {
        return purchase(prepare(call));
    }

    // ---- Orders.

    /** {prepareId, mailingAddress}: orders the purchase set aside (once; again gives the same order); data.orderId. */
    private Object createOrder(StoreServer.Call call) throws StoreServer.Refusal {
        Prepare prepare = prepare(call);
        if (prepare.orderId != null) {
            return server.data("orderId", prepare.orderId);
        }
        JsonElement address = call.params.get("mailingAddress");
        if (address == null || !address.isJsonObject() || str(address.getAsJsonObject(), "addressDetails").isEmpty()) {
            throw new StoreServer.Refusal("请选择收货地址");
        }
        if (stock(prepare.goods, prepare.sku) < prepare.num) {
            throw new StoreServer.Refusal("库存不足");
        }
        take(prepare, prepare.num);
        Order order = new Order();
        order.id = "O" + (++serial);
        order.orderNo = String.format("XT%d%04d", started / 1000, serial);
        order.account = prepare.account;
        order.prepare = prepare;
        order.goodsDetails = purchase(prepare);
        order.mailingAddress = address.getAsJsonObject().deepCopy();
        order.createdAt = System.currentTimeMillis();
        order.surplus = prepare.num;
        boolean taotao = "taotaoArea".equals(str(prepare.goods, "areaCode"));
        order.amount = new BigDecimal(str(order.goodsDetails, taotao ? "buyOriginalPrice" : "buyPrice"));
        prepare.orderId = order.id;
        orders.put(order.id, order);
        return server.data("orderId", order.id);
    }

    /** {orderId}: data.orderStatus. */
    private Object orderStatus(StoreServer.Call call) throws StoreServer.Refusal {
        Order order = order(call, call.str("orderId"));
        return server.data("orderId", order.id, "orderStatus", order.orderStatus);
    }

    /** {orderId}: cancels an unpaid order, or a paid one not shipped yet (a balance payment goes back). */
    private Object cancel(StoreServer.Call call) throws StoreServer.Refusal {
        Order order = order(call, call.str("orderId"));
        boolean paidMall = "PAY".equals(order.orderStatus) && "MALL".equals(order.orderType);
        if (!"WAITEPAY".equals(order.orderStatus) && !paidMall) {
            throw new StoreServer.Refusal("订单当前状态不能取消");
        }
        if (paidMall && "BALANCE".equals(order.payWay)) {
            order.account.balance = order.account.balance.add(order.amount);
        }
        cancelled(order);
        return server.data();
    }

    /** {orderId}: the payment of an unpaid order; data.payId. */
    private Object payId(StoreServer.Call call) throws StoreServer.Refusal {
        Order order = unpaid(order(call, call.str("orderId")));
        if (order.payId == null) {
            order.payId = "PAY" + (++serial);
            pays.put(order.payId, order);
        }
        return server.data("payId", order.payId);
    }

    /** {uuid, payType}: whether the payment is the account's and still open (the app itself asks IPS payers for a
     * verified name). */
    private Object checkPayer(StoreServer.Call call) throws StoreServer.Refusal {
        payment(call, call.str("uuid"));
        return server.data();
    }

    /** {phone, payPassword}: checks the account's pay password, which then allows a balance payment for a while. */
    private Object checkPayPassword(StoreServer.Call call) throws StoreServer.Refusal {
        StoreServer.Account account = call.account();
        if (!call.str("phone").isEmpty() && !call.str("phone").equals(account.mobile)) {
            throw new StoreServer.Refusal("手机号与账号不符");
        }
        if (account.payPassword == null || account.payPassword.isEmpty()) {
            throw new StoreServer.Refusal("请先设置支付密码");
        }
        if (!account.payPassword.equals(call.str("payPassword"))) {
            passwordChecked.remove(account);
            throw new StoreServer.Refusal("支付密码错误");
        }
        passwordChecked.put(account, System.currentTimeMillis());
        return server.data();
    }

    /** {payId}: pays from the balance, once the pay password was checked and if the balance covers it. */
    private Object balancePay(StoreServer.Call call) throws StoreServer.Refusal {
        Order order = payment(call, call.str("payId"));
        Long checked = passwordChecked.get(order.account);
        if (checked == null || System.currentTimeMillis() - checked > PASSWORD_WINDOW) {
            throw new StoreServer.Refusal("请先输入支付密码");
        }
        if (order.account.balance.compareTo(order.amount) < 0) {
            throw new StoreServer.Refusal("余额不足");
        }
        passwordChecked.remove(order.account);
        order.account.balance = order.account.balance.subtract(order.amount);
        paid(order, "BALANCE");
        return server.data("orderId", order.id);
    }

    /** {payId}: the form IPS's gateway takes (data: action and fields); the order stays unpaid. */
    private Object ipsPay(StoreServer.Call call) throws StoreServer.Refusal {
        Order order = payment(call, call.str("payId"));
        if (!order.account.name_verified) {
            throw new StoreServer.Refusal("未实名绑卡");
        }
        JsonObject form = new JsonObject();
        form.addProperty("action", "https://pay.store.example/ips/gateway");
        form.addProperty("merBillNo", order.orderNo);
        form.addProperty("payId", order.payId);
        form.addProperty("amount", money(order.amount));
        form.addProperty("goodsName", str(order.goodsDetails, "name"));
        return server.gson.toJson(form);
    }

    /** {uuid}: the WeChat Pay request (PayReq's fields); the order stays unpaid. */
    private Object weChatPay(StoreServer.Call call) throws StoreServer.Refusal {
        Order order = payment(call, call.str("uuid"));
        JsonObject request = new JsonObject();
        request.addProperty("appid", "YOUR_WECHAT_APP_ID");
        request.addProperty("partnerid", "1900000000");
        request.addProperty("prepayid", "wx" + order.payId);
        request.addProperty("noncestr", Long.toHexString(System.nanoTime()));
        request.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        request.addProperty("package", "Sign=WXPay");
        // The sign here is only a hash of payId, not the signature over the request fields made
        // with the merchant key that WeChat Pay's API expects.
        request.addProperty("sign", Integer.toHexString(order.payId.hashCode()));
        return request;
    }

    /** {uuid}: the address of Alipay's pay page (data); the order stays unpaid. */
    private Object aliPay(StoreServer.Call call) throws StoreServer.Refusal {
        Order order = payment(call, call.str("uuid"));
        return "https://pay.store.example/ips/alipay/h5?payId=" + order.payId + "&amount=" + money(order.amount);
    }

    /** {orderId, changeHandsNum | selfMentionNum}: moves pieces of a resale order still waiting to resale or pickup. */
    private Object resell(StoreServer.Call call, String field, boolean resale) throws StoreServer.Refusal {
        Order order = order(call, call.str("orderId"));
        if (!"CHANGE_HANDS".equals(order.orderType) || !"READYCHANGING".equals(order.orderStatus)) {
            throw new StoreServer.Refusal("订单当前状态不能" + (resale ? "转手" : "自提"));
        }
        int num = number(call.str(field));
        if (num < 1) {
            throw new StoreServer.Refusal("请输入正确的数量");
        }
        if (num > order.surplus) {
            throw new StoreServer.Refusal("最多还可" + (resale ? "转手" : "自提") + order.surplus + "件");
        }
        order.surplus -= num;
        if (resale) {
            order.preTurn += num;
        } else {
            order.selfMention += num;
        }
        return server.data();
    }

    // ---- Order states.

    private void paid(Order order, String payWay) {
        String area = str(order.prepare.goods, "areaCode");
        order.payWay = payWay;
        order.paidAt = System.currentTimeMillis();
        if ("taotaoArea".equals(area)) {
            order.orderType = "CHANGE_HANDS";
            order.orderStatus = "READYCHANGING";
        } else if ("taopiArea".equals(area)) {
            order.orderType = "SELF_MENTION";
            order.orderStatus = "PAY";
            order.selfMention = order.prepare.num;
            order.surplus = 0;
        } else {
            order.orderStatus = "PAY";
        }
        JsonObject item = order.prepare.goods;
        item.addProperty("sold", number(str(item, "sold")) + order.prepare.num);
    }

    private void cancelled(Order order) {
        order.orderStatus = "CANCEL";
        take(order.prepare, -order.prepare.num);
        if (order.payId != null) {
            pays.remove(order.payId);
        }
    }

    /** The order as time has moved it: unpaid past its window is cancelled; resale runs a day, then ends. */
    private void update(Order order) {
        long now = System.currentTimeMillis();
        if ("WAITEPAY".equals(order.orderStatus) && now - order.createdAt > PAY_WINDOW) {
            cancelled(order);
        }
        if ("READYCHANGING".equals(order.orderStatus) && now - order.paidAt >= DAY) {
            order.orderStatus = "CHANGING";
        }
        if ("CHANGING".equals(order.orderStatus) && now - order.paidAt >= 2 * DAY) {
            order.orderStatus = "CHANGEFINISH";
            order.changedHands = order.preTurn;
            order.noChange = 0;
        }
        if ("CHANGING".equals(order.orderStatus)) {
            order.changedHands = order.preTurn;
            order.noChange = order.prepare.num - order.preTurn - order.selfMention;
        }
    }

    /** The order detail answer (OrderDetailBean), its countdowns from now. */
    private JsonObject answer(Order order) {
        long now = System.currentTimeMillis();
        order.countdown = "WAITEPAY".equals(order.orderStatus) ? Math.max(0, order.createdAt + PAY_WINDOW - now) : 0;
        JsonObject answer = server.gson.toJsonTree(order).getAsJsonObject();
        JsonObject details = answer.getAsJsonObject("goodsDetails");
        if (order.paidAt > 0 && "CHANGE_HANDS".equals(order.orderType)) {
            details.addProperty("changeHandsTime", Math.max(0, order.paidAt + DAY - now));
            details.addProperty("changeHandsEnd", Math.max(0, order.paidAt + 2 * DAY - now));
        }
        return answer;
    }

    // ---- Lookups.

    private Order order(StoreServer.Call call, String orderId) throws StoreServer.Refusal {
        StoreServer.Account account = call.account();
        Order order = orders.get(orderId);
        if (order == null || order.account != account) {
            throw new StoreServer.Refusal("订单不存在");
        }
        update(order);
        return order;
    }

    private Order unpaid(Order order) throws StoreServer.Refusal {
        if ("CANCEL".equals(order.orderStatus)) {
            throw new StoreServer.Refusal("订单已取消");
        }
        if (!"WAITEPAY".equals(order.orderStatus)) {
            throw new StoreServer.Refusal("订单已支付");
        }
        return order;
    }

    private Order payment(StoreServer.Call call, String payId) throws StoreServer.Refusal {
        StoreServer.Account account = call.account();
        Order order = pays.get(payId);
        if (order == null || order.account != account) {
            throw new StoreServer.Refusal("支付单不存在");
        }
        update(order);
        return unpaid(order);
    }

    private Prepare prepare(StoreServer.Call call) throws StoreServer.Refusal {
        StoreServer.Account account = call.account();
        Prepare prepare = prepares.get(call.str("prepareId"));
        if (prepare == null || prepare.account != account) {
            throw new StoreServer.Refusal("订单信息已失效，请重新下单");
        }
        return prepare;
    }

    private JsonObject goods(String id) throws StoreServer.Refusal {
        JsonObject item = goods.get(id);
        if (item == null) {
            throw new StoreServer.Refusal("商品不存在");
        }
        return item;
    }

    private JsonObject cycleOf(JsonObject item) {
        for (JsonObject cycle : cycles) {
            if (str(cycle, "id").equals(str(item, "goodsCycleId"))) {
                return cycle;
            }
        }
        return null;
    }

    /** The item names chosen for the product's specs (specsItemName1, 2 ...), each checked against its spec. */
    private List<String> chosenNames(JsonObject item, StoreServer.Call call) throws StoreServer.Refusal {
        List<String> names = new ArrayList<>();
        JsonArray specs = item.has("specs") ? item.getAsJsonArray("specs") : new JsonArray();
        for (int i = 0; i < specs.size(); i++) {
            JsonObject spec = specs.get(i).getAsJsonObject();
            String name = call.str("specsItemName" + (i + 1));
            boolean known = false;
            for (JsonElement entry : spec.getAsJsonArray("items")) {
                known |= str(entry.getAsJsonObject(), "name").equals(name);
            }
            if (!known) {
                throw new StoreServer.Refusal("请选择" + str(spec, "specsName"));
            }
            names.add(name);
        }
        return names;
    }

    private static JsonObject sku(JsonObject item, List<String> names) {
        if (!item.has("skus")) {
            return null;
        }
        for (JsonElement entry : item.getAsJsonArray("skus")) {
            JsonObject sku = entry.getAsJsonObject();
            boolean same = true;
            for (int i = 0; i < names.size(); i++) {
                same &= str(sku, "specsItemName" + (i + 1)).equals(names.get(i));
            }
            if (same) {
                return sku;
            }
        }
        return null;
    }

    private static int stock(JsonObject item, JsonObject sku) {
        int goodsStock = number(str(item, "stock"));
        return sku == null || !sku.has("stock") ? goodsStock : Math.min(goodsStock, number(str(sku, "stock")));
    }

    private static BigDecimal price(JsonObject item, JsonObject sku) {
        return new BigDecimal(sku != null && sku.has("price") ? str(sku, "price") : str(item, "price"));
    }

    /** Takes num pieces of the purchase from the stock (gives them back if negative). */
    private static void take(Prepare prepare, int num) {
        prepare.goods.addProperty("stock", number(str(prepare.goods, "stock")) - num);
        if (prepare.sku != null && prepare.sku.has("stock")) {
            prepare.sku.addProperty("stock", number(str(prepare.sku, "stock")) - num);
        }
    }

    /** The purchase as the confirmation and the order show it (ConfirmOrderBean, OrderDetailBean.goodsDetails). */
    private JsonObject purchase(Prepare prepare) {
        JsonObject item = prepare.goods;
        BigDecimal num = new BigDecimal(prepare.num);
        BigDecimal price = price(item, prepare.sku);
        BigDecimal original = item.has("originalPrice") ? new BigDecimal(str(item, "originalPrice")) : price;
        BigDecimal tickets = item.has("taoticket") ? new BigDecimal(str(item, "taoticket")) : BigDecimal.ZERO;
        int points = number(str(item, "points"));
        JsonObject answer = new JsonObject();
        answer.addProperty("prepareId", prepare.id);
        answer.addProperty("goodsId", str(item, "id"));
        answer.addProperty("name", str(item, "name"));
        answer.addProperty("picture", prepare.sku != null && prepare.sku.has("picture") ? str(prepare.sku, "picture")
                : str(item, "firstPicture"));
        answer.addProperty("areaCode", str(item, "areaCode"));
        answer.addProperty("discount", str(item, "discount"));
        answer.addProperty("price", money(price));
        answer.addProperty("originalPrice", money(original));
        answer.addProperty("taoticket", tickets.stripTrailingZeros().toPlainString());
        answer.addProperty("points", String.valueOf(points));
        answer.addProperty("buyNum", prepare.num);
        answer.addProperty("buyPrice", money(price.multiply(num)));
        answer.addProperty("buyOriginalPrice", money(original.multiply(num)));
        answer.addProperty("buyTaoticket", tickets.multiply(num).stripTrailingZeros().toPlainString());
        answer.addProperty("buyPoints", String.valueOf(points * prepare.num));
        answer.addProperty("freight", "包邮");
        for (int i = 0; i < 2; i++) {
            String name = i < prepare.names.size() ? prepare.names.get(i) : "";
            answer.addProperty("specsItemName" + (i + 1), name);
        }
        return answer;
    }

    // ---- Small helpers.

    private JsonArray array(String key) {
        return server.seed.has(key) ? server.seed.getAsJsonArray(key) : new JsonArray();
    }

    /** The goods as the lists show them (GoodsBean), without its specs. */
    private static JsonObject listed(JsonObject item) {
        JsonObject copy = item.deepCopy();
        copy.remove("specs");
        copy.remove("skus");
        return copy;
    }

    private Object page(StoreServer.Call call, List<JsonObject> all) {
        int no = 1;
        int size = all.size();
        JsonElement page = call.params.get("page");
        if (page != null && page.isJsonObject()) {
            JsonObject p = page.getAsJsonObject();
            no = Math.max(1, number(str(p, "pageNo")));
            size = p.has("pageSize") ? Math.max(1, number(str(p, "pageSize"))) : size;
        }
        JsonArray items = new JsonArray();
        for (int i = (no - 1) * size; i < all.size() && i < no * size; i++) {
            items.add(listed(all.get(i)));
        }
        return server.data("data", items, "total", all.size());
    }

    private static boolean matches(JsonObject item, StoreServer.Call call, String field) {
        return call.str(field).isEmpty() || str(item, field).equals(call.str(field));
    }

    private static String str(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int number(String text) {
        try {
            return new BigDecimal(text.trim()).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
