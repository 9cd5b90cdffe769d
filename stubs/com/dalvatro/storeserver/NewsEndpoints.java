// Stand-in store server, the news module's endpoint (category tab): categories from the seed's "categories" and
// "newsCategories". The goods of a category are HomeEndpoints' goods list (goodsClassifyId).
package com.dalvatro.storeserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Answers in data.data, a page of the list (page {pageNo, pageSize}, as the screens send it). */
class NewsEndpoints {
    private final StoreServer server;

    private NewsEndpoints(StoreServer server) {
        this.server = server;
    }

    static void register(StoreServer server) {
        final NewsEndpoints news = new NewsEndpoints(server);
        server.endpoints.put("goods/goodsclassify/query", news::categories);
    }

    /** {upId}: the sub-categories of that category; {rank}: the categories of that rank. */
    private Object categories(StoreServer.Call call) {
        String field = call.params.has("upId") ? "upId" : "rank";
        JsonArray found = new JsonArray();
        for (String key : new String[]{"categories", "newsCategories"}) {
            if (server.seed.has(key)) {
                for (JsonElement category : server.seed.getAsJsonArray(key)) {
                    if (has(category, field, call.str(field))) {
                        found.add(category);
                    }
                }
            }
        }
        return page(call, found);
    }

    private static boolean has(JsonElement item, String field, String value) {
        JsonElement own = item.getAsJsonObject().get(field);
        return own != null && own.getAsString().equals(value);
    }

    private Object page(StoreServer.Call call, JsonArray all) {
        JsonElement page = call.params.get("page");
        int no = 1;
        int size = all.size();
        if (page != null && page.isJsonObject()) {
            JsonObject p = page.getAsJsonObject();
            no = p.has("pageNo") ? Math.max(1, p.get("pageNo").getAsInt()) : 1;
            size = p.has("pageSize") ? Math.max(1, p.get("pageSize").getAsInt()) : size;
        }
        JsonArray items = new JsonArray();
        for (int i = (no - 1) * size; i < all.size() && i < no * size; i++) {
            items.add(all.get(i));
        }
        return server.data("data", items, "total", all.size());
    }
}
