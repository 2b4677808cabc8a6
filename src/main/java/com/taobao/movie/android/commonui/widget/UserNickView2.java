/*
 * Renders a user row with avatar, level badge, nickname, optional role, feature and friend tags,
 * and a star score, plus an optional overflow button. The button opens a small popup with share
 * and report actions. The actions go to an ExtraButtonListener kept in a field. Share first checks
 * the login session. Report goes through a bottom-sheet dialog of four choices and then a
 * confirmation alert before the listener's report call. The popup reads the ExtraButtonInfo field
 * when it is built, so setExtraButton must run before the button is tapped for its flags to apply.
 */
package com.taobao.movie.android.commonui.widget;

import unnamed.ServiceLocator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.Space;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.shawshank.service.ShawshankServiceManager;
import com.taobao.movie.userlevel.UserLevelType;

public class UserNickView2 extends LinearLayout implements View.OnClickListener {
    public SimpleDraweeView userIcon;
    public ImageView userLevelIcon;
    public TextView userNick;
    private RoundedTextView prescheduleTag;
    private RoundedTextView userRoleTag;
    private RoundedTextView featureTag;
    private RoundedTextView friendTag;
    private ImageView extraButton;
    private View scoreInfoView;
    private Space nickSpace;
    private RatingBar scoreBar;
    /**
     * Read lazily at click and confirm time, so a listener replaced or cleared after the popup
     * opens still takes effect.
     */
    ExtraButtonListener extraButtonListener;
    private ExtraButtonInfo extraButtonInfo;

    public UserNickView2(Context context) {
        super(context);
        initView(context);
    }

