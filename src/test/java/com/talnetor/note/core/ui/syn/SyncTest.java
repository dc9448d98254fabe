package com.talnetor.note.core.ui.syn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.TextView;

import com.talnetor.note.core.bean.TCount;
import com.talnetor.note.core.bean.TNote;
import com.talnetor.note.core.ui.vip.VipActivity;
import com.talnetor.note.core.utils.syn.HistoryStore;
import com.talnetor.notese.MainActivity;
import com.talnetor.notese.R;
import com.talnetor.notese.testing.AppTest;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import app.db.DatabaseManager;
import app.db.NoteDao;

/**
 * Cloud sync of notes and accounts. Two installs of one user are two local databases of the same ledger:
 * the test keeps the first install's database aside while the second (a fresh one, as a new install has) syncs.
 */
public class SyncTest extends AppTest {

    private MainActivity main;
    private long userId;

    /** A signed-in user who became VIP by a WeChat payment (marked paid by the test, as WeChat would notify it). */
    private void vipUser(String openId) {
        main = launch();
        userId = signIn(openId, "同步用户");
        click(userTab(main).findViewById(R.id.vipEntry));
        VipActivity vip = next(VipActivity.class);
        click(row(vip.findViewById(R.id.vipSecondList), "微信支付"));
        await("the WeChat order", () -> backend.extras.orders.values().stream().anyMatch(o -> o.userId == userId));
        backend.extras.orders.values().stream().filter(o -> o.userId == userId).forEach(o -> backend.extras.markPaid(o.tradeNo));
        pauseAndResume(vip); // back from WeChat: the page loads the user, now VIP
        await("the user is VIP", com.talnetor.note.core.utils.AppNavigator::isVip);
        vip.finish();
    }

    private SynActivity openSync() {
        click(userTab(main).findViewById(R.id.syncEntry));
        return next(SynActivity.class);
    }

    private static final String[] RUN = {"备份记录成功", "更新记录成功", "备份账户成功", "更新账户成功"};

    /** Taps 同步 and waits until the log holds each of these results of the run. */
    private static void sync(SynActivity screen, String... results) {
        int before = HistoryStore.loadHistory().size();
        click(screen.findViewById(R.id.syncButton));
        await("the sync run", () -> {
            List<String> log = HistoryStore.loadHistory();
            List<String> added = log.subList(0, Math.max(0, log.size() - before));
            for (String r : results) if (added.stream().noneMatch(line -> line.contains(r))) return false;
            return true;
        });
        idle();
    }

    private static TNote note(int type, float amount, String classify, String count) {
        TNote note = new TNote();
        note.setType(type);
        note.setAmount(amount);
        note.setClassify(classify);
        note.setCount(count);
        note.setMsg("");
        return note;
    }

    @Test
    public void twoInstallsOfOneVipUserConverge() throws Exception {
        vipUser("openid-sync-two");
        TNote lunch = note(-1, 25f, "餐饮", "支付宝");
        TNote salary = note(1, 3000f, "工资", "微信");
        assertTrue(NoteDao.applyNoteAmount(lunch) && NoteDao.applyNoteAmount(salary));
        TCount card = new TCount();
        card.setCount("银行卡");
        card.setAmount(500);
        assertTrue(NoteDao.saveCount(card));
        SynActivity screen = openSync();
        sync(screen, RUN);

        File installA = setAside();
        sync(screen, RUN); // the second install: a fresh database
        assertEquals(notes(lunch, salary), notes());
        assertEquals("{微信=3000.0, 支付宝=-25.0, 银行卡=500.0}", counts());

        // On the second install: lunch deleted, a taxi ride added, the card's balance edited.
        assertTrue(NoteDao.deleteNote(noteWithUuid(lunch.getUuid())));
        TNote taxi = note(-1, 18f, "交通", "银行卡");
        assertTrue(NoteDao.applyNoteAmount(taxi));
        sync(screen, RUN);
        assertEquals(-1, backend.extras.notes(userId).stream()
                .filter(n -> n.get("u").getAsString().equals(lunch.getUuid())).findFirst().get().get("st").getAsInt());

        setAside();
        restore(installA); // back on the first install
        sync(screen, RUN);
        assertEquals(notes(salary, taxi), notes());
        assertEquals("{微信=3000.0, 支付宝=0.0, 银行卡=482.0}", counts());
        // The log lists the runs, newest first: this one fetched the deleted lunch and the taxi ride.
        String log = ((TextView) screen.findViewById(R.id.syncLog)).getText().toString();
        assertTrue(log, log.contains("\ud83d\udcc3\u2b07\u2705：2条"));
        shot(screen, "extras-sync-log");
    }

