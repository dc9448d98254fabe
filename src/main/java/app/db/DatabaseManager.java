package app.db;

import android.Manifest;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.text.TextUtils;

import com.zenraria.common.base.Config;
import com.zenraria.common.utils.PermissionManager;
import com.talnetor.note.core.bean.TCount;
import com.talnetor.note.core.utils.UserCache;

import java.io.File;
import java.util.List;

import app.screen.LogUtils;

/**
 * The database of the current ledger (UserCache child user), one file per ledger. Every method
 * but getDatabase() opens its own database handle on that file, and handles returned inside
 * QueryResult stay open until the caller closes them.
 */
@SuppressWarnings("NewApi")
public class DatabaseManager {

    /**
     * 初始化数据
     */
    public void insert() {
        // The "e" flag is written before the account query, so default accounts are seeded at most
        // once. If the user later deletes every account, the defaults never come back.
        if (TextUtils.isEmpty(NoteDao.getParamValue("e"))) {
            NoteDao.saveParam("e", "true");
            // 没有账户时添加支付宝、微信默认账户
            List<TCount> list = NoteDao.loadAllCounts();
            // Defaults are added only when the account list is empty, so an existing install keeps
            // its own accounts.
            if (list.size() == 0) {
                insert("支付宝", 1);
                insert("微信", 2);
            }
        }

    }

    /**
     * 账户初始化
     */
    private void insert(String name, int type) {
        // A seeded account starts with amount 0 and the given type (1 or 2).
        TCount count = new TCount();
        count.setCount(name);
        count.setAmount(0d);
        count.setType(type);
        NoteDao.isCountExisting(count);
    }

    private static final String mDbDir = "db";
    private File file;
    private long ledgerId;
    private SQLiteDatabase database;

    private DatabaseManager() {
    }

    /**
     * Runs on a ledger's first use and on refresh(). CREATE TABLE IF NOT EXISTS makes this a no-op
     * for existing tables, so added columns never reach an older table. The handle is closed here
     * because later methods open their own.
     */
    public synchronized void init() {
        ledgerId = UserCache.getChildUserId();
        file = dbFile();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS t_count (" +
                "_id  INTEGER PRIMARY KEY AUTOINCREMENT," +
                "count  TEXT(20) NOT NULL," +
                "type  TINYINT(2) NOT NULL," +
                "status  TINYINT(2) NOT NULL," +
                "amount  REAL(12) NOT NULL," +
                "time_text  TEXT NOT NULL," +
                "time_long  BIGINT NOT NULL," +
                "last_time_text  TEXT NOT NULL," +
                "last_time_long  BIGINT NOT NULL," +
                "uuid  TEXT NOT NULL," +
                "param1  REAL," +
                "param2  REAL," +
                "param3  TEXT," +
                "param4  TEXT," +
                "param5  INTEGER," +
                "param6  INTEGER" +
                ");");
        db.execSQL("CREATE TABLE IF NOT EXISTS t_note (" +
                "_id  INTEGER PRIMARY KEY AUTOINCREMENT," +
                "count  TEXT(20) NOT NULL," +
                "type  TINYINT(2) NOT NULL," +
                "status  TINYINT(2) NOT NULL," +
                "amount  REAL(12) NOT NULL," +
                "time_text  TEXT NOT NULL," +
                "time_text_year  TEXT NOT NULL," +
                "time_text_month  TEXT NOT NULL," +
                "time_text_day  TEXT NOT NULL," +
                "classify  TEXT NOT NULL," +
                "msg  TEXT," +
                "time_long  BIGINT NOT NULL," +
                "last_time_text  TEXT NOT NULL," +
                "last_time_long  BIGINT NOT NULL," +
                "uuid  TEXT NOT NULL," +
                "param1  REAL," +
                "param2  REAL," +
                "param3  TEXT," +
                "param4  TEXT," +
                "param5  INTEGER," +
                "param6  INTEGER" +
                ");");
        db.execSQL("CREATE TABLE IF NOT EXISTS t_class (" +
                "_id  INTEGER PRIMARY KEY AUTOINCREMENT," +
                "class  TEXT NOT NULL" +
                ");");
        db.execSQL("CREATE TABLE IF NOT EXISTS t_params (" +
                "_id  INTEGER PRIMARY KEY AUTOINCREMENT," +
                "key  TEXT NOT NULL," +
                "value  TEXT NOT NULL" +
                ");");
        db.close();
        insert();
    }

