/*
 * Shows the user's black-diamond member ranking: a local rank drawn as one image per digit, a
 * nation rank shown only between 1 and 1000, and a title with a tagline. onCreate builds the
 * views, creates the OscarExtService and the BlackDiamondRankMoListener, then requests the rank.
 * The listener's onDataReceived stores the result in rankMo and calls applyRankInfo, or shows the
 * error layout when the rank is missing. The refresh button and the listener's refresh both re-run
 * requestRank, and the description link and share button read descUrl and downloadUrl, which
 * applyRankInfo may fill from remote config.
 */
package com.taobao.movie.android.app.member.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.alibaba.ip.runtime.InstantReloadException;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.member.ui.util.RankDescUrlProvider;
import com.taobao.movie.android.common.listener.MtopResultDefaultListener;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseToolBarActivity;
import com.taobao.movie.android.commonui.utils.ActivityUtils;
import com.taobao.movie.android.commonui.utils.FragmentStatusUtils;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.oscar.model.BlackDiamondRankMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.utils.ScreenUtils;
import com.taobao.movie.statemanager.StateLayout;
import com.taobao.movie.statemanager.manager.StateChanger;

import java.util.Map;

import unnamed.ServiceLocator;

public class MemberRankingActivity extends BaseToolBarActivity implements View.OnClickListener {
    /**
     * When this holds an IpChange, each method that checks it forwards the call to it, with a
     * signature string and an argument array, instead of running its own body.
     */
    public static transient volatile IpChange $ipChange;
    private OscarExtService oscarExtService;
    private ActivityUtils.ViewFinder viewFinder;
    private StateLayout stateLayout;
    /**
     * Rank description link. It is set from the blackDiamond config only on applyRankInfo's
     * fallback path, and otherwise filled lazily by openRankDescription.
     */
    private String descUrl;
    /**
     * Image address handed to the share screen; it stays null unless applyRankInfo reads it from
     * config.
     */
    private String downloadUrl;
    /**
     * One drawable per digit, indexed by digit value: the character '7' maps to index 7, so the
     * array must keep ten entries in the order 0 to 9.
     */
    private int[] rankIconIds = {R.drawable.ic_local_rank0, R.drawable.ic_local_rank1, R.drawable.ic_local_rank2, R.drawable.ic_local_rank3, R.drawable.ic_local_rank4, R.drawable.ic_local_rank5, R.drawable.ic_local_rank6, R.drawable.ic_local_rank7, R.drawable.ic_local_rank8, R.drawable.ic_local_rank9};
    /**
     * Latest rank result. It is null until the first usable response, and requestRank uses it to
     * decide whether a rank is already on screen.
     */
    private BlackDiamondRankMo rankMo;
    private BlackDiamondRankMoListener rankListener;
    private final String tag = getClass().getSimpleName();

    private MToolBar toolBar;

    /**
     * Static accessors that BlackDiamondRankMoListener uses to write rankMo and to call its outer
     * activity's private rendering, error and request methods.
     */
    public static BlackDiamondRankMo setRankMo(MemberRankingActivity x0, BlackDiamondRankMo x1) {
        x0.rankMo = x1;
        return x1;
    }

    public static String getDownloadUrl(MemberRankingActivity x0) {
        return x0.downloadUrl;
    }

    public static void toggleErrorLayout(MemberRankingActivity x0, boolean x1) {
        x0.updateErrorLayout(x1);
    }

    public static void renderRankInfo(MemberRankingActivity x0) {
        x0.applyRankInfo();
    }

