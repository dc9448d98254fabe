/*
 * A ScrollView that forwards each scroll position change to one optional listener, passing itself
 * plus the new and old x and y offsets.
 */
package com.zenraria.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class GradationNestedScrollView extends ScrollView {

	/**
	 * Holds a single listener. Setting another replaces it, and setting null stops the callbacks.
	 */
	private ScrollViewListener scrollListener = null;

	public GradationNestedScrollView(Context context, AttributeSet attr) {
		super(context, attr);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldT) {
		super.onScrollChanged(l, t, oldl, oldT);
		if (scrollListener != null) {
			scrollListener.onScrolled(this, l, t, oldl, oldT);
		}
	}

	public void setScrollViewListener(ScrollViewListener scrollViewListener) {
		this.scrollListener = scrollViewListener;
	}

	public interface ScrollViewListener {
		void onScrolled(GradationNestedScrollView scrollViewy, int x, int y, int oldx, int oldy);
	}

}
