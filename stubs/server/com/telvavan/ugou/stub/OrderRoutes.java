/*
 * Part of the server stand-in (see StubServer): the order part's paths, seeded from data/order.json.
 * Cart (HomeApi i/cartEx/*, AddCartApi), addresses (AddressApi), orders and their detail, pay info,
 * cancel, receipt and logistics (OrderApi, MemberApi order paths), the pay password and balance
 * payments (PayApi), WeChat/Alipay order pay (answers pay parameters only: the order stays unpaid
 * until the platform is told otherwise), invoices (InvoiceApi) and order submission.
 * Goods are the goods of data/goods.json; a member's balances and pay password are order.accounts.
 * A balance payment or receipt needs the payPwdVerifyValue that a right verifyPayPwd answered.
 */
package com.telvavan.ugou.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public final class OrderRoutes implements Routes {
    private static final int MAX_PWD_FAILS = 3;
    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        CoreRoutes.images(server, store.part("order"));
        // cart
        CoreRoutes.on(server, "i/cartEx/loadCartData", r -> signedIn(r, me -> cart(me)));
        CoreRoutes.on(server, "i/cartEx/loadCheckCartData", r -> signedIn(r, me -> cart(check(me, r))));
        CoreRoutes.on(server, "i/cartEx/changeCartGoodsNum", this::changeNum);
        CoreRoutes.on(server, "i/cartEx/deleteCartGoods", r -> signedIn(r, me -> {
            remove(me, ids(r.param("cdtlid")));
            return cart(check(me, r));
        }));
        CoreRoutes.on(server, "i/cartEx/deleteCartGoodsByIds", r -> signedIn(r, me -> {
            remove(me, ids(r.param("cdtlids")));
            return cart(me);
        }));
        CoreRoutes.on(server, "i/cart/addCartGoods", this::addCart);
        CoreRoutes.on(server, "i/goods/goodsDataBySales", this::salesGoods);
        CoreRoutes.on(server, "i/cartEx/loadSalesInfo", r -> signedIn(r, me -> salesInfo(me, r)));
        // addresses
        CoreRoutes.on(server, "i/member/getAddressList", r -> signedIn(r, me -> addresses(me)));
        CoreRoutes.on(server, "i/member/addAddress", r -> signedIn(r, me -> saveAddress(me, r, null)));
        CoreRoutes.on(server, "i/member/updateAddress", r -> signedIn(r, me -> {
            JsonObject a = mine(store.list("order", "addresses"), "madsid", r.param("MADSID"), me);
            return a == null ? CoreRoutes.fail(-1, "地址不存在") : saveAddress(me, r, a);
        }));
        CoreRoutes.on(server, "i/member/deleteAddress", r -> signedIn(r, me -> {
            JsonObject a = mine(store.list("order", "addresses"), "madsid", r.param("madsid"), me);
            if (a == null) return CoreRoutes.fail(-1, "地址不存在");
            store.list("order", "addresses").remove(a);
            return addresses(me);
        }));
        CoreRoutes.on(server, "i/member/checkAgentAddress", r -> signedIn(r, me -> {
            JsonObject data = new JsonObject();
            data.addProperty("isAgent", me.has("agentLevel") && me.get("agentLevel").getAsInt() > 0);
            return Store.ok(data);
        }));
        CoreRoutes.on(server, "i/member/loadAllCityInfo", r -> Store.ok(cities()));
        CoreRoutes.on(server, "i/member/getStreet", this::streets);
        // orders
        CoreRoutes.on(server, "i/member/getOrderList", r -> signedIn(r, me -> orderList(me, r)));
        CoreRoutes.on(server, "i/member/getOrderDetail", r -> signedIn(r, me -> {
            JsonObject o = mine(store.list("order", "orders"), "odid", r.param("odid"), me);
            if (o == null) o = groupOrder(mine(store.list("goods", "memberGroups"), "odid", r.param("odid"), me));
            if (o == null) return CoreRoutes.fail(-1, "订单不存在");
            JsonObject data = new JsonObject();
            data.add("myOrderData", detail(o));
            return Store.ok(data);
        }));
        CoreRoutes.on(server, "i/order/cacelOrder", r -> withOrder(r, (me, o) -> {
            if (o.get("status").getAsInt() != 1) return CoreRoutes.fail(-1, "订单当前状态不能取消");
            o.addProperty("status", 14);
            return Store.ok(null);
        }));
        CoreRoutes.on(server, "i/order/confirmTakeDelivery", r -> withOrder(r, (me, o) -> {
            int status = o.get("status").getAsInt();
            if (status != 3 && status != 4) return CoreRoutes.fail(-1, "订单当前状态不能确认收货");
            if (!useVerified(me, r)) return CoreRoutes.fail(-2, "支付密码未验证");
            o.addProperty("status", 5);
            return Store.ok(ids(o));
        }));
        // A group buy's order (the member's entry of goods.memberGroups) answers its group too.
        CoreRoutes.on(server, "i/order/loadPayFinishOrder", r -> signedIn(r, me -> {
            JsonObject g = mine(store.list("goods", "memberGroups"), "odid", r.param("odid"), me);
            JsonObject o = g != null ? g : mine(store.list("order", "orders"), "odid", r.param("odid"), me);
            if (o == null) return CoreRoutes.fail(-1, "订单不存在");
            JsonObject data = ids(o);
            data.addProperty("total", g != null ? num(g, "total") : total(o));
            data.addProperty("createTime", str(o, g != null ? "startTime" : "odtime"));
            data.add("addressData", address(o));
            data.add("goodsModelDatas", new JsonArray());
            if (g == null) return Store.ok(data);
            JsonObject group = g.deepCopy();
            // the list's status (1 in progress, 2 succeeded, 3 failed) as the detail codes it (2, 4, 3)
            group.addProperty("status", new int[]{0, 2, 4, 3}[(int) num(g, "status")]);
            group.addProperty("remainingTime", Math.max(0, java.sql.Timestamp.valueOf(str(g, "endTime")).getTime() - System.currentTimeMillis()));
            JsonObject goods = CoreRoutes.find(store.list("goods", "goods"), "godsid", str(g, "godsid"));
            group.addProperty("originalPrice", goods == null ? 0 : num(goods, "marketPrice"));
            int bought = 0;
            for (JsonElement m : g.getAsJsonArray("groupMembers")) {
                JsonObject member = m.getAsJsonObject();
                bought += (int) num(member, "count");
                if (num(member, "is_head") != 1) continue;
                group.add("headMebid", member.get("mebid"));
                group.add("heanName", member.get("mebName"));
                group.add("headPic", member.get("mebPic"));
            }
            group.addProperty("buyCount", bought);
            data.add("group", group);
            return Store.ok(data);
        }));
        CoreRoutes.on(server, "i/order/continuePay", r -> withOrder(r, (me, o) -> payInfo(me, o)));
        CoreRoutes.on(server, "i/orderEx/getOrderPayInfo", r -> signedIn(r, me -> {
            JsonObject o = mine(store.list("order", "orders"), "odno", r.param("odno"), me);
            return o == null ? CoreRoutes.fail(-1, "订单不存在") : payInfo(me, o);
        }));
        CoreRoutes.on(server, "i/member/getOrderLogisticInfo", r -> withOrder(r, (me, o) -> {
            JsonObject l = CoreRoutes.find(store.list("order", "logistics"), "odid", str(o, "odid"));
            return l == null ? CoreRoutes.fail(-1, "暂无物流信息") : Store.ok(l);
        }));
        CoreRoutes.on(server, "i/order/confirm", this::confirm);
        CoreRoutes.on(server, "i/order/submit", this::submit);
        CoreRoutes.on(server, "i/orderEx/submit", this::submit);
        // pay password and payments
        CoreRoutes.on(server, "i/pay/checkMemberPayPwd", r -> signedIn(r, me ->
                account(me).has("payPwd") ? Store.ok(new JsonObject()) : CoreRoutes.fail(str(me, "mobile").isEmpty() ? -1 : -2, "未设置支付密码")));
        CoreRoutes.on(server, "i/pay/verifyPayPwd", this::verifyPayPwd);
        CoreRoutes.on(server, "i/pay/setPayPwd2", r -> signedIn(r, me -> setPayPwd(me, r.param("payPwd"), !account(me).has("payPwd"))));
        CoreRoutes.on(server, "i/pay/rebuildPayPwdByRealInfo2", r -> signedIn(r, me -> setPayPwd(me, r.param("payPwd"), false)));
        CoreRoutes.on(server, "i/pay/updateMemberPwd", r -> signedIn(r, me -> {
            if (!useVerified(me, r)) return CoreRoutes.fail(-2, "原支付密码未验证");
            account(me).addProperty("smsChecked", true);
            return setPayPwd(me, r.param("newPayPwd"), false);
        }));
        CoreRoutes.on(server, "i/pay/sendSetMemberRealInfoSms", r -> signedIn(r, me -> sendSms(me, str(me, "mobile"))));
        CoreRoutes.on(server, "i/pay/sendRebuildPayPwdSms", r -> signedIn(r, me -> sendSms(me, str(me, "mobile"))));
        CoreRoutes.on(server, "i/pay/testSetMemberRealInfoSms", r -> signedIn(r, me -> checkSms(me, r.param("code"))));
        CoreRoutes.on(server, "i/pay/testRebuildPayPwdSms", r -> signedIn(r, me -> checkSms(me, r.param("code"))));
        CoreRoutes.on(server, "i/member/sendNewBindPhonenumSms", r -> signedIn(r, me -> sendSms(me, r.param("phonenum"))));
        CoreRoutes.on(server, "i/member/sendBindPhonenumSms", r -> signedIn(r, me -> sendSms(me, r.param("phonenum"))));
        CoreRoutes.on(server, "i/member/bindPhonenum", this::bindPhone);
        CoreRoutes.on(server, "i/member/bindNewPhonenum", this::bindPhone);
        CoreRoutes.on(server, "i/pay/checkRealInfo", r -> signedIn(r, me -> {
            JsonObject acc = account(me);
            if (!str(acc, "realName").equals(r.param("realName")) || !str(acc, "idcard").equalsIgnoreCase(r.param("idcard"))) {
                return CoreRoutes.fail(-1, "姓名与身份证号不符");
            }
            acc.addProperty("smsChecked", true);
            return Store.ok(new JsonObject());
        }));
        // U币: recharge, transfer, withdrawal
        CoreRoutes.on(server, "i/member_bill/rechargeUb", this::recharge);
        CoreRoutes.on(server, "i/pay/platformPayRechargeUb", this::payRecharge);
        CoreRoutes.on(server, "i/weixin/pay/rechargeUbPay", r -> signedIn(r, me ->
                recharge(me, r.param("urecid")) == null ? CoreRoutes.fail(-1, "充值单不存在") : wxParams("recharge-" + r.param("urecid"))));
        CoreRoutes.on(server, "i/alipay/rechargeUbPay", r -> signedIn(r, me -> {
            if (recharge(me, r.param("urecid")) == null) return CoreRoutes.fail(-1, "充值单不存在");
            JsonObject data = new JsonObject();
            // As with the order payURL, this string has only the trade number, without the app id,
            // method or signature that an Alipay order string carries.
            data.addProperty("payURL", "out_trade_no=recharge-" + r.param("urecid"));
            return Store.ok(data);
        }));
        CoreRoutes.on(server, "i/member_bill/checkTransferMember", r -> signedIn(r, me -> {
            JsonObject to = CoreRoutes.find(store.list("core", "members"), "mobile", r.param("phoneNum"));
            JsonObject data = new JsonObject();
            data.addProperty("exist", to != null && !str(to, "mebid").equals(str(me, "mebid")));
            if (to != null) {
                data.add("mebid", to.get("mebid"));
                data.add("nickName", to.get("nickName"));
                data.add("head", to.get("iconUrl"));
                data.add("phoneNum", to.get("mobile"));
            }
            return Store.ok(data);
        }));
        CoreRoutes.on(server, "i/member_bill/transferAccount", this::transfer);
        CoreRoutes.on(server, "i/member_bill/applyWithdraw", r -> signedIn(r, me -> {
            double amount = number(r.param("amount"));
            JsonObject acc = account(me);
            if (amount <= 0 || amount > num(acc, "comsion")) return CoreRoutes.fail(-4, "可提现余额不足");
            if (!useVerified(me, r)) return CoreRoutes.fail(-2, "支付密码未验证");
            acc.addProperty("comsion", money(num(acc, "comsion") - amount));
            JsonObject w = new JsonObject();
            w.add("mebid", me.get("mebid"));
            w.addProperty("amount", amount);
            w.addProperty("associateType", r.intParam("associateType", 0));
            w.addProperty("status", 1);
            store.list("order", "withdrawals").add(w);
            return Store.ok(new JsonObject());
        }));
        CoreRoutes.on(server, "i/pay/platformPayOrder", this::platformPay);
        CoreRoutes.on(server, "i/weixin/pay/orderPay", r -> signedIn(r, me -> {
            JsonObject o = mine(store.list("order", "orders"), "odno", r.param("orderNo"), me);
            if (o == null || o.get("status").getAsInt() != 1) return CoreRoutes.fail(-1, "订单不能支付");
            return wxParams(str(o, "odno"));
        }));
        CoreRoutes.on(server, "i/alipay/orderPay", r -> signedIn(r, me -> {
            JsonObject o = mine(store.list("order", "orders"), "odno", r.param("orderNo"), me);
            if (o == null || o.get("status").getAsInt() != 1) return CoreRoutes.fail(-1, "订单不能支付");
            JsonObject data = new JsonObject();
            // This payURL holds only the trade number and amount. An Alipay app payment order
            // string also carries the app id, the method, biz_content and a signature, which the
            // Alipay client checks before it pays.
            data.addProperty("payURL", "out_trade_no=" + str(o, "odno") + "&total_amount=" + due(o));
            return Store.ok(data);
        }));
        // after-sale
        CoreRoutes.on(server, "i/order/afterApplyCheck", r -> withLine(r, (me, o, line) -> afterCheck(o, line, line.get("goodsCount").getAsInt())));
        CoreRoutes.on(server, "i/order/calcRefundMoney", r -> withLine(r, (me, o, line) -> {
            int n = r.intParam("returnNum", 0);
            if (n < 1 || n > line.get("goodsCount").getAsInt()) return CoreRoutes.fail(-1, "退换数量超出可申请数量");
            return afterCheck(o, line, n);
        }));
        CoreRoutes.on(server, "i/order/afterApplySave", r -> withLine(r, (me, o, line) -> saveAfter(me, r, o, line, null)));
        CoreRoutes.on(server, "i/order/editAfterApply", r -> withAfterSale(r, (me, a) -> {
            JsonObject data = new JsonObject();
            for (String f : new String[]{"osaid", "afterType", "reason", "remarks", "returnMoney"}) data.add(f, a.get(f));
            data.addProperty("afterTypeName", AFTER_TYPES[a.get("afterType").getAsInt()]);
            data.add("afterApplyImgs", new JsonArray());
            return Store.ok(data);
        }));
        CoreRoutes.on(server, "i/order/updateAfterApply", r -> withAfterSale(r, (me, a) -> {
            if (a.get("status").getAsInt() != 1) return CoreRoutes.fail(-1, "售后申请已受理，不能修改");
            JsonObject o = CoreRoutes.find(store.list("order", "orders"), "odid", str(a, "odid"));
            return saveAfter(me, r, o, line(o, str(a, "odgid")), a);
        }));
        CoreRoutes.on(server, "i/order/cancelSaleApply", r -> withAfterSale(r, (me, a) -> {
            int status = a.get("status").getAsInt();
            if (status != 1 && status != 2) return CoreRoutes.fail(-1, "售后申请当前不能取消");
            a.addProperty("status", 0);
            JsonObject o = CoreRoutes.find(store.list("order", "orders"), "odid", str(a, "odid"));
            line(o, str(a, "odgid")).addProperty("osaid", 0);
            return Store.ok(null);
        }));
        CoreRoutes.on(server, "i/order/saleAfterDetail", r -> withAfterSale(r, (me, a) -> Store.ok(afterDetail(a))));
        CoreRoutes.on(server, "i/order/loadShipInfo", r -> {
            JsonArray datas = new JsonArray();
            for (JsonElement e : store.list("order", "couriers")) {
                JsonObject c = new JsonObject();
                c.add("shipCode", e.getAsJsonObject().get("code"));
                c.add("shipName", e.getAsJsonObject().get("name"));
                datas.add(c);
            }
            JsonObject data = new JsonObject();
            data.add("datas", datas);
            return Store.ok(data);
        });
        CoreRoutes.on(server, "i/order/returnGoodsSave", r -> withAfterSale(r, (me, a) -> {
            if (a.get("status").getAsInt() != 2) return CoreRoutes.fail(-1, "售后申请当前不能寄回商品");
            JsonObject courier = CoreRoutes.find(store.list("order", "couriers"), "code", r.param("freightCompany"));
            String no = r.param("freightNo");
            if (courier == null) return CoreRoutes.fail(-1, "请选择物流公司");
            if (no == null || !no.matches("[A-Za-z0-9]{6,30}")) return CoreRoutes.fail(-1, "请填写正确的物流单号");
            a.addProperty("status", 3);
            a.add("freightCompany", courier.get("code"));
            a.add("freightCompanyStr", courier.get("name"));
            a.addProperty("freightNo", no);
            a.addProperty("sendTime", now());
            return Store.ok(null);
        }));
        CoreRoutes.on(server, "i/order/confirmExchangeGoods", r -> withAfterSale(r, (me, a) -> {
            if (a.get("status").getAsInt() != 4) return CoreRoutes.fail(-1, "换货商品尚未寄出");
            a.addProperty("status", 5);
            a.addProperty("finishTime", now());
            return Store.ok(null);
        }));
        CoreRoutes.on(server, "i/member/getReturnOrderLogisticInfo", r -> withAfterSale(r, (me, a) -> {
            if (!a.has("freightNo")) return CoreRoutes.fail(-1, "暂无物流信息");
            JsonObject data = new JsonObject();
            data.add("company", a.get("freightCompanyStr"));
            data.add("no", a.get("freightNo"));
            data.addProperty("status", 1);
            data.add("updatetime", a.get("sendTime"));
            JsonObject step = new JsonObject();
            step.add("time", a.get("sendTime"));
            step.addProperty("context", "买家已寄出商品");
            JsonArray steps = new JsonArray();
            steps.add(step);
            data.add("data", steps);
            return Store.ok(data);
        }));
        // evaluation
        CoreRoutes.on(server, "i/evaluate/getOrderGoodsEvaluate", r -> withOrder(r, (me, o) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("goods")) {
                JsonObject g = goods(str(e.getAsJsonObject(), "godsid"));
                JsonObject item = new JsonObject();
                item.add("godsid", e.getAsJsonObject().get("godsid"));
                item.addProperty("goodsPic", g == null ? "" : str(g, "coverpic"));
                item.addProperty("description", g == null ? "" : str(g, "name"));
                item.addProperty("evaluateVal", 5);
                list.add(item);
            }
            JsonObject data = ids(o);
            data.add("evaluateDatas", list);
            return Store.ok(data);
        }));
        CoreRoutes.on(server, "i/evaluate/saveEvaluate", r -> withOrder(r, (me, o) -> {
            if (o.get("status").getAsInt() != 5 || o.get("judgeStatus").getAsInt() != 0) return CoreRoutes.fail(-1, "该订单不能评价");
            JsonObject str;
            try {
                str = new com.google.gson.JsonParser().parse(r.param("str")).getAsJsonObject();
            } catch (RuntimeException e) {
                return CoreRoutes.fail(-1, "评价内容有误");
            }
            JsonArray datas = str.getAsJsonArray("evaluateDatas");
            if (datas == null || datas.size() == 0) return CoreRoutes.fail(-1, "请评价商品");
            for (JsonElement e : datas) {
                int val = e.getAsJsonObject().has("evaluateVal") ? e.getAsJsonObject().get("evaluateVal").getAsInt() : 0;
                if (val < 1 || val > 5) return CoreRoutes.fail(-1, "请为商品打分");
            }
            for (JsonElement e : datas) {
                JsonObject ev = e.getAsJsonObject().deepCopy();
                ev.add("odid", o.get("odid"));
                ev.add("mebid", me.get("mebid"));
                store.list("order", "evaluations").add(ev);
            }
            o.addProperty("judgeStatus", 1);
            return Store.ok(ids(o));
        }));
        // invoices
        CoreRoutes.on(server, "i/member/addInvoice", r -> signedIn(r, me -> saveInvoice(me, r, null)));
        CoreRoutes.on(server, "i/member/updateInvoice", r -> signedIn(r, me -> {
            JsonObject i = mine(store.list("order", "invoices"), "mivcid", r.param("mivcid"), me);
            return i == null ? CoreRoutes.fail(-1, "发票不存在") : saveInvoice(me, r, i);
        }));
    }

    private interface MemberHandler {
        Object handle(JsonObject me);
    }

    private interface OrderHandler {
        Object handle(JsonObject me, JsonObject order);
    }

    private Object signedIn(Request r, MemberHandler h) {
        JsonObject me = CoreRoutes.member(store, r);
        return me == null ? CoreRoutes.notSignedIn() : h.handle(me);
    }

    private Object withOrder(Request r, OrderHandler h) {
        return signedIn(r, me -> {
            JsonObject o = mine(store.list("order", "orders"), "odid", r.param("odid"), me);
            return o == null ? CoreRoutes.fail(-1, "订单不存在") : h.handle(me, o);
        });
    }

    /**
     * A group buy's paid order kept only in goods.memberGroups, as an order of data/order.json: in
     * progress waits for its group (15), succeeded waits for shipping (2), failed is closed (14).
     */
    private static JsonObject groupOrder(JsonObject g) {
        if (g == null) return null;
        JsonObject o = new JsonObject();
        for (String f : new String[]{"odid", "odno", "mebid", "madsid", "gslid", "freight"}) o.add(f, g.get(f));
        o.addProperty("status", new int[]{0, 15, 2, 14}[(int) num(g, "status")]);
        o.addProperty("judgeStatus", 0);
        o.add("odtime", g.get("startTime"));
        o.add("money", g.get("total"));
        JsonObject line = new JsonObject();
        line.addProperty("odgid", (int) num(g, "odid") * 10 + 1);
        line.add("godsid", g.get("godsid"));
        line.add("goodsCount", g.get("count"));
        line.add("goodsPrice", g.get("groupPrice"));
        line.add("propertiesStr", g.get("propertiesStr"));
        line.addProperty("osaid", 0);
        JsonArray goods = new JsonArray();
        goods.add(line);
        o.add("goods", goods);
        return o;
    }

    /** The member's entry of the array whose field has the value, or null. */
    private static JsonObject mine(JsonArray all, String field, String value, JsonObject me) {
        for (JsonElement e : all) {
            JsonObject x = e.getAsJsonObject();
            if (str(x, field).equals(value) && str(x, "mebid").equals(str(me, "mebid"))) return x;
        }
        return null;
    }

    private static List<JsonObject> allMine(JsonArray all, JsonObject me) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : all) {
            if (str(e.getAsJsonObject(), "mebid").equals(str(me, "mebid"))) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double num(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static double money(double value) {
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private static List<String> ids(String text) {
        List<String> ids = new ArrayList<>();
        if (text != null) {
            for (String s : text.split(",")) if (!s.trim().isEmpty()) ids.add(s.trim());
        }
        return ids;
    }

    /** A goods of data/goods.json. */
    private JsonObject goods(String godsid) {
        return CoreRoutes.find(store.list("goods", "goods"), "godsid", godsid);
    }

    /** The stores: order.stores, then the suppliers of data/goods.json, as {gslid, supplier, coverpic}. */
    private List<JsonObject> stores() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.list("order", "stores")) list.add(e.getAsJsonObject());
        for (JsonElement e : store.list("goods", "suppliers")) {
            JsonObject sp = e.getAsJsonObject();
            if (CoreRoutes.find(store.list("order", "stores"), "gslid", str(sp, "gslid")) != null) continue;
            JsonObject st = new JsonObject();
            st.add("gslid", sp.get("gslid"));
            st.add("supplier", sp.get("name"));
            st.add("coverpic", sp.get("coverpic"));
            list.add(st);
        }
        return list;
    }

    private JsonObject storeOf(String gslid) {
        for (JsonObject st : stores()) if (str(st, "gslid").equals(gslid)) return st;
        return null;
    }

    /** The goods of a cart line, with the price and stock of its SKU when the SKU is known. */
    private JsonObject lineGoods(JsonObject line) {
        JsonObject g = goodsOfSku(str(line, "godmoid"));
        return g != null && str(g, "godsid").equals(str(line, "godsid")) ? g : goods(str(line, "godsid"));
    }

    /** The goods of a SKU id (godmoid) with the SKU's price and stock: a model of data/goods.json. */
    private JsonObject goodsOfSku(String godmoid) {
        for (JsonElement e : store.list("goods", "goods")) {
            JsonArray models = e.getAsJsonObject().getAsJsonArray("models");
            if (models == null) continue;
            for (JsonElement m : models) {
                if (!str(m.getAsJsonObject(), "godmoid").equals(godmoid)) continue;
                JsonObject g = e.getAsJsonObject().deepCopy();
                for (String f : new String[]{"godmoid", "price", "stock"}) {
                    if (m.getAsJsonObject().has(f)) g.add(f, m.getAsJsonObject().get(f));
                }
                return g;
            }
        }
        return null;
    }

    // ---- cart ----

    /** Checks exactly the lines named by cdtlids. */
    private JsonObject check(JsonObject me, Request r) {
        List<String> checked = ids(r.param("cdtlids"));
        for (JsonObject line : allMine(store.list("order", "cart"), me)) {
            line.addProperty("checked", checked.contains(str(line, "cdtlid")));
        }
        return me;
    }

    private void remove(JsonObject me, List<String> ids) {
        for (JsonObject line : allMine(store.list("order", "cart"), me)) {
            if (ids.contains(str(line, "cdtlid")) || ids.contains(str(line, "godmoid"))) {
                store.list("order", "cart").remove(line);
            }
        }
    }

    private Object changeNum(Request r) {
        return signedIn(r, me -> {
            JsonObject line = mine(store.list("order", "cart"), "cdtlid", r.param("cdtlid"), me);
            if (line == null) return CoreRoutes.fail(-1, "购物车中没有该商品");
            int num = r.intParam("num", 0);
            JsonObject g = goods(str(line, "godsid"));
            if (num < 1) return CoreRoutes.fail(-1, "商品数量不能小于1");
            if (g != null && num > num(g, "stock")) return CoreRoutes.fail(-2, "库存不足");
            line.addProperty("num", num);
            return cart(check(me, r));
        });
    }

    private Object addCart(Request r) {
        return signedIn(r, me -> {
            String godmoid = r.param("godmoid");
            int num = r.intParam("num", 1);
            if (num < 1) return CoreRoutes.fail(-1, "商品数量不能小于1");
            JsonObject line = mine(store.list("order", "cart"), "godmoid", godmoid, me);
            if (line != null) {
                line.addProperty("num", line.get("num").getAsInt() + num);
            } else {
                JsonObject g = goodsOfSku(godmoid);
                if (g == null) return CoreRoutes.fail(-1, "商品不存在");
                line = new JsonObject();
                line.addProperty("cdtlid", nextId(store.list("order", "cart"), "cdtlid"));
                line.add("mebid", me.get("mebid"));
                line.add("godsid", g.get("godsid"));
                line.addProperty("godmoid", Integer.parseInt(godmoid));
                line.addProperty("gslid", g.has("gslid") ? g.get("gslid").getAsInt() : 901);
                line.addProperty("num", num);
                line.addProperty("checked", true);
                store.list("order", "cart").add(line);
            }
            int count = 0;
            for (JsonObject l : allMine(store.list("order", "cart"), me)) count += l.get("num").getAsInt();
            JsonObject data = new JsonObject();
            data.addProperty("cartNum", count);
            return Store.ok(data);
        });
    }

    private static int nextId(JsonArray all, String field) {
        int max = 0;
        for (JsonElement e : all) max = Math.max(max, e.getAsJsonObject().get(field).getAsInt());
        return max + 1;
    }

    /** The cart as ShoppingCarBean: stores (orderGoodsGroupDatas), each with one rule of its goods lines. */
    private JsonObject cart(JsonObject me) {
        JsonArray stores = new JsonArray();
        int checkedNum = 0;
        int all = 0;
        BigDecimal checkedTotal = BigDecimal.ZERO;
        for (JsonObject st : stores()) {
            JsonArray goodsDatas = new JsonArray();
            BigDecimal amount = BigDecimal.ZERO;
            int count = 0;
            boolean allChecked = true;
            for (JsonObject line : allMine(store.list("order", "cart"), me)) {
                if (!str(line, "gslid").equals(str(st, "gslid"))) continue;
                JsonObject g = lineGoods(line);
                if (g == null) continue;
                boolean checked = line.get("checked").getAsBoolean();
                int n = line.get("num").getAsInt();
                JsonObject gd = new JsonObject();
                for (String f : new String[]{"cdtlid", "godmoid", "godsid", "num", "skuName"}) gd.add(f, line.get(f));
                for (String f : new String[]{"name", "coverpic", "price", "ubean", "stock", "goodsType"}) gd.add(f, g.get(f));
                gd.addProperty("payPrice", num(g, "price"));
                gd.addProperty("originalPrice", num(g, "price"));
                gd.addProperty("isSelect", checked);
                gd.addProperty("goodsStatus", 1);
                gd.addProperty("deliverable", 1);
                gd.addProperty("astrictCount", g.get("stock").getAsInt());
                goodsDatas.add(gd);
                all++;
                if (checked) {
                    BigDecimal sum = BigDecimal.valueOf(num(g, "price")).multiply(BigDecimal.valueOf(n));
                    amount = amount.add(sum);
                    count++;
                } else {
                    allChecked = false;
                }
            }
            if (goodsDatas.size() == 0) continue;
            JsonObject rule = new JsonObject();
            rule.addProperty("srbiId", 0);
            rule.add("goodsDatas", goodsDatas);
            JsonArray rules = new JsonArray();
            rules.add(rule);
            JsonObject group = new JsonObject();
            group.add("gslid", st.get("gslid"));
            group.add("supplier", st.get("supplier"));
            group.add("coverpic", st.get("coverpic"));
            group.addProperty("isSelect", allChecked);
            group.addProperty("count", count);
            group.addProperty("amount", amount);
            group.addProperty("totalAmount", amount);
            group.addProperty("originalAmount", amount);
            // the store's freight on its checked goods, as the confirmation charges it
            JsonObject supplier = CoreRoutes.find(store.list("goods", "suppliers"), "gslid", str(st, "gslid"));
            double freight = GoodsRoutes.freight(supplier, amount.doubleValue());
            group.addProperty("freight", freight);
            group.addProperty("freightType", freight > 0 ? 1 : 0);
            group.addProperty("freightRule", GoodsRoutes.freightRule(supplier, amount.doubleValue()));
            group.add("goodsRuleDatas", rules);
            stores.add(group);
            checkedNum += count;
            checkedTotal = checkedTotal.add(amount);
        }
        JsonObject data = new JsonObject();
        data.addProperty("checkedNum", checkedNum);
        data.addProperty("checkedTotal", checkedTotal.setScale(2, BigDecimal.ROUND_HALF_UP));
        data.addProperty("checkStatus", checkedNum > 0);
        if (checkedNum == 0) data.addProperty("errorMsg", "请选择商品");
        data.addProperty("selectAll", all > 0 && checkedNum == all);
        data.addProperty("levelDiscountEnable", false);
        data.add("orderGoodsGroupDatas", stores);
        return Store.ok(data);
    }

    /** The goods of a store for "凑单" (DataSearchGoodsDataBean): by words, sorted by sales, price or grade. */
    private Object salesGoods(Request r) {
        JsonObject st = CoreRoutes.find(store.list("order", "stores"), "gslid", r.param("gslid"));
        String words = r.param("words");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("goods", "goods")) {
            JsonObject g = e.getAsJsonObject();
            if (st != null && !st.getAsJsonArray("goods").contains(g.get("godsid"))) continue;
            if (words != null && !words.isEmpty() && !str(g, "name").contains(words)) continue;
            found.add(g);
        }
        int by = r.intParam("orderBy", 0);
        String key = by == 1 ? "sales" : by == 2 ? "price" : by == 3 ? "grade" : "godsid";
        found.sort((a, b) -> Double.compare(num(a, key), num(b, key)));
        if (by == 1 || by == 3 || (by == 2 && r.intParam("orderType", 1) == 1)) java.util.Collections.reverse(found);
        int size = Math.max(1, r.intParam("pageSize", 20));
        int pageNo = Math.max(1, r.intParam("pageNumber", 1));
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * size; i < Math.min(found.size(), pageNo * size); i++) {
            JsonObject item = found.get(i).deepCopy();
            if (st != null) item.add("gslid", st.get("gslid"));
            list.add(item);
        }
        int pages = (found.size() + size - 1) / size;
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("pageNumber", pageNo);
        page.addProperty("pageSize", size);
        page.addProperty("totalPage", pages);
        page.addProperty("totalRow", found.size());
        page.addProperty("firstPage", pageNo == 1);
        page.addProperty("lastPage", pageNo >= pages);
        JsonObject data = new JsonObject();
        data.add("page", page);
        return Store.ok(data);
    }

    /** What the member has picked in a store (LoadSalesInfoBean): its checked cart lines against the free-shipping amount. */
    private Object salesInfo(JsonObject me, Request r) {
        JsonObject st = CoreRoutes.find(store.list("order", "stores"), "gslid", r.param("gslid"));
        if (st == null) return CoreRoutes.fail(-1, "店铺不存在");
        BigDecimal amount = BigDecimal.ZERO;
        int n = 0;
        for (JsonObject line : allMine(store.list("order", "cart"), me)) {
            JsonObject g = lineGoods(line);
            if (g == null || !str(line, "gslid").equals(str(st, "gslid")) || !line.get("checked").getAsBoolean()) continue;
            amount = amount.add(BigDecimal.valueOf(num(g, "price")).multiply(BigDecimal.valueOf(line.get("num").getAsInt())));
            n += line.get("num").getAsInt();
        }
        double free = num(st, "freeShipping");
        JsonObject data = new JsonObject();
        data.addProperty("amount", amount.setScale(2, BigDecimal.ROUND_HALF_UP));
        data.addProperty("num", n);
        data.addProperty("ruleType", "包邮");
        data.addProperty("ruleContent", "满" + (int) free + "元包邮");
        data.addProperty("matchContent", amount.doubleValue() >= free ? "已满足包邮条件"
                : "再买￥" + BigDecimal.valueOf(free).subtract(amount).setScale(2, BigDecimal.ROUND_HALF_UP) + "即可包邮");
        return Store.ok(data);
    }

    // ---- addresses ----

    private JsonObject addresses(JsonObject me) {
        JsonArray list = new JsonArray();
        for (JsonObject a : allMine(store.list("order", "addresses"), me)) list.add(a);
        JsonObject data = new JsonObject();
        data.add("addressDatas", list);
        return Store.ok(data);
    }

    private Object saveAddress(JsonObject me, Request r, JsonObject a) {
        String linkMan = r.param("LINKMAN");
        String mobile = r.param("MOBILE");
        if (linkMan == null || linkMan.trim().isEmpty()) return CoreRoutes.fail(-1, "请填写收货人");
        if (mobile == null || !mobile.matches("1\\d{10}")) return CoreRoutes.fail(-1, "请填写正确的手机号码");
        JsonObject province = null, city = null, area = null;
        for (JsonElement p : store.list("core", "regions")) {
            if (!str(p.getAsJsonObject(), "provinceCode").equals(r.param("PROVINCE"))) continue;
            province = p.getAsJsonObject();
            for (JsonElement c : province.getAsJsonArray("cities")) {
                if (!str(c.getAsJsonObject(), "cityCode").equals(r.param("CITY"))) continue;
                city = c.getAsJsonObject();
                for (JsonElement d : city.getAsJsonArray("districts")) {
                    if (str(d.getAsJsonObject(), "districtCode").equals(r.param("AREA"))) area = d.getAsJsonObject();
                }
            }
        }
        if (province == null || city == null) return CoreRoutes.fail(-1, "请选择所在地区");
        if (a == null) {
            a = new JsonObject();
            a.addProperty("madsid", nextId(store.list("order", "addresses"), "madsid"));
            a.add("mebid", me.get("mebid"));
            a.addProperty("status", 1);
            store.list("order", "addresses").add(a);
        }
        boolean isDefault = r.intParam("ISDEFAULT", 2) == 1;
        if (isDefault) {
            for (JsonObject other : allMine(store.list("order", "addresses"), me)) other.addProperty("isdefault", 2);
        }
        a.addProperty("linkMan", linkMan);
        a.addProperty("mobile", mobile);
        a.add("province", province.get("provinceName"));
        a.add("provinceId", province.get("provinceCode"));
        a.add("city", city.get("cityName"));
        a.add("cityId", city.get("cityCode"));
        a.addProperty("area", area == null ? "" : str(area, "districtName"));
        a.addProperty("areaId", area == null ? 0 : area.get("districtCode").getAsInt());
        a.addProperty("streetId", r.param("STREET") == null ? "" : r.param("STREET"));
        a.addProperty("street", streetName(r.param("STREET")));
        a.addProperty("address", r.param("ADDRESS") == null ? "" : r.param("ADDRESS"));
        a.addProperty("isdefault", isDefault ? 1 : 2);
        a.addProperty("agentAddress", r.intParam("ISAGENT", 0) == 1 ? 1 : 0);
        return addresses(me);
    }

    private String streetName(String streetId) {
        for (JsonElement e : store.list("order", "streets")) {
            for (JsonElement s : e.getAsJsonObject().getAsJsonArray("streets")) {
                if (str(s.getAsJsonObject(), "streetId").equals(streetId)) return str(s.getAsJsonObject(), "street");
            }
        }
        return "";
    }

    /** The regions of data/core.json as AllCityInfoBean: provinces with their cities and districts. */
    private JsonObject cities() {
        JsonArray provinces = new JsonArray();
        for (JsonElement p : store.list("core", "regions")) {
            JsonObject po = p.getAsJsonObject();
            JsonArray cities = new JsonArray();
            for (JsonElement c : po.getAsJsonArray("cities")) {
                JsonArray districts = new JsonArray();
                for (JsonElement d : c.getAsJsonObject().getAsJsonArray("districts")) {
                    districts.add(region(d.getAsJsonObject().get("districtCode"), d.getAsJsonObject().get("districtName"), null));
                }
                cities.add(region(c.getAsJsonObject().get("cityCode"), c.getAsJsonObject().get("cityName"), districts));
            }
            provinces.add(region(po.get("provinceCode"), po.get("provinceName"), cities));
        }
        JsonObject data = new JsonObject();
        data.add("cityDatas", provinces);
        return data;
    }

    private static JsonObject region(JsonElement id, JsonElement name, JsonArray children) {
        JsonObject o = new JsonObject();
        o.add("id", id);
        o.add("name", name);
        if (children != null) o.add("cityDatas", children);
        return o;
    }

    private Object streets(Request r) {
        JsonObject area = CoreRoutes.find(store.list("order", "streets"), "areaId", r.param("areaId"));
        JsonObject data = new JsonObject();
        data.add("streetDatas", area == null ? new JsonArray() : area.getAsJsonArray("streets"));
        return Store.ok(data);
    }

    // ---- orders ----

    private double total(JsonObject o) {
        double sum = num(o, "freight");
        for (JsonElement g : o.getAsJsonArray("goods")) {
            sum += num(g.getAsJsonObject(), "goodsPrice") * num(g.getAsJsonObject(), "goodsCount");
        }
        return money(sum);
    }

    private double paid(JsonObject o) {
        return money(num(o, "voucher") + num(o, "comsion") + num(o, "ub") + num(o, "money"));
    }

    private double due(JsonObject o) {
        return money(Math.max(total(o) - paid(o), 0));
    }

    private static JsonObject ids(JsonObject o) {
        JsonObject data = new JsonObject();
        data.add("odid", o.get("odid"));
        data.add("odno", o.get("odno"));
        return data;
    }

    private JsonObject address(JsonObject o) {
        JsonObject a = CoreRoutes.find(store.list("order", "addresses"), "madsid", str(o, "madsid"));
        return a == null ? new JsonObject() : a;
    }

    /** An order as OrderList: its store, totals and goods lines (OrderGoodData). */
    private JsonObject listItem(JsonObject o) {
        JsonObject item = ids(o);
        for (String f : new String[]{"status", "judgeStatus", "freight"}) item.add(f, o.get(f));
        JsonObject st = storeOf(str(o, "gslid"));
        item.addProperty("storeName", st == null ? "" : str(st, "supplier"));
        item.addProperty("gsclid", "901".equals(str(o, "gslid")) ? 0 : 1);
        JsonArray goods = new JsonArray();
        int count = 0;
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            JsonObject g = goods(str(line, "godsid"));
            line.addProperty("goodsName", g == null ? "" : str(g, "name"));
            line.addProperty("goodsPic", g == null ? "" : str(g, "coverpic"));
            line.addProperty("originalPrice", num(line, "goodsPrice"));
            line.addProperty("isAllowRefund", o.get("status").getAsInt() >= 2 && o.get("status").getAsInt() <= 5 ? 1 : 0);
            JsonObject a = CoreRoutes.find(store.list("order", "afterSales"), "osaid", str(line, "osaid"));
            if (a != null) line.addProperty("exchangeStatus", GOOD_STATUS[a.get("status").getAsInt()]);
            count += line.get("goodsCount").getAsInt();
            goods.add(line);
        }
        item.addProperty("count", count);
        item.addProperty("total", total(o));
        item.addProperty("payTotal", total(o));
        item.addProperty("alPayTotal", paid(o));
        item.add("orderGoodDatas", goods);
        // A group-buy order: the group of the goods part's member groups with this order.
        JsonObject group = CoreRoutes.find(store.list("goods", "memberGroups"), "odid", str(o, "odid"));
        if (group != null) {
            JsonObject gm = new JsonObject();
            for (String f : new String[]{"imgUrl", "groupId", "godsName", "desc", "groupSize", "joinCount", "groupPrice"}) gm.add(f, group.get(f));
            item.add("groupMemberData", gm);
        }
        return item;
    }

    private Object orderList(JsonObject me, Request r) {
        String judge = r.param("judge");
        String status = r.param("status");
        JsonArray list = new JsonArray();
        List<JsonObject> orders = allMine(store.list("order", "orders"), me);
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i);
            if (status != null && !status.isEmpty() && !status.equals(str(o, "status"))) continue;
            if ("1".equals(judge) && !(o.get("status").getAsInt() == 5 && o.get("judgeStatus").getAsInt() == 0)) continue;
            if ("2".equals(judge) && !hasAfterSale(o)) continue;
            list.add(listItem(o));
        }
        JsonObject data = new JsonObject();
        data.add("orderDatas", CoreRoutes.page(list, r.intParam("pageNumber", 1), r.intParam("pageSize", 10)));
        return Store.ok(data);
    }

    private static boolean hasAfterSale(JsonObject o) {
        for (JsonElement g : o.getAsJsonArray("goods")) {
            if (g.getAsJsonObject().get("osaid").getAsInt() > 0) return true;
        }
        return false;
    }

    /** An order as MyOrderDetail. */
    private JsonObject detail(JsonObject o) {
        JsonObject d = ids(o);
        for (String f : new String[]{"status", "judgeStatus", "freight", "odtime", "payway", "freightInfo", "freightTime",
                "timeIntervalStamp", "voucher", "comsion", "ub"}) {
            if (o.has(f)) d.add(f, o.get(f));
        }
        JsonObject item = listItem(o);
        d.add("myOrderShipData", item);
        d.add("addressData", address(o));
        d.add("goodsCount", item.get("count"));
        d.addProperty("goodsTotal", money(total(o) - num(o, "freight")));
        d.addProperty("saleTotal", money(total(o) - num(o, "freight")));
        d.addProperty("total", total(o));
        d.addProperty("payTotal", total(o));
        d.addProperty("alPayTotal", paid(o));
        d.addProperty("money", num(o, "money"));
        return d;
    }

    /** What is left to pay on the order and the member's balances (ContinuePayData / OrderPayInfoBean.Data). */
    private Object payInfo(JsonObject me, JsonObject o) {
        if (o.get("status").getAsInt() != 1) return CoreRoutes.fail(-1, "订单已支付或已关闭");
        JsonObject acc = account(me);
        JsonObject data = ids(o);
        data.add("onid", o.get("odid"));
        data.addProperty("amount", total(o));
        for (String f : new String[]{"voucher", "comsion", "ub"}) {
            data.addProperty(f, num(acc, f));
            data.addProperty("payed" + Character.toUpperCase(f.charAt(0)) + f.substring(1), num(o, f));
        }
        data.addProperty("payedMoney", num(o, "money"));
        data.addProperty("payedWallet", 0);
        data.addProperty("noPayAmount", due(o));
        return Store.ok(data);
    }

    /** ConfirmOrderData: the chosen goods ("godmoid-num,...", or the checked cart lines) by store, with address, invoice and balances. */
    private Object confirm(Request r) {
        return signedIn(r, me -> {
            List<String> wanted = ids(r.param("godmoids"));
            JsonArray groups = new JsonArray();
            double total = 0;
            for (JsonObject s : stores()) {
                double amount = 0;
                int count = 0;
                for (JsonObject line : allMine(store.list("order", "cart"), me)) {
                    if (!str(line, "gslid").equals(str(s, "gslid"))) continue;
                    int n = 0;
                    for (String w : wanted) {
                        String[] pair = w.split("-");
                        if (pair[0].equals(str(line, "godmoid"))) n = pair.length > 1 ? Integer.parseInt(pair[1]) : line.get("num").getAsInt();
                    }
                    if (wanted.isEmpty() && line.get("checked").getAsBoolean()) n = line.get("num").getAsInt();
                    JsonObject g = lineGoods(line);
                    if (n == 0 || g == null) continue;
                    amount += num(g, "price") * n;
                    count += n;
                }
                if (count == 0) continue;
                JsonObject group = new JsonObject();
                group.add("supplier", s.get("supplier"));
                group.addProperty("count", count);
                group.addProperty("amount", money(amount));
                group.addProperty("totalAmount", money(amount));
                group.addProperty("originalAmount", money(amount));
                group.addProperty("freight", 0);
                groups.add(group);
                total += amount;
            }
            if (groups.size() == 0) return CoreRoutes.fail(-2, "请选择要结算的商品");
            JsonObject a = mine(store.list("order", "addresses"), "madsid", r.param("madsid"), me);
            if (a == null) a = mine(store.list("order", "addresses"), "isdefault", "1", me);
            JsonObject acc = account(me);
            JsonObject data = new JsonObject();
            data.addProperty("instant", r.intParam("instant", 2));
            data.addProperty("totalAmount", money(total));
            data.addProperty("totalOriginalAmount", money(total));
            data.addProperty("totalUnPayAmount", money(total));
            data.addProperty("totalFreight", 0);
            data.addProperty("cash", num(acc, "comsion"));
            data.addProperty("ub", num(acc, "ub"));
            data.addProperty("voucher", num(acc, "voucher"));
            if (a != null) data.add("address", a);
            JsonObject invoice = mine(store.list("order", "invoices"), "mivcid", r.param("mivcid"), me);
            if (invoice != null) data.add("invoice", invoice);
            data.add("supplierGroups", groups);
            return Store.ok(data);
        });
    }

    /** Creates an order of the member's chosen goods ("godmoid-num,...", or the checked cart lines). */
    private Object submit(Request r) {
        return signedIn(r, me -> {
            JsonObject a = mine(store.list("order", "addresses"), "madsid", r.param("madsid"), me);
            if (a == null) return CoreRoutes.fail(-1, "请选择收货地址");
            JsonArray lines = new JsonArray();
            List<JsonObject> used = new ArrayList<>();
            String gslid = "901";
            for (String w : ids(r.param("godmoids"))) {
                String[] pair = w.split("-");
                JsonObject cartLine = mine(store.list("order", "cart"), "godmoid", pair[0], me);
                JsonObject g = cartLine != null ? lineGoods(cartLine) : goodsOfSku(pair[0]);
                if (g == null) return CoreRoutes.fail(-2, "商品不存在");
                int n = pair.length > 1 ? Integer.parseInt(pair[1]) : cartLine != null ? cartLine.get("num").getAsInt() : 1;
                if (n < 1 || n > num(g, "stock")) return CoreRoutes.fail(-3, "库存不足");
                JsonObject l = new JsonObject();
                l.addProperty("odgid", 0);
                l.add("godsid", g.get("godsid"));
                l.addProperty("goodsCount", n);
                // a group order (groupid and gsnum sent) of a group goods pays the group price
                boolean group = r.param("gsnum") != null && !r.param("gsnum").isEmpty() && g.has("group");
                l.addProperty("goodsPrice", group ? num(g.getAsJsonObject("group"), "groupPrice") : num(g, "price"));
                l.addProperty("propertiesStr", cartLine == null ? "" : str(cartLine, "skuName"));
                l.addProperty("osaid", 0);
                lines.add(l);
                if (cartLine != null) used.add(cartLine);
                if (g.has("gslid")) gslid = str(g, "gslid");
                if (cartLine != null) gslid = str(cartLine, "gslid");
            }
            if (lines.size() == 0) return CoreRoutes.fail(-2, "请选择要结算的商品");
            JsonObject o = new JsonObject();
            int odid = nextId(store.list("order", "orders"), "odid");
            for (int i = 0; i < lines.size(); i++) lines.get(i).getAsJsonObject().addProperty("odgid", odid * 10 + i + 1);
            o.addProperty("odid", odid);
            o.addProperty("odno", "OD" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + odid);
            o.add("mebid", me.get("mebid"));
            o.addProperty("status", 1);
            o.addProperty("judgeStatus", 0);
            o.addProperty("gslid", gslid);
            o.add("madsid", a.get("madsid"));
            o.addProperty("odtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            o.addProperty("freight", 0);
            o.addProperty("payway", "");
            o.addProperty("timeIntervalStamp", 1800000);
            o.add("goods", lines);
            store.list("order", "orders").add(o);
            for (JsonObject line : used) store.list("order", "cart").remove(line);
            JsonObject data = ids(o);
            data.addProperty("needPay", true);
            data.addProperty("failType", 0);
            return Store.ok(data);
        });
    }

    // ---- pay password and balance payment ----

    private JsonObject account(JsonObject me) {
        JsonObject acc = CoreRoutes.find(store.list("order", "accounts"), "mebid", str(me, "mebid"));
        if (acc == null) {
            acc = new JsonObject();
            acc.add("mebid", me.get("mebid"));
            store.list("order", "accounts").add(acc);
        }
        return acc;
    }

    private Object verifyPayPwd(Request r) {
        JsonObject answer = (JsonObject) signedIn(r, me -> {
            JsonObject acc = account(me);
            if (!acc.has("payPwd")) return CoreRoutes.fail(-1, "未设置支付密码");
            int fails = (int) num(acc, "payPwdFails");
            if (fails >= MAX_PWD_FAILS) return CoreRoutes.fail(-3, "支付密码错误次数过多");
            if (!str(acc, "payPwd").equals(r.param("payPwd"))) {
                acc.addProperty("payPwdFails", fails + 1);
                JsonObject refused = CoreRoutes.fail(-2, "支付密码错误");
                refused.getAsJsonObject("data").addProperty("surplusFailCount", MAX_PWD_FAILS - fails - 1);
                return refused;
            }
            acc.addProperty("payPwdFails", 0);
            String token = UUID.randomUUID().toString();
            JsonObject issued = new JsonObject();
            issued.add("mebid", me.get("mebid"));
            issued.addProperty("value", token);
            store.list("order", "payTokens").add(issued);
            JsonObject data = new JsonObject();
            data.addProperty("payPwdVerifyType", r.intParam("payPwdVerifyType", 0));
            data.addProperty("payPwdVerifyValue", token);
            return Store.ok(data);
        });
        // the withdrawal and red-packet screens read the outcome from the errcode in data
        answer.getAsJsonObject("data").add("errcode", answer.get("errcode"));
        return answer;
    }

    /** True (and used up) when payPwdVerifyValue is one a right verifyPayPwd issued to the member. */
    private boolean useVerified(JsonObject me, Request r) {
        JsonObject issued = mine(store.list("order", "payTokens"), "value", r.param("payPwdVerifyValue"), me);
        if (issued == null) return false;
        store.list("order", "payTokens").remove(issued);
        return true;
    }

    private Object platformPay(Request r) {
        return signedIn(r, me -> {
            JsonObject o = mine(store.list("order", "orders"), "odno", r.param("orderNo"), me);
            if (o == null || o.get("status").getAsInt() != 1) return CoreRoutes.fail(-1, "订单不能支付");
            double[] use = {number(r.param("voucher")), number(r.param("comson")), number(r.param("ub"))};
            String[] fields = {"voucher", "comsion", "ub"};
            JsonObject acc = account(me);
            double sum = 0;
            for (int i = 0; i < 3; i++) {
                if (use[i] < 0 || use[i] > num(acc, fields[i]) + 0.001) return CoreRoutes.fail(-4, "余额不足");
                sum += use[i];
            }
            if (sum > due(o) + 0.001) return CoreRoutes.fail(-5, "支付金额超出订单应付金额");
            if (sum > 0 && !useVerified(me, r)) return CoreRoutes.fail(-2, "支付密码未验证");
            for (int i = 0; i < 3; i++) {
                acc.addProperty(fields[i], money(num(acc, fields[i]) - use[i]));
                o.addProperty(fields[i], money(num(o, fields[i]) + use[i]));
            }
            JsonObject data = new JsonObject();
            boolean complete = due(o) <= 0;
            if (complete) {
                o.addProperty("status", 2);
                o.addProperty("payway", "平台余额");
            }
            data.addProperty("payComplate", complete);
            data.addProperty("noPayAmount", due(o));
            data.addProperty("payOndo", "PO" + str(o, "odno"));
            return Store.ok(data);
        });
    }

    private static double number(String text) {
        try {
            return text == null || text.isEmpty() ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ---- invoices ----

    private Object saveInvoice(JsonObject me, Request r, JsonObject invoice) {
        int titleType = r.intParam("titleType", 1);
        String title = r.param("title");
        if (title == null || title.trim().isEmpty()) return CoreRoutes.fail(-1, "请填写发票抬头");
        if (titleType == 2 && (r.param("identityNumber") == null || r.param("identityNumber").isEmpty())) {
            return CoreRoutes.fail(-1, "请填写纳税人识别号");
        }
        if (invoice == null) {
            invoice = new JsonObject();
            invoice.addProperty("mivcid", nextId(store.list("order", "invoices"), "mivcid"));
            invoice.add("mebid", me.get("mebid"));
            store.list("order", "invoices").add(invoice);
        }
        for (String f : Arrays.asList("addr", "bank", "bankAccount", "content", "email", "phone", "remark", "title")) {
            invoice.addProperty(f, r.param(f) == null ? "" : r.param(f));
        }
        invoice.addProperty("taxNumber", r.param("identityNumber") == null ? "" : r.param("identityNumber"));
        invoice.addProperty("titleType", titleType);
        invoice.addProperty("type", r.intParam("type", 1));
        JsonObject data = new JsonObject();
        data.add("mivcid", invoice.get("mivcid"));
        return Store.ok(data);
    }

    /** WeChat pay parameters (WXPayBean) for a prepay of the trade; nothing is paid by them. */
    private static JsonObject wxParams(String trade) {
        JsonObject data = new JsonObject();
        data.addProperty("appId", "wx-stub-app");
        data.addProperty("mch_id", "stub-mch");
        data.addProperty("prepay_id", "prepay-" + trade);
        data.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        data.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        data.addProperty("payPackage", "Sign=WXPay");
        // The sign, appId and mch_id are fixed texts here. WeChat Pay instead answers a prepay
        // with parameters signed over their other fields, and the WeChat client checks that
        // signature before it opens a payment.
        data.addProperty("paySign", "stub-sign");
        return Store.ok(data);
    }

    // ---- pay password set-up, SMS checks, phone binding ----

    /** Sets the pay password; unless first set (firstTime), an SMS or real-name check must stand. */
    private Object setPayPwd(JsonObject me, String pwd, boolean firstTime) {
        JsonObject acc = account(me);
        if (pwd == null || pwd.isEmpty()) return CoreRoutes.fail(-1, "请输入支付密码");
        if (!firstTime && !(acc.has("smsChecked") && acc.get("smsChecked").getAsBoolean())) {
            return CoreRoutes.fail(-2, "请先完成短信或实名验证");
        }
        acc.remove("smsChecked");
        acc.addProperty("payPwd", pwd);
        acc.addProperty("payPwdFails", 0);
        return Store.ok(new JsonObject());
    }

    private Object sendSms(JsonObject me, String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) return CoreRoutes.fail(-1, "请输入正确的手机号码");
        String code = String.format("%06d", new java.util.Random().nextInt(1000000));
        store.smsCodes.put(phone, code);
        JsonObject acc = account(me);
        acc.addProperty("smsPhone", phone);
        acc.addProperty("smsCode", code);
        return Store.ok(new JsonObject());
    }

    private Object checkSms(JsonObject me, String code) {
        JsonObject acc = account(me);
        if (code == null || !code.equals(str(acc, "smsCode"))) return CoreRoutes.fail(-1, "验证码不正确");
        acc.remove("smsCode");
        acc.addProperty("smsChecked", true);
        return Store.ok(new JsonObject());
    }

    private Object bindPhone(Request r) {
        return signedIn(r, me -> {
            JsonObject acc = account(me);
            String phone = r.param("phonenum");
            if (phone == null || !phone.equals(str(acc, "smsPhone"))) return CoreRoutes.fail(-1, "请先获取验证码");
            JsonObject other = CoreRoutes.find(store.list("core", "members"), "mobile", phone);
            if (other != null && other != me) return CoreRoutes.fail(-2, "该手机号已绑定其他账号");
            Object refused = checkSms(me, r.param("code"));
            if (refused instanceof JsonObject && !"200".equals(str((JsonObject) refused, "errcode"))) return refused;
            acc.remove("smsChecked");
            me.addProperty("mobile", phone);
            return Store.ok(new JsonObject());
        });
    }

    // ---- U币 ----

    private JsonObject recharge(JsonObject me, String urecid) {
        return mine(store.list("order", "recharges"), "urecid", urecid, me);
    }

    private Object recharge(Request r) {
        return signedIn(r, me -> {
            double amount = number(r.param("amount"));
            if (amount <= 0) return CoreRoutes.fail(-1, "请输入充值金额");
            JsonObject rc = new JsonObject();
            rc.addProperty("urecid", nextId(store.list("order", "recharges"), "urecid"));
            rc.add("mebid", me.get("mebid"));
            rc.addProperty("type", r.intParam("type", 1));
            rc.addProperty("amount", amount);
            rc.addProperty("payway", r.intParam("payway", 0));
            rc.addProperty("status", 1);
            store.list("order", "recharges").add(rc);
            JsonObject data = new JsonObject();
            data.add("urecid", rc.get("urecid"));
            return Store.ok(data);
        });
    }

    /** Pays a recharge from the withdrawable balance: comsion goes down, U币 (type 1) or vouchers go up. */
    private Object payRecharge(Request r) {
        return signedIn(r, me -> {
            JsonObject rc = recharge(me, r.param("urecid"));
            if (rc == null || rc.get("status").getAsInt() != 1) return CoreRoutes.fail(-1, "充值单不存在");
            JsonObject acc = account(me);
            double amount = num(rc, "amount");
            if (amount > num(acc, "comsion")) return CoreRoutes.fail(-4, "可提现余额不足");
            if (!useVerified(me, r)) return CoreRoutes.fail(-2, "支付密码未验证");
            String to = rc.get("type").getAsInt() == 1 ? "ub" : "voucher";
            acc.addProperty("comsion", money(num(acc, "comsion") - amount));
            acc.addProperty(to, money(num(acc, to) + amount));
            rc.addProperty("status", 2);
            JsonObject data = new JsonObject();
            data.addProperty("payComplate", true);
            return Store.ok(data);
        });
    }

    private Object transfer(Request r) {
        return signedIn(r, me -> {
            double ub = number(r.param("UB"));
            JsonObject to = CoreRoutes.find(store.list("core", "members"), "mebid", r.param("toMebid"));
            if (to == null || to == me) return CoreRoutes.fail(-1, "转账对象不存在");
            JsonObject acc = account(me);
            if (ub <= 0 || ub > num(acc, "ub")) return CoreRoutes.fail(-4, "U币余额不足");
            if (!useVerified(me, r)) return CoreRoutes.fail(-2, "支付密码未验证");
            JsonObject toAcc = account(to);
            acc.addProperty("ub", money(num(acc, "ub") - ub));
            toAcc.addProperty("ub", money(num(toAcc, "ub") + ub));
            return Store.ok(new JsonObject());
        });
    }

    // ---- after-sale ----

    private static final String[] AFTER_TYPES = {"", "退货退款", "仅退款", "换货"};
    private static final String[] REASONS = {"", "商品质量有问题", "商品与描述不符", "商品未收到", "商品有破损", "包装不完整", "其他原因"};
    /** The goods' after-sale code (exchangeStatus, goodStatus) by its status: cancelled, applied, agreed, sent back, exchange sent, done. */
    private static final int[] GOOD_STATUS = {13, 6, 7, 7, 11, 9};

    private interface LineHandler {
        Object handle(JsonObject me, JsonObject order, JsonObject line);
    }

    private interface AfterSaleHandler {
        Object handle(JsonObject me, JsonObject afterSale);
    }

    private static JsonObject line(JsonObject o, String odgid) {
        return o == null ? null : CoreRoutes.find(o.getAsJsonArray("goods"), "odgid", odgid);
    }

    /** The member's order line named by odgid, of an order paid and not closed. */
    private Object withLine(Request r, LineHandler h) {
        return signedIn(r, me -> {
            for (JsonObject o : allMine(store.list("order", "orders"), me)) {
                JsonObject line = line(o, r.param("odgid"));
                if (line == null) continue;
                int status = o.get("status").getAsInt();
                if (status < 2 || status > 5) return CoreRoutes.fail(-1, "当前订单状态不能进行售后操作");
                return h.handle(me, o, line);
            }
            return CoreRoutes.fail(-1, "订单商品不存在");
        });
    }

    /** The member's after-sale record named by osaid (or by odgid, its latest). */
    private Object withAfterSale(Request r, AfterSaleHandler h) {
        return signedIn(r, me -> {
            JsonObject found = null;
            for (JsonObject a : allMine(store.list("order", "afterSales"), me)) {
                if (str(a, "osaid").equals(r.param("osaid")) || (r.param("osaid") == null || "0".equals(r.param("osaid")))
                        && str(a, "odgid").equals(r.param("odgid"))) found = a;
            }
            return found == null ? CoreRoutes.fail(-1, "售后申请不存在") : h.handle(me, found);
        });
    }

    private JsonObject afterCheck(JsonObject o, JsonObject line, int n) {
        JsonObject data = new JsonObject();
        data.add("odid", o.get("odid"));
        data.addProperty("afterType", 1);
        data.add("goodsCount", line.get("goodsCount"));
        data.addProperty("returnMoney", money(num(line, "goodsPrice") * n));
        return Store.ok(data);
    }

    private Object saveAfter(JsonObject me, Request r, JsonObject o, JsonObject line, JsonObject a) {
        int type = r.intParam("afterType", 0);
        int reason = r.intParam("reason", 0);
        int n = r.intParam("returnNum", 0);
        double refund = money(num(line, "goodsPrice") * n);
        if (type < 1 || type >= AFTER_TYPES.length) return CoreRoutes.fail(-2, "请选择售后类型");
        if (reason < 1 || reason >= REASONS.length) return CoreRoutes.fail(-2, "请选择售后原因");
        if (n < 1 || n > line.get("goodsCount").getAsInt()) return CoreRoutes.fail(-2, "退换数量超出可申请数量");
        if (a == null) {
            if (line.get("osaid").getAsInt() > 0) return CoreRoutes.fail(-3, "该商品已有售后申请");
            a = new JsonObject();
            a.addProperty("osaid", nextId(store.list("order", "afterSales"), "osaid"));
            a.add("odid", o.get("odid"));
            a.add("odgid", line.get("odgid"));
            a.add("mebid", me.get("mebid"));
            a.addProperty("status", 1);
            a.addProperty("createTime", now());
            store.list("order", "afterSales").add(a);
            line.add("osaid", a.get("osaid"));
        }
        a.addProperty("afterType", type);
        a.addProperty("reason", reason);
        a.addProperty("returnNum", n);
        a.addProperty("returnMoney", refund);
        a.addProperty("remarks", r.param("remarks") == null ? "" : r.param("remarks"));
        a.addProperty("afterPics", r.param("afterPics") == null ? "" : r.param("afterPics"));
        JsonObject data = new JsonObject();
        data.addProperty("failType", 0);
        data.add("osaid", a.get("osaid"));
        return Store.ok(data);
    }

    private static JsonObject step(String status, JsonElement time) {
        JsonObject s = new JsonObject();
        s.addProperty("saleAfterStatus", status);
        s.add("time", time);
        return s;
    }

    /** SaleAfterDetailData: the steps reached so far (status 0 cancelled, 1 applied, 2 agreed, 3 sent back, 4 exchange sent, 5 done). */
    private JsonObject afterDetail(JsonObject a) {
        JsonObject o = CoreRoutes.find(store.list("order", "orders"), "odid", str(a, "odid"));
        int status = a.get("status").getAsInt();
        JsonObject data = new JsonObject();
        data.add("odgid", a.get("odgid"));
        data.add("osaid", a.get("osaid"));
        data.addProperty("orderStatus", o == null ? 0 : o.get("status").getAsInt());
        JsonObject apply = step(status == 0 ? "已取消" : "已申请", a.get("createTime"));
        apply.addProperty("reason", REASONS[a.get("reason").getAsInt()]);
        apply.addProperty("num", a.get("returnNum").getAsInt());
        apply.addProperty("money", num(a, "returnMoney"));
        apply.add("saleAfterType", a.get("afterType"));
        apply.addProperty("saleAfterTypeName", AFTER_TYPES[a.get("afterType").getAsInt()]);
        apply.add("remarks", a.get("remarks"));
        // the codes the detail screen switches its buttons on: cancelled, applied, agreed or sent back, exchange sent, done
        apply.addProperty("goodStatus", GOOD_STATUS[status]);
        data.add("exchangeApplyData", apply);
        if (status >= 2) {
            JsonObject agree = step("已同意", a.has("agreeTime") ? a.get("agreeTime") : a.get("createTime"));
            JsonObject to = store.part("order").getAsJsonObject("returnAddress");
            for (String f : new String[]{"name", "mobile", "address"}) agree.add(f, to.get(f));
            data.add("agreeApplyData", agree);
        }
        if (status >= 3) {
            JsonObject sent = step("已寄回", a.get("sendTime"));
            for (String f : new String[]{"freightCompany", "freightCompanyStr", "freightNo"}) sent.add(f, a.get(f));
            data.add("aleardyReturnData", sent);
        }
        if (status >= 4) data.add("aleardySendData", step("已发货", a.get("sendTime")));
        if (status >= 5) data.add("exchangeFinishData", step("已完成", a.get("finishTime")));
        return data;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
