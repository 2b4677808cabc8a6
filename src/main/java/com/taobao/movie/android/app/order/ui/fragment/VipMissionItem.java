/*
 * Shows a member mission card from a MissionItemVO whose boxed missionStatus picks one of two
 * layouts: 1 shows the in-progress step row and 2 shows the reward card with a claim button. Null
 * data or status 0 leaves the holder unchanged, and any other status sets only the name and the
 * click listeners. Each bind in status 1 or 2 sends an exposure for the layout it shows. Taps on
 * the help icon, the row and the claim button reach the stored listener as event codes 31, 33 and
 * 32 with the mission. The claim tap, and the row tap in status 1, also send click tracking.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.moimage.MoImageView;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.order.model.MissionItemVO;
import com.taobao.movie.android.ut.UtTracker;
import com.taobao.movie.android.utils.ResourceUtil;

public class VipMissionItem extends RecyclerExtDataItem<VipMissionItem.ViewHolder, MissionItemVO> {

    /**
     * Holds the same listener that is passed to the base class. The three private click handlers
     * call onEvent on it with no null check, so it must be non-null before anything is clicked.
     */
    RecyclerExtDataItem.OnItemEventListener eventListener;

    public VipMissionItem(MissionItemVO data, OnItemEventListener eventListener) {
        super(data, eventListener);
        this.eventListener = eventListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_result_vip_mission;
    }

    /**
     * Looks up the views of both layouts once. The four step slots are parallel arrays indexed 0
     * to 3, and each index holds a step's container, icon, label and the divider paired with it.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {

        // 进行中
        TextView missionTip;
        TextView missionName;
        IconFontTextView helpIcon;
        LinearLayout doneZone;
        RelativeLayout rlDone;
        LinearLayout llNotDone;
        TextView missionDesc;
        LinearLayout[] linearLayouts = new LinearLayout[4];
        ImageView[] imageViews = new ImageView[4];
        TextView[] textViews = new TextView[4];
        View[] divideLines = new View[4];
        MoImageView imgDone;
        TextView numDone;
        TextView rewardDesc;
        TextView tagDone;

        // 已完成
        MoImageView rewardIcon;
        TextView missionTitle;
        TextView missionSubTitle;
        TextView doBtn;
        TextView expireTime;


        public ViewHolder(View view) {
            super(view);
            missionTip = view.findViewById(R.id.mission_tip);
            missionName = view.findViewById(R.id.mission_name);
            helpIcon = view.findViewById(R.id.help_icon);
            llNotDone = view.findViewById(R.id.ll_not_done);
            missionDesc = view.findViewById(R.id.mission_desc);
            linearLayouts[0] = view.findViewById(R.id.one_zone);
            imageViews[0] = view.findViewById(R.id.img_one);
            textViews[0] = view.findViewById(R.id.text_one);
            divideLines[0] = view.findViewById(R.id.one_divide);
            linearLayouts[1] = view.findViewById(R.id.two_zone);
            imageViews[1] = view.findViewById(R.id.img_two);
            textViews[1] = view.findViewById(R.id.text_two);
            divideLines[1] = view.findViewById(R.id.two_divide);
            linearLayouts[2] = view.findViewById(R.id.three_zone);
            imageViews[2] = view.findViewById(R.id.img_three);
            textViews[2] = view.findViewById(R.id.text_three);
            divideLines[2] = view.findViewById(R.id.three_divide);
            linearLayouts[3] = view.findViewById(R.id.four_zone);
            imageViews[3] = view.findViewById(R.id.img_four);
            textViews[3] = view.findViewById(R.id.text_four);
            divideLines[3] = view.findViewById(R.id.four_divide);
            doneZone = view.findViewById(R.id.done_zone);
            imgDone = view.findViewById(R.id.img_done);
            numDone = view.findViewById(R.id.num_done);
            rewardDesc = view.findViewById(R.id.reward_desc);
            tagDone = view.findViewById(R.id.tag_done);

            rlDone = view.findViewById(R.id.rl_done);
            rewardIcon = view.findViewById(R.id.reward_icon);
            missionTitle = view.findViewById(R.id.mission_title);
            missionSubTitle = view.findViewById(R.id.mission_subtitle);
            expireTime = view.findViewById(R.id.time);
            doBtn = view.findViewById(R.id.btn);
        }
    }

    @Override
    public void onBindViewHolder(VipMissionItem.ViewHolder holder) {
        bindMission((ViewHolder) holder);
    }

    public void bindMission(ViewHolder holder) {

        MissionItemVO missionItemVO = getData();
        // missionStatus is a boxed value, so every status test checks for null first. A bare
        // comparison would throw when unboxing a null status.
        if (missionItemVO == null || (missionItemVO.missionStatus != null && missionItemVO.missionStatus == 0)) {
            return;
        }
        holder.missionName.setText(missionItemVO.missionName);

        // The listeners capture this bind's mission, so a recycled holder reports the item it last
        // showed.
        holder.helpIcon.setOnClickListener(view -> onHelpClick(missionItemVO, view));
        holder.itemView.setOnClickListener(view -> onItemClick(missionItemVO, view));

        // 任务进行中
        if (missionItemVO.missionStatus != null && missionItemVO.missionStatus == 1) {
            holder.llNotDone.setVisibility(View.VISIBLE);
            holder.rlDone.setVisibility(View.GONE);
            holder.missionDesc.setText(missionItemVO.missionDesc);

            if (!TextUtils.isEmpty(missionItemVO.rewardSubTitle)) {
                holder.tagDone.setVisibility(View.VISIBLE);
                holder.tagDone.setText(missionItemVO.rewardSubTitle);
            } else {
                holder.tagDone.setVisibility(View.GONE);
            }

            holder.rewardDesc.setText(missionItemVO.rewardTitle);
            holder.imgDone.setUrl(missionItemVO.missionLogo);


            // The guard keeps every index inside the four-slot arrays. With at most five steps,
            // the slots cover the first subMissionNum - 1 steps and the done zone stands for the
            // last step. When the guard fails, the step row keeps its previous state.
            if (missionItemVO.progressIndex < missionItemVO.subMissionNum && missionItemVO.subMissionNum <= 5) {
                for (int i = 0; i < missionItemVO.subMissionNum - 1; i++) {
                    holder.linearLayouts[i].setVisibility(View.VISIBLE);
                    holder.divideLines[i].setVisibility(View.VISIBLE);
                }
                // With five steps all four slots stay visible. Fewer steps hide the slots and
                // dividers from index subMissionNum - 1 upward, so subMissionNum 1 hides every
                // slot.
                if (missionItemVO.subMissionNum < 5) {
                    for (int i = missionItemVO.subMissionNum - 1; i < 4; i++) {
                        holder.linearLayouts[i].setVisibility(View.GONE);
                        holder.divideLines[i].setVisibility(View.GONE);
                    }
                }

                // Steps before progressIndex get the done icon and label, and each tints the
                // divider before it with vip_mission_divide. The rest, up to index
                // min(subMissionNum, 4) - 1, get the not-done look and the other color. The slot
                // at index subMissionNum - 1 may be updated here while it is hidden.
                for (int i = 0; i < missionItemVO.progressIndex; i++) {
                    holder.imageViews[i].setImageResource(R.drawable.mission_done);
                    holder.textViews[i].setText("已完成");
                    if (i > 0) {
                        holder.divideLines[i - 1].setBackgroundColor(ResourceUtil.getColor(R.color.vip_mission_divide));
                    }
                }
                for (int i = missionItemVO.progressIndex; i < Math.min(missionItemVO.subMissionNum, 4); i++) {
                    holder.imageViews[i].setImageResource(R.drawable.mission_not_done);
                    holder.textViews[i].setText("待完成");
                    if (i > 0) {
                        holder.divideLines[i - 1].setBackgroundColor(ResourceUtil.getColor(R.color.common_text_color47));
                    }
                }
                // This line is what colors divider 3 when there are five steps, because the loop
                // above stops at slot 3. For two steps, that loop already colored divider 0.
                if (missionItemVO.subMissionNum > 2) {
                    holder.divideLines[missionItemVO.subMissionNum - 2].setBackgroundColor(ResourceUtil.getColor(R.color.common_text_color47));
                }

                // The closing tip appears only when exactly one step is left; otherwise the tip
                // reports progressIndex. Example: 4 steps with progressIndex 1 show slots 0 to 2,
                // hide slot 3, mark slot 0 done and slots 1 and 2 not done, color dividers 0 to 2
                // with common_text_color47, set the tip to 已完成1个任务，加油哦 and set the count to 第4单.
                if (missionItemVO.subMissionNum - missionItemVO.progressIndex == 1) {
                    holder.missionTip.setText("还剩1个任务了，马上就成功啦");
                } else {
                    holder.missionTip.setText("已完成" + missionItemVO.progressIndex + "个任务，加油哦");
                }
                holder.numDone.setText("第" + missionItemVO.subMissionNum + "单");

            }

            // The exposure is sent on every status 1 bind, even when the guard above skipped the
            // step row. It carries the step count, the completed count and the rule id.
            UtTracker.getInstance().buildExpose(holder.missionName).setSpm("taskscard.ditem").setControlName("MemberTasksExpose")
                    .addArgs("MemberTask", String.valueOf(missionItemVO.subMissionNum))
                    .addArgs("MemberTaskdown", String.valueOf(missionItemVO.progressIndex))
                    .addArgs("MemberGiftid", String.valueOf(missionItemVO.ruleId))
                    .expose();

        } else if (missionItemVO.missionStatus != null && missionItemVO.missionStatus == 2) {
            // 领取奖励
            holder.llNotDone.setVisibility(View.GONE);
            // The claim button's listener is set only in this branch, and in status 1 its
            // container rlDone is hidden.
            holder.rlDone.setVisibility(View.VISIBLE);
            holder.rewardIcon.setUrl(missionItemVO.rewardIcon);
            holder.missionTitle.setText(missionItemVO.rewardTitle);
            holder.missionSubTitle.setText(missionItemVO.rewardSubTitle);
            holder.expireTime.setText(missionItemVO.expireTime);
            holder.doBtn.setOnClickListener(view -> onDoClick(missionItemVO, view));
            holder.missionTip.setText("任务已完成，快领取奖励吧!");

            UtTracker.getInstance().buildExpose(holder.missionName).setSpm("giftcard.ditem").setControlName("MemberTasksGiftExpose")
                    .addArgs("MemberGiftid", String.valueOf(missionItemVO.ruleId))
                    .expose();
        }
    }

    private void onHelpClick(MissionItemVO missionItemVO, View view) {
        // Sends event 31 with the mission and a null third argument. The view is not used.
        eventListener.onEvent(31, missionItemVO, null);
    }

    private void onItemClick(MissionItemVO missionItemVO, View view) {
        eventListener.onEvent(33, missionItemVO, null);
        // Event 33 goes out on every row tap, but click tracking is sent only in status 1, with
        // the same fields as that status's exposure.
        if (missionItemVO.missionStatus != null && missionItemVO.missionStatus == 1) {
            UtTracker.getInstance().buildClick()
                    .setControlName("MemberTasksClick")
                    .setSpm("taskscard.ditem")
                    .addArgs("MemberTask", String.valueOf(missionItemVO.subMissionNum))
                    .addArgs("MemberTaskdown", String.valueOf(missionItemVO.progressIndex))
                    .addArgs("MemberGiftid", String.valueOf(missionItemVO.ruleId))
                    .setEnabled(true)
                    .send();
        }
    }

    private void onDoClick(MissionItemVO missionItemVO, View view) {
        // Reports the claim tap as event 32, then sends gift click tracking that carries only the
        // rule id.
        eventListener.onEvent(32, missionItemVO, null);

        UtTracker.getInstance().buildClick()
                .setControlName("MemberTasksGiftClick")
                .setSpm("giftcard.ditem")
                .addArgs("MemberGiftid", String.valueOf(missionItemVO.ruleId))
                .send();
    }

}
