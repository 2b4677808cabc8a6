/*
 * Fragment screen for writing, editing, previewing, publishing and deleting the user's comment on
 * one film. Each comment carries a half-star rating stored as an integer score, a "want to see" or
 * "watched" choice, optional cinema or film evaluation answers, and sync toggles for weibo, weixin
 * and alipay. initParams reads the fragment arguments first, and initViewContent then binds the
 * views, fills them from the existing ShowComment or a saved draft, and starts the
 * evaluation-question, pre-schedule-tag and want-index queries. Publishing passes checkAndToast
 * and a 500-character limit, then updates a comment that has an id or adds a new one; preview
 * first submits the text to CheckUgcContentViewModel. A root layout listener infers the keyboard's
 * state from large bottom shifts and resizes the edit area to match.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.alibaba.ip.runtime.InstantReloadException;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.common.biz.CommentGuideManager;
import com.taobao.movie.android.app.common.checkugc.CheckUgcContentViewModel;
import com.taobao.movie.android.app.common.checkugc.CheckUgcResponseModel;
import com.taobao.movie.android.app.member.ui.CommentProgressManager;
import com.taobao.movie.android.app.member.ui.MemberTemplateActivity;
import com.taobao.movie.android.app.oscar.biz.mtop.CineamEvaluateParam;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmShowSingleCommentActivity;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmWantCommentPreviewActivity;
import com.taobao.movie.android.app.oscar.ui.util.CommentDraftUtil;
import com.taobao.movie.android.app.oscar.ui.util.PosterLoader;
import com.taobao.movie.android.app.ui.filmcomment.fragment.FilmCommentDetailFragment;
import com.taobao.movie.android.app.ui.filmcomment.widget.CommentRadioGroup;
import com.taobao.movie.android.arch.ViewModelExt;
import com.taobao.movie.android.common.filmreviewdialog.CineamReviewView;
import com.taobao.movie.android.common.filmreviewdialog.ShowQuestionView;
import com.taobao.movie.android.common.login.LoginManager;
import com.taobao.movie.android.common.userprofile.UserProfileManager;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.utils.ActivityUtils;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.TipsRatingBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.cineamappraise.EvaluateOptionVO;
import com.taobao.movie.android.integration.cineamappraise.EvaluateQuestionVO;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.oscar.model.CommentTagInfo;
import com.taobao.movie.android.integration.oscar.model.ShowComment;
import com.taobao.movie.android.integration.oscar.model.TagInfo;
import com.taobao.movie.android.integration.oscar.model.WantShowIndexMo;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.integration.share.service.ShareExtService;
import com.taobao.movie.android.integration.utils.SpecialDuringUtil;
import com.taobao.movie.android.utils.CommonUtils;
import com.taobao.movie.android.utils.DrawableBuilder;
import com.taobao.movie.android.utils.KeyboardUtil;
import com.taobao.movie.android.utils.PreferenceStore;
import com.taobao.movie.android.utils.ResHelper;
import com.taobao.movie.android.utils.ScreenUtil;
import com.taobao.movie.shawshank.time.ServerTime;
import com.renterix.android.shareassist.ui.WeiboAuthActivity;
import com.renterix.android.shareassist.utils.CallBackUtils;
import com.renterix.mobile.common.share.ShareChannel;
import com.renterix.mobile.common.share.ShareContent;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import de.greenrobot.event.EventBus;
import kotlin.Unit;
import unnamed.CommentFinishEvent;
import unnamed.Logger;
import unnamed.PageState;
import unnamed.RequestCodes;
import unnamed.ServiceLocator;
import unnamed.StateEventListener;
import unnamed.WeiboToken;

public class FilmCommentEditFragment extends FilmCommentBaseFragment implements TextWatcher, View.OnClickListener, RatingBar.OnRatingBarChangeListener, StateEventListener, CommentRadioGroup.CheckedChangeListener, CineamReviewView.OptionSelectListener {
    /**
     * When this static field is non-null, each method that checks it hands its name signature and
     * arguments to ipc$dispatch and returns that result instead of running its own body.
     */
    public static transient volatile IpChange $ipChange;
    /**
     * Message code posted to handler while a share waits for the weixin poster; PROGRESS_TIME_OUT
     * is the delay in milliseconds, so 8000 means the wait is capped at 8 seconds.
     */
    private static final int GO_TO_PREVIEW = 1;
    private static final int PROGRESS_TIME_OUT = 8000;
    public static String TAG = "FilmCommentEditFragment";
    public static String SHOW_SCORE_ANIMATOR = "SHOW_SCORE_ANIMATOR";
    /**
     * Values for btnState, read from KEY_FILM_COMMENT_INIT_BTN_STATUS; initBtnView shows the
     * want/watched group for VISIBLE, removes it for GONE and leaves the layout's visibility alone
     * for HIDE.
     */
    public static final int INIT_BTN_STATE_VISIBLE = 0;
    public static final int INIT_BTN_STATE_GONE = 1;
    public static final int INIT_BTN_STATE_HIDE = 2;
    TextView commentDeleteBtn;
    LinearLayout cineamEvaluateZone;
    CineamReviewView cineamReviewView;
    CommentRadioGroup commentStatusGroup;
    CheckBox commentSyncAlipayBtn;
    CheckBox commentSyncWeiboBtn;
    EditText myCommentEditText;
    TipsRatingBar myCommentMarkBar;
    View showEvaluateContain;
    ShowQuestionView showQuestionView;
    MTitleBar titleBar;
    private CheckBox commentSyncWeixinBtn;
    private RegionExtService regionExtService;
    private View rootView;
    private TextView scoreView;
    private View myScoreContainer;
    private TextView remainWordsText;
    private TextView previewShareBtn;
    PopupWindow commonPopupWindow;
    PopupWindow yellowPopupWindow;
    ScrollView scrollView;
    ScrollView editScrollView;
    private View bottomView;
    private CheckUgcContentViewModel checkUgcContentViewModel;
    String showId;
    /**
     * Read with Bundle.getLong, which yields 0 when the key is absent, and then autoboxed into
     * this Long.
     */
    Long optionId;
    Date openDate;
    /**
     * Poster-loading state shared by loadingPic and doShareCommentActionForResult: a true
     * hadLoadedPic lets a weixin share open the preview at once, while wattingForPic records that
     * a share is waiting for it.
     */
    boolean isLoadingPic = false;
    AtomicBoolean hadLoadedPic = new AtomicBoolean(false);
    boolean wattingForPic = false;
    String movieName = "";
    String movieNameEn = "Lucky Girl";
    String posterUrl = "";
    ShowComment commentMo;
    /**
     * Time of the last accepted preview click, used to ignore repeated taps that arrive within 500
     * ms.
     */
    private long lastClick = 0;
    /**
     * Pre-schedule tag from the query started in getIsPreSchedule; while it or its tag is null,
     * addCommentPreScheduleTag adds nothing.
     */
    CommentTagInfo preScheduleTag = null;
    /**
     * Set by addMyComment before a request, so extra publish taps during that request return
     * early.
     */
    boolean isAddComment = false;
    private boolean isJumpFromCommentDetail;
    private boolean showAlipayBtn = false;
    int btnState = INIT_BTN_STATE_VISIBLE;
    private String from = "";
    public WeiboToken mWeiboToken;
    public boolean weiboAutoChecked = false;
    /**
     * Reported with the draft-store events in onPause: it stays 3 unless a back press sets it to 1
     * or opening the preview sets it to 2.
     */
    public int storeType = 3;
    /**
     * One third of the display height, set in onCreate; the layout listener treats a bottom shift
     * larger than this as the keyboard opening or closing.
     */
    private int keyHeight;
    /**
     * Picks the default button when there is no draft: 0 or 1 checks "watched" after a delay, and
     * any other value checks "want".
     */
    private int userWantStatus;
    /**
     * 1 forces "want" and 2 forces "watched" in setWantBtns; 0 lets the existing comment's status
     * decide.
     */
    private int sourceWantStatus = 0;
    private Context context;
    EvaluateQuestionVO mEvaluateQuestionVO;
    CineamEvaluateParam mCineamEvaluateParam;
    boolean keyboardShow = false; // 键盘是否出现了
    /**
     * Set whenever the keyboard or the visibility of an evaluation area changes, so
     * extendEditTextHeight and initEditTextHeight measure again instead of returning early.
     */
    boolean needUpdateUi;
    boolean needScrollToTop;
    private boolean isFirst = true;
    private View editDeliver;
    private TextView tvCommentNotice;
    private LayoutChangeListener layoutChangeListener;
    /**
     * Both listener instances are shared by several views; the touch listener is attached to the
     * sync row, score row, cinema zone and title bar.
     */
    private View.OnClickListener checkBoxOnClickListener = new SyncCheckBoxClickListener(this);
    private View.OnTouchListener touchHideKeyboardListener = new HideKeyboardTouchListener(this);

    private EvaluateOptionVO mEvaluateOptionVO;
    private String tbOrder;
    public WantShowIndexMo wantShowIndexInfo;

    /**
     * Hides the sync caption and all three sync checkboxes whenever it is called, so the alipay
     * visibility set just before it in initViewContent is overridden.
     */
    private void doDuringInSpecialEvent(@NonNull View topTipsTv, @NonNull CheckBox weiXinCb, @NonNull CheckBox weiboCb,
                                        CheckBox zhiBaoCb) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("doDuringInSpecialEvent.(Landroid/view/View;Landroid/widget/CheckBox;Landroid/widget/CheckBox;Landroid/widget/CheckBox;)V"
                    ,new Object[]{this,topTipsTv,weiXinCb,weiboCb,zhiBaoCb});
            return;
        }
        topTipsTv.setVisibility(View.GONE);
        weiXinCb.setVisibility(View.GONE);
        weiboCb.setVisibility(View.GONE);
        zhiBaoCb.setVisibility(View.GONE);
    }

    /**
     * Hides the preview button only when SpecialDuringUtil reports that comment preview is hidden,
     * and otherwise leaves the layout's visibility.
     */
    private void fixCommentPreviewShareVisibility(@NonNull TextView previewShareBtn) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("fixCommentPreviewShareVisibility.(Landroid/widget/TextView;)V"
                    ,new Object[]{this,previewShareBtn});
            return;
        }
        if (SpecialDuringUtil.isHideCommentPreview()) {
            previewShareBtn.setVisibility(View.GONE);
        }
    }

    /**
     * A touch counts as a swipe only when it has moved far enough from firstX/firstY and the edit
     * area's content fits without scrolling; a content view that scrolls keeps its own drag
     * gestures.
     */
    final boolean isScroll(float currentX,float currentY){
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return ((Boolean)ipChange.ipc$dispatch("isScroll.(FF)Z"
                    ,new Object[]{this,new Float(currentX),new Float(currentY)})).booleanValue();
        }
        // With no child to measure, the content is treated as scrollable, so the method returns
        // false.
        boolean scrollAble = true;
        View child = editScrollView.getChildAt(0);
        int contentHeight;
        if (child!= null) {
            contentHeight = child.getHeight();
            int scrollHeight = editScrollView.getHeight();
            scrollAble = scrollHeight<contentHeight ? true : false;
        }
        // 移动距离超过24像素且内容无需滚动时才算作滑动
        return  Math.pow(currentX - firstX, 2) + Math.pow(currentY - firstY, 2) > 576 && !scrollAble;
    }

    /**
     * Clears the local weibo token when the profile says no weibo token is bound but still holds a
     * token string, so mWeiboToken.isValid() will see no token.
     */
    final void cleanTaobaoTokenIfNeeded() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("cleanTaobaoTokenIfNeeded.()V"
                    ,new Object[]{this});
            return;
        }
        UserProfile user = UserProfileManager.getInstance().getUserProfile();
        if (user != null && Boolean.FALSE.equals(user.hasBindTppWeiboToken) && !TextUtils.isEmpty(user.weiboToken) && mWeiboToken != null) {
            mWeiboToken.setToken(null);
        }
    }

    /**
     * Sends the cancel event only when weibo was checked automatically and the activity is still
     * alive, then clears the flag so the event is sent at most once per auto-check.
     */
    final void utWeiboCancelClick() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("utWeiboCancelClick.()V"
                    ,new Object[]{this});
            return;
        }
        if (weiboAutoChecked && ActivityUtils.isActivityAlive(getActivity())) {
            weiboAutoChecked = false;
            onUTButtonClick("WeiboCancelClick");
        }
    }

    /**
     * Start point of the current touch, compared with the current point in isScroll.
     */
    float firstX ;
    float firstY;
    /**
     * Watches the root view's bounds to detect the soft keyboard, which shrinks or grows the
     * root's bottom edge, and keeps keyboardShow in step with it.
     */
    public class LayoutChangeListener implements View.OnLayoutChangeListener {
        public static transient volatile IpChange $ipChange;

        private LayoutChangeListener() {}

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            IpChange ipChange = $ipChange;
            if (ipChange != null && ipChange instanceof IpChange) {
                ipChange.ipc$dispatch("onLayoutChange.(Landroid/view/View;IIIIIIII)V"
                        ,new Object[]{this,v,new Integer(left),new Integer(top),new Integer(right),new Integer(bottom),new Integer(oldLeft)
                                ,new Integer(oldTop),new Integer(oldRight),new Integer(oldBottom)});
                return;
            }
            // Zero bottoms occur on the first layout pass and are skipped; for example, with
            // keyHeight 640 a bottom that grows from 1000 to 1800 (a gain of 800) means the
            // keyboard closed.
            if (oldBottom != 0 && bottom != 0 && bottom - oldBottom > keyHeight) {
                keyboardShow = false;
                needUpdateUi = true;
                // 键盘关闭
                initEditTextHeight();
            } else if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > keyHeight) {
                keyboardShow = true;
                // 键盘出现
                needUpdateUi = true;
                needScrollToTop = true;
                extendEditTextHeight();
            }
        }
    }

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof  IpChange) {
            return ((Number)ipChange.ipc$dispatch("getLayoutId.()I"
                    ,new Object[]{this})).intValue();
        }
        return R.layout.oscar_film_comment_edit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof  IpChange) {
            ipChange.ipc$dispatch("onCreate.(Landroid/os/Bundle;)V"
                    ,new Object[]{this,savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        // Must run before initViews, which reads the user's city code from this service when the
        // film detail has to be queried.
        regionExtService = (RegionExtService) ServiceLocator.getService(RegionExtService.class.getName());
        setUTPageEnable(true);
        setUTPageName("Page_MVFilmCommentEdit");
        // Runs before initTitleBar because the title comes from movieName, and before
        // CommentProgressManager gets showId, which is set only here.
        initParams();
        initTitleBar(getMTitleBar());
        CommentProgressManager.getInstance().setShowId(showId);
        // Registration is needed for onEventMainThread to receive CommentFinishEvent; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        WindowManager wm = this.getActivity().getWindowManager();
        //获取屏幕的高，为后面判断键盘出现或关闭做准备
        int height = wm.getDefaultDisplay().getHeight();
        // For example, a 1920-pixel-tall display gives a threshold of 640 pixels.
        keyHeight = height/3;
        // Only created here; initViewContent attaches it to rootView and onDestroyView detaches
        // it.
        layoutChangeListener = new LayoutChangeListener();

    }

    @Override
    public boolean onFragmentBackPressed() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof  IpChange) {
            return ((Boolean)ipChange.ipc$dispatch("onFragmentBackPressed.()Z"
                    ,new Object[]{this})).booleanValue();
        }
        // Marks this close as a back press before onPause reports the draft-store event.
        storeType = 1;
        // A comment opened from its detail screen goes back to that screen with its saved values;
        // every other case logs whether the two evaluation areas were showing and closes the
        // activity.
        if (commentMo != null && isJumpFromCommentDetail) {
            resetContentAndJumpToDetailFragment();
        } else {
            onUTButtonClick("CommentViewClose", "cinema_evaluation",
                    cineamEvaluateZone.getVisibility() == View.VISIBLE ? "1" : "0",
                    "film_evaluation",
                    showEvaluateContain.getVisibility() == View.VISIBLE ? "1" : "0");
            resetContentAndFinish();
        }
        // Always consumes the back press, because both branches navigate away themselves.
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof  IpChange) {
            ipChange.ipc$dispatch("onViewCreated.(Landroid/view/View;Landroid/os/Bundle;)V"
                    ,new Object[]{this,view,savedInstanceState});
            return;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof  IpChange) {
            ipChange.ipc$dispatch("initViewContent.(Landroid/view/View;Landroid/os/Bundle;)V"
                    ,new Object[]{this,view,savedInstanceState});
            return;
        }
        // Kept for the popup getters and the delayed popup runnables, which need a context after
        // setup.
        context = getBaseActivity();

        setStateEventListener(this);
        rootView = view.findViewById(R.id.rootView);
        scoreView = (TextView)view.findViewById(R.id.comment_mark_text_part_2);
        myScoreContainer = view.findViewById(R.id.my_score_container);
        myCommentMarkBar = (TipsRatingBar)view.findViewById(R.id.comment_set_mark_rating_bar);

        myCommentEditText = (EditText)view.findViewById(R.id.comment_edit_text);
        remainWordsText = (TextView)view.findViewById(R.id.comment_remain_count_text);
        commentDeleteBtn = (TextView)view.findViewById(R.id.comment_delete_text);
        previewShareBtn = (TextView)view.findViewById(R.id.preview_share_images);
        fixCommentPreviewShareVisibility(previewShareBtn);
        commentSyncWeixinBtn = (CheckBox)view.findViewById(R.id.comment_sync_to_weixin);
        // The weixin checkbox starts from the stored sync preference; weibo is bound below but its
        // checked state is not set here.
        commentSyncWeixinBtn.setChecked(isWeixinSyncEnable(getActivity()));
        commentSyncWeixinBtn.setOnClickListener(checkBoxOnClickListener);
        commentSyncAlipayBtn = (CheckBox) view.findViewById(R.id.comment_sync_to_alipay);
        bottomView = view.findViewById(R.id.bottom_view);
        cineamEvaluateZone = (LinearLayout) view.findViewById(R.id.cineam_evaluate_zone);
        cineamReviewView = (CineamReviewView)view.findViewById(R.id.cineam_evaluate_view);
        showEvaluateContain = view.findViewById(R.id.comment_evaluate_question_contain);
        showQuestionView = (ShowQuestionView)view.findViewById(R.id.comment_evaluate_option);

        scrollView = (ScrollView)view.findViewById(R.id.comment_edit_scroll_view);
        editScrollView = (ScrollView) view.findViewById(R.id.comment_edit_scroll_view2);
        editDeliver = view.findViewById(R.id.comment_edit_deliver);

        // 配置项commentSyncOptions中包含alipay时才展示支付宝同步
        String[] commentSyncLists = ConfigUtil.getConfigCenterStringArray("commentSyncOptions");
         if (null != commentSyncLists && commentSyncLists.length > 0) {
            for (int i=0; i<commentSyncLists.length; i++) {
                if (TextUtils.equals(commentSyncLists[i], "alipay")) {
                    showAlipayBtn = true;
                    break;
                }
            }
        }
        if (showAlipayBtn) {
            commentSyncAlipayBtn.setVisibility(View.VISIBLE);
            commentSyncAlipayBtn.setChecked(isAlipaySyncEnable(getActivity()));
            commentSyncAlipayBtn.setOnClickListener(checkBoxOnClickListener);
        }
        commentSyncWeiboBtn = (CheckBox) view.findViewById(R.id.comment_sync_to_weibo);
        commentStatusGroup = (CommentRadioGroup)view.findViewById(R.id.want_status_group);
        commentStatusGroup.setOnCheckedChangeListener(this);
        commentSyncWeiboBtn.setOnClickListener(checkBoxOnClickListener);
        myCommentMarkBar.setOnRatingBarChangeListener(this);
        myCommentEditText.addTextChangedListener(this);
        previewShareBtn.setOnClickListener(this);
        commentDeleteBtn.setOnClickListener(this);
        // Runs after every sync checkbox has been set up, so any visibility chosen above is
        // replaced with GONE.
        doDuringInSpecialEvent(view.findViewById(R.id.sync_text),commentSyncWeixinBtn,
                commentSyncWeiboBtn,commentSyncAlipayBtn);
        initNickName();
        // Fills the views from the comment or from the network, so the listeners attached above
        // are already live when text and rating are set.
        initViews();
        myCommentEditText.setOnTouchListener(new EditTextTouchListener(this));
        // The keyboard detection in LayoutChangeListener starts from this attachment.
        rootView.addOnLayoutChangeListener(layoutChangeListener);
        // These three queries run in parallel with initViews; their results arrive through
        // listener objects that hold this fragment.
        getCineamEvaluateQuestion(showId, tbOrder);
        getIsPreSchedule(showId);
        queryWantShowIndexInfo(showId);
        bottomView.setOnClickListener(new BottomViewClickListener(this));

        // Touches on the sync row, cinema zone and score row go through the shared listener, which
        // is attached to the title bar as well.
        rootView.findViewById(R.id.comment_sync_contain).setOnTouchListener(touchHideKeyboardListener);
        cineamEvaluateZone.setOnTouchListener(touchHideKeyboardListener);
        rootView.findViewById(R.id.comment_score_contain).setOnTouchListener(touchHideKeyboardListener);

        // The notice appears only when the config string is non-empty, with a rounded 6 dp
        // background drawn behind it.
        String dscString = ConfigUtil.getConfigCenterString("comment_edit_fairness_notice", "");
        if (!TextUtils.isEmpty(dscString)) {
            tvCommentNotice = (TextView) rootView.findViewById(R.id.tv_notice);
            tvCommentNotice.setVisibility(View.VISIBLE);
            tvCommentNotice.setText(dscString);
            DrawableBuilder.create().setCornerRadius(ScreenUtil.dpToPx(6f))
                    .setColor(ResHelper.getColor(R.color.common_text_color59))
                    .into(tvCommentNotice);
        }
        onUTButtonClick("CommentViewDisplay");

    }

    /**
     * Receives the delayed GO_TO_PREVIEW message that doShareCommentActionForResult schedules
     * while waiting for the poster.
     */
    private Handler handler = new PreviewTimeoutHandler(this);

    final void loadingPic() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("loadingPic.()V"
                    ,new Object[]{this});
            return;
        }
        Logger.debug("CommentPICLoad", "loadingPic:" + posterUrl + ",isLoadingPic:" + isLoadingPic + ",hadLoadedPic:" + hadLoadedPic.get() + ",wattingForPic:" + wattingForPic);
        // A load starts only when weixin sync is checked, the comment has a poster URL, and no
        // load is running or finished, so repeated calls do not stack requests.
        if (commentSyncWeixinBtn != null && commentSyncWeixinBtn.isChecked() && commentMo != null && !TextUtils.isEmpty(commentMo.showUrl) && !isLoadingPic && !hadLoadedPic.get()) {
            isLoadingPic = true;
            hadLoadedPic.set(false);
            Logger.debug(TAG, "begload:" + posterUrl + ",isLoadingPic:" + isLoadingPic + ",hadLoadedPic:" + hadLoadedPic.get() + ",wattingForPic:" + wattingForPic);
            // The callback object receives this fragment; the result and flag updates happen
            // there, not here.
            PosterLoader.load(commentMo.showUrl, new PosterLoadCallback(this));
        }
    }

    private void initBtnView() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("initBtnView.()V"
                    ,new Object[]{this});
            return;
        }
        // HIDE deliberately does nothing, so the group keeps the visibility set in the layout
        // file.
        switch (btnState) {
            case INIT_BTN_STATE_HIDE:
                break;
            case INIT_BTN_STATE_GONE:
                commentStatusGroup.setVisibility(View.GONE);
                break;
            default:
                commentStatusGroup.setVisibility(View.VISIBLE);
                break;
        }
        // Adds a global-layout listener on every call; this method runs from initAfterLoad.
        myCommentEditText.getViewTreeObserver().addOnGlobalLayoutListener(new EditTextLayoutListener(this));
    }

    private int getEditShowHeight() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof  IpChange) {
            return ((Number)ipChange.ipc$dispatch("getEditShowHeight.()I"
                    ,new Object[]{this})).intValue();
        }
        // Vertical gap on screen between the top of the outer scroll view and the top of the
        // bottom view, which is the room left for the edit area.
        int[] A = new int[2];
        scrollView.getLocationOnScreen(A);
        int[] B = new int[2];
        bottomView.getLocationOnScreen(B);
        return B[1] - A[1];
    }

    final boolean extendEditTextHeight() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof  IpChange) {
            return ((Boolean)ipChange.ipc$dispatch("extendEditTextHeight.()Z"
                    ,new Object[]{this})).booleanValue();
        }
        // Runs only while the keyboard is up; otherwise it reports that nothing changed.
        if (!keyboardShow) {
            return false;
        }
        // A min height of 0 means the edit area was never extended or was reset by
        // initEditTextHeight, so it must be laid out again even without needUpdateUi.
        if (needUpdateUi || myCommentEditText.getMinHeight() == 0) {
            int h = getEditShowHeight();
            // If the visible room is under 130 dp, the cinema zone shrinks by the shortfall: with
            // 100 dp of room and a 200 dp zone, it becomes 200 - (130 - 100) = 170 dp, never below
            // 0.
            if (keyboardShow && cineamEvaluateZone.getVisibility() == View.VISIBLE && h < ScreenUtil.dpToPx(130f)) {
                // 显示键盘的时候,把选评价选项收起
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cineamEvaluateZone.getLayoutParams();
                params.height = (int) Math.max(0, cineamEvaluateZone.getMeasuredHeight() - (ScreenUtil.dpToPx(130f) - h));
                cineamEvaluateZone.setLayoutParams(params);
                // The non-null tag tells initEditTextHeight that the zone was shrunk and must be
                // set back to wrap_content.
                cineamEvaluateZone.setTag("0");

                LinearLayout.LayoutParams mTitleTvLp11 = (LinearLayout.LayoutParams) cineamReviewView.getLayoutParams();
                mTitleTvLp11.setMargins(0, ScreenUtil.dpToPxRound(17.5f), 0, 0);
                cineamReviewView.setLayoutParams(mTitleTvLp11);
            }
            // 这里使用scrollview的高度作为最小高度
            myCommentEditText.setMinHeight(scrollView.getMeasuredHeight());

            // The inner scroll view fills its parent while the keyboard is up; initEditTextHeight
            // later replaces this with a fixed height.
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            editScrollView.setLayoutParams(params2);
            myCommentEditText.setCursorVisible(true);
            return true;
        }
        return false;
    }

    final void initEditTextHeight() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("initEditTextHeight.()V"
                    ,new Object[]{this});
            return;
        }
        // Does nothing while the keyboard is up, so it cannot undo extendEditTextHeight.
        if (keyboardShow) {
            return;
        }
        // Returns early when the edit area was never extended and nothing asked for a new layout.
        if (myCommentEditText.getMinHeight() == 0 && !needUpdateUi) {
            return;
        }

        // Restores the cinema zone and its bottom margin only if extendEditTextHeight shrank it,
        // as marked by the tag.
        if (cineamEvaluateZone.getTag() != null) {
            cineamEvaluateZone.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            cineamEvaluateZone.setTag(null);

            LinearLayout.LayoutParams mTitleTvLp11 = (LinearLayout.LayoutParams) cineamReviewView.getLayoutParams();
            mTitleTvLp11.setMargins(0, ScreenUtil.dpToPxRound(17.5f), 0, ScreenUtil.dpToPxRound(22.5f));
            cineamReviewView.setLayoutParams(mTitleTvLp11);
        }

        // The inner scroll view is given the space from its own top down to the outer scroll
        // view's bottom, and the min height from extendEditTextHeight is dropped.
        int height = (scrollView.getBottom() - editScrollView.getTop());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) editScrollView.getLayoutParams();
        params.height = height;
        myCommentEditText.setMinHeight(0);
        editScrollView.setLayoutParams(params);
    }

    @Override
    public MTitleBar getMTitleBar() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return (MTitleBar)ipChange.ipc$dispatch("getMTitleBar.()Lcom/taobao/movie/android/commonui/widget/MTitleBar;"
                    ,new Object[]{this});
        }
        // Created lazily so onCreate can style the bar through initTitleBar before any view
        // exists; type 4 is passed as is.
        if (titleBar ==  null) {
            titleBar = new MTitleBar(getBaseActivity());
            titleBar.setType(4);
        }
        return titleBar;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onActivityCreated.(Landroid/os/Bundle;)V"
                    ,new Object[]{this,savedInstanceState});
            return;
        }
        super.onActivityCreated(savedInstanceState);
    }

    public
    void initParams() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("initParams.()V"
                    ,new Object[]{this});
            return;
        }
        // Null arguments mean there is no show to comment on, so the fragment closes itself at
        // once through the back-press path.
        Bundle bundle =this.getArguments();
        // Runs before the argument check, so mWeiboToken is non-null even when there are no
        // arguments.
        initWeiboAuthSettings();
        if (bundle != null) {
            showId = bundle.getString("showid");
            // The show name arrives URI-encoded and is decoded here; a missing name becomes "".
            movieName = Uri.decode(bundle.getString("showname",""));
            movieNameEn = bundle.getString("shownameen","");
            posterUrl = bundle.getString("KEY_COMMENT_POSTER_URL","");
            openDate = (Date)bundle.getSerializable("KEY_OPEN_DAY");
            // A non-null comment means editing: one with an id is updated on publish, and one
            // without an id is treated like a new comment with prefilled content.
            commentMo = (ShowComment)bundle.getSerializable(FilmCommentDetailFragment.KEY_COMMENT_MO);
            isJumpFromCommentDetail = bundle.getBoolean(FilmCommentDetailFragment.KEY_COMMENT_FROM_COMMENT_DETAIL,false);
            btnState = bundle.getInt("KEY_FILM_COMMENT_INIT_BTN_STATUS",INIT_BTN_STATE_VISIBLE);
            from = bundle.getString("KEY_FILM_COMMENT_FROM", "");
            sourceWantStatus = bundle.getInt("sourceWantState", 0);
            tbOrder = bundle.getString("KEY_FILM_ORDER", "");
            optionId = bundle.getLong("KEY_CINEAM_QUESTION_OPTIONID");
            userWantStatus = bundle.getInt("KEY_FILM_WANT_STATUS", 0);
        } else {
            this.onFragmentBackPressed();
        }

    }
    @Override
    public void onResume() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onResume.()V"
                    ,new Object[]{this});
            return;
        }
        super.onResume();
        // The rating animation plays once per install: the flag defaults to true and is stored as
        // false after the first run.
        if (PreferenceStore.getInstance().getBoolean(SHOW_SCORE_ANIMATOR, true)) {
            myCommentMarkBar.doAnimator();
            PreferenceStore.getInstance().putBoolean(SHOW_SCORE_ANIMATOR, false);
        }
    }
    @Override
    public void onPause() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onPause.()V"
                    ,new Object[]{this});
            return;
        }
        super.onPause();
        // Drafts are kept only for comments without a server id; the event name tells a brand-new
        // comment (null commentMo) from one prefilled without an id.
        if (commentMo ==null || TextUtils.isEmpty(commentMo.id)) {
            if(commentMo == null) {
                onUTButtonClick("StoreFilmCommentDraft", "showId", showId, "type", storeType + "");
            } else {
                onUTButtonClick("StoreFilmCommentDraftForRemind", "showId", showId, "type", storeType + "");
            }
            // 保存草稿
            CommentDraftUtil.saveDraft(showId, myCommentEditText.getText().toString());
        }
        // The popup getters create their windows on first call, so this dismiss may inflate popups
        // that were never shown.
        KeyboardUtil.hideKeyboard(this.getActivity(), true);
        getCommonPopupWindow().dismiss();
        getYellowPopupWindow().dismiss();
    }

    final void initViews() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("initViews.()V"
                    ,new Object[]{this});
            return;
        }

        // With no comment to edit, the poster URL decides whether the film detail must be fetched
        // first; initAfterLoad runs directly or after that fetch.
        if (commentMo == null) {
            // Replaces the listener set in initViewContent, so state-view events for a new comment
            // go to the retry listener.
            setStateEventListener(new RetryStateListener(this));
            // INVISIBLE rather than GONE keeps the delete button's space in the layout.
            commentDeleteBtn.setVisibility(View.INVISIBLE);
            if (TextUtils.isEmpty(posterUrl)) {
                oscarExtService.queryFilmDetailById(hashCode(),showId,regionExtService.getUserRegion().cityCode,false, new FilmDetailListener(this,this));
            } else {
                initAfterLoad();
            }
        } else {
            if (TextUtils.isEmpty(commentMo.id)) {
                commentDeleteBtn.setVisibility(View.INVISIBLE);
            } else {
                commentDeleteBtn.setVisibility(View.VISIBLE);
            }
            // Server remarks are 0–10 while the bar shows 0–5 stars, so a remark of 7 shows as 3.5
            // stars.
            setRatingBar(commentMo.remark / 2f);
            myCommentEditText.setText(commentMo.content);
            if (!TextUtils.isEmpty(commentMo.content)) {
                // Puts the cursor after the existing text so typing continues at the end.
                myCommentEditText.setSelection(commentMo.content.length());
            }
            initAfterLoad();
        }

    }
    final void initAfterLoad() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("initAfterLoad.()V"
                    ,new Object[]{this});
            return;
        }
        // Closes any keyboard left open before the fields are filled.
        KeyboardUtil.hideKeyboard(this.getActivity(), true);
        updatePreviewBtn();
        initBtnView();
        // 如果需要同步到微信，则优先加载图片
        loadingPic();

        // Runs before the draft check, so an explicit source or comment status wins over the
        // delayed default set below.
        setWantBtns(commentMo);
        // Drafts apply only to comments without a server id; a restored draft replaces the
        // prefilled content and keeps the chosen status buttons.
        if (commentMo == null || TextUtils.isEmpty(commentMo.id)) {
            String localCmContent = CommentDraftUtil.getDraft(showId);
            if (!TextUtils.isEmpty(localCmContent)) {
                myCommentEditText.setText(localCmContent);
                myCommentEditText.setSelection(localCmContent.length());
            } else {
                // The default want/watched choice is delayed 500 ms, so it runs after the layout
                // has settled.
                titleBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (FilmCommentEditFragment.this.userWantStatus==0||FilmCommentEditFragment.this.userWantStatus == 1) {
                            FilmCommentEditFragment.this.commentStatusGroup.setDoneBtnChecked();
                        } else {
                            FilmCommentEditFragment.this.commentStatusGroup.setWantBtnChecked();
                        }
                    }
                }, 500);
            }
        }
        // The publish button hidden by initTitleBar is shown only now that the fields are filled,
        // so it cannot be tapped before loading ends.
        titleBar.setRightButtonVisable(View.VISIBLE);

        titleBar.setRightButtonText("发布");
        titleBar.setRightButtonTextSize(16);
        titleBar.setRightButtonTextColor(getResources().getColor(R.color.color_tpp_primary_black));
        titleBar.setRightButtonListener(new PublishClickListener(this));
    }
    private void initWeiboSyncBtn() {
    IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
        ipChange.ipc$dispatch("initWeiboSyncBtn.()V"
                ,new Object[]{this});
        return;
    }
        // Order matters: the server query runs first, then the popup for a lost old token, then
        // the stored preference when a valid token exists, and otherwise the box is unchecked.
        boolean hasWeiboToken = mWeiboToken.isValid();
        if (!isFirstEnterEditFragment()) {
            // After the first entry to this screen, the server query is disabled for good in
            // preferences.
            setNeedQueryHasTbToken(false);
        }
        if (needQueryHasTbTokenAndNoComment()) {
            queryHasTbTokenAndNoComment();
        } else if (needShowWeiboTokenPopup(getActivity(), hasWeiboToken)) {
            showCommonPopupWindow();
            // The old-token marker is cleared right after the popup is scheduled, so the popup
            // appears once.
            setHasOldWeiboToken(getActivity(), false);
        } else if (hasWeiboToken) {
            commentSyncWeiboBtn.setChecked(isWeiboSyncEnable(getActivity()));
        } else {
            commentSyncWeiboBtn.setChecked(false);
        }
    }
    public boolean isFirstEnterEditFragment() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return ((Boolean)ipChange.ipc$dispatch("isFirstEnterEditFragment.()Z"
                    ,new Object[]{this})).booleanValue();
        }
        // Per-user flag in PreferenceStore that defaults to true until something stores false.
        String key = getCacheKey(getActivity(), FilmShowSingleCommentActivity.FIRST_ENTER_EDITFRAGMENT);
        return PreferenceStore.getInstance(getActivity()).getBoolean(key, true);
    }
    public boolean needQueryHasTbTokenAndNoComment() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return ((Boolean)ipChange.ipc$dispatch("needQueryHasTbTokenAndNoComment.()Z"
                    ,new Object[]{this})).booleanValue();
        }
        // Asks the server only while the stored flag is on and the profile has a non-null
        // bound-token value: true turns the flag off and returns false, false returns true, and a
        // missing profile or value returns false.
        if (PreferenceStore.getInstance(getActivity()).getBoolean(getCacheKey(getActivity(), FilmShowSingleCommentActivity.QUERY_HAS_TB_TOKEN_AND_NO_COMMENT), true)) {
            UserProfile user = UserProfileManager.getInstance().getUserProfile();
            if (user != null && user.hasBindTppWeiboToken != null) {
                if (user.hasBindTppWeiboToken) {
                    setNeedQueryHasTbToken(false);
                    return false;
                }
                return true;
            }
        }
        return false;
    }
    final void setNeedQueryHasTbToken(boolean query) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("setNeedQueryHasTbToken.(Z)V"
                    ,new Object[]{this,new Boolean(query)});
            return;
        }
        PreferenceStore.getInstance(getActivity()).putBoolean(getCacheKey(getActivity(), FilmShowSingleCommentActivity.QUERY_HAS_TB_TOKEN_AND_NO_COMMENT), query);
    }
    private void queryHasTbTokenAndNoComment() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("queryHasTbTokenAndNoComment.()V"
                    ,new Object[]{this});
            return;
        }
        oscarExtService.hasTbTokenAndNoComment(hashCode(), new TbTokenQueryListener(this));
    }
    private void setHasOldWeiboToken(Context context, boolean hasToken) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("setHasOldWeiboToken.(Landroid/content/Context;Z)V"
                    ,new Object[]{this,context,new Boolean(hasToken)});
            return;
        }
        PreferenceStore.getInstance(context).putBoolean(getCacheKey(context, FilmShowSingleCommentActivity.EDIT_HAVE_OLD_WEIBO_TOKEN), hasToken);
    }
    /**
     * The popup is wanted only when there is no valid token (needShow false here) and the stored
     * marker says a weibo token existed before.
     */
    private boolean needShowWeiboTokenPopup(Context context, boolean needShow) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return ((Boolean)ipChange.ipc$dispatch("needShowWeiboTokenPopup.(Landroid/content/Context;Z)Z"
                    ,new Object[]{this,context,new Boolean(needShow)})).booleanValue();
        }
       if (!needShow) {
           return PreferenceStore.getInstance(context).getBoolean(getCacheKey(context, FilmShowSingleCommentActivity.EDIT_HAVE_OLD_WEIBO_TOKEN), false);
       }
        return false;
    }
    public void initTitleBar(final MTitleBar titleBar) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("initTitleBar.(Lcom/taobao/movie/android/commonui/widget/MTitleBar;)V"
                    ,new Object[]{this,titleBar});
            return;
        }
        // The right-hand publish button is styled here but kept INVISIBLE until initAfterLoad
        // shows it and attaches its listener.
        titleBar.setLeftButtonText("关闭");
        titleBar.setLeftButtonTextSize(16);
        titleBar.setLeftButtonTextColor(getResources().getColor(R.color.color_tpp_primary_black));
        titleBar.setLeftButtonListener(new CloseClickListener(this));
        titleBar.setRightButtonText("发布");
        titleBar.setRightButtonTextSize(16);
        titleBar.setRightButtonTextColor(getResources().getColor(R.color.color_tpp_primary_black));
        titleBar.setRightButtonVisable(View.INVISIBLE);
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        // An empty movie name falls back to a generic title.
        if (TextUtils.isEmpty(movieName)) {
            titleBar.setTitle("影评");
        } else {
            titleBar.setTitle(movieName);
        }
        titleBar.setTitleColor(getResources().getColor(R.color.color_tpp_primary_black));
        // Touching the title hides the keyboard through the shared touch listener.
        titleBar.getTitleView().setOnTouchListener(touchHideKeyboardListener);
        titleBar.getTitleTextView().setOnTouchListener(touchHideKeyboardListener);
    }
    @Override
    public void onDestroy() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onDestroy.()V"
                    ,new Object[]{this});
            return;
        }
        super.onDestroy();
        // Pairs with the registration in onCreate; after this, CommentFinishEvent no longer
        // reaches the fragment.
        EventBus.getDefault().unregister(this);
        if (regionExtService != null) {
            // Cancels work tagged with this fragment's hashCode, the tag also given to the oscar
            // queries.
            regionExtService.cancel(hashCode());
        }
    }
    @Override
    public void onEventListener(String type, View view) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onEventListener.(Ljava/lang/String;Landroid/view/View;)V"
                    ,new Object[]{this,type,view});
            return;
        }
        // Any state event resets the page to its default state; the type and view are ignored.
        showState(new PageState.PageStateDefault());
    }
    final void doSendCommentAction() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("doSendCommentAction.()V"
                    ,new Object[]{this});
            return;
        }
        // The click is logged before validation, so blocked attempts are counted too.
        onUTButtonClick("CommentEdit_releaseComment");
        if (checkAndToast()) {
            return;
        }

        // A share event is logged for each checked sync channel; alipay counts only when its
        // button was enabled by config.
        if (commentSyncWeiboBtn != null && commentSyncWeiboBtn.isChecked()) {
            onUTButtonClick("ShareCommon", "type", Integer.toString(ShareContent.ShareContentKind.FILM_COMMENT.value), "channel", Integer.toString(ShareChannel.WEIBO.value));
        }
        if (showAlipayBtn && commentSyncAlipayBtn != null && commentSyncAlipayBtn.isChecked()) {
            onUTButtonClick("ShareCommon", "type", Integer.toString(ShareContent.ShareContentKind.FILM_COMMENT.value), "channel", Integer.toString(ShareChannel.ALIPAY.value));
        }

        final ShowComment comment = commentMo;
        //修改评论走update
        if (comment != null && !TextUtils.isEmpty(comment.id)) {
            updateMyComment(comment);
        } else {

            addMyComment();
        }
    }
    private void doStartDetailFragment(ShowComment mo){
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("doStartDetailFragment.(Lcom/taobao/movie/android/integration/oscar/model/ShowComment;)V"
                    ,new Object[]{this,mo});
            return;
        }
         // Passes the show details plus the comment and its id so the detail fragment can show it
         // without a query.
         Bundle bundle = new Bundle();
         bundle.putSerializable(KEY_COMMENT_MO,mo);
         bundle.putString("showid",showId);
         bundle.putString("showname",movieName);
         bundle.putString("shownameen",movieNameEn);
         bundle.putString("KEY_COMMENT_POSTER_URL",posterUrl);
         bundle.putString("commentid",mo.id);
        ((FilmShowSingleCommentActivity)getActivity()).showDetailFragment(bundle, true);
    }

    private int getCommentRemark(){
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return ((Number)ipChange.ipc$dispatch("getCommentRemark.()I"
                    ,new Object[]{this})).intValue();
        }
        // A "want" comment carries no score, but only while the status group is showing; otherwise
        // the bar's stars are doubled, so 4.5 stars gives 9.
        if (commentStatusGroup.getVisibility() == View.VISIBLE && isWantStatus()) {
            return 0;
        }
        return (int)(myCommentMarkBar.getRating() * 2);
    }

    private String getCommentContent(){
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return (String)ipChange.ipc$dispatch("getCommentContent.()Ljava/lang/String;"
                    ,new Object[]{this});
        }
        // All length and emptiness checks use this filtered text, not the raw EditText content.
        return getStringByFilter(myCommentEditText.getText().toString());
    }

    @Override
    public void onClick(View v) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onClick.(Landroid/view/View;)V"
                    ,new Object[]{this,v});
            return;
        }
        if (v.getId() == R.id.comment_delete_text) {
            // The message warns that deleting also removes the "want" mark when that status is
            // selected; both buttons go through listener objects holding this fragment.
            String msg = isWantStatus() ? "确定是否删除？删除后将同时取消想看的标记" : "确认删除我的评分和评论么？";
            getBaseActivity().alert("", msg, "删除", new DeleteConfirmListener(this),
                    "取消", new DeleteCancelListener(this), Boolean.valueOf(true));
        }else if (v.getId() == R.id.preview_share_images) {
            // Clicks within 500 ms of the last accepted one are ignored.
            if (System.currentTimeMillis() - lastClick > 500) {
                onUTButtonClick("Preview_Button");
                lastClick = System.currentTimeMillis();
                // The view model is obtained on first use and then reused.
                if (checkUgcContentViewModel == null) {
                    checkUgcContentViewModel = ViewModelExt.obtainViewModel(this, CheckUgcContentViewModel.class);
                }
                // The text is screened before preview; the result arrives in handleCheckUgcResult.
                checkUgcContentViewModel.checkUgcContent(getCommentContent(), this::handleCheckUgcResult);
            }
        }
    }

    /**
     * Callback for the content check; it returns Unit so it can be used as a Kotlin function
     * reference.
     */
    public final Unit handleCheckUgcResult(CheckUgcResponseModel it) {
        // The check finishes later, so a detached fragment ignores the result.
        if (!ActivityUtils.isFragmentAlive(this)) {
            return Unit.INSTANCE;
        }
        // Passing text still has to pass the empty-comment rules before the preview opens; failing
        // text gets an alert with the server message or a default one; other statuses do nothing.
        if (it.checkStatus == CheckUgcResponseModel.FORBIDEN_WORD_PASS) {
            if (!checkAndToast()) {
                showSharePreview();
            }
        } else if (it.checkStatus == CheckUgcResponseModel.FORBIDEN_WORD_NO_PASS) {
            getBaseActivity().alert("请修改相关内容",
                    TextUtils.isEmpty(it.displayMsg) ?
                            "请修改相关内容。星幕自由的创作环境需要大家的共同维护，请共同抵制色情、暴力、反动、低俗等违反社区规范的内容，平台可根据实际违规情况给予相应的处罚。" :
                            it.displayMsg, "我知道了", null);
        }
        return Unit.INSTANCE;
    }

    private boolean checkAndToast(){
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return ((Boolean)ipChange.ipc$dispatch("checkAndToast.()Z"
                    ,new Object[]{this})).booleanValue();
        }
        // Returns true to block: "want" (1) needs text, and "watched" (2) needs text or a score
        // above 0; for example, a watched comment with 3 stars and no text passes.
        if (getWantStatus() == 1 && TextUtils.isEmpty(getCommentContent())) {
            getBaseActivity().toast(getString(R.string.empty_filmcomment_by_want),0);
            return true;
        }
        if (getWantStatus() == 2 && TextUtils.isEmpty(getCommentContent()) && getCommentRemark() <= 0) {
            getBaseActivity().toast(getString(R.string.empty_filmcomment_by_watched),0);
            return true;
        }
        return false;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onRatingChanged.(Landroid/widget/RatingBar;FZ)V"
                    ,new Object[]{this,ratingBar,new Float(rating),new Boolean(fromUser)});
            return;
        }
        // Runs on every change, including setRatingBar calls from code, and stops the first-run
        // animation.
        updatePreviewBtn();
        myCommentMarkBar.stopAnimator();
        // Stars become a 0–10 score: 3.5 stars shows "7分", and 0 stars clears the label.
        int index = (int) (rating*2);
        if (index > 0) {
            this.scoreView.setText(index + "分");
        } else {
            this.scoreView.setText("");
        }
        // A film (SHOW) evaluation question is revealed the first time a non-zero rating is given;
        // it is never hidden here when the rating drops to 0.
        if (rating > 0 && mEvaluateQuestionVO != null && "SHOW".equals(mEvaluateQuestionVO.evaluateType)) {
            showQuestionView.setNotNeedLoad();
            needUpdateUi = true;
            ActivityUtils.setVisibility(showEvaluateContain, View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("beforeTextChanged.(Ljava/lang/CharSequence;III)V"
                    ,new Object[]{this,s,new Integer(start),new Integer(count),new Integer(after)});
            return;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onTextChanged.(Ljava/lang/CharSequence;III)V"
                    ,new Object[]{this,s,new Integer(start),new Integer(before),new Integer(count)});
            return;
        }
        //大于10条不显示
        //小于10条，显示 还能输入 xx 个字
        //超过500条 显示 已经超过 xx 个字
        final int MAX_TEXT_LENGTH = 500;
        final int MAX_TEXT_SHOW_LENGTH = 10;
        // The counter stays hidden while more than 10 characters remain, shows the remaining count
        // from 10 down to 0, and shows the overflow once past 500.
        int remainNum = MAX_TEXT_LENGTH - getCommentContent().length();
        if (remainNum > MAX_TEXT_SHOW_LENGTH) {
            remainWordsText.setVisibility(View.INVISIBLE);
        } else if (remainNum <= MAX_TEXT_SHOW_LENGTH && remainNum >= 0) {
            remainWordsText.setVisibility(View.VISIBLE);
            String content = "还能输入" + Math.abs(remainNum) + "个字";
            SpannableString span = new SpannableString(content);
            // The colour span covers only the number between the 4-character prefix and the
            // 2-character suffix: with 8 left, "还能输入8个字" has length 7, so the span runs from 4 to
            // 5.
            span.setSpan(new ForegroundColorSpan(ResHelper.getColor(R.color.color_tpp_primary_title)), 4, span.length() + 4 - 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            remainWordsText.setText(span);
        } else {
            remainWordsText.setVisibility(View.VISIBLE);
            // Math.abs turns a negative remainder into the overflow count: 503 characters gives
            // remainNum -3, shown as 3.
            String content = "已经超过" + Math.abs(remainNum) + "个字";
            SpannableString span = new SpannableString(content);
            // The overflow number is drawn in a fixed opaque red.
            span.setSpan(new ForegroundColorSpan(0xFFFD2C32), 4, span.length() + 4 - 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            remainWordsText.setText(span);
        }
        // Each edit refreshes the preview button colour, which depends on text and rating.
        updatePreviewBtn();
    }

    @Override
    public void afterTextChanged(Editable s) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("afterTextChanged.(Landroid/text/Editable;)V"
                    ,new Object[]{this,s});
            return;
        }
    }

    private boolean evaluateInit() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return ((Boolean)ipChange.ipc$dispatch("evaluateInit.()Z"
                    ,new Object[]{this})).booleanValue();
        }
        // Decides whether evaluation answers go with the comment: a cinema question is sent unless
        // "want" is checked, a film question only while its area is visible, and nothing without a
        // question.
        if (mEvaluateQuestionVO != null) {
            if ("CINEMA".equals(mEvaluateQuestionVO.evaluateType)) {
                return !commentStatusGroup.isWantBtnCheck();
            } else if ("SHOW".equals(mEvaluateQuestionVO.evaluateType)) {
                return showEvaluateContain.getVisibility() == View.VISIBLE;
            }
        }
        return false;
    }

    private void updateMyComment(final ShowComment comment){
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("updateMyComment.(Lcom/taobao/movie/android/integration/oscar/model/ShowComment;)V"
                    ,new Object[]{this,comment});
            return;
        }
        // The 500-character limit is checked before any request, so over-long text never reaches
        // the server.
        if (getCommentContent().length()>500) {
            getBaseActivity().toast("影评上限500字，精简一下再发布吧？", Toast.LENGTH_SHORT);
        } else {
            // The param is set to null when no evaluation applies, so answers from an earlier
            // build are not sent.
            if (evaluateInit()) {
                compositeCineamEvaluateParam();
            } else {
                mCineamEvaluateParam= null;
            }
            // Alipay sync is sent as true only when config enabled the button and it is checked.
            updateComment(comment.showId, comment.id, comment.subject, getCommentRemark(), getCommentContent(), getWantStatus(),
                    commentSyncWeiboBtn.isChecked(), showAlipayBtn && commentSyncAlipayBtn.isChecked(),
                    mCineamEvaluateParam,
                    new UpdateCommentListener(this, this, comment));
        }

    }
    private void addMyComment(){
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("addMyComment.()V"
                    ,new Object[]{this});
            return;
        }
        // Returns at once while an add is pending; in this method the flag is cleared only when
        // the length check fails.
        if (isAddComment) {
            return;
        }
        isAddComment = true;
        if (getCommentContent().length()>500) {
            getBaseActivity().toast("影评上限500字，精简一下再发布吧？", Toast.LENGTH_SHORT);
            isAddComment = false;
        } else {
            if (evaluateInit()) {
                compositeCineamEvaluateParam();
            } else {
                mCineamEvaluateParam = null;
            }
            // New comments are sent with an empty subject and the fixed type value 1.
            addComment(showId, 1, "", getCommentContent(), getCommentRemark(), getWantStatus(),
                    commentSyncWeiboBtn.isChecked(), showAlipayBtn && commentSyncAlipayBtn.isChecked(),
                    mCineamEvaluateParam,
                    new AddCommentListener(this, this));
        }
    }


    @Override
    public void notifyShowCommentChanged(ShowComment myNewComment, int action) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("notifyShowCommentChanged.(Lcom/taobao/movie/android/integration/oscar/model/ShowComment;I)V"
                    ,new Object[]{this,myNewComment,new Integer(action)});
            return;
        }
        //清空影评编辑草稿
        CommentDraftUtil.clearDraft(myNewComment.showId);
        // Listeners elsewhere in the app receive the new comment, the action code and the order id
        // through this in-process broadcast.
        Intent intent = new Intent();
        intent.setAction("KEY_ACTION_UPDATE_MYCOMMENT");
        intent.putExtra("KEY_COMMENT_MO", myNewComment);
        intent.putExtra("KEY_COMMENT_MO_ACTION", action);
        intent.putExtra("KEY_FILM_ORDER", tbOrder);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }
    final void deleteMyComment() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("deleteMyComment.()V"
                    ,new Object[]{this});
            return;
        }
        if (commentMo != null) {
            if (commentMo.wantStatus == 1) {// 1:想看，2:看过
                // A "want" comment has its own delete call; any other status deletes with the
                // extra argument 0.
                deleteWantComment(showId, commentMo.id, new DeleteWantCommentListener(this, this));
            } else {
                deleteComment(showId, commentMo.id, 0, new DeleteCommentListener(this, this));
            }
        }
    }
    private void resetContentAndFinish(){
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("resetContentAndFinish.()V"
                    ,new Object[]{this});
            return;
        }
        // Runs before the guide-closed callback and finish, so the preference is written while
        // commentMo is still available.
        setCommentGuideNotShow();
        if (!TextUtils.isEmpty(from) && "commentGuide".equals(from)) {
            CommentGuideManager.getInstance().onCommentGuideClosed();
        }
        getActivity().finish();
    }
    private void resetContentAndJumpToDetailFragment(){
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("resetContentAndJumpToDetailFragment.()V"
                    ,new Object[]{this});
            return;
        }
        // After opening the detail view, the fields are put back to the saved comment, so unsaved
        // edits are dropped.
        doStartDetailFragment(commentMo);
        myCommentEditText.setText(commentMo.content);
        if (!TextUtils.isEmpty(commentMo.content)) {
            myCommentEditText.setSelection(commentMo.content.length());
        }
        setRatingBar(commentMo.remark / 2f);
    }
    private boolean isTheSameCommentContent(){
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return ((Boolean)ipChange.ipc$dispatch("isTheSameCommentContent.()Z"
                    ,new Object[]{this})).booleanValue();
        }
        // Only trailing whitespace is ignored: "good  " matches a saved "good", while a different
        // score or any other text change does not.
        return getCommentContent().replaceAll("\\s*$", "").equals(getLastCommentContent()) && getCommentRemark() == getLastCommentRemark();

    }
    private String getLastCommentContent(){
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return (String)ipChange.ipc$dispatch("getLastCommentContent.()Ljava/lang/String;"
                    ,new Object[]{this});
        }
        return (commentMo == null ? "" : commentMo.content);
    }
    private int getLastCommentRemark(){
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return ((Number)ipChange.ipc$dispatch("getLastCommentRemark.()I"
                    ,new Object[]{this})).intValue();
        }
        return (commentMo == null ? 0 : commentMo.remark);
    }
    /**
     * The cancel button is handled by ExitCancelListener; confirming runs the given listener.
     */
    private void showExitAlert(DialogInterface.OnClickListener listener) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("showExitAlert.(Landroid/content/DialogInterface$OnClickListener;)V"
                    ,new Object[]{this,listener});
            return;
        }
        ((BaseActivity) getActivity()).alert("", "本次编辑的内容尚未发布，确定退出吗?", "确定", listener,
                "取消", new ExitCancelListener(this));
    }

    @Override
    public void onCommentLoginStateChanged() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onCommentLoginStateChanged.()V"
                    ,new Object[]{this});
            return;
        }
    }

    final void showWeiboYellowPopupWindow() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("showWeiboYellowPopupWindow.()V"
                    ,new Object[]{this});
            return;
        }
        // The popup waits 500 ms so the checkbox has a window position, and is skipped if the
        // activity is finishing or context was never set.
        commentSyncWeiboBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!getBaseActivity().isFinishing()) {
                    if (context != null) {
                        getYellowPopupWindow().showAsDropDown(commentSyncWeiboBtn);
                    }
                }
            }
        }, 500);
    }

    private void showCommonPopupWindow() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("showCommonPopupWindow.()V"
                    ,new Object[]{this});
            return;
        }
        commentSyncWeiboBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!getBaseActivity().isFinishing()) {
                    if (context != null) {
                        getCommonPopupWindow().showAsDropDown(commentSyncWeiboBtn);
                    }
                }
            }
        }, 500);
    }
    @NonNull
    final PopupWindow getYellowPopupWindow(){
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return (PopupWindow)ipChange.ipc$dispatch("getYellowPopupWindow.()Landroid/widget/PopupWindow;"
                    ,new Object[]{this});
        }
        // The popup is inflated once and reused; measuring it up front gives showAsDropDown a
        // known size. -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
        if (yellowPopupWindow == null) {
            View yellowContent = LayoutInflater.from(context).inflate(R.layout.weibo_yellow_tip_popup_window,null);
            yellowContent.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
            yellowPopupWindow = new PopupWindow(yellowContent,-2,
                    -2, true);
            yellowPopupWindow.setTouchable(true);
            yellowPopupWindow.setTouchInterceptor(new YellowPopupTouchInterceptor(this));
            yellowPopupWindow.setFocusable(true);
            // Only this popup closes on outside touches; the common popup leaves that setting at
            // its default.
            yellowPopupWindow.setOutsideTouchable(true);
            yellowPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        }
        return yellowPopupWindow;
    }

    @NonNull
    final PopupWindow getCommonPopupWindow(){
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return (PopupWindow)ipChange.ipc$dispatch("getCommonPopupWindow.()Landroid/widget/PopupWindow;"
                    ,new Object[]{this});
        }
        // Built the same way as the yellow popup, with a different layout and touch interceptor.
        if (commonPopupWindow == null) {
            View yellowContent = LayoutInflater.from(context).inflate(R.layout.weibo_tip_popup_window,null);
            yellowContent.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
            commonPopupWindow = new PopupWindow(yellowContent,-2,
                    -2, true);
            commonPopupWindow.setTouchable(true);
            commonPopupWindow.setTouchInterceptor(new CommonPopupTouchInterceptor(this));
            commonPopupWindow.setFocusable(true);
            commonPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        }
        return commonPopupWindow;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onActivityResult.(IILandroid/content/Intent;)V"
                    ,new Object[]{this,new Integer(requestCode),new Integer(resultCode),data});
            return;
        }
        // A valid token from the weibo auth screen is saved through updateWeiboToken; no data or
        // an invalid token unchecks weibo sync, shows a toast and reports error 1002 on the weibo
        // channel.
        if (requestCode == RequestCodes.UPDATE_WEIBO_TOKEN_REQUEST_CODE) {
            WeiboToken weiboToken = null;
            if (data != null) {
                weiboToken = WeiboToken.fromBundle(data.getExtras());
            }
            if (weiboToken != null && weiboToken.isValid()) {
                updateWeiboToken(weiboToken);
            } else {
                commentSyncWeiboBtn.setChecked(false);
                getBaseActivity().toast("授权失败", Toast.LENGTH_SHORT);
                CallBackUtils.onException(ShareChannel.WEIBO, 1002);
            }
        } else if (requestCode == RequestCodes.SYNCHRONIZED_FEED_REQUEST_CODE) {
            // A preview screen that ends with RESULT_OK means the comment went through, so this
            // screen closes the same way as on CommentFinishEvent.
            if (resultCode == Activity.RESULT_OK) {
                myCommentFinish();
            }
        }
    }
    /**
     * EventBus calls this on the main thread when a CommentFinishEvent is posted, which ends the
     * edit screen.
     */
    public  void onEventMainThread(CommentFinishEvent event){
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onEventMainThread.(Lani;)V"
                    ,new Object[]{this,event});
            return;
        }
        myCommentFinish();
    }
    private void myCommentFinish() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("myCommentFinish.()V"
                    ,new Object[]{this});
            return;
        }
        // Edits that started from the detail screen return to it; otherwise the activity closes.
        if (commentMo != null && isJumpFromCommentDetail) { // 影评编辑页面进入我的影评成功，还是跳回我的影评
            doStartDetailFragment(commentMo);
        } else {
            getActivity().finish();
        }
    }
    public void updateWeiboToken(WeiboToken weiboToken) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("updateWeiboToken.(Lxv;)V"
                    ,new Object[]{this,weiboToken});
            return;
        }
        // The marker is stored before the server call, so a later missing token can bring up the
        // lost-token popup.
        setHasOldWeiboToken(getActivity(), true);
        // When the share service cannot be found, the token is not sent and nothing else happens.
        ShareExtService shareExtService = (ShareExtService) ServiceLocator.getService(ShareExtService.class.getName());
        if (shareExtService != null) {
            shareExtService.addUserWeiboInfo(hashCode(), weiboToken.getUid(), weiboToken.getToken(), weiboToken.getRefreshToken(),
                    weiboToken.getExpiresTime(), "", "", new AddWeiboInfoListener(this,this,weiboToken));
        }
    }
    private void updatePreviewBtn(){
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("updatePreviewBtn.()V"
                    ,new Object[]{this});
            return;
        }
        // Called from text and rating listeners, which can fire after the fragment has detached.
        if(!ActivityUtils.isFragmentAlive(this)) {
            return;
        }
        // Grey text marks an empty comment, meaning no score and no filtered text.
        if (isEmptyComment()) {
            previewShareBtn.setTextColor(getResources().getColor(R.color.common_text_color11));
        } else {
            previewShareBtn.setTextColor(getResources().getColor(R.color.common_text_color1));
        }
    }

    public boolean isEmptyComment() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return ((Boolean)ipChange.ipc$dispatch("isEmptyComment.()Z"
                    ,new Object[]{this})).booleanValue();
        }
        return getCommentRemark() == 0 && TextUtils.isEmpty(getCommentContent());
    }
    final void doWeiboAuthAction() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("doWeiboAuthAction.()V"
                    ,new Object[]{this});
            return;
        }
   // Without a valid token, the auth screen opens and its result returns in onActivityResult; with
   // one, weibo sync is switched on at once.
   if (!mWeiboToken.isValid()) {
            Intent intent = new Intent(getActivity(), WeiboAuthActivity.class);
            startActivityForResult(intent, RequestCodes.UPDATE_WEIBO_TOKEN_REQUEST_CODE);
        } else {
            setWeiboSyncStatus(getActivity(), true);
            getBaseActivity().toast("授权成功", Toast.LENGTH_SHORT);
        }
    }
    private void initWeiboAuthSettings(){
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("initWeiboAuthSettings.()V"
                    ,new Object[]{this});
            return;
        }
        // A token object always exists afterwards; it is filled only when a user profile is
        // present, and a non-empty profile token also sets the old-token marker.
        mWeiboToken = new WeiboToken();
        UserProfile user = UserProfileManager.getInstance().getUserProfile();
        if (user != null) {
            if (!TextUtils.isEmpty(user.weiboToken)) {
                setHasOldWeiboToken(getActivity(), true);
            }
            mWeiboToken.setToken(user.weiboToken);
        }
    }
    public void showSharePreview() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("showSharePreview.()V"
                    ,new Object[]{this});
            return;
        }
        // Marks that the preview was opened, for the draft event in onPause.
        storeType = 2;
        ShowComment mo = new ShowComment();
        // A new comment gets a full local record; an existing one is reused, so the fields set
        // below are written into commentMo itself.
        if (commentMo == null) {
            mo.type = ShowComment.CommentType.SHOW.getName();
            mo.showUrl = posterUrl;
            mo.subject = "";
            mo.content = getCommentContent();
            mo.mixUserId = getCurrentMixUserId();
            UserProfile userProfile = UserProfileManager.getInstance().getUserProfile();
            if (userProfile != null) {
                mo.userTag = userProfile.getUserTag(showId);
            }
            mo.remark = getCommentRemark();
            mo.isFavor = false;
            mo.replyCount = 0;
            mo.platform = 4;
            mo.commentTime = ServerTime.currentTimeMillis()/1000;
            mo.favorCount = 0;
            mo.replies = null;
        } else {
            mo = commentMo;
        }
        // The pre-schedule tag is added before the rest of the fields so it shows in the preview.
        addCommentPreScheduleTag(mo);
        // 以下数据都需要构建
        if (TextUtils.isEmpty(mo.showUrl)) {
            mo.showUrl = posterUrl;
        }
        UserProfile user = UserProfileManager.getInstance().getUserProfile();
        if (user != null) {
            mo.userTag = user.getUserTag(showId);
            mo.setMasterTag(user.masterTag);
            mo.userLevel = UserProfileManager.getInstance().getUserLevel();
        }
        mo.nickName = getMyNickName();
        mo.avatar = getMyAvatar();
        mo.showId = showId;
        mo.showName = movieName;
        mo.showNameEn = movieNameEn;
        mo.content = getCommentContent();
        mo.remark = getCommentRemark();
        mo.commentTime = ServerTime.currentTimeMillis()/1000;
        mo.wantStatus = getWantStatus();
        // "Watched" comments preview in the template screen with all fragment arguments; "want"
        // comments use the want-preview screen with the want-index data and the weixin setting.
        if (mo.wantStatus != 1) {
            Intent intent = new Intent(getActivity(), MemberTemplateActivity.class);
            intent.putExtras(getArguments());
            intent.putExtra("CommentMo", mo);
            startActivityForResult(intent, RequestCodes.SYNCHRONIZED_FEED_REQUEST_CODE);
        }else {
            Intent intent = new Intent(getActivity(), FilmWantCommentPreviewActivity.class);
            intent.putExtra("CommentMo",mo);
            intent.putExtra("WantShowIndex",wantShowIndexInfo);
            intent.putExtra("isSyncToWeixin", isWeixinSyncEnable(getContext()));
            intent.putExtra("type", 0);
            startActivityForResult(intent, RequestCodes.SYNCHRONIZED_FEED_REQUEST_CODE);
        }
    }
    final void syncCommnettToWeixin(ShowComment comment) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("syncCommnettToWeixin.(Lcom/taobao/movie/android/integration/oscar/model/ShowComment;)V"
                    ,new Object[]{this,comment});
            return;
        }
        // Reads the stored weixin preference rather than the checkbox's current state.
        boolean isSync = isWeixinSyncEnable(getActivity());
        doShareCommentActionForResult(comment,isSync);
    }

    public void doShareCommentActionForResult(final ShowComment comment,boolean isSyncToWeixin) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("doShareCommentActionForResult.(Lcom/taobao/movie/android/integration/oscar/model/ShowComment;Z)V"
                    ,new Object[]{this,comment,new Boolean(isSyncToWeixin)});
            return;
        }
        if (comment == null) {
            onUTButtonClick("CommentDetailShare_DataNull");
            return;
        }
        Logger.debug(TAG, "doShareCommentActionForResult:isLoadingPic:" + isLoadingPic + ",hadLoadedPic:" + hadLoadedPic.get() + ",wattingForPic:" + wattingForPic + ",isSyncToWeixin:" + isSyncToWeixin);
        // A weixin share without a loaded poster waits: a progress dialog appears and a
        // GO_TO_PREVIEW message is scheduled for 8 seconds later.
        if (!hadLoadedPic.get() && isSyncToWeixin) { // 图片未加载成功，则等待
            wattingForPic = true;
            if (ActivityUtils.isActivityAlive(getBaseActivity())) {
                getBaseActivity().showProgressDialog("同步图片加载中");
                handler.sendEmptyMessageDelayed(GO_TO_PREVIEW, PROGRESS_TIME_OUT);
            }
        } else {
            // Clears any pending timeout message and the waiting flag before the preview opens, so
            // the timeout cannot fire again.
            handler.removeMessages(GO_TO_PREVIEW);
            wattingForPic = false;
            if (ActivityUtils.isActivityAlive(getBaseActivity())) {
                getBaseActivity().dismissProgressDialog();
            }
            // Status 1 ("want") opens the want-preview screen with type 1; any other status opens
            // the template screen, which also gets the fragment arguments.
            if (comment.wantStatus == 1) {
                Intent intent = new Intent(getActivity(), FilmWantCommentPreviewActivity.class);
                intent.putExtra("CommentMo",comment);
                intent.putExtra("WantShowIndex",wantShowIndexInfo);
                intent.putExtra("isSyncToWeixin", isWeixinSyncEnable(getContext()));
                intent.putExtra("share_type", FilmWantCommentPreviewActivity.SHARE_TYPE_EDIT_PREVIEW);
                intent.putExtra("type", 1);
                startActivityForResult(intent, RequestCodes.SYNCHRONIZED_FEED_REQUEST_CODE);
            } else {
                Intent intent = new Intent(getActivity(), MemberTemplateActivity.class);
                intent.putExtras(getArguments());
                comment.fromFilmSingleCommentType = 1;
                if (0 == intent.getLongExtra("showid", 0)) {
                    intent.putExtra("showid",comment.showId);
                }
                intent.putExtra("isSyncToWeixin", isSyncToWeixin);
                intent.putExtra("CommentMo", comment);
                intent.putExtra("type", 1);
                startActivityForResult(intent, RequestCodes.SYNCHRONIZED_FEED_REQUEST_CODE);
            }
        }
    }
    @Override
    public void onCheckedChanged(CommentRadioGroup group, int checkedId) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onCheckedChanged.(Lcom/taobao/movie/android/app/ui/filmcomment/widget/CommentRadioGroup;I)V"
                    ,new Object[]{this,group,new Integer(checkedId)});
            return;
        }
        // Choosing "want" hides the score and both evaluation areas, raising needUpdateUi only for
        // areas that were visible.
        if (group.isWantBtnCheck()) {
            onUTButtonClick("wanttosee");
            myCommentMarkBar.setVisibility(View.GONE);
            myScoreContainer.setVisibility(View.GONE);

            if (cineamEvaluateZone.getVisibility() == View.VISIBLE) {
                needUpdateUi = true;
                // 影院评价隐藏
                cineamEvaluateZone.setVisibility(View.GONE);
            }

            if (showEvaluateContain.getVisibility() == View.VISIBLE) {
                needUpdateUi = true;
                // 影片评价隐藏
                showEvaluateContain.setVisibility(View.GONE);
            }

            // The divider is removed only while the status group itself is GONE.
            if (commentStatusGroup.getVisibility() == View.GONE) {
                editDeliver.setVisibility(View.GONE);
            }
        } else {
            onUTButtonClick("seen");
            myCommentMarkBar.setVisibility(View.VISIBLE);
            myScoreContainer.setVisibility(View.VISIBLE);

            // On "watched", the cinema evaluation comes back only for a CINEMA question while the
            // fragment is attached.
            if (mEvaluateQuestionVO != null && "CINEMA".equals(mEvaluateQuestionVO.evaluateType) && cineamEvaluateZone.getVisibility() == View.GONE && isAdded()) {
                needUpdateUi = true;
                cineamEvaluateZone.setVisibility(View.VISIBLE);
            }

            // The film evaluation comes back only if a score is set as well, matching
            // onRatingChanged, which reveals it on the first non-zero rating.
            if (mEvaluateQuestionVO != null && "SHOW".equals(mEvaluateQuestionVO.evaluateType) && showEvaluateContain.getVisibility() == View.GONE && isAdded() && getCommentRemark() != 0) {
                showQuestionView.setNotNeedLoad();
                needUpdateUi = true;
                showEvaluateContain.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setWantBtns(ShowComment mo) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("setWantBtns.(Lcom/taobao/movie/android/integration/oscar/model/ShowComment;)V"
                    ,new Object[]{this,mo});
            return;
        }
        // Precedence: the source status from the arguments comes first, then the comment's status,
        // and the buttons are left alone when neither applies or they already match.
        if (sourceWantStatus == 1) {
            commentStatusGroup.setWantBtnChecked();
        } else if (sourceWantStatus == 2) {
            commentStatusGroup.setDoneBtnChecked();
        } else if (mo != null && (getWantStatus() != mo.wantStatus)){
            if (mo.wantStatus == 1) {
                commentStatusGroup.setWantBtnChecked();
            } else {
                commentStatusGroup.setDoneBtnChecked();
            }
        }
    }

    public void setRatingBar(float rating) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("setRatingBar.(F)V"
                    ,new Object[]{this,new Float(rating)});
            return;
        }
        myCommentMarkBar.setRating(rating);
    }

    public int getWantStatus() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return ((Number)ipChange.ipc$dispatch("getWantStatus.()I"
                    ,new Object[]{this})).intValue();
        }
        // Maps the buttons to the server's want-status codes: 1 for "want" and 2 for "watched".
        return isWantStatus() ? 1 : 2;
    }

    public boolean isWantStatus() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return ((Boolean)ipChange.ipc$dispatch("isWantStatus.()Z"
                    ,new Object[]{this})).booleanValue();
        }
        return commentStatusGroup.isWantBtnCheck();
    }

    final void setCommentGuideNotShow() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("setCommentGuideNotShow.()V"
                    ,new Object[]{this});
            return;
        }
        // Only a "watched" comment that came from the comment guide marks the guide as cancelled,
        // under a per-user, per-show key such as userId + "_comment_guide_canceled_" + showId.
        if (commentMo != null && !TextUtils.isEmpty(from) && "commentGuide".equals(from) && !TextUtils.isEmpty(commentMo.showId) && commentMo.wantStatus == 2) {
            final String userId = LoginManager.getLoginInfo().userId;
            final String key = userId + "_comment_guide_canceled_" + commentMo.showId;
            PreferenceStore.getInstance().putString(key, "true");
        }
    }
    final void addCommentPreScheduleTag(ShowComment editComment) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("addCommentPreScheduleTag.(Lcom/taobao/movie/android/integration/oscar/model/ShowComment;)V"
                    ,new Object[]{this,editComment});
            return;
        }
        // Nothing is added when the comment, the tag info or its tag is missing.
        if (editComment == null || preScheduleTag == null || preScheduleTag.tag == null) {
            return;
        }
        boolean hasPreScheduleTag = false;
        // 通过评论的 tags 判断是否已有该 tag
        if (!CommonUtils.isEmpty(editComment.tags)) {
            for (final TagInfo tag : editComment.tags) {
                // Tags are matched by type only, so a comment that already has a tag of the same
                // type is not given a second one.
                if (TextUtils.equals(tag.type, preScheduleTag.tag.type)) {
                    hasPreScheduleTag = true;
                    break;
                }
            }
        }
        if (!hasPreScheduleTag) { // 添加“预售”栏Tag
            if (editComment.tags == null) {
                editComment.tags = new ArrayList<>();
            }
            editComment.tags.add(preScheduleTag.tag);
        }
    }
    private void getIsPreSchedule(String id) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("getIsPreSchedule.(Ljava/lang/String;)V"
                    ,new Object[]{this,id});
            return;
        }
        // The result reaches PreScheduleListener; the request is tagged with this fragment's
        // hashCode.
        oscarExtService.queryIsPreScheduleComment(hashCode(), id, new PreScheduleListener(this));
    }

    private void queryWantShowIndexInfo(String showId){
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("queryWantShowIndexInfo.(Ljava/lang/String;)V"
                    ,new Object[]{this,showId});
            return;
        }
        // Skipped when there is no show id, so wantShowIndexInfo stays null.
        if (!TextUtils.isEmpty(showId)) {
            oscarExtService.queryWantShowIndex(hashCode(), showId, new WantShowIndexListener(this));
        }
    }

    private void getCineamEvaluateQuestion(String id, String orderId) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("getCineamEvaluateQuestion.(Ljava/lang/String;Ljava/lang/String;)V"
                    ,new Object[]{this,id,orderId});
            return;
        }
        // Without a show id nothing is queried; an empty order id is sent as a null order.
        if (!TextUtils.isEmpty(id)) {
            Long orderLong = null;
            if (!TextUtils.isEmpty(orderId)) {
                orderLong = Long.valueOf(orderId);
            }
            oscarExtService.getCineamEvaluateQuestion(hashCode(), Long.valueOf(id), orderLong, new EvaluateQuestionListener(this));
        }
    }
    @Override
    public void selectedQuestion(EvaluateOptionVO optionVO) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("selectedQuestion.(Lcom/taobao/movie/android/integration/cineamappraise/EvaluateOptionVO;)V"
                    ,new Object[]{this,optionVO});
            return;
        }
        // A null selection keeps the previous option.
        if (optionVO != null) {
            mEvaluateOptionVO = optionVO;
            // 提交点评使用
        }
    }

    private void compositeCineamEvaluateParam() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("compositeCineamEvaluateParam.()V"
                    ,new Object[]{this});
            return;
        }
        // Sets a new param only when both the question and a chosen option exist; otherwise the
        // field keeps its previous value, and the callers set it to null when evaluateInit is
        // false.
        if (mEvaluateQuestionVO != null && mEvaluateOptionVO != null) {
            mCineamEvaluateParam = new CineamEvaluateParam();
            mCineamEvaluateParam.evaluateId = mEvaluateQuestionVO.evaluateId;
            mCineamEvaluateParam.evaluateType = mEvaluateQuestionVO.evaluateType;
            mCineamEvaluateParam.optionId = mEvaluateOptionVO.id;
            mCineamEvaluateParam.questionId = mEvaluateOptionVO.questionId;
        }
    }
    @Override
    public void onDestroyView() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onDestroyView.()V"
                    ,new Object[]{this});
            return;
        }
        super.onDestroyView();
        // Detaches the keyboard listener added in initViewContent so it no longer fires for this
        // view.
        if (layoutChangeListener != null) {
            rootView.removeOnLayoutChangeListener(layoutChangeListener);
        }
    }
    private void showKeyBoard() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("showKeyBoard.()V"
                    ,new Object[]{this});
            return;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(myCommentEditText, 0);
        // The flag is set straight away instead of waiting for the layout listener to confirm the
        // keyboard opened.
        keyboardShow = true;
    }

    final void hideKeyBoard() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("hideKeyBoard.()V"
                    ,new Object[]{this});
            return;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(myCommentEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // HIDE_NOT_ALWAYS keeps a keyboard that the user opened explicitly, but the flag is
        // cleared here either way.
        keyboardShow = false;
    }

    /**
     * Routes a superclass call by name: each case matches a method name's hashCode and calls the
     * private super$ helper below, and an unknown name throws InstantReloadException.
     */
    public static Object ipc$super(FilmCommentEditFragment fragment, String name, Object... args) {
        try {
            switch (name.hashCode()) {
                case -1512649357:
                    fragment.super$onResume();
                    break;
                case -1504501726:
                    fragment.super$onDestroy();
                    break;
                case -641568046:
                    fragment.super$onCreate((Bundle) args[0]);
                    break;
                case 462397159:
                    fragment.super$onDestroyView();
                    break;
                case 797441118:
                    fragment.super$onPause();
                    break;
                case 1002290867:
                    fragment.super$onActivityCreated((Bundle) args[0]);
                    break;
                case 1860817453:
                    fragment.super$onViewCreated((View) args[0], (Bundle) args[1]);
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()),
                            "com/taobao/movie/android/app/oscar/ui/film/fragment/FilmCommentEditFragment"));
            }
            return null;
        } catch (Throwable undeclared$) {
            // Any Throwable, checked or not, is thrown on unchanged.
            throw rethrow$(undeclared$);
        }
    }

    // 不声明地抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so the original Throwable is thrown as is while
        // the declared return type lets callers write "throw rethrow$(...)".
        throw (T) thrown;
    }

    /**
     * These helpers expose the superclass lifecycle methods to ipc$super, which cannot call super
     * from a static method.
     */
    private void super$onResume() {
        super.onResume();
    }

    private void super$onDestroy() {
        super.onDestroy();
    }

    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onDestroyView() {
        super.onDestroyView();
    }

    private void super$onPause() {
        super.onPause();
    }

    private void super$onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void super$onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
