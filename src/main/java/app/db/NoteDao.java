/*
 * Reads and writes the note table t_note, the count table t_count and the key/value table t_params
 * through the DatabaseManager singleton, and turns cursors into TNote and TCount lists. Most read
 * methods run a query, parse the cursor, then close both the cursor and the database before
 * returning, so no cursor outlives a call. Rows with a negative status count as deleted or
 * temporary, and most queries filter them out with status >= 0 or status > 0. Writes that move
 * money keep a note and the balance in t_count in step: a note's signed amount, amount times type,
 * is added to or taken off the count whose name matches. Some methods take the caller's
 * SQLiteDatabase and leave opening, transactions and closing to that caller.
 */
package app.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.talnetor.note.core.bean.TCount;
import com.talnetor.note.core.bean.TNote;

import app.res.StringRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import res.ColorUtils;

import app.screen.LogUtils;
import app.screen.DateUtils;
import app.screen.ToastUtils2;

/**
 * Every member is static and the class keeps no state of its own; each call fetches the shared
 * DatabaseManager instance.
 */
public class NoteDao {

    // ==========================================
    // 🟢 Query Operations
    // ==========================================

    public static List<TNote> loadAllNotes() {
        // Rows come newest first by time_long, with last_time_long breaking ties, and status 0
        // rows are included.
        DatabaseManager.QueryResult queryResult = DatabaseManager.getInstance().query("t_note",
                null, "status >= ?", new String[]{"0"}, null, null, "time_long desc  , last_time_long desc");
        List<TNote> notes = TNote.parseList(queryResult.cursor);
        // The cursor is closed before its database, so TNote.parseList must already have read
        // every row.
        queryResult.cursor.close();
        queryResult.db.close();
        return notes;
    }
    
    public static List<TNote> loadNotesSince(long timestamp) {
        // Filters only on last_time_long, which is inclusive, and not on status, so rows with a
        // negative status updated at or after the timestamp are returned too; the null limit
        // leaves the result unbounded.
        DatabaseManager.QueryResult queryResult = DatabaseManager.getInstance().queryWithLimit(
            "t_note",
            null,
            "last_time_long >= ?",
            new String[]{String.valueOf(timestamp)},
            null, null,
            "time_long desc  , last_time_long desc",
            null
        );
        
        List<TNote> notes = TNote.parseList(queryResult.cursor);
        queryResult.cursor.close();
        queryResult.db.close();
        return notes;
    }

    public static List<TCount> loadAllCounts() {
        // Same filter and closing pattern as loadAllNotes, but ordered only by last update time.
        DatabaseManager.QueryResult queryResult = DatabaseManager.getInstance().query("t_count",
                null, "status >= ?", new String[]{"0"}, null, null, "last_time_long desc");
        List<TCount> counts = TCount.parseList(queryResult.cursor);
        queryResult.cursor.close();
        queryResult.db.close();
        return counts;
    }

    @SuppressLint("DefaultLocale")
    public static List<TNote> loadNotesPage(int page, int pageSize) {
        // The string becomes an SQL LIMIT offset,count, so page is a row offset rather than a page
        // number: page 20 with pageSize 10 returns rows 21 to 30.
        String limit = String.format("%d,%d", page, pageSize);
        DatabaseManager.QueryResult queryResult = DatabaseManager.getInstance().queryWithLimit("t_note",
                null, "status >= ?", new String[]{"0"}, null, null, "time_long desc  , last_time_long desc", limit);
        List<TNote> notes = TNote.parseList(queryResult.cursor);
        queryResult.cursor.close();
        queryResult.db.close();
        return notes;
    }

    public static List<TNote> loadNotesByYear(String year) {
        // The year text must equal the stored time_text_year exactly; there is no partial match as
        // in searchNotes.
        DatabaseManager.QueryResult queryResult = DatabaseManager.getInstance().query("t_note",
                null, "time_text_year = ? and status >= ?", new String[]{year, "0"}, null, null, "time_long desc  , last_time_long desc");
        List<TNote> notes = TNote.parseList(queryResult.cursor);
        queryResult.cursor.close();
        queryResult.db.close();
        return notes;
    }


