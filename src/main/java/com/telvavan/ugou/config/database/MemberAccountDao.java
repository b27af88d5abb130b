/*
 * Keeps one member-account snapshot in the SQLite table member_account_data and reads it back into
 * nested MemberAccountData beans. saveAccount empties the table and inserts a single row.
 * getAccountData rebuilds the beans from that row by column position, getUb and getComsion read
 * one column each, and updateUb and updateComsion overwrite one column in place. Every method gets
 * its database from the DatabaseManager singleton and catches exceptions by printing the stack
 * trace, so callers see failures only as null, 0 or an unchanged table.
 */
package com.telvavan.ugou.config.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.model.MemberAccountData;

/**用户账户信息*/
public class MemberAccountDao {
	private DatabaseManager dbHelper = null;
	private ConfigHub controller = null;
	
	public MemberAccountDao(ConfigHub controller) {
		this.controller = controller;
		// The shared singleton hands every call the same database object, so separate instances of
		// this class work on the same table.
		dbHelper = DatabaseManager.getInstance();
	}

	/**
	 * 获取账户信息
	 * **/
	public synchronized MemberAccountData getAccountData() {
		MemberAccountData data = null;
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT * FROM ");
		sql.append("member_account_data");
		Cursor cursor = null;
		SQLiteDatabase database = dbHelper.getSQLiteDatabase();
		try {
			// The query has no WHERE clause. Only the first row is used, which matches the single
			// row saveAccount leaves behind.
			cursor = database.rawQuery(sql.toString(),
					null);
			// An empty table makes moveToFirst false, so the method returns null and builds no
			// beans.
			if (cursor != null && cursor.moveToFirst()) {
				data = new MemberAccountData();
				data.data = new MemberAccountData.DataBean();
				// Columns are read by position, not by name. Column 0 is skipped, and positions 1
				// to 26 must follow the table's column order, so inserting or reordering a column
				// shifts every read after it.
				data.data.couponCount = cursor.getInt(1);
				data.data.dateIncomeCount = new MemberAccountData.DataBean.DateIncomeCountBean();
				// Amounts are read as double, as getUb and getComsion read the same kind of column.
				data.data.dateIncomeCount.monthIncomeCount = cursor.getDouble(2);
				data.data.dateIncomeCount.weekIncomeCount = cursor.getDouble(3);
				data.data.dateIncomeCount.yesterdayIncomeCount = cursor.getDouble(4);
				data.data.memberAccountData = new MemberAccountData.DataBean.MemberAccountDataBean();
				data.data.memberAccountData.agentIncome = cursor.getDouble(5);
				data.data.memberAccountData.allExpend = cursor.getDouble(6);
				data.data.memberAccountData.bonus = cursor.getDouble(7);
				data.data.memberAccountData.comsion = cursor.getDouble(8);
				data.data.memberAccountData.freezeIncome = cursor.getDouble(9);
				data.data.memberAccountData.mebid = cursor.getInt(10);
				data.data.memberAccountData.reAgentIncome = cursor.getDouble(11);
				data.data.memberAccountData.rebateIncome = cursor.getDouble(12);
				data.data.memberAccountData.score = cursor.getInt(13);
				data.data.memberAccountData.totalAgentIncome = cursor.getDouble(14);
				data.data.memberAccountData.totalAmount = cursor.getDouble(15);
				data.data.memberAccountData.totalIncome = cursor.getDouble(16);
				data.data.memberAccountData.ub = cursor.getDouble(17);
				data.data.memberAccountData.voucher = cursor.getDouble(18);
				data.data.memberAccountData.wallet = cursor.getDouble(19);
				data.data.memberRelationCount = new MemberAccountData.DataBean.MemberRelationCountBean();
				data.data.memberRelationCount.bigAgent = cursor.getInt(20);
				data.data.memberRelationCount.friendCount1 = cursor.getInt(21);
				data.data.memberRelationCount.friendCount2 = cursor.getInt(22);
				data.data.memberRelationCount.friendCount3 = cursor.getInt(23);
				data.data.memberRelationCount.littleAgent = cursor.getInt(24);
				data.data.memberRelationCount.middleAgent = cursor.getInt(25);
				data.data.memberRelationCount.agentLevel = cursor.getInt(26);
			}
		} catch (Exception e) {
			// The bean is assigned before its fields are read, so a read that throws partway
			// through still returns the partly filled object rather than null.
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return data;
	}

	/**保存账户信息*/
	public synchronized void saveAccount(MemberAccountData account) {
		// A null account leaves the table untouched. A null nested bean throws inside the try
		// after clear() has already run, which leaves the table empty.
		if (account != null) {
			try {
				// Deleting first keeps the table at one row at most. clear() is also synchronized
				// on this instance, and the lock is reentrant, so calling it here does not block.
				clear();
				SQLiteDatabase db = dbHelper.getSQLiteDatabase();
				ContentValues values = new ContentValues();
				values.put("couponCount", account.data.couponCount);
				values.put("monthIncomeCount", account.data.dateIncomeCount.monthIncomeCount);
				values.put("weekIncomeCount", account.data.dateIncomeCount.weekIncomeCount);
				values.put("yesterdayIncomeCount", account.data.dateIncomeCount.yesterdayIncomeCount);
				values.put("agentIncome", account.data.memberAccountData.agentIncome);
				values.put("allExpend", account.data.memberAccountData.allExpend);
				values.put("bonus", account.data.memberAccountData.bonus);
				values.put("comsion", account.data.memberAccountData.comsion);
				values.put("freezeIncome", account.data.memberAccountData.freezeIncome);
				values.put("mebid", account.data.memberAccountData.mebid);
				values.put("reAgentIncome", account.data.memberAccountData.reAgentIncome);
				values.put("rebateIncome", account.data.memberAccountData.rebateIncome);
				values.put("score", account.data.memberAccountData.score);
				values.put("totalAgentIncome", account.data.memberAccountData.totalAgentIncome);
				values.put("totalAmount", account.data.memberAccountData.totalAmount);
				values.put("totalIncome", account.data.memberAccountData.totalIncome);
				values.put("ub", account.data.memberAccountData.ub);
				values.put("voucher", account.data.memberAccountData.voucher);
				values.put("wallet", account.data.memberAccountData.wallet);
				values.put("bigAgent", account.data.memberRelationCount.bigAgent);
				values.put("friendCount1", account.data.memberRelationCount.friendCount1);
				values.put("friendCount2", account.data.memberRelationCount.friendCount2);
				values.put("friendCount3", account.data.memberRelationCount.friendCount3);
				values.put("littleAgent", account.data.memberRelationCount.littleAgent);
				values.put("middleAgent", account.data.memberRelationCount.middleAgent);
				values.put("agentLevel", account.data.memberRelationCount.agentLevel);
				// The keys put above are column names, so they must match the table's columns;
				// each holds a non-null value.
				db.insert("member_account_data", null, values);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 更新用户优币账户信息
	 * */
	public void updateUb(double count) {
		try {
			SQLiteDatabase db = dbHelper.getSQLiteDatabase();
			ContentValues values = new ContentValues();
			values.put("ub", count);
			// A null where clause updates every row. With the table empty nothing changes, so
			// updateUb(5.0) right after clear() still leaves getUb() returning 0 until saveAccount
			// inserts a row.
			db.update("member_account_data", values, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除用户账户信息
	 * */
	public synchronized void clear() {
		try {
			SQLiteDatabase db = dbHelper.getSQLiteDatabase();
			String sql = "DELETE FROM member_account_data";
			// After this, getAccountData returns null and getUb and getComsion return 0.
			db.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 更新用户佣金
	 * */
	public void updateComsion(double count) {
		try {
			SQLiteDatabase db = dbHelper.getSQLiteDatabase();
			ContentValues values = new ContentValues();
			values.put("comsion", count);
			// Like updateUb, this touches all rows and has no effect on an empty table.
			db.update("member_account_data", values, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**获取佣金*/
	public synchronized double getComsion(){
		// The value stays 0 when the table is empty or the query throws, so a stored 0 looks the
		// same to the caller.
		double count = 0;
		StringBuffer sql = new StringBuffer();
		sql.append("select comsion from member_account_data");
		SQLiteDatabase db = dbHelper.getSQLiteDatabase();
		Cursor cursor = null;
		try{
			cursor = db.rawQuery(sql.toString(), null);
			if(cursor!=null&&cursor.moveToFirst()){
				// Column 0 here is comsion itself, because the query selects only that column.
				count = cursor.getDouble(0);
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

	/**获取优币*/
	public synchronized double getUb() {
		// Defaults to 0 on an empty table or an error, in the same way as getComsion.
		double count = 0;
		StringBuffer sql = new StringBuffer();
		sql.append("select ub from member_account_data");
		SQLiteDatabase db = dbHelper.getSQLiteDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(sql.toString(), null);
			if (cursor != null && cursor.moveToFirst()) {
				count = cursor.getDouble(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return count;
	}
}
