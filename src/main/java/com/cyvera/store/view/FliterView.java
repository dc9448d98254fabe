/*
 * Renders a sort-and-layout bar. It inflates its own layout into itself, keeps one SortPopup for
 * the three popup sort options, and handles taps on the sales, rating and price tabs and on a span
 * icon. Every sort choice becomes an orderIndex: 0 to 2 come from the popup, 3 is sales, 4 is
 * rating, 5 is price rising and 6 is price falling. updateSortSelection turns that index into
 * selected states and reports orders.get(orderIndex) to the listener. Span taps flip spanMode
 * between 1 and 2, post a SPAN_CHANGE MessageEvent and redraw the icon. When a listener is set,
 * setOrders must be called first, with at least seven entries so that index 6 resolves.
 */
package com.cyvera.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.resource.ids.DrawableRes;
import app.resource.ids.LayoutRes;
import app.resource.ids.StringRes;
import app.resource.ids.ViewIds;
import event.EventUtils2;
import event.MessageEvent;
import res.ColorUtils;

public class FliterView extends FrameLayout implements View.OnClickListener {
    private LinearLayout dropdownAnchor;
    private TextView priceSortView;
    private SortPopup sortPopup;

    private TextView defaultSortView;
    private TextView salesSortView;
    private TextView ratingSortView;
    /**
     * Receives the value taken from the orders list at the current index, not the index itself.
     */
    public interface OnOrderChangedListener {
        void onOrderChanged(int orderMode);
    }

    /**
     * Index into orders; it starts at the first popup option, though no tab is marked selected
     * until the first choice is made.
     */
    private int orderIndex = 0; 
    /**
     * Column count shown by the span icon; only 1 and 2 have an icon.
     */
    private int spanMode = 2;

    private ImageView spanIcon;
    private OnOrderChangedListener orderChangedListener;
    private List<Integer> orders;
    
