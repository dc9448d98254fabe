package com.talnetor.note.db;

import android.Manifest;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.text.TextUtils;

import com.zenraria.common.base.Config;
import com.zenraria.common.utils.LogUtils;
import com.zenraria.common.utils.PermissionManager;
import com.talnetor.note.bean.TCount;
import com.talnetor.note.bean.TParams;

import java.io.File;
import java.util.List;

/**
 * Every method opens its own database handle on the same file, and handles returned inside
 * ExecResult stay open until the caller closes them.
 */
@SuppressWarnings("NewApi")
public class SqliteManage {

    /**
     * 初始化数据
     */
    public void insert() {
        // The "e" flag is written before the account query, so default accounts are seeded at most
        // once. If the user later deletes every account, the defaults never come back.
        if (TextUtils.isEmpty(TParams.get("e"))) {
            TParams.put("e", "true");
            // 没有账户时添加支付宝、微信默认账户
            List<TCount> list = SqliteExecute.queryCount();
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
        SqliteExecute.insertCountDefault(count);
    }

    private static final String mDbName = "note.db";
    private static final String mDbDir = "db";
    private final File mFile;

    /**
     * Runs once, on the first getInstance(). CREATE TABLE IF NOT EXISTS makes this a no-op for
     * existing tables, so added columns never reach an older table. The handle is closed here
     * because later methods open their own.
     */
    private SqliteManage() {
        mFile = dbFile();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(mFile, null);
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
    }

    /**
     * 获取外部私有目录
     */
    @SuppressWarnings("SameParameterValue")
    public static File data(String path) {
        //外部目录不可用时使用内部目录
        File dir = Config.mContext.getExternalFilesDir(path);
        // getExternalFilesDir returns null when shared storage is unavailable. The internal
        // fallback ignores `path`, so the file then sits straight under getFilesDir().
        if (dir != null) {
            return dir;
        }
        return Config.mContext.getFilesDir();
    }

    /**
     * Gives <external files>/Documents/db/note.db, or <filesDir>/db/note.db on fallback. The
     * mkdirs results are ignored, and a failure shows up only when the database is opened.
     */
    public static File dbFile() {
        File doc =data(Environment.DIRECTORY_DOCUMENTS);
        doc.mkdirs();
        doc = new File(doc,mDbDir);
        doc.mkdirs();
        return new File(doc,mDbName);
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
        boolean hasTackPhotoPermission = PermissionManager.check(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return hasTackPhotoPermission;
    }


    /**
     * Holder class: the instance, and with it table creation, is made lazily and once, guarded by
     * class initialisation.
     */
    private static final class MInstanceHolder {
        private static final SqliteManage mInstance = new SqliteManage();
    }

    public static SqliteManage getInstance() {
        return MInstanceHolder.mInstance;
    }

    /**
     * The caller owns the returned handle and must close it.
     */
    public SQLiteDatabase getDb() {
        return SQLiteDatabase.openOrCreateDatabase(mFile, null);
    }

    /**
     * @param table     表
     * @param selection 查询条件
     * @param args      查询条件参数
     * @return 是否存在
     */
    public boolean isExitInTable(String table, String selection, String... args) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(mFile, null);
        Cursor cursor = db.query(table, null, selection, args, null, null, null);
        boolean is = cursor != null && cursor.getCount() > 0;
        if (cursor != null) cursor.close();
        db.close();
        return is;
    }

    /**
     * Uses the caller's handle and leaves it open, so it can run inside the caller's transaction.
     */
    public boolean isExitInTable(SQLiteDatabase db, String table, String selection, String... args) {
        Cursor cursor = db.query(table, null, selection, args, null, null, null);
        boolean is = cursor != null && cursor.getCount() > 0;
        if (cursor != null) cursor.close();
        return is;
    }

    /**
     * Whoever receives an ExecResult must close its cursor and db. ret is the insert row id (-1 on
     * failure) or the affected row count.
     */
    public static class ExecResult {
        public SQLiteDatabase db;
        public long ret;
        public Cursor cursor;
    }


    /**
     * @param table 表名字
     * @param value values
     * @return 插入结果，成功or失败
     */
    public ExecResult insertItem(String table, ContentValues value, boolean isTransact) {
        ExecResult er = new ExecResult();
        er.db = SQLiteDatabase.openOrCreateDatabase(mFile, null);
        if (isTransact) er.db.beginTransaction();
        er.ret = er.db.insert(table, null, value);
        LogUtils.w(er.ret + "");
        if (!isTransact) er.db.close();
        return er;
    }

    /**
     * @param table       表名字
     * @param whereClause 删除条件
     * @param whereArgs   删除条件参数
     */
    public ExecResult deleteItem(SQLiteDatabase db, String table, String whereClause, String... whereArgs) {
        ExecResult er = new ExecResult();
        er.db = db;
        er.ret = er.db.delete(table, whereClause, whereArgs);
        LogUtils.w(er.ret + "");
        return er;
    }

    /**
     * @param table       表名字
     * @param value       values
     * @param whereClause 更新条件
     * @param whereArgs   更新条件参数
     * @return 更新结果，成功or失败
     */
    public ExecResult updateItem(String table, ContentValues value, boolean isTransact, String whereClause, String... whereArgs) {
        ExecResult er = new ExecResult();
        er.db = SQLiteDatabase.openOrCreateDatabase(mFile, null);
        if (isTransact) er.db.beginTransaction();
        er.ret = er.db.update(table, value, whereClause, whereArgs);
        LogUtils.w(er.ret + "");
        if (!isTransact) er.db.close();
        return er;
    }

    /**
     * 数据更新语句
     *
     * @param bindArgs 更新对应类型的数组
     * @param sql      SQL
     */
    public boolean updateItem(SQLiteDatabase db, String sql, Object... bindArgs) {
        boolean isExecute = false;
        try {
            db.execSQL(sql, bindArgs);
            isExecute = true;
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return isExecute;

    }


    /**
     * @param table     表
     * @param selection 查询条件
     * @param args      查询条件参数
     * @return 查询结果，ExecResult
     */
    public ExecResult query(String table, String selection, String... args) {
        ExecResult result = new ExecResult();
        result.db = SQLiteDatabase.openOrCreateDatabase(mFile, null);
        result.cursor = result.db.query(table, null, selection, args, null, null, null);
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
     * @return 查询结果，ExecResult
     */
    @SuppressWarnings("SameParameterValue")
    public ExecResult query(String table, String[] selectColumns, String selection, String[] args, String groupBy, String having, String orderBy) {
        ExecResult result = new ExecResult();
        result.db = SQLiteDatabase.openOrCreateDatabase(mFile, null);
        result.cursor = result.db.query(table, selectColumns, selection, args, groupBy, having, orderBy);
        return result;

    }

    public ExecResult query(String table, String[] selectColumns, String selection, String[] args, String groupBy, String having, String orderBy, String limit) {
        ExecResult result = new ExecResult();
        result.db = SQLiteDatabase.openOrCreateDatabase(mFile, null);
        result.cursor = result.db.query(table, selectColumns, selection, args, groupBy, having, orderBy, limit);
        return result;

    }

    /**
     * args bind to ? placeholders in sql. The caller closes the cursor and db.
     */
    public ExecResult rawQuery(String sql, String... args) {
        ExecResult result = new ExecResult();
        result.db = SQLiteDatabase.openOrCreateDatabase(mFile, null);
        result.cursor = result.db.rawQuery(sql, args);
        return result;
    }


}
