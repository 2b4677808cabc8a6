/*
 * Screen that checks whether the logged-in user's profile meets four conditions before moving on
 * to the seat-picking page: real-name certification, nickname, avatar and gender. onCreate
 * validates the intent and login through initParams, then requests the full profile. Each later
 * successful result goes to doCheck, which rebuilds one animated row per shown condition, starts a
 * new OffSingleAnimationHelper, caches a passing detect key for this user and reports analytics.
 * onRestart reloads the profile, so edits made on the profile or certification pages are checked
 * again. The checking flag is set by the animation's start and end callbacks and blocks
 * profile-edit clicks while an animation runs.
 */
package com.taobao.movie.android.app.offsingle;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.taobao.movie.android.commonui.component.BaseToolBarActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.service.user.UserBizService;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.statemanager.StateLayout;
import com.taobao.movie.statemanager.manager.StateChanger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.CollectionUtils6;
import unnamed.ImagesListener;
import unnamed.ImmersionStatusBar;
import unnamed.LoginManagerProxy;
import unnamed.PageRouter2;
import unnamed.RegionInfoProxy;

public class OffSingleCheckActivity extends BaseToolBarActivity implements View.OnClickListener {

    private SimpleDraweeView headView;
    private TextView headModifyTv;
    private TextView headTipsTv;
    private View stepLayout1;
    private View stepLayout2;
    private View stepLayout3;
    private TextView stepView1;
    private TextView stepView2;
    private TextView stepView3;
    private View nickNameLine;
    private View sexLine;
    private StateLayout stateLayout;
    private MToolBar toolbar;

    private ProfileListener profileListener;
    private View bottomView;
    private TextView titleView;
    private View gotoSingleBtn;

    /**
     * Becomes true only at the end of the first doCheck, so every later run is passed to the
     * helper and analytics as a re-check.
     */
    private boolean checked; // is checked
    /**
     * True when all four conditions held on the latest doCheck; reported as 1/0 by avatar clicks.
     */
    private boolean passed;
    /**
     * Result of the previous check, updated in doCheckResultUT; used to spot a fail-to-success
     * change and reported by the modify-info click.
     */
    private boolean preCheck;
    /**
     * Starts true, so edit clicks are ignored until the first check animation has ended.
     */
    private boolean checking = true;

    private String headTips;
    private String headNonTips;

    // 选座detectKey
    private String detectKey;

    /**
     * Holds OffSingleAnimationHelper.ItemViews rows; cleared and refilled on every doCheck.
     */
    private List items = new ArrayList<>();

