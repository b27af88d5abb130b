/*
 * Part of the server stand-in (see StubServer): the home tab's paths of HomeApi, seeded from data/home.json.
 * A custom page (pid) has columns (pcid), each a list of layout areas (sections by viewType: 101 banner,
 * 102 quick entries, 103 headlines, 104 scroll strip, 105-109 frames, 110 the refresh grid, 111 nine services,
 * 112/113 brand and category grids, 114-116 goods). pid 0 is the index page. A goods item (objType 1) is
 * filled from the goods of data/goods.json; the refresh grid pages through home.refreshGrid.
 */
package com.telvavan.ugou.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class HomeRoutes implements Routes {
    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        CoreRoutes.images(server, store.part("home"));
        // the brand zone's pictures (brandImgDatas, which the app reads from getGoodsBrandDetail4Goods) for the goods part's brands
        JsonObject pictures = store.part("home").getAsJsonObject("brandImages");
        for (JsonElement b : store.list("goods", "brands")) {
            JsonObject brand = b.getAsJsonObject();
            String braid = brand.get("braid").getAsString();
            if (!brand.has("brandImgDatas") && pictures.has(braid)) brand.add("brandImgDatas", pictures.get(braid).deepCopy());
        }
        CoreRoutes.on(server, "i/custom_page/getIndexPageData", this::pageData);
        CoreRoutes.on(server, "i/custom_page/getPageData", this::pageData);
        CoreRoutes.on(server, "i/index_version2/loadIndex", r -> {
            JsonObject page = page(0);
            JsonObject data = new JsonObject();
            data.add("layoutAreas", areas(column(page, null)));
            return Store.ok(data);
        });
        CoreRoutes.on(server, "i/index_version2/getLayoutDataByPage", r -> {
            JsonObject data = CoreRoutes.page(items(store.list("home", "refreshGrid")),
                    r.intParam("pageNumber", 1), r.intParam("pageSize", 10));
            JsonObject paging = data.deepCopy();
            paging.remove("list");
            paging.add("page", data);
            return Store.ok(paging);
        });
        CoreRoutes.on(server, "i/cart/getCartNum", this::cartNum);
        CoreRoutes.on(server, "i/index/show_anniversary_coupon", r -> {
            JsonObject coupon = store.part("home").getAsJsonObject("anniversaryCoupon");
            if (coupon == null) return CoreRoutes.fail(-1, "暂无活动");
            JsonObject ad = coupon.deepCopy();
            // show_ad true means taken already: a signed-in member has the coupon, a visitor is offered it
            ad.addProperty("show_ad", CoreRoutes.member(store, r) != null);
            return Store.ok(ad);
        });
        CoreRoutes.on(server, "i/usales/salesIndexData", this::salesIndex);
        CoreRoutes.on(server, "i/member_relation/loadInviteInfo", r -> invite(r, false));
        CoreRoutes.on(server, "i/member_relation/bindMemberRelation", r -> invite(r, true));
    }

    /**
     * The discount area (PreferentialBean): its banner and image windows (home.salesAreas), then a page of the
     * goods on sale, those of the goods part that carry a sales tag.
     */
    private Object salesIndex(Request r) {
        JsonArray onSale = new JsonArray();
        for (JsonElement e : store.list("goods", "goods")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("status").getAsInt() != 1 || !g.has("salestag") || g.get("salestag").getAsString().isEmpty()) continue;
            JsonObject item = new JsonObject();
            for (String f : new String[]{"godsid", "gsnum", "name", "coverpic", "price", "ubean", "salestag", "salesimage", "stock", "status"}) {
                if (g.has(f)) item.add(f, g.get(f));
            }
            onSale.add(item);
        }
        JsonObject goods = new JsonObject();
        goods.add("page", CoreRoutes.page(onSale, r.intParam("pageNumber", 1), r.intParam("pageSize", 20)));
        JsonObject data = new JsonObject();
        data.add("layoutAreas", store.list("home", "salesAreas"));
        data.add("goodsListData", goods);
        return Store.ok(data);
    }

    /**
     * The inviter of a scanned code (QrCodeBean): the signed-in member may take the member fromMebid as inviter
     * unless they have one (reMebid), it is themselves or it is their own direct downline; binding stores it.
     */
    private Object invite(Request r, boolean bind) {
        JsonObject me = CoreRoutes.member(store, r);
        if (me == null) return CoreRoutes.notSignedIn();
        JsonObject inviter = CoreRoutes.find(store.list("core", "members"), "mebid", r.param("fromMebid"));
        if (inviter == null) return CoreRoutes.fail(-2, "推荐人不存在");
        if (inviter.get("mebid").getAsInt() == me.get("mebid").getAsInt()) return CoreRoutes.fail(-3, "自己不能做自己的推荐人");
        if (me.has("reMebid") && me.get("reMebid").getAsInt() != 0) return CoreRoutes.fail(-1, "您已经有推荐人");
        if (bind && inviter.has("reMebid") && inviter.get("reMebid").getAsInt() == me.get("mebid").getAsInt()) {
            return CoreRoutes.fail(-4, "不能把自己的下级设置为推荐人");
        }
        if (bind) {
            me.add("reMebid", inviter.get("mebid"));
            me.add("reMebidName", inviter.get("nickName"));
        }
        JsonObject data = new JsonObject();
        data.add("fromMebid", inviter.get("mebid"));
        data.add("reNickname", inviter.get("nickName"));
        data.add("head", inviter.get("iconUrl"));
        data.add("myNickname", me.get("nickName"));
        data.addProperty("failType", 0);
        data.addProperty("errMsg", "操作成功");
        return Store.ok(data);
    }

    /**
     * The cart badge (CartApi.getCartNum): the signed-in member's lines of order.cart, summing their "num"
     * (1 when absent). The cart is the order part's; OrderRoutes, registered later, replaces this if it answers the path.
     */
    private Object cartNum(Request r) {
        JsonObject me = CoreRoutes.member(store, r);
        if (me == null) return CoreRoutes.notSignedIn();
        int num = 0;
        for (JsonElement e : store.list("order", "cart")) {
            JsonObject line = e.getAsJsonObject();
            if (line.has("mebid") && line.get("mebid").getAsInt() != me.get("mebid").getAsInt()) continue;
            num += line.has("num") ? line.get("num").getAsInt() : 1;
        }
        JsonObject data = new JsonObject();
        data.addProperty("cartNum", num);
        return Store.ok(data);
    }

    /** The page by pid (0: the index page), or null. */
    private JsonObject page(int pid) {
        for (JsonElement p : store.list("home", "pages")) {
            JsonObject page = p.getAsJsonObject();
            if (pid == 0 ? page.has("isIndex") && page.get("isIndex").getAsBoolean() : page.get("pid").getAsInt() == pid) return page;
        }
        return null;
    }

    /** The page's column by pcid (null: its default column), or null. */
    private static JsonObject column(JsonObject page, String pcid) {
        String wanted = pcid == null || pcid.isEmpty() ? page.get("defaultPcid").getAsString() : pcid;
        return CoreRoutes.find(page.getAsJsonArray("columns"), "pcid", wanted);
    }

    /** PageDataBean: the page, its columns and one page of the chosen column's areas. */
    private Object pageData(Request r) {
        JsonObject page = page(r.intParam("pid", 0));
        if (page == null) return CoreRoutes.fail(-1, "页面不存在");
        JsonObject column = column(page, r.param("pcid"));
        if (column == null) return CoreRoutes.fail(-2, "栏目不存在");
        JsonObject custom = page.deepCopy();
        custom.remove("columns");
        custom.remove("isIndex");
        JsonArray columns = new JsonArray();
        for (JsonElement c : page.getAsJsonArray("columns")) {
            JsonObject col = c.getAsJsonObject().deepCopy();
            col.remove("areas");
            col.add("pid", page.get("pid"));
            columns.add(col);
        }
        long now = System.currentTimeMillis();
        JsonObject data = new JsonObject();
        data.addProperty("currTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)));
        data.addProperty("currTimeMs", now);
        data.add("customPageData", custom);
        data.add("pageColumnDatas", columns);
        data.add("page", CoreRoutes.page(areas(column), r.intParam("pageNumber", 1), r.intParam("pageSize", 20)));
        return Store.ok(data);
    }

    /** The column's areas as the app reads them: style and title present, goods filled, the refresh grid's first page. */
    private JsonArray areas(JsonObject column) {
        JsonArray areas = new JsonArray();
        for (JsonElement a : column.getAsJsonArray("areas")) {
            JsonObject area = a.getAsJsonObject().deepCopy();
            JsonObject style = new JsonObject();
            style.addProperty("backgroundColor", "#ffffff");
            style.addProperty("layoutStyle", 1);
            style.addProperty("marginTop", 0);
            style.addProperty("marginBottom", 10);
            if (area.has("layoutStyle")) {
                for (java.util.Map.Entry<String, JsonElement> e : area.getAsJsonObject("layoutStyle").entrySet()) style.add(e.getKey(), e.getValue());
            }
            area.add("layoutStyle", style);
            if (!area.has("titleData")) {
                JsonObject title = new JsonObject();
                title.addProperty("titleType", 0);
                area.add("titleData", title);
            }
            if (area.get("viewType").getAsInt() == 110) {
                JsonObject first = CoreRoutes.page(store.list("home", "refreshGrid"), 1, area.get("refreshSize").getAsInt());
                area.add("layoutDatas", first.get("list"));
            }
            area.add("layoutDatas", items(area.has("layoutDatas") ? area.getAsJsonArray("layoutDatas") : new JsonArray()));
            areas.add(area);
        }
        return areas;
    }

    /** Copies of the items, a goods item (objType 1) given the goods' name, picture, price, U-beans and stock. */
    private JsonArray items(JsonArray items) {
        JsonArray filled = new JsonArray();
        for (JsonElement i : items) {
            JsonObject item = i.getAsJsonObject().deepCopy();
            JsonObject goods = item.has("objType") && item.get("objType").getAsInt() == 1
                    ? CoreRoutes.find(store.list("goods", "goods"), "godsid", item.get("objId").getAsString()) : null;
            if (goods != null) {
                int stock = goods.get("stock").getAsInt();
                if (!item.has("title")) item.add("title", goods.get("name"));
                if (!item.has("imgUrl")) item.add("imgUrl", goods.get("coverpic"));
                if (!item.has("goodsPrice")) item.add("goodsPrice", goods.get("price"));
                if (!item.has("uBean")) item.add("uBean", goods.get("ubean"));
                if (!item.has("relevanceGoodsStock")) item.addProperty("relevanceGoodsStock", stock > 0);
                if (!item.has("stockStr")) item.addProperty("stockStr", stock > 0 ? "库存" + stock + "件" : "已售罄");
            }
            filled.add(item);
        }
        return filled;
    }
}
