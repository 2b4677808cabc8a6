/*
 * Builds a film detail screen on top of a pull-down list fragment and drives the network requests
 * that fill it. onRefresh asks oscarExtService for the film detail and a banner list. A successful
 * detail response lets the subclass add its items through addShowItems, hides the full-screen
 * state overlay, and then requests music info and the first page of comments.
 * FilmDetailCommentsListener appends a comment block, the comments and a "more" item, and keeps an
 * optional blank spacer item at the end of the list. Every request is tagged with hashCode(),
 * which onDestroyView uses to cancel them all, and a local broadcast triggers a pull-down refresh.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import unnamed.ServiceLocator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.film.adapter.item.FilmDetailComment;
import com.taobao.movie.android.app.oscar.ui.film.adapter.item.FilmDetailCommentBlock;
import com.taobao.movie.android.common.listener.MtopListListener;
import com.taobao.movie.android.common.listener.MtopResultDefaultListener;
import com.taobao.movie.android.common.listener.MtopResultExtendListener;
import com.taobao.movie.android.commonui.component.PullDownListFragment;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.WidgetHelper;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.model.ShowComment;
import com.taobao.movie.android.integration.oscar.model.ShowCommentList;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo;
import com.taobao.movie.android.music.biz.XiaMiExtService;
import com.taobao.movie.android.music.entities.TypeSongs;
import com.taobao.movie.android.music.xiamiRequest.AlibumRequest;
import com.taobao.movie.android.music.xiamiRequest.CollectRequest;
import com.taobao.movie.android.music.xiamiRequest.SongListRequest;
import com.selvanix.sdk.XiamiSDK;

import java.util.ArrayList;
import java.util.List;

import unnamed.FilmBlankItem;
import unnamed.FilmDetailInfoItem2;
import unnamed.FilmDetailMoreItem;
import unnamed.XiamiMusicItem;
import unnamed.FilmDetailRefreshClickListener;
import unnamed.FilmDetailCommentsClickListener;
import unnamed.FilmDetailScrollListener;
import unnamed.FilmDetailBackClickListener;
import unnamed.FilmDetailShareClickListener;
import unnamed.FilmDetailScrollTopClickListener;
import unnamed.FilmDetailScrollToCommentRunnable;
import unnamed.FilmDetailMusicLoadCallback;
import unnamed.LoginManager;
import unnamed.StatusBarTint;
import unnamed.ToolbarAlphaHelper;
import unnamed.DeviceInfo;
import unnamed.ToastUtils;
import unnamed.EmptyDataItem2;
import unnamed.EmptyItem;
import unnamed.DataListener;
import unnamed.ListPresenter;
import unnamed.ListAdapter2;
import unnamed.ComboListFragment;
import unnamed.ShawshankRegistry;
import unnamed.TaskParams;
import unnamed.StateView;
import unnamed.EmptyStateResult;
import unnamed.EmptyStateInfo;

/**
 * Subclasses supply addShowItems, loadHeaderItem and refreshWantNum. The filmDetailInfo field is
 * only read in this class and is never assigned here.
 */
public abstract class FilmDetailBaseFragment extends PullDownListFragment implements View.OnClickListener {
    /**
     * Number of comments requested per page. requestComments only asks for page 1 at offset 0.
     */
    protected static final int PAGE_SIZE = 3;
    /**
     * Filtered banners from the latest banner response, kept so they exist even if filmDetailInfo
     * was null when they arrived; null until a response arrives.
     */
    protected List<BannerMo> bannerList;
    private UpdateMycommentBroadCastReceiver broadCastReceiver;
    /**
     * One listener instance is reused for every detail refresh. onRefresh updates its hasData flag
     * before each query.
     */
    protected FilmDetailInfoListener mtopResultListener;
    protected View filmDetailStateView;
    protected FilmDetailInfoItem2 filmDetailInfo;
    private Handler handler;
    /**
     * Set only when addCommentsItems creates a new block. The blocks added by the empty and
     * exception paths are not stored here, so scrollComment ignores those cases.
     */
    public FilmDetailCommentBlock commentBlock;
    /**
     * Retry configurations: the first re-runs the detail refresh and the second re-requests the
     * comments.
     */
    protected EmptyItem.Builder filmDetailExceptionData, filmCommentExceptionData;
    protected FilmBlankItem blankItem;
    public String activityid;
    public String presaleCode;
    public String couponCode;
    /**
     * Pixel divisor for the saved title-bar alpha percent, set to 60dp truncated to whole pixels
     * in onCreate.
     */
    public float maxHeight = 0;