    OffSingleAnimationHelper helper;
    private List<String> detectKeys;
    /**
     * Built once, when the activity is constructed, from the user id at that moment, so each user
     * has a separate list of passed detect keys.
     */
    private String KEY_DETECT_KEY_CACHE = LoginManagerProxy.instance.getUserId() + "detectKey";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this, true);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_off_single_check);
        // When initParams fails, the screen closes before any view lookup; the early return keeps
        // initView and loadData from running.
        if (!initParams()) {
            finish();
            return;
        }

        setUTPageName("Page_MVSeatDetect");

        initView();
        profileListener = new ProfileListener(this, stateLayout);
        loadData();
    }

    @Override
    public void onClick(View v) {
        // The modify text and the avatar frame both open the profile page; both are ignored while
        // a check animation is running.
        if (v.getId() == R.id.modify_tv || v.getId() == R.id.fl_head_modify) {
            if (checking) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putBoolean("hide_taobao_alipay", true);

            PageRouter2.openPage(OffSingleCheckActivity.this, "myprofile", bundle);
            if (v.getId() == R.id.modify_tv) {
                // The reported result is the previous check's outcome (preCheck), not a new one.
                onUTButtonClick("UpdateProfileInfoClick", "result", preCheck ? "success" : "fail");
            } else {
                onUTButtonClick("AvartorClick", "type", passed ? "1" : "0");
            }
        } else if (v.getId() == R.id.goto_single) {
            // Opens seat picking with this screen's own extras and closes the check screen, so
            // going back does not return here.
            goToSelectSeat(true);
            OffSingleCheckActivity.this.finish();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the user returns from the profile or certification page, so doCheck runs again
        // as a re-check.
        loadData();
    }


    /**
     * Returns false, which closes the screen, when the intent, extras or scheduleMode are missing,
     * when the user is not logged in (login is started first), or when detectKey is already cached
     * as passed, in which case seat picking opens directly. Otherwise it loads the avatar tip
     * texts.
     */
    private boolean initParams() {
        if (getIntent() == null) {
            return false;
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle == null || TextUtils.isEmpty(bundle.getString("scheduleMode"))) {
            return false;
        }

        if (!LoginManagerProxy.instance.isLogin()) {
            LoginManagerProxy.instance.doLogin(true, null);
            return false;
        }

        detectKey = bundle.getString("detectKey");

        if (!TextUtils.isEmpty(detectKey)) {
            // Kept in the field so doSaveDetectKey can append to the same list and write it back.
            detectKeys = MovieCacheSet.getDefault().getConfigObject(KEY_DETECT_KEY_CACHE, List.class);
            if (!CollectionUtils6.isEmpty(detectKeys) && detectKeys.contains(detectKey)) {
                goToSelectSeat(false);
                return false;
            }
        }

        Map textMap = ConfigUtil.getConfigCenterObj(Map.class, "offSingleHeadTips");

        if (null != textMap) {
            // The config map's "text" and "nonText" entries are used as given; a missing entry
            // leaves that tip null rather than falling back to the string resource.
            headTips = (String) textMap.get("text");
            headNonTips = (String) textMap.get("nonText");
        } else {
            headTips = getResources().getString(R.string.off_single_head_tips);
            headNonTips = getResources().getString(R.string.off_single_head_tips_non);
        }

        return true;

    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar); //顶部工具条
        stateLayout = findViewById(R.id.state_layout);
        toolbar.setType(1);
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        setSupportActionBar(toolbar);

        headView = findViewById(R.id.head_icon);
        headModifyTv = findViewById(R.id.tv_head_modify);
        headTipsTv = findViewById(R.id.tv_head_tips);
        bottomView = findViewById(R.id.bottom_view);
        titleView = (TextView)findViewById(R.id.title_tv);
        gotoSingleBtn = findViewById(R.id.goto_single);

        stepView1 = findViewById(R.id.step1_tv);
        stepView2 = findViewById(R.id.step2_tv);
        nickNameLine = findViewById(R.id.nickname_line);
        stepView3 = findViewById(R.id.step3_tv);
        sexLine = findViewById(R.id.sex_line);

        stepLayout1 = findViewById(R.id.ll_step1);
        stepLayout2 = findViewById(R.id.ll_step2);
        stepLayout3 = findViewById(R.id.ll_step3);
    }

    private void loadData() {

        UserBizService.INSTANCE.getAllUserProfile("", RegionInfoProxy.INSTANCE.getCityCode(), profileListener);
    }

    /**
     * Rows are built in a fixed order: certification, nickname, gender. The avatar has no row and
     * is shown through bindHeadView, but it still counts toward passed.
     */
    private void doCheck(@NonNull UserProfile profile) {
        items.clear();
        // 实名认证
        boolean certified = profile.certified != null ? profile.certified.booleanValue() : false;
        items.add(getOffSingleAnimationItem(stepLayout1, null,
                certified ? "已实名认证" : "未实名认证，点击去认证 >", stepView1, null,
                certified, false));

        // 昵称
        boolean nickStatus = !TextUtils.isEmpty(profile.userNick);
        // An empty nickname is shown as a single space and is marked failed.
        items.add(getOffSingleAnimationItem(stepLayout2, "昵称:", TextUtils.isEmpty(profile.userNick)?" ":profile.userNick, stepView2, nickNameLine,
                nickStatus, true));

        // 头像
        boolean headStatus = !TextUtils.isEmpty(profile.userIcon);

        bindHeadView(profile);
        // 性别
        String sexStr = "未填写";
        if (!TextUtils.isEmpty(profile.gender)) {
            // Any non-empty gender whose lower-case form starts with "m" is shown as 男生, and
            // everything else as 女生.
            sexStr = profile.gender.toLowerCase().startsWith("m") ? "男生" : "女生";
        }
        // Gender passes only when a value was present, since only then is the placeholder
        // replaced.
        boolean sexStatus = !TextUtils.equals("未填写", sexStr);
        items.add(getOffSingleAnimationItem(stepLayout3, "性别:", sexStr, stepView3, sexLine,
                sexStatus, true));
        // For example, a certified user with a nickname and gender but no avatar gets passed false
        // and failure code 3.
        passed = certified && nickStatus && headStatus && sexStatus;

        // A new helper is created on each check and replaces the old one; the certification row's
        // click handler reads this field when clicked, so it always sees the newest helper.
        helper = OffSingleAnimationHelper.create(this, items, bottomView, titleView,  gotoSingleBtn, passed, checked);
        helper.configureDurations(checked);

        helper.start(new OffSingleAnimationHelper.PlayListener() {
            @Override
            public void onStart() {
                checking = true;
            }
            @Override
            public void onEnd() {
                checking = false;
            }
        });
        // Called before the analytics, so a pass is cached even if reporting fails afterwards.
        doSaveDetectKey(passed);
        // Builds the failure reason from codes 1 certification, 2 nickname, 3 avatar, 4 gender.
        // For example, missing nickname and gender give "2|4|", which is trimmed to "2|4"; a pass
        // gives an empty string.
        StringBuilder builder = new StringBuilder();
        if (!certified) {
            builder.append(1).append("|");
        }
        if (!nickStatus) {
            builder.append(2).append("|");
        }
        if (!headStatus) {
            builder.append(3).append("|");
        }
        if (!sexStatus) {
            builder.append(4).append("|");
        }
        if (builder.length() > 0) {
            int sep = builder.lastIndexOf("|");
            // Each append ends with "|", so when the builder is not empty its last character is
            // always the separator and gets removed.
            if (sep == builder.length() - 1) {
                builder.replace(sep, builder.length(), "");
            }
        }
        // Receives checked before it is set true below, so the first run reports a first check.
        doCheckResultUT(checked, passed, builder.toString());

        checked = true;
    }

    /**
     * Adds detectKey only after a pass with a non-empty key, and only if it is not already listed.
     * The whole list is written back to the cache only when a new key was added, so re-checks do
     * not grow it.
     */
    private void doSaveDetectKey(boolean passed) {
        if (passed && !TextUtils.isEmpty(detectKey)) {
            if (detectKeys == null) {
                detectKeys = new ArrayList<>();
            }
            if (!detectKeys.contains(detectKey)) {
                detectKeys.add(detectKey);
            MovieCacheSet.getDefault().putConfigObject(KEY_DETECT_KEY_CACHE, detectKeys);
            }
        }
    }

    /**
     * Fills one step row's tip, result text and result icon, then bundles them with the step title
     * and line views for the animation helper. needEdit is false only for the certification row:
     * on a pass its result text is made non-clickable, and on a failure it turns red and opens
     * certification when tapped.
     */
    private OffSingleAnimationHelper.ItemViews getOffSingleAnimationItem(View stepLayout,
                                                                         String title, String subTitle, TextView titleView,
                                                                         View titleLayout,
                                                                         boolean status, boolean needEdit) {
        TextView spinnerView = stepLayout.findViewById(R.id.tip_view);
        // The certification row passes a null title, so its tip view is hidden.
        if (!TextUtils.isEmpty(title)) {
            spinnerView.setText(title);
            spinnerView.setVisibility(View.VISIBLE);
        } else {
            spinnerView.setVisibility(View.GONE);
        }

        TextView textView = stepLayout.findViewById(R.id.result_view);
        textView.setText(subTitle);
        textView.setVisibility(View.VISIBLE);

        View progressBar = stepLayout.findViewById(R.id.progress_view);

        TextView imageView = stepLayout.findViewById(R.id.result_icon);
        if (status) {
            imageView.setText(getResources().getString(R.string.iconf_template_checked));
            imageView.setTextColor(ContextCompat.getColor(this, R.color.off_single_passed));
            if (!needEdit) {
                textView.setClickable(false);
            }
        } else {
            imageView.setText(getResources().getString(R.string.iconf_off_single_close));
            imageView.setTextColor(ContextCompat.getColor(this, R.color.off_single_un_passed));
            if (!needEdit) {
                textView.setTextColor(ContextCompat.getColor(this, R.color.off_single_un_passed));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps are ignored until the current helper exists and its animation has
                        // reached END.
                        if (helper != null && OffSingleAnimationHelper.AnimationState.END.equals(helper.state)) {
                            PageRouter2.gotoCertificate(OffSingleCheckActivity.this);
                            onUTButtonClick("userprofileac_alipay_verify_click");
                        }
                    }
                });
            }
        }

        return new OffSingleAnimationHelper.ItemViews(titleView, titleLayout, stepLayout, spinnerView, textView, progressBar, imageView, status);
    }


    @Override
    public void initTitleBar(MTitleBar titleBar) {
        super.initTitleBar(titleBar);
        if (titleBar != null) {
            titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
            titleBar.setLeftButtonTextColor(Color.parseColor("#4B4A50"));
            titleBar.setLeftButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    // 用户资料加载回调
    public class ProfileListener extends ImagesListener<UserProfile> {

        /**
         * The state changer passed in is the screen's StateLayout, so request states can be shown
         * there.
         */
        public ProfileListener(Context context, StateChanger stateChanger) {
            super(context, stateChanger);
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onFail(int errorCode, int errorType, final String errorMsg) {
            super.onFail(errorCode, errorType, errorMsg);
        }

        @Override
        public void onRefresh( ) {
            loadData();
        }

        @Override
        public void onSuccess(boolean isFirstRequest, final UserProfile userProfile) {
            // Results flagged as first request, and null profiles, are ignored; only later results
            // run doCheck.
            if (!isFirstRequest && userProfile != null) {
                doCheck(userProfile);
            }
        }

    }

    /**
     * Forwards this screen's extras unchanged to seat picking. click is true only for the button
     * tap, which logs analytics; the automatic skip from initParams logs nothing.
     */
    private void goToSelectSeat(boolean click) {
        Bundle bundle = getIntent().getExtras();
        PageRouter2.openPage(OffSingleCheckActivity.this, "seatpick", bundle);
        if (click) {
            onUTButtonClick("SeatForSinglesClick", "result", "success");
        }
    }

    /**
     * With an avatar URL it shows the image, a modify label and the normal tip; without one it
     * shows an upload label and the other tip in red.
     */
    private void bindHeadView(@NonNull UserProfile profile) {
        if (!TextUtils.isEmpty(profile.userIcon)) {
            headView.setUrl(profile.userIcon);
            headModifyTv.setText("去修改");
            headTipsTv.setText(headTips);
            headTipsTv.setTextColor(ContextCompat.getColor(this, R.color.common_text_color38));
        } else {
            headModifyTv.setText("去上传");
            headTipsTv.setText(headNonTips);
            headTipsTv.setTextColor(ContextCompat.getColor(this, R.color.tpp_primary_red));
        }
    }

    /**
     * DetectResultChangeToSuccess fires only on a re-check that passes after a failed previous
     * result. For example, the first check fails on nickname, the user adds one, and onRestart's
     * check sees checked true, preCheck false and result true.
     */
    private void doCheckResultUT(boolean checked, boolean result, String failTips) {
        if (checked && !preCheck && result) {    // 检测结果由fail变为success
            onUTButtonClick("DetectResultChangeToSuccess");
        }
        if (result) {
            onUTButtonClick("DetectResultShow", "result", "success");
        } else {
            onUTButtonClick("DetectResultShow", "result", "fail", "reason", failTips);
        }
        preCheck = result;
    }
}
