/*
 * Stores the signed-in account's friends and groups in the friend_info table and reads them back
 * for chat display and contact lists. Reads and most writes are scoped by the account's mebId,
 * which is taken from the session on each call, so one table can hold rows for several accounts.
 * saveFriends and saveGroups upsert: hasFriend decides between an insert and the matching update
 * method. Groups share the table, with their group id stored in userId. getAllFriends builds the
 * contact list by querying each index letter in turn and uses the id field to drop repeated rows.
 */
package com.telvavan.ugou.config.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.config.app.CacheManager;
import com.telvavan.ugou.model.FriendInfo;
import com.telvavan.ugou.model.GroupInfo;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.PinyinUtils;

import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友数据库操作
 */

public class FriendDao {
    /**
     * Obtained once from DatabaseManager.getInstance(). Each method asks it for the SQLiteDatabase
     * at call time.
     */
    private DatabaseManager dbHelper = null;
    private ConfigHub controller;
    /**
     * Supplies the current account's mebId, which is read fresh in every query and row mapping.
     * Rows written after an account switch therefore carry the new id.
     */
    private final CacheManager accountConfig;

    public FriendDao(ConfigHub controller) {
        this.controller = controller;
        this.dbHelper = DatabaseManager.getInstance();
        accountConfig = controller.getSessionManager();
    }

    /**
     * Maps a friend to a friend_info row.
     */
    private ContentValues toFriendValues(FriendInfo friendInfo) {
        ContentValues values = new ContentValues();
        values.put("userId", friendInfo.getUserId());
        values.put("head", friendInfo.getHead());
        values.put("nickName", friendInfo.getNickName());
        values.put("friend_level_one", friendInfo.isFriend_level_one() ? 1 : 0);
        // Stamping mebId on every row is what lets getUserInfo, hasFriend and getAllFriends keep
        // accounts apart in the shared table.
        values.put("mebId", accountConfig.getUserInformation().getMebid());
        putPinyin(values, friendInfo.getPinyin());
        return values;
    }

    /**
     * Puts the pinyin and its index letter. pinyin_first_index is the first character of the
     * pinyin, or "#" when the pinyin is empty; pinyin "Li" gives "L". getAllFriends only returns
     * rows whose index is one of A to Z or "#".
     */
    private static void putPinyin(ContentValues values, String pinyin) {
        values.put("pinyin", pinyin);
        values.put("pinyin_first_index", pinyin.length() == 0 ? "#" : pinyin.charAt(0) + "");
    }

    /**
     * Maps a group to a friend_info row. The group id goes in userId and friend_level_one is
     * always 0, so isFirstLevelFriend returns false for groups. No pinyin columns are written, so
     * updating a group leaves any existing pinyin untouched.
     */
    private ContentValues toGroupValues(GroupInfo groupInfo) {
        ContentValues values = new ContentValues();
        values.put("userId", groupInfo.getTfgid());
        values.put("head", groupInfo.getGroup_img());
        values.put("nickName", groupInfo.getGroup_name());
        values.put("friend_level_one", 0);
        values.put("mebId", accountConfig.getUserInformation().getMebid());
        return values;
    }

