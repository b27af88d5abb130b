/*
 * Part of the server stand-in (see StubServer): the message part's paths beyond CoreRoutes and WealthRoutes.
 * Friend lookup, the friend requests sent to me and accepting one (FriendApi), group create/rename/members
 * (MessageApi). Members, friends and groups are core's (core.json). Friend requests are WealthRoutes' list
 * wealth.friendApplies ({from, to, desc, createtime}, written by i/friend/sendFriendApply), with the seeds of
 * data/message.json; a request's afrrid is its place in that list (from 1), "status" 1 once accepted.
 * Sending a request and grabbing a chat red packet are served by WealthRoutes.
 */
package com.telvavan.ugou.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.telvavan.ugou.stub.CoreRoutes.fail;
import static com.telvavan.ugou.stub.CoreRoutes.find;
import static com.telvavan.ugou.stub.CoreRoutes.member;
import static com.telvavan.ugou.stub.CoreRoutes.notSignedIn;

public final class MessageRoutes implements Routes {
    /** Friend request statuses as the app shows them. */
    private static final int PENDING = 0, ACCEPTED = 1;

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        // Friend requests are the ones WealthRoutes records for i/friend/sendFriendApply; the seeds join them.
        applies().addAll(store.list("message", "friendApplies"));
        CoreRoutes.on(server, "i/friend/findFriendInfo", this::findFriendInfo);
        CoreRoutes.on(server, "i/friend/loadFriendListByPage", this::friendApplies);
        CoreRoutes.on(server, "i/friend/passFriendApply", this::passFriendApply);
        CoreRoutes.on(server, "i/friend/creatGroup", this::createGroup);
        CoreRoutes.on(server, "i/friend/updateGroup", this::renameGroup);
        CoreRoutes.on(server, "i/friend/addGroupMember", r -> changeMembers(r, true));
        CoreRoutes.on(server, "i/friend/removeGroupMember", r -> changeMembers(r, false));
        CoreRoutes.on(server, "i/friend/getGroupMember", this::groupMembers);
    }

    private JsonArray members() {
        return store.list("core", "members");
    }

    private static boolean isFriend(JsonObject me, JsonObject other) {
        return me.getAsJsonArray("friends").contains(other.get("mebid"));
    }

    private static JsonObject done(String errMsg) {
        JsonObject data = new JsonObject();
        data.addProperty("errMsg", errMsg);
        data.addProperty("failType", 0);
        return Store.ok(data);
    }

    private static JsonObject status(boolean status) {
        JsonObject data = new JsonObject();
        data.addProperty("status", status);
        return Store.ok(data);
    }

    /** A member by id, or when no id is given by mobile number; is_friend 1 when already my friend. */
    private Object findFriendInfo(Request r) {
        JsonObject me = member(store, r);
        if (me == null) return notSignedIn();
        String userId = r.param("userId");
        JsonObject other = userId != null && !userId.isEmpty() ? find(members(), "mebid", userId) : find(members(), "mobile", r.param("mobile"));
        if (other == null) return fail(-1, "用户不存在");
        JsonObject info = new JsonObject();
        info.add("mebid", other.get("mebid"));
        info.add("nick_name", other.get("nickName"));
        info.add("head", other.get("iconUrl"));
        info.add("mobile", other.get("mobile"));
        JsonObject data = new JsonObject();
        data.add("data", info);
        data.addProperty("is_friend", isFriend(me, other) ? 1 : 0);
        return Store.ok(data);
    }

    private JsonArray applies() {
        return store.list("wealth", "friendApplies");
    }

    private static int applyStatus(JsonObject apply) {
        return apply.has("status") ? apply.get("status").getAsInt() : PENDING;
    }

    /** The friend requests sent to me, newest first, as ValidationAdapter reads them. */
    private Object friendApplies(Request r) {
        JsonObject me = member(store, r);
        if (me == null) return notSignedIn();
        JsonArray list = new JsonArray();
        JsonArray applies = applies();
        for (int i = applies.size() - 1; i >= 0; i--) {
            JsonObject apply = applies.get(i).getAsJsonObject();
            JsonObject from = find(members(), "mebid", apply.get("from").getAsString());
            if (!apply.get("to").equals(me.get("mebid")) || from == null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("afrrid", i + 1);
            row.add("friendMebid", from.get("mebid"));
            row.add("friendNickName", from.get("nickName"));
            row.add("friendHead", from.get("iconUrl"));
            row.add("desc", apply.get("desc"));
            row.add("createTimeStr", apply.get("createtime"));
            row.addProperty("friendStatus", applyStatus(apply));
            row.addProperty("friendStatusStr", applyStatus(apply) == ACCEPTED ? "已添加" : "接受");
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("page", CoreRoutes.page(list, r.intParam("pageNumber", 1), r.intParam("pageSize", 10)));
        return Store.ok(data);
    }

    /** Accepting a pending request to me makes the two members friends of each other. */
    private Object passFriendApply(Request r) {
        JsonObject me = member(store, r);
        if (me == null) return notSignedIn();
        int afrrid = r.intParam("afrrid", 0);
        JsonObject apply = afrrid >= 1 && afrrid <= applies().size() ? applies().get(afrrid - 1).getAsJsonObject() : null;
        JsonObject from = apply == null ? null : find(members(), "mebid", apply.get("from").getAsString());
        if (from == null || !apply.get("to").equals(me.get("mebid")) || applyStatus(apply) != PENDING || r.intParam("status", 0) != ACCEPTED) {
            return status(false);
        }
        apply.addProperty("status", ACCEPTED);
        if (!isFriend(me, from)) me.getAsJsonArray("friends").add(from.get("mebid"));
        if (!isFriend(from, me)) from.getAsJsonArray("friends").add(me.get("mebid"));
        return status(true);
    }

    private JsonObject myGroup(JsonObject me, String tfgid) {
        JsonObject group = find(store.list("core", "groups"), "tfgid", tfgid);
        return group != null && group.getAsJsonArray("members").contains(me.get("mebid")) ? group : null;
    }

    private static JsonObject groupInfo(JsonObject group) {
        JsonObject info = new JsonObject();
        for (String field : new String[]{"tfgid", "group_name", "group_img", "head_man_id"}) info.add(field, group.get(field));
        info.addProperty("group_amount", group.getAsJsonArray("members").size());
        return info;
    }

    /** The members named in userIds ("1,2,3"), each known and given once; null when one is unknown. */
    private List<JsonObject> named(Request r) {
        List<JsonObject> list = new ArrayList<>();
        String ids = r.param("userIds");
        if (ids == null) return list;
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty()) continue;
            JsonObject m = find(members(), "mebid", id.trim());
            if (m == null) return null;
            if (!list.contains(m)) list.add(m);
        }
        return list;
    }

    /** A new group of me and the named members, led by me, named after its first members. */
    private Object createGroup(Request r) {
        JsonObject me = member(store, r);
        if (me == null) return notSignedIn();
        List<JsonObject> named = named(r);
        if (named == null) return fail(-2, "用户不存在");
        named.remove(me);
        if (named.isEmpty()) return fail(-1, "请选择群成员");
        JsonArray groups = store.list("core", "groups");
        int tfgid = 1;
        for (JsonElement g : groups) tfgid = Math.max(tfgid, g.getAsJsonObject().get("tfgid").getAsInt() + 1);
        JsonArray ids = new JsonArray();
        StringBuilder name = new StringBuilder(me.get("nickName").getAsString());
        ids.add(me.get("mebid"));
        for (JsonObject m : named) {
            ids.add(m.get("mebid"));
            if (ids.size() <= 3) name.append("、").append(m.get("nickName").getAsString());
        }
        JsonObject group = new JsonObject();
        group.addProperty("tfgid", tfgid);
        group.addProperty("group_name", name.toString());
        group.addProperty("group_img", me.has("iconUrl") ? me.get("iconUrl").getAsString() : "");
        group.addProperty("head_man_id", me.get("mebid").getAsString());
        group.add("members", ids);
        groups.add(group);
        JsonObject data = new JsonObject();
        data.add("data", groupInfo(group));
        data.addProperty("failType", 0);
        return Store.ok(data);
    }

    private Object renameGroup(Request r) {
        JsonObject me = member(store, r);
        if (me == null) return notSignedIn();
        JsonObject group = myGroup(me, r.param("tfgid"));
        if (group == null) return fail(-1, "群组不存在");
        String name = r.param("group_name");
        if (name == null || name.trim().isEmpty()) return fail(-2, "群名称不能为空");
        group.addProperty("group_name", name.trim());
        return done("修改成功");
    }

    /** Any member may invite; only the group's leader may remove, and not himself. */
    private Object changeMembers(Request r, boolean add) {
        JsonObject me = member(store, r);
        if (me == null) return notSignedIn();
        JsonObject group = myGroup(me, r.param("tfgid"));
        if (group == null) return fail(-1, "群组不存在");
        List<JsonObject> named = named(r);
        if (named == null) return fail(-2, "用户不存在");
        if (named.isEmpty()) return fail(-3, "请选择群成员");
        JsonArray ids = group.getAsJsonArray("members");
        if (!add && !group.get("head_man_id").getAsString().equals(me.get("mebid").getAsString())) return fail(-4, "只有群主可以移除成员");
        for (JsonObject m : named) {
            if (add && !ids.contains(m.get("mebid"))) ids.add(m.get("mebid"));
            if (!add && !m.equals(me)) ids.remove(m.get("mebid"));
        }
        return done(add ? "邀请成功" : "移除成功");
    }

    private Object groupMembers(Request r) {
        JsonObject me = member(store, r);
        if (me == null) return notSignedIn();
        JsonObject group = myGroup(me, r.param("tfgid"));
        if (group == null) return fail(-1, "群组不存在");
        JsonArray list = new JsonArray();
        for (JsonElement id : group.getAsJsonArray("members")) {
            JsonObject m = find(members(), "mebid", id.getAsString());
            JsonObject row = new JsonObject();
            row.add("group_member_id", m.get("mebid"));
            row.add("group_member_name", m.get("nickName"));
            row.add("group_member_img", m.get("iconUrl"));
            row.addProperty("head_man", group.get("head_man_id").getAsString().equals(id.getAsString()) ? 1 : 0);
            list.add(row);
        }
        boolean leader = group.get("head_man_id").getAsString().equals(me.get("mebid").getAsString());
        JsonObject role = new JsonObject();
        role.addProperty("add", 1);
        role.addProperty("remove", leader ? 1 : 0);
        JsonObject data = new JsonObject();
        data.add("groupData", groupInfo(group));
        data.add("memberDatas", list);
        data.add("roleData", role);
        data.addProperty("failType", 0);
        return Store.ok(data);
    }
}
