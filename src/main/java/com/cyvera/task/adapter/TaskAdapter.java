/*
 * Binds task entries to item_task rows showing a name, an optional description, a reward amount
 * and an action label. The action label turns into a minutes:seconds countdown while a task's
 * waiting time has not yet passed. The countdown start time is read from Prefs under the key each
 * task supplies. When the adapter is attached, a divider of height 1 with margin 15 is added
 * between rows.
 */
package com.cyvera.task.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvera.task.bean.TaskBean;

import taskres.DimenIds;
import taskres.ResIds;
import taskres.LayoutIds;

import java.util.List;

import res.ColorUtils;

import app.storage.Prefs;

import app.screen.NumberUtils;

import widget.DecorationBuilder;

public class TaskAdapter extends BaseQuickAdapter<TaskBean, TaskAdapter.ViewHolder> {

    public TaskAdapter(@Nullable List<TaskBean> data) {
        super(LayoutIds.item_task, data);
    }

    @Override
    protected void convert(ViewHolder holder, TaskBean item) {
        holder.bind(item);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.ItemDecoration dividerItemDecoration = DecorationBuilder.create()
                .divider(ColorUtils.getDimen(DimenIds.divider))
                .height(1)
                .margin(15)
                .build();
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    public static class ViewHolder extends BaseViewHolder {
        TextView nameView;
        TextView descView;
        TextView actionView;
        TextView amountView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ResIds.task_name);
            descView = itemView.findViewById(ResIds.task_desc);
            actionView = itemView.findViewById(ResIds.task_action);
            amountView = itemView.findViewById(ResIds.task_amount);
        }

        @SuppressLint("SetTextI18n")
        public void bind(TaskBean bean) {
            nameView.setText(bean.getName());
            actionView.setText(bean.getAction());
            amountView.setText("+" + bean.getAmount());

            if (TextUtils.isEmpty(bean.getAction())) {
                // INVISIBLE keeps the action's space in the row, unlike the description, which is
                // removed with GONE; a countdown written later stays hidden when the action text
                // is empty.
                actionView.setVisibility(View.INVISIBLE);
            } else {
                actionView.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(bean.getDesc())) {
                descView.setVisibility(View.GONE);
            } else {
                descView.setVisibility(View.VISIBLE);
                descView.setText(bean.getDesc());
            }

            // 计算剩余时间，大于 0 时显示倒计时
            long spTime = Prefs.getLong(bean.getSp(), 0L);
            // A missing Prefs entry gives 0, so elapsed is roughly the current epoch time and no
            // countdown shows. Example: getTime 300 with a time stored 120000 ms ago gives
            // leftTime 180000 ms, shown as 3 min 0 sec. Math.abs treats a stored time in the
            // future the same as one in the past.
            long elapsed = Math.abs(spTime - System.currentTimeMillis());
            long leftTime = bean.getTime() * 1000L - elapsed;

            if (leftTime > 0) {
                // Integer division drops leftover milliseconds, so 59999 ms becomes 59 seconds.
                leftTime = leftTime / 1000;
                long min = leftTime / 60;
                long sec = leftTime % 60;

                actionView.setText(String.format("%s:%s",
                        NumberUtils.formatNumber(min, "00"),
                        NumberUtils.formatNumber(sec, "00")
                ));
            }
        }
    }

}
