/*
 * Signs in, opens the theme screen from the notes list and checks pictures by colour: each image
 * served at a theme address is read for its pixel colour and compared with what the views show. A
 * free picture is stored as the user's theme image, closes the screen and appears in the home
 * header. A VIP picture is refused with a toast for a user who is not VIP, and the default theme
 * stays.
 */
package com.talnetor.note.core.ui.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetor.note.core.ui.note.NoteDetailActivity;
import com.talnetor.note.core.utils.AppNavigator;
import com.talnetor.note.core.utils.UserCache;
import com.talnetor.notese.MainActivity;
import com.talnetor.notese.R;
import com.talnetor.notese.testing.AppTest;

import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import app.note.ThemeImageHolder;

/**
 * Theme pictures (主题商城) from the notes list, loaded from the static host; a free one becomes the home
 * background, VIP ones need a reward.
 */
public class PictureActivityTest extends AppTest {

    /**
     * The theme screen is reached through the notes detail screen's picture button.
     */
    private PictureActivity openThemes(MainActivity main, String openId) {
        signIn(openId, "主题");
        click(main.findViewById(R.id.noteListItem));
        click(next(NoteDetailActivity.class).findViewById(R.id.toolbarPicture));
        return next(PictureActivity.class);
    }

    /** The picture's tile in its group's row. */
    private static View tile(PictureActivity themes, String name) {
        // The group row is awaited first, since the pictures arrive over the network. Then the
        // tile with the same name is looked up inside that group's own horizontal list.
        RecyclerView groups = themes.findViewById(R.id.pictureList);
        await("the theme pictures", () -> row(groups, name) != null);
        return row(row(groups, name).findViewById(R.id.summaryRecycler), name);
    }

    /** The colour of the stand-in's picture at this address (one colour each). */
    private static int colourOf(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            // Pixel (0, 0) is enough because each served picture is a single colour.
            return BitmapFactory.decodeStream(in).getPixel(0, 0);
        }
    }

    /** The colour in the middle of the bitmap a view shows (0 while it shows none). */
    private static int shows(ImageView view) {
        // Until a bitmap is loaded, the method returns 0, which no awaited colour below is
        // expected to be.
        if (!(view.getDrawable() instanceof BitmapDrawable)) return 0;
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    @Test
    public void aFreePictureBecomesTheHomeBackground() throws Exception {
        MainActivity main = launch();
        PictureActivity themes = openThemes(main, "openid-theme");
        String sky = backend.url() + "/image/note/theme/sky.jpg";
        int skyColour = colourOf(sky);
        // The sky and default colours must differ, or seeing the sky colour would not prove the
        // sky picture loaded.
        assertNotEquals(colourOf(backend.url() + "/image/note/theme/default.jpg"), skyColour);
        ImageView skyTile = tile(themes, "蓝天").findViewById(R.id.pictureImage);
        await("the tile's picture from the stand-in", () -> shows(skyTile) == skyColour);
        shot(themes, "extras-themes");
        click(tile(themes, "蓝天"));
        // The theme image is saved per child user id.
        assertEquals(sky, AppNavigator.getThemeImage(UserCache.getChildUserId()));
        assertEquals(sky, ThemeImageHolder.themeImage.getValue()); // what the home tab's header loads
        // Picking a free picture closes the theme screen.
        assertTrue(themes.isFinishing());
        ImageView header = main.findViewById(R.id.avatarView);
        // The header loads the picture from the address, so the test waits until its centre pixel
        // matches.
        await("the home header's picture from the stand-in", () -> shows(header) == skyColour);
    }

    @Test
    public void aVipPictureNeedsARewardANonVipUserDoesNotGet() {
        PictureActivity themes = openThemes(launch(), "openid-theme-vip");
        View vip = tile(themes, "星空");
        // Old toasts are cleared first, so awaitToast() reads the one this tap raises.
        clearToasts();
        click(vip);
        assertEquals("视频加载失败，请稍后重试", awaitToast());
        // The stored theme is still the default address, and the screen stays open.
        assertEquals(backend.url() + "/image/note/theme/default.jpg", AppNavigator.getThemeImage(UserCache.getChildUserId()));
        assertFalse(themes.isFinishing());
    }
}