    public static List<TNote> loadNotesByMonthDay(String monthText, String dayText) {
        // Both texts must equal the stored month and day columns exactly.
        DatabaseManager.QueryResult queryResult = DatabaseManager.getInstance().query("t_note",
                null, "time_text_month = ? and time_text_day = ? and status >= ?", new String[]{monthText, dayText, "0"}, null, null, "time_long desc  , last_time_long desc");
        List<TNote> notes = TNote.parseList(queryResult.cursor);
        queryResult.cursor.close();
        queryResult.db.close();
        return notes;
    }

    public static List<TNote> loadNotesByMonth(String yyyymm) {
        // Exact match against time_text_month, whereas searchNotes matches the month with like.
        DatabaseManager.QueryResult queryResult = DatabaseManager.getInstance().query("t_note",
                null, "time_text_month = ? and status >= ?", new String[]{yyyymm, "0"}, null, null, "time_long desc  , last_time_long desc");
        List<TNote> notes = TNote.parseList(queryResult.cursor);
        queryResult.cursor.close();
        queryResult.db.close();
        return notes;
    }

    public static List<TNote> loadNotesByKind(int kind) {
        // Grouping by classify gives one row per classify value among notes with param5 '10' and a
        // type equal to kind. The empty limit string is passed where the other calls pass null or
        // an offset,count string.
        DatabaseManager.QueryResult queryResult = DatabaseManager.getInstance().queryWithLimit("t_note",
                null, " status >= ? and param5 = ? and type =? ",
                new String[]{"0", "10",""+kind},
                "classify", null, "time_long desc  , last_time_long desc", "");
        List<TNote> notes = TNote.parseList(queryResult.cursor);
        queryResult.cursor.close();
        queryResult.db.close();
        return notes;
    }

    public static List<TNote> loadNotesByType(int type) {
        // Leaves out two fixed classify values, groups by classify and orders the groups by their
        // newest note, keeping the first 10. The result therefore holds up to ten distinct
        // classify values, most recently used first.
        DatabaseManager.QueryResult queryResult = DatabaseManager.getInstance().queryWithLimit("t_note",
                null, " status >= ? and type = ? and classify <> ? and classify <> ? ",
                new String[]{"0", "" + type, "\u8f6c\u5165", "\u8f6c\u51fa"},
                "classify", null, " max(time_long) desc , max(last_time_long) desc ", "0,10");
        List<TNote> notes = TNote.parseList(queryResult.cursor);
        queryResult.cursor.close();
        queryResult.db.close();
        return notes;
    }

