/*
 * Shows one mission on the order result screen. Binding copies the MissionMo's logo, title,
 * subtitle and reward into the holder, then uses status, type and the two counts to pick the
 * action button label and to decide whether a progress bar appears. A tap anywhere on the row is
 * passed up as event code 10 with the mission id. Each bind also tags the row for exposure
 * tracking with that id.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.order.ui.widget.OrderMissionProgressView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.MissionMo;
import com.taobao.movie.android.utils.ResourceUtil;

import unnamed.UtTracker;

public class OrderResultMissionItem extends RecyclerExtDataItem<OrderResultMissionItem.ViewHolder, MissionMo> implements View.OnClickListener{

    public OrderResultMissionItem(MissionMo data, OnItemEventListener eventListener) {
        super(data, eventListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_result_mission;
    }

    @Override public void onBindViewHolder(OrderResultMissionItem.ViewHolder holder) {
        bindItemView((ViewHolder)holder);
    }

    /**
     * Every branch below sets visibility both ways, because a recycled holder would otherwise keep
     * the previous mission's button or progress row.
     */
    public void bindItemView(ViewHolder holder) {
        holder.itemView.setOnClickListener(this);
        holder.iconView.setUrl(data.logo);
        holder.titleView.setText(data.title);
        holder.subTitleView.setText(data.subTitle);
        holder.earnView.setText("奖励 " + data.rewardValue + ResourceUtil.getString(R.string.member_score));
        // Status 0 gets the gain-mission label and status 2 the gain-reward label. Any other
        // status hides the button.
        if (data.status == 0) {
            holder.buttonView.setVisibility(View.VISIBLE);
            holder.buttonView.setText(R.string.gain_mission);
        } else if (data.status == 2) {
            holder.buttonView.setVisibility(View.VISIBLE);
            holder.buttonView.setText(R.string.gain_reward);
        }else {
            holder.buttonView.setVisibility(View.GONE);
        }
        // The progress row needs more than one step, a status other than 0 and type 1. For
        // example, totalCount 3, finishCount 1, status 2 and type 1 give the text 进度1/3 and a bar
        // set to 1 of 3.
        if (data.totalCount > 1 && data.status != 0 && data.type ==1) {
            holder.progressContainView.setVisibility(View.VISIBLE);
            holder.progressView.setText("进度" + data.finishCount + "/" + data.totalCount);
            holder.progressCustomView.setVisibility(View.VISIBLE);
            holder.progressCustomView.setCount(data.finishCount, data.totalCount);
        } else {
            holder.progressContainView.setVisibility(View.GONE);
        }
        UtTracker.setExposeTag(holder.itemView, "TaskShown.1");
        // Concatenating with an empty string hands the mission id to the tracker as text.
        UtTracker.setExposeArgs(holder.itemView, "taskid", "" + data.missionId);
    }

    @Override
    public void onClick(View v) {
        // Forwards event code 10 and the mission id through the base class's onEvent. The clicked
        // view itself is not used.
        onEvent(10, data.missionId);
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {

        SimpleDraweeView iconView;

        TextView titleView;

        TextView subTitleView;

        TextView earnView;

        TextView buttonView;

        TextView progressView;

        OrderMissionProgressView progressCustomView;

        View progressContainView;

        View containView;

        public ViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.order_result_mission_icon);
            titleView = view.findViewById(R.id.order_result_mission_title);
            subTitleView = view.findViewById(R.id.order_result_mission_subtitle);
            earnView = view.findViewById(R.id.order_result_mission_earn);
            containView = view.findViewById(R.id.order_result_mission_button_contain);
            buttonView = view.findViewById(R.id.order_result_mission_button);
            progressView = view.findViewById(R.id.order_result_mission_progress);
            progressCustomView = view.findViewById(R.id.order_result_mission_progress_view);
            progressContainView = view.findViewById(R.id.order_result_mission_progress_contain);
        }
    }
}
