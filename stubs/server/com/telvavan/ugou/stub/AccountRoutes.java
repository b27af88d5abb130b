/*
 * Part of the server stand-in (see StubServer): the paths of the "my" tab and its screens (member,
 * favourites, history, shares, feedback, QR codes, points, levels, payment accounts, agents),
 * answered from stubs/server/data/account.json. Sign-in, sessions and the members themselves are
 * CoreRoutes' (core.json): a nickname or avatar change is written to the member there.
 */
package com.telvavan.ugou.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Registers the account-tab paths on the StubServer; each handler reads or changes JSON held by
 * the server's Store and answers with the ok or fail envelopes of Store and CoreRoutes. Most
 * handlers first look up the signed-in member through CoreRoutes.member and answer notSignedIn
 * without one. State is changed in place in the Store's parts: "account" for this tab's own lists,
 * plus "goods", "order", "wealth" and "core" where a screen shows or spends data kept there.
 * register must run before any handler or helper, since it sets the store they all read.
 */
public final class AccountRoutes implements Routes {
    /**
     * Set by register; every handler and helper reads it.
     */
    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store();
        s.on("i/order/getOrderTypeNum", req -> signedIn(req) ? ok(data().get("orderCounts")) : notSignedIn());
        // Coupons with at most three days left count as near expiry; daysLeft values 0, 3 and 4
        // give num 2.
        s.on("i/coupon/getNearExpirationCouponNum", req -> {
            if (!signedIn(req)) return notSignedIn();
            int num = 0;
            for (JsonElement c : store.list("account", "coupons")) {
                if (c.getAsJsonObject().get("daysLeft").getAsInt() <= 3) num++;
            }
            JsonObject d = new JsonObject();
            d.addProperty("num", num);
            return ok(d);
        });
        s.on("i/member/uploadMemberNickname", req -> {
            if (!signedIn(req)) return notSignedIn();
            String name = req.param("newName");
            // A blank or all-space name is refused; a kept name is stored trimmed, so "  Ann "
            // becomes "Ann".
            if (name == null || name.trim().isEmpty()) return fail("昵称不能为空");
            user(req).addProperty("nickName", name.trim());
            return ok(info(user(req)));
        });
        s.on("i/member/uploadMemberIcon", req -> {
            if (!signedIn(req)) return notSignedIn();
            // No image is stored: only the first filename="..." in the UTF-8 decoded body is kept,
            // so filename="me.png" gives iconUrl "img/upload/me.png".
            Matcher m = Pattern.compile("filename=\"([^\"]+)\"").matcher(new String(req.body, StandardCharsets.UTF_8));
            if (!m.find()) return fail("请选择图片");
            user(req).addProperty("iconUrl", "img/upload/" + m.group(1));
            return ok(info(user(req)));
        });
        s.on("i/goods_favorite/favoriteGoods", req -> {
            if (!signedIn(req)) return notSignedIn();
            JsonArray items = new JsonArray();
            // Favourites are kept as bare goods ids; each is wrapped as an item with godsid and
            // then filled from the goods list.
            for (JsonElement id : store.list("goods", "favorites")) {
                JsonObject item = new JsonObject();
                item.addProperty("godsid", id.getAsInt());
                items.add(CoreRoutes.absolute(req, withGoods(item)));
            }
            return ok(pageOf(items, req));
        });
        s.on("i/goods_favorite/cacelFavoriteMulti", req -> {
            if (!signedIn(req)) return notSignedIn();
            String ids = req.param("godids");
            if (ids == null || ids.trim().isEmpty()) return fail("请选择要删除的商品");
            // Each id must parse as an integer; JsonArray.remove drops the first equal entry, so a
            // duplicated favourite loses one copy per listed id.
            for (String id : ids.split(",")) store.list("goods", "favorites").remove(new JsonPrimitive(Integer.parseInt(id.trim())));
            return ok(new JsonObject());
        });
        s.on("i/goods/getViewHistory", req -> page(req, "history"));
        s.on("i/goods/delViewHistory", req -> remove(req, "history", "godsid", req.param("godsids")));
        s.on("i/share/getShareList", req -> page(req, "shares"));
        s.on("i/share/delShareGoodsByIds", req -> {
            JsonObject removed = remove(req, "shares", "shareId", req.param("shareIds"));
            // An errcode of 200 marks the ok answer; only then is the refreshed page sent, using
            // the request's own pageNumber and pageSize.
            return removed.get("errcode").getAsInt() == 200 ? page(req, "shares") : removed;
        });
        s.on("i/member/saveOption", req -> {
            if (!signedIn(req)) return notSignedIn();
            String content = req.param("content");
            if (content == null || content.trim().isEmpty()) return fail("请输入反馈内容");
            JsonObject f = new JsonObject();
            f.addProperty("content", content);
            // A request without mobile stores a JSON null there.
            f.addProperty("mobile", req.param("mobile"));
            store.list("account", "feedback").add(f);
            JsonObject d = new JsonObject();
            d.addProperty("thanks", "感谢您的反馈");
            return ok(d);
        });
        s.on("i/member/getMemberCurrencyQrCode", req -> qrCode(req, "currency"));
        s.on("i/member/getMemberWeixinQrCode", req -> qrCode(req, "weixin"));
        s.on("i/score/getScoreCount", req -> {
            if (!signedIn(req)) return notSignedIn();
            // totalCount is the number of records and totalScore their sum: scores 5 and 10 give 2
            // and 15.
            JsonArray records = store.list("account", "scoreRecords");
            int total = 0;
            for (JsonElement r : records) total += r.getAsJsonObject().get("score").getAsInt();
            JsonObject count = new JsonObject();
            count.addProperty("totalCount", records.size());
            count.addProperty("totalScore", total);
            JsonObject d = new JsonObject();
            d.add("countData", count);
            return ok(d);
        });
        s.on("i/member_lvl/honourScoreRecord", req -> {
            JsonObject answer = page(req, "scoreRecords");
            // Only an answer that carries data gets the sum; the sum covers every record, not just
            // the page shown.
            if (answer.has("data")) {
                long score = 0;
                for (JsonElement r : store.list("account", "scoreRecords")) score += r.getAsJsonObject().get("score").getAsInt();
                answer.getAsJsonObject("data").addProperty("honourScore", score);
            }
            return answer;
        });
        // Both level paths give the same answer.
        s.on("i/member_lvl/newLevelRewards", req -> levels(req));
        s.on("i/member_lvl/levelRewards", req -> levels(req));
        s.on("i/member/bindedList", req -> {
            if (!signedIn(req)) return notSignedIn();
            JsonArray accounts = store.list("account", "payAccounts");
            JsonObject d = new JsonObject();
            d.addProperty("count", accounts.size());
            d.add("associates", accounts);
            return ok(d);
        });
        s.on("i/alipay/login/bindByInfo", req -> {
            if (!signedIn(req)) return notSignedIn();
            String account = req.param("alipay_account"), name = req.param("real_name");
            if (account == null || account.isEmpty() || name == null || name.isEmpty()) return fail("请填写支付宝账号和真实姓名");
            JsonObject a = new JsonObject();
            a.addProperty("platform", "alipay");
            a.addProperty("type", 7);
            a.addProperty("uid", account);
            a.addProperty("nickname", name);
            store.list("account", "payAccounts").add(a);
            return ok(new JsonObject());
        });
        s.on("i/member/getBindWeixinInfo", req -> {
            if (!signedIn(req)) return notSignedIn();
            // weixinCodes maps a code to the user it stands for; a missing code is looked up as
            // "".
            JsonElement user = store.part("core").getAsJsonObject("weixinCodes").get(req.param("code") == null ? "" : req.param("code"));
            if (user == null) return fail("code值不正确或已失效");
            // A deep copy, so adding failType leaves the stored user unchanged.
            JsonObject d = user.getAsJsonObject().deepCopy();
            d.addProperty("failType", 0);
            return ok(d);
        });
        s.on("i/member/bindWeixin", req -> {
            if (!signedIn(req)) return notSignedIn();
            if (req.param("openid") == null || req.param("openid").isEmpty()) return fail("微信授权失败");
            JsonObject a = new JsonObject();
            a.addProperty("platform", "weixin");
            a.addProperty("type", req.intParam("type", 1));
            a.addProperty("uid", req.param("openid"));
            a.addProperty("unionid", req.param("unionid"));
            // The nickname comes from the weixinCodes user with the same openid; with none it is
            // left out, with several the last wins.
            for (java.util.Map.Entry<String, JsonElement> user : store.part("core").getAsJsonObject("weixinCodes").entrySet()) {
                JsonObject u = user.getValue().getAsJsonObject();
                if (req.param("openid").equals(u.get("openid").getAsString())) a.add("nickname", u.get("nickname"));
            }
            store.list("account", "payAccounts").add(a);
            return ok(new JsonObject());
        });
        s.on("i/agent/getApplyAgentInfo", req -> signedIn(req) ? ok(agentInfo()) : notSignedIn());
        s.on("i/agent/applyAgent", req -> {
            if (!signedIn(req)) return notSignedIn();
            int level = req.intParam("level", 0);
            // Only levels 1 and 3 are accepted; elsewhere level 3 selects bigAgentInfo and any
            // other level the little one.
            if (level != 1 && level != 3) return fail("代理商级别不正确");
            JsonObject agent = data().getAsJsonObject("agent");
            // The counter holds the next id to hand out: 7 gives this application 7 and leaves 8.
            int apagid = agent.get("nextApagid").getAsInt();
            agent.addProperty("nextApagid", apagid + 1);
            JsonObject apply = new JsonObject();
            apply.addProperty("apagid", apagid);
            apply.addProperty("level", level);
            apply.addProperty("status", 1);
            apply.addProperty("madsid", req.intParam("madsid", 0));
            agent.getAsJsonArray("applies").add(apply);
            JsonObject d = new JsonObject();
            d.addProperty("apagid", apagid);
            return ok(d);
        });
        s.on("i/agent/cancelApply", req -> {
            JsonObject apply = apply(req);
            // apply gives null both when signed out and when no application matches, so sign-in is
            // checked again to choose the answer.
            if (apply == null) return signedIn(req) ? fail("申请不存在") : notSignedIn();
            data().getAsJsonObject("agent").getAsJsonArray("applies").remove(apply);
            return ok(new JsonObject());
        });
        s.on("i/weixin/pay/applyAgentPay", req -> {
            JsonObject apply = apply(req);
            if (apply == null) return signedIn(req) ? fail("申请不存在") : notSignedIn();
            JsonObject d = new JsonObject();
            d.addProperty("appId", "wx-stub-app");
            // Fixed app id and sign; only prepay_id ties the answer to the application, and the
            // time stamp is in seconds.
            d.addProperty("prepay_id", "prepay-agent-" + apply.get("apagid").getAsInt());
            d.addProperty("nonceStr", Long.toHexString(System.nanoTime()));
            d.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            d.addProperty("payPackage", "Sign=WXPay");
            d.addProperty("paySign", "stub-sign");
            return ok(d);
        });
        s.on("i/alipay/applyAgentPay", req -> {
            JsonObject apply = apply(req);
            if (apply == null) return signedIn(req) ? fail("申请不存在") : notSignedIn();
            JsonObject d = new JsonObject();
            // For apagid 7 this gives "out_trade_no=agent-7".
            d.addProperty("payURL", "out_trade_no=agent-" + apply.get("apagid").getAsInt());
            return ok(d);
        });
        s.on("i/pay/platformPayApplyAgent", req -> {
            JsonObject apply = apply(req);
            if (apply == null) return signedIn(req) ? fail("申请不存在") : notSignedIn();
            String mebid = user(req).get("mebid").getAsString();
            // The pay token must match payPwdVerifyValue and belong to this member.
            JsonObject issued = CoreRoutes.find(store.list("order", "payTokens"), "value", req.param("payPwdVerifyValue"));
            if (issued == null || !mebid.equals(issued.get("mebid").getAsString())) return fail("请先验证支付密码");
            // The token is spent here, before the balance check, so a payment refused for low
            // balance still needs a new verification.
            store.list("order", "payTokens").remove(issued);
            // the balances the wealth screens show: 3 the commission, 4 the U-coins
            JsonObject account = store.part("wealth").getAsJsonObject("accounts").getAsJsonObject(mebid);
            // Payway 3 pays from the commission, any other from the U-coins.
            String field = req.intParam("payway", 0) == 3 ? "comsion" : "ub";
            JsonObject agent = data().getAsJsonObject("agent");
            double fee = agent.getAsJsonObject(apply.get("level").getAsInt() == 3 ? "bigAgentInfo" : "littleAgentInfo").get("money").getAsDouble();
            // A member without a wealth account is refused the same way as one with too little.
            if (account == null || account.get(field).getAsDouble() < fee) return CoreRoutes.fail(-4, "可用余额不足");
            // A balance of 500 and a fee of 300 leave 200, and the application moves to status 3.
            account.addProperty(field, account.get(field).getAsDouble() - fee);
            apply.addProperty("status", 3);
            return ok(new JsonObject());
        });
        s.on("i/agent/setAgentAddress", req -> {
            if (!signedIn(req)) return notSignedIn();
            if (req.intParam("madsid", 0) <= 0) return fail("请选择收货地址");
            // The address is set on every application, not only one.
            for (JsonElement a : data().getAsJsonObject("agent").getAsJsonArray("applies")) {
                a.getAsJsonObject().addProperty("madsid", req.intParam("madsid", 0));
            }
            return ok(new JsonObject());
        });
        s.on("i/agent/choseAgentPickGoods", req -> {
            JsonObject apply = apply(req);
            if (apply == null) return signedIn(req) ? fail("申请不存在") : notSignedIn();
            apply.addProperty("pick_goods_num", req.intParam("pick_goods_num", 0));
            return ok(new JsonObject());
        });
        s.on("i/agent/getRecommendAgentPage", req -> {
            if (!signedIn(req)) return notSignedIn();
            return ok(pageOf(data().getAsJsonObject("agent").getAsJsonArray("recommended"), req));
        });
        CoreRoutes.images(s, data().get("serviceImage"));
        s.on("i/common/getServiceImage", req -> {
            JsonObject d = new JsonObject();
            d.add("imgUri", CoreRoutes.absolute(req, data().get("serviceImage")));
            return ok(d);
        });
        s.on("i/maione/getMaioneInfo", req -> {
            if (!signedIn(req)) return notSignedIn();
            JsonObject d = new JsonObject();
            d.add("maioneAgentInfo", maione(req));
            return ok(d);
        });
        s.on("i/maione/uploadLicence", req -> {
            if (!signedIn(req)) return notSignedIn();
            Matcher m = Pattern.compile("filename=\"([^\"]+)\"").matcher(new String(req.body, StandardCharsets.UTF_8));
            if (!m.find()) return fail("请选择图片");
            JsonObject d = new JsonObject();
            d.addProperty("iconUrl", "img/upload/licence/" + m.group(1));
            return ok(d);
        });
        s.on("i/maione/applyMaioneAgent", req -> {
            if (!signedIn(req)) return notSignedIn();
            String licence = req.param("licenceImage");
            if (licence == null || licence.isEmpty()) return fail("请先上传营业执照");
            JsonObject mine = maione(req);
            // odno is empty until maione finds a paid order of the offer's goods.
            if (mine.get("odno").getAsString().isEmpty()) return fail("请先购买代理商品");
            // The id is handed out once; applying again keeps it.
            if (mine.get("maarid").getAsLong() == 0) mine.addProperty("maarid", nextId("nextMaarid"));
            mine.addProperty("licenceImage", licence);
            mine.addProperty("applyStatus", 1);
            // Stored under the member's mebid, so maione returns this record from now on instead
            // of a fresh offer.
            data().getAsJsonObject("maione").getAsJsonObject("applies").add(user(req).get("mebid").getAsString(), mine);
            return ok(new JsonObject());
        });
        s.on("i/maione/setMaioneAddress", req -> {
            if (!signedIn(req)) return notSignedIn();
            JsonObject mine = maione(req);
            // Passes only when the stored record has agent true; the unbought offer and a record
            // saved by applyMaioneAgent both carry false.
            if (!mine.get("agent").getAsBoolean()) return fail("您还不是代理商");
            JsonObject address = CoreRoutes.find(store.list("order", "addresses"), "madsid", req.param("madsid"));
            // The address must be the member's own, its mebid compared as JSON values.
            if (address == null || !address.get("mebid").equals(user(req).get("mebid"))) return fail("请选择收货地址");
            if (mine.get("maggid").getAsLong() == 0) mine.addProperty("maggid", nextId("nextMaggid"));
            // A copy, so later edits of the address do not change what the agency record shows.
            mine.add("addressData", address.deepCopy());
            JsonObject d = new JsonObject();
            d.add("maioneAgentInfo", mine);
            return ok(d);
        });
        s.on("i/ljf/checkBind", req -> {
            JsonArray accounts = data().getAsJsonObject("ljf").getAsJsonArray("accounts");
            JsonObject account = CoreRoutes.find(accounts, "token", req.param("token"));
            if (account == null) return fail("授权已过期，请重新授权");
            JsonObject me = user(req);
            String bound = account.get("mebid").getAsString(), mine = me == null ? "0" : me.get("mebid").getAsString();
            JsonObject other = CoreRoutes.find(accounts, "mebid", mine);
            // Signed out: 1 when the account is unbound, else 2. Signed in: 6 when bound to this
            // member, 3 when bound to another, and when unbound 5 if the member already has
            // another account of this kind, else 4.
            int flag = me == null ? ("0".equals(bound) ? 1 : 2) : bound.equals(mine) ? 6 : !"0".equals(bound) ? 3 : other != null ? 5 : 4;
            // The phone shown is the signed-in member's, or else that of the member the account is
            // bound to.
            JsonObject hbg = me != null ? me : CoreRoutes.find(store.list("core", "members"), "mebid", bound);
            JsonObject d = new JsonObject();
            d.addProperty("bindFlag", flag);
            d.add("hbgTel", hbg == null ? null : hbg.get("mobile"));
            // In case 5 the phone of the member's other account is shown.
            d.add("xljTel", (flag == 5 ? other : account).get("xljTel"));
            return ok(d);
        });
        s.on("i/ljf/bindLogin", req -> {
            JsonObject account = CoreRoutes.find(data().getAsJsonObject("ljf").getAsJsonArray("accounts"), "token", req.param("token"));
            if (account == null) return fail("授权已过期，请重新授权");
            String bound = account.get("mebid").getAsString();
            // The signed-in member wins; signed out, the member the account is bound to is signed
            // in, and an unbound account then gives -3.
            JsonObject member = user(req) != null ? user(req) : CoreRoutes.find(store.list("core", "members"), "mebid", bound);
            if (member == null) return CoreRoutes.fail(-3, "");
            // An unbound account is bound to this member before signing in.
            if ("0".equals(bound)) account.add("mebid", member.get("mebid"));
            else if (!bound.equals(member.get("mebid").getAsString())) return fail("该1688寻龙记账号已绑定其它账号");
            return CoreRoutes.signIn(store, member);
        });
    }

    private JsonObject data() {
        return store.part("account");
    }

    /** The signed-in member (core.json's members, by the token the request carries). */
    private JsonObject user(Request req) {
        return CoreRoutes.member(store, req);
    }

    private boolean signedIn(Request req) {
        return user(req) != null;
    }

    /** What the profile screens read of the member. */
    private static JsonObject info(JsonObject member) {
        JsonObject d = new JsonObject();
        for (String f : new String[]{"mebid", "nickName", "iconUrl", "mobile"}) d.add(f, member.get(f));
        return d;
    }

    private static JsonObject ok(JsonElement data) {
        return Store.ok(data);
    }

    private static JsonObject fail(String message) {
        return CoreRoutes.fail(-1, message);
    }

    private static JsonObject notSignedIn() {
        return CoreRoutes.notSignedIn();
    }

    /** {"page":{"list":[...],"pageNumber","pageSize","totalPage","totalRow","firstPage","lastPage"}}. */
    private static JsonObject pageOf(JsonArray all, Request req) {
        // Defaults are page 1 of 10; pageSize must be positive. 23 items at page 3 give indices 20
        // to 22, totalPage 3 and lastPage true.
        int number = req.intParam("pageNumber", 1), size = req.intParam("pageSize", 10);
        JsonArray list = new JsonArray();
        // The i >= 0 test gives an empty list for page 0 or below.
        for (int i = (number - 1) * size; i >= 0 && i < all.size() && i < number * size; i++) list.add(all.get(i));
        // Rounds up; no items give 0 pages, and lastPage is then true.
        int totalPage = (all.size() + size - 1) / size;
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("pageNumber", number);
        page.addProperty("pageSize", size);
        page.addProperty("totalRow", all.size());
        page.addProperty("totalPage", totalPage);
        page.addProperty("firstPage", number == 1);
        page.addProperty("lastPage", number >= totalPage);
        JsonObject d = new JsonObject();
        d.add("page", page);
        return d;
    }

    /** A list of this part whose items name a goods by godsid, with the goods' name, picture and prices. */
    private JsonObject page(Request req, String name) {
        if (!signedIn(req)) return notSignedIn();
        JsonArray items = new JsonArray();
        // Copies first, so the goods fields are not written into the stored items.
        for (JsonElement e : store.list("account", name)) items.add(CoreRoutes.absolute(req, withGoods(e.getAsJsonObject().deepCopy())));
        return ok(pageOf(items, req));
    }

    /** The item with the fields of its goods (goods.json) that the list cells read; callers make its "img/..." picture a URL. */
    private JsonObject withGoods(JsonObject item) {
        // Items without godsid, or whose goods is not found, stay as they are; only fields the
        // goods has are copied.
        if (!item.has("godsid")) return item;
        JsonObject goods = CoreRoutes.find(store.list("goods", "goods"), "godsid", item.get("godsid").getAsString());
        if (goods != null) {
            for (String f : new String[]{"name", "coverpic", "price", "ubean", "sales", "grade", "braid", "createtime"}) {
                if (goods.has(f)) item.add(f, goods.get(f));
            }
        }
        return item;
    }

    /** Removes the items whose key is in the comma-separated ids. */
    private JsonObject remove(Request req, String name, String key, String ids) {
        if (!signedIn(req)) return notSignedIn();
        if (ids == null || ids.trim().isEmpty()) return fail("请选择要删除的商品");
        // Ids are compared as untrimmed strings, so "3, 5" matches 3 but not 5.
        List<String> wanted = Arrays.asList(ids.split(","));
        JsonArray items = store.list("account", name);
        // Walks backwards so a removal does not shift the entries still to be checked.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (wanted.contains(items.get(i).getAsJsonObject().get(key).getAsString())) items.remove(i);
        }
        return ok(new JsonObject());
    }

    private JsonObject qrCode(Request req, String kind) {
        if (!signedIn(req)) return notSignedIn();
        JsonObject codes = data().getAsJsonObject("qrCodes");
        JsonObject d = new JsonObject();
        // kind is "currency" or "weixin", picking that URL from qrCodes; the end date is shared.
        d.addProperty("url", codes.get(kind).getAsString());
        d.addProperty("endDateStr", codes.get("endDateStr").getAsString());
        d.add("fromMebid", user(req).get("mebid"));
        d.add("myNickname", user(req).get("nickName"));
        d.add("head", user(req).get("iconUrl"));
        return ok(d);
    }

    private JsonObject levels(Request req) {
        if (!signedIn(req)) return notSignedIn();
        int current = user(req).get("level").getAsInt();
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("account", "levels")) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            // Only the entry whose level equals the member's is marked current; entries are
            // copies, so the flag is not stored.
            l.addProperty("currentLevel", l.get("level").getAsInt() == current);
            list.add(l);
        }
        JsonObject d = new JsonObject();
        d.addProperty("level", current);
        d.add("list", list);
        return ok(d);
    }

    private JsonObject agentInfo() {
        JsonObject agent = data().getAsJsonObject("agent");
        JsonObject d = new JsonObject();
        d.add("bigAgentInfo", agent.get("bigAgentInfo"));
        d.add("littleAgentInfo", agent.get("littleAgentInfo"));
        d.add("addressCanChange", agent.get("addressCanChange"));
        for (JsonElement a : agent.getAsJsonArray("applies")) {
            JsonObject apply = a.getAsJsonObject();
            // With several applications of one level the last wins, as does the last found
            // address.
            d.add(apply.get("level").getAsInt() == 3 ? "bigApplyAgentInfo" : "littleApplyAgentInfo", apply);
            // the gift address the application was sent with or later set (setAgentAddress)
            JsonObject address = CoreRoutes.find(store.list("order", "addresses"), "madsid", apply.has("madsid") ? apply.get("madsid").getAsString() : null);
            if (address != null) d.add("addressData", address);
        }
        return d;
    }

    /** The member's application to the maione agency, or the offer not yet bought. */
    private JsonObject maione(Request req) {
        JsonObject maione = data().getAsJsonObject("maione");
        JsonElement mine = maione.getAsJsonObject("applies").get(user(req).get("mebid").getAsString());
        if (mine != null) return mine.getAsJsonObject();
        JsonObject offer = maione.getAsJsonObject("offer").deepCopy();
        offer.addProperty("agent", false);
        offer.addProperty("maarid", 0);
        offer.addProperty("maggid", 0);
        // bought: the member's order of the offer's goods, paid (not 1 unpaid, not 14 cancelled)
        String odno = "";
        for (JsonElement e : store.list("order", "orders")) {
            JsonObject o = e.getAsJsonObject();
            int status = o.get("status").getAsInt();
            // Orders of other members, unpaid (1) or cancelled (14) are skipped; the last matching
            // order's number is kept.
            if (!o.get("mebid").equals(user(req).get("mebid")) || status == 1 || status == 14) continue;
            for (JsonElement g : o.getAsJsonArray("goods")) {
                if (g.getAsJsonObject().get("godsid").equals(offer.get("objId"))) odno = o.get("odno").getAsString();
            }
        }
        offer.addProperty("odno", odno);
        return offer;
    }

    private long nextId(String counter) {
        JsonObject maione = data().getAsJsonObject("maione");
        // Returns the stored value and advances it by one.
        long id = maione.get(counter).getAsLong();
        maione.addProperty(counter, id + 1);
        return id;
    }

    private JsonObject apply(Request req) {
        if (!signedIn(req)) return null;
        // A missing apagid is 0 and matches only an application with that id.
        int apagid = req.intParam("apagid", 0);
        for (JsonElement a : data().getAsJsonObject("agent").getAsJsonArray("applies")) {
            if (a.getAsJsonObject().get("apagid").getAsInt() == apagid) return a.getAsJsonObject();
        }
        return null;
    }
}