    public UserNickView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UserNickView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout into this view itself and caches the child views, so every setter below
     * relies on these ids existing in that layout.
     */
    private void initView(Context context) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.common_widget_user_nick2, this);
        setGravity(Gravity.CENTER_VERTICAL);
        userIcon = findViewById(R.id.user_icon);
        userLevelIcon = findViewById(R.id.user_level);

        userNick = findViewById(R.id.user_nick);
        userRoleTag = findViewById(R.id.user_role);
        featureTag = findViewById(R.id.user_feature);
        friendTag = findViewById(R.id.friend_tag);
        scoreInfoView = findViewById(R.id.score_info_view);
        prescheduleTag = findViewById(R.id.preschedule);
        nickSpace = findViewById(R.id.user_nick_space);
        scoreBar = findViewById(R.id.user_score);
        extraButton = findViewById(R.id.extra_button);

    }

    public void setUserNickInfo(String userIconUrl, String userLevelResId, CharSequence userNickStr, String userRoleStr) {
        // Passes a null feature and a score of -1, so the feature tag and score bar both end up
        // GONE.
        setUserNickInfo(userIconUrl, userLevelResId, userNickStr, userRoleStr, null, -1);
    }

    public void setUserNickInfo(String userIconUrl, String userLevelResId, CharSequence userNickStr, String userRoleStr, String featureStr, String friendStr) {
        // Delegates with score -1, which hides the score bar, and then sets the friend tag that
        // the other overloads leave untouched.
        setUserNickInfo(userIconUrl, userLevelResId, userNickStr, userRoleStr, featureStr, -1);
        if(TextUtils.isEmpty(friendStr)) {
            friendTag.setVisibility(GONE);
        } else {
            friendTag.setText(friendStr);
            friendTag.setVisibility(VISIBLE);
        }
    }

    public TextView getUserNickTextView(){
        return userNick;
    }

    public void setUserNickInfo(String userIconUrl, String userLevelResId, CharSequence userNickStr, String userRoleStr, String featureStr, float score) {
        // The level branch hides the badge with INVISIBLE, not GONE, so its space is kept and the
        // nickname does not shift. A null or unrecognised level string fails every equals check
        // and falls to that branch.
        userIcon.setUrl(userIconUrl);
            userLevelIcon.setVisibility(VISIBLE);

            if (UserLevelType.LEVEL_V1.levelV.equals(userLevelResId)) {
                userLevelIcon.setImageResource(R.drawable.user_level_comment_1);
            } else if (UserLevelType.LEVEL_V2.levelV.equals(userLevelResId)) {
                userLevelIcon.setImageResource(R.drawable.user_level_comment_2);
            } else if (UserLevelType.LEVEL_V3.levelV.equals(userLevelResId)) {
                userLevelIcon.setImageResource(R.drawable.user_level_comment_3);
            } else {
                userLevelIcon.setVisibility(INVISIBLE);
            }

        userNick.setText(userNickStr);

        if (TextUtils.isEmpty(userRoleStr)) {
            userRoleTag.setVisibility(GONE);
        } else {
            userRoleTag.setVisibility(VISIBLE);
            userRoleTag.setText(userRoleStr);
        }

        if (TextUtils.isEmpty(featureStr)) {
            featureTag.setVisibility(GONE);
        } else {
            featureTag.setVisibility(VISIBLE);
            featureTag.setText(featureStr);
        }

        // Zero or negative scores hide the bar. setUserScoreInfo writes the same bar, so whichever
        // of the two runs last decides its state.
        if (score > 0) {
            scoreBar.setVisibility(VISIBLE);
            scoreBar.setRating(score);
        } else {
            scoreBar.setVisibility(GONE);
        }
    }

    public void setUserScoreInfo(CharSequence prescheduleStr, float score) {
        // Only when there is neither a preschedule text nor a positive score are the whole score
        // block and the spacer before it removed. Otherwise each part is shown or hidden on its
        // own.
        if (TextUtils.isEmpty(prescheduleStr) && score <= 0) {
            scoreInfoView.setVisibility(GONE);
            nickSpace.setVisibility(GONE);
        } else {
            if (TextUtils.isEmpty(prescheduleStr)) {
                prescheduleTag.setVisibility(GONE);
            } else {
                prescheduleTag.setVisibility(VISIBLE);
                prescheduleTag.setText(prescheduleStr);
            }

            if (score > 0) {
                scoreBar.setVisibility(VISIBLE);
                scoreBar.setRating(score);
            } else {
                scoreBar.setVisibility(GONE);
            }

            nickSpace.setVisibility(VISIBLE);
            scoreInfoView.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows the button without touching extraButtonInfo. If that field is still null, the popup
     * keeps both share and report entries.
     */
    public void extraButtonVisiable(boolean b){
        if(b){
            extraButton.setVisibility(VISIBLE);
            extraButton.setOnClickListener(this);
        }else{
            extraButton.setVisibility(GONE);
        }
    }

    public void setExtraButton(ExtraButtonInfo info, ExtraButtonListener listener) {
        extraButtonListener = listener;
        extraButtonInfo = info;
        // The button is shown only when at least one action is enabled. A null info hides it, but
        // the listener and info are still stored.
        if (info != null && (info.showReport || info.showShare)) {
            extraButton.setVisibility(VISIBLE);
            extraButton.setOnClickListener(this);
        } else {
            extraButton.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.extra_button) {
            ExtraPopupWindow window = new ExtraPopupWindow();
            int[] location = new int[2];
            extraButton.getLocationOnScreen(location);
            // With TOP|RIGHT gravity the x offset is measured from the screen's right edge, so the
            // popup's right edge lands at the button's left edge. For example, a width of 1080 and
            // a button left of 1000 give x = 80.
            int x = getResources().getDisplayMetrics().widthPixels - location[0];
            // Centres a 35dp-tall popup vertically on the button. At density 3 that is 105px, half
            // 52.5. A 60px button gives half 30, so a button top of 400 yields 400 - 22.5 = 377.5,
            // truncated to 377.
            int y = (int) (location[1] -  ( TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics()) / 2 - extraButton.getHeight() / 2));
            window.showAtLocation(extraButton, Gravity.TOP | Gravity.RIGHT, x, y);
        }
    }

    class ExtraPopupWindow extends PopupWindow implements View.OnClickListener {
        public ExtraPopupWindow() {
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.user_nick_extra_view, null);
            // Hiding share also hides the divider whatever showReport says, so a false/false info
            // still leaves the report entry visible. The report entry is hidden only when share
            // stays visible.
            if (extraButtonInfo != null) {
                if (!extraButtonInfo.showShare) {
                    contentView.findViewById(R.id.share).setVisibility(GONE);
                    contentView.findViewById(R.id.divider).setVisibility(GONE);
                } else if (!extraButtonInfo.showReport) {
                    contentView.findViewById(R.id.report).setVisibility(GONE);
                    contentView.findViewById(R.id.divider).setVisibility(GONE);
                }
            }
            contentView.findViewById(R.id.share).setOnClickListener(this);
            contentView.findViewById(R.id.report).setOnClickListener(this);
            setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            setContentView(contentView);
            // Focusable plus outside-touchable with a non-null transparent background lets a tap
            // outside the popup dismiss it.
            setFocusable(true);
            setOutsideTouchable(true);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        @Override
        public void onClick(View v) {
            // With no listener, a tap does nothing but close the popup.
            if (extraButtonListener != null) {
                if (v.getId() == R.id.share) {
                    // If the login service cannot be found, share is silently dropped. An invalid
                    // session opens a login prompt instead of sharing, and the user must tap share
                    // again afterwards.
                    LoginExtService service = (LoginExtService) ServiceLocator.getService(LoginExtService.class.getName());
                    if(service!=null){
                        if(service.checkSessionValid()){
                            extraButtonListener.share();
                        }else{
                            try {
                                // The cast assumes this view was inflated with an Activity
                                // context. A ClassCastException from a wrapped context lands in
                                // the catch below.
                                service.preLoginWithDialog((Activity) getContext(), null);
                            } catch (Exception e) {
                                // login prompt is best effort
                            }
                        }
                    }
                } else if (v.getId() == R.id.report) {
                    new ReportDialog(getContext()).show();
                }
            }
            // Runs on every path, including when no action was taken.
            dismiss();
        }
    }

    class ReportDialog extends AppCompatDialog implements View.OnClickListener {
        public ReportDialog(Context context) {
            // Uses the translucent alert theme so that only the bottom sheet laid out in onCreate
            // is visible.
            super(context, R.style.alert_dialog_theme_translant);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.comment_report_dialog_view, null);
            setContentView(contentView);
            contentView.findViewById(R.id.item1).setOnClickListener(this);
            contentView.findViewById(R.id.item2).setOnClickListener(this);
            contentView.findViewById(R.id.item3).setOnClickListener(this);
            contentView.findViewById(R.id.item4).setOnClickListener(this);
            contentView.findViewById(R.id.cancel).setOnClickListener(this);

            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Forces the window to the full screen width and pins it to the bottom, so it appears
            // as a slide-up sheet.
            lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.slide_in_out_bottom_anim);
        }

        @Override
        public void onClick(View v) {
            // Items one to four map directly to report types 1 to 4. Cancel matches no branch and
            // only reaches dismiss.
            if (v.getId() == R.id.item1) {
                submitReportContent(1);
            } else if (v.getId() == R.id.item2) {
                submitReportContent(2);
            } else if (v.getId() == R.id.item3) {
                submitReportContent(3);
            } else if (v.getId() == R.id.item4) {
                submitReportContent(4);
            }
            // The sheet closes before the confirmation alert appears, so cancelling the alert
            // returns the user to the list, not to this sheet.
            dismiss();
        }
    }

    /**
     * Asks for confirmation and only calls the listener on the positive button. The reason is
     * always passed as an empty string. The negative button just closes the alert.
     */
    public void submitReportContent(final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("确认举报该内容吗？");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (extraButtonListener != null) {
                    extraButtonListener.report(type, "");
                }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    public interface ExtraButtonListener {
        void share();

        /**
         * item is the 1 to 4 choice from the report sheet.
         */
        void report(int item, String reason);
    }

    public static class ExtraButtonInfo {
        public boolean showShare;
        /**
         * Defaults to true, so the single-argument constructor enables report and only chooses
         * whether share is offered.
         */
        public boolean showReport = true;

        public ExtraButtonInfo(boolean showShare) {
            this.showShare = showShare;
        }

        public ExtraButtonInfo(boolean showShare, boolean showReport) {
            this.showShare = showShare;
            this.showReport = showReport;
        }
    }
}
