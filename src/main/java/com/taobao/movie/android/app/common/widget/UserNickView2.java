/*
 * Renders the header of a user's comment: avatar, nickname, role or level badges, a star rating
 * with a count, time and location, a friend tag, a tag row and an optional overflow button. init
 * inflates common_widget_user_nick2 into this LinearLayout and caches its child views, and
 * setUserNickInfo and setUserScoreInfo then fill them. The useOutOfDateStyle flag chooses between
 * two parallel sets of rating, schedule and remark views, and each setter reads it when it runs,
 * so it has to be set first. Tapping the overflow button opens an ExtraPopupWindow placed beside
 * the button, raised by the amount given to setExtraHeight.
 */
package com.taobao.movie.android.app.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.taobao.movie.android.app.oscar.ui.widget.MovieRatingBar;
import com.taobao.movie.android.app.ui.render.UserInfoScene;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.utils.DateUtils;

import unnamed.CollectionUtils;
import unnamed.DensityUtil;
import unnamed.RemarkFormatter;
import unnamed.VipBadgeStyler;

public class UserNickView2 extends LinearLayout implements View.OnClickListener {

    /**
     * Public so callers can restyle these views directly; they are assigned once in init.
     */
    public SimpleDraweeView userIcon;
    public ImageView masterIcon;
    public TextView userNick;
    public View userNickLayout;
    public ImageView userLevelIcon;
    public TextView userAddCommentTime;
    public TextView userAddCommentLocation;
    public TextView commentRemark;
    private View userIconContainer;
    private TextView friendTagView;
    private View scoreInfoView;
    private RoundedTextView userRole;
    private RoundedTextView userFeature;
    private RoundedTextView preschedule;
    private RoundedTextView prescheduleOutOfDate;
    private View bottomTagContainer;
    private MovieRatingBar userScore;
    private ImageView extraButton;
    private ExtraPopupWindow.ExtraButtonListener extraButtonListener;
    private ExtraPopupWindow.ExtraButtonInfo extraButtonInfo;
    /**
     * Passed to each popup so it matches the transparent look; only setTransparentStyle sets it,
     * and nothing clears it.
     */
    private boolean isTransparentStyle;
    /**
     * Pixels subtracted from the popup's y position in onClick; stays 0 unless setExtraHeight is
     * called.
     */
    private int height = 0;

    /**
     * Alternate views filled instead of their regular counterparts when useOutOfDateStyle is true.
     */
    private RoundedTextView userFeatureOutOfDate;
    private LinearLayout scoreInfoViewOutOfDate;
    private RatingBar userScoreOutOfDate;
    private TextView commentRemarkOutOfDate;
    private boolean useOutOfDateStyle = false;



    public UserNickView2(Context context) {
        super(context);
        init(context);
    }

    public UserNickView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UserNickView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Each id looked up below must exist in this layout, or its field stays null and the
        // setters that touch it throw NullPointerException.
        LayoutInflater.from(context).inflate(R.layout.common_widget_user_nick2, this);
        setGravity(Gravity.CENTER_VERTICAL);
        userIconContainer = findViewById(R.id.user_icon_container);
        userIcon = findViewById(R.id.user_icon);
        masterIcon = findViewById(R.id.master_tag);
        userLevelIcon = findViewById(R.id.user_level);
        userNickLayout = findViewById(R.id.user_nick_layout);
        userNick = findViewById(R.id.user_nick);
        userRole = findViewById(R.id.user_role);
        userFeature = findViewById(R.id.user_feature);
        friendTagView = findViewById(R.id.friend_tag);
        scoreInfoView = findViewById(R.id.score_info_view);
        preschedule = findViewById(R.id.preschedule);
        bottomTagContainer = findViewById(R.id.bottom_tag_container);
        userScore = findViewById(R.id.user_score);
        commentRemark = findViewById(R.id.film_remark_tag);
        extraButton = findViewById(R.id.extra_button);
        userAddCommentTime = findViewById(R.id.user_add_comment_time);
        userAddCommentLocation = findViewById(R.id.user_add_comment_location);
        prescheduleOutOfDate = findViewById(R.id.preschedule_outofdate);