    /**
     * 根据用户id获取用户信息
     */
    public synchronized UserInfo getUserInfo(final String userId) {
        StringBuffer sql = new StringBuffer();
        sql.append("select * from friend_info");
        // mebid is appended as a literal, while userId is bound as a parameter. Only the first
        // matching row is used.
        sql.append(" where userId = ? and mebid = " + accountConfig.getUserInformation().getMebid());
        // Prefixing "" turns a null userId into the string "null" rather than passing null as a
        // bind argument.
        String userid = "" + userId;
        String[] args = {userid};
        SQLiteDatabase mSQLiteDatabase = dbHelper.getSQLiteDatabase();
        Cursor cursor = null;
        UserInfo mUserInfo = null;
        try {
            cursor = mSQLiteDatabase.rawQuery(sql.toString(), args);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    FriendInfo friendInfo = new FriendInfo();
                    // Columns are read by position, with 1 to 3 being userId, head and nickName,
                    // so this depends on the table's column order. Column 0 is skipped.
                    friendInfo.setUserId(cursor.getString(1));
                    friendInfo.setHead(cursor.getString(2));
                    friendInfo.setNickName(cursor.getString(3));
                    // The result stays null when no row matches. A null head makes Uri.parse
                    // throw, and the catch also leaves the result null.
                    mUserInfo = new UserInfo(friendInfo.getUserId(), friendInfo.getNickName(), Uri.parse(friendInfo.getHead()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return mUserInfo;
    }

    /**
     * Rewrites every column from toFriendValues, including pinyin. A null pinyin throws inside
     * putPinyin, and the catch skips the update.
     */
    public synchronized void updateFriend(FriendInfo friendInfo) {
        try {
            SQLiteDatabase sqLiteDatabase = dbHelper.getSQLiteDatabase();
            ContentValues fValues = toFriendValues(friendInfo);
            // Matches on userId within the current account only.
            sqLiteDatabase.update("friend_info", fValues, " userId = ? and mebid = ? ",
                    new String[]{String.valueOf(friendInfo.getUserId()),
                            String.valueOf(accountConfig.getUserInformation().getMebid())});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void updateGroup(GroupInfo groupInfo) {
        try {
            SQLiteDatabase sqLiteDatabase = dbHelper.getSQLiteDatabase();
            ContentValues fValues = toGroupValues(groupInfo);
            sqLiteDatabase.update("friend_info", fValues, " userId = ? and mebid = ? ",
                    new String[]{String.valueOf(groupInfo.getTfgid()),
                            String.valueOf(accountConfig.getUserInformation().getMebid())});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * hasFriend decides between an insert and updateFriend. updateFriend is synchronized on this
     * same instance, and Java locks are reentrant, so the nested call does not block.
     */
    public synchronized void saveFriends(List<FriendInfo> friends) {
        if (friends == null || friends.isEmpty()) {
            return;
        }
        SQLiteDatabase sqLiteDatabase = dbHelper.getSQLiteDatabase();
        for (FriendInfo friend : friends) {
            if (!hasFriend(friend.getUserId())) {
                // insert returns the new row id, or -1 on failure, and the result is only logged.
                long result = sqLiteDatabase.insert("friend_info", null, toFriendValues(friend));
                LogUtils.error("好友信息插入了：" + result);
            } else {
                updateFriend(friend);
            }
        }
    }

    public synchronized void saveGroups(List<GroupInfo> groups) {
        if (groups == null || groups.isEmpty()) {
            return;
        }
        SQLiteDatabase sqLiteDatabase = dbHelper.getSQLiteDatabase();
        for (GroupInfo group : groups) {
            // The group id is converted to a string so it matches the text userId that hasFriend
            // binds.
            if (!hasFriend(String.valueOf(group.getTfgid()))) {
                long result = sqLiteDatabase.insert("friend_info", null, toGroupValues(group));
                LogUtils.error("好友信息插入了：" + result);
            } else {
                updateGroup(group);
            }
        }
    }

    /**
     * Returns true only when a row exists for targetId in this account and its friend_level_one is
     * 1. A missing row, a 0, or a query error all give false. Unlike the writers, this method is
     * not synchronized.
     */
    public boolean isFirstLevelFriend(String targetId) {
        boolean isFriend = false;
        StringBuffer sql = new StringBuffer();
        sql.append("select friend_level_one from friend_info");
        sql.append(" where userId = ? and mebid = " + accountConfig.getUserInformation().getMebid());
        String userid = "" + targetId;
        String[] args = {userid};
        SQLiteDatabase mSQLiteDatabase = dbHelper.getSQLiteDatabase();
        Cursor cursor = null;
        try {
            cursor = mSQLiteDatabase.rawQuery(sql.toString(), args);
            if (cursor != null && cursor.moveToFirst() && cursor.getInt(0) == 1) {
                isFriend = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return isFriend;
    }

    /**
     * True when any row in the current account has this userId, whether friend or group, since
     * both live in friend_info. Errors are printed and read as "not present", which makes
     * saveFriends insert.
     */
    public boolean hasFriend(String targetId) {
        boolean isFriend = false;
        String sql = "select _id from friend_info where userId = ? and mebid = "
                + accountConfig.getUserInformation().getMebid();
        SQLiteDatabase mSQLiteDatabase = dbHelper.getSQLiteDatabase();
        Cursor cursor = null;
        String[] args = {targetId + ""};
        try {
            cursor = mSQLiteDatabase.rawQuery(sql, args);
            if (cursor != null && cursor.moveToFirst()) {
                isFriend = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isFriend;
    }

    /**
     * 查询全部好友，按照拼音排序
     */
    public synchronized List<FriendInfo> getAllFriends() {
        List<FriendInfo> friendInfos = new ArrayList<>();
        SQLiteDatabase mSQLiteDatabase = dbHelper.getSQLiteDatabase();
        Cursor cursor = null;
        // Resetting the shared id makes the repeat check start fresh on each call. It is not reset
        // between letters, so the comparison also carries across a letter boundary.
        id = null;
        try {
            // Runs twenty-seven queries, one per letter plus "#", in this order. The list
            // therefore comes out grouped A to Z with "#" last, and sorted by pinyin within each
            // group.
            char[] indexC = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '#'};
            for (char c : indexC) {
                String sql = "select * from friend_info where pinyin_first_index"
                        + "= '" + c + "'" + " and "
                        + "mebid = " + accountConfig.getUserInformation().getMebid() + " order by pinyin";
                LogUtils.error("sql="+sql);
                cursor = mSQLiteDatabase.rawQuery(sql, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        // A row is skipped only when its userId equals that of the row kept just
                        // before it. For userIds 7, 7, 9 in that order, the list gets 7 and 9.
                        // Repeats that are not adjacent are both kept.
                        if(id == null) {
                            id = cursor.getString(1);
                        }else if(!id.equals(cursor.getString(1))) {
                            id = cursor.getString(1);
                        }else {
                            continue;
                        }
                        FriendInfo friendInfo = new FriendInfo();
                        friendInfo.setUserId(cursor.getString(1));
                        friendInfo.setHead(cursor.getString(2));
                        friendInfo.setNickName(cursor.getString(3));
                        // Column 4 holds friend_level_one and column 6 holds the pinyin. Column 5
                        // is not read.
                        friendInfo.setFriend_level_one(cursor.getInt(4) == 1);
                        friendInfo.setPinyin(cursor.getString(6));
                        friendInfos.add(friendInfo);
                    }
                    // Each letter's cursor is closed before the next query reuses the variable.
                    // The finally block covers a cursor still open when an exception is thrown.
                    cursor.close();
                }
            }
            LogUtils.debug("获取的数据是" + friendInfos.toString());
            return friendInfos;
        } catch (Exception e) {
            e.printStackTrace();
            // An exception yields null rather than a partial list, while finding no rows yields an
            // empty list.
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }
    /**
     * Holds the userId of the last row added by getAllFriends. It is instance state and is only
     * touched inside that synchronized method.
     */
    private String id = null;
    /**
     * 根据用户id修改用户昵称
     */
    public synchronized void updateNickName(String userId, String newNickName) {
        try {
            SQLiteDatabase sqLiteDatabase = dbHelper.getSQLiteDatabase();
            ContentValues fValues = new ContentValues();
            fValues.put("nickName", newNickName);
            // The pinyin and its index letter are recomputed so the friend is listed under the new
            // name's letter and order. The update matches userId under any account.
            putPinyin(fValues, PinyinUtils.getPinyin(newNickName));
            sqLiteDatabase.update("friend_info", fValues, " userId = ? ",
                    new String[]{userId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
