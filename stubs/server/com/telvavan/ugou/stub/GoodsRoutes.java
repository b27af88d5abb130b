/*
 * Part of the server stand-in (see StubServer): the paths of part `goods` - categories, search,
 * goods lists, goods detail, favourites, delivery and freight, order confirmation, coupons, group
 * buying, the activity page and the detail's description and specification pages. Seed data:
 * stubs/server/data/goods.json, the one goods catalogue of the stand-in; its "img/..." pictures are
 * served by this server (CoreRoutes). The app takes errcode 200 as success on these paths.
 */
package com.telvavan.ugou.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Answers the app's goods, search, detail, delivery, order-confirmation, coupon and group-buying
 * paths from JSON lists held in the shared store, mostly its "goods" part, with the cart,
 * addresses and invoices read from its "order" part. register has to run before any answer, since
 * it is where the store field is set and where each path is bound to a lambda or method here.
 * Goods lists go through filter (only goods with status 1), then sort by orderBy and orderType,
 * then page by pageNumber and pageSize, and are wrapped by ok with errcode 200 or by error with
 * the message in data.errMsg. Several answers change the store lists in place (share counts,
 * favourites, alarms and the member's cart lines), and later answers read those changes back, as
 * the detail does with shareNum, collectNum and noticeSetted.
 */
public final class GoodsRoutes implements Routes {
    private static final String P = "goods";
    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store();
        CoreRoutes.images(s, store.part(P));
        CoreRoutes.on(s, "i/goodsClass/getGoodsClass", r -> ok(obj("classDatas", store.list(P, "categories"))));
        CoreRoutes.on(s, "i/search/getSearchHotWords", this::hotWords);
        CoreRoutes.on(s, "i/search/getGoodsSearchWords", this::searchWords);
        CoreRoutes.on(s, "i/goods/goodsData", r -> pageOf(r, g -> inClass(g, r.intParam("classId", 0))));
        CoreRoutes.on(s, "i/goods/supplierGoodsSearch", r -> pageOf(r, g -> num(g, "gslid") == r.intParam("gslid", 0) && matches(g, r.param("words"))));
        CoreRoutes.on(s, "i/goods/goodsDataByCoupon", this::byCoupon);
        CoreRoutes.on(s, "i/goods/goodsDataByFullCut", r -> pageOf(r, g -> inPromotion("fullCuts", "tspfcid", r.intParam("tspfcid", 0), g)));
        CoreRoutes.on(s, "i/goods/goodsDataByFullDelivery", r -> pageOf(r, g -> inPromotion("fullDeliveries", "spfdid", r.intParam("godsid", 0), g)
                && matches(g, r.param("words"))));
        CoreRoutes.on(s, "i/search/searchGoodsUseFacet", this::searchFacet);
        CoreRoutes.on(s, "i/cart/loadSalesInfo", this::salesInfo);
        CoreRoutes.on(s, "i/goods/detailsV2", r -> {
            JsonObject g = goods(r.intParam("godsid", 0));
            return g == null ? error(404, "商品不存在") : ok(detail(g, r.param("rt")));
        });
        CoreRoutes.on(s, "page/goods/goodsDesc", r -> descPage(r, false));
        CoreRoutes.on(s, "page/goods/goodsSpecifications", r -> descPage(r, true));
        CoreRoutes.on(s, "i/goods/getHotGoodsByGoods", this::hotGoods);
        CoreRoutes.on(s, "i/goodsBrand/getBrandGoodsListWithDetail", this::brandGoods);
        CoreRoutes.on(s, "i/goodsBrand/getBrandGoodsList", r -> pageOf(r, g -> num(g, "braid") == r.intParam("braid", 0)));
        CoreRoutes.on(s, "i/goodsBrand/getGoodsBrandDetail4Goods", r -> {
            JsonObject brand = find(store.list(P, "brands"), "braid", r.intParam("braid", 0));
            return brand == null ? error(404, "品牌不存在") : ok(obj("brandDetailData", brand));
        });
        CoreRoutes.on(s, "i/goods/generateSharePic", r -> goods(r.intParam("godsid", 0)) == null ? error(404, "商品不存在")
                : ok(obj("url", new JsonPrimitive("img/share/goods_" + r.intParam("godsid", 0) + ".png"))));
        for (JsonElement g : store.list(P, "goods")) s.on("img/share/goods_" + str(g.getAsJsonObject(), "godsid") + ".png", r -> CoreRoutes.PNG);
        CoreRoutes.on(s, "i/share/addToShare", this::addToShare);
        CoreRoutes.on(s, "i/goods_favorite/addFavorite", r -> favorite(r, true));
        CoreRoutes.on(s, "i/goods_favorite/cacelFavorite", r -> favorite(r, false));
        CoreRoutes.on(s, "i/goods_favorite/checkFavorite", r -> ok(obj("flag", new JsonPrimitive(has(store.list(P, "favorites"), r.intParam("GODSID", 0))))));
        CoreRoutes.on(s, "i/goods/setPromotionStartAlarm", this::alarm);
        CoreRoutes.on(s, "i/goods/translateAddress", this::translateAddress);
        CoreRoutes.on(s, "i/goods/checkDeliverable", this::deliverable);
        CoreRoutes.on(s, "i/goods/getGoodsExpress", this::express);
        CoreRoutes.on(s, "i/goods/getGoodsSetMealInfo", this::setMeal);
        CoreRoutes.on(s, "i/orderEx/checkAstrictBuy", this::astrict);
        CoreRoutes.on(s, "i/cartEx/addCartMoreGoods", this::addCartMore);
        CoreRoutes.on(s, "i/orderEx/confirm", this::confirm);
        // useType as the app sends it: 1 to use, 0 expired, 2 used
        CoreRoutes.on(s, "i/coupon/getMemberCoupons", r -> coupons(c -> num(c, "useType") == r.intParam("useType", 0)));
        CoreRoutes.on(s, "i/coupon/getMemberCouponsByMcconids", r -> {
            List<Integer> ids = ints(r.param("mcconids"));
            return coupons(c -> ids.contains(num(c, "mcconid")));
        });
        CoreRoutes.on(s, "i/goods/searchGroupGoodsClass", r -> ok(obj("classDatas", store.list(P, "groupClasses"))));
        CoreRoutes.on(s, "i/goods/groupGoodsData", this::groupGoods);
        CoreRoutes.on(s, "i/goods/hotGroupGoodsData", this::hotGroupGoods);
        CoreRoutes.on(s, "i/groupShopping/getMemberGroupShoppingList", this::memberGroups);
        CoreRoutes.on(s, "i/activity/getPage", r -> ok(obj("page", page(store.list(P, "events"), r))));
    }

    // ---- answers ----

    private Object hotWords(Request r) {
        JsonArray words = new JsonArray();
        JsonArray all = store.list(P, "hotWords");
        for (int i = 0; i < all.size() && i < r.intParam("limit", all.size()); i++) words.add(all.get(i));
        return ok(obj("words", words));
    }

    private Object searchWords(Request r) {
        String words = r.param("words");
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list(P, "goods")) {
            String name = str(e.getAsJsonObject(), "name");
            if (words != null && !words.isEmpty() && name.contains(words)) {
                JsonObject w = obj("words", new JsonPrimitive(name));
                w.addProperty("showWords", name);
                w.add("aboutWords", new JsonArray());
                list.add(w);
            }
        }
        return ok(obj("goodsSearchWordsList", list));
    }

    private Object byCoupon(Request r) {
        JsonObject coupon = find(store.list(P, "coupons"), "coupid", r.intParam("coupid", 0));
        if (coupon == null) return error(404, "优惠券不存在");
        int objType = num(coupon, "obj_type");
        int objId = num(coupon, "obj_id");
        return pageOf(r, g -> objType == 1 ? inClass(g, objId) : num(g, "gslid") == objId);
    }

    private Object searchFacet(Request r) {
        String words = r.param("words");
        int min = r.intParam("minPrice", Integer.MIN_VALUE);
        int max = r.intParam("maxPrice", Integer.MAX_VALUE);
        String facets = r.param("searchFacetFields");
        List<Integer> brands = new ArrayList<>();
        List<Integer> suppliers = new ArrayList<>();
        List<Integer> classIds = new ArrayList<>();
        if (facets != null) {
            for (JsonElement f : new com.google.gson.JsonParser().parse(facets).getAsJsonArray()) {
                JsonObject field = f.getAsJsonObject();
                List<Integer> into = "braid".equals(str(field, "field")) ? brands : "gclsids".equals(str(field, "field")) ? classIds : suppliers;
                if (field.has("facetFieldDatas")) {
                    for (JsonElement v : field.getAsJsonArray("facetFieldDatas")) into.add(num(v.getAsJsonObject(), "fieldValue"));
                }
            }
        }
        List<JsonObject> hits = filter(g -> matches(g, words) && price(g) >= min && price(g) <= max
                && (brands.isEmpty() || brands.contains(num(g, "braid"))) && (suppliers.isEmpty() || suppliers.contains(num(g, "gslid")))
                && (classIds.isEmpty() || classIds.stream().anyMatch(c -> inClass(g, c))));
        sort(hits, r);
        JsonObject data = obj("page", page(toArray(hits, this::listItem), r));
        JsonArray fields = new JsonArray();
        fields.add(facet("braid", "品牌", hits, "brands", "braid", "brandName"));
        fields.add(facet("gslid", "供应商", hits, "suppliers", "gslid", "name"));
        data.add("searchFacetFields", fields);
        JsonArray classes = new JsonArray();
        for (JsonElement c : store.list(P, "categories")) {
            for (JsonObject g : hits) {
                if (inClass(g, num(c.getAsJsonObject(), "gclsid"))) {
                    classes.add(c);
                    break;
                }
            }
        }
        data.add("goodsClasses", classes);
        return ok(data);
    }

    private Object salesInfo(Request r) {
        boolean cut = parse(r.param("tspfcid")) != 0;
        JsonObject promo = cut ? find(store.list(P, "fullCuts"), "tspfcid", parse(r.param("tspfcid")))
                : find(store.list(P, "fullDeliveries"), "spfdid", parse(r.param("spfdid")));
        if (promo == null) return error(404, "促销不存在");
        double in = 0;
        JsonObject me = CoreRoutes.member(store, r);
        for (JsonElement e : store.list("order", "cart")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject model = model(num(item, "godmoid"));
            if (me != null && num(item, "mebid") == num(me, "mebid") && model != null
                    && has(promo.getAsJsonArray("godsids"), num(item, "godsid"))) in += model.get("price").getAsDouble() * num(item, "num");
        }
        double need = promo.get("need").getAsDouble();
        JsonObject model = obj("name", promo.get("name"));
        model.add("desc", promo.get("desc"));
        JsonObject data = obj("saleModel", model);
        data.addProperty("alPrice", fmt(in));
        data.addProperty("subPrice", fmt(Math.max(0, need - in)));
        return ok(data);
    }

    /** The detail's web tabs: the goods' description (its effect and pictures) or its specifications, as a page. */
    private Object descPage(Request r, boolean specs) {
        JsonObject g = goods(r.intParam("godsid", 0));
        if (g == null) return error(404, "商品不存在");
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
        if (specs) {
            JsonObject brand = find(store.list(P, "brands"), "braid", num(g, "braid"));
            html.append("<table><tr><td>品牌</td><td>").append(brand == null ? "" : str(brand, "brandName")).append("</td></tr>");
            for (JsonElement s : g.getAsJsonArray("specs")) {
                List<String> values = new ArrayList<>();
                for (JsonElement v : s.getAsJsonObject().getAsJsonArray("values")) values.add(str(v.getAsJsonObject(), "value"));
                html.append("<tr><td>").append(str(s.getAsJsonObject(), "name")).append("</td><td>").append(String.join(" / ", values)).append("</td></tr>");
            }
            html.append("<tr><td>重量</td><td>").append(str(g, "weight")).append("kg</td></tr></table>");
        } else {
            html.append("<h3>").append(str(g, "name")).append("</h3><p>").append(str(g, "effect")).append("</p><img src=\"")
                    .append(CoreRoutes.absolute(r, g.get("coverpic")).getAsString()).append("\" width=\"100%\">");
        }
        return html.append("</body></html>").toString();
    }

    private Object hotGoods(Request r) {
        JsonObject g = goods(parse(r.param("godsid")));
        List<JsonObject> hot = filter(o -> g != null && num(o, "gclsid") / 10 == num(g, "gclsid") / 10 && num(o, "godsid") != num(g, "godsid"));
        hot.sort((a, b) -> num(b, "sales") - num(a, "sales"));
        return ok(obj("goodsDatas", toArray(hot, this::listItem)));
    }

    private Object brandGoods(Request r) {
        int braid = r.intParam("braid", 0);
        JsonObject brand = find(store.list(P, "brands"), "braid", braid);
        if (brand == null) return error(404, "品牌不存在");
        JsonObject data = obj("brandDetailData", brand);
        data.add("page", page(toArray(filter(g -> num(g, "braid") == braid), this::listItem), r));
        return ok(data);
    }

    /** Counts one more share of the goods and answers the new count. */
    private Object addToShare(Request r) {
        int godsid = r.intParam("godid", 0);
        if (goods(godsid) == null) return error(404, "商品不存在");
        JsonObject counts = store.part(P).getAsJsonObject("shareCounts");
        int shares = num(counts, String.valueOf(godsid)) + 1;
        counts.addProperty(String.valueOf(godsid), shares);
        return ok(obj("goodsDetails", obj("shareNum", new JsonPrimitive(shares))));
    }

    private Object favorite(Request r, boolean add) {
        if (!signedIn(r)) return error(401, "请先登录");
        int godsid = r.intParam("GODSID", 0);
        if (goods(godsid) == null) return error(404, "商品不存在");
        JsonArray favorites = store.list(P, "favorites");
        if (add && !has(favorites, godsid)) favorites.add(godsid);
        if (!add) favorites.remove(new JsonPrimitive(godsid));
        return ok(null);
    }

    private Object alarm(Request r) {
        JsonObject data = new JsonObject();
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        if (!signedIn(r)) {
            answer.addProperty("errcode", 401);
            data.addProperty("errMsg", "请先登录");
        } else if (goods(parse(r.param("godsid"))) == null || !goods(parse(r.param("godsid"))).has("promotion")) {
            answer.addProperty("errcode", 404);
            data.addProperty("errMsg", "该商品没有限时抢购");
        } else {
            JsonArray alarms = store.list(P, "alarms");
            if (!has(alarms, parse(r.param("godsid")))) alarms.add(parse(r.param("godsid")));
            answer.addProperty("errcode", 200);
        }
        return answer;
    }

    private Object translateAddress(Request r) {
        JsonObject province = byName(store.list(P, "regions"), r.param("provinceName"));
        JsonObject city = province == null ? null : byName(province.getAsJsonArray("cities"), r.param("cityName"));
        JsonObject district = city == null ? null : byName(city.getAsJsonArray("districts"), r.param("districtName"));
        if (city == null) return error(404, "无法识别的地址");
        JsonObject data = obj("provinceCode", province.get("code"));
        data.add("cityCode", city.get("code"));
        data.addProperty("districtCode", district == null ? 0 : num(district, "code"));
        return ok(data);
    }

    private Object deliverable(Request r) {
        JsonObject g = goods(r.intParam("godsid", 0));
        if (g == null) return error(404, "商品不存在");
        int province = r.intParam("provinceCode", 0);
        JsonObject data = obj("godsid", g.get("godsid"));
        data.addProperty("provinceCode", province);
        data.addProperty("cityCode", r.intParam("cityCode", 0));
        data.addProperty("deliverable", has(g.getAsJsonArray("undeliverableProvinces"), province) ? 0 : 1);
        return ok(data);
    }

    private Object express(Request r) {
        JsonObject supplier = find(store.list(P, "suppliers"), "gslid", r.intParam("gslid", 0));
        if (supplier == null) return error(404, "供应商不存在");
        double amount = Double.parseDouble(r.param("amount") == null ? "0" : r.param("amount"));
        double postage = freight(supplier, amount);
        JsonObject data = obj("postage", new JsonPrimitive(postage));
        data.addProperty("freight_type", postage > 0 ? 1 : 0);
        data.addProperty("freight_full", num(supplier, "freightFull"));
        data.addProperty("freight_desc", freightRule(supplier, amount));
        return ok(data);
    }

    /** A store's freight on an amount of its goods, as the confirmation charges it: its freight below its freightFull. */
    static double freight(JsonObject supplier, double amount) {
        return amount >= supplier.get("freightFull").getAsDouble() ? 0 : supplier.get("freight").getAsDouble();
    }

    /** The store's freight rule on that amount, as the detail's delivery line and the cart's store row say it. */
    static String freightRule(JsonObject supplier, double amount) {
        double postage = freight(supplier, amount);
        return postage == 0 ? "免运费" : "运费" + fmt(postage) + "元，满" + num(supplier, "freightFull") + "元包邮";
    }

    private Object setMeal(Request r) {
        JsonObject g = goods(r.intParam("godsid", 0));
        if (g == null) return error(404, "商品不存在");
        JsonArray details = new JsonArray();
        details.add(detail(g, null));
        if (g.has("setMeal")) {
            for (JsonElement id : g.getAsJsonArray("setMeal")) details.add(detail(goods(id.getAsInt()), null));
        }
        return ok(obj("goodsDetailsDataView", details));
    }

    private Object astrict(Request r) {
        JsonObject data = new JsonObject();
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        for (String pair : split(r.param("godmoids"))) {
            String[] idNum = pair.split("[-_]");
            JsonObject model = model(parse(idNum[0]));
            int want = idNum.length > 1 ? parse(idNum[1]) : 1;
            if (model == null || num(model, "stock") < want) {
                answer.addProperty("errcode", 500);
                data.addProperty("failType", 1);
                data.addProperty("errMsg", model == null ? "商品规格不存在" : "库存不足");
                return answer;
            }
        }
        answer.addProperty("errcode", 200);
        return answer;
    }

    private Object addCartMore(Request r) {
        JsonObject me = CoreRoutes.member(store, r);
        if (me == null) return error(401, "请先登录");
        // the member's cart, which the cart tab and its badge read (OrderRoutes)
        JsonArray cart = store.list("order", "cart");
        for (String pair : split(r.param("godmoid_nums"))) {
            String[] idNum = pair.split("[-_]");
            JsonObject model = model(parse(idNum[0]));
            if (model == null) return error(404, "商品规格不存在");
            JsonObject item = null;
            int next = 0;
            for (JsonElement e : cart) {
                JsonObject line = e.getAsJsonObject();
                next = Math.max(next, num(line, "cdtlid"));
                if (num(line, "mebid") == num(me, "mebid") && num(line, "godmoid") == num(model, "godmoid")) item = line;
            }
            if (item == null) {
                item = obj("cdtlid", new JsonPrimitive(next + 1));
                item.add("mebid", me.get("mebid"));
                item.add("godsid", model.get("godsid"));
                item.add("godmoid", model.get("godmoid"));
                item.add("gslid", goods(num(model, "godsid")).get("gslid"));
                item.addProperty("checked", true);
                cart.add(item);
            }
            item.addProperty("num", num(item, "num") + (idNum.length > 1 ? parse(idNum[1]) : 1));
        }
        return ok(new JsonObject());
    }

    private Object confirm(Request r) {
        if (!signedIn(r)) return error(401, "请先登录");
        JsonObject data = new JsonObject();
        JsonArray groups = new JsonArray();
        boolean group = r.param("groupid") != null && r.param("gsnum") != null && !r.param("gsnum").isEmpty();
        double total = 0, freightAll = 0, couponAll = 0, original = 0;
        for (JsonElement s : store.list(P, "suppliers")) {
            JsonObject supplier = s.getAsJsonObject();
            JsonArray lines = new JsonArray();
            double amount = 0;
            int count = 0;
            for (String pair : split(r.param("godmoids"))) {
                String[] idNum = pair.split("[-_]");
                JsonObject model = model(parse(idNum[0]));
                if (model == null) return error(404, "商品规格不存在");
                JsonObject g = goods(num(model, "godsid"));
                if (num(g, "gslid") != num(supplier, "gslid")) continue;
                int n = idNum.length > 1 ? parse(idNum[1]) : 1;
                double price = group && g.has("group") ? g.getAsJsonObject("group").get("groupPrice").getAsDouble() : model.get("price").getAsDouble();
                JsonObject line = obj("godsid", g.get("godsid"));
                line.add("godmoid", model.get("godmoid"));
                line.add("name", g.get("name"));
                line.add("coverpic", g.get("coverpic"));
                line.addProperty("price", price);
                line.addProperty("payPrice", price);
                line.add("originalPrice", model.get("price"));
                if (group && g.has("group")) line.addProperty("groupPrice", price);
                line.add("stock", model.get("stock"));
                line.add("gslid", g.get("gslid"));
                line.addProperty("deliverable", 1);
                line.addProperty("num", n);
                lines.add(line);
                amount += price * n;
                original += model.get("price").getAsDouble() * n;
                count += n;
            }
            if (count == 0) continue;
            double coupon = 0;
            JsonArray usable = new JsonArray();
            for (JsonElement c : store.list(P, "coupons")) {
                JsonObject cp = c.getAsJsonObject();
                if (num(cp, "useType") == 1 && num(cp, "gslid") == num(supplier, "gslid") && amount >= cp.get("use_condition").getAsDouble()) {
                    JsonObject item = cp.deepCopy();
                    boolean chosen = ints(r.param("coupons")).contains(num(cp, "mcconid"));
                    item.addProperty("selected", chosen);
                    if (chosen) coupon += cp.get("value").getAsDouble();
                    usable.add(item);
                }
            }
            double freight = freight(supplier, amount);
            JsonObject sg = obj("gslid", supplier.get("gslid"));
            sg.add("supplier", supplier.get("name"));
            sg.add("coverpic", supplier.get("coverpic"));
            sg.add("goodsDatas", lines);
            sg.add("coupons", usable);
            sg.addProperty("count", count);
            sg.addProperty("amount", amount);
            sg.addProperty("originalAmount", amount);
            sg.addProperty("coupon", coupon);
            sg.addProperty("freight", freight);
            sg.addProperty("totalAmount", amount + freight - coupon);
            groups.add(sg);
            total += amount + freight - coupon;
            freightAll += freight;
            couponAll += coupon;
        }
        if (groups.size() == 0) return error(400, "请选择商品");
        data.add("supplierGroups", groups);
        JsonObject me = CoreRoutes.member(store, r);
        for (JsonElement a : store.list("order", "addresses")) {
            JsonObject ad = a.getAsJsonObject();
            int madsid = r.intParam("madsid", 0);
            if (me != null && num(ad, "mebid") == num(me, "mebid") && (madsid == 0 ? num(ad, "isdefault") == 1 : num(ad, "madsid") == madsid)) {
                data.add("address", ad);
            }
        }
        // the member's invoice: the one named by mivcid, else the last one saved
        for (JsonElement i : store.list("order", "invoices")) {
            JsonObject iv = i.getAsJsonObject();
            int mivcid = r.intParam("mivcid", 0);
            if (me != null && num(iv, "mebid") == num(me, "mebid") && (mivcid == 0 || num(iv, "mivcid") == mivcid)) data.add("invoice", iv);
        }
        data.addProperty("totalOriginalAmount", original);
        data.addProperty("totalFreight", freightAll);
        data.addProperty("totalCoupon", couponAll);
        data.addProperty("discountAmount", 0);
        data.addProperty("groupAmount", group ? original - (total - freightAll + couponAll) : 0);
        data.addProperty("isGroupHeader", group && "0".equals(r.param("groupid")));
        data.addProperty("totalAmount", total);
        data.addProperty("totalUnPayAmount", total);
        data.addProperty("allDeliverable", 1);
        data.addProperty("canSubmit", true);
        return ok(data);
    }

    private Object coupons(Predicate<JsonObject> which) {
        JsonArray list = new JsonArray();
        for (JsonElement c : store.list(P, "coupons")) if (which.test(c.getAsJsonObject())) list.add(c);
        return ok(obj("memberCoupons", list));
    }

    private Object groupGoods(Request r) {
        int classId = r.intParam("classId", 0);
        boolean all = classId == 0; // the hall sends isGetAll true with every class id
        List<JsonObject> hits = filter(g -> g.has("group") && (all || num(g.getAsJsonObject("group"), "groupClass") == classId));
        return ok(obj("page", page(toArray(hits, this::groupItem), r)));
    }

    /** The group goods with the most people in open groups first. */
    private Object hotGroupGoods(Request r) {
        List<JsonObject> hits = filter(g -> g.has("group"));
        hits.sort((a, b) -> count(store.list(P, "openGroups"), "godsid", num(b, "godsid")) - count(store.list(P, "openGroups"), "godsid", num(a, "godsid")));
        return ok(obj("page", page(toArray(hits, this::groupItem), r)));
    }

    private JsonObject groupItem(JsonObject g) {
        JsonObject item = listItem(g);
        JsonObject group = g.getAsJsonObject("group");
        item.add("price", group.get("groupPrice"));
        item.add("marketprice", g.get("marketPrice"));
        item.add("gsnum", group.get("gsnum"));
        item.addProperty("joincount", count(store.list(P, "openGroups"), "godsid", num(g, "godsid")));
        item.addProperty("groupStatus", 1);
        item.add("remainingTime", group.get("timeLimit"));
        item.addProperty("grade", Math.round(g.get("grade").getAsDouble())); // GroupGoodsDataBean holds an int grade
        return item;
    }

    private Object memberGroups(Request r) {
        String status = r.param("status");
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list(P, "memberGroups")) {
            if (status == null || status.isEmpty() || status.equals(e.getAsJsonObject().get("status").getAsString())) list.add(e);
        }
        return ok(obj("groups", page(list, r)));
    }

    // ---- the goods detail, shaped like GoodsDetailV2.data ----

    private JsonObject detail(JsonObject g, String rt) {
        JsonObject d = new JsonObject();
        JsonObject details = listItem(g);
        for (String k : new String[]{"marketPrice", "weight", "effect", "gclsid", "services", "gradeNum"}) details.add(k, g.get(k));
        double minPrice = Double.MAX_VALUE, maxPrice = 0;
        for (JsonElement m : g.getAsJsonArray("models")) {
            double p = m.getAsJsonObject().get("price").getAsDouble();
            minPrice = Math.min(minPrice, p);
            maxPrice = Math.max(maxPrice, p);
        }
        details.addProperty("minPrice", minPrice);
        details.addProperty("maxPrice", maxPrice);
        details.add("minMarketPrice", g.get("marketPrice"));
        details.add("maxMarketPrice", g.get("marketPrice"));
        details.add("minUbean", g.get("ubean"));
        details.add("maxUbean", g.get("ubean"));
        details.add("shareNum", new JsonPrimitive(store.part(P).getAsJsonObject("shareCounts").has(str(g, "godsid"))
                ? num(store.part(P).getAsJsonObject("shareCounts"), str(g, "godsid")) : 0));
        details.addProperty("collectNum", has(store.list(P, "favorites"), num(g, "godsid")) ? 1 : 0);
        JsonArray props = new JsonArray();
        for (JsonElement s : g.getAsJsonArray("specs")) {
            JsonObject spec = s.getAsJsonObject().deepCopy();
            // a value's stock: the stock of the models that have it
            for (JsonElement v : spec.getAsJsonArray("values")) {
                int stock = 0;
                for (JsonElement m : g.getAsJsonArray("models")) {
                    for (JsonElement k : m.getAsJsonObject().getAsJsonArray("keys")) {
                        if (num(k.getAsJsonObject(), "godproveid") == num(v.getAsJsonObject(), "godproveid")) stock += num(m.getAsJsonObject(), "stock");
                    }
                }
                v.getAsJsonObject().addProperty("stock", stock);
            }
            props.add(spec);
        }
        details.add("goodsProperties", props);
        JsonArray models = new JsonArray();
        for (JsonElement m : g.getAsJsonArray("models")) {
            JsonObject model = m.getAsJsonObject().deepCopy();
            if (g.has("group")) model.add("groupPrice", g.getAsJsonObject("group").get("groupPrice"));
            models.add(model);
        }
        details.add("goodsModelProperties", models);
        JsonArray pictures = new JsonArray();
        JsonObject pic = obj("picUrl", g.get("coverpic"));
        pic.addProperty("gpicid", num(g, "godsid") * 10);
        pictures.add(pic);
        details.add("pictures", pictures);
        JsonObject supplier = find(store.list(P, "suppliers"), "gslid", num(g, "gslid"));
        details.add("supplier", supplier);
        d.add("goodsDetails", details);
        d.add("stock", g.get("stock"));
        if (g.has("group")) {
            JsonObject group = g.getAsJsonObject("group");
            details.add("minGroupPrice", group.get("groupPrice"));
            details.add("maxGroupPrice", group.get("groupPrice"));
            JsonObject gg = obj("openGroup", new JsonPrimitive(true));
            gg.add("groupSize", group.get("groupSize"));
            gg.add("gsnum", group.get("gsnum"));
            gg.add("timeLimit", group.get("timeLimit"));
            JsonArray open = new JsonArray();
            int joined = 0;
            for (JsonElement e : store.list(P, "openGroups")) {
                JsonObject o = e.getAsJsonObject();
                if (num(o, "godsid") != num(g, "godsid")) continue;
                JsonObject og = o.deepCopy();
                og.add("groupMembers", o.get("members"));
                og.addProperty("joinCount", o.getAsJsonArray("members").size());
                og.add("gsnum", group.get("gsnum"));
                joined += o.getAsJsonArray("members").size();
                open.add(og);
            }
            gg.add("groups", open);
            gg.addProperty("groupShoppingCount", open.size());
            gg.addProperty("joinCount", joined);
            d.add("groupGoods", gg);
        }
        if (g.has("promotion")) {
            JsonObject promotion = g.getAsJsonObject("promotion");
            JsonObject sp = obj("srbiId", promotion.get("srbiId"));
            long now = System.currentTimeMillis();
            sp.addProperty("curruntTimeMs", now);
            sp.addProperty("startTimeMS", now + promotion.get("startInMs").getAsLong());
            sp.addProperty("endTimeMS", now + promotion.get("startInMs").getAsLong() + promotion.get("lastsMs").getAsLong());
            sp.addProperty("remainingTime", promotion.get("startInMs").getAsLong());
            sp.addProperty("status", promotion.get("startInMs").getAsLong() > 0 ? 1 : 2);
            sp.addProperty("noticeSetted", has(store.list(P, "alarms"), num(g, "godsid")));
            sp.add("ruleContents", promotion.get("rules"));
            d.add("salePromotionSimpleData", sp);
        }
        JsonArray meals = new JsonArray();
        if (g.has("setMeal")) {
            for (JsonElement id : g.getAsJsonArray("setMeal")) {
                JsonObject other = goods(id.getAsInt());
                JsonObject meal = obj("godsId", other.get("godsid"));
                meal.add("name", other.get("name"));
                meal.add("coverPic", other.get("coverpic"));
                meal.add("price", other.get("price"));
                meals.add(meal);
            }
        }
        d.add("goodsSetMealInfos", meals);
        d.add("limiteBuys", new JsonArray());
        return d;
    }

    private JsonObject listItem(JsonObject g) {
        JsonObject item = new JsonObject();
        for (String k : new String[]{"godsid", "braid", "name", "coverpic", "price", "ubean", "stock", "sales", "grade", "status",
                "createtime", "salestag", "gslid"}) {
            if (g.has(k)) item.add(k, g.get(k));
        }
        item.addProperty("goodsType", 0);
        item.addProperty("gsnum", g.has("group") ? str(g.getAsJsonObject("group"), "gsnum") : "");
        return item;
    }

    // ---- helpers ----

    /** The member's token (rt) is the one the stand-in issued at the last sign-in. */
    private boolean signedIn(Request r) {
        String rt = r.param("rt");
        return CoreRoutes.member(store, r) != null || rt != null && !rt.isEmpty() && rt.equals(store.token);
    }

    private Object pageOf(Request r, Predicate<JsonObject> which) {
        List<JsonObject> hits = filter(which);
        sort(hits, r);
        return ok(obj("page", page(toArray(hits, this::listItem), r)));
    }

    /** One page of a list, by pageNumber (from 1) and pageSize, with the paging fields of the app's Page models. */
    private static JsonObject page(JsonArray all, Request r) {
        int size = Math.max(1, r.intParam("pageSize", 10));
        int number = Math.max(1, r.intParam("pageNumber", 1));
        JsonArray list = new JsonArray();
        for (int i = (number - 1) * size; i < all.size() && i < number * size; i++) list.add(all.get(i));
        int totalPage = (all.size() + size - 1) / size;
        JsonObject page = obj("list", list);
        page.addProperty("pageNumber", number);
        page.addProperty("pageSize", size);
        page.addProperty("totalRow", all.size());
        page.addProperty("totalPage", totalPage);
        page.addProperty("firstPage", number == 1);
        page.addProperty("lastPage", number >= totalPage);
        return page;
    }

    /** orderBy 0 keeps the seed order, 1 sorts by sales, 2 by price; orderType 1 is descending. */
    private static void sort(List<JsonObject> list, Request r) {
        int by = r.intParam("orderBy", 0);
        boolean desc = r.intParam("orderType", 0) == 1;
        if (by == 1) list.sort((a, b) -> (desc ? -1 : 1) * Integer.compare(num(a, "sales"), num(b, "sales")));
        if (by == 2) list.sort((a, b) -> (desc ? -1 : 1) * Double.compare(price(a), price(b)));
    }

    private JsonObject facet(String field, String name, List<JsonObject> hits, String table, String key, String label) {
        JsonObject facet = obj("field", new JsonPrimitive(field));
        facet.addProperty("fieldName", name);
        JsonArray values = new JsonArray();
        List<Integer> seen = new ArrayList<>();
        for (JsonObject g : hits) {
            int id = num(g, key);
            if (seen.contains(id)) continue;
            seen.add(id);
            JsonObject row = find(store.list(P, table), key, id);
            JsonObject v = obj("fieldValue", new JsonPrimitive(String.valueOf(id)));
            v.addProperty("fieldValueName", row == null ? "" : str(row, label));
            v.addProperty("field", field);
            v.addProperty("fieldName", name);
            v.addProperty("count", count(toArray(hits, x -> x), key, id));
            values.add(v);
        }
        facet.add("facetFieldDatas", values);
        return facet;
    }

    private boolean inClass(JsonObject g, int classId) {
        int c = num(g, "gclsid");
        return classId == 0 || c == classId || c / 10 == classId || c / 100 == classId;
    }

    private boolean inPromotion(String table, String key, int id, JsonObject g) {
        JsonObject promo = find(store.list(P, table), key, id);
        return promo != null && has(promo.getAsJsonArray("godsids"), num(g, "godsid"));
    }

    private static boolean matches(JsonObject g, String words) {
        return words == null || words.isEmpty() || str(g, "name").contains(words) || str(g, "effect").contains(words);
    }

    private List<JsonObject> filter(Predicate<JsonObject> which) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : store.list(P, "goods")) {
            JsonObject g = e.getAsJsonObject();
            if (num(g, "status") == 1 && which.test(g)) hits.add(g);
        }
        return hits;
    }

    private JsonObject goods(int godsid) {
        return find(store.list(P, "goods"), "godsid", godsid);
    }

    private JsonObject model(int godmoid) {
        for (JsonElement e : store.list(P, "goods")) {
            for (JsonElement m : e.getAsJsonObject().getAsJsonArray("models")) {
                if (num(m.getAsJsonObject(), "godmoid") == godmoid) {
                    JsonObject copy = m.getAsJsonObject().deepCopy();
                    copy.add("godsid", e.getAsJsonObject().get("godsid"));
                    return copy;
                }
            }
        }
        return null;
    }

    private static JsonObject find(JsonArray list, String key, int value) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsInt() == value) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject byName(JsonArray list, String name) {
        if (list == null || name == null) return null;
        for (JsonElement e : list) {
            String n = str(e.getAsJsonObject(), "name");
            if (n.equals(name) || n.startsWith(name) || name.startsWith(n)) return e.getAsJsonObject();
        }
        return null;
    }

    private static int count(JsonArray list, String key, int value) {
        int n = 0;
        for (JsonElement e : list) if (e.getAsJsonObject().get(key).getAsInt() == value) n++;
        return n;
    }

    private static boolean has(JsonArray list, int value) {
        if (list == null) return false;
        for (JsonElement e : list) if (e.getAsInt() == value) return true;
        return false;
    }

    private static JsonArray toArray(List<JsonObject> list, java.util.function.Function<JsonObject, JsonObject> as) {
        JsonArray array = new JsonArray();
        for (JsonObject o : list) array.add(as.apply(o));
        return array;
    }

    private static List<String> split(String joined) {
        List<String> parts = new ArrayList<>();
        if (joined == null) return parts;
        for (String s : joined.split(",")) if (!s.trim().isEmpty()) parts.add(s.trim());
        return parts;
    }

    /** Every number in the text, e.g. "[{\"mcconid\":501}]" or "501,502". */
    private static List<Integer> ints(String text) {
        List<Integer> ids = new ArrayList<>();
        if (text == null) return ids;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d+").matcher(text);
        while (m.find()) ids.add(Integer.parseInt(m.group()));
        return ids;
    }

    private static int parse(String s) {
        try {
            return s == null ? 0 : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    private static double price(JsonObject g) {
        return g.get("price").getAsDouble();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String fmt(double d) {
        return String.format(java.util.Locale.ROOT, "%.2f", d);
    }

    private static JsonObject obj(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    /** Success as the app reads it on these paths: errcode 200. */
    private static JsonObject ok(JsonElement data) {
        JsonObject answer = Store.ok(data);
        answer.addProperty("errcode", 200);
        return answer;
    }

    /** A refusal; the app reads the message from data.errMsg on these paths. */
    private static JsonObject error(int code, String message) {
        JsonObject answer = Store.error(code, message);
        answer.add("data", obj("errMsg", new JsonPrimitive(message)));
        return answer;
    }
}