    /**
     * This function searches the TNote table in the database for records matching the given criteria.
     *
     * @param key       The main search keyword. It's splitted by spaces to form multiple AND conditions.
     * @param month     The month text to filter.
     * @param count     The account code to filter.
     * @param classify  The category to filter.
     * @param remark    The message/description to filter.
     * @return          A list of matching TNote records.
     */
    public static List<TNote> searchNotes(String key, String month, String count, String classify, String remark) {
        
        // --- 1. SQL and Arguments Construction ---
        List<String> args = new ArrayList<>();
        // The where clause and args grow in step: each appended ? must get exactly one args entry,
        // in the same order.
        StringBuilder sqlWhere = new StringBuilder();

        // base condition
        sqlWhere.append(" status >= ? ");
        args.add("0");

        // --- 1.1 Main Key Word Search ---
        while (key.contains("  ")) key = key.replace("  ", " ");
        // Collapsing runs of spaces keeps split from producing empty middle tokens, and key must
        // not be null, since contains would throw. Example: "  lunch   cash " yields tokens
        // "lunch" and "cash", each adding one AND group. An empty key yields one empty token,
        // which is skipped, so no keyword condition is added.
        String[] keyArray = key.trim().split(" ");

        for (String k : keyArray) {
            if (!k.isEmpty()) {
                // 1=2 is always false, so the group is true only when one of the or-ed likes below
                // matches.
                sqlWhere.append(" and ( 1=2 ");
                StringBuilder pattern = new StringBuilder();
                // k came from a split on spaces and holds no space, so parts has one element and
                // the pattern ends up as %k%: "cash" gives "%cash%".
                String[] parts = k.split(" ");
                for (int i = 0; i < parts.length; i++) {
                    if (!parts[i].isEmpty()) {
                        if (i == 0) pattern.append("%");
                        pattern.append(parts[i]).append("%");
                    }
                }
                // Classify and count are joined with a space, so one token can match either field.
                sqlWhere.append(" or (classify||' '||count) like ? "); args.add(pattern.toString());
                sqlWhere.append(" or msg like ? "); args.add(pattern.toString());
                // The amount column is matched by the raw token wrapped in %, against its text
                // form.
                sqlWhere.append(" or amount like ? "); args.add("%" + k + "%");
                // Month and day texts are joined the same way, so a token can match either one.
                sqlWhere.append(" or (time_text_month||' '||time_text_day) like ? "); args.add(pattern.toString());
                sqlWhere.append(" ) ");
            }
        }

        // --- 1.2 Add Filters ---
        if (!month.isEmpty()) { sqlWhere.append(" and time_text_month like ? "); args.add("%" + month + "%"); }
        // The count filter matches either count or param3, the two count columns deleteNote
        // adjusts, and so it needs two args for its two placeholders.
        if (!count.isEmpty()) { sqlWhere.append(" and (count like ? or param3 like ? ) "); args.add("%" + count + "%"); args.add("%" + count + "%"); }
        if (!classify.isEmpty()) { sqlWhere.append(" and classify like ? "); args.add("%" + classify + "%"); }
        // Each filter calls isEmpty, so month, count, classify and remark must be non-null; empty
        // ones add no condition.
        if (!remark.isEmpty()) { sqlWhere.append(" and msg like ? "); args.add("%" + remark + "%"); }

        // --- 3. Execute Query ---
        DatabaseManager.QueryResult queryResult = DatabaseManager.getInstance().queryWithLimit("t_note", null, sqlWhere.toString(), args.toArray(new String[0]), null, null, "time_long desc  , last_time_long desc", "0,200");
        // At most the first 200 matches are returned.
        List<TNote> notes = TNote.parseList(queryResult.cursor);
        queryResult.cursor.close();
        queryResult.db.close();
        return notes;
    }

    public static List<String> loadCountNames() {
        // Grouping by count returns each name once, ordered by the latest activity in its group,
        // then by the highest _id.
        DatabaseManager.QueryResult queryResult = DatabaseManager.getInstance().query("t_count",
                null, "status >= ?", new String[]{"0"}, "count",null, " max(time_long) desc , max(last_time_long) desc , max(_id) desc ");
        List<TCount> notes = TCount.parseList(queryResult.cursor);
        queryResult.cursor.close();
        queryResult.db.close();
        // getCountName only returns getCount, so the list holds the grouped names in query order.
        return notes.stream()
                .map(NoteDao::getCountName)
                .collect(Collectors.toList());
    }


    public static List<String> listNoteClassifies() {
        // One row per classify; groups that contain a higher type sort first, then by latest
        // update.
        DatabaseManager.QueryResult queryResult = DatabaseManager.getInstance().query("t_note",
                null, " status >=?",
                new String[]{"0"},
                "classify",
                null, " max(type) desc , max(last_time_long) desc ");
        List<TNote> notes = TNote.parseList(queryResult.cursor);
        queryResult.cursor.close();
        queryResult.db.close();
        return notes.stream()
                .map(TNote::getClassify)
                .collect(Collectors.toList());
    }