    /**
     * Switches to the database of the ledger now stored in UserCache.
     */
    public synchronized void refresh() {
        close();
        init();
    }

    /**
     * Follows a ledger change (login, logout, book switch) even when refresh() was not called.
     */
    private synchronized File file() {
        if (file == null || ledgerId != UserCache.getChildUserId()) {
            close();
            init();
        }
        return file;
    }

    /**
     * 获取外部私有目录
     */
    @SuppressWarnings("SameParameterValue")
    public static String getDirPath(String path) {
        //外部目录不可用时使用内部目录
        File dir = Config.mContext.getExternalFilesDir(path);
        // getExternalFilesDir returns null when shared storage is unavailable. The internal
        // fallback ignores `path`, so the file then sits straight under getFilesDir().
        if (dir != null) {
            return dir.getAbsolutePath();
        }
        return Config.mContext.getFilesDir().getAbsolutePath();
    }

    /**
     * Gives <external files>/Documents/db/note_<ledgerId>.db, or <filesDir>/db/note_<ledgerId>.db
     * on fallback. The mkdirs results are ignored, and a failure shows up only when the database
     * is opened.
     */
    private File dbFile() {
        File doc =new File(getDirPath(Environment.DIRECTORY_DOCUMENTS));
        doc.mkdirs();
        doc = new File(doc,mDbDir);
        doc.mkdirs();
        return new File(doc,"note_" + ledgerId + ".db");
    }

