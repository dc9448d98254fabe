/*
 * Static data-access helpers for accounts (t_count), entries (t_note) and key/value settings
 * (t_params), mostly run through the SqliteManage singleton. Query methods turn a cursor into bean
 * lists with initChildWithCursor, then close both the cursor and the database handle carried in
 * ExecResult. Rows are soft-deleted by setting status to -1, so user-facing reads filter on
 * status. Balance changes in insert and deleteNote share one transaction with the note write.
 * onUpdate and onUpdateCount write through a database the caller supplies and do not close it.
 */
package com.talnetor.note.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.zenraria.common.constants.Res;
import com.zenraria.common.utils.LogUtils;
import com.zenraria.common.utils.TimeUtils;
import com.zenraria.common.utils.ToastUtils;
import com.talnetor.note.R;
import com.talnetor.note.bean.TCount;
import com.talnetor.note.bean.TNote;
import com.talnetor.note.db.SqliteManage.ExecResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SqliteExecute {

    /**
     * Silent variant of insertCount: it returns false without any toast when an account with the
     * same name already exists, and otherwise true only if insertItem reported a positive ret.
     */
    public static boolean insertCountDefault(TCount count) {
        if(SqliteManage.getInstance().isExitInTable("t_count","count=?", count.getCount()))return false;

        SqliteManage.ExecResult ret = SqliteManage.getInstance().insertItem("t_count", count.paramCv(), false);
        return ret.ret > 0;
    }

    public static boolean insertCount(TCount count) {
        // Duplicate account names are refused with a toast before any insert is attempted. The
        // toast text for each outcome comes from string resources.
        if(SqliteManage.getInstance().isExitInTable("t_count","count=?", count.getCount())){
            ToastUtils.show(Res.getStr(R.string.gaizhanghuyichunzai));
            return false;
        }
        ExecResult ret = SqliteManage.getInstance().insertItem("t_count", count.paramCv(), false);
        if(ret.ret>0){
            ToastUtils.show(Res.getStr(R.string.tianjiachenggong));
            return true;
        }
        else  {
            ToastUtils.show(Res.getStr(R.string.tianjiashibai));
            return false;
        }
    }

    public static List<TCount> queryCount(){
        // Lists only accounts whose status is 0 or above, so accounts soft-deleted by deleteCount
        // drop out. The newest last_time_long comes first.
        ExecResult ret = SqliteManage.getInstance().query("t_count", null, "status >= ?", new String[]{"0"}, null, null, "last_time_long desc");
        List<TCount> tCounts = TCount.initChildWithCursor(ret.cursor);
        ret.cursor.close();
        ret.db.close();
        return tCounts;
    }

    /**
     * Rewrites the row matched by uuid with every value from paramCv and hands the raw ExecResult
     * to the caller.
     */
    public static ExecResult updateCount(TCount count) {

        return SqliteManage.getInstance().updateItem("t_count",
                count.paramCv(),
                true, "uuid = ?",
                count.getUuid());
    }

    /**
     * Moves all notes referencing the old account name (in count or param3) to the new one.
     * @param db
     * @param oldCount
     * @param count
     * @return boolean
     */
    public static boolean updateCount(SQLiteDatabase db, String oldCount, String count) {
        long currTime = System.currentTimeMillis();
        // param3 references are moved first, and the result of that update is ignored; only the
        // second update, on count, decides the return value. Both updates set status to 1 and
        // stamp the same currTime, so the touched notes share one modification time.
        SqliteManage.getInstance().updateItem(db, " update t_note set status = 1 , last_time_long = ? , last_time_text = ? , param3 = ? where param3 = ? ", currTime, TimeUtils.yyMMddHHmmss(currTime), count, oldCount);
        return SqliteManage.getInstance().updateItem(db, " update t_note set status = 1 , last_time_long = ? , last_time_text = ? , count = ? where count = ? ", currTime, TimeUtils.yyMMddHHmmss(currTime), count, oldCount);
    }

    public static long deleteCount(TCount count) {
        // Soft delete: status -1 hides the account from queryCount while the row stays in t_count.
        // The row is matched here by name rather than by uuid, and the returned value is ret.ret
        // from updateItem.
        count.setStatus(-1);
        count.setLast_time_long(System.currentTimeMillis());
        ExecResult ret = SqliteManage.getInstance().updateItem("t_count",
                count.paramCv(),
                false, "count = ?",
                count.getCount());
        return ret.ret;
    }

    /**
     * Inserts the note and adds its signed amount to the account balance in one transaction.
     * @param note
     * @return boolean
     */
    public static boolean insert(TNote note) {
        ExecResult ret;
        // The endTransaction calls below rely on the true flag leaving this insert inside a
        // transaction on ret.db. The branches below either commit that transaction or end it
        // without committing, and both paths close the handle.
        ret = SqliteManage.getInstance().insertItem("t_note", note.paramCv(),true);
        if(ret.ret<0){
            ret.db.endTransaction();
            ret.db.close();
            return false;
        }
            // The balance moves by type times amount. Type -1 with amount 20 lowers the account
            // named by note.getCount() by 20, and type 1 with amount 50 raises it by 50. If this
            // update reports failure, the note insert is rolled back as well.
            boolean flag = SqliteManage.getInstance().updateItem(ret.db, " update t_count set amount = amount + ? , last_time_long = ? where count = ? ",
                note.getType() * note.getAmount(),
                System.currentTimeMillis(),
                note.getCount());
        LogUtils.w(flag + ":" + note.getCount() +":");
        if(!flag){
            ret.db.endTransaction();
            ret.db.close();
            return false;
        }
        else{
            ret.db.setTransactionSuccessful();
            ret.db.endTransaction();
            ret.db.close();
            return true;
        }
    }

    /**
     * Marks the note deleted and adjusts the balances of its count and param3 accounts
     * in one transaction.
     * @param note
     * @return boolean
     */
    public static boolean deleteNote(TNote note) {
        long currTime = System.currentTimeMillis();

        // A raw handle is taken so the three updates can share one explicit transaction.
        // setTransactionSuccessful is called only when all three report success; otherwise
        // endTransaction discards them.
        SQLiteDatabase sd = SqliteManage.getInstance().getDb();
        sd.beginTransaction();
        boolean flag3 = SqliteManage.getInstance().updateItem(sd, " update t_note set status = -1 , last_time_long = ? , last_time_text = ? where uuid = ? ", currTime, TimeUtils.yyMMddHHmmss(currTime), note.getUuid());

        // The two balance updates move in opposite directions. For type 1 and amount 50, the count
        // account drops by 50 and the param3 account rises by 50.
        boolean flag4 = SqliteManage.getInstance().updateItem(sd, " update t_count set amount = amount + ? , last_time_long = ? where count = ? ",
                note.getType() * -1 * note.getAmount(),
                currTime,
                note.getCount());
        boolean flag0 = SqliteManage.getInstance().updateItem(sd, " update t_count set amount = amount + ? , last_time_long = ? where count = ? ",
                note.getType() * note.getAmount(),
                currTime,
                note.getParam3());
        LogUtils.w(note.getType() * note.getAmount() + note.getCount() +note.getParam3());
        LogUtils.w(flag3+ "");
        LogUtils.w(flag4+ "");
        LogUtils.w(flag0+ "");
        if(!(flag4&&flag0&&flag3)){
            sd.endTransaction();
            sd.close();
            return false;
        }
        else{
            sd.setTransactionSuccessful();
            sd.endTransaction();
            sd.close();
            return true;
        }
    }

    public static List<String> queryMonth(){
        List<String> monthList = new ArrayList<>();
        // Unlike the other note reads, this one keeps only notes with status above 0. It groups by
        // time_text_month so each month appears once, and the groups are ordered by time_long
        // descending.
        ExecResult ret = SqliteManage.getInstance().rawQuery(" select time_text_month from t_note where status > 0 group by time_text_month order by time_long desc ");

        if(ret.cursor == null){
            ret.db.close();
            return monthList;
        }

        while(ret.cursor.moveToNext()){
            monthList.add(ret.cursor.getString(ret.cursor.getColumnIndex("time_text_month")));
        }
        ret.cursor.close();
        ret.db.close();
        return monthList;
    }

    public static List<TNote> queryYearNote(String year){
        // The year, month and day filters all match the stored text columns exactly, so the
        // argument must be formatted the same way as time_text_year.
        ExecResult ret = SqliteManage.getInstance().query("t_note", null, "time_text_year = ? and status >= ?", new String[]{year, "0"}, null, null, "time_long desc  , last_time_long desc");
        List<TNote> monthNotes = TNote.initChildWithCursor(ret.cursor);
        ret.cursor.close();
        ret.db.close();
        return monthNotes;
    }

    public static List<TNote> queryAllNote(){
        // Returns every note with status 0 or above, ordered by entry time and then by
        // modification time, both newest first.
        ExecResult ret = SqliteManage.getInstance().query("t_note", null, "status >= ?", new String[]{"0"}, null, null, "time_long desc  , last_time_long desc");
        List<TNote> monthNotes = TNote.initChildWithCursor(ret.cursor);
        ret.cursor.close();
        ret.db.close();
        return monthNotes;
    }

    /**
     * Net signed amount of the notes in the time range [startTime, endTime).
     * @param startTime
     * @param endTime
     * @return double
     */
    public static double queryInOutByTime(long startTime, long endTime){
        double ret = 0.0d;
        // The sum weights each amount by its type, so a range holding 100 in (type 1) and 30 out
        // (type -1) gives 70.
        ExecResult execResult = SqliteManage.getInstance().rawQuery(" select sum(amount * type) as total_amount from t_note where status > 0 and time_long >= ? and time_long < ? ", startTime + "", endTime + "");

        if(execResult.cursor == null || execResult.cursor.getCount() == 0){
            if(execResult.cursor!=null)execResult.cursor.close();
            execResult.db.close();
            return ret;
        }

        execResult.cursor.moveToFirst();
        ret = execResult.cursor.getDouble(execResult.cursor.getColumnIndex("total_amount"));
        execResult.cursor.close();
        execResult.db.close();
        return ret;
    }

    public static List<TNote> queryMonthNote(String month){
        ExecResult ret = SqliteManage.getInstance().query("t_note", null, "time_text_month = ? and status >= ?", new String[]{month, "0"}, null, null, "time_long desc  , last_time_long desc");
        List<TNote> monthNotes = TNote.initChildWithCursor(ret.cursor);
        ret.cursor.close();
        ret.db.close();
        return monthNotes;
    }

    public static List<TNote> queryDayNote(String month, String day){
        ExecResult ret = SqliteManage.getInstance().query("t_note",
                null,
                "time_text_month = ? and time_text_day = ? and status >= ?"
                , new String[]{month, day, "0"}, null, null, "time_long desc  , last_time_long desc");
        List<TNote> dayNotes = TNote.initChildWithCursor(ret.cursor);
        ret.cursor.close();
        ret.db.close();
        return dayNotes;
    }

    /**
     * Number of distinct days that have notes.
     * @return int
     */
    public static int queryNoteCountByDay(){
        // The inner query collapses notes to one row per time_text, so the outer count is the
        // number of distinct time_text values among notes with status above 0.
        ExecResult ret = SqliteManage.getInstance().rawQuery(" select count(*) as count from (select time_text from t_note where status > 0 group by time_text) ");

        if(ret.cursor == null || ret.cursor.getCount() == 0){
            if(ret.cursor!=null)ret.cursor.close();
            ret.db.close();
            return 0;
        }

        ret.cursor.moveToFirst();
        int count = ret.cursor.getInt(ret.cursor.getColumnIndex("count"));
        ret.cursor.close();
        ret.db.close();
        return count;
    }

    /**
     * @param index        offset of the first row
     * @param pageNum      number of rows
     * @return java.util.List<com.talnetor.note.bean.TNote>
     */
    public static List<TNote> queryPageNote(int index, int pageNum){
        // Builds SQLite's offset,count limit form. For example, index 30 and pageNum 30 give
        // "30,30", which skips 30 rows and returns the next 30.
        String limit = String.format("%d,%d", index, pageNum);
        ExecResult ret = SqliteManage.getInstance().query("t_note", null, "status >= ?", new String[]{"0"}, null, null, "time_long desc  , last_time_long desc", limit);
        List<TNote> noteNotes = TNote.initChildWithCursor(ret.cursor);
        ret.cursor.close();
        ret.db.close();
        return noteNotes;
    }

    /**
     * Totals notes held in memory rather than querying, and a null list gives 0 for all three
     * values. Example: type 1 amount 50, type -1 amount 20 and one transfer give in 50, out 20,
     * total 30. Notes with type 0 count toward neither side.
     */
    public static Map<String,Double> getInOut(List<TNote> notes){
        Map<String,Double> map = new HashMap<>();
        double in = 0d;
        double out = 0d;

        int size = notes==null? 0:notes.size();
        for(int i=0;i<size;i++){
            TNote note = notes.get(i);
            // transfers between accounts are not counted as income or expense
            if(note.getClassify().equals(Res.getStr(R.string.zhuangru))
                    ||note.getClassify().equals(Res.getStr(R.string.zhuangchu))){
                continue;
            }
            if(note.getType()>0){
                in+=note.getAmount();
            }
            if(note.getType()<0){
                out+=note.getAmount();
            }
        }
        map.put("in_amount",in);
        map.put("out_amount",out);
        map.put("total_amount",in-out);
        return map;
    }

    /**
     * Upsert by key: the existence check decides between update and insert. Success means
     * updateItem or insertItem returned a positive ret.
     */
    public static boolean putParams(String key, String value){
        ContentValues cv = new ContentValues();
        cv.put("key", key);
        cv.put("value", value);

        if(SqliteManage.getInstance().isExitInTable("t_params","key = ?", key)){
            ExecResult ret = SqliteManage.getInstance().updateItem("t_params", cv, false, "key = ?", key);
            ret.db.close();
            return ret.ret > 0;
        }
        else {
            ExecResult ret = SqliteManage.getInstance().insertItem("t_params", cv, false);
            ret.db.close();
            return ret.ret > 0;
        }

    }

    public static String getParams(String key){
        // Returns null when no row has the key, so callers must handle an unset value.
        ExecResult ret = SqliteManage.getInstance().query("t_params", "key = ?", key);

        if(ret.cursor == null || ret.cursor.getCount() == 0){
            if(ret.cursor!=null)ret.cursor.close();
            ret.db.close();
            return null;
        }

        ret.cursor.moveToFirst();
        String params = ret.cursor.getString(ret.cursor.getColumnIndex("value"));
        ret.cursor.close();
        ret.db.close();
        return params;
    }

    public static List<TNote> queryNoteToSubmit(long startTime){
        // There is no status filter here, so soft-deleted notes changed at or after startTime are
        // returned along with live ones.
        ExecResult ret = SqliteManage.getInstance().query("t_note", null, "last_time_long >= ?", new String[]{startTime + ""}, null, null, "time_long desc  , last_time_long desc", null);
        List<TNote> monthNotes = TNote.initChildWithCursor(ret.cursor);
        ret.cursor.close();
        ret.db.close();
        return monthNotes;
    }

    /**
     * Runs on the caller's database without closing it. Any exception is logged and turned into
     * false, and a negative insert id also gives false.
     */
    public static boolean onUpdate(SQLiteDatabase db,TNote note){
        try {
            // replace an existing note with the same uuid
            if (SqliteManage.getInstance().isExitInTable(db,"t_note", " uuid = ? ",note.getUuid())) {
                SqliteManage.getInstance().deleteItem(db,"t_note",
                        "uuid = ? and type = ?", note.getUuid(),note.getType()+"");
            }
            long ret = db.insert("t_note", null, note.paramCv());

            return ret >= 0;
        }catch (Exception e){
            LogUtils.e(e); return false;
        }
    }

    public static List<TCount> querySubmitCount(){
        // Unlike queryCount, this has no status filter, so soft-deleted accounts are returned too.
        ExecResult ret = SqliteManage.getInstance().query("t_count", null, null, null, null, null, "last_time_long desc");
        List<TCount> tCounts = TCount.initChildWithCursor(ret.cursor);
        ret.cursor.close();
        ret.db.close();
        return tCounts;
    }

    public static boolean onUpdateCount(SQLiteDatabase db,TCount count) {
        try {
            // Three outcomes follow from these checks. A known uuid whose name is not used by
            // another uuid is updated, and an unknown uuid with an unused name is inserted. A name
            // clash with a different uuid leaves the table untouched. Only a failed insert makes
            // the result false, because ret starts at 1.
            boolean uuidExist = SqliteManage.getInstance().isExitInTable(db,"t_count", " uuid = ? ", count.getUuid());
            boolean countExist = SqliteManage.getInstance().isExitInTable(db,"t_count", " count = ? and uuid <> ? ", count.getCount(), count.getUuid());

            if (uuidExist && !countExist) {
                db.update("t_count", count.paramCv(), "uuid = ?", new String[]{count.getUuid()});
            }
            long ret = 1;
            // insert only when neither the uuid nor the account name is present yet
            if(!uuidExist && !countExist){
                ret = db.insert("t_count", null, count.paramCv());
                LogUtils.w("ret="+ret);
            }

            return ret >= 0;
        }catch (Exception e){
            LogUtils.e(e); return false;
        }
    }

    public static List<TNote> searchNote(String query){
        // An empty or null query falls back to the newest 30 notes.
        if(TextUtils.isEmpty(query)){
            return SqliteExecute.queryPageNote(0,30);
        }

        List<String> args = new ArrayList<>();

        StringBuilder builder = new StringBuilder();
        // fuzzy pattern: every character separated by '%'
        StringBuilder sb = new StringBuilder();
        char[] chars = query.toCharArray();
        // For "ab" the loop yields "%a%b%", which matches text containing a and then b, in that
        // order, with anything between.
        for(int i = 0;i < chars.length;i++){
            if(i==0){
                sb.append("%");
            }
            sb.append(chars[i]);
            sb.append("%");
        }
        builder.append(" status >= ? ");
        args.add("0");
        // The always-false 1=2 seeds the group so each search term can start with or. The amount
        // term uses a plain contains pattern of the whole query rather than the spaced one.
        builder.append(" and ( 1=2 ");

        builder.append(" or (classify||' '||count) like ? ");
        args.add(sb.toString());
        builder.append(" or msg like ? ");
        args.add(sb.toString());
        builder.append(" or amount like ? ");
        args.add("%"+query+"%");

        builder.append(" or (time_text_month||' '||time_text_day) like ? ");
        args.add(sb.toString());

        builder.append(" ) ");

        String[] strsArgs = new String[args.size()];
        for(int i=0;i<args.size();i++){
            strsArgs[i] = args.get(i);
        }


        ExecResult ret = SqliteManage.getInstance().query("t_note", null, builder.toString(), strsArgs, null, null, "time_long desc  , last_time_long desc");
        List<TNote> notes = TNote.initChildWithCursor(ret.cursor);
        ret.cursor.close();
        ret.db.close();
        return notes;
    }

    public static List<TNote> queryCustomClassify(int type) {
        // Groups by classify to return one row per classify value among notes of the given type
        // whose param5 is "10".
        ExecResult ret = SqliteManage.getInstance().query("t_note", null, " status >= ? and param5 = ? and type =? ", new String[]{"0","10",type+""}, "classify", null, "time_long desc  , last_time_long desc","");
        List<TNote> notes = TNote.initChildWithCursor(ret.cursor);
        ret.cursor.close();
        ret.db.close();
        return notes;
    }

    public static List<TNote> querySenerClassify(int type) {
        // Uses the same grouping without the param5 filter, and the "0,6" limit returns at most
        // six classify values.
        ExecResult ret = SqliteManage.getInstance().query("t_note", null, " status >= ? and type = ? ", new String[]{"0",type+""}, "classify", null, "time_long desc  , last_time_long desc","0,6");
        List<TNote> notes = TNote.initChildWithCursor(ret.cursor);
        ret.cursor.close();
        ret.db.close();
        return notes;
    }

}