    @Test
    public void aMemoAndAnAccountHoldingPercentSignsSyncUnchanged() {
        vipUser("openid-sync-percent");
        TCount card = new TCount();
        card.setCount("卡%41");
        card.setAmount(100);
        assertTrue(NoteDao.saveCount(card));
        TNote coupon = note(-1, 80f, "购物", "卡%41");
        coupon.setMsg("满100减20%41");
        assertTrue(NoteDao.applyNoteAmount(coupon));
        SynActivity screen = openSync();
        sync(screen, RUN);

        setAside();
        sync(screen, RUN); // the second install: a fresh database
        TNote synced = noteWithUuid(coupon.getUuid());
        assertEquals("满100减20%41 卡%41", synced.getMsg() + " " + synced.getCount());
        assertEquals("{卡%41=20.0, 微信=0.0, 支付宝=0.0}", counts());
    }

    @Test
    public void aNonVipUserIsSentToTheVipPage() {
        main = launch();
        signIn("openid-sync-free", "普通用户");
        click(userTab(main).findViewById(R.id.syncEntry));
        next(VipActivity.class);
    }

    @Test
    public void aSyncWithTheServerDownReportsItAndLosesNothing() {
        vipUser("openid-sync-down");
        TNote lunch = note(-1, 25f, "餐饮", "支付宝");
        NoteDao.applyNoteAmount(lunch);
        SynActivity screen = openSync();
        backend.extras.setDown(true);
        try {
            sync(screen, "备份记录失败：网络连接失败", "备份账户失败：网络连接失败");
        } finally {
            backend.extras.setDown(false);
        }
        String log = ((TextView) screen.findViewById(R.id.syncLog)).getText().toString();
        assertTrue(log, log.contains("\ud83d\udcc3\u2b06\u274c：网络连接失败"));
        assertTrue(backend.extras.notes(userId).isEmpty());
        assertEquals(1, NoteDao.loadAllNotes().size());

        sync(screen, RUN);
        assertEquals(lunch.getUuid(), backend.extras.notes(userId).get(0).get("u").getAsString());
    }

    private static TNote noteWithUuid(String uuid) {
        for (TNote n : NoteDao.loadAllNotes()) if (n.getUuid().equals(uuid)) return n;
        throw new AssertionError("no note " + uuid);
    }

    /** The notes a list shows (uuid, amount, category), sorted. */
    private static List<String> notes(TNote... expected) {
        List<String> rows = new ArrayList<>();
        for (TNote n : expected.length > 0 ? java.util.Arrays.asList(expected) : NoteDao.loadAllNotes()) {
            rows.add(n.getUuid() + " " + n.getAmount() + " " + n.getClassify());
        }
        java.util.Collections.sort(rows);
        return rows;
    }

    /** The accounts shown (name = balance). */
    private static String counts() {
        TreeMap<String, Double> counts = new TreeMap<>();
        for (TCount c : NoteDao.loadAllCounts()) counts.put(c.getCount(), c.getAmount());
        return counts.toString();
    }

    private File dbFile() {
        return new File(DatabaseManager.getDirPath(Environment.DIRECTORY_DOCUMENTS), "db/note_" + userId + ".db");
    }

    private static final String[] DB_FILES = {"", "-journal", "-wal", "-shm"};

    /** Moves this install's database aside; the app then opens a fresh one, as a new install does. */
    private File setAside() {
        DatabaseManager.getInstance().close();
        File aside = new File(dbFile().getPath() + "." + System.nanoTime());
        for (String suffix : DB_FILES) new File(dbFile().getPath() + suffix).renameTo(new File(aside.getPath() + suffix));
        assertTrue(aside.exists());
        DatabaseManager.getInstance().refresh();
        return aside;
    }

    private void restore(File aside) {
        DatabaseManager.getInstance().close();
        for (String suffix : DB_FILES) {
            new File(dbFile().getPath() + suffix).delete();
            new File(aside.getPath() + suffix).renameTo(new File(dbFile().getPath() + suffix));
        }
        DatabaseManager.getInstance().refresh();
    }
}