    public FliterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public FliterView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }
    
    public FliterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }
    
    /**
     * Order matters: findViews must inflate the layout before bindListeners looks up views by id,
     * and the popup must exist before bindListeners hands it a listener.
     */
    private void initViews() {
        
        createPopup();
        findViews();
        bindListeners();
    }
    
    private void createPopup() {
        sortPopup = new SortPopup(getContext());
    }
    
    private void bindListeners() {
        setClickListenerById(ViewIds.filter_default_layout, this);
        setClickListenerById(ViewIds.filter_sales_layout, this);
        setClickListenerById(ViewIds.filter_rating_layout, this);
        setClickListenerById(ViewIds.filter_price_layout, this);
        
        setClickListenerById(ViewIds.filter_span_image, this);
        
        
        // Popup choices arrive as 0 to 2 and go through the same path as tab taps.
        sortPopup.setOnSortSelectedListener(index -> {
            orderIndex = index;
            updateSortSelection();
        });
        
        
    }
    
    /**
     * Ids absent from the inflated layout are skipped instead of throwing.
     */
    private void setClickListenerById(int id, OnClickListener listener) {
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }
    
    private void findViews() {
        // Passing this as root attaches the inflated views to the FrameLayout, so the findViewById
        // calls below can find them.
        LayoutInflater.from(getContext()).inflate(LayoutRes.view_filter, this);
        
        defaultSortView = findViewById(ViewIds.filter_default_text);
        salesSortView = findViewById(ViewIds.filter_sales_text);
        ratingSortView = findViewById(ViewIds.filter_rating_text);
        priceSortView = findViewById(ViewIds.filter_price_text);
        
        // The default tab's layout is also the anchor the popup drops below.
        dropdownAnchor = findViewById(ViewIds.filter_default_layout);
        
        spanIcon = findViewById(ViewIds.filter_span_image);
        
        // Price starts with the up arrow, matching index 5, which is what the first price tap
        // picks.
        priceSortView.setText(ColorUtils.getString(StringRes.price) + "\u2191");
        
        
    }
    
    /**
     * Tab choices (3 to 5) also clear the popup's radio check so it does not show a stale option;
     * popup choices (0 to 2) keep their check.
     */
    private void updateSortSelection() {
        switch (orderIndex) {
            case 4:
                sortPopup.clearSelection();
                defaultSortView.setSelected(false);
                salesSortView.setSelected(false);
                ratingSortView.setSelected(true);
                priceSortView.setSelected(false);
                break;
            case 3:
                sortPopup.clearSelection();
                defaultSortView.setSelected(false);
                salesSortView.setSelected(true);
                ratingSortView.setSelected(false);
                priceSortView.setSelected(false);
                break;
            // Index 6 is reached only from 5 by a second price tap, so price is already selected
            // and only the arrow flips to down.
            case 6:
                priceSortView.setText(ColorUtils.getString(StringRes.price) + "\u2193");
                break;
            case 5:
                sortPopup.clearSelection();
                defaultSortView.setSelected(false);
                salesSortView.setSelected(false);
                ratingSortView.setSelected(false);
                priceSortView.setSelected(true);
                // Resets the arrow to up, as when a tap from 6 returns to 5.
                priceSortView.setText(ColorUtils.getString(StringRes.price) + "\u2191");
                break;
            // 0 to 2 are the options picked in the popup
            case 0:
            case 1:
            case 2:
                defaultSortView.setSelected(true);
                salesSortView.setSelected(false);
                ratingSortView.setSelected(false);
                priceSortView.setSelected(false);
                break;
            // Other indexes leave the labels alone but are still reported below.
            default:
                break;
        }

        
        // Reports the mapped value: with orders [10, 11, 12, 20, 30, 40, 41] and a sales tap
        // (index 3), the listener gets 20.
        if (orderChangedListener != null) {
            orderChangedListener.onOrderChanged(orders.get(orderIndex));
        }
    }

    /**
     * Any spanMode other than 1 or 2 leaves the current drawable in place.
     */
    public void updateSpanIcon() {
        
        if (spanMode == 1) {
            spanIcon.setImageDrawable(ColorUtils.getDrawable(DrawableRes.ic_span_one));
        }
        if (spanMode == 2) {
            spanIcon.setImageDrawable(ColorUtils.getDrawable(DrawableRes.ic_span_two));
        }
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        
        if (id == ViewIds.filter_default_layout) {
            // The default tab sets no index itself; the choice comes back through the popup
            // listener.
            sortPopup.showAsDropDown(dropdownAnchor);
        } else if (id == ViewIds.filter_sales_layout) {
            orderIndex = 3;
            updateSortSelection();
        } else if (id == ViewIds.filter_rating_layout) {
            orderIndex = 4;
            updateSortSelection();
        } else if (id == ViewIds.filter_price_layout) {
            // Price toggles between 5 and 6 only while it is active; from any other index the
            // first tap picks 5.
            if (orderIndex == 5) {
                orderIndex = 6;
            } else {
                orderIndex = 5;
            }
            updateSortSelection();
        } else if (id == ViewIds.filter_span_image) {
            // toggle between span 1 and 2 and broadcast the new value
            MessageEvent event = new MessageEvent();
            event.message = "SPAN_CHANGE";
            // Any value other than 1 becomes 1, and 1 becomes 2. The event carries the new value
            // before the icon is redrawn.
            int spanMode = this.spanMode == 1 ? 2 : 1;
            this.spanMode = spanMode;
            event.data = spanMode;
            EventUtils2.postEvent(event);
            updateSpanIcon();
        }
    }

    public void setLargeCouponEnable(boolean enable) {
        // GONE removes the rating tab and also frees its layout space.
        findViewById(ViewIds.filter_rating_layout).setVisibility(enable ? VISIBLE : GONE);
    }
    
    public void setOrders(List<Integer> orders) {
        this.orders = orders;
    }
    
    public void setOnOrderChangedListener(OnOrderChangedListener listener) {
        this.orderChangedListener = listener;
    }

    /**
     * Unlike a tap, this updates the icon without posting a SPAN_CHANGE event.
     */
    public void setSpan(int span) {
        spanMode = span;
        updateSpanIcon();
    }

    public void setSpanEnable(boolean enable) {
        spanIcon.setVisibility(enable ? VISIBLE : GONE);
    }


}
