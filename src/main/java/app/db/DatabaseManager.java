package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.talnetor.note.core.bean.TCount;
import com.talnetor.note.core.utils.UserCache;

import java.io.File;

import app.screen.LogUtils;

/**
 * The local SQLite database of the current ledger (UserCache child user): one file per ledger
 * under Documents/db, with the tables t_count, t_note, t_class and t_params of the older
 * SqliteManage. Query and insert/update helpers open their own handle and hand it back in
 * QueryResult; the caller closes it (and ends the transaction it asked for).
 */
public class DatabaseManager {

    private static final String DB_DIR = "db";
    private static final DatabaseManager instance = new DatabaseManager();

    private File file;
    private long ledgerId;
    private SQLiteDatabase database;

    private DatabaseManager() {
    }

    public static DatabaseManager getInstance() {
        return instance;
    }

    /**
     * An open write handle. database is the same handle as QueryResult.db.
     */
    public static class Transaction {
        public SQLiteDatabase database;
    }

    /**
     * cursor is set by queries, result by writes (row id of an insert, -1 on failure, or the
     * number of changed rows).
     */
    public static class QueryResult extends Transaction {
        public SQLiteDatabase db;
        public Cursor cursor;
        public long result;

        QueryResult(SQLiteDatabase db) {
            this.db = db;
            this.database = db;
        }
    }

    /**
     * External files dir of the given type, or the internal files dir when shared storage is
     * unavailable.
     */
    public static String getDirPath(String type) {
        File dir = Utils.getApp().getExternalFilesDir(type);
        if (dir == null) {
            dir = Utils.getApp().getFilesDir();
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    private File dbFile() {
        File dir = new File(getDirPath(Environment.DIRECTORY_DOCUMENTS), DB_DIR);
        dir.mkdirs();
        return new File(dir, "note_" + ledgerId + ".db");
    }

    /**
     * Opens the current ledger's database, creates missing tables and seeds the default accounts
     * once per database.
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
        seedDefaultCounts();
    }

    /**
     * Runs once per database (param "e"): adds the 支付宝 and 微信 accounts when there is none.
     */
    private void seedDefaultCounts() {
        if (TextUtils.isEmpty(NoteDao.getParamValue("e"))) {
            NoteDao.saveParam("e", "true");
            if (NoteDao.loadAllCounts().size() == 0) {
                insertDefaultCount("支付宝", 1);
                insertDefaultCount("微信", 2);
            }
        }
    }

    private void insertDefaultCount(String name, int type) {
        TCount count = new TCount();
        count.setCount(name);
        count.setAmount(0d);
        count.setType(type);
        NoteDao.isCountExisting(count);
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
     * A new handle; the caller closes it.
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

    public QueryResult query(String table, String[] columns, String selection, String[] args,
                             String groupBy, String having, String orderBy) {
        QueryResult result = new QueryResult(getWritableDatabase());
        result.cursor = result.db.query(table, columns, selection, args, groupBy, having, orderBy);
        return result;
    }

    public QueryResult queryWithLimit(String table, String[] columns, String selection, String[] args,
                                      String groupBy, String having, String orderBy, String limit) {
        QueryResult result = new QueryResult(getWritableDatabase());
        result.cursor = result.db.query(table, columns, selection, args, groupBy, having, orderBy,
                TextUtils.isEmpty(limit) ? null : limit);
        return result;
    }

    public QueryResult queryFirst(String table, String selection, String... args) {
        return queryWithLimit(table, null, selection, args, null, null, null, "1");
    }

    public QueryResult rawQuery(String sql, String... args) {
        QueryResult result = new QueryResult(getWritableDatabase());
        result.cursor = result.db.rawQuery(sql, args);
        return result;
    }

    public boolean exists(String table, String selection, String... args) {
        SQLiteDatabase db = getWritableDatabase();
        boolean exists = hasRows(db, table, selection, args);
        db.close();
        return exists;
    }

    /**
     * Uses the caller's handle and leaves it open.
     */
    public boolean hasRows(SQLiteDatabase db, String table, String selection, String... args) {
        Cursor cursor = db.query(table, null, selection, args, null, null, null);
        boolean exists = cursor != null && cursor.getCount() > 0;
        if (cursor != null) cursor.close();
        return exists;
    }

    /**
     * With inTransaction the handle stays open inside a begun transaction for the caller to end
     * and close; otherwise it is closed here.
     */
    public QueryResult insertRow(String table, ContentValues values, boolean inTransaction) {
        QueryResult result = new QueryResult(getWritableDatabase());
        if (inTransaction) result.db.beginTransaction();
        result.result = result.db.insert(table, null, values);
        if (!inTransaction) result.db.close();
        return result;
    }

    /**
     * Same handle rules as insertRow; result is the number of changed rows.
     */
    public QueryResult updateRow(String table, ContentValues values, boolean inTransaction,
                                 String whereClause, String... whereArgs) {
        QueryResult result = new QueryResult(getWritableDatabase());
        if (inTransaction) result.db.beginTransaction();
        result.result = result.db.update(table, values, whereClause, whereArgs);
        if (!inTransaction) result.db.close();
        return result;
    }

    /**
     * Uses the caller's handle and leaves it open; returns the number of deleted rows.
     */
    public int deleteRows(SQLiteDatabase db, String table, String whereClause, String... whereArgs) {
        return db.delete(table, whereClause, whereArgs);
    }

    /**
     * Runs sql with its ? placeholders bound to args on the caller's handle; false on any error.
     */
    public boolean executeUpdate(SQLiteDatabase db, String sql, Object... args) {
        try {
            db.execSQL(sql, args);
            return true;
        } catch (Exception e) {
            LogUtils.logException(e);
            return false;
        }
    }
}
