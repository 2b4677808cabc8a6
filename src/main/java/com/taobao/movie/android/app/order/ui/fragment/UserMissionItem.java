/*
 * Shows a user mission module on the order result screen using only the module title and the first
 * entry of its oldMissions list. Binding fills the icon, name, description, reward, button and
 * progress texts from that entry. It also tags the row for exposure with the rule id, mission
 * status, user level and coin. A tap opens the entry's jumpUrl and sends a click event with the
 * same four values. onClick reads entry 0 without a check, so it relies on bindMission installing
 * the row listener only when the list has an entry and removing it otherwise.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.moimage.MoImageView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.order.model.MissionItemVO;
import com.taobao.movie.android.integration.order.model.MissionModuleVO;
import com.taobao.movie.android.utils.CollectionUtils;

import unnamed.UtTracker;

public class UserMissionItem extends RecyclerExtDataItem<UserMissionItem.ViewHolder, MissionModuleVO> implements View.OnClickListener {

    public static class ViewHolder extends CustomRecyclerViewHolder {

        MoImageView iconView;
        TextView nameView;
        TextView rewardInfoView;
        TextView descView;
        TextView buttonView;
        TextView progressView;
        TextView titleView;

        public ViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_user_mission_title);
            nameView = view.findViewById(R.id.tv_user_mission_name);
            descView = view.findViewById(R.id.tv_user_mission_desc);
            iconView = view.findViewById(R.id.iv_user_mission_icon);
            rewardInfoView = view.findViewById(R.id.tv_user_mission_happy_coin);
            buttonView = view.findViewById(R.id.tv_user_mission_earn);
            progressView = view.findViewById(R.id.tv_user_mission_progress);
        }
    }

    public UserMissionItem(MissionModuleVO data, OnItemEventListener eventListener) {
        super(data, eventListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_result_user_mission;
    }

    @Override
    public void onBindViewHolder(final UserMissionItem.ViewHolder holder) {
        bindMission((ViewHolder) holder);
    }

    @Override
    public void onClick(View view) {
        // Both the navigation and the tracking depend on a non-null listener, even though neither
        // one calls it. With no listener the tap does nothing.
        if (this.eventListener != null) {
            MovieNavigator.navigate(view.getContext(), data.oldMissions.get(0).jumpUrl);
            // The rule id and status are turned into text by concatenating them with an empty
            // string. userLevel and coin go into the String array as they are.
            UtTracker.sendClickEvent("TaskClick", new String[]{"task_id", "" + data.oldMissions.get(0).ruleId, "task_status", "" + data.oldMissions.get(0).missionStatus,
                    "vip_level", data.userLevel, "points", data.coin}
            );

        }

    }

    public void bindMission(ViewHolder holder) {
        // With no data, the holder is left exactly as a previous bind set it.
        if (getData() == null) {
            return;
        }
        // The module title is set even when oldMissions is empty. The mission fields and click
        // handler are set only when it has an entry, and are cleared otherwise.
        holder.titleView.setText(data.moduleName);
        if (!CollectionUtils.isEmpty(data.oldMissions)) {
            MissionItemVO missionItemVO = data.oldMissions.get(0);
            holder.itemView.setOnClickListener(this::onClick);
            holder.iconView.setUrl(missionItemVO.missionLogo);
            holder.nameView.setText(missionItemVO.missionName);
            holder.descView.setText(missionItemVO.missionDesc);
            holder.rewardInfoView.setText(missionItemVO.rewardInfo);
            holder.buttonView.setText(missionItemVO.buttonDesc);
            holder.progressView.setText(missionItemVO.missionProgress);
            UtTracker.setExposeTag(holder.itemView, "TaskExpose.1");
            UtTracker.setExposeArgs(holder.itemView, "task_id", "" + data.oldMissions.get(0).ruleId, "task_status", "" + data.oldMissions.get(0).missionStatus,
                    "vip_level", data.userLevel, "points", data.coin);
        } else {
            // Removing the listener matters because onClick reads oldMissions.get(0) without
            // checking that the list has an entry.
            holder.itemView.setOnClickListener(null);
            holder.nameView.setText(null);
            holder.descView.setText(null);
            holder.rewardInfoView.setText(null);
            holder.buttonView.setText(null);
            holder.progressView.setText(null);
        }
    }
}
