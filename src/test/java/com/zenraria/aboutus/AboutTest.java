/*
 * Drives the about screens through the AppTest helpers, starting from the user tab of a freshly
 * launched main activity. It checks the version label and the chat link the contact entry starts.
 * The update check is tested twice: it reports nothing new until the test publishes a newer
 * release on `backend.user`, then offers that release and downloads its APK into the external
 * cache. The product list must load four entries. Feedback is refused locally when it is empty or
 * too short, and must reach the backend only when valid. The release is withdrawn after every test
 * so later tests again see no update.
 */
package com.zenraria.aboutus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talnetor.notese.MainActivity;
import com.talnetor.notese.R;
import com.talnetor.notese.testing.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.file.Files;

public class AboutTest extends AppTest {

    @Test
    public void aboutShowsTheVersionAndOpensTheQqChat() {
        AboutUsActivity about = openAbout();
        assertEquals("版本(5.0.4_HW)", text(about.getWindow().getDecorView(), R.id.versionText));
        click(about.findViewById(R.id.contactQq));
        // The application shadow records activity starts, so the link the contact click fired is
        // read from there rather than from a launched screen.
        Intent qq = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=123456789", qq.getDataString());
    }

    /**
     * Runs after each test in this class, so a release published by one test cannot leave an
     * update dialog waiting for the next.
     */
    @After
    public void withdrawTheRelease() {
        backend.user.withdraw("记账");
    }

    @Test
    public void theUpdateCheckOffersANewerVersionOnlyAndDownloadsIt() throws Exception {
        AboutUsActivity about = openAbout();
        // The dialog is captured before the click so the test can tell by reference whether a new
        // dialog appeared.
        Dialog before = latestDialog();
        click(about.findViewById(R.id.checkUpdate));
        assertEquals("暂无更新", awaitToast());
        // Identity comparison: if the latest dialog is still the same object as before the click,
        // no update dialog was shown.
        assertTrue(latestDialog() == before);

        // The release path's last segment is the file name the download is expected under at the
        // external cache directory below.
        backend.user.release("记账", "5.0.10", "新增预算超支提醒", "/company/download/app_update.apk");
        click(about.findViewById(R.id.checkUpdate));
        await("the update dialog", () -> latestDialog() != before);
        Dialog update = latestDialog();
        assertEquals("发现新版本(v5.0.10)", text(update.getWindow().getDecorView(), R.id.title));
        click(update.findViewById(R.id.neutralButton)); // 立即更新: no app market installed, so the APK downloads
        File apk = new File(about.getExternalCacheDir(), "app_update.apk");
        // The download runs asynchronously, so this polls until the file has bytes and the latest
        // dialog's neutral button has turned to the install label. The condition re-reads
        // latestDialog on each poll.
        await("the download", () -> apk.length() > 0 && latestDialog().isShowing()
                && latestDialog().findViewById(R.id.neutralButton) != null
                && "立即安装".equals(text(latestDialog().getWindow().getDecorView(), R.id.neutralButton)));
        // The downloaded file must hold exactly these UTF-8 bytes.
        assertArrayEquals("stand-in apk".getBytes("UTF-8"), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void ourAppsListTheCompanysProducts() throws Exception {
        AboutUsActivity about = openAbout();
        click(about.findViewById(R.id.products));
        ProductActivity products = next(ProductActivity.class);
        ListView list = products.findViewById(R.id.productList);
        await("the products", () -> list.getAdapter().getCount() == 4);
        // Measured at an exact 720 px width and at most 2000 px height, so rows built from the
        // adapter are laid out against a known size.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("记账", text(first, R.id.productName));
        // The fourth product (index 3) has its download control GONE, while the first row names
        // the app itself.
        assertEquals(View.GONE, list.getAdapter().getView(3, null, list).findViewById(R.id.productDownload).getVisibility());
        shot(products, "about-products");
    }

    @Test
    public void feedbackReachesTheStandInAndAnEmptyOneIsRefused() {
        AboutUsActivity about = openAbout();
        click(about.findViewById(R.id.suggestion));
        SuggessActivity suggest = next(SuggessActivity.class);
        // The count is taken first, so the later checks hold however many feedback entries earlier
        // tests left.
        int sent = backend.user.feedback.size();
        click(suggest.findViewById(R.id.submit));
        assertEquals("请输入反馈内容", toast());
        aWhileLater();
        ((EditText) suggest.findViewById(R.id.suggestionInput)).setText("太短了");
        click(suggest.findViewById(R.id.submit));
        assertEquals("反馈内容不能少于5个字", toast());
        // Both refused submits must leave the backend's feedback list unchanged.
        assertEquals(sent, backend.user.feedback.size());

        ((EditText) suggest.findViewById(R.id.suggestionInput)).setText("希望能自定义分类图标");
        aWhileLater();
        click(suggest.findViewById(R.id.submit));
        await("the feedback sent", suggest::isFinishing);
        assertEquals(sent + 1, backend.user.feedback.size());
        // The new entry sits at index `sent`, the list's size before this submit.
        assertEquals("希望能自定义分类图标", backend.user.feedback.get(sent).content);
        assertEquals("记账", backend.user.feedback.get(sent).app);
    }

    /**
     * Launches the main activity, taps the about entry on its user tab and returns the
     * AboutUsActivity that started.
     */
    private static AboutUsActivity openAbout() {
        MainActivity main = launch();
        click(userTab(main).findViewById(R.id.aboutEntry));
        return next(AboutUsActivity.class);
    }

    /**
     * Throws if the id is missing under root or is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
