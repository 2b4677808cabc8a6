/*
 * Shows a tiny app's menu as a dim, bottom-anchored dialog: a header with the app's name, icon,
 * slogan and score, above two horizontal rows of menu items. Callers first pass in the app id,
 * page, menu list, description, about item and score through the setters, then call showMenu. The
 * first show runs onCreate, which builds the views, window, animators and star strings; every show
 * then runs onStart, which slides the panel in and redraws the rows and header from the stored
 * data. Clicking an item or the header passes the view to the outside click listener, then slides
 * the panel out after 50 ms. When the hide animation ends the dialog is dismissed, and onDismiss
 * tells the dismiss listener. The flag mDoingDismissAnimation stops a second dismissal from
 * starting, and onStart clears it each time the dialog opens.
 */
package com.alipay.mobile.nebulaappproxy.tinymenu;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.alipay.mobile.antui.basic.AUCircleImageView;
import com.alipay.mobile.antui.basic.AUDialog;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.antui.iconfont.manager.TypefaceCache;
import com.alipay.mobile.h5container.api.H5ImageListener;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.util.H5DeviceHelper;
import com.alipay.mobile.nebula.util.H5DimensionUtil;
import com.alipay.mobile.nebula.util.H5ImageUtil;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulaappproxy.tinymenu.corner.CornerMarkingData;
import com.alipay.mobile.nebulaappproxy.tinymenu.corner.CornerMarkingDataProvider;
import com.alipay.mobile.nebulaappproxy.tinymenu.data.TinyAppScoreModel;
import com.alipay.mobile.nebulaappproxy.utils.H5TinyAppUtils;
import com.alipay.mobile.nebulaappproxy.utils.TinyAppLoggerUtils;
import com.alipay.mobile.nebulaappproxy.view.autolayout.AutoLayoutUtils;
import com.alipay.mobile.nebulax.integration.mpaas.R;
import com.alipay.mobile.tinyappcommon.api.TinyAppMixActionService;
import com.alipay.mobile.tinyappcommon.api.TinyAppService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TinyMenuModalWindow extends AUDialog implements DialogInterface.OnDismissListener, View.OnClickListener, ITinyMenuPopupWindow {
    private static final String TAG = "TinyMenu:TinyMenuModalWindow";

    /**
     * Duration in milliseconds, shared by the slide-in and slide-out animators.
     */
    private static final int ANIMATOR_DURATION = 220;
    private String mTinyAppDesc;
    private TinyMenuItemData mMiniAbout;
    /**
     * The list object is never replaced; setMenus clears it and refills it, so updateList and
     * showMenu always read the latest menus.
     */
    private List<TinyMenuItemData> mMenuList = new ArrayList<>();
    private Context mContext;
    private Resources mResources;
    private ModalMenuItemAdapter mTopAdapter;
    private ModalMenuItemAdapter mBottomAdapter;
    private RecyclerView mTopRecyclerView;
    private RecyclerView mBottomRecyclerView;
    private Animator mShowAnimator;
    private Animator mHideAnimator;
    /**
     * Panel height after scaling. The container slides down by this distance to hide and up from
     * it to show.
     */
    private int mMenuHeight;
    private ViewGroup mMenuHeader;
    private ViewGroup mMenuContainer;
    private ViewGroup mMenuContent;
    private ViewGroup mSloganContainer;
    private ViewGroup mScoreContainer;
    private View mScoreDivider;
    private TinyAppScoreModel mScoreModel;
    private AUTextView mCloseBtn;
    private AUTextView mScore;
    private AUTextView mScoreStar;
    private AUTextView mScoreNumberOfPeople;
    private AUTextView mAppSlogan;
    private AUTextView mAppName;
    private AUTextView mAppNameEnterIcon;
    AUCircleImageView mAppIcon;
    private View mEmptyClose;
    /**
     * Icon-font glyph strings from initRes. getScoreStarString joins them, and they render through
     * the icon typeface set on mScoreStar.
     */
    private String mFullStar;
    private String mHalfStar;
    private String mEmptyStar;
    private String mAppId;
    private View.OnClickListener mMenuClickListener;
    private OnMenuWindowDismissListener mMenuWindowDismissListener;
    private H5Page mPage;
    /**
     * May be null. canNavigateToAboutInMenuHeader checks for that before use.
     */
    private TinyAppMixActionService mMixActionService;

    public TinyMenuModalWindow(Context context, String appId) {
        super(context, R.style.Tiny_Pop_Menu_Style);
        this.mAppId = appId;
        this.mContext = context;
        mResources = mContext.getResources();
        // The service is fetched once here, but the app id it is asked about can change later
        // through setCurrentAppId.
        mMixActionService = TinyAppService.get().getMixActionService();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initViews has to come first: initAnimation targets mMenuContainer and reads mMenuHeight,
        // and both are set only by initViews.
        initViews();
        initWindow();
        initAnimation();
        // The star strings have to be loaded before onStart reaches setAppScore, which builds the
        // star row from them.
        initRes();
        // Points the dialog's dismiss callback at onDismiss here, which passes it on to
        // mMenuWindowDismissListener.
        setOnDismissListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        checkPaladinFullScreen();
        // Clears the flag left set by the previous dismissal; without this, doDismissWithAnimation
        // would return early every time after the first close.
        mDoingDismissAnimation = false;
        mShowAnimator.start();
        // The rows and header are rebuilt on every show, so setter calls made while the dialog is
        // hidden take effect the next time it opens.
        updateList();
        setAppData();
    }

    private void initWindow() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Subclasses can override initWindowManagerLayoutParams to change the window size and
            // placement.
            initWindowManagerLayoutParams(lp);
            window.setAttributes(lp);

            // Clears the decor view's padding so the content can reach the window's edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
        }
    }

    /**
     * 非横屏的 Paladin 应用取消对话框全屏
     */
    private void checkPaladinFullScreen() {
        String orientation = H5DeviceHelper.getOrientation(mContext);
        H5Log.d(TAG, "showMenu " + orientation);
        // Only portrait or unknown orientations are changed; a landscape dialog keeps its flags.
        // mPage must already be set through setH5Page for the Paladin check to see the page.
        if (!"landscape".equals(orientation)) {
            if (H5Utils.isPaladinApp(mPage)) {
                H5Log.d(TAG, " is paladin app set dialog not fullscreen");
                Window window = getWindow();
                if (window != null) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    window.getDecorView().setSystemUiVisibility(View.VISIBLE);
                    // Clears FLAG_FULLSCREEN and also forces not-fullscreen, so the status bar
                    // stays visible above the dialog.
                    window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                }
            }
        }
    }

    private void initAnimation() {
        mShowAnimator = getShowAnimator();
        mHideAnimator = getHideAnimator();

        // Only the hide animator gets a listener. The dialog is dismissed when the slide-out ends,
        // so the panel visibly leaves before the window goes.
        mHideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Any throwable from dismiss is logged rather than thrown out of the animation
                // callback.
                try {
                    dismiss();
                } catch (Throwable e) {
                    H5Log.e(TAG, e);
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    private void initRes() {
        mFullStar = mResources.getString(R.string.modal_menu_item_full_star);
        mHalfStar = mResources.getString(R.string.modal_menu_item_half_star);
        mEmptyStar = mResources.getString(R.string.modal_menu_item_empty_star);
    }


    /**
     * The window is always full width and at the bottom with 40% dim. Its height is either
     * MATCH_PARENT or the screen height in pixels, depending on TinyMenuUtils.
     */
    protected void initWindowManagerLayoutParams(WindowManager.LayoutParams lp) {
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        if (TinyMenuUtils.modalMenuLayoutMatchParent()) {
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            lp.height = H5DimensionUtil.getScreenHeight(getContext());
        }
        lp.gravity = Gravity.BOTTOM;
        lp.dimAmount = 0.4f;
    }

    private void initViews() {
        // Loads the icon font from the "tinyfont" asset folder. It is applied to the arrow, the
        // title enter icon and the star row so their glyph strings draw as icons.
        Typeface typeface = TypefaceCache.getTypeface(mContext, "tinyfont", "tinyfont" + File.separator + "iconfont.ttf");

        float menuScale = TinyMenuUtils.getMenuScale(mContext);
        // The dimension resource is scaled by the menu scale; for example, 300 px at scale 1.2
        // gives a mMenuHeight of 360.
        mMenuHeight = (int) (mResources.getDimensionPixelSize(R.dimen.tiny_modal_menu_height) * menuScale);
        mMenuContent = (ViewGroup) LayoutInflater.from(mContext).inflate(getLayoutResId(), null);

        mMenuHeader = mMenuContent.findViewById(R.id.tiny_menu_modal_dialog_header);
        mMenuContainer = mMenuContent.findViewById(R.id.tiny_menu_modal_dialog_layout);

        mAppIcon = mMenuContent.findViewById(R.id.tiny_app_icon);
        mAppName = mMenuContent.findViewById(R.id.tiny_app_name);
        mAppSlogan = mMenuContent.findViewById(R.id.tiny_app_slogan);
        mSloganContainer = mMenuContent.findViewById(R.id.tiny_app_slogan_container);
        mAppNameEnterIcon = mMenuContainer.findViewById(R.id.tiny_app_enter_title_icon);
        mScoreDivider = mMenuContainer.findViewById(R.id.tiny_app_score_divider);
        AUTextView arrow = mMenuContent.findViewById(R.id.tiny_app_enter_icon);
        arrow.setTypeface(typeface);
        mAppNameEnterIcon.setTypeface(typeface);

        mScoreContainer = mMenuContent.findViewById(R.id.tiny_app_score_container);
        mScore = mMenuContent.findViewById(R.id.tiny_app_score);
        mScoreStar = mMenuContent.findViewById(R.id.tiny_app_score_star);
        mScoreNumberOfPeople = mMenuContent.findViewById(R.id.tiny_app_score_number_of_people);
        mScoreStar.setTypeface(typeface);

        mTopRecyclerView = mMenuContent.findViewById(R.id.tiny_app_menu_top);
        mBottomRecyclerView = mMenuContent.findViewById(R.id.tiny_app_menu_bottom);
        mEmptyClose = mMenuContent.findViewById(R.id.tiny_app_empty_view_close);
        mCloseBtn = mMenuContent.findViewById(R.id.tiny_app_menu_close);


        setContentView(mMenuContent);

        // Each row has its own adapter but both send clicks here; onClick tells item views apart
        // by the tiny_menu_item_layout id.
        mTopAdapter = new ModalMenuItemAdapter(mContext, mAppId);
        mBottomAdapter = new ModalMenuItemAdapter(mContext, mAppId);

        mTopRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mBottomRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        mTopRecyclerView.setAdapter(mTopAdapter);
        mBottomRecyclerView.setAdapter(mBottomAdapter);

        mTopAdapter.setOnClickListener(this);
        mBottomAdapter.setOnClickListener(this);
        // The header gets a click listener only when the service allows the about entry for the
        // app id known at creation time.
        if (canNavigateToAboutInMenuHeader(mAppId)) {
            mMenuHeader.setOnClickListener(this);
        }
        mEmptyClose.setOnClickListener(this);
        mCloseBtn.setOnClickListener(this);

        H5Log.d(TAG, "scale = " + menuScale);
        // Runs after setContentView and the adapter setup, scaling the inflated child views by the
        // same factor used for mMenuHeight.
        AutoLayoutUtils.applyChildrenForAutoLayout(mMenuContent, menuScale);

    }

    private void setAppData() {
        String title = H5TinyAppUtils.getAppName(mAppId, mPage);
        mAppName.setText(title);
        // With no description, the slogan row is hidden and the enter icon beside the name appears
        // only if the about entry is allowed. With a description, the slogan is shown and that
        // icon is always hidden.
        if (TextUtils.isEmpty(mTinyAppDesc)) {
            mSloganContainer.setVisibility(View.GONE);
            if (canNavigateToAboutInMenuHeader(mAppId)) {
                mAppNameEnterIcon.setVisibility(View.VISIBLE);
            } else {
                mAppNameEnterIcon.setVisibility(View.GONE);
            }
        } else {
            mAppSlogan.setText(mTinyAppDesc);
            mSloganContainer.setVisibility(View.VISIBLE);
            mAppNameEnterIcon.setVisibility(View.GONE);
        }

        final String iconUrl = H5TinyAppUtils.getAppIcon(mAppId, mPage);
        // The icon loads asynchronously; a null bitmap leaves the icon view as it was.
        H5ImageUtil.loadImage(iconUrl, mAppId, new H5ImageListener() {
            @Override
            public void onImage(Bitmap bitmap) {
                if (bitmap != null) {
                    mAppIcon.setImageBitmap(bitmap);
                }
            }
        });
        setAppScore();

        // 添加关于入口tag
        if (mMiniAbout != null) {
            // The header view carries the about item as its tag, so the outside click listener
            // gets it when onClick forwards a header click.
            mMenuHeader.setTag(mMiniAbout);
        }
    }

    private void setAppScore() {
        // mScore is null until onCreate has run, so setScoreModel called before the first show
        // only stores the model, and onStart applies it later.
        if (mScore != null) {
            if (mScoreModel != null) {
                // Formats to one decimal place in the default locale; for example, 4.56 shows as
                // "4.6".
                mScore.setText(String.format("%.1f", mScoreModel.score));
                mScoreNumberOfPeople.setText(mScoreModel.scoreDesc);
                mScoreStar.setText(getScoreStarString(mScoreModel.score));
                mScoreContainer.setVisibility(View.VISIBLE);
                // The divider and the score block are never shown together; the divider appears
                // only when there is no score.
                mScoreDivider.setVisibility(View.GONE);
            } else {
                // 隐藏
                mScoreContainer.setVisibility(View.GONE);
                mScoreDivider.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void setCurrentAppId(String appId) {
        this.mAppId = appId;
    }

    @Override
    public void setH5Page(H5Page h5Page) {
        this.mPage = h5Page;
    }

    @Override
    public boolean isShowMenu() {
        return isShowing();
    }

    @Override
    public void showMenu(Context context) {
        try {
            show();
            // Both rows return to their first item each time the menu opens.
            mTopRecyclerView.scrollToPosition(0);
            mBottomRecyclerView.scrollToPosition(0);
            for (TinyMenuItemData menuItemData : mMenuList) {
                // Logs an exposure event for two specific menu ids. For "1015", redDot=0 is added
                // only when the item has a superscript and its corner mark should be shown.
                if ("1015".equals(menuItemData.getMid())) {
                    boolean hasNoticeMark = CornerMarkingDataProvider.shouldShowCornerMask(this.mAppId, menuItemData.noticeId);
                    boolean hasRedDot = !TextUtils.isEmpty(menuItemData.superscript) && hasNoticeMark;
                    Map<String, String> pageParamMap = new HashMap<String, String>();
                    pageParamMap.put("appId", mAppId);
                    if (hasRedDot) {
                        pageParamMap.put("redDot", "0");
                    }
                    TinyAppLoggerUtils.markSpmExpose(mContext, "a192.b5743.c12614.d37334", pageParamMap);
                } else if ("1022".equals(menuItemData.getMid())) {
                    TinyAppLoggerUtils.markSpmExpose(mContext, "a192.b5743.c12614.d68419", "appId", mAppId);
                }
            }
            H5Log.d(TAG, "tiny pop menu really show!");
        } catch (Throwable e) {
            H5Log.e(TAG, e);
        }
    }

    @Override
    public void setMenuClickListener(View.OnClickListener menuClickListener) {
        mMenuClickListener = menuClickListener;
    }

    @Override
    public void setOnMenuWindowDismissListener(OnMenuWindowDismissListener menuWindowDismissListener) {
        mMenuWindowDismissListener = menuWindowDismissListener;
    }

    @Override
    public void setMenus(List<TinyMenuItemData> menuList) {
        // Copies the entries into the owned list; a null argument throws NullPointerException from
        // addAll.
        mMenuList.clear();
        mMenuList.addAll(menuList);
    }

    private void updateList() {
        // The adapters exist only after onCreate. Before that, the menus are just stored and the
        // next onStart lays them out.
        if (mTopAdapter == null || mBottomAdapter == null) {
            return;
        }

        List<TinyMenuItemData> topMenus = new ArrayList<>();
        List<TinyMenuItemData> bottomMenus = new ArrayList<>();
        for (TinyMenuItemData menuItemData : mMenuList) {
            if (menuItemData.line == 2) { // 放到第2行
                bottomMenus.add(menuItemData);
            } else {
                topMenus.add(menuItemData);
            }
        }
        // A row with no items is hidden.
        mTopRecyclerView.setVisibility(topMenus.isEmpty() ? View.GONE : View.VISIBLE);
        mBottomRecyclerView.setVisibility(bottomMenus.isEmpty() ? View.GONE : View.VISIBLE);

        mTopAdapter.setData(topMenus);
        mBottomAdapter.setData(bottomMenus);
    }

    @Override
    public void setRecentUseTinyAppList(List<TinyMenuFunctionModel> tinyAppList) {

    }

    @Override
    public void isShowRecentUseTinyAppArea(boolean show) {

    }

    @Override
    public void updateFavoriteMenuItem(boolean isFavorite, List<TinyMenuItemData> newMenuList) {
        setMenus(newMenuList);
        updateList();
    }

    @Override
    public void updateMessageMenuItem(List<TinyMenuItemData> newMenuList) {
        setMenus(newMenuList);
        updateList();
    }

    @Override
    public void setTinyAppDesc(String tinyAppDesc) {
        this.mTinyAppDesc = tinyAppDesc;
    }

    @Override
    public void setMiniAbout(TinyMenuItemData miniAbout) {
        this.mMiniAbout = miniAbout;
    }

    @Override
    public void updateCornerMarking(List<CornerMarkingData> cornerMarkingDataList) {

    }

    @Override
    public void setScoreModel(TinyAppScoreModel scoreModel) {
        // Stores the model and applies it at once if the score views exist; otherwise onStart
        // applies it.
        this.mScoreModel = scoreModel;
        setAppScore();
    }

    @Override
    public void doDismissWithAnimation(boolean showAnimation) {
        // Only the first call after each onStart does anything; repeated close requests cannot
        // start the hide animator twice.
        if (mDoingDismissAnimation) {
            return;
        }
        mDoingDismissAnimation = true;
        if (showAnimation) {
            // The dismissal itself happens in the hide animator's end listener set up in
            // initAnimation.
            mHideAnimator.start();
        } else {
            try {
                dismiss();
            } catch (Throwable e) {
                H5Log.e(TAG, e);
            }
        }
    }

    boolean mDoingDismissAnimation = false;

    @Override
    public void onClick(View v) {
        // The empty area around the panel and the close button both slide the panel out.
        if (v == mEmptyClose || mCloseBtn == v) {
            doDismissWithAnimation(true);
        } else if (v.getId() == R.id.tiny_menu_item_layout) {
            Object tag = v.getTag();
            if (tag instanceof TinyMenuItemData) {
                TinyMenuItemData menuItemData = (TinyMenuItemData) tag;
                // A corner-mark click is recorded only when the item has both a notice id and a
                // superscript.
                if (!TextUtils.isEmpty(menuItemData.noticeId) && !TextUtils.isEmpty(menuItemData.superscript)) {
                    CornerMarkingDataProvider cornerMarkingDataProvider = new CornerMarkingDataProvider();
                    cornerMarkingDataProvider.click(mAppId, menuItemData.noticeId);
                }
            }
            if (mMenuClickListener != null) {
                mMenuClickListener.onClick(v);
            }
            // Dismissal waits 50 ms after the listener has run. The flag check skips the hide when
            // the listener has already started a dismissal.
            H5Utils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (!mDoingDismissAnimation) {
                        doDismissWithAnimation(true);
                    }
                }
            }, 50);
        } else if (v.getId() == R.id.tiny_menu_modal_dialog_header && mMiniAbout != null) {
            if (mMenuClickListener != null) {
                mMenuClickListener.onClick(v);
            }
            H5Utils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (!mDoingDismissAnimation) {
                        doDismissWithAnimation(true);
                    }
                }
            }, 50);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Called for every dismissal, animated or not, since the dialog registered itself as its
        // own dismiss listener.
        if (mMenuWindowDismissListener != null) {
            mMenuWindowDismissListener.onDismiss(this);
        }
    }

    /**
     * Always returns exactly five glyphs. Each step uses the remaining score and then subtracts
     * one; for example, 3.7 gives full, full, full, half (0.7), empty (-0.3). Scores of 5 or more
     * give five full stars, and scores below 0.5 give five empty ones.
     */
    private String getScoreStarString(float score) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            if (score >= 1) {
                builder.append(mFullStar);
            } else if (score >= 0.5f) {
                builder.append(mHalfStar);
            } else {
                builder.append(mEmptyStar);
            }
            score = score - 1;
        }
        return builder.toString();
    }

    /**
     * Moves the container from its resting place down by mMenuHeight; subclasses can override this
     * and getShowAnimator.
     */
    protected Animator getHideAnimator() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mMenuContainer, "translationY", 0, mMenuHeight);
        animator.setDuration(ANIMATOR_DURATION);
        return animator;
    }

    /**
     * The reverse of the hide animation: the container starts mMenuHeight below its resting place
     * and rises to 0.
     */
    protected Animator getShowAnimator() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mMenuContainer, "translationY", mMenuHeight, 0);
        animator.setDuration(ANIMATOR_DURATION);
        return animator;
    }

    /**
     * Any layout returned here has to contain every view id looked up in initViews.
     */
    protected int getLayoutResId() {
        return R.layout.tiny_modal_menu_dialog;
    }

    protected ViewGroup getMenuContainer() {
        return mMenuContainer;
    }

    /**
     * Uses the argument, not the field with the same name, and returns false when the mix action
     * service is missing.
     */
    private boolean canNavigateToAboutInMenuHeader(String mAppId) {
        return mMixActionService != null && mMixActionService.isShowTinyAppAboutMsgInMenu(mAppId);
    }
}
