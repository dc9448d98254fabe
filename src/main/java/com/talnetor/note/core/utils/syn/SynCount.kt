/*
 * Keeps accounts (TCount) in step between the local database and the server, and reports the
 * outcome to a subclass through three abstract callbacks. backupCounts uploads every locally
 * loaded account as JSON. updateCounts downloads the server's accounts and hands them to
 * SortCountsThread, which sorts them by amount and writes them with saveCounts in a single
 * transaction. saveCounts runs on that worker thread, so it posts message code 1 (success) or -2
 * (write failure) to a main-looper handler. Both entry points first require
 * CommConfig.hasExpireTime(), and network or result errors go to onError directly from the HTTP
 * callback.
 */
package com.talnetor.note.core.utils.syn

import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.GsonUtils
import com.zenraria.common.network.HttpCallBack
import com.zenraria.common.network.HttpResult
import com.talnetor.note.core.bean.TCount
import com.talnetor.note.core.utils.AppNavigator
import com.talnetor.note.core.utils.UserCache
import app.db.DatabaseManager
import app.db.NoteDao
import app.http.RequestBuilder
import app.note.ApiUrls
import app.screen.CommConfig
import app.screen.JsonUtils
import org.json.JSONObject

abstract class SynCount {
    /**
     * Bound to the main looper so results produced by saveCounts on SortCountsThread reach
     * onUpdateSuccess and onError on the main thread.
     */
    private val handler: Handler = CountHandler(this)

    /**
     * 保存账户
     */
    private fun saveCounts(counts: List<TCount>) {
        // An empty list opens no transaction, but it is still logged as zero accounts updated and
        // reported as success.
        if (counts.isEmpty()) {
            HistoryStore.addHistory("更新账户成功：0条")
            handler.sendEmptyMessage(1)
        } else {
            val db: SQLiteDatabase = DatabaseManager.getInstance().getDatabase()
            // Every replacement shares one transaction, so committing happens only if all rows
            // succeed.
            db.beginTransaction()
            for (count in counts) {
                if (!NoteDao.replaceCount(db, count)) {
                    // Ending without setTransactionSuccessful rolls back rows already replaced in
                    // this loop; for example, if the third of five accounts fails, none of the
                    // five are kept.
                    db.endTransaction()
                    HistoryStore.addHistory("更新账户失败：数据写入失败")
                    handler.sendEmptyMessage(-2)
                    return
                }
            }
            db.setTransactionSuccessful()
            db.endTransaction()
            HistoryStore.addHistory("更新账户成功：" + counts.size + "条")
            handler.sendEmptyMessage(1)
        }
    }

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
     * 备份账户
     */
    fun backupCounts() {
        if (!CommConfig.hasExpireTime()) {
            onError("请先登录")
            return
        }
        // The closure below captures this list, so the success history reports how many accounts
        // were sent.
        val counts = NoteDao.loadCounts()
        val param: MutableMap<String, String> = HashMap()
        param["counts"] = GsonUtils.toJson(counts)
        param["user_id"] = UserCache.getChildUserId().toString() + ""
        RequestBuilder.create(ApiUrls.submitCountsUrl)
            .addParams(param)
            .execute(object : HttpCallBack() {
                override fun onFailure(statusCode: Int) {
                    HistoryStore.addHistory("备份账户失败：网络连接失败")
                    onError("网络连接失败，请稍后重试")
                }

                override fun onSuccess(httpResult: HttpResult) {
                    run {
                        // A response that arrives but is not successful passes the server's
                        // message straight to onError.
                        if (!httpResult.isSuccess()) {
                            HistoryStore.addHistory("备份账户失败：" + httpResult.msg)
                            onError(httpResult.msg)
                            return
                        }
                        HistoryStore.addHistory("备份账户成功：" + counts.size + "条")
                        onBackupSuccess()
                    }
                }
            })
    }

    /**
     * 更新账户
     */
    fun updateCounts() {
        if (!CommConfig.hasExpireTime()) {
            onError("请先登录")
            return
        }
        RequestBuilder.create(ApiUrls.fetchCountsUrl)
            .addParam("user_id", UserCache.getChildUserId().toString() + "")
            .addParam("device_", AppNavigator.getOrCreateDeviceId())
            .execute(object : HttpCallBack() {
                override fun onFailure(statusCode: Int) {
                    HistoryStore.addHistory("更新账户失败：网络连接失败")
                    onError("网络连接失败，请稍后重试")
                }

                override fun onSuccess(httpResult: HttpResult) {
                    run {
                        if (!httpResult.isSuccess()) {
                            HistoryStore.addHistory("更新账户失败：" + httpResult.msg)
                            onError(httpResult.msg)
                            return
                        }
                        // Parsing, sorting and database writing are moved off the callback thread
                        // onto SortCountsThread.
                        val otherCloudBackup = JsonUtils.toJSONObject(httpResult.data)
                        val thread = SortCountsThread(otherCloudBackup, this@SynCount)
                        thread.start()
                    }
                }
            })
    }

    private class SortCountsThread(private val data: JSONObject, synCount: SynCount) : Thread() {
        private val synCount: SynCount

        override fun run() {
            super.run()
            val counts: MutableList<TCount> = JsonUtils.fromJsonList(
                data.optJSONArray("counts"),
                Array<TCount>::class.java
            )
            // This gives descending order by amount; amounts 10, 30, 20 end up stored in the order
            // 30, 20, 10.
            counts.sortWith(Comparator { a, b -> compareCounts(a, b) })
            synCount.saveCounts(counts)
        }

        /**
         * 比较两账户
         */
        private fun compareCounts(o1: TCount, o2: TCount): Int {
            // The operands are swapped relative to a natural comparison, which is what makes the
            // order descending.
            return o2.getAmount().compareTo(o1.getAmount())
        }

        init {
            this.synCount = synCount
        }
    }

    private class CountHandler(synCount: SynCount) : Handler(Looper.getMainLooper()) {
        private val synCount: SynCount

        /**
         * The super call keeps normal dispatch. Codes 1 and -2 are then mapped to callbacks, and
         * any other code is ignored.
         */
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            when (msg.what) {
                1 -> synCount.onUpdateSuccess()
                -2 -> synCount.onError("更新账户失败")
            }
        }

        init {
            this.synCount = synCount
        }
    }
}
