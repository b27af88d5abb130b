/*
 * Keeps search keywords in the history_search table, each stamped with the time it was first
 * saved. saveKeyword inserts a keyword only when hasKeyword finds no exact match. getHistory lists
 * keywords newest first, and removeKeywordAndGetHistory deletes one and returns the refreshed
 * list. Every method but the constructor is synchronized on the instance, so calls through one
 * object do not interleave.
 */
package com.telvavan.ugou.config.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.telvavan.ugou.config.ConfigHub;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索记录数据库操作
 */

public class SearchHistoryDao {
    private DatabaseManager dbHelper = null;
    private ConfigHub controller;

    public SearchHistoryDao(ConfigHub controller) {
        this.controller = controller;
        this.dbHelper = DatabaseManager.getInstance();
    }


    /**
     * 添加搜素的关键字
     *
     * @param keyword 要插入的搜素关键字
     */
    public synchronized void saveKeyword(String keyword) {
        try {
            // Null or empty keywords are ignored. A repeated keyword keeps its first time:
            // searching "shoes", then "hat", then "shoes" again leaves "hat" listed first.
            if (!TextUtils.isEmpty(keyword) && !hasKeyword(keyword)) {
                SQLiteDatabase sqLiteDatabase = dbHelper.getSQLiteDatabase();
                ContentValues kValues = new ContentValues();
                kValues.put("keyword", keyword);
                // The time is the current epoch milliseconds, which is what getHistory sorts on.
                kValues.put("time", System.currentTimeMillis());
                sqLiteDatabase.insert("history_search", null, kValues);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void deleteKeyword(String keyword) {
        try {
            SQLiteDatabase sqLiteDatabase = dbHelper.getSQLiteDatabase();
            // Deletes every row holding exactly this keyword. Finding no match is not an error.
            sqLiteDatabase.delete("history_search", "keyword = ?", new String[]{keyword});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void clear() {
        try {
            dbHelper.getSQLiteDatabase().execSQL("DELETE FROM history_search");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 删除关键字，并返回更新后的搜索历史
     */
    public synchronized List<String> removeKeywordAndGetHistory(String keyword) {
        // Both calls take the lock this method already holds. The delete and the re-read therefore
        // happen with no other call on this instance between them.
        deleteKeyword(keyword);
        return getHistory();
    }

    /**
     * 判断是否保存了某条搜素历史
     *
     * @param keyword 要判断的搜素关键字
     * @return 是否包含
     */
    public synchronized boolean hasKeyword(String keyword) {
        boolean isFriend = false;
        StringBuffer sql = new StringBuffer();
        sql.append("select * from ");
        sql.append("history_search");
        sql.append(" where ");
        sql.append(" keyword = ?");
        // 查询结果
        Cursor cursor = null;
        try {
            SQLiteDatabase mSQLiteDatabase = dbHelper.getSQLiteDatabase();
            // Only whether a first row exists matters, so any number of matches gives true. A
            // query error gives false.
            cursor = mSQLiteDatabase.rawQuery(sql.toString(), new String[]{keyword});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    isFriend = true;
                }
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
     * 获取全部搜索关键字，按时间倒序
     *
     * @return 关键字列表
     */
    public synchronized List<String> getHistory() {
        StringBuffer sql = new StringBuffer();
        sql.append("SELECT * FROM ")
                .append("history_search ORDER BY ")
                // 依照时间排序
                .append("time")
                // 反向
                .append(" DESC");
        Cursor cursor = null;
        List<String> list = new ArrayList<>();
        try {
            SQLiteDatabase mSQLiteDatabase = dbHelper.getSQLiteDatabase();
            cursor = mSQLiteDatabase.rawQuery(sql.toString(), null);
            // Reads the keyword by column name rather than by position. If the query throws, the
            // returned list holds the keywords read so far, possibly none.
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor
                        .getColumnIndex("keyword")));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return list;
    }
}
