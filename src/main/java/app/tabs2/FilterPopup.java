/*
 * Full-width drop-down popup that shows option labels in a four-column grid, which the tab bases
 * use to pick a page. Selecting an option updates the highlighted entry, then reports its position
 * to the registered listener. The close button or a touch outside dismisses it.
 */
package app.tabs2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.ids.tabs.LayoutIds;
import app.ids.tabs.ViewIds;

import java.util.List;

public class FilterPopup extends PopupWindow implements View.OnClickListener {

    private Context context;
    private OptionAdapter optionAdapter;
    private OnItemSelectListener listener;

    /**
     * Builds the content view right away, so setOptions and setSelectedPosition can be called
     * immediately after construction.
     */
    public FilterPopup(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);
        this.context = context;
        new PopupWindow();
        init();
    }

    private void init() {
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        View popUp = LayoutInflater.from(context).inflate(LayoutIds.filterPopup, null);
        RecyclerView optionList = popUp.findViewById(ViewIds.optionList);
        optionList.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        // Starts with no data; the options arrive later through setOptions.
        optionAdapter = new OptionAdapter(null);
        optionList.setAdapter(optionAdapter);
        setContentView(popUp);
        // Touches outside the popup dismiss it, and because the popup is not focusable it does not
        // take input focus from the window beneath.
        setOutsideTouchable(true);
        setFocusable(false);
        popUp.findViewById(ViewIds.closeButton).setOnClickListener(this); 
        optionAdapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * Refreshes the highlight before calling the listener, so the grid is already up to date if
     * the listener dismisses the popup.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        optionAdapter.setSelectedPosition(position);
        optionAdapter.notifyDataSetChanged();
        if (this.listener != null) {
            this.listener.onItemSelected(position);
        }
    }

    public void setSelectedPosition(int position) {
        optionAdapter.setSelectedPosition(position);
        optionAdapter.notifyDataSetChanged();
    }

    public void setOptions(List<OptionItem> options) {
        optionAdapter.setNewData(options);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }
}
