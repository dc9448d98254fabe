/*
 * Keeps a per-user list of timestamped text entries in the cache, under a fixed prefix plus the
 * current user key. addHistory loads the list, trims it, puts a new entry first and writes the
 * whole list back. If reading or adding fails, the stored list is reset to empty.
 */
package com.talnetor.note.core.utils.syn;

import com.blankj.utilcode.util.TimeUtils;
import com.talnetor.note.core.utils.UserCache;

import java.util.ArrayList;
import java.util.List;

import cache.CacheManager;

public class HistoryStore {

    public static void clearHistory() {
        List<String> temp = new ArrayList<>();
        CacheManager.getInstance().put("fg4a4vw6" + UserCache.getUserKey(), temp);
    }

    public static List<String> loadHistory() {
        List<String> historyList = null;
        try {
            historyList = CacheManager.getInstance().getList("fg4a4vw6" + UserCache.getUserKey(), String[].class);
        } catch (Exception e) {
            clearHistory();
            return new ArrayList<>();
        }
        return historyList;
    }

    /**
     * 更新历史信息
     * (the note and account syncs log from their own threads: one entry at a time, so none is lost)
     */
    public static synchronized void addHistory(String content) {

        try{
            List<String> history = loadHistory();
            // New entries go first, so the head holds the newest. Past 300 items only the newest
            // 250 are kept: 301 entries become 250, then 251 after the add.
            if (history.size() > 300) {
                history = history.subList(0, 250);
            }

            history.add(0, TimeUtils.millis2String(System.currentTimeMillis(), "MM-dd HH:mm:ss") + "：" + content);
            CacheManager.getInstance().put("fg4a4vw6" + UserCache.getUserKey(), history);
        }catch (Exception e){
            clearHistory();
        }
    }

}
