/*
 * Persists one user profile in the SQLite table named user, using the shared database from
 * DatabaseManager.getInstance(). replaceUserInformation empties the table and inserts a row built
 * by toContentValues. The update methods rewrite single columns with no WHERE clause. The getters
 * read the first row back and return null or 0 when it is missing. Each public method is
 * synchronized on this store, so calls through one instance run one at a time, and database errors
 * are caught and printed rather than thrown.
 */
package com.telvavan.ugou.config.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.model.UserInformation.UserInformationData;

public class UserInfoStore {

    /**
     * Set from the DatabaseManager singleton in the constructor, so every store instance works
     * against the same database helper.
     */
    private DatabaseManager dbHelper = null;
    private  ConfigHub controller;
    public UserInfoStore(ConfigHub controller) {
        this.controller = controller;
        dbHelper = DatabaseManager.getInstance();
    }

    /**
     * Maps each profile getter to the column of the same name; db.insert depends on these keys
     * matching the table's column names, and getUserInformation reads the same fields back by
     * position.
     */
    private ContentValues toContentValues(UserInformationData data) {
        ContentValues values = new ContentValues();
        values.put("agentLevel", data.getAgentLevel());
        values.put("agentLevelName", data.getAgentLevelName());
        values.put("agentRememberName", data.getAgentRememberName());
        values.put("honourRankLevel", data.getHonourRankLevel());
        values.put("honourRankLevelString", data.getHonourRankLevelString());
        values.put("iconUrl", data.getIconUrl());
        values.put("level", data.getLevel());
        values.put("levelStr", data.getLevelStr());
        values.put("mebid", data.getMebid());
        values.put("mobile", data.getMobile());
        values.put("nickName", data.getNickName());
        values.put("reMebid", data.getReMebid());
        values.put("reMebidName", data.getReMebidName());
        values.put("score", data.getScore());
        values.put("agentRememberId",data.getAgentRememberId());
        return values;
    }

