/*
 * Part of the server stand-in (see StubServer): the wealth part's paths, seeded from data/wealth.json.
 * Member accounts and balances (BillApi.getMemberAccountData), bills by account (source), month and business
 * type, the monthly report, partners and their figures, red packets (BonusApi), withdrawals, tax, bank cards and
 * the payee qualification (CashApi), and friend applications (FriendApi.sendFriendApply).
 *
 * Bills: each has mebid, source (1 member rebate, 4 voucher, 5 commission, 6 U-coin, 7 agent, 8 pending income,
 * 12 purchase balance), type (1 income, 2 expense), businessType, amount and billtime; "pending" bills are the
 * income not yet converted. Partners: core members and data "partners", linked by reMebid; a partner of depth n
 * is n steps below. Writes (withdrawals, cancelling, red packets, cards) change the store and add bills, so later
 * reads see them. The clock is data "now", so answers do not change with the day the tests run.
 */
package com.telvavan.ugou.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

public final class WealthRoutes implements Routes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] DEPTH_NAMES = {"全部", "一级伙伴", "二级伙伴", "三级伙伴"};
    private static final String[] STAR_NAMES = {"全部", "一星会员", "二星会员", "三星会员"};

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        CoreRoutes.images(server, data());
        server.on("img/cash/receipt.png", r -> CoreRoutes.PNG);
        // accounts and bills
        on(server, "i/member_bill/getMemberAccountData", this::accountData);
        on(server, "i/member_bill/billDetails", r -> bills(r, b -> !pending(b), null));
        on(server, "i/member_bill/getBillTotalDetailsEx_2", r -> bills(r, b -> !pending(b) && ofSource(b, r), typeOf(r)));
        on(server, "i/member_bill/billTotalDetails", r -> bills(r, WealthRoutes::pending, typeOf(r)));
        on(server, "i/member_bill/getConversionIncome", r -> bills(r, WealthRoutes::pending, typeOf(r)));
        on(server, "i/member_bill/getBillTotalDetails", r -> bills(r, b -> !pending(b), typeOf(r)));
        on(server, "i/member_bill/agentBillDetails", r -> bills(r, b -> source(b) == 7, null));
        on(server, "i/member_bill/memberRebateBill", r -> bills(r, b -> source(b) == 1, null));
        on(server, "i/member_bill/billAmountDetails", r -> bills(r, b -> !pending(b) && ofSource(b, r), null));
        on(server, "i/member_bill/getMemberMonthBillReportData_2", this::monthReport);
        on(server, "i/member_bill/getMemberMonthBillReportDetailsData", this::monthReportDetails);
        on(server, "i/member_bill/getMemberBillBusinessType", this::businessTypes);
        on(server, "i/member_bill/shareTotal", this::shareTotal);
        // partners
        on(server, "i/rebate/getFriendList", r -> friendList(r, "mebid"));
        on(server, "i/rebate/getFriendListEx", r -> friendList(r, "mebid"));
        on(server, "i/rebate/getSubFriendListEx", r -> friendList(r, "submebid"));
        on(server, "i/rebate/getFriendByLevelCount", r -> levelCount(r, null));
        on(server, "i/rebate/getSubFriendByLevelCount", r -> levelCount(r, r.param("submebid")));
        on(server, "i/member_bill/partnerWeeklyIncome", r -> partnerFigures(r, "weeklyIncome", "weeklyList"));
        on(server, "i/member_bill/partnerWeeklyConsume", r -> partnerFigures(r, "weeklyConsume", "weeklyList"));
        on(server, "i/member_bill/partnerMonthlyIncome", r -> partnerFigures(r, "monthlyIncome", "monthlyList"));
        on(server, "i/member_bill/partnerMonthlyConsume", r -> partnerFigures(r, "monthlyConsume", "monthlyList"));
        on(server, "i/member_bill/partnerBillCount", this::partnerBillCount);
        // red packets
        on(server, "i/bonus/bonusCount", this::bonusCount);
        on(server, "i/bonus/bonusSendSave", this::sendBonus);
        on(server, "i/bonus/sendedBonusList", r -> bonusList(r, true));
        on(server, "i/bonus/receivedBonusList", r -> bonusList(r, false));
        on(server, "i/bonus/bonusDetails", this::bonusDetails);
        on(server, "i/bonus/bonusReceiveClick", r -> receiveBonus(r, false));
        on(server, "i/bonus/bonusReceiveSave", r -> receiveBonus(r, true));
        // withdrawals, bank cards, qualification
        on(server, "i/index/loadCashType", r -> withdrawType(data().get("cashFlag").getAsBoolean(), ""));
        on(server, "i/cash/checkCashStatus", this::cashStatus);
        on(server, "i/cash/calculationOfTax", this::tax);
        on(server, "i/cash/saveCashByMember", r -> saveCash(r, 1));
        on(server, "i/cash/saveCashByCompany", r -> saveCash(r, 2));
        on(server, "i/cash/getCashRecord", this::cashRecords);
        on(server, "i/cash/getCashRecordDetails", this::cashRecordDetails);
        on(server, "i/cash/cancelCashApply", this::cancelCash);
        on(server, "i/cash/loadBankInfo", r -> {
            JsonObject d = new JsonObject();
            d.add("datas", data().get("banks"));
            return Store.ok(d);
        });
        on(server, "i/cash/loadMemberBankInfo", this::memberCards);
        on(server, "i/cash/getBankInfoById", this::cardById);
        on(server, "i/cash/saveMemberBank", this::saveCard);
        on(server, "i/cash/delMemberBank", this::deleteCard);
        on(server, "i/cash/getCashCompanyBankInfo", this::companyBank);
        on(server, "i/cash/uploadCashImg", this::uploadImage);
        on(server, "i/friend/sendFriendApply", this::friendApply);
    }

    /** Every handler answers only a signed-in member; the member is looked up once here. */
    private interface MemberHandler {
        Object handle(Request r, JsonObject me);
    }

    private void on(StubServer server, String path, MemberHandler handler) {
        CoreRoutes.on(server, path, r -> {
            JsonObject me = CoreRoutes.member(store, r);
            if (me == null) return CoreRoutes.notSignedIn();
            synchronized (store) {
                return handler.handle(r, me);
            }
        });
    }

    private interface Plain {
        Object handle(Request r);
    }

    private void on(StubServer server, String path, Plain handler) {
        on(server, path, (r, me) -> handler.handle(r));
    }

    // ---- data helpers ----

    private JsonObject data() {
        return store.part("wealth");
    }

    private static int id(JsonObject person) {
        return person.get("mebid").getAsInt();
    }

    private JsonObject account(int mebid) {
        JsonObject accounts = data().getAsJsonObject("accounts");
        if (!accounts.has("" + mebid)) {
            JsonObject a = new JsonObject();
            for (String f : new String[]{"wallet", "ub", "voucher", "bonus", "comsion", "agentIncome", "rebateIncome",
                    "reAgentIncome", "totalIncome", "totalAmount", "freezeIncome", "allExpend", "totalAgentIncome",
                    "agentPaymentForGoods", "dayIncomeMax", "monthIncomeCount", "weekIncomeCount", "yesterdayIncomeCount"}) {
                a.addProperty(f, 0.0);
            }
            a.addProperty("score", 0);
            a.addProperty("couponCount", 0);
            accounts.add("" + mebid, a);
        }
        return accounts.getAsJsonObject("" + mebid);
    }

    private static double num(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static void change(JsonObject o, String field, double by) {
        o.addProperty(field, round(num(o, field) + by));
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    /** The stand-in's clock: data "now". */
    private LocalDateTime now() {
        return LocalDateTime.parse(data().get("now").getAsString(), TIME);
    }

    private int nextId(String counter, int from) {
        int next = data().has(counter) ? data().get(counter).getAsInt() : from;
        data().addProperty(counter, next + 1);
        return next;
    }

    /** Core members and the wealth part's partners, by mebid. */
    private Map<Integer, JsonObject> people() {
        Map<Integer, JsonObject> all = new LinkedHashMap<>();
        for (JsonElement e : store.list("core", "members")) all.put(id(e.getAsJsonObject()), e.getAsJsonObject());
        for (JsonElement e : data().getAsJsonArray("partners")) all.put(id(e.getAsJsonObject()), e.getAsJsonObject());
        return all;
    }

    /** The partners below a member by depth (1..3): mebid to depth. */
    private Map<Integer, Integer> partners(int mebid) {
        Map<Integer, JsonObject> people = people();
        Map<Integer, Integer> depth = new LinkedHashMap<>();
        List<Integer> level = new ArrayList<>();
        level.add(mebid);
        for (int d = 1; d <= 3; d++) {
            List<Integer> next = new ArrayList<>();
            for (JsonObject p : people.values()) {
                JsonElement up = p.get("reMebid");
                if (up != null && level.contains(up.getAsInt()) && !depth.containsKey(id(p)) && id(p) != mebid) {
                    depth.put(id(p), d);
                    next.add(id(p));
                }
            }
            level = next;
        }
        return depth;
    }

    private JsonObject stats(int mebid) {
        JsonObject all = data().getAsJsonObject("partnerStats");
        return all.has("" + mebid) ? all.getAsJsonObject("" + mebid) : new JsonObject();
    }

    private static double sum(JsonObject stats, String list) {
        double total = 0;
        if (stats.has(list)) for (JsonElement e : stats.getAsJsonArray(list)) total += num(e.getAsJsonObject(), "amount");
        return round(total);
    }

    private static double last(JsonObject stats, String list) {
        if (!stats.has(list) || stats.getAsJsonArray(list).size() == 0) return 0;
        JsonArray a = stats.getAsJsonArray(list);
        return num(a.get(a.size() - 1).getAsJsonObject(), "amount");
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Integer intOrNull(Request r, String name) {
        String v = r.param(name);
        if (v == null || v.isEmpty()) return null;
        try {
            return Integer.valueOf(v);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double doubleParam(Request r, String name) {
        try {
            return Double.parseDouble(r.param(name));
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    private static JsonObject withdrawType(boolean flag, String errMsg) {
        JsonObject d = new JsonObject();
        d.addProperty("flag", flag);
        d.addProperty("failType", 0);
        d.addProperty("errMsg", errMsg);
        return Store.ok(d);
    }

    // ---- accounts ----

    private Object accountData(Request r, JsonObject me) {
        int mebid = id(me);
        JsonObject a = account(mebid);
        JsonObject acc = new JsonObject();
        acc.addProperty("mebid", mebid);
        for (String f : new String[]{"wallet", "ub", "voucher", "bonus", "comsion", "agentIncome", "rebateIncome",
                "reAgentIncome", "totalIncome", "totalAmount", "freezeIncome", "allExpend", "totalAgentIncome",
                "agentPaymentForGoods"}) {
            acc.addProperty(f, num(a, f));
        }
        acc.addProperty("score", me.has("score") ? me.get("score").getAsInt() : (int) num(a, "score"));
        JsonObject dates = new JsonObject();
        for (String f : new String[]{"monthIncomeCount", "weekIncomeCount", "yesterdayIncomeCount"}) dates.addProperty(f, num(a, f));
        JsonObject relation = new JsonObject();
        int[] byDepth = new int[4];
        int[] agents = new int[4];
        Map<Integer, JsonObject> people = people();
        for (Map.Entry<Integer, Integer> p : partners(mebid).entrySet()) {
            byDepth[p.getValue()]++;
            JsonElement agent = people.get(p.getKey()).get("agentLevel");
            if (agent != null && agent.getAsInt() >= 1 && agent.getAsInt() <= 3) agents[agent.getAsInt()]++;
        }
        relation.addProperty("friendCount1", byDepth[1]);
        relation.addProperty("friendCount2", byDepth[2]);
        relation.addProperty("friendCount3", byDepth[3]);
        relation.addProperty("littleAgent", agents[1]);
        relation.addProperty("middleAgent", agents[2]);
        relation.addProperty("bigAgent", agents[3]);
        relation.addProperty("agentLevel", me.has("agentLevel") ? me.get("agentLevel").getAsInt() : 0);
        JsonObject d = new JsonObject();
        d.add("dateIncomeCount", dates);
        d.addProperty("dayIncomeMax", num(a, "dayIncomeMax"));
        d.add("memberAccountData", acc);
        d.addProperty("couponCount", (int) num(a, "couponCount"));
        d.add("memberRelationCount", relation);
        return Store.ok(d);
    }

    // ---- bills ----

    private static boolean pending(JsonObject bill) {
        return bill.has("pending") && bill.get("pending").getAsBoolean();
    }

    private static int source(JsonObject bill) {
        return bill.get("source").getAsInt();
    }

    /** The request's source, where 0 or none means every account. */
    private static boolean ofSource(JsonObject bill, Request r) {
        Integer s = intOrNull(r, "source");
        return s == null || s == 0 || source(bill) == s;
    }

    private static Integer typeOf(Request r) {
        Integer t = intOrNull(r, "type");
        return t == null || t == 0 ? null : t;
    }

    private static String monthLabel(String billtime) {
        return billtime.substring(0, 4) + "年" + billtime.substring(5, 7) + "月";
    }

    private static boolean inMonth(JsonObject bill, Integer year, Integer month) {
        String t = bill.get("billtime").getAsString();
        return (year == null || year == 0 || Integer.parseInt(t.substring(0, 4)) == year)
                && (month == null || month == 0 || Integer.parseInt(t.substring(5, 7)) == month);
    }

    /** The member's bills that pass the filter and the request's businessType, month and year, newest first. */
    private List<JsonObject> billsOf(int mebid, Predicate<JsonObject> filter, Request r, Integer type) {
        Integer businessType = intOrNull(r, "businessType");
        Integer year = intOrNull(r, "year");
        Integer month = intOrNull(r, "month");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("bills")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("mebid").getAsInt() != mebid || !filter.test(b) || !inMonth(b, year, month)) continue;
            if (type != null && b.get("type").getAsInt() != type) continue;
            if (businessType != null && businessType != 0 && b.get("businessType").getAsInt() != businessType) continue;
            list.add(b);
        }
        list.sort(Comparator.comparing((JsonObject b) -> b.get("billtime").getAsString())
                .thenComparing(b -> b.get("id").getAsInt()).reversed());
        return list;
    }

    /** The balance of the bill's account after it: every earlier bill of the same account, signed. */
    private double endBalance(JsonObject bill) {
        double total = 0;
        String time = bill.get("billtime").getAsString();
        for (JsonElement e : data().getAsJsonArray("bills")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("mebid").getAsInt() != bill.get("mebid").getAsInt() || source(b) != source(bill)) continue;
            int c = b.get("billtime").getAsString().compareTo(time);
            if (c < 0 || c == 0 && b.get("id").getAsInt() <= bill.get("id").getAsInt()) total += signed(b);
        }
        return round(total);
    }

    private static double signed(JsonObject bill) {
        return bill.get("type").getAsInt() == 2 ? -num(bill, "amount") : num(bill, "amount");
    }

    /** BillDetail: one page of the bills grouped by month, with the totals of all of them. */
    private Object bills(Request r, Predicate<JsonObject> filter, Integer type) {
        JsonObject me = CoreRoutes.member(store, r);
        List<JsonObject> all = billsOf(id(me), filter, r, type);
        int pageNumber = Math.max(r.intParam("pageNumber", 1), 1);
        int pageSize = r.intParam("pageSize", 20) > 0 ? r.intParam("pageSize", 20) : 20;
        double income = 0, expense = 0;
        for (JsonObject b : all) {
            if (b.get("type").getAsInt() == 2) expense += num(b, "amount");
            else income += num(b, "amount");
        }
        JsonArray monthes = new JsonArray();
        JsonObject current = null;
        for (int i = (pageNumber - 1) * pageSize; i < Math.min(pageNumber * pageSize, all.size()); i++) {
            JsonObject b = all.get(i);
            String label = monthLabel(b.get("billtime").getAsString());
            if (current == null || !current.get("month").getAsString().equals(label)) {
                current = new JsonObject();
                current.addProperty("month", label);
                current.addProperty("monthTotal", 0.0);
                current.add("list", new JsonArray());
                monthes.add(current);
            }
            JsonObject item = new JsonObject();
            for (String f : new String[]{"amount", "billtime", "descript", "odno", "source", "type", "objid", "objtype"}) {
                item.add(f, b.get(f));
            }
            item.addProperty("totalEndBalance", endBalance(b));
            current.getAsJsonArray("list").add(item);
            change(current, "monthTotal", signed(b));
        }
        JsonObject d = new JsonObject();
        d.addProperty("pageNumber", pageNumber);
        d.addProperty("pageSize", pageSize);
        d.addProperty("totalRow", all.size());
        d.addProperty("totalPage", Math.max((all.size() + pageSize - 1) / pageSize, 1));
        d.addProperty("totalIncome", round(income));
        d.addProperty("totalCosume", round(expense));
        d.addProperty("totalAmount", round(income - expense));
        d.add("monthes", monthes);
        d.add("report", report(all, 1)); // the income page's pie and its legend of types 1 to 5
        JsonElement agent = me.get("agentLevel");
        d.addProperty("isAgent", agent != null && agent.getAsInt() > 0);
        d.addProperty("updateLevel", false);
        d.addProperty("levelName", text(me, "levelStr"));
        return Store.ok(d);
    }

    private String businessTypeName(int value) {
        for (String side : new String[]{"in", "out"}) {
            for (JsonElement e : data().getAsJsonObject("businessTypes").getAsJsonArray(side)) {
                if (e.getAsJsonObject().get("value").getAsInt() == value) return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "其他";
    }

    /** The month's income and expense by business type, largest first, with the report colours. */
    private Object monthReport(Request r, JsonObject me) {
        JsonObject d = new JsonObject();
        for (int type = 1; type <= 2; type++) {
            List<JsonObject> bills = billsOf(id(me), x -> !pending(x), r, type);
            JsonArray report = report(bills, 0);
            d.add(type == 1 ? "inReport" : "outReport", report);
            if (type == 1) d.add("inList", report);
            double total = 0;
            for (JsonObject b : bills) total += num(b, "amount");
            d.addProperty(type == 1 ? "inTotal" : "outTotal", round(total));
        }
        return Store.ok(d);
    }

    /** The bills' sums by business type, largest first, numbered from first, in the report colours. */
    private JsonArray report(List<JsonObject> bills, int first) {
        JsonArray colors = data().getAsJsonArray("reportColors");
        Map<Integer, Double> byType = new LinkedHashMap<>();
        for (JsonObject b : bills) byType.merge(b.get("businessType").getAsInt(), num(b, "amount"), Double::sum);
        List<Map.Entry<Integer, Double>> entries = new ArrayList<>(byType.entrySet());
        entries.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
        JsonArray report = new JsonArray();
        for (int i = 0; i < entries.size(); i++) {
            JsonObject item = new JsonObject();
            item.addProperty("typeValue", entries.get(i).getKey());
            item.addProperty("index", i + first);
            item.addProperty("name", businessTypeName(entries.get(i).getKey()));
            item.addProperty("amount", round(entries.get(i).getValue()));
            item.add("color", colors.get(i % colors.size()));
            report.add(item);
        }
        return report;
    }

    private Object monthReportDetails(Request r, JsonObject me) {
        int typeValue = r.intParam("typeValue", 0);
        List<JsonObject> all = billsOf(id(me), b -> !pending(b) && b.get("businessType").getAsInt() == typeValue, r, null);
        JsonObject page = CoreRoutes.page(new JsonArray(), r.intParam("pageNumber", 1), r.intParam("pageSize", 20));
        int number = page.get("pageNumber").getAsInt(), size = page.get("pageSize").getAsInt();
        JsonArray list = new JsonArray();
        for (int i = (number - 1) * size; i < Math.min(number * size, all.size()); i++) {
            JsonObject b = all.get(i);
            JsonObject item = new JsonObject();
            for (String f : new String[]{"amount", "descript", "billtime", "objid", "objtype", "source", "type"}) item.add(f, b.get(f));
            item.addProperty("totalIncome", b.get("type").getAsInt() == 1 ? num(b, "amount") : 0);
            item.addProperty("endBalance", endBalance(b));
            list.add(item);
        }
        JsonObject d = new JsonObject();
        d.addProperty("pageNumber", number);
        d.addProperty("pageSize", size);
        d.addProperty("totalRow", all.size());
        d.addProperty("totalPage", Math.max((all.size() + size - 1) / size, 1));
        d.add("memberBillCountDetailsDatas", list);
        return Store.ok(d);
    }

    /** The business types an account's bills can have; source 0 or an unknown one gives all of them. */
    private Object businessTypes(Request r) {
        JsonObject s = data().getAsJsonObject("sources").getAsJsonObject(r.param("source") == null ? "" : r.param("source"));
        JsonObject d = new JsonObject();
        for (String side : new String[]{"in", "out"}) {
            JsonArray types = new JsonArray();
            for (JsonElement e : data().getAsJsonObject("businessTypes").getAsJsonArray(side)) {
                if (s == null || s.getAsJsonArray(side).contains(e.getAsJsonObject().get("value"))) types.add(e);
            }
            d.add(side + "Type", types);
        }
        return Store.ok(d);
    }

    private Object shareTotal(Request r, JsonObject me) {
        int mebid = r.intParam("mebid", id(me));
        JsonObject person = people().get(mebid);
        if (person == null) return CoreRoutes.fail(-1, "会员不存在");
        JsonObject a = account(mebid);
        JsonObject d = new JsonObject();
        d.addProperty("nickName", text(person, "nickName"));
        d.addProperty("head", text(person, "iconUrl"));
        d.addProperty("total", num(a, "totalIncome"));
        d.addProperty("totalAmount", num(a, "totalAmount"));
        d.addProperty("mouthTotal", num(a, "monthIncomeCount"));
        d.addProperty("weekTotal", num(a, "weekIncomeCount"));
        d.addProperty("friendCount", partners(mebid).size());
        d.addProperty("levelDiscountEnable", person.has("level") && person.get("level").getAsInt() > 1);
        d.addProperty("levelSaveAmount", num(stats(mebid), "levelSaveAmount"));
        return Store.ok(d);
    }

    // ---- partners ----

    private JsonObject partnerRow(JsonObject p, int depth) {
        int mebid = id(p);
        JsonObject s = stats(mebid);
        JsonObject row = new JsonObject();
        row.addProperty("mebid", mebid);
        row.addProperty("userName", text(p, "nickName"));
        row.addProperty("userPic", text(p, "iconUrl"));
        row.addProperty("phoneNum", text(p, "mobile"));
        row.addProperty("memberLevel", p.has("level") ? p.get("level").getAsInt() : 0);
        row.addProperty("memberLevelName", text(p, "levelStr"));
        row.addProperty("hourRank", p.has("honourRankLevel") ? p.get("honourRankLevel").getAsInt() : 0);
        row.addProperty("hourRankName", text(p, "honourRankLevelString"));
        row.addProperty("weekIncome", last(s, "weeklyIncome"));
        row.addProperty("monthIncome", last(s, "monthlyIncome"));
        row.addProperty("totalIncome", sum(s, "monthlyIncome"));
        row.addProperty("consume", sum(s, "monthlyConsume"));
        row.addProperty("rebateIncome", round(sum(s, "monthlyConsume") * 0.05));
        row.addProperty("uBean", num(s, "uBean"));
        row.addProperty("depth", depth);
        return row;
    }

    /**
     * FriendListData: the partners of the member (or of the partner "submebid") at every depth, filtered by member
     * level (stars; -1 all) and keyword, sorted by sortField (level/levelStar, consume, income) in sortChar order.
     */
    private Object friendList(Request r, String whose) {
        JsonObject me = CoreRoutes.member(store, r);
        int owner = id(me);
        if ("submebid".equals(whose)) {
            Integer sub = intOrNull(r, "submebid");
            if (sub == null || !partners(owner).containsKey(sub)) return CoreRoutes.fail(-1, "该会员不是您的伙伴");
            owner = sub;
        }
        int level = r.intParam("level", -1);
        String keyword = r.param("keyword");
        Map<Integer, JsonObject> people = people();
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Integer, Integer> p : partners(owner).entrySet()) {
            JsonObject person = people.get(p.getKey());
            if (level > 0 && (!person.has("level") || person.get("level").getAsInt() != level)) continue;
            if (keyword != null && !keyword.isEmpty() && !text(person, "nickName").contains(keyword)
                    && !text(person, "mobile").contains(keyword)) continue;
            rows.add(partnerRow(person, p.getValue()));
        }
        String field = r.param("sortField") == null ? "level" : r.param("sortField");
        String sortBy = "consume".equals(field) ? "consume" : "income".equals(field) ? "totalIncome" : "memberLevel";
        Comparator<JsonObject> order = Comparator.comparingDouble(o -> num(o, sortBy));
        rows.sort("desc".equalsIgnoreCase(r.param("sortChar")) ? order.reversed() : order);
        JsonArray all = new JsonArray();
        for (JsonObject row : rows) all.add(row);
        JsonObject d = new JsonObject();
        d.add("page", CoreRoutes.page(all, r.intParam("pageNumber", 1), r.intParam("pageSize", 20)));
        return Store.ok(d);
    }

    /** MyPartnerFilterBean: how many partners of each member level (stars), "全部" (-1) first. */
    private Object levelCount(Request r, String sub) {
        int owner = id(CoreRoutes.member(store, r));
        if (sub != null) {
            Integer s = intOrNull(r, "submebid");
            if (s == null || !partners(owner).containsKey(s)) return CoreRoutes.fail(-1, "该会员不是您的伙伴");
            owner = s;
        }
        int[] count = new int[4];
        Map<Integer, JsonObject> people = people();
        for (int mebid : partners(owner).keySet()) {
            JsonElement stars = people.get(mebid).get("level");
            if (stars != null && stars.getAsInt() >= 1 && stars.getAsInt() <= 3) count[stars.getAsInt()]++;
            count[0]++;
        }
        JsonArray views = new JsonArray();
        for (int d = 0; d <= 3; d++) {
            JsonObject v = new JsonObject();
            v.addProperty("levelDesc", STAR_NAMES[d]);
            v.addProperty("levelValue", d == 0 ? -1 : d);
            v.addProperty("count", count[d]);
            v.addProperty("isSelected", d == 0);
            views.add(v);
        }
        JsonObject data = new JsonObject();
        data.add("levelViews", views);
        return Store.ok(data);
    }

    /** A partner of the member, or null: the partner pages show only the member's own network. */
    private JsonObject partnerOf(JsonObject me, Request r) {
        Integer mebid = intOrNull(r, "mebid");
        return mebid != null && partners(id(me)).containsKey(mebid) ? people().get(mebid) : null;
    }

    private Object partnerFigures(Request r, String list, String answerName) {
        JsonObject me = CoreRoutes.member(store, r);
        JsonObject p = partnerOf(me, r);
        if (p == null) return CoreRoutes.fail(-1, "该会员不是您的伙伴");
        JsonArray all = new JsonArray();
        JsonObject s = stats(id(p));
        if (s.has(list)) {
            JsonArray a = s.getAsJsonArray(list);
            for (int i = a.size() - 1; i >= 0; i--) all.add(a.get(i));
        }
        JsonObject page = CoreRoutes.page(all, r.intParam("pageNumber", 1), r.intParam("pageSize", 10));
        JsonObject d = new JsonObject();
        for (String f : new String[]{"pageNumber", "pageSize", "totalRow", "totalPage"}) d.add(f, page.get(f));
        d.add(answerName, page.get("list"));
        return Store.ok(d);
    }

    private Object partnerBillCount(Request r, JsonObject me) {
        JsonObject p = partnerOf(me, r);
        if (p == null) return CoreRoutes.fail(-1, "该会员不是您的伙伴");
        JsonObject s = stats(id(p));
        JsonObject d = new JsonObject();
        d.addProperty("level", p.has("level") ? p.get("level").getAsInt() : 0);
        d.addProperty("levelName", text(p, "levelStr"));
        d.addProperty("levelDesc", DEPTH_NAMES[partners(id(me)).get(id(p))]);
        d.addProperty("nickname", text(p, "nickName"));
        d.addProperty("head", text(p, "iconUrl"));
        d.addProperty("honourRankLevel", p.has("honourRankLevel") ? p.get("honourRankLevel").getAsInt() : 0);
        d.addProperty("honourRankLevelString", text(p, "honourRankLevelString"));
        d.addProperty("ubean", num(s, "uBean"));
        d.addProperty("ub", num(s, "ub"));
        d.addProperty("recentlyMonthIncome", last(s, "monthlyIncome"));
        d.addProperty("recentlyMonthConsume", last(s, "monthlyConsume"));
        d.addProperty("recentlyMonthAmount", round(last(s, "monthlyConsume") * 0.05));
        d.addProperty("recentlyWeekAmount", round(last(s, "weeklyConsume") * 0.05));
        d.addProperty("totalIncome", sum(s, "monthlyIncome"));
        d.addProperty("totalConsume", sum(s, "monthlyConsume"));
        return Store.ok(d);
    }

    // ---- red packets ----

    private JsonObject bonus(int bsendid) {
        return CoreRoutes.find(data().getAsJsonArray("bonuses"), "bsendid", "" + bsendid);
    }

    private static JsonObject receiverOf(JsonObject bonus, int mebid) {
        return CoreRoutes.find(bonus.getAsJsonArray("receivers"), "mebid", "" + mebid);
    }

    private boolean overdue(JsonObject bonus) {
        return !LocalDateTime.parse(bonus.get("endtime").getAsString(), TIME).isAfter(now());
    }

    private static boolean finished(JsonObject bonus) {
        return bonus.getAsJsonArray("receivers").size() >= bonus.get("count").getAsInt();
    }

    /** 4 received by the member, 1 all taken, 2 expired, 3 can be opened. */
    private int status(JsonObject bonus, int mebid) {
        if (receiverOf(bonus, mebid) != null) return 4;
        if (finished(bonus)) return 1;
        return overdue(bonus) ? 2 : 3;
    }

    private static boolean addressedTo(JsonObject bonus, int mebid) {
        for (JsonElement e : bonus.getAsJsonArray("to")) if (e.getAsInt() == mebid) return true;
        return false;
    }

    private Object bonusCount(Request r, JsonObject me) {
        int count = 0;
        for (JsonElement e : data().getAsJsonArray("bonuses")) {
            JsonObject b = e.getAsJsonObject();
            if (addressedTo(b, id(me)) && status(b, id(me)) == 3) count++;
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", count);
        return Store.ok(d);
    }

    private JsonObject bonusRow(JsonObject b, int mebid) {
        JsonObject row = new JsonObject();
        for (String f : new String[]{"bsendid", "type", "accounttype", "total", "count", "descript", "createtime", "endtime"}) {
            row.add(f, b.get(f));
        }
        double min = Double.MAX_VALUE, max = 0, taken = 0;
        for (JsonElement e : b.getAsJsonArray("receivers")) {
            double m = num(e.getAsJsonObject(), "money");
            min = Math.min(min, m);
            max = Math.max(max, m);
            taken += m;
        }
        JsonObject sender = people().get(b.get("mebid").getAsInt());
        row.addProperty("mebid", b.get("mebid").getAsInt());
        row.addProperty("senderid", b.get("mebid").getAsInt());
        row.addProperty("nickname", sender == null ? "" : text(sender, "nickName"));
        row.addProperty("title", (sender == null ? "" : text(sender, "nickName")) + "的红包");
        row.addProperty("rcvcount", b.getAsJsonArray("receivers").size());
        row.addProperty("minmoney", min == Double.MAX_VALUE ? 0 : min);
        row.addProperty("maxmoney", max);
        row.addProperty("balance", round(num(b, "total") - taken));
        row.addProperty("overdue", overdue(b));
        row.addProperty("finished", finished(b));
        row.addProperty("status", status(b, mebid));
        JsonObject mine = receiverOf(b, mebid);
        row.addProperty("receiverid", mebid);
        row.addProperty("brcvid", mine == null ? 0 : mine.get("brcvid").getAsInt());
        row.addProperty("money", mine == null ? 0 : num(mine, "money"));
        row.addProperty("rcvtime", mine == null ? "" : text(mine, "rcvtime"));
        return row;
    }

    /** Sent or received red packets of a year (the latest year when none is asked), with the year's total. */
    private Object bonusList(Request r, boolean sent) {
        int mebid = id(CoreRoutes.member(store, r));
        List<JsonObject> mine = new ArrayList<>();
        java.util.TreeSet<Integer> years = new java.util.TreeSet<>();
        for (JsonElement e : data().getAsJsonArray("bonuses")) {
            JsonObject b = e.getAsJsonObject();
            boolean ofMine = sent ? b.get("mebid").getAsInt() == mebid : addressedTo(b, mebid) && b.get("mebid").getAsInt() != mebid;
            if (!ofMine) continue;
            mine.add(b);
            years.add(Integer.parseInt(b.get("createtime").getAsString().substring(0, 4)));
        }
        if (years.isEmpty()) years.add(now().getYear());
        Integer year = intOrNull(r, "year");
        int selected = year == null ? years.last() : year;
        mine.removeIf(b -> !b.get("createtime").getAsString().startsWith(selected + "-"));
        mine.sort(Comparator.comparing((JsonObject b) -> b.get("createtime").getAsString()).reversed());
        JsonArray rows = new JsonArray();
        double total = 0;
        for (JsonObject b : mine) {
            JsonObject row = bonusRow(b, mebid);
            rows.add(row);
            total += sent ? num(b, "total") : num(row, "money");
        }
        JsonObject page = CoreRoutes.page(rows, r.intParam("pageNumber", 1), r.intParam("pageSize", 10));
        JsonObject d = new JsonObject();
        for (String f : new String[]{"pageNumber", "pageSize", "totalRow", "totalPage", "list"}) d.add(f, page.get(f));
        d.addProperty("count", round(total));
        if (!sent) {
            JsonArray y = new JsonArray();
            for (int x : years) y.add(x);
            d.add("years", y);
            d.addProperty("selectYears", selected);
        }
        return Store.ok(d);
    }

    private JsonObject receiverRow(JsonObject receiver, JsonObject bonus) {
        JsonObject p = people().get(receiver.get("mebid").getAsInt());
        JsonObject row = new JsonObject();
        row.add("brcvid", receiver.get("brcvid"));
        row.add("mebid", receiver.get("mebid"));
        row.addProperty("nickname", p == null ? "" : text(p, "nickName"));
        row.addProperty("head", p == null ? "" : text(p, "iconUrl"));
        row.add("money", receiver.get("money"));
        row.add("createtime", receiver.get("rcvtime"));
        row.add("rcvtime", receiver.get("rcvtime"));
        double best = 0;
        for (JsonElement e : bonus.getAsJsonArray("receivers")) best = Math.max(best, num(e.getAsJsonObject(), "money"));
        row.addProperty("best", bonus.get("type").getAsInt() == 1 && finished(bonus) && num(receiver, "money") == best);
        return row;
    }

    /** BonusDetailData: the packet, who has taken it (a page of them) and the member's own share. */
    private Object bonusDetails(Request r, JsonObject me) {
        JsonObject b = bonus(r.intParam("bsendid", 0));
        if (b == null || b.get("mebid").getAsInt() != id(me) && !addressedTo(b, id(me))) return CoreRoutes.fail(-1, "红包不存在");
        JsonObject row = bonusRow(b, id(me));
        JsonObject d = new JsonObject();
        for (String f : new String[]{"bsendid", "mebid", "descript", "status", "type", "createtime", "overdue", "finished",
                "rcvcount", "count", "endtime", "accounttype", "nickname"}) {
            d.add(f, row.get(f));
        }
        JsonObject sender = people().get(b.get("mebid").getAsInt());
        d.addProperty("head", sender == null ? "" : text(sender, "iconUrl"));
        d.addProperty("total", money(num(b, "total")));
        d.addProperty("balance", money(num(row, "balance")));
        d.addProperty("sendFromMe", b.get("mebid").getAsInt() == id(me));
        d.addProperty("elapsed", finished(b) ? "1分钟" : "");
        JsonObject mine = receiverOf(b, id(me));
        if (mine != null) d.add("receiver", receiverRow(mine, b));
        JsonArray all = new JsonArray();
        for (JsonElement e : b.getAsJsonArray("receivers")) all.add(receiverRow(e.getAsJsonObject(), b));
        JsonObject page = CoreRoutes.page(all, r.intParam("pageNumber", 1), r.intParam("pageSize", 10));
        for (String f : new String[]{"pageNumber", "pageSize", "totalRow", "totalPage", "list"}) d.add(f, page.get(f));
        return Store.ok(d);
    }

    /** The packet's state for the member; with open, takes the next share into the member's red packet account. */
    private Object receiveBonus(Request r, boolean open) {
        JsonObject me = CoreRoutes.member(store, r);
        JsonObject b = bonus(r.intParam("bsendid", 0));
        if (b == null || !addressedTo(b, id(me))) return CoreRoutes.fail(-1, "红包不存在");
        int status = status(b, id(me));
        String[] tips = {"", "手慢了,红包派完了", "该红包已超过24小时,已过期", "", "您已领取过该红包"};
        JsonObject sender = people().get(b.get("mebid").getAsInt());
        JsonObject d = new JsonObject();
        d.add("bsendid", b.get("bsendid"));
        d.add("fromMebid", b.get("mebid"));
        d.addProperty("fromHead", sender == null ? "" : text(sender, "iconUrl"));
        d.addProperty("nickName", sender == null ? "" : text(sender, "nickName"));
        d.add("remark", b.get("descript"));
        d.add("bonusSendType", b.get("type"));
        if (open && status == 3) {
            JsonArray receivers = b.getAsJsonArray("receivers");
            double share = b.getAsJsonArray("shares").get(receivers.size()).getAsDouble();
            JsonObject receiver = new JsonObject();
            receiver.addProperty("brcvid", nextId("nextBrcvid", 1001));
            receiver.addProperty("mebid", id(me));
            receiver.addProperty("money", share);
            receiver.addProperty("rcvtime", now().format(TIME));
            receivers.add(receiver);
            change(account(id(me)), "bonus", share);
            d.add("brcvid", receiver.get("brcvid"));
        } else {
            JsonObject mine = receiverOf(b, id(me));
            d.addProperty("brcvid", mine == null ? 0 : mine.get("brcvid").getAsInt());
        }
        d.addProperty("bonusStatus", status);
        d.addProperty("bonusTips", tips[status]);
        d.addProperty("errMsg", status == 3 ? "" : tips[status]);
        return Store.ok(d);
    }

    /** The account a red packet is paid from: 1 red packet account, 3 commission, 4 U-coin. */
    private static String accountField(int bonusSourceType) {
        return bonusSourceType == 1 ? "bonus" : bonusSourceType == 3 ? "comsion" : bonusSourceType == 4 ? "ub" : null;
    }

    /** Shares of a lucky packet (types 1, 6) are random, at least 0.01 each; of a normal one, equal. */
    private static JsonArray shares(double total, int count, int type, int seed) {
        JsonArray shares = new JsonArray();
        long cents = Math.round(total * 100);
        if (type == 1 || type == 6) {
            Random random = new Random(seed);
            long left = cents;
            for (int i = count; i > 1; i--) {
                long most = left - (i - 1);
                long part = Math.max(1, Math.min(most, (long) (random.nextDouble() * 2 * left / i)));
                shares.add(part / 100.0);
                left -= part;
            }
            shares.add(left / 100.0);
        } else {
            for (int i = 0; i < count; i++) shares.add(cents / count / 100.0);
        }
        return shares;
    }

    private Object sendBonus(Request r, JsonObject me) {
        int mebid = id(me);
        int count = r.intParam("bonusCount", 0);
        int type = r.intParam("bonusType", 0);
        int sourceType = r.intParam("bonusSourceType", 0);
        double total = doubleParam(r, "bonusTotal");
        String field = accountField(sourceType);
        if (r.param("payPwdVerifyValue") == null || r.param("payPwdVerifyValue").isEmpty()) {
            return CoreRoutes.fail(-1, "请先验证支付密码");
        }
        if (field == null || type != 1 && type != 5 && type != 6 && type != 7 && type != 8) return CoreRoutes.fail(-2, "红包类型不正确");
        if (count < 1 || Double.isNaN(total) || Math.round(total * 100) < count) return CoreRoutes.fail(-3, "单个红包金额不能少于0.01元");
        if (type >= 6 && sourceType != 4) return CoreRoutes.fail(-4, "该红包只能用U币发送");
        Map<Integer, Integer> partners = partners(mebid);
        JsonArray to = new JsonArray();
        String tfgid = r.param("tfgid");
        if (tfgid != null && !tfgid.isEmpty()) {
            JsonObject group = CoreRoutes.find(store.list("core", "groups"), "tfgid", tfgid);
            if (group == null || !group.has("members")) return CoreRoutes.fail(-5, "群组不存在");
            if (!group.getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive(mebid))) return CoreRoutes.fail(-5, "您不是该群成员");
            for (JsonElement e : group.getAsJsonArray("members")) {
                int m = e.isJsonObject() ? e.getAsJsonObject().get("mebid").getAsInt() : e.getAsInt();
                if (m != mebid) to.add(m);
            }
        } else if (r.intParam("checkAll", 0) == 1 && (r.param("toMebids") == null || r.param("toMebids").isEmpty())) {
            for (Map.Entry<Integer, Integer> p : partners.entrySet()) if (p.getValue() == 1) to.add(p.getKey());
        } else if (r.param("toMebids") != null) {
            for (String s : r.param("toMebids").split(",")) {
                if (s.trim().isEmpty()) continue;
                int m;
                try {
                    m = Integer.parseInt(s.trim());
                } catch (NumberFormatException e) {
                    return CoreRoutes.fail(-5, "红包接收人不正确");
                }
                if (!partners.containsKey(m)) return CoreRoutes.fail(-5, "只能给自己的伙伴发红包");
                if ((type == 1 || type == 5) && sourceType != 4 && partners.get(m) != 1) return CoreRoutes.fail(-6, "非一级伙伴发红包只可用U币");
                to.add(m);
            }
        }
        if (to.size() == 0) return CoreRoutes.fail(-5, "未选择发送的对象");
        JsonObject account = account(mebid);
        if (num(account, field) < total) return CoreRoutes.fail(-7, "账户余额不足");
        change(account, field, -total);
        int bsendid = nextId("nextBsendid", 1001);
        JsonObject b = new JsonObject();
        b.addProperty("bsendid", bsendid);
        b.addProperty("mebid", mebid);
        b.addProperty("type", type);
        b.addProperty("accounttype", sourceType);
        b.addProperty("total", round(total));
        b.addProperty("count", count);
        b.addProperty("descript", r.param("remark") == null || r.param("remark").isEmpty() ? "恭喜发财,大吉大利" : r.param("remark"));
        b.addProperty("createtime", now().format(TIME));
        b.addProperty("endtime", now().plusDays(1).format(TIME));
        b.add("to", to);
        b.add("shares", shares(total, count, type, bsendid));
        b.add("receivers", new JsonArray());
        data().getAsJsonArray("bonuses").add(b);
        if (sourceType != 1) addBill(mebid, sourceType == 3 ? 5 : 6, 2, 13, total, "发红包");
        JsonObject d = new JsonObject();
        d.addProperty("failType", 0);
        d.addProperty("bsendid", bsendid);
        d.addProperty("mebid", mebid);
        d.add("descript", b.get("descript"));
        d.addProperty("errMsg", "红包发送成功");
        return Store.ok(d);
    }

    private void addBill(int mebid, int source, int type, int businessType, double amount, String descript) {
        JsonObject bill = new JsonObject();
        bill.addProperty("id", nextId("nextBillId", 10_000));
        bill.addProperty("mebid", mebid);
        bill.addProperty("source", source);
        bill.addProperty("type", type);
        bill.addProperty("businessType", businessType);
        bill.addProperty("amount", round(amount));
        bill.addProperty("billtime", now().format(TIME));
        bill.addProperty("descript", descript);
        bill.addProperty("odno", "");
        bill.addProperty("objid", 0);
        bill.addProperty("objtype", 0);
        data().getAsJsonArray("bills").add(bill);
    }

    // ---- withdrawals ----

    private int auditStatus(int mebid, int cashType) {
        JsonObject all = data().getAsJsonObject("cashStatus");
        JsonObject mine = all.has("" + mebid) ? all.getAsJsonObject("" + mebid) : null;
        return mine == null || !mine.has("" + cashType) ? 0 : mine.get("" + cashType).getAsInt();
    }

    /** The payee qualification: of the cashType asked, or of both (1 personal, 2 enterprise). */
    private Object cashStatus(Request r, JsonObject me) {
        Integer asked = intOrNull(r, "cashType");
        JsonArray list = new JsonArray();
        for (int type = 1; type <= 2; type++) {
            if (asked != null && asked != type) continue;
            list.add(statusItem(me, type));
        }
        JsonObject d = new JsonObject();
        d.add("cashStatusDatas", list);
        return Store.ok(d);
    }

    private JsonObject statusItem(JsonObject me, int type) {
        int status = auditStatus(id(me), type);
        JsonObject item = new JsonObject();
        item.addProperty("cashType", type);
        item.addProperty("cash_audit_status", status);
        item.add("cash_audit_status_name", data().getAsJsonObject("cashStatusNames").get("" + status));
        item.addProperty("real_name", text(me, "nickName"));
        return item;
    }

    /** Tax of a personal withdrawal, as labour income: none up to 800, 20% above 800 up to 4000, then 20% of 80%. */
    private static double taxOf(double money) {
        return round(money <= 800 ? 0 : money <= 4000 ? (money - 800) * 0.2 : money * 0.8 * 0.2);
    }

    private Object tax(Request r) {
        double money = doubleParam(r, "cashMoney");
        if (Double.isNaN(money) || money <= 0) return CoreRoutes.fail(-1, "请输入提现金额");
        double tax = taxOf(money);
        JsonObject d = new JsonObject();
        d.addProperty("cash_money", money(money));
        d.addProperty("person_tax", money(tax));
        for (String f : new String[]{"add_tax", "build_tax", "education_tax", "area_education_tax"}) d.addProperty(f, money(0));
        d.addProperty("tax_total", money(tax));
        d.addProperty("after_tax_money", money(money - tax));
        return Store.ok(d);
    }

    /**
     * A withdrawal from the commission account: the payee qualification of its type must be approved, the pay
     * password verified, 100 to 10000 yuan, not more than the balance; a personal one goes to one of the member's
     * cards, an enterprise one carries its invoices (their sum at least the amount). The money is frozen until the
     * application is paid out or cancelled.
     */
    private Object saveCash(Request r, int type) {
        JsonObject me = CoreRoutes.member(store, r);
        int mebid = id(me);
        double money = doubleParam(r, "money");
        if (auditStatus(mebid, type) != 2) return CoreRoutes.fail(-1, type == 1 ? "您还未通过个人收款资格审核" : "您还未通过企业收款资格审核");
        if (r.param("payPwdVerifyValue") == null || r.param("payPwdVerifyValue").isEmpty()) return CoreRoutes.fail(-2, "请先验证支付密码");
        if (Double.isNaN(money) || money < 100 || money > 10000.01) return CoreRoutes.fail(-3, "单次提现,最低金额100元,最高金额10000元.");
        JsonObject account = account(mebid);
        if (money > num(account, "comsion")) return CoreRoutes.fail(-4, "可提现余额不足");
        JsonObject record = new JsonObject();
        if (type == 1) {
            JsonObject card = CoreRoutes.find(data().getAsJsonArray("bankCards"), "mbid", r.param("mbid"));
            if (card == null || card.get("mebid").getAsInt() != mebid) return CoreRoutes.fail(-5, "请选择收款账户");
            record.add("mbid", card.get("mbid"));
            record.addProperty("taxAmount", money(taxOf(money)));
            record.addProperty("afterTaxAmount", money(money - taxOf(money)));
        } else {
            JsonObject company = data().getAsJsonObject("companyBanks").getAsJsonObject("" + mebid);
            if (company == null) return CoreRoutes.fail(-5, "请先设置企业收款账户");
            JsonArray receipts;
            try {
                receipts = new JsonParser().parse(r.param("invoice_json")).getAsJsonArray();
            } catch (RuntimeException e) {
                return CoreRoutes.fail(-6, "请填写发票信息");
            }
            double covered = 0;
            for (JsonElement e : receipts) covered += num(e.getAsJsonObject(), "receiptAmount");
            if (receipts.size() == 0 || covered + 0.001 < money) return CoreRoutes.fail(-6, "发票金额不能小于提现金额");
            record.add("receipts", receipts);
            record.addProperty("sendno", r.param("sendNo") == null ? "" : r.param("sendNo"));
            record.addProperty("sendship", r.intParam("sendShip", 0));
            record.addProperty("taxAmount", money(0));
            record.addProperty("afterTaxAmount", money(money));
        }
        int crcdid = nextId("nextCrcdid", 1001);
        record.addProperty("crcdid", crcdid);
        record.addProperty("mebid", mebid);
        record.addProperty("crodno", "TX" + now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%05d", crcdid));
        record.addProperty("type", type);
        record.addProperty("money", money(money));
        record.addProperty("status", 1);
        record.addProperty("createtime", now().format(TIME));
        record.addProperty("cashtime", "");
        record.addProperty("rejectReason", "");
        record.addProperty("payWay", 1);
        data().getAsJsonArray("cashRecords").add(record);
        change(account, "comsion", -money);
        change(account, "freezeIncome", money);
        addBill(mebid, 5, 2, 12, money, type == 1 ? "个人提现" : "企业提现");
        JsonObject d = new JsonObject();
        d.addProperty("failType", 0);
        d.addProperty("errMsg", "提现申请已提交");
        return Store.ok(d);
    }

    private JsonObject recordRow(JsonObject record) {
        JsonObject row = new JsonObject();
        for (String f : new String[]{"crcdid", "crodno", "type", "money", "taxAmount", "afterTaxAmount", "status", "createtime", "rejectReason"}) {
            row.add(f, record.get(f));
        }
        row.add("statusStr", data().getAsJsonObject("cashRecordStatus").get(record.get("status").getAsString()));
        row.addProperty("ctrid", "");
        return row;
    }

    private Object cashRecords(Request r, JsonObject me) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("cashRecords")) {
            if (e.getAsJsonObject().get("mebid").getAsInt() == id(me)) mine.add(e.getAsJsonObject());
        }
        mine.sort(Comparator.comparing((JsonObject x) -> x.get("createtime").getAsString())
                .thenComparing(x -> x.get("crcdid").getAsInt()).reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject record : mine) rows.add(recordRow(record));
        JsonObject d = new JsonObject();
        d.add("page", CoreRoutes.page(rows, r.intParam("pageNumber", 1), r.intParam("pageSize", 10)));
        return Store.ok(d);
    }

    private JsonObject recordOf(JsonObject me, Request r) {
        JsonObject record = CoreRoutes.find(data().getAsJsonArray("cashRecords"), "crcdid", r.param("crcdid"));
        return record != null && record.get("mebid").getAsInt() == id(me) ? record : null;
    }

    private Object cashRecordDetails(Request r, JsonObject me) {
        JsonObject record = recordOf(me, r);
        if (record == null) return CoreRoutes.fail(-1, "提现记录不存在");
        JsonObject d = recordRow(record);
        d.addProperty("mebid", id(me));
        d.add("cashtime", record.get("cashtime"));
        d.add("payWay", record.get("payWay"));
        if (record.get("type").getAsInt() == 1) {
            JsonObject card = CoreRoutes.find(data().getAsJsonArray("bankCards"), "mbid", text(record, "mbid"));
            JsonObject info = card == null ? new JsonObject() : payee(card);
            double tax = Double.parseDouble(record.get("taxAmount").getAsString());
            JsonObject items = new JsonObject();
            items.addProperty("grsdTaxAmount", money(tax));
            for (String f : new String[]{"zzTaxAmount", "cswhjssTaxAmount", "jyfjTaxAmount", "dfjyfjTaxAmount"}) items.addProperty(f, money(0));
            info.add("taxItem", items);
            d.add("memberInfo", info);
        } else {
            JsonObject company = data().getAsJsonObject("companyBanks").getAsJsonObject("" + id(me));
            JsonObject info = new JsonObject();
            info.add("accountName", company.get("bank_account_name"));
            info.add("accountNumber", company.get("bank_account_number"));
            info.add("bankName", company.get("bank_name"));
            info.add("bankType", company.get("bank_type"));
            info.addProperty("subBankName", "");
            info.add("sendno", record.get("sendno"));
            info.add("sendship", record.get("sendship"));
            info.addProperty("sendshipName", "");
            JsonArray receipts = new JsonArray();
            int order = 0;
            for (JsonElement e : record.getAsJsonArray("receipts")) {
                JsonObject receipt = e.getAsJsonObject().deepCopy();
                receipt.addProperty("criid", record.get("crcdid").getAsInt() * 10 + order);
                receipt.addProperty("order", ++order);
                receipt.add("crcdid", record.get("crcdid"));
                receipt.addProperty("receiptAmount", (int) Math.round(num(receipt, "receiptAmount")));
                receipts.add(receipt);
            }
            info.add("receipts", receipts);
            d.add("companyInfo", info);
        }
        return Store.ok(d);
    }

    /** Only an application still waiting for its audit (status 1) can be cancelled; its money is returned. */
    private Object cancelCash(Request r, JsonObject me) {
        JsonObject record = recordOf(me, r);
        if (record == null) return CoreRoutes.fail(-1, "提现记录不存在");
        if (record.get("status").getAsInt() != 1) return CoreRoutes.fail(-2, "该申请已在处理中,不能取消");
        double money = Double.parseDouble(record.get("money").getAsString());
        record.addProperty("status", 0);
        JsonObject account = account(id(me));
        change(account, "comsion", money);
        change(account, "freezeIncome", -money);
        addBill(id(me), 5, 1, 6, money, "取消提现退回");
        return withdrawType(true, "");
    }

    // ---- bank cards ----

    private JsonObject bank(int code) {
        return CoreRoutes.find(data().getAsJsonArray("banks"), "code", "" + code);
    }

    private static String tail(String number) {
        return number.length() > 4 ? number.substring(number.length() - 4) : number;
    }

    private JsonObject payee(JsonObject card) {
        JsonObject info = new JsonObject();
        JsonObject bank = bank(card.get("bank_type").getAsInt());
        info.add("accountName", card.get("bank_account_name"));
        info.add("accountNumber", card.get("bank_account_number"));
        info.addProperty("bankName", bank == null ? "" : text(bank, "bankname"));
        info.add("bankType", card.get("bank_type"));
        info.add("subBankName", card.get("sub_bank_name"));
        return info;
    }

    private Object memberCards(Request r, JsonObject me) {
        JsonArray cards = new JsonArray();
        for (JsonElement e : data().getAsJsonArray("bankCards")) {
            JsonObject card = e.getAsJsonObject();
            if (card.get("mebid").getAsInt() != id(me)) continue;
            JsonObject bank = bank(card.get("bank_type").getAsInt());
            JsonObject c = new JsonObject();
            c.add("mbid", card.get("mbid"));
            c.add("bank_account_name", card.get("bank_account_name"));
            c.add("bank_account_number", card.get("bank_account_number"));
            c.addProperty("bank_tail_tag", tail(card.get("bank_account_number").getAsString()));
            c.add("bank_type", card.get("bank_type"));
            c.addProperty("bank_name", bank == null ? "" : text(bank, "bankname"));
            c.addProperty("bank_icon", bank == null ? "" : text(bank, "logo"));
            c.addProperty("bank_css", bank == null ? "" : text(bank, "css"));
            cards.add(c);
        }
        JsonObject d = new JsonObject();
        d.add("cashBankDatas", cards);
        return Store.ok(d);
    }

    private JsonObject cardOf(JsonObject me, Request r) {
        JsonObject card = CoreRoutes.find(data().getAsJsonArray("bankCards"), "mbid", r.param("mbid"));
        return card != null && card.get("mebid").getAsInt() == id(me) ? card : null;
    }

    private Object cardById(Request r, JsonObject me) {
        JsonObject card = cardOf(me, r);
        if (card == null) return CoreRoutes.fail(-1, "银行卡不存在");
        JsonObject bank = bank(card.get("bank_type").getAsInt());
        JsonObject regions = data().getAsJsonObject("regions");
        JsonObject info = new JsonObject();
        info.add("mbid", card.get("mbid"));
        info.add("bankInfo", bank);
        info.add("bank_account_name", card.get("bank_account_name"));
        info.add("bank_account_number", card.get("bank_account_number"));
        info.addProperty("bank_tail_tag", tail(card.get("bank_account_number").getAsString()));
        info.addProperty("bank_name", bank == null ? "" : text(bank, "bankname"));
        info.add("sub_bank_name", card.get("sub_bank_name"));
        info.addProperty("province_name", text(regions, card.get("province").getAsString()));
        info.addProperty("city_name", text(regions, card.get("city").getAsString()));
        JsonObject d = new JsonObject();
        d.add("memberBankInfoData", info);
        return Store.ok(d);
    }

    /** Binds a card: a known bank, a number of 12 to 19 digits not bound already, a branch and a region. */
    private Object saveCard(Request r, JsonObject me) {
        String number = r.param("account_number") == null ? "" : r.param("account_number").replace(" ", "");
        Integer bankType = intOrNull(r, "bank_type");
        if (!number.matches("\\d{12,19}")) return CoreRoutes.fail(-1, "银行卡号格式不正确");
        if (bankType == null || bank(bankType) == null) return CoreRoutes.fail(-2, "请选择银行");
        if (r.param("sub_bank_name") == null || r.param("sub_bank_name").trim().isEmpty()) return CoreRoutes.fail(-3, "请选择开户支行");
        if (intOrNull(r, "PROVINCE") == null || intOrNull(r, "CITY") == null) return CoreRoutes.fail(-4, "请选择开户银行所在省市");
        for (JsonElement e : data().getAsJsonArray("bankCards")) {
            if (e.getAsJsonObject().get("bank_account_number").getAsString().equals(number)) return CoreRoutes.fail(-5, "该银行卡已绑定");
        }
        JsonObject card = new JsonObject();
        card.addProperty("mbid", nextId("nextMbid", 1001));
        card.addProperty("mebid", id(me));
        String name = r.param("account_name");
        card.addProperty("bank_account_name", name == null || name.isEmpty() ? text(me, "nickName") : name);
        card.addProperty("bank_account_number", number);
        card.addProperty("bank_type", bankType);
        card.addProperty("sub_bank_name", r.param("sub_bank_name").trim());
        card.addProperty("province", intOrNull(r, "PROVINCE"));
        card.addProperty("city", intOrNull(r, "CITY"));
        data().getAsJsonArray("bankCards").add(card);
        return withdrawType(true, "");
    }

    private Object deleteCard(Request r, JsonObject me) {
        JsonObject card = cardOf(me, r);
        if (card == null) return CoreRoutes.fail(-1, "银行卡不存在");
        data().getAsJsonArray("bankCards").remove(card);
        return withdrawType(true, "");
    }

    private Object companyBank(Request r, JsonObject me) {
        JsonObject company = data().getAsJsonObject("companyBanks").getAsJsonObject("" + id(me));
        if (company == null) return CoreRoutes.fail(-1, "请先设置企业收款账户");
        JsonObject d = new JsonObject();
        for (String f : new String[]{"id", "bank_account_name", "bank_name", "bank_type", "bank_icon"}) d.add(f, company.get(f));
        d.addProperty("bank_tail_tag", tail(company.get("bank_account_number").getAsString()));
        d.add("cashStatusData", statusItem(me, 2));
        return Store.ok(d);
    }

    /** A receipt photo: the stand-in keeps no bytes; each upload gets its own path to the one small image. */
    private Object uploadImage(Request r) {
        int albid = nextId("nextAlbid", 1);
        JsonObject d = new JsonObject();
        d.addProperty("albid", albid);
        d.addProperty("path", "img/cash/receipt.png?n=" + albid);
        d.addProperty("url", "img/cash/receipt.png?n=" + albid);
        return Store.ok(d);
    }

    /** A friend application to a known member other than oneself, not already a friend, once. */
    private Object friendApply(Request r, JsonObject me) {
        Integer friend = intOrNull(r, "friendMebid");
        JsonObject d = new JsonObject();
        if (friend == null || friend == id(me) || !people().containsKey(friend)) return CoreRoutes.fail(-1, "用户不存在");
        if (me.has("friends") && me.getAsJsonArray("friends").contains(new com.google.gson.JsonPrimitive(friend))) {
            return CoreRoutes.fail(-2, "对方已经是您的好友");
        }
        for (JsonElement e : data().getAsJsonArray("friendApplies")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("from").getAsInt() == id(me) && a.get("to").getAsInt() == friend) return CoreRoutes.fail(-3, "已发送过好友申请,请等待对方验证");
        }
        JsonObject apply = new JsonObject();
        apply.addProperty("from", id(me));
        apply.addProperty("to", friend);
        apply.addProperty("desc", r.param("desc") == null ? "" : r.param("desc"));
        apply.addProperty("createtime", now().format(TIME));
        data().getAsJsonArray("friendApplies").add(apply);
        d.addProperty("failType", 0);
        d.addProperty("status", true);
        d.addProperty("errMsg", "好友申请已发送");
        return Store.ok(d);
    }
}