    public static List<String> listNoteMsgs() {
        // One row per distinct msg, most recently updated first.
        DatabaseManager.QueryResult queryResult = DatabaseManager.getInstance().query("t_note",
                null, " status >= ? ",
                new String[]{"0"},
                "msg", null,
                " max(last_time_long) desc ");
        List<TNote> notes = TNote.parseList(queryResult.cursor);
        queryResult.cursor.close();
        queryResult.db.close();
        return notes.stream()
                .map(TNote::getMsg)
                .collect(Collectors.toList());
    }

    public static List<String> listNoteMonths() {
        List<String> months = new ArrayList<>();
        // Uses status > 0, unlike the >= 0 filter elsewhere, so months whose notes all have status
        // 0 are left out.
        DatabaseManager.QueryResult queryResult = DatabaseManager.getInstance().rawQuery(
                " select time_text_month from t_note where status > 0 group by time_text_month order by time_long desc ");
        if (queryResult.cursor != null) {
            while (queryResult.cursor.moveToNext()) {
                // The column index is looked up on each row, and a negative index means the column
                // is missing, so that row adds nothing.
                final int index = queryResult.cursor.getColumnIndex("time_text_month");
                if (index >= 0) {
                    months.add(queryResult.cursor.getString(index));
                }
            }
            queryResult.cursor.close();
        }
        queryResult.db.close();
        return months;
    }


    public static List<TNote> loadNotesWithParam4() {
        // Keeps notes whose param4 holds text and whose classify is not blank after trimming.
        DatabaseManager.QueryResult queryResult = DatabaseManager.getInstance().query(
                "t_note",
                null,
                " status >= ? and param4 IS NOT NULL and param4 <> '' and TRIM(classify) != '' ",
                new String[]{"0"}, null, null, "time_long desc  , last_time_long desc");
        List<TNote> notes = TNote.parseList(queryResult.cursor);
        queryResult.cursor.close();
        queryResult.db.close();
        return notes;
    }

    // count notes that have a non-empty param4
    public static int countNotesWithParam4() {
        // count(*) always yields one row, but this query uses status > 0 and no classify check,
        // while loadNotesWithParam4 uses >= 0 and needs a non-blank classify, so the two can
        // disagree.
        DatabaseManager.QueryResult queryResult = DatabaseManager.getInstance().rawQuery(
                " select count(*) as count from t_note where status > 0 and param4 <> '' and param4 IS NOT NULL");
        int count = 0;
        // The cursor is closed on both branches; count stays 0 if the cursor is null or empty or
        // lacks the column.
        if(null != queryResult.cursor && 0 != queryResult.cursor.getCount()) {
            queryResult.cursor.moveToFirst();
            final int index = queryResult.cursor.getColumnIndex("count");
            if(index >= 0) {
                count = queryResult.cursor.getInt(index);
            }
            queryResult.cursor.close();
        } else if(null != queryResult.cursor) {
            queryResult.cursor.close();
        }
        queryResult.db.close();
        return count;
    }


    /**
     * Returns every stored count row, including deleted ones.
     */
    public static List<TCount> loadCounts() {
        // No where clause, so rows of every status are returned.
        DatabaseManager.QueryResult queryResult = DatabaseManager.getInstance().query("t_count",
                null, null, null,null, null, "last_time_long desc");
        List<TCount> counts = TCount.parseList(queryResult.cursor);
        queryResult.cursor.close();
        queryResult.db.close();
        return counts;
    }

    public static double sumNoteAmountBetween(long start, long end) {
        // amount * type gives a signed sum: 100 at type 1 and 30 at type -1 give 70. start is
        // inclusive and end exclusive, and both are bound as strings.
        DatabaseManager.QueryResult queryResult = DatabaseManager.getInstance().rawQuery(
                " select sum(amount * type) as total_amount from t_note where status > 0 and time_long >= ? and time_long < ? ",
                "" + start, "" + end);
        // Stays 0.0 when there is no cursor, no row or no total_amount column.
        double total = 0.0;
        if(null != queryResult.cursor && 0 != queryResult.cursor.getCount()) {
            queryResult.cursor.moveToFirst();
            final int index = queryResult.cursor.getColumnIndex("total_amount");
            if(index >= 0) {
                total = queryResult.cursor.getDouble(index);
            }
            queryResult.cursor.close();
        } else if(null != queryResult.cursor) {
            queryResult.cursor.close();
        }
        queryResult.db.close();
        return total;
    }