    public class FilmDetailInfoListener extends MtopListListener<ShowMo> {

        public FilmDetailInfoListener(Context context, StateView stateView, DataListener listener) {
            super(context, stateView, listener);
        }

        @Override
        public boolean isDataEmpty(ShowMo data) {
            // A null response counts as empty only when the list has no items or a refresh is in
            // progress. For example, a null response arriving while items are already shown
            // outside a refresh is not treated as empty.
            return data == null && (adapter.getItemCount() == 0 || getComboList().isRefreshAction());
        }

        @Override
        public EmptyStateInfo processEmpty(ShowMo data) {
            // Branches on the showMo passed in the arguments, not on the response. Without it the
            // generic EmptyState is shown; with it the list keeps CoreState and the overlay shows
            // the no-data message.
            if(showMo == null){
                showState("EmptyState");
            }else{
                showState("CoreState");
                showFilmEmptyState();
            }
            return null;
        }

        @Override
        public void onDataReceived(boolean fromCache, ShowMo data) {
            if (getActivity() == null) {
                return;
            }

            // Pre-downloads the background picture at screen width with a 16:9 height. For
            // example, a 1080 px wide screen gives 1080 * 9 / 16 = 607.5, truncated to 607.
            DisplayMetrics dm = getResources().getDisplayMetrics();

            WidgetHelper.download(data.backgroundPicture, dm.widthPixels,
                    (int) (dm.widthPixels * 9f / 16f), null);

            // Cached responses lose their activities list before any items are built from them.
            if (fromCache) {
                data.activities = null;
            }

            // Share button visibility follows this response's shareUrl; getMTitleBar builds the
            // bar on first use.
            if (TextUtils.isEmpty(data.shareUrl)) {
                getMTitleBar().setRightButtonVisable(View.INVISIBLE);
            } else {
                getMTitleBar().setRightButtonVisable(View.VISIBLE);
            }
            // The subclass items go in first; only then is the overlay hidden and the music and
            // comment requests started. requestComments reads the fragment's showMoId and argument
            // showMo, not this response.
            addShowItems(data);
            hideFilmLoadingState();
            requestMusicInfo(data);
            requestComments();
        }

        @Override
        protected void showExceptionState(int type, int code) {

            // Shows the overlay with its retry button. Code 52001 also shows a toast that includes
            // the argument film's name when it is known, or the default text otherwise.
            showFilmExceptionState();
            showState("CoreState");
            if (code == 52001) {
                if (showMo != null && !TextUtils.isEmpty(showMo.showName)) {
                    ToastUtils.show(getString(R.string.film_detaler_error, showMo.showName));
                } else {
                    ToastUtils.show(getString(R.string.film_detaler_error_def));
                }
            }
        }

        @Override
        public void refresh() {
            // The qualified call reaches the fragment's refresh rather than recursing into this
            // listener's own refresh.
            FilmDetailBaseFragment.this.refresh();
        }
    }

    /**
     * A new instance is created for each requestComments call. Every outcome hides the list's
     * loading item and re-adds the blank item so the spacer stays last.
     */
    public class FilmDetailCommentsListener extends MtopResultExtendListener<ShowCommentList> {

        public FilmDetailCommentsListener(Context context, StateView stateView) {
            super(context, stateView);
        }

        @Override
        public boolean isDataEmpty(ShowCommentList data) {
            // Empty when the response is null, reports a count of 0, or carries no comment list.
            return data == null
                    || data.count == 0
                    || data.returnValue == null
                    || data.returnValue.size() == 0;
        }

