/*
 * Covers pictures attached to notes. A picture picked on the quick-add screen is uploaded to the
 * backend's object store under upload/user/<id>/note/, and the note keeps its file name in param4.
 * The file list, preview and full-picture screens then load it back with GET requests. A non-VIP
 * user who already has five notes with pictures is refused a sixth before any picker opens, and
 * editing a transfer's amount keeps the picture on both of its notes. The picker is simulated by
 * checking the started activity and calling the library's result listener directly.
 */
package com.talnetor.note.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.talnetor.note.core.NotesTest;
import com.talnetor.note.core.bean.TNote;
import com.talnetor.note.core.ui.note.FileActivity;
import com.talnetor.note.core.ui.note.NotePictureActivity;
import com.talnetor.note.core.ui.note.NotePreviewActivity;
import com.talnetor.note.core.ui.note.NoteQuickActivity;
import com.talnetor.note.core.ui.select_class.SelectClassActivity;
import com.talnetor.note.core.ui.select_count.SelectCountActivity;
import com.talnetor.notese.MainActivity;
import com.talnetor.notese.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.db.NoteDao;

/**
 * Pictures on notes. A picture picked on the add screen is uploaded (STS, then the OSS SDK's signed PUT)
 * to the stand-in's bucket; the note keeps its file name and the file list and the note show it from the files host.
 */
public class NotePicturesTest extends NotesTest {

    @Test
    public void twoNotesWithPicturesUploadAndShowAgain() throws Exception {
        MainActivity main = signedIn("openid-pictures");
        // This id forms the folder in every uploaded object key.
        long userId = UserCache.getChildUserId();
        addNoteWithPicture(main, 0, "午餐", Color.RED, true);
        // Only one upload has happened so far, so the first key is this picture's key.
        String first = backend.extras.objects.keySet().iterator().next();
        // Names have second resolution (IMG_ then eight and six digits). Waiting for the next
        // second keeps the two keys apart; one shared key would leave the store holding one object
        // instead of two.
        long second = System.currentTimeMillis() / 1000; // picture names are by the second
        while (System.currentTimeMillis() / 1000 == second) Thread.sleep(50);
        addNoteWithPicture(start(MainActivity.class), 1, "工资", Color.BLUE, false);

        assertEquals(2, backend.extras.objects.size());
        assertTrue(first, first.matches("upload/user/" + userId + "/note/IMG_\\d{8}_\\d{6}\\.jpg"));
        List<String> names = new ArrayList<>();
        for (TNote n : NoteDao.loadNotesWithParam4()) names.add("upload/user/" + userId + "/note/" + n.getParam4());
        // Every uploaded key must be the folder plus some note's param4, which ties each upload to
        // a saved note.
        assertTrue(names + " " + backend.extras.objects.keySet(), names.containsAll(backend.extras.objects.keySet()));

        // The file list (我的 -> 文件) shows both pictures from the files host; a tap shows the note with its picture.
        MainActivity home = start(MainActivity.class);
        click(userTab(home).findViewById(R.id.fileEntry));
        FileActivity files = next(FileActivity.class);
        RecyclerView list = files.findViewById(R.id.recyclerView);
        await("two pictures in the file list", () -> list.getAdapter().getItemCount() == 2);
        // served reads the backend's request log, so this waits until each picture was actually
        // fetched.
        for (String key : names) await("the thumbnail " + key, () -> served(key));
        click(list.getChildAt(0));
        NotePreviewActivity preview = next(NotePreviewActivity.class);
        android.widget.ImageView picture = preview.findViewById(R.id.fileIv);
        await("the note's picture", () -> picture.getDrawable() != null);
        shot(preview, "extras-note-picture");
        click(picture); // the full view, with 保存 in its title bar
        NotePictureActivity full = next(NotePictureActivity.class);
        await("the full picture", () -> ((android.widget.ImageView) full.findViewById(R.id.photoView)).getDrawable() != null);
        assertEquals("保存", shown(full, R.id.titleView));
    }

