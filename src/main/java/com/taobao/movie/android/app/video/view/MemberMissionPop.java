/*
 * A popup window that shows one membership mission over a video list: a logo, a name whose first
 * <b>…</b> segment is colored, a description and a gradient action button. The constructor
 * inflates and styles the layout and sizes the card to the narrower screen side minus 30dp;
 * refreshLayout reapplies that sizing later. bindMission stores the mission, fills the views and
 * sends an exposure event. The close and button clicks reach static handlers that log with the
 * mission's ruleId, then dismiss or forward to the listener given to setClickListener. Every
 * instance method first checks $surgeonFlag, and if it supports that method's key, it dispatches
 * there instead of running its own body.
 */
package com.taobao.movie.android.app.video.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.widget.BaseVideoListPresenter;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.MissionItemMo;

import unnamed.DensityUtil;
import unnamed.MemberMissionClickListener;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;
import unnamed.StringAppender;
import unnamed.StringBuilderUtil;
import unnamed.UtTracker;
import unnamed.UtTracker2;

public class MemberMissionPop extends BaseVideoListPresenter {
    /**
     * When set and supporting a method's key ("1" to "8"), calls are redirected to it, so the
     * local bodies below run only when it is null or declines.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Null until setClickListener is called; onButtonClick then skips the callback.
     */
    private OnMissionButtonClickListener clickListener;
    private TextView descriptionView;
    private TextView buttonDescView;
    private TextView missionNameView;
    private MoImageView activityIcon;
    /**
     * Last mission passed to bindMission, possibly null; the click handlers check it before
     * logging.
     */
    private MissionItemMo mission;
    private IconFontTextView closeView;
    private View missionLayout;


    public MemberMissionPop(Context context) {
        super(context);
        setContentView(R.layout.item_video_member_layout);
        activityIcon = this.mRootView.findViewById(R.id.activity_icon);
        missionNameView = this.mRootView.findViewById(R.id.tv_video_member_mission_name);
        descriptionView = this.mRootView.findViewById(R.id.tv_video_member_mission_description);
        buttonDescView = this.mRootView.findViewById(R.id.tv_video_member_mission_button_desc);
        closeView = this.mRootView.findViewById(R.id.add_close);
        missionLayout = this.mRootView.findViewById(R.id.video_mission_layout);

        ShapeBuilder.create()
                .cornerRadius(DensityUtil.dp(6f))
                .solidColor(ResourceUtils.getColor(R.color.transparent_black_087))
                .into(missionLayout);

        ShapeBuilder.create()
                .cornerRadius(DensityUtil.dp(14f))
                .gradient(GradientDrawable.Orientation.LEFT_RIGHT, 0xfff4d8a1, 0xffeeca81)
                .into(buttonDescView);


        // The card width comes from the smaller screen side, so it is the same in portrait and
        // landscape; e.g. on a 1080x2340 screen at 3x density, the width is 1080 - 90 = 990 px,
        // leaving 15dp per side.
        int width = DensityUtil.screenWidth();
        int height = DensityUtil.screenHeight();
        width = width < height ? width : height ;
        width = width - DensityUtil.dp(30f);


        missionLayout.getLayoutParams().height = DensityUtil.dp(60f);
        missionLayout.getLayoutParams().width = width;
        // The window spans the full width but is exactly as tall as the 60dp card.
        setPopSize(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp(60f));
        this.mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.mWindow.setBackgroundDrawable(new BitmapDrawable());
        // The window neither takes focus nor reacts to outside touches, so the screen below keeps
        // receiving input while the pop is open.
        this.mWindow.setFocusable(false);
        this.mWindow.setOutsideTouchable(false);
        // index 0 runs onCloseClick, index 1 runs onButtonClick
        closeView.setOnClickListener(new MemberMissionClickListener(this, 0));
        buttonDescView.setOnClickListener(new MemberMissionClickListener(this, 1));
    }