        @Override
        public EmptyStateResult.Result processEmpty(ShowCommentList data) {
            // Adds a comment block, with count 0 when the response is null, and shows the list
            // header set in onCreate as the empty-comments message.
            getComboList().hideLoadingItem();
            hideBlankItem();
            // The type-count guard stops a second block being added when comments are requested
            // again.
            if (adapter.getTypeCount(FilmDetailCommentBlock.class) == 0) {
                FilmDetailCommentBlock detailCommentBlock = new FilmDetailCommentBlock(showMo, data == null ? 0 : data.count, FilmDetailBaseFragment.this);
                adapter.addItem(detailCommentBlock);
            }

            getComboList().showHeader();
            showBlankItem();
            ((ListAdapter2) getComboList().getAdapter()).notifyDataSetChanged();
            scrollComment();
            return null;
        }

        @Override
        public void onDataReceived(boolean fromCache, ShowCommentList data) {
            getComboList().hideLoadingItem();
            hideBlankItem();
            addCommentsItems(data);
            ((ListAdapter2) getComboList().getAdapter()).notifyDataSetChanged();
            showState("CoreState");
            scrollComment();
        }


        @Override
        public void onFail(int requestType, int requestId, String msg) {
            // Switches back to CoreState before the base listener handles the failure.
            showState("CoreState");
            super.onFail(requestType, requestId, msg);
        }

        /**
         * Intentionally empty: comment retries go through the filmCommentExceptionData button
         * instead.
         */
        @Override
        public void refresh() {

        }

        @Override
        protected void showExceptionState(int type, int code) {
            getComboList().hideLoadingItem();
            hideBlankItem();
            if (adapter.getTypeCount(FilmDetailCommentBlock.class) == 0) {
                FilmDetailCommentBlock detailCommentBlock = new FilmDetailCommentBlock(showMo, 0, FilmDetailBaseFragment.this);
                adapter.addItem(detailCommentBlock);
            }
            // Replaces the list's empty item, which onCreate set to the detail retry, with the
            // comments retry configuration.
            getComboList().setEmptyItem(filmCommentExceptionData);
            showBlankItem();
            scrollComment();
        }
    }

    public class BannerMtopResultListener extends MtopResultDefaultListener<QueryAdvertiseInfo> {

        public BannerMtopResultListener(Context context) {
            super(context, null);
        }

        @Override
        public void onDataReceived(boolean fromCache, QueryAdvertiseInfo data) {
            // The filtered list is always kept in bannerList. It reaches filmDetailInfo only if
            // that item already exists at this point.
            bannerList = filterListModeData(data.returnValue);
            if (filmDetailInfo != null) {
                filmDetailInfo.setBanners(bannerList, cityCode);
            }
        }

        @Override
        public void refresh() {

        }

        /**
         * Keeps banners that have at least one of the two small picture URLs. Null or empty input
         * is returned unchanged, so null stays null. The parameter shadows the field of the same
         * name.
         */
        private List<BannerMo> filterListModeData(List<BannerMo> bannerList) {
            if (bannerList != null && bannerList.size() > 0) {
                List<BannerMo> requestData = new ArrayList<>();
                for (int i = 0; i < bannerList.size(); i++) {
                    if (!TextUtils.isEmpty(bannerList.get(i).smallPicUrl) || !TextUtils.isEmpty(bannerList.get(i).smallPicUrl2)) {
                        requestData.add(bannerList.get(i));
                    }
                }
                bannerList = requestData;
            }

            return bannerList;
        }
    }

