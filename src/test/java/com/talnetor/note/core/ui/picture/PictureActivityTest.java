package com.talnetor.note.core.ui.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetor.note.core.ui.note.NoteDetailActivity;
import com.talnetor.note.core.utils.AppNavigator;
import com.talnetor.note.core.utils.UserCache;
import com.talnetor.notese.MainActivity;
import com.talnetor.notese.R;
import com.talnetor.notese.testing.AppTest;

import org.junit.Test;

import app.note.TitleHolder;

/** Issue 6.4: theme pictures (主题商城) from the notes list; a free one becomes the home background, VIP ones need a reward. */
public class PictureActivityTest extends AppTest {

    private PictureActivity openThemes(String openId) {
        MainActivity main = launch();
        signIn(openId, "主题");
        click(main.findViewById(R.id.noteListItem));
        click(next(NoteDetailActivity.class).findViewById(R.id.toolbarPicture));
        return next(PictureActivity.class);
    }

    /** The picture's tile in its group's row. */
    private static View tile(PictureActivity themes, String name) {
        RecyclerView groups = themes.findViewById(R.id.pictureList);
        await("the theme pictures", () -> row(groups, name) != null);
        return row(row(groups, name).findViewById(R.id.summaryRecycler), name);
    }

    @Test
    public void aFreePictureBecomesTheHomeBackground() throws Exception {
        PictureActivity themes = openThemes("openid-theme");
        shot(themes, "extras-themes");
        click(tile(themes, "蓝天"));
        String sky = "https://static.example/image/note/theme/sky.jpg";
        assertEquals(sky, AppNavigator.getThemeImage(UserCache.getChildUserId()));
        assertEquals(sky, TitleHolder.title.getValue()); // what the home tab's header loads
        assertTrue(themes.isFinishing());
    }

    @Test
    public void aVipPictureNeedsARewardANonVipUserDoesNotGet() {
        PictureActivity themes = openThemes("openid-theme-vip");
        View vip = tile(themes, "星空");
        clearToasts();
        click(vip);
        assertEquals("视频加载失败，请稍后重试", awaitToast());
        assertEquals("https://static.example/image/note/theme/default.jpg", AppNavigator.getThemeImage(UserCache.getChildUserId()));
        assertFalse(themes.isFinishing());
    }
}