    public boolean isPopShowing() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Boolean) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        // getWindow can return null, so a pop whose window was never created reports not showing.
        return getWindow() != null && getWindow().isShowing();
    }

    public void refreshLayout() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
        } else if (this.mRootView == null) {
        } else {
            // Same sizing as the constructor, recomputed because the screen dimensions can change,
            // for example on rotation.
            int width = DensityUtil.screenWidth();
            int height = DensityUtil.screenHeight();
            width = width < height ? width : height ;
            width = width - DensityUtil.dp(30f);


            missionLayout.getLayoutParams().height = DensityUtil.dp(60f);
            missionLayout.getLayoutParams().width = width;
            // The layout params were mutated in place after the first layout, so a new layout pass
            // is needed for them to take effect.
            missionLayout.requestLayout();
            setPopSize(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp(60f));
        }
    }

    @Override
    public void dismiss() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
        } else {
            super.dismiss();
        }
    }
    public void bindMission(MissionItemMo mission){
        final ISurgeon surgeon=MemberMissionPop.$surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, mission});
            return;
        }
        // Stored before the null check, so binding null clears the previous mission and the click
        // handlers then skip tracking.
        this.mission=mission;

        if(mission==null) {
            return;
        }
        String missionName = mission.missionName;
        TextView nameView = missionNameView;
        ISurgeon missionNameSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(missionNameSurgeon, "6")) {
            missionNameSurgeon.surgeon$dispatch("6", new Object[]{this, missionName, nameView});
        } else if (TextUtils.isEmpty(missionName)) {
            nameView.setText("");
        } else {
            // The positions of only the first "<b>" and "</b>" are used. E.g. "Earn <b>5</b>
            // yuan": boldStart is 5. Replacing "<b>" with one space gives "Earn  5</b> yuan",
            // where "</b>" is at 7, so the span covers [5,7) = " 5". Text before the first tag is
            // unchanged, so boldStart stays valid after the replacement.
            int boldStart = missionName.indexOf("<b>");
            int boldEndTag = missionName.indexOf("</b>");
            if (boldStart != -1 && boldEndTag != -1) {
                String text = missionName.replace("<b>", " ");
                int boldEnd = text.indexOf("</b>");
                text = text.replace("</b>", " ");
                SpannableString spannable = new SpannableString(text);
                // The flag 33 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
                spannable.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.color_mission_money)), boldStart, boldEnd, 33);
                nameView.setText(spannable);
            } else {
                nameView.setText(missionName);
            }
        }
        descriptionView.setText(mission.description);
        buttonDescView.setText(mission.buttonDesc);
        activityIcon.setUrl(mission.missionLogo);
        // The exposure event carries "TaskPopExpose." plus userMissionId and, as task_id, ruleId
        // turned into a string; it is sent on every successful bind.
        UtTracker.instance.page(missionLayout).event("TaskPopExpose").arg(StringBuilderUtil.createBuilder("TaskPopExpose.").append(this.mission.userMissionId)
                .toString()).prop("task_id", StringAppender.concat(new StringBuilder(), this.mission.ruleId, "")).send();
    }
    public void setClickListener(OnMissionButtonClickListener listener){
        ISurgeon surgeon=$surgeonFlag;
        if(InstrumentAPI.support(surgeon, "8")){
            surgeon.surgeon$dispatch("8", new Object[]{this, listener});
        }
        else{
            this.clickListener=listener;
        }
    }

    public void setPopSize(int width, int height){
        ISurgeon surgeon=$surgeonFlag;
        if(InstrumentAPI.support(surgeon, "5")){
            surgeon.surgeon$dispatch("5", new Object[]{this, width, height});
        }
        else{
            this.mWindow.setWidth(width);
            this.mWindow.setHeight(height);
        }
    }
    /**
     * Logs only when a mission is bound, but dismisses in either case.
     */
    public static void onCloseClick(MemberMissionPop memberMissionPop, View view){
        if(memberMissionPop.mission != null)
            UtTracker2.trackControl("TaskPopCloseClick","task_id",StringAppender.concat(new StringBuilder(), memberMissionPop.mission.ruleId, ""));
        memberMissionPop.dismiss();
    }
    /**
     * Logs and forwards the current mission, which may be null, to the listener; the pop stays
     * open, and closing it is left to the listener.
     */
    public static void onButtonClick(MemberMissionPop memberMissionPop, View view){
        if(memberMissionPop.mission != null)
            UtTracker2.trackControl("TaskPopBtnClick","task_id",StringAppender.concat(new StringBuilder(), memberMissionPop.mission.ruleId, ""));
        OnMissionButtonClickListener listener = memberMissionPop.clickListener;
        if(listener!=null)
            listener.onMissionBtnClick(memberMissionPop.mission);
    }

    public interface OnMissionButtonClickListener {
        void onMissionBtnClick(MissionItemMo missionItemMo);
    }
}