    public static void refreshRank(MemberRankingActivity x0) {
        x0.requestRank();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            FragmentStatusUtils.initWindow(getWindow());
            super.onCreate(savedInstanceState);
            setContentView(getLayoutId());
            setUTPageName("Page_MVDiamondRankView");
            // The call order matters: initViews must create stateLayout before initRequest hands
            // it to the listener, and initRequest must create the service and the listener before
            // requestRank uses them.
            initViews();
            initRequest();
            requestRank();
            return;
        }
        ipChange.ipc$dispatch("onCreate.(Landroid/os/Bundle;)V", new Object[]{this, savedInstanceState});
    }

    /**
     * Finds views through viewFinder, wires the refresh and rank-description controls to onClick,
     * loads the background and error placeholder images, and installs a transparent toolbar as the
     * action bar.
     */
    private void initViews() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.viewFinder = new ActivityUtils.ViewFinder();
            ((View) this.viewFinder.findView(R.id.refresh_member_ranking, this)).setOnClickListener(this);
            this.stateLayout = findViewById(R.id.state_layout);
            CommonImageProloadUtil.loadBackground(findViewById(R.id.rank_bg), "http://img.cdn.example/tfs/TB1Vh5TeLWG3KVjSZFPXXXaiXXa-1125-2001.jpg");
            this.toolBar = findViewById(R.id.toolbar);
            this.toolBar.setType(1);
            this.toolBar.setBackgroundColor(Color.TRANSPARENT);
            setSupportActionBar(this.toolBar);
            ((View) this.viewFinder.findView(R.id.update_ranking_layout, this)).setOnClickListener(this);
            View content = findViewById(R.id.content);
            if (content != null) {
                // Top padding equal to the status bar height keeps the content from sitting under
                // the status bar.
                content.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
            }
            CommonImageProloadUtil.loadImageSrc((ImageView) findViewById(R.id.error_layout_placeholder), "http://img.cdn.example/tfs/TB1t91WeRWD3KVjSZKPXXap7FXa-429-438.png");
            return;
        }
        ipChange.ipc$dispatch("b.()V", new Object[]{this});
    }

    @Override
    public void initTitleBar(MTitleBar titleBar) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            super.initTitleBar(titleBar);
            if (titleBar != null) {
                titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
                // -1 is 0xFFFFFFFF, opaque white, used for both title bar buttons.
                titleBar.setLeftButtonTextColor(-1);
                titleBar.setLeftButtonListener(v -> onBackPressed());
                titleBar.setRightButtonText(getString(R.string.icon_font_share));
                titleBar.setRightButtonVisable(0);
                titleBar.setRightButtonTextColor(-1);
                // The lambda reads downloadUrl when the button is tapped, so it sees whatever
                // applyRankInfo has set by then, possibly null.
                titleBar.setRightButtonListener(v -> MemberRankingShareActivity.shareRankingImage(this, downloadUrl));
                return;
            }
            return;
        }
        ipChange.ipc$dispatch("initTitleBar.(Lcom/taobao/movie/android/commonui/widget/MTitleBar;)V", new Object[]{this, titleBar});
    }

    private void initRequest() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.oscarExtService = (OscarExtService) ServiceLocator.getService(OscarExtService.class.getName());
            this.rankListener = new BlackDiamondRankMoListener(this, this.stateLayout);
            return;
        }
        ipChange.ipc$dispatch("c.()V", new Object[]{this});
    }

    private void requestRank() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // With no rank on screen, the listener is flagged as having no data and told not to
            // use cache. Once a rank is shown, only hasData is set to true, and the cache flag
            // keeps its earlier value.
            if (this.rankMo == null || TextUtils.isEmpty(this.rankMo.localRank)) {
                this.rankListener.setHasData(false);
                this.rankListener.setNotUseCache(true);
            } else {
                this.rankListener.setHasData(true);
            }
            // The activity's hashCode is sent with each query, and the single listener receives
            // every response.
            this.oscarExtService.queryBlackDiamondRank(hashCode(), this.rankListener);
            return;
        }
        ipChange.ipc$dispatch("d.()V", new Object[]{this});
    }

    private void applyRankInfo() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("e.()V", new Object[]{this});
        } else if (this.rankMo != null) {
            // The area is wrapped in corner brackets, so a localArea of "Hangzhou" shows as
            // 「Hangzhou 」. An empty area leaves the view's previous text.
            TextView localArea = (TextView) this.viewFinder.findView(R.id.local_area, this);
            View llNationRank = (View) this.viewFinder.findView(R.id.ll_nation_rank, this);
            if (!TextUtils.isEmpty(this.rankMo.localArea)) {
                localArea.setText(String.format("「%s 」", this.rankMo.localArea));
            }
            renderLocalRank();
            TextView nationRank = (TextView) this.viewFinder.findView(R.id.nation_rank, this);
            if (!TextUtils.isEmpty(this.rankMo.nationRank)) {
                // The nation rank appears only for values from 1 to 1000: "12" is shown, while "0"
                // or "1500" hide the row. A non-numeric value throws inside the try and leaves the
                // row's visibility unchanged.
                try {
                    int nationRankInt = Integer.parseInt(this.rankMo.nationRank);
                    if (nationRankInt > 1000 || nationRankInt < 1) {
                        llNationRank.setVisibility(View.GONE);
                    } else {
                        llNationRank.setVisibility(View.VISIBLE);
                        nationRank.setText(this.rankMo.nationRank);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                llNationRank.setVisibility(View.GONE);
            }
            TextView lineContent = (TextView) this.viewFinder.findView(R.id.line_content, this);
            TextView showName = (TextView) this.viewFinder.findView(R.id.show_name, this);
            String sName = this.rankMo.showName;
            String lContent = this.rankMo.lineContent;
            // If either server string is missing, both are replaced from the blackDiamond config,
            // each falling back on its own to its bundled string. When the config itself is null,
            // the server values are kept.
            if (TextUtils.isEmpty(sName) || TextUtils.isEmpty(lContent)) {
                // Fall back to the remote config, then to the bundled strings
                Map<String, String> dynamicConfig = (Map) ConfigUtil.getConfigCenterObj(Map.class, "blackDiamond");
                if (dynamicConfig != null) {
                    sName = dynamicConfig.get("showName");
                    if (TextUtils.isEmpty(sName)) {
                        sName = getResources().getString(R.string.black_diamond_show_name);
                    }
                    lContent = dynamicConfig.get("lineContent");
                    if (TextUtils.isEmpty(lContent)) {
                        lContent = getResources().getString(R.string.black_diamond_line_content);
                    }
                    // Both URLs are assigned only on this fallback path, so a response that
                    // carries both texts leaves descUrl and downloadUrl untouched.
                    this.descUrl = dynamicConfig.get("blackDiamondRankDescUrl");
                    this.downloadUrl = dynamicConfig.get("downloadUrl");
                }
            }
            // The texts are set only as a pair; if either is still empty, both views keep their
            // previous contents.
            if (!TextUtils.isEmpty(sName) && !TextUtils.isEmpty(lContent)) {
                lineContent.setText(lContent);
                showName.setText(sName);
            }
        }
    }

    private void renderLocalRank() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            String mLocalRank = this.rankMo.localRank;
            if (!TextUtils.isEmpty(mLocalRank)) {
                // Digit size shrinks as the rank gets longer, in dp width by height: 1 or 2 digits
                // get 108x140, 3 digits 70x95, 4 digits 53x71, and 5 or more 42x55. For example,
                // "321" is drawn as three 70x95 images.
                switch (mLocalRank.length()) {
                    case 1:
                    case 2:
                        renderRankDigits(mLocalRank, 108, 140);
                        return;
                    case 3:
                        renderRankDigits(mLocalRank, 70, 95);
                        return;
                    case 4:
                        renderRankDigits(mLocalRank, 53, 71);
                        return;
                    default:
                        renderRankDigits(mLocalRank, 42, 55);
                        return;
                }
            }
        } else {
            ipChange.ipc$dispatch("f.()V", new Object[]{this});
        }
    }

    private void renderRankDigits(String localRank, int imageWidth, int imageHeight) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            LinearLayout rankLayout = (LinearLayout) this.viewFinder.findView(R.id.local_rank, this);
            // Width available to the digits is the screen width minus 120dp; it is used only for
            // ranks longer than five digits.
            int totalWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(120.0f);
            // Clearing first means a refresh replaces the old digits instead of appending to them.
            rankLayout.removeAllViews();
            for (int i = 0; i < localRank.toCharArray().length; i++) {
                char[] rankArr = localRank.toCharArray();
                char rank = rankArr[i];
                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.dp2px(imageWidth), ScreenUtils.dp2px(imageHeight));
                // For a rank of one or two digits, the image at index 1 is pulled 20dp left so the
                // two digits overlap.
                if (rankArr.length <= 2 && i == 1) {
                    params.leftMargin = ScreenUtils.dp2px(-20.0f);
                }
                // Past five digits the fixed size is dropped: each image gets an equal share of
                // totalWidth minus 25dp, with weight 1, so seven digits each get (totalWidth -
                // 25dp) / 7.
                if (rankArr.length > 5) {
                    params = new LinearLayout.LayoutParams((totalWidth - ScreenUtils.dp2px(25.0f)) / rankArr.length, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.weight = 1.0f;
                }
                imageView.setLayoutParams(params);
                try {
                    // The character's digit value indexes rankIconIds. A non-digit character
                    // throws, the exception is caught, and that position gets no image.
                    imageView.setImageResource(this.rankIconIds[Integer.parseInt(String.valueOf(rank))]);
                    rankLayout.addView(imageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        ipChange.ipc$dispatch("a.(Ljava/lang/String;II)V", new Object[]{this, localRank, new Integer(imageWidth), new Integer(imageHeight)});
    }

    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            return R.layout.activity_member_ranking;
        }
        return ((Number) ipChange.ipc$dispatch("a.()I", new Object[]{this})).intValue();
    }

    @Override
    public void onClick(View v) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Only the description row and the refresh button are routed here; any other id is
            // ignored.
            int viewId = v.getId();
            if (viewId == R.id.update_ranking_layout) {
                openRankDescription();
            } else if (viewId == R.id.refresh_member_ranking) {
                requestRank();
            }
        } else {
            ipChange.ipc$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, v});
        }
    }

    private void openRankDescription() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Falls back to RankDescUrlProvider when the config supplied no link, and caches the
            // result in descUrl so later taps skip the lookup.
            if (TextUtils.isEmpty(this.descUrl)) {
                this.descUrl = RankDescUrlProvider.getRankDescUrl();
            }
            MovieNavigator.navigate(this, this.descUrl);
            onUTButtonClick("OpenRankDesc");
            return;
        }
        ipChange.ipc$dispatch("g.()V", new Object[]{this});
    }

    private void updateErrorLayout(boolean isError) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // The error and content layouts are kept mutually exclusive: after each call exactly
            // one of them is visible.
            if (isError) {
                ((View) this.viewFinder.findView(R.id.error_layout, this)).setVisibility(View.VISIBLE);
                ((View) this.viewFinder.findView(R.id.content_layout, this)).setVisibility(View.GONE);
                return;
            }
            ((View) this.viewFinder.findView(R.id.error_layout, this)).setVisibility(View.GONE);
            ((View) this.viewFinder.findView(R.id.content_layout, this)).setVisibility(View.VISIBLE);
            return;
        }
        ipChange.ipc$dispatch("a.(Z)V", new Object[]{this, new Boolean(isError)});
    }

    // Lets hot patches reach the superclass implementations by method signature hash
    public static Object ipc$super(MemberRankingActivity activity, String methodKey, Object... args) throws InstantReloadException {
        // Dispatch uses the hash code of the method key. Any key not listed throws
        // InstantReloadException naming the key, its hash and this class.
        switch (methodKey.hashCode()) {
            case -1001727194:
                activity.super$initTitleBar((MTitleBar) args[0]);
                break;
            case -641568046:
                activity.super$onCreate((Bundle) args[0]);
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        methodKey, Integer.valueOf(methodKey.hashCode()),
                        "com/taobao/movie/android/app/member/ui/MemberRankingActivity"));
        }
        return null;
    }

    /**
     * Receives rank query results and reports back through the outer activity's static helpers. It
     * is built with the activity as context and stateLayout as its state changer.
     */
    public class BlackDiamondRankMoListener extends MtopResultDefaultListener<BlackDiamondRankMo> {
        public static transient volatile IpChange $ipChange;

        public BlackDiamondRankMoListener(Context context, StateChanger stateChanger) {
            super(context, stateChanger);
        }

        @Override
        public boolean isDataEmpty(BlackDiamondRankMo blackDiamondRankMo) {
            IpChange ipChange = $ipChange;
            if (ipChange == null || !(ipChange instanceof IpChange)) {
                // Always returns false, leaving the missing-rank check to onDataReceived, which
                // shows the error layout itself.
                return false;
            }
            return ((Boolean) ipChange.ipc$dispatch("isDataEmpty.(Lcom/taobao/movie/android/integration/oscar/model/BlackDiamondRankMo;)Z", new Object[]{this, blackDiamondRankMo})).booleanValue();
        }

        @Override
        public void onDataReceived(boolean success, BlackDiamondRankMo blackDiamondRankMo) {
            IpChange ipChange = $ipChange;
            if (ipChange == null || !(ipChange instanceof IpChange)) {
                // Skips all view work when the activity is no longer valid, so a late response
                // that arrives after closing changes nothing.
                if (ActivityUtils.isActivityValid(MemberRankingActivity.this)) {
                    // A null result, or one without localRank, counts as a failure: it shows the
                    // error layout and keeps the earlier rankMo.
                    if (blackDiamondRankMo == null || TextUtils.isEmpty(blackDiamondRankMo.localRank)) {
                        MemberRankingActivity.toggleErrorLayout(MemberRankingActivity.this, true);
                        return;
                    }
                    // rankMo must be stored before renderRankInfo runs, because renderRankInfo
                    // reads it.
                    MemberRankingActivity.toggleErrorLayout(MemberRankingActivity.this, false);
                    MemberRankingActivity.setRankMo(MemberRankingActivity.this, blackDiamondRankMo);
                    MemberRankingActivity.renderRankInfo(MemberRankingActivity.this);
                }
            } else {
                ipChange.ipc$dispatch("onDataReceived.(ZLcom/taobao/movie/android/integration/oscar/model/BlackDiamondRankMo;)V", new Object[]{this, new Boolean(success), blackDiamondRankMo});
            }
        }

        @Override
        public void refresh() {
            IpChange ipChange = $ipChange;
            if (ipChange == null || !(ipChange instanceof IpChange)) {
                // Retries go through requestRank, which recomputes the hasData and cache flags
                // from the current rankMo.
                MemberRankingActivity.refreshRank(MemberRankingActivity.this);
            } else {
                ipChange.ipc$dispatch("refresh.()V", new Object[]{this});
            }
        }
    }

    /**
     * Bridges for ipc$super: they make the superclass calls that code outside this class cannot
     * make through the instance.
     */
    private void super$initTitleBar(MTitleBar titleBar) {
        super.initTitleBar(titleBar);
    }

    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
