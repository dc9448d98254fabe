/*
 * Adapts a list of items to BaseAdapter, using the position as the item id. setItems replaces the
 * contents in place and then calls notifyDataSetChanged. getCount treats a null list as empty.
 * Subclasses supply getView and may inflate rows with inflateItemView.
 */
package app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected List<T> items;
    protected Context context;

    public BaseListAdapter(Context context) {
        items = new ArrayList<>();
        this.context = context;
    }

    public BaseListAdapter(List<T> items, Context context) {
        // The given list is kept as is, so setItems later clears and refills this same list
        // object.
        this.items = items;
        this.context = context;
    }

    public T getItemAt(int index) {
        return items.get(index);
    }

    /**
     * Inflated with no parent, so the row layout's root layout_ attributes are not applied.
     */
    protected View inflateItemView(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /**
     * 设置新数据
     *
     * @param newItems List
     */
    public void setItems(List<T> newItems) {
        if (null == items) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }

        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (null == items) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
