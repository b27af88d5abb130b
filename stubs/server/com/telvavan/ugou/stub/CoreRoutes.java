/*
 * Part of the server stand-in (see StubServer): the core's paths, seeded from data/core.json. Sign-in and
 * passwords (LoginApi), the member's base info, hot goods, the start advertisement, the UI config, messages,
 * friends, groups, the RongCloud token, the OAuth client paths and address codes. Also the small images that
 * the data names ("img/..."), and the helpers that HomeRoutes shares.
 *
 * The app sends its sign-in token as the parameter "rt" (CommonUtils.getToken()); "token" or a header of either
 * name is taken too. Success is errcode 200; a refusal is errcode 500 with data.failType and data.errMsg, and a
 * request that needs sign-in without a valid token gets errcode 5004, as the app's callers check.
 */
package com.telvavan.ugou.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public final class CoreRoutes implements Routes {
    /** A 1x1 PNG, the bytes of every image the data names. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long RESEND_MS = 60_000;
    private static final int MAX_TRIES = 3;

    private Store store;
    /** When a code was last sent, by kind and phone. */
    private final Map<String, Long> sentAt = new HashMap<>();
    /** Wrong tries of the current code, by phone. */
    private final Map<String, Integer> tries = new HashMap<>();
    /** Phones whose SMS code was checked, with the token issued for the next step (register/reset/bind). */
    private final Map<String, String> verified = new HashMap<>();

    @Override
    public void register(StubServer server) {
        store = server.store();
        images(server, store.part("core"));
        on(server, "i/login/mobileLogin", this::loginByMobile);
        on(server, "i/login/quickLogin", this::loginQuick);
        on(server, "i/login/weixinLogin", this::loginByWeixin);
        on(server, "i/login/getWeixinUserInfo", this::weixinUserInfo);
        on(server, "i/login/sendRegSMSCode", r -> sendCode(r, "reg", Boolean.FALSE));
        on(server, "i/login/sendQuickLoginSMSCode", r -> sendCode(r, "quick", Boolean.TRUE));
        on(server, "i/login/sendResetSMSCode", r -> sendCode(r, "reset", Boolean.TRUE));
        on(server, "i/login/sendWXBindSMSCode", r -> sendCode(r, "wxbind", null));
        on(server, "i/login/checkRegSMSCode", this::checkCode);
        on(server, "i/login/checkResetSMSCode", this::checkCode);
        on(server, "i/login/checkWXBindSMSCode", this::checkCode);
        on(server, "i/login/mobileReg", this::registerByMobile);
        on(server, "i/login/resetPwd", this::resetPassword);
        on(server, "i/login/WeinxinBindMobile", this::bindWeixinMobile);
        on(server, "i/login/memberQuitLogin", this::logout);
        on(server, "i/member/checkOldPassword", this::checkOldPassword);
        on(server, "i/member/modifyPwd", this::modifyPassword);
        on(server, "i/member/checkLoginPassword", this::checkLoginPassword);
        on(server, "i/member/getMyBaseInfo", r -> {
            JsonObject me = member(store, r);
            return me == null ? notSignedIn() : Store.ok(baseInfo(me));
        });
        on(server, "i/goods/getAllGoodsSales", r -> {
            List<JsonObject> hot = new ArrayList<>();
            for (JsonElement g : store.list("goods", "goods")) {
                if (g.getAsJsonObject().get("status").getAsInt() == 1) hot.add(g.getAsJsonObject());
            }
            hot.sort((a, b) -> b.get("sales").getAsInt() - a.get("sales").getAsInt());
            JsonArray list = new JsonArray();
            for (JsonObject g : hot) list.add(g);
            JsonObject data = new JsonObject();
            data.add("goodsDatas", list);
            return Store.ok(data);
        });
        on(server, "i/index/show_advertisement", r -> {
            JsonElement ad = store.part("core").get("advertisement");
            return ad == null ? fail(-1, "暂无广告") : Store.ok(ad);
        });
        on(server, "i/config/getUIConfig", r -> Store.ok(store.part("core").get("uiConfig")));
        on(server, "i/message/getLatestMessage", this::latestMessage);
        on(server, "i/message/getMessages", this::messages);
        on(server, "i/message/updateMsgStatus", this::updateMsgStatus);
        on(server, "i/message/updateMsgTypeStatus", this::updateMsgTypeStatus);
        on(server, "i/friend/loadFriendInfo", this::loadFriendInfo);
        on(server, "i/friend/loadUserInfo", this::loadUserInfo);
        on(server, "i/friend/getGroupInfos", this::groupInfos);
        on(server, "i/rongcloud/getToken", this::rongCloudToken);
        on(server, "oauth2/code/getClientInfo", this::clientInfo);
        on(server, "oauth2/code/authorize", this::authorize);
        on(server, "i/evaluate/uploadEvalateImg", this::uploadEvaluateImage);
    }

    /** A comment photo of the signed-in member: kept by its file name under "uploads", answered with its album id. */
    private Object uploadEvaluateImage(Request r) {
        JsonObject me = member(store, r);
        if (me == null) return notSignedIn();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]+)\"")
                .matcher(new String(r.body, java.nio.charset.StandardCharsets.UTF_8));
        if (!m.find()) return fail(-1, "请选择图片");
        JsonObject core = store.part("core");
        if (!core.has("uploads")) core.add("uploads", new JsonArray());
        JsonObject upload = new JsonObject();
        upload.addProperty("albid", core.getAsJsonArray("uploads").size() + 1);
        upload.addProperty("mebid", me.get("mebid").getAsInt());
        upload.addProperty("name", m.group(1));
        upload.addProperty("path", "img/evaluate/" + m.group(1));
        upload.addProperty("url", "img/evaluate/" + m.group(1));
        core.getAsJsonArray("uploads").add(upload);
        return Store.ok(upload);
    }

    // ---- helpers shared with HomeRoutes ----

    /** Registers a handler whose answer has its "img/..." names made into URLs of this server. */
    static void on(StubServer server, String path, Handler handler) {
        server.on(path, r -> {
            Object answer = handler.handle(r);
            answer = answer instanceof JsonElement ? absolute(r, (JsonElement) answer) : answer;
            // the app's models read apiCacheValue, a key of the answer's content, beside errcode
            if (answer instanceof JsonObject && !((JsonObject) answer).has("apiCacheValue")) {
                ((JsonObject) answer).addProperty("apiCacheValue", Integer.toHexString(answer.toString().hashCode()));
            }
            return answer;
        });
    }

    /** Answers each "img/..." name found in the data with a small image. */
    static void images(StubServer server, JsonElement data) {
        if (data.isJsonObject()) {
            for (Entry<String, JsonElement> e : data.getAsJsonObject().entrySet()) images(server, e.getValue());
        } else if (data.isJsonArray()) {
            for (JsonElement e : data.getAsJsonArray()) images(server, e);
        } else if (isImage(data)) {
            server.on(data.getAsString(), r -> PNG);
        }
    }

    private static boolean isImage(JsonElement e) {
        return e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("img/");
    }

    /** A copy of the answer with "img/x" written as http://host/img/x, the host the request was sent to. */
    static JsonElement absolute(Request r, JsonElement e) {
        String host = r.header("host");
        if (host == null) return e;
        if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) copy.add(x.getKey(), absolute(r, x.getValue()));
            return copy;
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) copy.add(absolute(r, x));
            return copy;
        }
        return isImage(e) ? new JsonPrimitive("http://" + host + "/" + e.getAsString()) : e;
    }

    /** A refusal as the app reads it: errcode 500 with data.failType and data.errMsg. */
    static JsonObject fail(int failType, String errMsg) {
        return answer("500", failType, errMsg);
    }

    static JsonObject notSignedIn() {
        return answer("5004", 0, "用户未登录");
    }

    private static JsonObject answer(String errcode, int failType, String errMsg) {
        JsonObject data = new JsonObject();
        data.addProperty("failType", failType);
        data.addProperty("errMsg", errMsg);
        JsonObject answer = new JsonObject();
        answer.addProperty("errcode", errcode);
        answer.add("data", data);
        return answer;
    }

    /** The member whose token the request carries, or null. */
    static JsonObject member(Store store, Request r) {
        String token = first(r.param("rt"), r.param("token"), r.header("rt"), r.header("token"));
        JsonElement mebid = token == null ? null : store.part("core").getAsJsonObject("sessions").get(token);
        return mebid == null ? null : find(store.list("core", "members"), "mebid", mebid.getAsString());
    }

    private static String first(String... values) {
        for (String v : values) if (v != null && !v.isEmpty()) return v;
        return null;
    }

    /** The first object of the array whose field has the value (compared as text), or null. */
    static JsonObject find(JsonArray array, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : array) {
            JsonElement f = e.getAsJsonObject().get(field);
            if (f != null && !f.isJsonNull() && f.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** One page of a list as the app's page models read it; pageNumber and pageSize unset (0) mean 1 and 10. */
    static JsonObject page(JsonArray all, int pageNumber, int pageSize) {
        int number = Math.max(pageNumber, 1);
        int size = pageSize > 0 ? pageSize : 10;
        int totalPage = Math.max((all.size() + size - 1) / size, 1);
        JsonArray list = new JsonArray();
        for (int i = (number - 1) * size; i < Math.min(number * size, all.size()); i++) list.add(all.get(i));
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("pageNumber", number);
        page.addProperty("pageSize", size);
        page.addProperty("totalRow", all.size());
        page.addProperty("totalPage", totalPage);
        page.addProperty("firstPage", number == 1);
        page.addProperty("lastPage", number >= totalPage);
        return page;
    }

    // ---- sign-in ----

    private JsonObject byMobile(String mobile) {
        return find(store.list("core", "members"), "mobile", mobile);
    }

    /** Starts a session for the member: a new token, kept as Store.token, answered as data.rt. */
    static JsonObject signIn(Store store, JsonObject member) {
        String token = "rt-" + member.get("mebid").getAsString() + "-" + new BigInteger(64, RANDOM).toString(16);
        store.part("core").getAsJsonObject("sessions").addProperty(token, member.get("mebid").getAsInt());
        store.token = token;
        JsonObject data = new JsonObject();
        data.addProperty("rt", token);
        data.addProperty("binded", true);
        data.addProperty("failType", 0);
        data.addProperty("errMsg", "登录成功");
        return Store.ok(data);
    }

    private Object loginByMobile(Request r) {
        JsonObject member = byMobile(r.param("mobile"));
        if (member == null) return fail(-1, "手机号码不存在");
        if (!member.has("password") || !member.get("password").getAsString().equals(r.param("password"))) {
            return fail(-2, "密码不正确");
        }
        return signIn(store, member);
    }

    private Object loginQuick(Request r) {
        JsonObject member = byMobile(r.param("mobile"));
        if (member == null) return fail(-3, "账号不存在");
        JsonObject refused = codeRefusal(r.param("mobile"), r.param("code"));
        return refused != null ? refused : signIn(store, member);
    }

    private JsonObject weixinUser(String code) {
        JsonObject codes = store.part("core").getAsJsonObject("weixinCodes");
        return code == null || codes == null || !codes.has(code) ? null : codes.getAsJsonObject(code);
    }

    /** A WeChat code of a bound member signs in; one not yet bound answers binded false with the WeChat user. */
    private Object loginByWeixin(Request r) {
        JsonObject user = weixinUser(r.param("code"));
        if (user == null) return fail(-1, "code值不正确或已失效");
        JsonObject member = find(store.list("core", "members"), "openid", user.get("openid").getAsString());
        if (member != null) return signIn(store, member);
        JsonObject data = user.deepCopy();
        data.addProperty("binded", false);
        data.addProperty("rt", issue("wx:" + user.get("openid").getAsString()));
        data.addProperty("failType", 0);
        return Store.ok(data);
    }

    private Object weixinUserInfo(Request r) {
        JsonObject user = weixinUser(r.param("code"));
        if (user == null) return fail(-1, "code值不正确或已失效");
        if (find(store.list("core", "members"), "openid", user.get("openid").getAsString()) != null) {
            return fail(-4, "该微信账号已绑定手机号码");
        }
        JsonObject data = user.deepCopy();
        data.addProperty("failType", 0);
        return Store.ok(data);
    }

    /** registered: TRUE = the phone must be a member's, FALSE = must not be, null = either. */
    private Object sendCode(Request r, String kind, Boolean registered) {
        String mobile = r.param("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) return fail(-5, "手机号码格式不正确");
        boolean member = byMobile(mobile) != null;
        if (registered != null && registered && !member) return fail(-2, "手机号码未注册");
        if (registered != null && !registered && member) return fail(-2, "手机号码已注册");
        Long last = sentAt.get(kind + mobile);
        if (last != null && System.currentTimeMillis() - last < RESEND_MS) return fail(-3, "发送频率太快");
        sentAt.put(kind + mobile, System.currentTimeMillis());
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        synchronized (store) {
            store.smsCodes.put(mobile, code);
        }
        tries.remove(mobile);
        JsonObject data = new JsonObject();
        data.addProperty("failType", 0);
        data.addProperty("errMsg", "验证码已发送");
        return Store.ok(data);
    }

    /** Null when the code is the one last sent to the phone (it is then used up), else the refusal. */
    private JsonObject codeRefusal(String mobile, String code) {
        String sent;
        synchronized (store) {
            sent = mobile == null ? null : store.smsCodes.get(mobile);
        }
        if (sent == null) return fail(-2, "请重新获取验证码");
        if (!sent.equals(code)) {
            int n = tries.merge(mobile, 1, Integer::sum);
            if (n < MAX_TRIES) return fail(-1, "验证码错误");
            synchronized (store) {
                store.smsCodes.remove(mobile);
            }
            return fail(-2, "验证码错误次数过多,请重新发送");
        }
        synchronized (store) {
            store.smsCodes.remove(mobile);
        }
        tries.remove(mobile);
        return null;
    }

    /** A checked code answers data.rt, the token that the next step (register, reset, WeChat bind) may send. */
    private Object checkCode(Request r) {
        String mobile = r.param("mobile");
        JsonObject refused = codeRefusal(mobile, r.param("code"));
        if (refused != null) return refused;
        JsonObject data = new JsonObject();
        data.addProperty("rt", issue(mobile));
        data.addProperty("failType", 0);
        data.addProperty("errMsg", "验证成功");
        return Store.ok(data);
    }

    private String issue(String key) {
        String rt = "step-" + new BigInteger(64, RANDOM).toString(16);
        verified.put(key, rt);
        return rt;
    }

    /** The step after a checked code: rt must be the one issued, or absent while the check stands. */
    private boolean checked(String key, String rt) {
        String issued = verified.get(key);
        return issued != null && (rt == null || rt.isEmpty() || issued.equals(rt));
    }

    private Object registerByMobile(Request r) {
        String mobile = r.param("mobile");
        String openid = r.param("openid");
        if (byMobile(mobile) != null) return fail(-2, "手机号码已注册");
        if (r.param("password") == null || !r.param("password").equals(r.param("confirm"))) return fail(-5, "两次输入密码不一致");
        if (openid != null && find(store.list("core", "members"), "openid", openid) != null) return fail(-4, "微信账号已绑定手机号码");
        if (!checked(mobile, r.param("rt"))) return fail(-1, "验证已失效,请重新获取验证码");
        verified.remove(mobile);
        JsonObject member = newMember(mobile, openid, r.param("unionid"));
        member.addProperty("password", r.param("password"));
        return signIn(store, member);
    }

    private JsonObject newMember(String mobile, String openid, String unionid) {
        int mebid = 10001;
        JsonArray members = store.list("core", "members");
        for (JsonElement m : members) mebid = Math.max(mebid, m.getAsJsonObject().get("mebid").getAsInt() + 1);
        JsonObject member = new JsonObject();
        member.addProperty("mebid", mebid);
        member.addProperty("mobile", mobile);
        member.addProperty("nickName", "U购" + mobile.substring(mobile.length() - 4));
        member.addProperty("iconUrl", "");
        member.addProperty("level", 1);
        member.addProperty("levelStr", "一星会员");
        member.addProperty("agentLevel", 0);
        member.addProperty("agentLevelName", "");
        member.addProperty("honourRankLevel", 1);
        member.addProperty("honourRankLevelString", "铜牌会员");
        member.addProperty("score", 0);
        if (openid != null) member.addProperty("openid", openid);
        if (unionid != null) member.addProperty("unionid", unionid);
        member.add("friends", new JsonArray());
        members.add(member);
        return member;
    }

    private Object resetPassword(Request r) {
        String mobile = r.param("mobile");
        JsonObject member = byMobile(mobile);
        if (member == null) return fail(-1, "手机号码未注册");
        if (r.param("password") == null || !r.param("password").equals(r.param("confirm"))) return fail(-1, "两次密码输入不一致");
        if (!checked(mobile, r.param("rt"))) return fail(-2, "验证已失效,请重新获取验证码");
        verified.remove(mobile);
        member.addProperty("password", r.param("password"));
        JsonObject data = new JsonObject();
        data.addProperty("failType", 0);
        data.addProperty("errMsg", "重置密码成功");
        return Store.ok(data);
    }

    /** Binds a WeChat user to the phone (a new member if the phone has none) and signs in. */
    private Object bindWeixinMobile(Request r) {
        String mobile = r.param("mobile");
        String openid = r.param("openid");
        if (openid == null || !verified.containsKey("wx:" + openid)) return fail(-1, "微信授权已失效");
        if (!checked(mobile, null)) return fail(-1, "请先验证手机号码");
        JsonObject member = byMobile(mobile);
        if (member != null && member.has("openid") && !member.get("openid").getAsString().equals(openid)) {
            return fail(-4, "该手机号码已绑定其他微信");
        }
        verified.remove(mobile);
        String wxRt = verified.remove("wx:" + openid);
        if (member == null) {
            member = newMember(mobile, openid, r.param("unionid"));
        } else {
            member.addProperty("openid", openid);
            if (r.param("unionid") != null) member.addProperty("unionid", r.param("unionid"));
        }
        // The app keeps the rt of the WeChat sign-in as its token once the phone is bound.
        store.part("core").getAsJsonObject("sessions").addProperty(wxRt, member.get("mebid").getAsInt());
        return signIn(store, member);
    }

    private Object logout(Request r) {
        if (member(store, r) == null) return notSignedIn();
        String token = first(r.param("rt"), r.param("token"), r.header("rt"), r.header("token"));
        store.part("core").getAsJsonObject("sessions").remove(token);
        if (token.equals(store.token)) store.token = null;
        return ok("退出成功");
    }

    private static JsonObject ok(String message) {
        JsonObject data = new JsonObject();
        data.addProperty("failType", 0);
        data.addProperty("errMsg", message);
        return Store.ok(data);
    }

    private Object checkOldPassword(Request r) {
        JsonObject me = member(store, r);
        if (me == null) return notSignedIn();
        return passwordIs(me, r.param("old_password")) ? ok("密码正确") : fail(-1, "原密码不正确");
    }

    private static boolean passwordIs(JsonObject member, String password) {
        return member.has("password") && member.get("password").getAsString().equals(password);
    }

    private Object modifyPassword(Request r) {
        JsonObject me = member(store, r);
        if (me == null) return notSignedIn();
        if (!passwordIs(me, r.param("old_password"))) return fail(-1, "原密码不正确");
        String password = r.param("new_password");
        if (password == null || !password.equals(r.param("confirm_password"))) return fail(-2, "两次密码输入不一致");
        me.addProperty("password", password);
        return ok("修改密码成功");
    }

    private Object checkLoginPassword(Request r) {
        JsonObject me = member(store, r);
        if (me == null) return notSignedIn();
        return me.has("password") ? ok("已设置登录密码") : fail(-1, "您还未设置登录密码");
    }

    // ---- member, messages, friends, groups ----

    private static final String[] BASE_INFO = {"mebid", "mobile", "nickName", "iconUrl", "level", "levelStr", "agentLevel",
            "agentLevelName", "honourRankLevel", "honourRankLevelString", "reMebid", "reMebidName", "agentRememberId",
            "agentRememberName", "score"};

    private static JsonObject baseInfo(JsonObject member) {
        JsonObject data = new JsonObject();
        for (String field : BASE_INFO) if (member.has(field)) data.add(field, member.get(field));
        return data;
    }

    private List<JsonObject> messagesOf(JsonObject me) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement m : store.list("core", "messages")) {
            if (m.getAsJsonObject().get("mebid").getAsInt() == me.get("mebid").getAsInt()) mine.add(m.getAsJsonObject());
        }
        mine.sort((a, b) -> a.get("msgid").getAsInt() - b.get("msgid").getAsInt());
        return mine;
    }

    private Object latestMessage(Request r) {
        JsonObject me = member(store, r);
        if (me == null) return notSignedIn();
        List<JsonObject> mine = messagesOf(me);
        JsonObject data = new JsonObject();
        data.addProperty("msgid", mine.isEmpty() ? 0 : mine.get(mine.size() - 1).get("msgid").getAsInt());
        data.addProperty("failType", 0);
        return Store.ok(data);
    }

    /** The member's messages after msgid, oldest first, 10 at a time; latestMsgId is the last one sent. */
    private Object messages(Request r) {
        JsonObject me = member(store, r);
        if (me == null) return notSignedIn();
        int after = r.intParam("msgid", 0);
        List<JsonObject> mine = messagesOf(me);
        JsonArray batch = new JsonArray();
        int latest = after;
        boolean more = false;
        for (JsonObject m : mine) {
            if (m.get("msgid").getAsInt() <= after) continue;
            if (batch.size() == 10) {
                more = true;
                break;
            }
            batch.add(m);
            latest = m.get("msgid").getAsInt();
        }
        JsonObject data = new JsonObject();
        data.add("messages", batch);
        data.addProperty("hasMore", more);
        data.addProperty("latestMsgId", latest);
        data.addProperty("msgid", mine.isEmpty() ? 0 : mine.get(mine.size() - 1).get("msgid").getAsInt());
        data.addProperty("failType", 0);
        return Store.ok(data);
    }

    private Object updateMsgStatus(Request r) {
        JsonObject me = member(store, r);
        if (me == null) return notSignedIn();
        JsonObject message = null;
        for (JsonObject m : messagesOf(me)) if (m.get("msgid").getAsString().equals(r.param("msgid"))) message = m;
        if (message == null) return fail(-1, "消息不存在");
        message.addProperty("status", r.intParam("status", 2));
        JsonObject data = new JsonObject();
        data.addProperty("msgid", message.get("msgid").getAsInt());
        data.addProperty("failType", 0);
        return Store.ok(data);
    }

    private Object updateMsgTypeStatus(Request r) {
        JsonObject me = member(store, r);
        if (me == null) return notSignedIn();
        int type = r.intParam("type", -1);
        for (JsonObject m : messagesOf(me)) {
            if (m.get("type").getAsInt() == type) m.addProperty("status", r.intParam("status", 2));
        }
        return ok("操作成功");
    }

    /** A member as the app's FriendInfo, seen by me: level one when I referred them, not cancellable when they referred me. */
    private static JsonObject friendInfo(JsonObject me, JsonObject other) {
        JsonObject info = new JsonObject();
        info.addProperty("userId", other.get("mebid").getAsString());
        info.addProperty("nickName", other.get("nickName").getAsString());
        info.addProperty("head", other.has("iconUrl") ? other.get("iconUrl").getAsString() : "");
        info.addProperty("friend_level_one", other.has("reMebid") && other.get("reMebid").getAsInt() == me.get("mebid").getAsInt());
        info.addProperty("notCancel", me.has("reMebid") && me.get("reMebid").getAsInt() == other.get("mebid").getAsInt());
        return info;
    }

    private JsonObject datas(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("datas", list);
        data.addProperty("failType", 0);
        return Store.ok(data);
    }

    private Object loadFriendInfo(Request r) {
        JsonObject me = member(store, r);
        if (me == null) return notSignedIn();
        JsonArray list = new JsonArray();
        for (JsonElement id : me.getAsJsonArray("friends")) {
            JsonObject friend = find(store.list("core", "members"), "mebid", id.getAsString());
            if (friend != null) list.add(friendInfo(me, friend));
        }
        return datas(list);
    }

    private Object loadUserInfo(Request r) {
        JsonObject me = member(store, r);
        if (me == null) return notSignedIn();
        JsonArray list = new JsonArray();
        for (String id : ids(r.param("userIds"))) {
            JsonObject user = find(store.list("core", "members"), "mebid", id);
            if (user == null) return fail(-1, "用户不存在: " + id);
            list.add(friendInfo(me, user));
        }
        return datas(list);
    }

    private static List<String> ids(String text) {
        List<String> ids = new ArrayList<>();
        if (text != null) for (String id : text.split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        return ids;
    }

    /** The named groups, or with no names all the groups the member is in. */
    private Object groupInfos(Request r) {
        JsonObject me = member(store, r);
        if (me == null) return notSignedIn();
        JsonArray list = new JsonArray();
        List<String> wanted = ids(r.param("groupIds"));
        for (String id : wanted) {
            JsonObject group = find(store.list("core", "groups"), "tfgid", id);
            if (group == null) return fail(-1, "群组不存在: " + id);
            list.add(groupInfo(group));
        }
        if (wanted.isEmpty()) {
            for (JsonElement g : store.list("core", "groups")) {
                if (g.getAsJsonObject().getAsJsonArray("members").contains(me.get("mebid"))) list.add(groupInfo(g.getAsJsonObject()));
            }
        }
        return datas(list);
    }

    private static JsonObject groupInfo(JsonObject group) {
        JsonObject info = new JsonObject();
        for (String field : new String[]{"tfgid", "group_name", "group_img", "head_man_id"}) info.add(field, group.get(field));
        info.addProperty("group_amount", group.getAsJsonArray("members").size());
        return info;
    }

    /** The member's RongCloud token, made and kept on first use; the chat stand-in knows it, as the chat service issues it. */
    private Object rongCloudToken(Request r) {
        JsonObject me = member(store, r);
        if (me == null) return notSignedIn();
        if (!me.has("rongToken")) me.addProperty("rongToken", "rong-token-" + me.get("mebid").getAsString() + "-" + RANDOM.nextInt(1_000_000));
        io.rong.imlib.RongIMClient.addToken(me.get("rongToken").getAsString(), me.get("mebid").getAsString());
        JsonObject data = new JsonObject();
        data.addProperty("code", 200);
        data.addProperty("token", me.get("rongToken").getAsString());
        data.addProperty("userId", me.get("mebid").getAsString());
        return Store.ok(data);
    }

    // ---- OAuth for other apps, address codes ----

    private Object clientInfo(Request r) {
        if (member(store, r) == null) return notSignedIn();
        JsonObject client = find(store.list("core", "clients"), "clientId", r.param("clientId"));
        return client == null ? fail(-1, "客户端不存在") : Store.ok(client);
    }

    /** Issues a one-time code for the client and the member, kept in core.authCodes. */
    private Object authorize(Request r) {
        JsonObject me = member(store, r);
        if (me == null) return notSignedIn();
        JsonObject client = find(store.list("core", "clients"), "clientId", r.param("clientId"));
        if (client == null) return fail(-1, "客户端不存在");
        if (!"code".equals(r.param("responseType"))) return fail(-2, "不支持的授权类型");
        String code = new BigInteger(64, RANDOM).toString(16);
        JsonObject grant = new JsonObject();
        grant.addProperty("code", code);
        grant.add("clientId", client.get("clientId"));
        grant.add("mebid", me.get("mebid"));
        store.list("core", "authCodes").add(grant);
        JsonObject data = new JsonObject();
        data.addProperty("code", code);
        return Store.ok(data);
    }
}
