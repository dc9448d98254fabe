package com.talnetor.note.core.ui.auto.service;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetor.note.core.ui.auto.widget.AutoBookkeepingView;
import com.talnetor.notese.R;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAccessibilityRecord;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * What the payment apps give the accessibility service: a content-changed event whose source node holds the
 * screen's texts (Robolectric's AccessibilityEvent / AccessibilityNodeInfo), and the overlay the service shows.
 */
public final class PaymentScreens {
    public static final String WECHAT = "com.tencent.mm";
    public static final String ALIPAY = "com.eg.android.AlipayGphone";

    /** The service as the system starts it once the user switched it on in the accessibility settings. */
    public static AutoBookkeepingService serviceOn() {
        AutoBookkeepingService service = Robolectric.setupService(AutoBookkeepingService.class);
        service.onServiceConnected();
        return service;
    }

    /** A WeChat pay page (WeChat shows it in a WebView) with these texts, as its content-changed event. */
    public static AccessibilityEvent wechat(String... texts) {
        return screen(WECHAT, "android.webkit.WebView", texts);
    }

    /** An Alipay page with these texts; its content changes come from TextViews. */
    public static AccessibilityEvent alipay(String... texts) {
        return screen(ALIPAY, "android.widget.TextView", texts);
    }

    private static AccessibilityEvent screen(String app, String className, String... texts) {
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        root.setPackageName(app);
        root.setClassName(className);
        for (String text : texts) {
            AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
            node.setPackageName(app);
            node.setClassName("android.widget.TextView");
            node.setText(text);
            Shadows.shadowOf(root).addChild(node);
        }
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        event.setPackageName(app);
        event.setClassName(className);
        ((ShadowAccessibilityRecord) Shadow.extract(event)).setSourceNode(root);
        return event;
    }

    /** The confirm view the service shows over the screen, or null. */
    public static AutoBookkeepingView overlay(Context service) {
        ShadowWindowManagerImpl wm = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        for (View v : wm.getViews()) {
            if (v instanceof AutoBookkeepingView && v.isAttachedToWindow()) return (AutoBookkeepingView) v;
        }
        return null;
    }

    /** The category the confirm view has selected ("" for none). */
    public static String selectedCategory(AutoBookkeepingView overlay) {
        RecyclerView list = overlay.findViewById(R.id.recyclerList);
        int selected = ContextCompat.getColor(overlay.getContext(), R.color.selectedText);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.className);
            if (name.getCurrentTextColor() == selected) return name.getText().toString();
        }
        return "";
    }

    private PaymentScreens() {
    }
}
