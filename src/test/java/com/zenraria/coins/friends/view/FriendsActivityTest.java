/*
 * Signs in, opens the invite poster from the store mine page and waits for the looped pager to
 * hold four pages. It then reads the view of the current page's fragment. That page must show the
 * user's invite code, and its QR bitmap is decoded with ZXing and compared with the invite link
 * the backend computes for the same user. Finally the copy button must put the code on the
 * clipboard.
 */
package com.zenraria.coins.friends.view;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.talnetor.notese.MainActivity;
import com.talnetor.notese.R;
import com.talnetor.notese.testing.AppTest;

import org.junit.Test;

import java.util.Collections;

import standin.Users;

/**
 * The invite poster (邀请好友), opened from the store mine page: each poster page carries the user's invite code and a
 * QR code of the user's invite link.
 */
public class FriendsActivityTest extends AppTest {

    @Test
    public void thePostersQrCodeDecodesToTheInviteLink() throws Exception {
        MainActivity main = launch();
        Users.User me = backend.users.find(signIn("openid-coins-poster", "发海报"));
        click(storeMine(main).requireView().findViewById(R.id.friends));
        FriendsActivity friends = next(FriendsActivity.class);
        ViewPager pager = friends.findViewById(R.id.viewPager);
        // two posters, looped: [2, 1, 2, 1], starting on the first
        await("the posters", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        // Lets the current page's fragment create its view before requireView reads it.
        idle();
        shot(friends, "coins-invite-poster");
        // requireView throws if the fragment returned for the current position has no view yet.
        View poster = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).requireView();

        assertEquals(me.inviteCode, shown(poster, R.id.codeText));
        Bitmap qr = ((BitmapDrawable) ((ImageView) poster.findViewById(R.id.qrCode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // Fills ARGB ints row by row with a stride equal to the width, the layout
        // RGBLuminanceSource expects.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // PURE_BARCODE tells ZXing the image holds only an unrotated code with no surrounding
        // content, so it reads the modules directly instead of searching for finder patterns.
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        assertEquals(backend.coins.inviteLink(me), link);

        // 复制 puts the code on the clipboard
        click(poster.findViewById(R.id.codeButton));
        ClipboardManager clipboard = (ClipboardManager) friends.getSystemService(Context.CLIPBOARD_SERVICE);
        // The code must be the text of the clip's first item.
        assertEquals(me.inviteCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
