package com.telvavan.ugou.config.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.config.app.CacheManager;
import com.telvavan.ugou.model.Messages;
import com.telvavan.ugou.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**消息*/
public class MessageDao{
	private DatabaseManager dbHelper = null;
	private ConfigHub controller = null;
	private final CacheManager memberSession;

	public MessageDao(ConfigHub controller) {
		this.controller = controller;
		dbHelper = DatabaseManager.getInstance();
		memberSession = controller.getSessionManager();
	}

	/**
	 * Columns are read by position from SELECT *, index 0 skipped; returns null rather than an
	 * empty list when nothing matches or the query fails.
	 */
	private List<Messages> queryMessages(StringBuffer sql,
			String[] selectionArgs){
		List<Messages> list = null;
		Cursor cursor = null;
		SQLiteDatabase db = dbHelper.getSQLiteDatabase();
		try {
			cursor = db.rawQuery(sql.toString(), selectionArgs);
			if(cursor!=null&&cursor.moveToFirst()){
				list = new ArrayList<Messages>();
				while (!cursor.isAfterLast()) {
					Messages msg = new Messages();
					msg.setMsgid(cursor.getInt(1));
					msg.setMebid(cursor.getInt(2));
					msg.setType(cursor.getInt(3));
					msg.setSubType(cursor.getInt(4));
					msg.setStatus(cursor.getInt(5));
					msg.setTitle(cursor.getString(6));
					msg.setDescription(cursor.getString(7));
					msg.setPic(cursor.getString(8));
					msg.setObjId(cursor.getInt(9));
					msg.setObjType(cursor.getInt(10));
					msg.setObjUrl(cursor.getString(11));
					msg.setCreatetime(cursor.getString(12));
					list.add(msg);
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}

	private List<Messages> queryMessagesWithCount(StringBuffer sql,
			String[] selectionArgs) {
		List<Messages> list = null;
		Cursor cursor = null;
		SQLiteDatabase db = dbHelper.getSQLiteDatabase();
		try {
			cursor = db.rawQuery(sql.toString(), selectionArgs);
			if (cursor != null && cursor.moveToFirst()) {
				list = new ArrayList<Messages>();
				while (!cursor.isAfterLast()) {
					Messages msg = new Messages();
					msg.setMsgid(cursor.getInt(1));
					msg.setMebid(cursor.getInt(2));
					msg.setType(cursor.getInt(3));
					msg.setSubType(cursor.getInt(4));
					msg.setStatus(cursor.getInt(5));
					msg.setTitle(cursor.getString(6));
					msg.setDescription(cursor.getString(7));
					msg.setPic(cursor.getString(8));
					msg.setObjId(cursor.getInt(9));
					msg.setObjType(cursor.getInt(10));
					msg.setObjUrl(cursor.getString(11));
					msg.setCreatetime(cursor.getString(12));
					// COUNT follows t.* in getLatestMessagesPerType, so index 15 holds only while
					// the message table has exactly 15 columns; adding a column moves the count.
					msg.count = cursor.getInt(15);
					list.add(msg);
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}

	/** 查询最后一条固定类型的数据 */
	public Messages getLatestMessageByType(int type) {
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT * FROM ");
		sql.append("message where type = ?");
		// Results are limited to the member currently held by the session; the mebid is read on
		// every call.
		sql.append(" and mebid = "+memberSession.getUserInformation().getMebid());
		sql.append(" order by createtime desc ");
		sql.append(" limit 0 , 1");
		String[] selectionArgs = new String[] { "" + type };
		List<Messages> list = queryMessages(sql, selectionArgs);
		if (list != null&&list.size()>0) {
			return queryMessages(sql, selectionArgs).get(0);
		}
		return null;
	}
	
	/** 分页查询 */
	public synchronized List<Messages> getMessagesPage(int type,int pageNumber,int pageSize) {
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT * FROM ");
		sql.append("message where type = ?");
		sql.append(" and mebid = "+memberSession.getUserInformation().getMebid());
		sql.append(" order by createtime desc ");
		// SQLite reads "limit x , y" as offset x then row count y, so the offset goes before
		// pageSize in selectionArgs.
		sql.append(" limit ? , ?");
		// pageNumber is 1-based and becomes a row offset, e.g. page 3 with pageSize 20 gives
		// offset 40.
		pageNumber = (pageNumber - 1) * pageSize;
		LogUtils.error("pageNumber="+pageNumber);
		String[] selectionArgs = new String[]{""+type,""+pageNumber,""+pageSize};
		return queryMessages(sql, selectionArgs);
	}
	
	private ContentValues toContentValues(Messages msg){
		ContentValues values = new ContentValues();
		values.put("msgid", msg.getMsgid());
		values.put("mebid", msg.getMebid());
		values.put("type", msg.getType());
		values.put("subType", msg.getSubType());
		values.put("status", msg.getStatus());
		values.put("title", msg.getTitle());
		values.put("description", msg.getDescription());
		values.put("pic", msg.getPic());
		values.put("objId", msg.getObjId());
		values.put("objType", msg.getObjType());
		values.put("objUrl", msg.getObjUrl());
		values.put("createtime", msg.getCreatetime());
		return values;
	}
	
	/**更新消息*/
	public synchronized void updateMessage(Messages msg) {
		try {
			SQLiteDatabase db = dbHelper.getSQLiteDatabase();
			// Rewrites every column, mebid and status included, with the values in msg.
			db.update("message", toContentValues(msg), " msgid = ? ",
					new String[] { String.valueOf(msg.getMsgid()) });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**删除消息*/
	public synchronized void deleteMessage(int msgid){
		try{
			SQLiteDatabase db = dbHelper.getSQLiteDatabase();
			String[] whereArgs = new String[]{String.valueOf(msgid)};
			db.delete("message", "msgid = ? ", whereArgs );
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**获取最大消息id*/
	public synchronized int getMaxMsgid(){
		StringBuffer sql = new StringBuffer();
		int maxMsgid = 0;
		sql.append("select max(msgid) from message");
		sql.append(" where mebid = " + memberSession.getUserInformation().getMebid());
		SQLiteDatabase db = dbHelper.getSQLiteDatabase();
		Cursor cursor = null;
		try{
			cursor = db.rawQuery(sql.toString(), null);
			if(cursor!=null&&cursor.moveToFirst()){
				// With no messages for this member max() returns NULL, which is read here as 0.
				maxMsgid = cursor.getInt(0);
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			if(cursor!=null){
				cursor.close();
			}
		}
		return maxMsgid;
	}
	
	/**获取未读消息个数*/
	public synchronized int countUnread(int mebid){
		StringBuffer sql = new StringBuffer();
		int count = 0;
		// Status 1 marks a message as unread; the mark methods below set it to 2.
		sql.append("select count(*) from message where status = 1 and mebid = ?");
		SQLiteDatabase db = dbHelper.getSQLiteDatabase();
		String[] selectionArgs = new String[]{String.valueOf(mebid)};
		Cursor cursor = null;
		try{
			cursor = db.rawQuery(sql.toString(), selectionArgs);
			if(cursor!=null&&cursor.moveToFirst()){
				count = cursor.getInt(0);
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			if(cursor!=null){
				cursor.close();
			}
		}
		return count;
	}

	/**更新此消息的已读状态*/
	public synchronized void markStatusByMsgid(int msgid){
		try{
			SQLiteDatabase db = dbHelper.getSQLiteDatabase();
			ContentValues values = new ContentValues();
			values.put("status", 2);
			db.update("message", values," msgid = ? ",new String[]{String.valueOf(msgid)});
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**更新此类型未读消息*/
	public synchronized void markStatusByType(int type) {
		try {
			SQLiteDatabase db = dbHelper.getSQLiteDatabase();
			ContentValues values = new ContentValues();
			values.put("status", 2);
			// Matches on type alone, so rows of that type are marked read for every stored mebid.
			db.update("message", values," type = ? ",new String[]{String.valueOf(type)});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**分组查询消息类型*/
	public synchronized Map<Integer,Integer> countUnreadGroupByType(){
		Map<Integer,Integer> map = new HashMap<Integer,Integer>();
		StringBuffer sql = new StringBuffer();
		sql.append("select count(*) as count,type from message where status=1");
		sql.append(" and mebid="+memberSession.getUserInformation().getMebid());
		sql.append(" group by type");
		SQLiteDatabase db = dbHelper.getSQLiteDatabase();
		Cursor cursor = null;
		try{
			cursor = db.rawQuery(sql.toString(), null);
			// Starting before the first row, this visits every group; types with no unread message
			// never appear in the map.
			while(cursor.moveToNext()){
				int count = cursor.getInt(0);
				map.put(cursor.getInt(1), count);
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			if(cursor!=null){
				cursor.close();
			}
		}
		return map;
	}

	/**保存多个消息*/
	public synchronized void saveMessages(List<Messages> messages) {
		// Acts as an upsert keyed on msgid: a new msgid is inserted, a known one is fully
		// overwritten. A null or empty list does nothing, and a msgid repeated in the list ends
		// with its last entry's values.
		if (messages != null && !messages.isEmpty()) {
			SQLiteDatabase db = dbHelper.getSQLiteDatabase();
			for(Messages msg:messages){
				if(!existsByMsgid(msg.getMsgid())){
					db.insert("message", null, toContentValues(msg));
				}else{
					updateMessage(msg);
				}
			}
		}
	}

	/**按类型分组查询消息及各类型未读个数*/
	public synchronized List<Messages> getLatestMessagesPerType() {
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT t.*,COUNT(tm.mebid) count ");
		sql.append("FROM ( ");
		sql.append("SELECT tm.* ");
		sql.append("FROM ( ");
		sql.append("SELECT * ");
		sql.append("FROM message tm ");
		sql.append("WHERE tm.mebid="+memberSession.getUserInformation().getMebid()+" ");
		// Rows are ordered oldest first, by msgid on ties, before being grouped by type, and the
		// left join then counts only unread rows (status 1) of the same type and member, so a type
		// with no unread messages gets a count of 0.
		sql.append("ORDER BY tm.createtime asc,tm.msgid asc) tm ");
		sql.append("GROUP BY tm.type) t ");
		sql.append("LEFT JOIN message tm ");
		sql.append("ON t.type=tm.type ");
		sql.append("AND tm.status=1 ");
		sql.append("AND t.mebid=tm.mebid ");
		sql.append("GROUP BY t.msgid ");
		sql.append("ORDER BY t.type asc");
		return queryMessagesWithCount(sql, null);
	}
	
	/**查询该数据是否存在*/
	public boolean existsByMsgid(int msgid) {
		boolean b = false;
		SQLiteDatabase db = dbHelper.getSQLiteDatabase();
		String[] selectionArgs = new String[] { "" + msgid };
		Cursor cursor = null;
		try {
			// Existence is checked by msgid alone, across all members.
			cursor = db.rawQuery("select _id from message where msgid = ?",
					selectionArgs);
			if (cursor != null && cursor.moveToFirst()) {
				b = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return b;
	}

}