    /**
     * Passing null as both the where clause and its arguments updates every row;
     * replaceUserInformation keeps the table to one row, so this edits the stored profile, and on
     * an empty table nothing changes and no error is raised.
     */
    public synchronized void updateNickName(String nickName) {
        try {
            SQLiteDatabase db = dbHelper.getSQLiteDatabase();
            ContentValues values = new ContentValues();
            values.put("nickName", nickName);
            db.update("user", values, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public synchronized void updateIconUrl(String iconUrl) {
        try {
            SQLiteDatabase db = dbHelper.getSQLiteDatabase();
            ContentValues values = new ContentValues();
            values.put("iconUrl", iconUrl);
            db.update("user", values, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void updateMobile(String mobile) {
        try {
            SQLiteDatabase db = dbHelper.getSQLiteDatabase();
            ContentValues values = new ContentValues();
            values.put("mobile", mobile);
            db.update("user", values, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void updateAgentLevelName(String agentLevelName) {
        try {
            SQLiteDatabase db = dbHelper.getSQLiteDatabase();
            ContentValues values = new ContentValues();
            values.put("agentLevelName", agentLevelName);
            db.update("user", values, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks every row but fills data only from the first, so any extra rows are ignored; returns
     * null when the table is empty or the query throws.
     */
    public synchronized UserInformationData getUserInformation() {
        Cursor cursor = null;
        StringBuffer sql = new StringBuffer();
        sql.append("select * from user");
        SQLiteDatabase db = dbHelper.getSQLiteDatabase();
        UserInformationData data = null;
        try {
            cursor = db.rawQuery(sql.toString(), null);
            if (cursor != null && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    if (data == null) {
                        data = new UserInformationData();
                        // Reads by column position starting at index 1, so index 0 is skipped;
                        // positions 1 to 15 must follow the table's column order, and reordered
                        // columns would put values into the wrong fields.
                        data.setAgentLevel(cursor
                                .getInt(1));
                        data.setAgentLevelName(cursor
                                .getString(2));
                        data.setAgentRememberName(cursor
                                .getString(3));
                        data.setHonourRankLevel(cursor
                                .getInt(4));
                        data.setHonourRankLevelString(cursor
                                .getString(5));
                        data.setIconUrl(cursor.getString(6));
                        data.setLevel(cursor.getInt(7));
                        data.setLevelStr(cursor
                                .getString(8));
                        data.setMebid(cursor.getInt(9));
                        data.setMobile(cursor.getString(10));
                        data.setNickName(cursor.getString(11));
                        data.setReMebid(cursor.getInt(12));
                        data.setReMebidName(cursor
                                .getString(13));
                        data.setScore(cursor.getInt(14));
                        data.setAgentRememberId(cursor.getInt(15));
                    }
                    // Advancing is needed even after data is set, otherwise isAfterLast never
                    // becomes true and the loop would not end.
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the cursor even when a getter throws partway through the
            // row.
            if (cursor != null) {
                cursor.close();
            }
        }
        return data;
    }

    public synchronized void replaceUserInformation(UserInformationData data) {
        try {
            // A null argument does nothing, leaving the stored row untouched.
            if (data != null) {
                // Clearing first leaves the new row as the only one after the insert; clear is
                // synchronized too, and re-entering the lock this call already holds is allowed
                // because Java monitors are reentrant.
                clear();
                SQLiteDatabase db = dbHelper.getSQLiteDatabase();
                db.insert("user", null, toContentValues(data));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void updateAgentLevel(int integervalue) {
        try {
            SQLiteDatabase db = dbHelper.getSQLiteDatabase();
            ContentValues values = new ContentValues();
            values.put("agentLevel", integervalue);
            db.update("user", values, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void updateScore(int score) {
        try {
            SQLiteDatabase db = dbHelper.getSQLiteDatabase();
            ContentValues values = new ContentValues();
            values.put("score", score);
            db.update("user", values, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 both when no row exists and when the query fails, so callers cannot tell a missing
     * user from a stored mebid of 0.
     */
    public synchronized int getMebid() {
        Cursor cursor = null;
        StringBuffer sql = new StringBuffer();
        sql.append("select mebid from user");
        SQLiteDatabase db = dbHelper.getSQLiteDatabase();
        int mebid = 0;
        try {
            cursor = db.rawQuery(sql.toString(), null);
            if (cursor != null && cursor.moveToFirst()) {
                mebid = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return mebid;
    }

    /**
     * Same first-row read as getMebid; 0 is the fallback for an empty table or an error.
     */
    public synchronized int getHonourRankLevel() {
        Cursor cursor = null;
        StringBuffer sql = new StringBuffer();
        sql.append("select honourRankLevel from user");
        SQLiteDatabase db = dbHelper.getSQLiteDatabase();
        int level = 0;
        try {
            cursor = db.rawQuery(sql.toString(), null);
            if (cursor != null && cursor.moveToFirst()) {
                level = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return level;
    }

    /**
     * Returns null when the table is empty, the stored column is NULL, or the query throws.
     */
    public synchronized String getMobile() {
        Cursor cursor = null;
        StringBuffer sql = new StringBuffer();
        sql.append("select mobile from user");
        SQLiteDatabase db = dbHelper.getSQLiteDatabase();
        String mobile = null;
        try {
            cursor = db.rawQuery(sql.toString(), null);
            if (cursor != null && cursor.moveToFirst()) {
                mobile = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return mobile;
    }

    /**
     * Removes every row with raw SQL; errors are printed and swallowed, so callers see no failure.
     */
    public synchronized void clear() {
        try {
            SQLiteDatabase db = dbHelper.getSQLiteDatabase();
            db.execSQL("DELETE FROM user");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes reMebid and reMebidName in one update statement so the two columns change together.
     */
    public synchronized void updateReMebid(String reMebid,String reMebidName) {
        try {
            SQLiteDatabase db = dbHelper.getSQLiteDatabase();
            ContentValues values = new ContentValues();
            values.put("reMebid", reMebid);
            values.put("reMebidName",reMebidName);
            db.update("user", values, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
