/*
 * Keeps group members in the group_member table, keyed by groupMemberId. saveMembers upserts each
 * member: hasMember decides whether to insert a new row or let updateMember rewrite the existing
 * one. No group or account column is written or filtered here. A member id is therefore one row
 * across all groups, and getMembers returns every stored member.
 */
package com.telvavan.ugou.config.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.model.MemberDatas;
import com.telvavan.ugou.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员的数据操作
 */

public class GroupMemberDao {
    private DatabaseManager dbHelper = null;
    private ConfigHub controller;
    public GroupMemberDao(ConfigHub controller) {
        this.controller = controller;
        this.dbHelper = DatabaseManager.getInstance();
    }
    /**
     * Maps a member to a row. These four values are the only columns this class writes.
     */
    private ContentValues toMemberValues(MemberDatas memberDatas) {
        ContentValues values = new ContentValues();
        values.put("groupMemberId", memberDatas.getGroup_member_id());
        values.put("groupMemberImg", memberDatas.getGroup_member_img());
        values.put("groupMemberName", memberDatas.getGroup_member_name());
        values.put("head_man", memberDatas.getHead_man());
        return values;
    }
    public synchronized void updateMember(MemberDatas memberDatas) {
        try {
            SQLiteDatabase sqLiteDatabase = dbHelper.getSQLiteDatabase();
            ContentValues fValues = toMemberValues(memberDatas);
            // Matches by member id alone, so every row with that id gets the same image, name and
            // head_man.
            sqLiteDatabase.update("group_member", fValues, " groupMemberId = ? ",
                    new String[]{String.valueOf(memberDatas.getGroup_member_id())});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty list does nothing. updateMember is synchronized on this same instance, and
     * the lock is reentrant, so the nested call goes ahead.
     */
    public synchronized void saveMembers(List<MemberDatas> MEMBERS) {
        if (MEMBERS == null || MEMBERS.isEmpty()) {
            return;
        }
        SQLiteDatabase sqLiteDatabase = dbHelper.getSQLiteDatabase();
        for (MemberDatas member : MEMBERS) {
            if (!hasMember(member.getGroup_member_id())) {
                long result = sqLiteDatabase.insert("group_member", null, toMemberValues(member));
                // insert returns -1 on failure, and the result is only logged.
                LogUtils.error("群成员信息插入了：" + result);
            } else {
                updateMember(member);
            }
        }
    }

    /**
     * 获取成员
     */
    public List<MemberDatas> getMembers(){
        // Stays null when the table is empty or the read fails, rather than becoming an empty
        // list.
        List<MemberDatas> groupMembers = null;
        Cursor cursor = null;
        SQLiteDatabase sqLiteDatabase = dbHelper.getSQLiteDatabase();
        try {
            cursor = sqLiteDatabase.rawQuery("SELECT * FROM group_member", null);
            if(cursor != null){
                if(cursor.moveToFirst()){
                    groupMembers = new ArrayList<>();
                    while(!cursor.isAfterLast()){
                        MemberDatas memberDatas = new MemberDatas();
                        // Columns 1 to 4 are read by position as id, image, name and head_man.
                        // Column 0 is skipped.
                        memberDatas.setGroup_member_id(cursor.getInt(1));
                        memberDatas.setGroup_member_img(cursor.getString(2));
                        memberDatas.setGroup_member_name(cursor.getString(3));
                        memberDatas.setHead_man(cursor.getInt(4));
                        groupMembers.add(memberDatas);
                        cursor.moveToNext();
                    }
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (cursor != null)
                cursor.close();
        }
        return groupMembers;
    }

    /**判断是否有成员*/
    public boolean hasMember(int groupMemberId) {
        boolean hasMember = false;
        SQLiteDatabase sqLiteDatabase = dbHelper.getSQLiteDatabase();
        Cursor cursor = null;
        String sql = "select _id from group_member where groupMemberId = ?";
        String[] args = {groupMemberId + ""};
        try {
            cursor = sqLiteDatabase.rawQuery(sql, args);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    hasMember =  true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return hasMember;
    }

}
