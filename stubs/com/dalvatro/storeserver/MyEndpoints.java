// Stand-in store server, the "My" module's endpoints: the orders, transfers and self-pickups lists (from the orders
// HomeEndpoints keeps), the share code of a bought product, the tickets and points of the finance query, and the
// delivery addresses (query, save, update, delete, the default one).
package com.dalvatro.storeserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists answer data {data: a page, total} for page {pageNo, pageSize}, newest first. An address is kept for the
 * account that saved it, in the fields AddressListBean reads; at most one is the default.
 */
class MyEndpoints {
    private final StoreServer server;
    private final Map<StoreServer.Account, List<JsonObject>> addresses = new HashMap<>();
    private int serial;

    private MyEndpoints(StoreServer server) {
        this.server = server;
    }

    static void register(StoreServer server) {
        final MyEndpoints my = new MyEndpoints(server);
        Map<String, StoreServer.Endpoint> at = server.endpoints;
        at.put("order/order/queryorders", my::orders);
        at.put("order/order/queryselfmention", my::selfPickups);
        at.put("goods/goods/sharecode", my::shareCode);
        at.put("secure/address/query", call -> my.addresses(call.account()));
        at.put("secure/address/save", call -> my.saveAddress(call, null));
        at.put("secure/address/update", call -> my.saveAddress(call, my.address(call)));
        at.put("secure/address/delete", my::deleteAddress);
        at.put("secure/address/querydefault", my::defaultAddress);
    }

    /** What the account's paid orders earned of a goods field (buyTaoticket, buyPoints), for the finance query. */
    static String earned(StoreServer server, StoreServer.Account account, String field) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject order : server.home.orders(account)) {
            String status = str(order, "orderStatus");
            String value = str(order.getAsJsonObject("goodsDetails"), field);
            if (!"WAITEPAY".equals(status) && !"CANCEL".equals(status) && !value.isEmpty()) {
                sum = sum.add(new BigDecimal(value));
            }
        }
        return sum.stripTrailingZeros().toPlainString();
    }

    // ---- Orders.

    /** {orderType, orderStatus (one or several, comma-separated), page}: the account's orders of that type and state. */
    private Object orders(StoreServer.Call call) throws StoreServer.Refusal {
        List<String> states = Arrays.asList(call.str("orderStatus").split(","));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : server.home.orders(call.account())) {
            if ((call.str("orderType").isEmpty() || call.str("orderType").equals(str(order, "orderType")))
                    && (call.str("orderStatus").isEmpty() || states.contains(str(order, "orderStatus")))) {
                found.add(order);
            }
        }
        return page(call, found);
    }

    /** {page}: the account's orders with pieces to pick up (selfMention), whatever their type and state. */
    private Object selfPickups(StoreServer.Call call) throws StoreServer.Refusal {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : server.home.orders(call.account())) {
            if (order.get("selfMention").getAsInt() > 0) {
                found.add(order);
            }
        }
        return page(call, found);
    }

    /** {id}: the code a share of goods the account bought carries (data), which opens that product again. */
    private Object shareCode(StoreServer.Call call) throws StoreServer.Refusal {
        for (JsonObject order : server.home.orders(call.account())) {
            if (call.str("id").equals(str(order.getAsJsonObject("goodsDetails"), "goodsId"))) {
                return call.str("id");
            }
        }
        throw new StoreServer.Refusal("商品不存在");
    }

    // ---- Addresses.

    private List<JsonObject> addresses(StoreServer.Account account) {
        List<JsonObject> list = addresses.get(account);
        if (list == null) {
            list = new ArrayList<>();
            addresses.put(account, list);
        }
        return list;
    }

    /** {id}: the account's address. */
    private JsonObject address(StoreServer.Call call) throws StoreServer.Refusal {
        for (JsonObject address : addresses(call.account())) {
            if (str(address, "id").equals(call.str("id"))) {
                return address;
            }
        }
        throw new StoreServer.Refusal("地址不存在");
    }

    /**
     * {name, phone, address (region), addressCode, addressDetails, defaultAddress, addressLabel}: a new address, or
     * the given one changed. A default address takes the place of the account's last; the first address is the
     * default.
     */
    private Object saveAddress(StoreServer.Call call, JsonObject address) throws StoreServer.Refusal {
        StoreServer.Account account = call.account();
        if (call.str("name").isEmpty()) {
            throw new StoreServer.Refusal("请输入收货人姓名");
        }
        if (!call.str("phone").matches("1\\d{10}")) {
            throw new StoreServer.Refusal("请输入正确的手机号");
        }
        if (call.str("address").isEmpty() || call.str("addressDetails").isEmpty()) {
            throw new StoreServer.Refusal("请填写完整的收货地址");
        }
        List<JsonObject> list = addresses(account);
        if (address == null) {
            address = new JsonObject();
            address.addProperty("id", "A" + (++serial));
            list.add(address);
        }
        for (String field : new String[]{"name", "phone", "address", "addressCode", "addressDetails"}) {
            address.addProperty(field, call.str(field));
        }
        if (call.params.has("addressLabel")) {
            address.addProperty("addressLabel", call.str("addressLabel"));
        }
        boolean isDefault = "true".equals(call.str("defaultAddress")) || list.size() == 1;
        if (isDefault) {
            for (JsonObject other : list) {
                other.addProperty("defaultAddress", false);
            }
        }
        address.addProperty("defaultAddress", isDefault);
        return server.data("id", str(address, "id"));
    }

    /** {id}: removes the address; if it was the default, the first one left becomes it. */
    private Object deleteAddress(StoreServer.Call call) throws StoreServer.Refusal {
        JsonObject address = address(call);
        List<JsonObject> list = addresses(call.account());
        list.remove(address);
        if (address.get("defaultAddress").getAsBoolean() && !list.isEmpty()) {
            list.get(0).addProperty("defaultAddress", true);
        }
        return server.data();
    }

    /** The account's default address (data), or null if it has none. */
    private Object defaultAddress(StoreServer.Call call) throws StoreServer.Refusal {
        for (JsonObject address : addresses(call.account())) {
            if (address.get("defaultAddress").getAsBoolean()) {
                return address;
            }
        }
        return null;
    }

    // ---- Small helpers.

    private Object page(StoreServer.Call call, List<JsonObject> all) {
        int no = 1;
        int size = all.size();
        JsonElement page = call.params.get("page");
        if (page != null && page.isJsonObject()) {
            JsonObject p = page.getAsJsonObject();
            no = Math.max(1, number(str(p, "pageNo"), 1));
            size = Math.max(1, number(str(p, "pageSize"), size));
        }
        JsonArray items = new JsonArray();
        for (int i = (no - 1) * size; i < all.size() && i < no * size; i++) {
            items.add(all.get(i));
        }
        return server.data("data", items, "total", all.size());
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String str(JsonObject object, String field) {
        JsonElement value = object == null ? null : object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
