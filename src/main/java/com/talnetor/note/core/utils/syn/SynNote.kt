/*
 * Runs two-way note sync: a backup pushes local changes to the server and then pulls remote
 * changes. backupNotes sends notes changed since the stored time "b2". When the server accepts
 * them, it saves the returned curr_time as the new "b2", calls onBackupSuccess and then calls
 * fetchUpdates. fetchUpdates sends the stored time "c", or "0" if none is stored. It parses the
 * reply on ParseNotesThread, and saveNotes writes the notes in one transaction. "c" advances only
 * when the write is committed or there is nothing to write. Results from that worker thread reach
 * the subclass through a main-looper handler using codes 11 (success) and -12 (write failure).
 */
package com.talnetor.note.core.utils.syn

import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.GsonUtils
import com.zenraria.common.network.HttpCallBack
import com.zenraria.common.network.HttpResult
import com.talnetor.note.core.bean.TNote
import com.talnetor.note.core.repository.data.GetUpdateNoteDto
import com.talnetor.note.core.utils.AppNavigator
import com.talnetor.note.core.utils.UserCache
import app.db.DatabaseManager
import app.db.NoteDao
import app.http.RequestBuilder
import app.note.ApiUrls
import app.screen.CommConfig
import app.screen.JsonUtils
import storage.NoteConverter

abstract class SynNote {
    /**
     * Main-looper handler that carries saveNotes results from ParseNotesThread back to the main
     * thread.
     */
    private val handler: Handler = NoteHandler(this)

    /**
     * 更新成功
     */
    abstract fun onUpdateSuccess()

    /**
     * 备份成功
     */
    abstract fun onBackupSuccess()

    /**
     * 错误
     */
    abstract fun onError(errorMsg: String)

    /**
     * 存储记录
     */
    private fun saveNotes(notes: List<TNote>, lastTime: String?) {
        // With no notes there is no transaction, but success is still posted and "c" is still
        // moved forward to the server time.
        if (notes.isEmpty()) {
            HistoryStore.addHistory("更新记录成功：" + 0 + "条")
            handler.sendEmptyMessage(11)
            // A blank time leaves the stored "c" unchanged, so the next fetch asks for the same
            // range again.
            if (!TextUtils.isEmpty(lastTime)) {
                NoteDao.saveParam("c", lastTime)
            }
            return
        }
        val db: SQLiteDatabase = DatabaseManager.getInstance().getDatabase()
        // All notes are written in one transaction, so either every note in this batch is kept or
        // none is.
        db.beginTransaction()
        for (note in notes) {
            if (!NoteDao.saveNote(db, note)) {
                // This rolls back the notes written so far. Because "c" is not advanced, the next
                // fetch requests the same notes again.
                db.endTransaction()
                HistoryStore.addHistory("更新记录失败：数据写入失败")
                handler.sendEmptyMessage(-12)
                return
            }
        }
        db.setTransactionSuccessful()
        db.endTransaction()
        // The sync time is advanced only after a successful commit.
        if (!TextUtils.isEmpty(lastTime)) {
            NoteDao.saveParam("c", lastTime)
        }
        HistoryStore.addHistory("更新记录成功：" + notes.size + "条")
        handler.sendEmptyMessage(11)
    }

    /**
     * 更新记录
     */
    private fun fetchUpdates() {
        val param: MutableMap<String, String> = HashMap()
        val deviceId = AppNavigator.getOrCreateDeviceId()
        param["device_"] = deviceId
        // "c" holds the server time of the last applied update; without it, "0" requests updates
        // from the beginning.
        var lastTime = NoteDao.getParamValue("c")
        if (TextUtils.isEmpty(lastTime)) {
            lastTime = "0"
        }
        param["last_time"] = lastTime
        param["user_id"] = UserCache.getChildUserId().toString() + ""
        RequestBuilder.create(ApiUrls.fetchSimpleNotesUrl)
            .addParams(param)
            .execute(object : HttpCallBack() {
                override fun onFailure(statusCode: Int) {
                    HistoryStore.addHistory("更新记录失败：网络连接失败")
                    onError("网络连接失败，请稍后重试")
                }

                override fun onSuccess(httpResult: HttpResult) {
                    run {
                        if (!httpResult.isSuccess()) {
                            HistoryStore.addHistory("更新记录失败：" + httpResult.msg)
                            onError(httpResult.msg)
                            return
                        }
                        // The raw data string is handed to the worker thread, which does the JSON
                        // decoding off the callback thread.
                        val data = httpResult.data
                        val thread = ParseNotesThread(data, this@SynNote)
                        thread.start()
                    }
                }
            })
    }

    /**
     * 备份记录
     */
    fun backupNotes() {
        if (!CommConfig.hasExpireTime()) {
            onError("请先登录")
            return
        }
        // "b2" holds the server time of the last accepted backup; if it is absent, 0L selects
        // notes changed since time 0.
        val lastBackupTime = NoteDao.getParamValue("b2")
        val notes = NoteDao.loadNotesSince(if (lastBackupTime != null) lastBackupTime.toLong() else 0L)
        val noteDtos = NoteConverter.toNoteDtos(notes)
        val param: MutableMap<String, String> = HashMap()
        param["notes"] = GsonUtils.toJson(noteDtos)
        val deviceId = AppNavigator.getOrCreateDeviceId()
        param["device_"] = deviceId
        param["user_id"] = UserCache.getChildUserId().toString() + ""
        RequestBuilder.create(ApiUrls.submitNotesUrl)
            .addParams(param)
            .execute(object : HttpCallBack() {
                override fun onFailure(statusCode: Int) {
                    HistoryStore.addHistory("备份记录失败：网络连接失败")
                    onError("网络连接失败，请稍后重试")
                }

                override fun onSuccess(httpResult: HttpResult) {
                    run {
                        if (!httpResult.isSuccess()) {
                            HistoryStore.addHistory("备份记录失败：" + httpResult.msg)
                            onError(httpResult.msg)
                            return
                        }
                        // The server's curr_time becomes the new "b2" so the next backup sends
                        // only later changes; if the key is missing, the empty-string default is
                        // stored.
                        NoteDao.saveParam(
                            "b2",
                            JsonUtils.getString(httpResult.data, "curr_time", "")
                        )
                        HistoryStore.addHistory("备份记录成功：" + notes.size + "条")
                        onBackupSuccess()
                        // The update pull starts only after a successful backup, so local changes
                        // reach the server before remote ones are applied.
                        fetchUpdates()
                    }
                }
            })
    }

    private class ParseNotesThread(private val data: String, synNote: SynNote) : Thread() {
        private val synNote: SynNote

        override fun run() {
            super.run()
            val dto = GsonUtils.fromJson(
                data,
                GetUpdateNoteDto::class.java
            )
            val notes: MutableList<TNote> = NoteConverter.toTNotes(
                dto.getNotes()
            )
            // The server's current time is passed as the new "c" value and is stored only by the
            // paths in saveNotes that succeed.
            synNote.saveNotes(notes, dto.getCurrTime().toString())
        }

        init {
            this.synNote = synNote
        }
    }

    private class NoteHandler(synNote: SynNote) : Handler(Looper.getMainLooper()) {
        private val synNote: SynNote

        /**
         * After normal dispatch, code 11 maps to onUpdateSuccess and -12 to onError; any other
         * code is ignored.
         */
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            when (msg.what) {
                11 -> synNote.onUpdateSuccess()
                -12 -> synNote.onError("更新记录失败")
            }
        }

        init {
            this.synNote = synNote
        }
    }
}