    /**
     * The result depends on storage state and permission at call time, so two calls can point to
     * different files.
     */
    @Deprecated
    public static File dbOldFile() {
        File dir = Config.mContext.getFilesDir();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && isPermission()) {
            dir = Environment.getExternalStorageDirectory();
        }
        File doc = new File(dir, "简洁记账" + File.separator + "data");
        return new File(doc, "note.db");
    }


    private static boolean isPermission() {
        return PermissionManager.check(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    /**
     * Holder class: the instance is made lazily and once, guarded by class initialisation.
     */
    private static final class MInstanceHolder {
        private static final DatabaseManager mInstance = new DatabaseManager();
    }

    public static DatabaseManager getInstance() {
        return MInstanceHolder.mInstance;
    }

    /**
     * The caller owns the returned handle and must close it.
     */
    public SQLiteDatabase getWritableDatabase() {
        return SQLiteDatabase.openOrCreateDatabase(file(), null);
    }

    /**
     * The long-lived shared handle, kept open until close().
     */
    public synchronized SQLiteDatabase getDatabase() {
        if (database == null || !database.isOpen()) {
            database = SQLiteDatabase.openOrCreateDatabase(file(), null);
        }
        return database;
    }

    public synchronized void close() {
        if (database != null && database.isOpen()) {
            database.close();
        }
        database = null;
    }

    /**
     * @param table     表
     * @param selection 查询条件
     * @param args      查询条件参数
     * @return 是否存在
     */
    public boolean exists(String table, String selection, String... args) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.query(table, null, selection, args, null, null, null);
        boolean is = cursor != null && cursor.getCount() > 0;
        if (cursor != null) cursor.close();
        db.close();
        return is;
    }

    /**
     * Uses the caller's handle and leaves it open, so it can run inside the caller's transaction.
     */
    public boolean hasRows(SQLiteDatabase db, String table, String selection, String... args) {
        Cursor cursor = db.query(table, null, selection, args, null, null, null);
        boolean is = cursor != null && cursor.getCount() > 0;
        if (cursor != null) cursor.close();
        return is;
    }

    /**
     * An open write handle. database is the same handle as QueryResult.db.
     */
    public static class Transaction {
        public SQLiteDatabase database;
    }

    /**
     * Whoever receives a QueryResult must close its cursor and db. result is the insert row id (-1
     * on failure) or the affected row count.
     */
    public static class QueryResult extends Transaction {
        public SQLiteDatabase db;
        public long result;
        public Cursor cursor;

        QueryResult(SQLiteDatabase db) {
            this.db = db;
            this.database = db;
        }
    }


    /**
     * @param table 表名字
     * @param value values
     * @return 插入结果，成功or失败
     */
    public QueryResult insertRow(String table, ContentValues value, boolean isTransact) {
        QueryResult er = new QueryResult(getWritableDatabase());
        if (isTransact) er.db.beginTransaction();
        er.result = er.db.insert(table, null, value);
        LogUtils.logMessage(er.result + "");
        if (!isTransact) er.db.close();
        return er;
    }

    /**
     * @param table       表名字
     * @param whereClause 删除条件
     * @param whereArgs   删除条件参数
     */
    public QueryResult deleteRows(SQLiteDatabase db, String table, String whereClause, String... whereArgs) {
        QueryResult er = new QueryResult(db);
        er.result = er.db.delete(table, whereClause, whereArgs);
        LogUtils.logMessage(er.result + "");
        return er;
    }

    /**
     * @param table       表名字
     * @param value       values
     * @param whereClause 更新条件
     * @param whereArgs   更新条件参数
     * @return 更新结果，成功or失败
     */
    public QueryResult updateRow(String table, ContentValues value, boolean isTransact, String whereClause, String... whereArgs) {
        QueryResult er = new QueryResult(getWritableDatabase());
        if (isTransact) er.db.beginTransaction();
        er.result = er.db.update(table, value, whereClause, whereArgs);
        LogUtils.logMessage(er.result + "");
        if (!isTransact) er.db.close();
        return er;
    }

    /**
     * 数据更新语句
     *
     * @param bindArgs 更新对应类型的数组
     * @param sql      SQL
     */
    public boolean executeUpdate(SQLiteDatabase db, String sql, Object... bindArgs) {
        boolean isExecute = false;
        try {
            db.execSQL(sql, bindArgs);
            isExecute = true;
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return isExecute;

    }


    /**
     * @param table     表
     * @param selection 查询条件
     * @param args      查询条件参数
     * @return 查询结果（至多一行），QueryResult
     */
    public QueryResult queryFirst(String table, String selection, String... args) {
        QueryResult result = new QueryResult(getWritableDatabase());
        result.cursor = result.db.query(table, null, selection, args, null, null, null, "1");
        return result;
    }

    /**
     * @param table         表
     * @param selectColumns 查询的列
     * @param selection     查询条件
     * @param args          查询条件参数
     * @param groupBy       分组
     * @param having        分组条件
     * @param orderBy       排序
     * @return 查询结果，QueryResult
     */
    @SuppressWarnings("SameParameterValue")
    public QueryResult query(String table, String[] selectColumns, String selection, String[] args, String groupBy, String having, String orderBy) {
        QueryResult result = new QueryResult(getWritableDatabase());
        result.cursor = result.db.query(table, selectColumns, selection, args, groupBy, having, orderBy);
        return result;

    }

    public QueryResult queryWithLimit(String table, String[] selectColumns, String selection, String[] args, String groupBy, String having, String orderBy, String limit) {
        QueryResult result = new QueryResult(getWritableDatabase());
        result.cursor = result.db.query(table, selectColumns, selection, args, groupBy, having, orderBy, limit);
        return result;

    }

    /**
     * args bind to ? placeholders in sql. The caller closes the cursor and db.
     */
    public QueryResult rawQuery(String sql, String... args) {
        QueryResult result = new QueryResult(getWritableDatabase());
        result.cursor = result.db.rawQuery(sql, args);
        return result;
    }


}
