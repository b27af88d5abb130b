/*
 * Caches one list of goods in the goods_Sell_like_hot_cakes table. saveGoods empties the table and
 * writes the given list, and getGoods reads every row back into GoodsDatas objects. Writing and
 * reading both rely on column positions, so the insert order in saveGoods must stay aligned with
 * the indexes in getGoods. No account column is written, so the table holds one list at a time.
 */
package com.telvavan.ugou.config.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.model.GoodsDatas;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 热销商品数据库操作
 */
public class GoodsSellDao {
    private DatabaseManager dbHelper = null;
    private ConfigHub controller;


    public GoodsSellDao(ConfigHub controller) {
        this.controller = controller;
        this.dbHelper = DatabaseManager.getInstance();
    }

    /**
     * Removes every row. Errors are printed and otherwise ignored.
     */
    public synchronized void clear() {
        try {
            dbHelper.getSQLiteDatabase().execSQL("DELETE FROM goods_Sell_like_hot_cakes");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空后保存商品列表
     */
    public synchronized void saveGoods(List<GoodsDatas> goodsDatasList) {
        // A null list leaves the cache as it is, while an empty list clears it and inserts
        // nothing.
        if (goodsDatasList == null){
            return;
        }
        try {
            // The clear and the inserts are separate statements with no transaction around them.
            // If an item throws, for example through a null price, the loop stops: the items after
            // it are not written, and the old rows are already gone.
            clear();
            for(int i=0;i<goodsDatasList.size();i++) {
                GoodsDatas goodsDatas = goodsDatasList.get(i);
                SQLiteDatabase sqLiteDatabase = dbHelper.getSQLiteDatabase();
                ContentValues values = new ContentValues();
                //变量存放的位置即前段查询语句时商品数据的位置
                values.put("braid", goodsDatas.getBraid());
                values.put("coverpic", goodsDatas.getCoverpic());
                values.put("name", goodsDatas.getName());
                values.put("godsid", goodsDatas.getGodsid());
                // Price goes from BigDecimal to string to double, so scale is lost. For example,
                // 19.90 is stored as 19.9 and read back by getDouble as 19.9.
                values.put("price", Double.parseDouble(goodsDatas.getPrice().toString()));
                values.put("saleCount",goodsDatas.getSaleCount());
                values.put("ubean",Double.parseDouble(goodsDatas.getUbean().toString()));
                values.put("createtime",goodsDatas.getCreatetime());
                values.put("grade",goodsDatas.getGrade());
                values.put("sales",goodsDatas.getSales());
                values.put("status",goodsDatas.getStatus());
                values.put("stock",goodsDatas.getStock());
                values.put("shareId",goodsDatas.getShareId());
                values.put("salestag",goodsDatas.salestag);
                values.put("salesimage",goodsDatas.salesimage);
                // The return value of insert is ignored, so a failed row is skipped without
                // notice.
                sqLiteDatabase.insert("goods_Sell_like_hot_cakes", null, values);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取全部商品
     */
    public List<GoodsDatas> getGoods(){
        // Stays null when the table is empty or the read fails, so callers get null rather than an
        // empty list.
        List<GoodsDatas> goodsDatasList = null;
        StringBuffer sql = new StringBuffer();
        sql.append("select * from ").append("goods_Sell_like_hot_cakes");
        Cursor cursor = null;
        try {
            cursor = dbHelper.getSQLiteDatabase().rawQuery(sql.toString(), null);
            if(cursor != null){
                if(cursor.moveToFirst()){
                    goodsDatasList = new ArrayList<>();
                    // Walks from the first row until past the last one, moving forward at the end
                    // of each pass. Column 0 is never read.
                    while(!cursor.isAfterLast()){
                        GoodsDatas goodsDatas = new GoodsDatas();
                        //变量存放的位置即前段查询语句时商品数据的位置
                        goodsDatas.setBraid(cursor.getInt(1));
                        goodsDatas.setCoverpic(cursor.getString(2));
                        goodsDatas.setName(cursor.getString(3));
                        goodsDatas.setGodsid(cursor.getInt(4));
                        // Price and ubean come back through getDouble, matching the doubles
                        // they are stored as.
                        goodsDatas.setPrice(BigDecimal.valueOf(cursor.getDouble(5)));
                        goodsDatas.setSaleCount(cursor.getInt(6));
                        goodsDatas.setUbean(BigDecimal.valueOf(cursor.getDouble(7)));
                        goodsDatas.setCreatetime(cursor.getString(8));
                        // grade is read back as a float.
                        goodsDatas.setGrade(cursor.getFloat(9));
                        goodsDatas.setSales(cursor.getInt(10));
                        goodsDatas.setStatus(cursor.getInt(11));
                        goodsDatas.setStock(cursor.getInt(12));
                        goodsDatas.setShareId(cursor.getInt(13));
                        goodsDatas.salestag = cursor.getString(14);
                        goodsDatas.salesimage = cursor.getString(15);
                        goodsDatasList.add(goodsDatas);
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
        return goodsDatasList;
    }

}