        userFeatureOutOfDate = findViewById(R.id.user_feature_outofdate);
        scoreInfoViewOutOfDate = findViewById(R.id.score_info_view_outofdate);
        userScoreOutOfDate = findViewById(R.id.user_score_outofdate);
        commentRemarkOutOfDate = findViewById(R.id.film_remark_tag_outofdate);
    }

    public void setIconSize(int sizeSp) {
        if (userIconContainer != null) {
            ViewGroup.LayoutParams params = userIconContainer.getLayoutParams();
            // Although the parameter is named sizeSp, the value goes through dpToPx and becomes
            // both the width and the height of the avatar container, so 40 gives a 40dp square.
            int size = DensityUtil.dpToPx(sizeSp);
            params.width = size;
            params.height = size;
            userIconContainer.setLayoutParams(params);
        }
    }

    public void setUserNickInfo(final String userIconUrl, int vipLevel, CharSequence userNickName, String talent, String chineseType) {
        // Passes rating -1, a null friend tag, mark count -1, addTime 0 and an empty location, so
        // the score bar, the time and location, and the friend tag all end up hidden.
        setUserNickInfo(userIconUrl, vipLevel, chineseType, userNickName, talent, -1, null, -1, 0, "");
    }

    public void setUserScoreInfo(CharSequence schedule, String remark, float rating,int markCount){
        // Fills the tag row, meaning the rating bar with its count, the schedule text and the
        // remark text, in the view set the flag selects. It first hides the matching views of the
        // other set, so only one set is ever visible.
        if(useOutOfDateStyle == true){
            scoreInfoView.setVisibility(View.GONE);
            userFeature.setVisibility(View.GONE);
            preschedule.setVisibility(View.GONE);

            // 对真正的score数据做出判断，如果为0则不显示scoreinfo分数Bar
            if (rating <= 0) {
                scoreInfoViewOutOfDate.setVisibility(View.GONE);
            } else {
                scoreInfoViewOutOfDate.setVisibility(View.VISIBLE);
                userScoreOutOfDate.setRating(rating);
                // The out-of-date count goes through CollectionUtils.formatCount, while the
                // regular branch formats it with RemarkFormatter.formatRemark.
                commentRemarkOutOfDate.setText(CollectionUtils.formatCount(markCount));
            }

            if(TextUtils.isEmpty(schedule)){
                prescheduleOutOfDate.setVisibility(View.GONE);
            } else{
                prescheduleOutOfDate.setVisibility(View.VISIBLE);
                prescheduleOutOfDate.setText(schedule);
            }

            if (TextUtils.isEmpty(remark)) {
                userFeatureOutOfDate.setVisibility(View.GONE);
            } else {
                userFeatureOutOfDate.setVisibility(View.VISIBLE);
                userFeatureOutOfDate.setText(remark);
            }
            // Runs after the three branches above so it sees their final visibility. Rating 0 with
            // an empty schedule and remark hides the whole row; rating 3.5 alone keeps it shown.
            if(userFeatureOutOfDate.getVisibility() == View.VISIBLE || scoreInfoViewOutOfDate.getVisibility() == View.VISIBLE || prescheduleOutOfDate.getVisibility() == View.VISIBLE){
                bottomTagContainer.setVisibility(View.VISIBLE);
            }else{
                bottomTagContainer.setVisibility(View.GONE);//都不显示，该行也不显示
            }
        }else{
            scoreInfoViewOutOfDate.setVisibility(View.GONE);
            userFeatureOutOfDate.setVisibility(View.GONE);
            prescheduleOutOfDate.setVisibility(View.GONE);

            // 对真正的score数据做出判断，如果为0则不显示scoreinfo分数Bar
            if (rating <= 0) {
                scoreInfoView.setVisibility(View.GONE);
            } else {
                scoreInfoView.setVisibility(View.VISIBLE);
                userScore.setRating(rating);
                commentRemark.setText(RemarkFormatter.formatRemark(markCount));
            }



            if(TextUtils.isEmpty(schedule)){
                preschedule.setVisibility(View.GONE);
            } else{
                preschedule.setVisibility(View.VISIBLE);
                preschedule.setText(schedule);
            }

            if (TextUtils.isEmpty(remark)) {
                userFeature.setVisibility(View.GONE);
            } else {
                userFeature.setVisibility(View.VISIBLE);
                userFeature.setText(remark);
            }

            // In the regular style the row stays visible even when all three of its items are
            // hidden.
            bottomTagContainer.setVisibility(View.VISIBLE);

        }
    }

    public void setUserNickInfo(final String userIconUrl, int vipLevel, String talent, CharSequence nickName,
                                String chineseType, float rating, String friendTag, int markCount, long addTime,
                                String addCommentLocation) {
        // Sets avatar, badges, nickname, score bar, time and location, and friend tag, but leaves
        // the schedule and remark tags to setUserScoreInfo.
        userIcon.setUrl(userIconUrl);
        // A non-empty chineseType replaces both the level badge and the master icon with a role
        // label.
        if (TextUtils.isEmpty(chineseType)) {
            userRole.setVisibility(View.GONE);
            //如果用户有有效等级则展示等级,否则不展示
            VipBadgeStyler.applyUserLevelIcon(vipLevel, userLevelIcon, UserInfoScene.USER_INFO_SCENE_DEFAULT);

            // talent only toggles the master icon; its text is never displayed.
            if (!TextUtils.isEmpty(talent)) {
                masterIcon.setVisibility(View.VISIBLE);
            }else {
                masterIcon.setVisibility(View.GONE);

            }
        } else {
            userRole.setVisibility(View.VISIBLE);
            userLevelIcon.setVisibility(View.GONE);
            masterIcon.setVisibility(View.GONE);
            userRole.setText(chineseType);

        }

        userNick.setText(nickName);

        if(useOutOfDateStyle == true){
            // The out-of-date style always hides time and location, whatever addTime holds.
            userAddCommentTime.setVisibility(View.GONE);
            userAddCommentLocation.setVisibility(View.GONE);
            scoreInfoView.setVisibility(View.GONE);

            // 对真正的score数据做出判断，如果为0则不显示scoreinfo分数Bar
            if (rating <= 0) {
                scoreInfoViewOutOfDate.setVisibility(View.GONE);
            } else {
                scoreInfoViewOutOfDate.setVisibility(View.VISIBLE);
                userScoreOutOfDate.setRating(rating);
                commentRemarkOutOfDate.setText(CollectionUtils.formatCount(markCount));
            }
        }else{
            scoreInfoViewOutOfDate.setVisibility(View.GONE);


            // 对真正的score数据做出判断，如果为0则不显示scoreinfo分数Bar
            if (rating <= 0) {
                scoreInfoView.setVisibility(View.GONE);
            } else {
                scoreInfoView.setVisibility(View.VISIBLE);
                userScore.setRating(rating);
                commentRemark.setText(RemarkFormatter.formatRemark(markCount));
            }

            // An addTime of 0 or below hides the location as well, so a location is only shown
            // together with a time.
            if (addTime <= 0) {
                userAddCommentTime.setVisibility(View.GONE);
                userAddCommentLocation.setVisibility(View.GONE);
            } else {
                userAddCommentTime.setVisibility(View.VISIBLE);
                userAddCommentTime.setText(DateUtils.formatRelativeOrDate(addTime));

                userAddCommentLocation.setVisibility(View.VISIBLE);
                // A null or empty location becomes "", leaving a visible but blank view.
                userAddCommentLocation.setText(TextUtils.isEmpty(addCommentLocation) ? "" : addCommentLocation);
            }
        }


        // The friend tag is handled the same way in both styles.
        if (TextUtils.isEmpty(friendTag)) {
            friendTagView.setVisibility(View.GONE);
        } else {
            friendTagView.setText(friendTag);
            friendTagView.setVisibility(View.VISIBLE);
        }
    }

    public void setTransparentStyle() {
        userNick.setTextColor(getContext().getResources().getColor(R.color.color_tpp_primary_assist));
        extraButton.setImageResource(R.drawable.comment_vertical_dot);
        // Also recorded so that popups opened later use the transparent style.
        isTransparentStyle = true;
    }

    public void setExtraButton(ExtraPopupWindow.ExtraButtonInfo info, ExtraPopupWindow.ExtraButtonListener listener) {
        extraButtonListener = listener;
        extraButtonInfo = info;
        // A null info hides the button; the info and listener are stored in either case.
        if (info != null) {
            extraButton.setVisibility(VISIBLE);
            extraButton.setOnClickListener(this);
        } else {
            extraButton.setVisibility(GONE);
        }
    }

    public void extraButtonVisiable(boolean visable){
        // Shows or hides the button without touching the stored info and listener.
        if(visable == true){
            extraButton.setVisibility(VISIBLE);
            extraButton.setOnClickListener(this);
        } else {
            extraButton.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The extra button is the only view given this listener here; the id check still guards
        // other callers.
        if (v.getId() == R.id.extra_button) {
            ExtraPopupWindow popupWindow = new ExtraPopupWindow(getContext(), isTransparentStyle, extraButtonInfo,
                extraButtonListener);
            int[] location = new int[2];
            extraButton.getLocationOnScreen(location);
            // Distance from the button's left edge to the screen's right edge, used as the x
            // offset because the popup uses Gravity.RIGHT.
            int x = DensityUtil.getScreenWidth() - location[0];
            // Raises the button's top by half of 35dp less half the button height, then by height.
            // Example: top at 500px, button 48px tall, density 2, height 0: 70/2 - 24 = 11, so y =
            // 489.
            int y = (int) (location[1] - (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources()
                .getDisplayMetrics()) / 2 - extraButton.getHeight() / 2)) - height;
            popupWindow.showAtLocation(extraButton, Gravity.TOP | Gravity.RIGHT, x, y);
        }
    }

    public void setExtraHeight(int h) {
        // Takes effect on the next tap of the extra button.
        this.height = h;
    }

    /***
     * 设置昵称为加粗
     */
    public void setUserNameBold() {
        userNick.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * 获取昵称的TextView
     */
    public TextView getUserNickTextView() {
        return userNick;
    }

    public void setUseOutOfDateStyle(boolean useOutOfDate){
        // Must be called before the setters; changing it later does not refresh views that are
        // already filled.
        this.useOutOfDateStyle = useOutOfDate;
    }

    public boolean isUseOutOfDateStyle(){
        return this.useOutOfDateStyle;
    }

    private AnimationDrawable defaultAnimationDrawable;
}