    // sum all counts amounts (status > 0)
    public static double sumCountAmounts() {
        // Totals the balances of counts with a positive status only.
        DatabaseManager.QueryResult queryResult = DatabaseManager.getInstance().rawQuery(
                " select sum(amount) as total_amount from t_count where status > 0 ");
        double total = 0.0;
        if(null != queryResult.cursor && 0 != queryResult.cursor.getCount()) {
            queryResult.cursor.moveToFirst();
            final int index = queryResult.cursor.getColumnIndex("total_amount");
            if(index >= 0) {
                total = queryResult.cursor.getDouble(index);
            }
            queryResult.cursor.close();
        } else if(null != queryResult.cursor) {
            queryResult.cursor.close();
        }
        queryResult.db.close();
        return total;
    }


    /** Returns the uuid of a count row with negative status, stopping at the first one with a non-zero amount. */
    public static String findTempCountUuid() {
        // Only rows with a status below zero are read, most recently updated first.
        DatabaseManager.QueryResult queryResult = DatabaseManager.getInstance().query("t_count",
                null,
                "status < ?", new String[]{"0"},
                null, null, "last_time_long desc");
        List<TCount> counts = TCount.parseList(queryResult.cursor);
        queryResult.cursor.close();
        queryResult.db.close();
        // An empty string means no such row; saveCount checks for it with TextUtils.isEmpty.
        String result = "";
        // Example: temp rows in order A (amount 0), B (amount 5), C give B. If every amount is
        // zero the loop runs to the end and the oldest row's uuid is returned.
        for(TCount count: counts){
            result = count.getUuid();
            if(0 != count.getAmount()){
                break;
            }
        }
        return result;
    }

    // ==========================================
    // 🟡 Critical Transactions (Insert, Update, Delete)
    // ==========================================

    /** Atomically marks the note as deleted and updates the associated count balances. */
    public static boolean deleteNote(TNote note) {
        // One timestamp is shared by all three updates, so the note and both counts carry the same
        // last time.
        long time = System.currentTimeMillis();
        DatabaseManager local = DatabaseManager.getInstance();
        SQLiteDatabase db = local.getWritableDatabase();
        // All three updates run in one transaction and are kept only if all three report success.
        db.beginTransaction();
        boolean flag2 = local.executeUpdate(db,
                " update t_note set status = -1 , last_time_long = ? , last_time_text = ? where uuid = ? ",
            time,
            DateUtils.formatDateTime(time),
            note.getUuid());

        // Undoes the note's effect on its own count: type -1 with amount 50 adds 50 back to the
        // count named by getCount.
        boolean flag = local.executeUpdate(db,
                " update t_count set amount = amount + ? , last_time_long = ? where count = ? ",
                note.getType() * -1 * note.getAmount(), time, note.getCount());
        // Applies the opposite sign to the count named in param3: with type -1 and amount 50 that
        // count loses 50.
        boolean flag3 = local.executeUpdate(db,
                " update t_count set amount = amount + ? , last_time_long = ? where count = ? ",
                note.getType() * note.getAmount(), time, note.getParam3());
        // Logs the signed amount joined to both count names, then each update's flag.
        LogUtils.logMessage(note.getType() * note.getAmount() + note.getCount() + note.getParam3());
        LogUtils.logMessage("" + flag2);
        LogUtils.logMessage("" + flag);
        LogUtils.logMessage("" + flag3);

        // The non-short-circuit & only combines flags; all three updates have already run. Ending
        // without setTransactionSuccessful rolls all of them back.
        if (flag & flag3 & flag2) {
            db.setTransactionSuccessful();
            db.endTransaction();
            // The database is closed on both branches, so callers must not reuse it.
            db.close();
            return true;
        } else {
            db.endTransaction();
            db.close();
            return false;
        }
    }