    public MTitleBar titleBar;
    private TextView title, subTitle;
    protected OscarExtService oscarExtService;
    protected RegionExtService regionExtService;
    protected XiaMiExtService xiaMiExtService;
    protected String showMoId;
    public ShowMo showMo;
    /**
     * Stays true only when there are no arguments. With arguments that lack KEY_SHOWING, onCreate
     * sets it to false.
     */
    protected boolean showing = true;
    protected String cityCode;
    /**
     * A value of 1, taken from the "scrolltocomments" argument, makes scrollComment scroll to the
     * comment block after comments load; -1 is the default.
     */
    protected int scrollComments = -1;
    public XiamiSDK mXiamiSDK;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUTPageEnable(true);
        oscarExtService = (OscarExtService) ServiceLocator.getService(OscarExtService.class.getName());
        regionExtService = (RegionExtService) ServiceLocator.getService(RegionExtService.class.getName());
        xiaMiExtService = (XiaMiExtService) ServiceLocator.getService(XiaMiExtService.class.getName());
        mXiamiSDK = new XiamiSDK(getActivity(), "YOUR_XIAMI_APP_KEY", "YOUR_XIAMI_APP_SECRET");
        maxHeight = (int) DeviceInfo.dipToPx(60);
        Bundle arguments = getArguments();
        if (arguments != null) {
            showMo = (ShowMo) arguments.getSerializable("KEY_SHOW_MO");
            scrollComments = arguments.getInt("scrolltocomments", -1);
            if (showMo != null) {
                showMoId = showMo.id;
                if (title != null) {
                    if (!TextUtils.isEmpty(showMo.showName)) {
                        title.setText(showMo.showName);
                        if (subTitle != null) {
                            if (!TextUtils.isEmpty(showMo.showNameEn)) {
                                subTitle.setText(showMo.showNameEn);
                                subTitle.setVisibility(View.VISIBLE);
                            } else {
                                subTitle.setVisibility(View.GONE);
                            }
                        }

                    } else if (!TextUtils.isEmpty(showMo.showNameEn)) {
                        title.setText(showMo.showNameEn);

                        if (subTitle != null) {
                            subTitle.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // Defaults to false here even though the field starts as true.
            showing = arguments.getBoolean("KEY_SHOWING", false);
            activityid = arguments.getString("KEY_ACTIVITY_ID");
            presaleCode = arguments.getString("KEY_PRESALE_CODE");
            couponCode = arguments.getString("KEY_COUPON");
        }
        filmDetailExceptionData = new EmptyItem.Builder().setHint(getString(R.string.commonui_exception)).setButtonText(getString(R.string.commonui_refresh)).
                setButtonClickListener(new FilmDetailRefreshClickListener(this));
        filmCommentExceptionData = new EmptyItem.Builder().setHint(getString(R.string.commonui_exception)).setButtonText(getString(R.string.commonui_refresh)).
                setButtonClickListener(new FilmDetailCommentsClickListener(this));
        blankItem = new FilmBlankItem("");
        // Until a comments request fails, the list's empty item offers a detail retry.
        getComboList().setEmptyItem(new EmptyItem(filmDetailExceptionData));
        // 先用header结合empty的方式做评论为空的情况
        getComboList().setHeader(new EmptyDataItem2(new EmptyDataItem2.EmptyData().setButtonText(null).setTitle(getString(R.string.film_detail_comment_empty))));
        broadCastReceiver = new UpdateMycommentBroadCastReceiver();
        // The fragment acts as both the StateView and the DataListener for detail responses.
        mtopResultListener = new FilmDetailInfoListener(getActivity(), this, this);
        mtopResultListener.setDoNotCareWhetherCache(true);
        mtopResultListener.setHasData(true);
        mtopResultListener.setNotUseCache(true);
    }

    @Override
    public void onDestroyView() {
        // Removing pending callbacks stops delayed scroll-to-comment runnables from running after
        // the view is gone. The cancel calls use the same hashCode() tag passed to every query,
        // and the receiver registered in initViewContent is unregistered here.
        super.onDestroyView();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        oscarExtService.cancel(hashCode());
        xiaMiExtService.cancel(hashCode());
        mXiamiSDK = null;
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadCastReceiver);
    }

    @Override
    public boolean onRefresh() {
        // Resets the title-bar alpha to 0 before reloading.
        ToolbarAlphaHelper.applyAlpha(titleBar, 0.0f);
        // hasData mirrors whether the list currently shows items, which the detail listener uses
        // when a response comes back.
        if (adapter.getItemCount() > 0) {
            mtopResultListener.setHasData(true);
        } else {
            mtopResultListener.setHasData(false);
        }
        // Without a film id no request is sent, yet the method still returns true.
        if (!TextUtils.isEmpty(showMoId)) {
            // cityCode is captured here and reused by queryBanner and by the banner listener.
            cityCode = regionExtService.getUserRegion().cityCode;

            LoginManager.getInstance();
            oscarExtService.queryFilmDetailById(hashCode(), showMoId, cityCode, null,
                    LoginManager.getUserInfo().userId, mtopResultListener);
            // The banner query runs alongside the detail query, so its response may arrive before
            // or after filmDetailInfo exists.
            queryBanner();
        }

        return true;
    }


    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        super.initViewContent(view, savedInstanceState);

        filmDetailStateView = view.findViewById(R.id.state_container);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) filmDetailStateView.getLayoutParams();
        layoutParams.topMargin += StatusBarTint.getStatusBarHeight();
        filmDetailStateView.setLayoutParams(layoutParams);

        ComboListFragment combo = (ComboListFragment) getComboList();
        FilmDetailScrollListener filmDetailScrollListener = new FilmDetailScrollListener(this);
        combo.setScrollListener(filmDetailScrollListener);
        combo.getScrollView().setVerticalScrollBarEnabled(false);

        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter("KEY_ACTION_UPDATE_MYCOMMENT");
        lbm.registerReceiver(broadCastReceiver, intentFilter);
        adapter.clear();
        loadHeaderItem(showMo);
        // Marks the upcoming load as not a refresh action, which the detail listener's isDataEmpty
        // takes into account.
        getComboList().setRefreshAction(false);
        showFilmLoadingState();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the title-bar alpha saved by onSaveInstanceState; a value of 0 or a missing
            // value leaves the bar as it is.
            float percent = savedInstanceState.getFloat("percent");
            if (percent > 0) {
                ToolbarAlphaHelper.applyAlpha(titleBar, percent);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the overlay's retry button is handled: the loading overlay is shown before the
        // detail is re-requested.
        if (view.getId() == R.id.film_detail_stateview_btn) {
            showFilmLoadingState();
            refresh();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Scroll offset over maxHeight, with no clamp. For example, scrollY 90 with maxHeight 180
        // gives 0.5; scrollY 360 gives 2.0.
        float percent = Math.abs((Math.abs(((ComboListFragment) getComboList()).getScrollView().getScrollY()) / maxHeight));
        outState.putFloat("percent", percent);
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns without a request when there is no film id or no adapter. It refreshes the title
     * texts, shows the list's loading item and the blank item, and then asks for the first
     * PAGE_SIZE comments with the "WEIGHT" option.
     */
    public void requestComments() {
        if (TextUtils.isEmpty(showMoId) || adapter == null) {
            return;
        }

        if (title != null && !TextUtils.isEmpty(showMo.showName)) {
            title.setText(showMo.showName);
        }

        if (subTitle != null) {
            if (!TextUtils.isEmpty(showMo.showNameEn)) {
                subTitle.setText(showMo.showNameEn);
                subTitle.setVisibility(View.VISIBLE);
            } else {
                subTitle.setVisibility(View.GONE);
            }
        }

        getComboList().showLoadingItem();
        showBlankItem();
        ((ListAdapter2) getComboList().getAdapter()).notifyDataSetChanged();
        FilmDetailCommentsListener listener = new FilmDetailCommentsListener(getActivity(), FilmDetailBaseFragment.this);
        listener.setDoNotCareWhetherCache(true);
        listener.setHasData(true);
        LoginManager.getInstance();
        oscarExtService.queryCommentsByOption(hashCode(), 1, showMoId, PAGE_SIZE, 0,
                "WEIGHT", null, false, true, LoginManager.getUserInfo().userId, listener);
    }

    /**
     * Returns false when the fragment is not attached. commentBlock is reset on every call, so it
     * stays non-null only when this call created the block; a repeat call that finds an existing
     * block leaves it null.
     */
    protected boolean addCommentsItems(ShowCommentList scl) {
        if (!isAdded()) {
            return false;
        }
        if (adapter != null) {
            commentBlock = null;
            if (adapter.getTypeCount(FilmDetailCommentBlock.class) == 0) {
                commentBlock = new FilmDetailCommentBlock(showMo, scl.count, FilmDetailBaseFragment.this);
                adapter.addItem(commentBlock);
            }

            for (ShowComment comment : scl.returnValue) {
                adapter.addItem(new FilmDetailComment(comment, FilmDetailBaseFragment.this));
            }

            // Adds the "more" item when the server holds more comments than it returned. For
            // example, a count of 10 with 3 returned adds a FilmDetailMoreItem carrying 10.
            if (scl.returnValue.size() < scl.count) {
                adapter.addItem(new FilmDetailMoreItem(scl.count, showMo));
            }
            showBlankItem();
        }
        return true;
    }

    protected abstract boolean addShowItems(ShowMo showMo);

    protected abstract void loadHeaderItem(ShowMo showMo);

    /**
     * Registered in initViewContent for the update-comment action; each matching broadcast
     * triggers a pull-down refresh.
     */
    public class UpdateMycommentBroadCastReceiver extends BroadcastReceiver {
        protected UpdateMycommentBroadCastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("KEY_ACTION_UPDATE_MYCOMMENT".equals(intent.getAction())) {
                pulldownRefresh();
            }
        }
    }

    /**
     * Like showFilmExceptionState, but it also sets the hint to the no-data text. Both point the
     * retry button at onClick.
     */
    public void showFilmEmptyState() {
        if (filmDetailStateView != null) {
            filmDetailStateView.setVisibility(View.VISIBLE);
            filmDetailStateView.findViewById(R.id.progress_item).setVisibility(View.GONE);
            filmDetailStateView.findViewById(R.id.exception_container).setVisibility(View.VISIBLE);
            ((TextView) filmDetailStateView.findViewById(R.id.item_empty_hint)).setText(R.string.commonui_nodata);
            filmDetailStateView.findViewById(R.id.film_detail_stateview_btn).setOnClickListener(this);
        }
    }

    public void showFilmExceptionState() {
        if (filmDetailStateView != null) {
            filmDetailStateView.setVisibility(View.VISIBLE);
            filmDetailStateView.findViewById(R.id.progress_item).setVisibility(View.GONE);
            filmDetailStateView.findViewById(R.id.exception_container).setVisibility(View.VISIBLE);
            filmDetailStateView.findViewById(R.id.film_detail_stateview_btn).setOnClickListener(this);
        }
    }

    public void hideFilmExceptionState() {
        if (filmDetailStateView != null) {
            filmDetailStateView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the progress view and hides the exception container inside the same overlay.
     */
    public void showFilmLoadingState() {
        if (filmDetailStateView != null) {
            filmDetailStateView.setVisibility(View.VISIBLE);
            filmDetailStateView.findViewById(R.id.progress_item).setVisibility(View.VISIBLE);
            filmDetailStateView.findViewById(R.id.exception_container).setVisibility(View.GONE);
        }
    }

    /**
     * Hides the whole overlay, the same as hiding the exception state.
     */
    public void hideFilmLoadingState() {
        hideFilmExceptionState();
    }

    public void hideBlankItem() {
        if (blankItem != null) {
            int pos = adapter.indexOfItem(blankItem);
            if (pos >= 0) {
                adapter.removeAt(pos);
            }
        }
    }

    /**
     * The spacer is only used while the buy-ticket container is visible. Removing it first and
     * then re-adding it moves it to the end of the list instead of duplicating it.
     */
    public void showBlankItem() {
        View child = layoutView.findViewById(R.id.buy_ticket_container);
        if (blankItem != null && child != null && child.getVisibility() == View.VISIBLE) {
            int pos = adapter.indexOfItem(blankItem);
            if (pos >= 0) {
                adapter.removeAt(pos);
            }
            adapter.addItem(blankItem);
        }
    }

    @Override
    public MTitleBar getMTitleBar() {
        if (titleBar == null) {
            titleBar = new MTitleBar(getActivity());
            titleBar.setType(3);
            titleBar.setLeftButtonText(getString(R.string.iconf_back));
            titleBar.setLeftButtonListener(new FilmDetailBackClickListener(this));
            titleBar.setRightButtonText(getString(R.string.iconf_share));
            if (showMo == null || TextUtils.isEmpty(showMo.shareUrl)) {
                titleBar.setRightButtonVisable(View.INVISIBLE);
            }

            titleBar.setRightButtonListener(new FilmDetailShareClickListener(this));
            titleBar.setCustomTitle(R.layout.titlebar_multi_title);

            LinearLayout t = (LinearLayout) titleBar.getTitleView();
            t.setOrientation(LinearLayout.VERTICAL);
            title = (TextView) titleBar.getTitleView().findViewById(R.id.title);
            subTitle = (TextView) titleBar.getTitleView().findViewById(R.id.subtitle);
            if (showMo != null) {
                // The Chinese name takes the title with the English name as subtitle. With only an
                // English name, that name becomes the title and the subtitle is hidden.
                if (!TextUtils.isEmpty(showMo.showName)) {
                    title.setText(showMo.showName);
                    if (!TextUtils.isEmpty(showMo.showNameEn)) {
                        subTitle.setText(showMo.showNameEn);
                        subTitle.setVisibility(View.VISIBLE);
                    } else {
                        subTitle.setVisibility(View.GONE);
                    }
                } else if (!TextUtils.isEmpty(showMo.showNameEn)) {
                    title.setText(showMo.showNameEn);
                    subTitle.setVisibility(View.GONE);
                }
            }
            t.setOnClickListener(new FilmDetailScrollTopClickListener(this));
        }
        return titleBar;
    }

    /**
     * Uses the cityCode captured by onRefresh and a new banner listener for each call.
     */
    public void queryBanner() {
        oscarExtService.queryBanner(
                hashCode(),
                null,
                cityCode,
                showMoId,
                null,
                null,
                CommonConstants.AdvertiseCode.SHOW_INFO_BANNER.getValue(),
                new FilmDetailBaseFragment.BannerMtopResultListener(getActivity()));
    }

    @Override
    public void onPause() {
        super.onPause();

        if (filmDetailInfo != null) {
            filmDetailInfo.controlBannerPlayback(false);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        if (filmDetailInfo != null) {
            filmDetailInfo.controlBannerPlayback(true);
        }

    }

    @Override
    public ListPresenter createComboList() {
        return new ComboListFragment(getActivity(), this);
    }

    private void scrollComment() {
        // Acts only when scrolling to comments was requested and the block created by
        // addCommentsItems is bound to a view. Each qualifying call posts another runnable with a
        // 500 ms delay.
        if (scrollComments == 1 && commentBlock != null && commentBlock.viewHolder != null) {
            if (handler == null) {
                handler = new Handler();
            }

            handler.postDelayed(new FilmDetailScrollToCommentRunnable(this), 500);
        }
    }

    /**
     * Builds one request per album id, one per collection id, and one combined request for all
     * single songs. For example, songs [11, 12] give "11,12," with a trailing comma. An empty song
     * list adds no song request, and nothing is sent when no requests were built.
     */
    public void requestMusicInfo(ShowMo showMo2) {
        ArrayList params = new ArrayList<>();
        if (showMo2.albumMusic != null) {
            for (Long albumId : showMo2.albumMusic) {
                params.add(new AlibumRequest("" + albumId));
            }
        }
        if (showMo2.fancyMusic != null) {
            for (Long collectId : showMo2.fancyMusic) {
                params.add(new CollectRequest("" + collectId));
            }
        }
        if (showMo2.singleMusic != null) {
            String ids = "";
            for (Long songId : showMo2.singleMusic) {
                ids += songId + ",";
            }
            if (!TextUtils.isEmpty(ids)) {
                params.add(new SongListRequest("" + ids));
            }
        }
        if (params.size() > 0) {
            TaskParams taskParams = new TaskParams(params, 1, true,
                    new FilmDetailMusicLoadCallback(this, params, showMo2));
            xiaMiExtService.getXiaMiMusicInfo(hashCode(), taskParams);
        }
    }

    public void addMusicItems(ArrayList<TypeSongs> datas, String pic) {
        // Ignores empty results and calls that arrive after the fragment is detached or before the
        // adapter exists.
        if (datas == null || datas.size() == 0 || !isAdded() || adapter == null) {
            return;
        }
        XiamiMusicItem item = new XiamiMusicItem(this, new XiamiMusicItem.XiamiMusicData(datas, pic));
        int pos = adapter.indexOfItem(filmDetailInfo);
        // The position after filmDetailInfo places the music item directly below the detail info
        // item.
        adapter.insertItem(pos + 1, item);
    }

    public abstract void refreshWantNum(boolean isWant);
}
