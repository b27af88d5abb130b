/*
 * Owns the app's one SQLite database. A lazily created, process-wide DatabaseManager opens the
 * database file through an inner SQLiteOpenHelper using the application context, then keeps the
 * resulting handle for reuse. The helper defines the whole seven-table schema in onCreate; on a
 * version change, onUpgrade drops and recreates the tables. Callers go through getInstance() and
 * then getSQLiteDatabase(): the first call opens the database and later calls return the cached
 * handle.
 */
package com.telvavan.ugou.config.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.utils.LogUtils;

/**
 * 数据库
 */
public class DatabaseManager {

    /**
     * Both stay null until open() runs; getSQLiteDatabase treats a null db as the signal to open.
     */
    private DatabaseHelper databaseHelper = null;
    private SQLiteDatabase db = null;

    /**
     * Stays null until the first getInstance call, which assigns it once.
     */
    public static DatabaseManager instance;

    private DatabaseManager() {}

    /**
     * Synchronized on the class, so two threads calling this at the same moment cannot both see
     * null and create two managers.
     */
    public synchronized static DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager();
        }
        return instance;
    }

    /**
     * As a non-static inner class, each helper also holds a reference to the enclosing
     * DatabaseManager.
     */
    public class DatabaseHelper extends SQLiteOpenHelper {

        private Context mContext;
        /**
         * Raising this number makes SQLiteOpenHelper call onUpgrade on devices holding an older
         * version, and onUpgrade drops the tables.
         */
        private static final int DATABASE_VERSION = 12;// 数据库版本
        /**
         * The file is resolved under the app's database directory; changing this name opens a new,
         * empty database rather than renaming the old one.
         */
        private static final String DATABASE_NAME = "ugou.db";// 数据库名称

        public DatabaseHelper(Context context) {
            // A null CursorFactory makes queries return the default SQLiteCursor.
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
            mContext = context;
        }

        /**
         * SQLiteOpenHelper calls this when the database file has no schema version yet, and
         * onUpgrade below also calls it directly after dropping the tables.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            // The explicit transaction makes the seven CREATE statements all-or-nothing, so a
            // failure part-way leaves none of the tables behind.
            db.beginTransaction();
            try {
                // 建立搜索历史记录表
                String createHistorySearchTable = "CREATE TABLE history_search(_id INTEGER PRIMARY KEY AUTOINCREMENT ," +
                        "keyword TEXT ," +
                        "time INTEGER )";

                // 会员账户基本数据
                String createMemberAccountData = "CREATE TABLE IF NOT EXISTS member_account_data(_id INTEGER PRIMARY KEY AUTOINCREMENT ," +
                        "couponCount INTEGER ," +
                        "monthIncomeCount REAL ," +
                        "weekIncomeCount REAL ," +
                        "yesterdayIncomeCount REAL ," +
                        "agentIncome REAL ," +
                        "allExpend REAL ," +
                        "bonus REAL ," +
                        "comsion REAL ," +
                        "freezeIncome REAL ," +
                        "mebid INTEGER ," +
                        "reAgentIncome REAL ," +
                        "rebateIncome REAL ," +
                        "score INTEGER ," +
                        "totalAgentIncome REAL ," +
                        "totalAmount REAL ," +
                        "totalIncome REAL ," +
                        "ub REAL ," +
                        "voucher REAL ," +
                        "wallet REAL ," +
                        "bigAgent INTEGER ," +
                        "friendCount1 INTEGER ," +
                        "friendCount2 INTEGER ," +
                        "friendCount3 INTEGER ," +
                        "littleAgent INTEGER ," +
                        "middleAgent INTEGER ," +
                        "agentLevel INTEGER )";

                // 首页商品卖的比较好的
                String createGoodsTable = "CREATE TABLE goods_Sell_like_hot_cakes(_id INTEGER PRIMARY KEY AUTOINCREMENT ," +
                        "braid INTEGER ," +
                        "coverpic TEXT ," +
                        "name TEXT ," +
                        "godsid INTEGER ," +
                        "price DOUBLE ," +
                        "saleCount INTEGER ," +
                        "ubean DOUBLE ," +
                        "createtime TEXT ," +
                        "grade DOUBLE ," +
                        "sales INTEGER ," +
                        "status INTEGER ," +
                        "stock INTEGER ," +
                        "shareId INTEGER ," +
                        "salestag TEXT ," +
                        "salesimage TEXT )";

                //建立用户信息表
                String createUser = "CREATE TABLE user(_id INTEGER PRIMARY KEY AUTOINCREMENT ," +
                        "agentLevel INTEGER ," +
                        "agentLevelName TEXT ," +
                        "agentRememberName TEXT ," +
                        "honourRankLevel INTEGER ," +
                        "honourRankLevelString TEXT ," +
                        "iconUrl TEXT ," +
                        "level INTEGER ," +
                        "levelStr TEXT ," +
                        "mebid INTEGER ," +
                        "mobile TEXT ," +
                        "nickName TEXT ," +
                        "reMebid INTEGER ," +
                        "reMebidName TEXT ," +
                        "score INTEGER ," +
                        "agentRememberId INTEGER )";

                // 消息表
                String createMessage = "CREATE TABLE message(_id INTEGER PRIMARY KEY AUTOINCREMENT ," +
                        "msgid INTEGER ," +
                        "mebid INTEGER ," +
                        "type INTEGER ," +
                        "subType INTEGER ," +
                        "status INTEGER ," +
                        "title TEXT ," +
                        "description TEXT ," +
                        "pic TEXT ," +
                        "objId TEXT ," +
                        "objType INTEGER ," +
                        "objUrl TEXT ," +
                        "createtime TEXT ," +
                        "updatetime TEXT ," +
                        "readtime TEXT )";

                // 好友信息
                String createFriendInfo = "CREATE TABLE friend_info(_id INTEGER PRIMARY KEY AUTOINCREMENT ," +
                        "userId TEXT ," +
                        "head TEXT ," +
                        "nickName TEXT ," +
                        "friend_level_one INTEGER ," +
                        "mebId INTEGER ," +
                        "pinyin TEXT ," +
                        "pinyin_first_index TEXT )";

                // 群成员
                String createGroupMember = "CREATE TABLE group_member(_id INTEGER PRIMARY KEY AUTOINCREMENT ," +
                        "groupMemberId INTEGER ," +
                        "groupMemberImg TEXT ," +
                        "groupMemberName TEXT ," +
                        "head_man INTEGER )";

                db.execSQL(createHistorySearchTable);
                // Only member_account_data uses IF NOT EXISTS; the other six CREATE statements
                // would throw if their table already existed, which onUpgrade avoids by dropping
                // all seven first.
                db.execSQL(createMemberAccountData);
                db.execSQL(createGoodsTable);
                db.execSQL(createUser);
                db.execSQL(createMessage);
                db.execSQL(createFriendInfo);
                db.execSQL(createGroupMember);
                // Committed only when every statement ran.
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
                // Rethrowing makes a schema failure surface as an exception out of
                // getWritableDatabase in open(), rather than leaving the app running against
                // missing tables.
                throw new RuntimeException(e);
            } finally {
                // Runs on both paths, so the transaction is always closed; on the rethrow path,
                // the rollback happens here before the exception leaves onCreate.
                db.endTransaction();
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Logs both numbers, for example oldVersion 11 and newVersion 12 on a device whose
            // file predates DATABASE_VERSION 12.
            LogUtils.error("数据库版本更新了---oldVersion:" + oldVersion + ",newVersion:" + newVersion);
            // SQLiteOpenHelper calls this only when the stored version is below DATABASE_VERSION.
            // The tables are dropped, not migrated, so local rows from the older version are not
            // kept.
            db.execSQL("DROP TABLE IF EXISTS history_search");
            db.execSQL("DROP TABLE IF EXISTS member_account_data");
            db.execSQL("DROP TABLE IF EXISTS goods_Sell_like_hot_cakes");
            db.execSQL("DROP TABLE IF EXISTS user");
            db.execSQL("DROP TABLE IF EXISTS message");
            db.execSQL("DROP TABLE IF EXISTS friend_info");
            db.execSQL("DROP TABLE IF EXISTS group_member");
            // 建立数据库
            onCreate(db);
        }
    }

    /**
     * Returns the cached handle; only while db is still null does it call open(), which does disk
     * I/O and, on a first open, runs onCreate.
     */
    public SQLiteDatabase getSQLiteDatabase() {
        if (db != null) {
            return db;// 数据库已经打开
        } else {
            open();// 开启数据库
            return db;
        }
    }

    // 开启数据库
    public void open() {
        // Each call builds a new helper from the application context and reassigns db, so calling
        // open() directly a second time replaces the cached handle.
        databaseHelper = new DatabaseHelper(UgouApplication.getInstance());
        // getWritableDatabase runs onCreate or onUpgrade as needed before returning, and throws if
        // onCreate rethrows.
        db = databaseHelper.getWritableDatabase();
    }
}
