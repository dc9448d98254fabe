package app.ids.common;

import com.talnetor.notese.R;

/**
 * Layout resource ids under the names their callers read.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int activityFriends = R.layout.activity_friends;
    public static final int activityFriendsDetail = R.layout.activity_friends_detail;
    public static final int itemFriendsDetail = R.layout.item_friends_detail;
    public static final int qrCodeFragment = R.layout.qr_code_fragment;
}