    @Test
    public void aSixthPictureIsRefusedToANonVipUser() {
        MainActivity main = signedIn("openid-pictures-quota");
        // The five names differ by their last date digit. Together they use up the quota, so the
        // dialog below reports 0 left.
        for (int i = 0; i < 5; i++) { // five notes with pictures, saved as the add screen saves them

            TNote note = new TNote();
            note.setType(-1);
            note.setAmount(5);
            note.setClassify("午餐");
            note.setCount("支付宝");
            note.setMsg("");
            note.setParam4("IMG_2024010" + i + "_120000.jpg");
            NoteDao.applyNoteAmount(note);
        }
        click(main.findViewById(R.id.main_add));
        NoteQuickActivity quick = next(NoteQuickActivity.class);
        click(page(quick, 0).findViewById(R.id.photo));
        Dialog dialog = latestDialog();
        assertNotNull(findText(dialog.getWindow().getDecorView(), "记账图片可使用次数剩余0张,升级会员后可以无限次数使用哦~"));
        click(dialog.findViewById(R.id.positiveButton)); // 取消
        // Drains every started activity intent and fails if any of them belongs to the picture
        // library's package.
        for (Intent started; (started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertFalse("no picker opens", started.getComponent().getClassName().startsWith("com.luck.picture"));
        }
    }

    @Test
    public void editingATransfersAmountKeepsItsPicture() {
        signedIn("openid-pictures-transfer");
        // The same TNote object is saved twice below: first as 转入 (+1) into 微信 with 支付宝 in param3,
        // then changed into 转出 (-1) out of 支付宝 with 微信 in param3.
        TNote transfer = new TNote(); // 20 from 支付宝 to 微信 with a picture, saved as the transfer page saves it
        transfer.setAmount(20);
        transfer.setMsg("");
        transfer.setParam4("IMG_20240101_120000.jpg");
        transfer.setClassify("转入");
        transfer.setType(1);
        transfer.setCount("微信");
        transfer.setParam3("支付宝");
        assertTrue(NoteDao.applyNoteAmount(transfer));
        transfer.setClassify("转出");
        transfer.setType(-1);
        transfer.setCount("支付宝");
        transfer.setParam3("微信");
        assertTrue(NoteDao.applyNoteAmount(transfer));
        ListView list = homeList(start(MainActivity.class), 2);
        click(list.getChildAt(0).findViewById(R.id.noteContentLayout));
        click(list.getChildAt(0).findViewById(R.id.noteDeleteButton));
        click(next(NotePreviewActivity.class).findViewById(R.id.editIv));
        View page = page(next(NoteQuickActivity.class), 0);
        keys(page, "<<30");
        click(page.findViewById(R.id.tvAction));
        click(latestDialog().findViewById(R.id.neutralButton)); // 金额：20.0 改 30.0
        next(MainActivity.class);

        List<String> rows = new ArrayList<>();
        for (TNote n : NoteDao.loadNotesWithParam4()) rows.add(n.getClassify() + " " + n.getAmount() + " " + n.getParam4());
        java.util.Collections.sort(rows);
        // Sorting makes the check independent of load order; both halves must carry the new amount
        // and the same picture name.
        assertEquals("[转入 30.0 IMG_20240101_120000.jpg, 转出 30.0 IMG_20240101_120000.jpg]", rows.toString());
    }

    /** On the add screen's page (0 expense, 1 income): a picture, an amount, a category and an account, then 完成. */
    private void addNoteWithPicture(MainActivity main, int pageIndex, String category, int color, boolean firstPicture) throws Exception {
        // firstPicture is true only for the first note, because the quota dialog is answered only
        // on that call.
        click(main.findViewById(R.id.main_add));
        NoteQuickActivity quick = next(NoteQuickActivity.class);
        View page = page(quick, pageIndex);
        click(page.findViewById(R.id.photo));
        if (firstPicture) { // the first time, a non-VIP user is told how many pictures are left
            click(latestDialog().findViewById(R.id.positiveButton)); // 继续使用
        }
        pick(picture(color));
        keys(page, "20");
        click(page.findViewById(R.id.classifySelect));
        SelectClassActivity classes = next(SelectClassActivity.class);
        RecyclerView groups = classes.findViewById(R.id.recyclerTop);
        View item = null;
        // Searches each category row's sub-category list and stops at the first match; if nothing
        // matches, item stays null.
        for (int i = 0; i < groups.getChildCount() && item == null; i++) item = row(groups.getChildAt(i).findViewById(R.id.childList), category);
        click(item);
        back(quick, classes);
        click(page.findViewById(R.id.accountSelect));
        SelectCountActivity counts = next(SelectCountActivity.class);
        pickAccount(counts.findViewById(R.id.countList), "支付宝");
        back(quick, counts);
        // The note is saved only after the upload, so the test waits for the count of notes with a
        // picture to rise.
        int before = NoteDao.countNotesWithParam4();
        click(page.findViewById(R.id.tvAction));
        await("the note saved with its uploaded picture", () -> NoteDao.countNotesWithParam4() > before);
        // Waits until the next activity has been started before taking it as MainActivity.
        await("back on the main page", () -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        next(MainActivity.class);
    }

    /** The picker (PictureSelector's gallery) hands back the picture the user picked. */
    private static void pick(File picture) {
        // The picker must be the library's supporter activity. Its result listener, held in the
        // shared selector config, receives a one-item list as if the user had picked this file.
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity",
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(LocalMedia.generateLocalMedia(picture.getPath(), "image/jpeg"));
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        idle();
    }

    private static File picture(int color) throws Exception {
        // A 400x300 image in one colour, saved as JPEG at quality 90; the colour in the file name
        // keeps the two pictures in separate files.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "camera_" + color + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The stand-in served this picture (GET from the files host). */
    private static boolean served(String key) {
        // Scans the backend's recorded requests under the list's lock for a GET of "/" plus the
        // key, because keys have no leading slash.
        synchronized (backend.server.calls) {
            return backend.server.calls.stream().anyMatch(c -> c.method.equals("GET") && c.path.equals("/" + key));
        }
    }
}
