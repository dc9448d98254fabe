/*
 * One month of the calendar as a 42-cell grid of day numbers, with a marker on days that have
 * notes and a highlight on the selected day. init reads the month from the "date" argument and
 * lays out the day array. onResume and onHiddenChanged rebuild the set of noted days from the
 * database and redraw, so the markers follow edits made elsewhere. Tapping a day stores it,
 * redraws the grid and reports the day through CaleandarListener to the host activity or parent
 * fragment.
 */
package com.talnetor.note.ui.caleandar;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zenraria.common.constants.Res;
import com.zenraria.common.utils.LogUtils;
import com.zenraria.common.utils.ScreenUtils;
import com.zenraria.common.utils.TimeUtils;
import com.talnetor.note.R;
import com.talnetor.note.base.BaseFragment;
import com.talnetor.note.bean.TNote;
import com.talnetor.note.db.SqliteExecute;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarChildFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setLayout(R.layout.caleandar_item_calendar);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        onShow();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onShow();
    }

    private void onShow() {
        // onHiddenChanged also fires when the fragment is hidden, but only becoming visible
        // reloads the data.
        if (!isHidden()) {
            initDayList();
            adapter.notifyDataSetChanged();
        }
    }

    public void requestNetWork() {

    }

    /**
     * Both default to the current month; initDate overwrites them with the argument's month.
     */
    int year = DateUtils.getCurrentYear();
    int month = DateUtils.getCurrentMonth();

    private GridView mGv;
    private PopupWindow popupWindow;
    /**
     * Starts as today, in the same key format as the cells, so today is highlighted until another
     * day is tapped.
     */
    private String mSelectDay = TimeUtils.format(System.currentTimeMillis(), "yyyy年MM月dd日");

    /**
     * Used as a set of day keys; the values are always empty strings.
     */
    Map<String, String> mDayList;

    @Override
    protected void init() {
        firstDate = (Date) getArguments().getSerializable("date");
        mDayList = new HashMap<>();
        initDate();
        mGv = findViewById(R.id.item_calendar_gv);
        mGv.setAdapter(adapter);
    }

    private void initDayList() {
        // The map is rebuilt from the month's notes on each call.
        mDayList.clear();
        List<TNote> list = SqliteExecute.queryMonthNote(TimeUtils.format(firstDate.getTime(), "yyyy年MM月"));
        for (int i = 0; i < list.size(); i++) {
            // Formats each note time to the same yyyy年MM月dd日 key that getView builds for a cell.
            String time = TimeUtils.format(list.get(i).getTime_long(), "yyyy年MM月dd日");
            if (!mDayList.containsKey(time)) {
                mDayList.put(time, "");
                LogUtils.w(time);
            }
        }
    }

    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            // Six rows of seven columns.
            return 42;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = new ViewHolder();
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.caleandar_item_calendar_gv, null);
                holder.mTv = (TextView) convertView.findViewById(R.id.item_calendar_gv_tv);
                holder.mTvError = (TextView) convertView.findViewById(R.id.item_calendar_gv_tv_error);
                setSize(holder.mTv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Zero marks a padding cell before the 1st or after the last day, which gets blank
            // text, no marker and no click.
            if (date[position] <= 0) {
                holder.mTvError.setVisibility(View.GONE);
                holder.mTv.setText("");
                holder.mTv.setOnClickListener(null);
                return convertView;
            }
            // Month and day are zero-padded so the key matches the TimeUtils output; for example,
            // month 3 and day 7 give a key ending in 年03月07日.
            String day=year+"年"+(month>=10?month:"0"+month)+"月"+(date[position]>=10?"":"0")+date[position]+"日";
            if(mDayList.containsKey(day)){
                holder.mTvError.setVisibility(View.VISIBLE);
            }else{
                holder.mTvError.setVisibility(View.GONE);
            }
            holder.mTv.setTag(day);
            holder.mTv.setOnClickListener(listener);
            holder.mTv.setText(date[position] >= 10 ? "" + date[position] : "0" + date[position]);
            if (mSelectDay.equals(day)) {
                holder.mTv.setTextColor(Res.getColor(R.color.caleander_font_white));
                holder.mTv.setBackgroundResource(R.drawable.shap_bac_oval_blue);
                // On the selected blue cell the marker turns white so it stays visible.
                holder.mTvError.setBackgroundResource(R.drawable.shap_bac_oval_white);
            } else {
                holder.mTv.setTextColor(Res.getColor(R.color.font_dark));
                holder.mTv.setBackgroundColor(Res.getColor(R.color.transparent));
                holder.mTvError.setBackgroundResource(R.drawable.shap_bac_oval_blue);
            }
            // Today's cell shows the R.string.jin text instead of its number, applied after the
            // selection styling above.
            if (year == DateUtils.getCurrentYear() && month == DateUtils.getCurrentMonth() && date[position] == DateUtils.getCurrentMonthDay()) {
                holder.mTv.setText(Res.getStr(R.string.jin));
            }
            return convertView;
        }
    };

    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The cell's tag is the day key set in getView.
            mSelectDay = (String) v.getTag();
            adapter.notifyDataSetChanged();
            refresh(mSelectDay);
        }
    };

    private Date firstDate;//获取当月第一天对应的date
    private int[] date;
    int count;//当月共有多少天
    int index;//1号为星期几


    static class ViewHolder {
        TextView mTv;
        TextView mTvError;
    }

    private void initDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(firstDate);
        date = new int[42];
        // Column of the 1st; the cells before it stay 0. Example: index 3 and count 30 fill
        // date[3] to date[32] with 1 to 30.
        index = DateUtils.getWeekDayIndex(firstDate);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        count = DateUtils.getMonthDays(year, month);
        // The days fit as long as index + count is at most 42.
        for (int i = index; i < index + count; i++) {
            date[i] = i - index + 1;
        }
    }

    private void setSize(View view) {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Square cells one seventh of the width left after 120dp, the same unit that
        // CaleandarActivity.setSize uses for the pager height.
        params.width = (dm.widthPixels - ScreenUtils.dp2px(120)) / 7;
        params.height = (dm.widthPixels - ScreenUtils.dp2px(120)) / 7;
        view.setLayoutParams(params);
    }

    private void refresh(String time) {
        // The activity and a parent fragment are each told if they implement the listener; if
        // neither does, the tap only changes the highlight.
        if (getActivity() instanceof CaleandarListener) {
            CaleandarListener listener = (CaleandarListener) getActivity();
            listener.onDateSelect(time);
        }
        if(getParentFragment() instanceof CaleandarListener){
            CaleandarListener listener = (CaleandarListener) getParentFragment();
            listener.onDateSelect(time);
        }
    }

}