    public static boolean replaceCount(SQLiteDatabase db, TCount co) {
        // Works on the caller's db and neither closes it nor manages a transaction; any exception
        // is logged and false is returned, leaving earlier steps to the caller's transaction.
        boolean result = false;
        try {
            // Call instance method with shared DB
            DatabaseManager.getInstance().deleteRows(db, "t_count", "uuid = ?", co.getUuid());
            
            long time = System.currentTimeMillis();
            // Call instance method with shared DB
            DatabaseManager.getInstance().executeUpdate(db,
                    " update t_count set count = '_temp', status = -1 , last_time_long = ? , last_time_text = ? where count = ? and uuid <> ? ",
                    time,
                    DateUtils.formatDateTime(time),
                    co.getCount(),
                    co.getUuid());

            // A count inserted with a negative status is stored as _temp too, like the rows
            // findTempCountUuid looks for.
            if(co.getStatus() < 0) co.setCount("_temp");
            long id = db.insert("t_count", null, co.toContentValues());
            // SQLiteDatabase.insert returns -1 on failure, so only a positive row id counts as
            // success.
            if(id > 0) result = true;
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return result;
    }

    /** Marks the count as deleted under the temporary name and returns the update result. */
    public static long markCountAsTemp(TCount count) {
        // Saved before the rename, because the where clause must match the old name.
        String originalCount = count.getCount();
        // Changes the caller's object: afterwards it holds status -1, the current time and the
        // name _temp.
        count.setStatus(-1);
        count.setLastTimeLong(System.currentTimeMillis());
        count.setCount("_temp");
        // Every row with the old name is updated, not only this count's uuid, and each gets all of
        // this object's values.
        return DatabaseManager.getInstance().updateRow("t_count", count.toContentValues(), false, "count = ?", originalCount).result;
    }


    /** Inserts the note and updates the associated count balance atomically. */
    public static boolean applyNoteAmount(TNote tNote) {
        DatabaseManager.QueryResult queryResult = DatabaseManager.getInstance().insertRow(
                "t_note", tNote.toContentValues(), true);
        
        // A failed insert ends the transaction without marking it successful, so nothing is saved.
        // The calls here end a transaction on queryResult.db, so this method relies on insertRow
        // with true having begun one there.
        if (queryResult.result < 0) {
            queryResult.db.endTransaction();
            queryResult.db.close();
            return false;
        } else {
            // Adds the signed amount to the named count: type -1 with amount 20 lowers it by 20.
            // Unlike deleteNote, the param3 count is not touched.
            boolean flag = DatabaseManager.getInstance().executeUpdate(queryResult.db,
                    " update t_count set amount = amount + ? , last_time_long = ? where count = ? ",
                    tNote.getType() * tNote.getAmount(),
                    System.currentTimeMillis(), tNote.getCount());
            
            LogUtils.logMessage(flag + ":" + tNote.getCount() +":");

            // Commits the note and balance together only if the balance update succeeded;
            // otherwise the insert is rolled back too.
            if (flag) {
                queryResult.db.setTransactionSuccessful();
                queryResult.db.endTransaction();
                queryResult.db.close();
                return true;
            } else {
                queryResult.db.endTransaction();
                queryResult.db.close();
                return false;
            }
        }
    }

    /**
     * Replaces every occurrence of the original count name with the new one across notes.
     */
    public static boolean replaceCountName(SQLiteDatabase db, String originalName, String newName) {
        long time = System.currentTimeMillis();
        // The caller owns db. Both updates share one time and set status 1 on every matched note,
        // whatever its status was.
        DatabaseManager.getInstance().executeUpdate(db,
                " update t_note set status = 1 , last_time_long = ? , last_time_text = ? , param3 = ? where param3 = ? ",
                time,
                DateUtils.formatDateTime(time),
                newName,
                originalName);

        // Only this second update's result decides the return value.
        boolean flag = DatabaseManager.getInstance().executeUpdate(db,
                " update t_note set status = 1 , last_time_long = ? , last_time_text = ? , count = ? where count = ? ",
                time,
                DateUtils.formatDateTime(time),
                newName,
                originalName);
        
        if (flag) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Empties the current ledger's tables (on logout). The next open seeds the default accounts
     * again.
     */
    public static void clearAll() {
        SQLiteDatabase db = DatabaseManager.getInstance().getWritableDatabase();
        // The four deletes share one transaction, so a throwing delete leaves every table as it
        // was.
        db.beginTransaction();
        try {
            db.delete("t_note", null, null);
            db.delete("t_count", null, null);
            db.delete("t_class", null, null);
            db.delete("t_params", null, null);
            db.setTransactionSuccessful();
        } finally {
            // finally ends the transaction and closes the database even when a delete throws; the
            // exception still propagates.
            db.endTransaction();
            db.close();
        }
        // Reached only after the deletes committed without an exception.
        DatabaseManager.getInstance().refresh();
    }

    public static void closeDatabase() {
        // Delegates to the singleton's close; no database handle is held here.
        DatabaseManager.getInstance().close();
    }



    /**
     * Inserts the count unless an active count with the same name already exists.
     */
    public static boolean isCountExisting(TCount co) {
        // Despite its name, returns true only when it has inserted a new row. It returns false
        // when an active count with the same name exists or the insert fails.
        if(DatabaseManager.getInstance().exists("t_count",
                "count = ? AND status > 0 ",
                co.getCount())){
            return false;
        }else{
            DatabaseManager.QueryResult result = DatabaseManager.getInstance().insertRow("t_count", co.toContentValues(), false);
            return result.result > 0L;
        }

    }

    public static boolean saveCount(TCount co) {
        boolean result = false;
        String msg;
        if(DatabaseManager.getInstance().exists("t_count",
                "count = ? AND status > 0 ",
                co.getCount())){
            // An active count with this name means no write; result stays false and the final
            // check shows this message.
            msg = ColorUtils.getString(StringRes.countExists);
        }else{
            // Reusing a temporary row comes before inserting: its uuid is kept and its other
            // listed fields are overwritten with status 1 and the new values.
            String uuid = findTempCountUuid();
            if(!TextUtils.isEmpty(uuid)){
                SQLiteDatabase db = DatabaseManager.getInstance().getWritableDatabase();
                long time = System.currentTimeMillis();
                result = DatabaseManager.getInstance().executeUpdate(db,
                        " update t_count set last_time_long = ? , last_time_text = ?, status = ?, type = ?, amount = ?, count = ?  where uuid = ? ",
                        time,
                        DateUtils.formatDateTime(time),
                        1,
                        co.getType(),
                        co.getAmount(),
                        co.getCount(),
                        uuid);
                // The database fetched for this update is closed right after it.
                db.close();

                if(result) {
                    msg = ColorUtils.getString(StringRes.saveSuccess);
                }else{
                    msg = ColorUtils.getString(StringRes.saveFailed);
                }
                // This path shows its own toast and returns early, so the final toast check is not
                // reached.
                ToastUtils2.showToast(msg);
                return result;
            }else {
                DatabaseManager.QueryResult queryResult = DatabaseManager.getInstance().insertRow("t_count", co.toContentValues(), false);
                if(queryResult.result > 0L) {
                    result = true;
                    msg = ColorUtils.getString(StringRes.saveSuccess);
                    // Success shows its toast here; a failed insert leaves its message to the
                    // final check.
                    ToastUtils2.showToast(msg);
                }else{
                    msg = ColorUtils.getString(StringRes.saveFailed);
                }
            }
        }
        // Shows the stored message for each failing path, so every call shows exactly one toast.
        if(!result) ToastUtils2.showToast(msg);
        return result;
    }

    public static String getParamValue(String key) {
        // Fetches the first t_params row whose key matches.
        DatabaseManager.QueryResult queryResult = DatabaseManager.getInstance().queryFirst("t_params",
                "key = ?", key);

        // Stays null when the key is missing or the value column is absent.
        String value = null;
        if(null != queryResult.cursor && 0 != queryResult.cursor.getCount()) {
            queryResult.cursor.moveToFirst();
            final int index = queryResult.cursor.getColumnIndex("value");
            if(index >= 0) {
                value = queryResult.cursor.getString(index);
            }
            queryResult.cursor.close();
        } else if(null != queryResult.cursor) {
            queryResult.cursor.close();
        }
        queryResult.db.close();
        return value;
    }



    public static boolean saveParam(String key, String value) {
        boolean result = false;
        // The same values serve the update and the insert branch.
        ContentValues cv = new ContentValues();
        cv.put("key", key);
        cv.put("value", value);
        // The existence check and the write are separate calls, not one transaction.
        if(DatabaseManager.getInstance().exists("t_params", "key = ?", key)){
            DatabaseManager.QueryResult queryResult = DatabaseManager.getInstance().updateRow("t_params", cv,
                    false, "key = ?", key);
            queryResult.db.close();
            // Only a positive result counts as success.
            result = queryResult.result <= 0? false: true;
        }else{
            DatabaseManager.QueryResult queryResult = DatabaseManager.getInstance().insertRow("t_params", cv, false);
            queryResult.db.close();
            result = queryResult.result <= 0? false: true;
        }
        return result;
    }

    // ==========================================
    // 🟢 Utility Logic (Calculations)
    // ==========================================

    public static Map<String, Double> summarizeAmounts(List<TNote> notes) {
        // Keys are in_amount, out_amount and total_amount, the last being in minus out.
        Map<String, Double> summary = new HashMap<String, Double>();
        double inTotal = 0.0;
        double outTotal = 0.0;
        // A null list is treated as empty and yields three zeros.
        int size = notes == null ? 0 : notes.size();
        for (int i = 0; i < size; i++) {
            TNote note = notes.get(i);
            // Notes classified as transfer in or out are skipped, so moving money between counts
            // is neither income nor expense; classify must be non-null for equals.
            if (note.getClassify().equals(ColorUtils.getString(StringRes.transferIn))) continue;
            if (note.getClassify().equals(ColorUtils.getString(StringRes.transferOut))) continue;
            // Only the sign of type decides, and type 0 lands in neither total. Example: (type 1,
            // 100) and (type -1, 30) give in 100, out 30, total 70, with out summed as stored.
            if (note.getType() > 0) inTotal += note.getAmount();
            if (note.getType() < 0) outTotal += note.getAmount();
        }
        summary.put("in_amount", inTotal);
        summary.put("out_amount", outTotal);
        summary.put("total_amount", inTotal - outTotal);
        return summary;
    }

    // ==========================================
    // 🔴 Private Utility Methods
    // ==========================================

    private static String getCountName(TCount count) {
        // Used as the mapper in loadCountNames.
        return count.getCount();
    }

    public static boolean saveNote(SQLiteDatabase db, TNote tNote) {
        long res;
        // The caller owns db and its transaction; exceptions are logged and turned into false.
        try {
            // When the uuid exists, only rows matching both the uuid and this note's type are
            // removed before the insert; a row with the same uuid but another type stays.
            if(DatabaseManager.getInstance().hasRows(db, "t_note", " uuid = ? ", tNote.getUuid())){
                DatabaseManager.getInstance().deleteRows(db, "t_note", "uuid = ? and type = ?" , tNote.getUuid(), tNote.getType()+"");
            }
            res = db.insert("t_note", null, tNote.toContentValues());
        } catch (Exception e) {
            LogUtils.logException(e);
            return false;
        }
        // insert returns -1 on error, so any non-negative id means the row was written.
        return res >= 0;
    }

    public static DatabaseManager.QueryResult updateCountByUuid(TCount tCount) {
        // Passes true as applyNoteAmount does, and returns the QueryResult as is, so its db and
        // result go to the caller; nothing is closed here.
        return DatabaseManager.getInstance().updateRow("t_count",
                tCount.toContentValues(), true, "uuid = ?", tCount.getUuid());
    }

}
