/*
 * Binds one ShowMo film to a row of the upcoming-films list: poster, title, score or want count,
 * director and cast, a buy or want button, derivation content and recommendation tags, plus
 * exposure and click tracking. onBindView looks up the row's views, fills them, and picks the
 * button set from soldType, while refreshScoreAndWant chooses between score and want count by
 * comparing the open day with server time. Want toggles go through changeWantStatus to
 * OscarExtService, whose WantListener updates the ShowMo, broadcasts through FavoriteManager and
 * may ask the fragment to refresh. The ShowMo is shared state that callback, WantListener and
 * updateUserShowStatus all change, and each of them keeps wantCount and scoreAndFavor.favorCount
 * in step.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.alibaba.pictures.bricks.bean.RecommentTagVO;
import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.CinemaFeatureLayout;
import com.taobao.movie.android.app.oscar.ui.film.fragment.UpcomingFilmStikyFragment;
import com.taobao.movie.android.app.oscar.ui.film.widget.DerivationContainer;
import com.taobao.movie.android.app.oscar.ui.film.widget.RankTagView;
import com.taobao.movie.android.app.oscar.ui.film.widget.WantButton;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper;
import com.taobao.movie.android.commonui.widget.FavoriteManager;
import com.taobao.movie.android.commonui.widget.FilmImagePlayNew;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.MovieUrlImageViewFuture;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.commonui.widget.TitleMarkView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.model.RankTypeEnum;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;
import com.taobao.movie.android.utils.DateUtils;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.shawshank.time.TimeSyncer;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

import unnamed.BaseCouponItem;
import unnamed.ClickCatHelper;
import unnamed.CollectionUtils6;
import unnamed.DensityUtil4;
import unnamed.ItemViewHolder;
import unnamed.Logger4;
import unnamed.ResourceUtils;
import unnamed.ScoreUtil;
import unnamed.ScoreViewBinder;
import unnamed.ServiceLocator;
import unnamed.TrackFieldUtil;
import unnamed.ToastHelper2;
import unnamed.UiUtils;
import unnamed.UtTracker;
import unnamed.UtTracker2;
import unnamed.VideoNavigator;
import unnamed.WantedTipHelper;

/**
 * Serves as the WantButton callback, so want-state changes come back through callback. Serves as
 * the poster load listener, so loads reach onLoadSuccess.
 */
public class UpcomingStikyItem extends BaseCouponItem<ShowMo> implements WantButton.updateWantDataCallback,
        MovieUrlImageViewFuture.LoadSuccessListener {

    /**
     * Host activity. It formats director and cast text, starts login, and is the context that
     * shows and dismisses WantListener's progress dialog.
     */
    public BaseActivity activity;
    /**
     * The constructor fills itemClickListener, notifyListener and fragment with the same fragment,
     * so row clicks, refresh notices and buy handling all go back to it.
     */
    public onItemClickInterface itemClickListener;
    public notifyCallback notifyListener;
    public UpcomingFilmStikyFragment fragment;

    /**
     * onBindView always hides this zone and always shows upcomingBtnZone.
     */
    public View nowPlayingBtnZone;
    public View upcomingBtnZone;

    /**
     * The view fields from here down are looked up again on every onBindView, so they always point
     * at the holder being bound now.
     */
    public FilmImagePlayNew poster;
    public TitleMarkView titleMark;
    public View remarkContainer;
    public TextView scoreText;
    public TextView remarkTitle;
    public TextView remarkPeople;
    public View remarkDivider;
    public View wantContainer;
    public TextView wantCountTitle;
    public TextView wantCountText;
    public TextView dateText;
    public View divider;
    public TextView director;
    public TextView leadingRole;
    public WantButton wantButton;
    public LinearLayout favoriteLayout;
    public TextView favoriteWithGift;
    public IconFontTextView hasWatchedIcon;

    public Button buyButton;

    public View movieContainer;

    public DerivationContainer derivationContainer;
    public CinemaFeatureLayout tagContainer;

    /**
     * Fetched once in the constructor from ServiceLocator and used by changeWantStatus to send the
     * want or cancel request.
     */
    private OscarExtService oscarService;

    /**
     * Supplies the user's cityCode sent with each want-status change.
     */
    private RegionExtService regionService;

    /**
     * Font cached by applyTypeface after its first successful load, so later binds reuse it.
     */
    private Typeface acdinTypeface;

    /**
     * One-based row index. Exposure spm strings subtract one again, while poster, buy and want
     * click tracking use it as it is.
     */
    private int position;

    /**
     * Implemented by the fragment. callback calls it with false after every want-state change.
     */
    public interface notifyCallback {
        void notifyData(boolean needShowLoading);
    }

    public UpcomingStikyItem(ShowMo showMo, @NonNull BaseActivity activity, UpcomingFilmStikyFragment fragment,
                             int position) {
        super(showMo);
        this.activity = activity;
        itemClickListener = fragment;
        this.notifyListener = fragment;
        this.fragment = fragment;
        this.oscarService = (OscarExtService) ServiceLocator.getService(OscarExtService.class.getName());
        this.regionService = (RegionExtService) ServiceLocator.getService(RegionExtService.class.getName());

        // Stored one-based. For example, list index 0 gives position 1, which tracks as
        // "comingfilm.dfilm_0" on exposure and "comingfilm.dBuy_1" on buy clicks.
        this.position = position + 1;
    }

    /**
     * Re-renders the score, want-count and date widgets from data alone. Both onBindView and
     * callback call it, so it must set the visibility of every widget it touches in each branch.
     */
    private void refreshScoreAndWant() {
        if (data == null) {
            return;
        }
        // A null open day, or one after the synced server time, counts as not yet released.
        // Otherwise the film counts as released.
        if (DateUtils.isDateAfterOrNull(data.getOpenDay(), TimeSyncer.currentServerTime())) {
            // 未上映
            UiUtils.setVisibility2(wantContainer, View.VISIBLE);
            // 显示评分数据
            if (data.scoreAndFavor != null && data.scoreAndFavor.score != null &&
                    (data.scoreAndFavor.score.score != null && !TextUtils.isEmpty(data.scoreAndFavor.score.scoreName))) {

                // Reached only when a score object, a non-null score value and a non-empty
                // scoreName all exist. Unreleased films never show the rating-count text or its
                // divider.
                UiUtils.setVisibility2(remarkContainer, View.VISIBLE);
                //隐藏评分人数相关
                UiUtils.setVisibility2(remarkDivider, View.GONE);
                UiUtils.setVisibility2(remarkPeople, View.GONE);

                remarkTitle.setText(data.scoreAndFavor.score.scoreName);
                // A zero score leaves the number blank. Any other value goes through
                // ScoreUtil.clampScore and is shown with exactly one decimal, for example 8
                // becomes "8.0" and 7.86 becomes "7.9".
                if (data.scoreAndFavor.score.score != null && data.scoreAndFavor.score.score != 0) {
                    scoreText.setText(new DecimalFormat("0.0").format(ScoreUtil.clampScore(data.scoreAndFavor.score.score)));
                } else {
                    scoreText.setText("");
                }
            } else {
                //无分数
                UiUtils.setVisibility2(remarkContainer, View.GONE);
            }
            // The want count is shown only for a positive favorCount. Zero or null hides the
            // title, the number and the divider.
            if (data.scoreAndFavor != null && (data.scoreAndFavor.favorCount != null && data.scoreAndFavor.favorCount > 0)) {
                //显示想看人数
                UiUtils.setVisibilityAll(View.VISIBLE, wantCountTitle, wantCountText, divider);
                wantCountText.setText(UiUtils.formatNumber(data.scoreAndFavor.favorCount));
                // Copies the server count into wantCount, so later increments in WantListener or
                // updateUserShowStatus start from the displayed number.
                data.wantCount = data.scoreAndFavor.favorCount;
            } else {
                //隐藏想看人数
                UiUtils.setVisibilityAll(View.GONE, wantCountTitle, wantCountText, divider);
            }
            if (!TextUtils.isEmpty(data.uiDateStr)) {
                //显示日期
                UiUtils.setVisibility2(dateText, View.VISIBLE);
                dateText.setText(data.uiDateStr);
            } else {
                // Hiding the divider here overrides the VISIBLE set a few lines above. As a result
                // the divider shows only when both a want count and a date string exist.
                UiUtils.setVisibility2(divider, View.GONE);
                UiUtils.setVisibility2(dateText, View.GONE);
            }
        } else {
            // 已上映
            // 隐藏 想看容器
            UiUtils.setVisibility2(wantContainer, View.GONE);
            // Released films drop the want container and always reserve the remark area, even if
            // it ends up INVISIBLE below.
            UiUtils.setVisibility2(remarkContainer, View.VISIBLE);
            if (data.scoreAndFavor != null) {
                // Only null is checked here, so an empty scoreName still takes this branch and
                // shows an empty title.
                if (data.scoreAndFavor.score != null && (data.scoreAndFavor.score.scoreName != null)) {
                    remarkTitle.setText(data.scoreAndFavor.score.scoreName);

                    if (data.scoreAndFavor.score.score != null && data.scoreAndFavor.score.score != 0) {
                        scoreText.setText(new DecimalFormat("0.0").format(ScoreUtil.clampScore(data.scoreAndFavor.score.score)));
                    } else {
                        scoreText.setText("");
                    }

                    // The rating-count text and its divider appear together, and only when a score
                    // value and a non-empty description exist.
                    if (data.scoreAndFavor.score.score != null && !TextUtils.isEmpty(data.scoreAndFavor.score.scoreCountDesc)) {
                        remarkPeople.setText(data.scoreAndFavor.score.scoreCountDesc);
                        UiUtils.setVisibility2(remarkPeople, View.VISIBLE);
                        UiUtils.setVisibility2(remarkDivider, View.VISIBLE);
                    } else {
                        UiUtils.setVisibility2(remarkPeople, View.GONE);
                        UiUtils.setVisibility2(remarkDivider, View.GONE);
                    }
                } else {
                    // INVISIBLE rather than GONE, so released rows keep the remark area's space
                    // even with no score data.
                    remarkContainer.setVisibility(View.INVISIBLE);
                }
            } else {
                remarkContainer.setVisibility(View.INVISIBLE);
            }

        }

    }

    /**
     * Loads the rubik_medium font lazily on first use. Any exception is only logged, so the
     * TextView keeps its current typeface if loading fails.
     */
    private void applyTypeface(TextView textView) {
        try {
            if (acdinTypeface == null) {
                acdinTypeface = ResourcesCompat.getFont(textView.getContext(),
                        com.taobao.movie.android.component.R.font.rubik_medium);
            }
            if (acdinTypeface != null) {
                textView.setTypeface(acdinTypeface);
            }
        } catch (Exception ex) {
            Logger4.printStackTrace(ex);
        }

    }

    /**
     * Runs on each bind of a possibly recycled holder. Every visibility, listener and
     * FavoriteManager registration it sets is reset explicitly, so nothing from the previous show
     * leaks into the row.
     */
    @Override
    protected void onBindView(ItemViewHolder holder) {

        nowPlayingBtnZone = holder.findViewById(R.id.nowplaying_btn_zone);
        upcomingBtnZone = holder.findViewById(R.id.upcoming_btn_zone);
        poster = (FilmImagePlayNew) holder.findViewById(R.id.pic_poster);
        poster.filmImage.setLoadImageSize(R.style.FilmImageSize);
        titleMark = (TitleMarkView) holder.findViewById(R.id.name);
        titleMark.setType(1);
        remarkContainer = holder.findViewById(R.id.remark_container);
        scoreText = (TextView) holder.findViewById(R.id.tv_remark);
        remarkTitle = (TextView) holder.findViewById(R.id.tv_remark_title);
        remarkPeople = (TextView) holder.findViewById(R.id.tv_remark_people);
        remarkDivider = holder.findViewById(R.id.remark_divider);
        wantContainer = holder.findViewById(R.id.ll_want_container);
        wantCountText = (TextView) holder.findViewById(R.id.wantcount);
        wantCountTitle = (TextView) holder.findViewById(R.id.tv_want_count_title);
        dateText = (TextView) holder.findViewById(R.id.date);
        divider = holder.findViewById(R.id.divider2);
        director = (TextView) holder.findViewById(R.id.director);
        leadingRole = (TextView) holder.findViewById(R.id.leading_role);
        wantButton = (WantButton) holder.findViewById(R.id.favorite);
        favoriteLayout = (LinearLayout) holder.findViewById(R.id.search_result_favorite_Ll);
        favoriteWithGift = (TextView) holder.findViewById(R.id.favorite_with_gift);
        hasWatchedIcon = (IconFontTextView) holder.findViewById(R.id.tv_has_watched);
        buyButton = (Button) holder.findViewById(R.id.btn_buy_upcoming);
        movieContainer = holder.findViewById(R.id.movie_container);
        derivationContainer = (DerivationContainer) holder.findViewById(R.id.derivation);
        this.tagContainer = (CinemaFeatureLayout) holder.findViewById(R.id.recomment_tag_container);
        applyTypeface(wantCountText);
        applyTypeface(scoreText);
        // An empty poster URL goes straight to filmImage as an empty string instead of through
        // setImageUrl.
        if (TextUtils.isEmpty(data.poster)) {
            poster.filmImage.setUrl("");
        } else {
            poster.setImageUrl(data.poster);
        }
        poster.setShowMark(data.showMark);
        String clkType = null;
        // clk_type comes from soldType first: "PRE" gives "presel" and "NORMAL" gives "buy". Any
        // other soldType gives null when the user status is 1 or 2, and "want" otherwise.
        if ("PRE".equals(data.soldType)) {
            clkType = "presel";
        } else if ("NORMAL".equals(data.soldType)) {
            clkType = "buy";
        } else if (1 == data.getUserShowStatus() || 2 == data.getUserShowStatus()) {
        } else {
            clkType = "want";
        }
        UtTracker tracker = UtTracker.INSTANCE;
        // Exposure and row-click tracking use position - 1, the list index as passed to the
        // constructor.
        tracker.viewExposure(holder.rootView).exposureName("films")
                .exposureSpm("comingfilm.dfilm_" + (position - 1))
                .exposureArg("clk_type", clkType)
                .exposureArg("show_id", data.id)
                .commit();
        TrackFieldUtil.putArg(tracker.viewClick(holder.rootView).controlName("ClickAction")
                        .spm("comingfilm.dfilm_" + (position - 1)).arg("clk_type", clkType),
                "show_id", data.id, true);
        poster.setOnLoadSuccessLister(this);
        titleMark.setTitleAndMark(data.showName, new String[0]);
        // The preview-screening tag appears only when preScheduleDates is non-empty. Setting ""
        // otherwise clears a tag left by a recycled row.
        if (!CollectionUtils6.isEmpty(data.preScheduleDates)) {
            titleMark.setPreScheduleTag("点映");
        } else {
            titleMark.setPreScheduleTag("");
        }
        UiUtils.setVisibility2(nowPlayingBtnZone, View.GONE);

        UiUtils.setVisibility2(upcomingBtnZone, View.VISIBLE);
        // Must run after the view lookups above, because it writes to the remark, want and date
        // views found there.
        refreshScoreAndWant();
        //设置导演部分
        String modifyString = ScoreViewBinder.formatWithPrefix(activity, R.string.director_prefix, data.director);
        // formatWithPrefix adds the director prefix. An empty result hides the line entirely, and
        // the cast line below follows the same rule.
        if (TextUtils.isEmpty(modifyString)) {
            director.setVisibility(View.GONE);
        } else {
            director.setVisibility(View.VISIBLE);
            director.setText(modifyString);
        }

        //设置演员部分
        modifyString = ScoreViewBinder.formatWithPrefix(activity, R.string.leading_role_prefix, data.leadingRole);
        if (TextUtils.isEmpty(modifyString)) {
            leadingRole.setVisibility(View.GONE);
        } else {
            leadingRole.setVisibility(View.VISIBLE);
            leadingRole.setText(modifyString);
        }

        //预览监听
        if (!CollectionUtils6.isEmpty(data.preview)) {
            // With previews, the poster shows its play icon and opens the portrait video player.
            // The click is tracked only while a fragment is set, but navigation happens either
            // way.
            poster.setIconVisible(true);
            poster.setOnClickListener(new DebounceClickListener() {
                @Override
                public void onClicked(View v) {
                    if (fragment != null) {
                        UtTracker.INSTANCE.click().controlName("upcoming_film_poster_click").spm(
                                "films.poster-" + position
                        ).send();
                    }
                    VideoNavigator.openPortraitVideoForShow(v.getContext(), data, 4);
                }
            });
        } else {
            poster.setIconVisible(false);
            // Clears the listener and clickability so a recycled poster does not keep opening the
            // previous show's video.
            poster.setOnClickListener(null);
            poster.setClickable(false);
        }

        //点击监听
        holder.rootView.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onClicked(View v) {
                // Row clicks go to the fragment's onItemClickImpl with the bound ShowMo and the
                // clicked view.
                if (itemClickListener != null) {
                    itemClickListener.onItemClickImpl(data, v);
                }
            }
        });
        // Unregisters the button first, because a recycled button may still be tied to another
        // show's id. Each soldType branch below registers it again under data.id.
        FavoriteManager.getInstance().unRegister(wantButton);
        // The gift badge needs showLottery equal to 1 and a user status other than 1. Its exposure
        // is tracked on every bind where it shows.
        if (1 == data.showLottery && 1 != data.getUserShowStatus()) {
            favoriteWithGift.setVisibility(View.VISIBLE);
            tracker.viewExposure(favoriteWithGift)
                    .exposureName("WantGiftPopExpose").exposureSpm("toparea", "dwantgiftpop")
                    .exposureArg("show_id", data.id)
                    .commit();
        } else {
            favoriteWithGift.setVisibility(View.GONE);
        }
        // Presale rows show a styled "预售" button in place of the want controls. The want button is
        // still registered and fed state, so FavoriteManager updates reach it.
        if ("PRE".equals(data.soldType)) {
            //购票button
            buyButton.setVisibility(View.VISIBLE);
            buyButton.setText("预售");
            ButtonStyleHelper.applyButtonStyle(buyButton, ButtonStyleHelper.ButtonStyleType.TYPE_PRE_SALE);

            wantButton.setVisibility(View.GONE);
            favoriteLayout.setVisibility(View.GONE);
            hasWatchedIcon.setVisibility(View.GONE);
            // Buying and its tracking run only while the fragment is set and not detached.
            // Otherwise the click does nothing.
            buyButton.setOnClickListener(new DebounceClickListener() {
                @Override
                public void onClicked(View v) {
                    if (fragment != null && !fragment.isDetached()) {
                        fragment.onBuyClick(data);
                        UtTracker.INSTANCE.click().controlName("upcoming_film_buy_click")
                                .spmParts("comingfilm",
                                        "dBuy_" + position
                                ).send();
                    }
                }
            });
            // The parent hash code matches the this.hashCode() that changeWantStatus passes to the
            // service.
            wantButton.setParentHashCode(hashCode());
            FavoriteManager.getInstance().register(data.id, wantButton);
            // 设置按钮的点击回调，用于状态变更之后更新一些数据
            wantButton.setCallback(this);


            // 设置按钮的当前用户类型状态：想看、已想看
            if (data.userShowStatus != null) {
                // A null userShowStatus leaves the button in whatever state it already had.
                wantButton.setUserShowStatus(data.userShowStatus);
            }
        } else if ("NORMAL".equals(data.soldType)) {
            // On-sale rows use soldTitle as the button label when present, with "购票" as the
            // fallback, and otherwise mirror the presale branch.
            buyButton.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.soldTitle)) {
                buyButton.setText(data.soldTitle);
            } else {
                buyButton.setText("购票");
            }
            ButtonStyleHelper.applyButtonStyle(buyButton, ButtonStyleHelper.ButtonStyleType.TYPE_BUY);

            wantButton.setVisibility(View.GONE);
            favoriteLayout.setVisibility(View.GONE);
            hasWatchedIcon.setVisibility(View.GONE);
            buyButton.setOnClickListener(new DebounceClickListener() {
                @Override
                public void onClicked(View v) {
                    if (fragment != null && !fragment.isDetached()) {
                        fragment.onBuyClick(data);
                        UtTracker.INSTANCE.click().controlName("upcoming_film_buy_click")
                                .spmParts("comingfilm", "dBuy_" + position)
                                .send();
                    }
                }
            });
            wantButton.setParentHashCode(hashCode());
            FavoriteManager.getInstance().register(data.id, wantButton);
            // 设置按钮的点击回调，用于状态变更之后更新一些数据
            wantButton.setCallback(this);


            // 设置按钮的当前用户类型状态：想看、已想看
            if (data.userShowStatus != null) {
                wantButton.setUserShowStatus(data.userShowStatus);
            }
        } else {
            //不售票

            buyButton.setVisibility(View.GONE);


            // Rows not on sale show the watched icon for status 2. For any other status they show
            // the want button and its layout.
            if (data.getUserShowStatus() == 2) {
                //已看过
                hasWatchedIcon.setVisibility(View.VISIBLE);
                wantButton.setVisibility(View.GONE);
                favoriteLayout.setVisibility(View.GONE);
            } else {
                hasWatchedIcon.setVisibility(View.GONE);
                wantButton.setVisibility(View.VISIBLE);
                favoriteLayout.setVisibility(View.VISIBLE);
            }
            wantButton.setParentHashCode(hashCode());
            FavoriteManager.getInstance().register(data.id, wantButton);
            // 设置按钮的点击回调，用于状态变更之后更新一些数据
            wantButton.setCallback(this);


            // 设置按钮的当前用户类型状态：想看、已想看
            if (data.userShowStatus != null) {
                wantButton.setUserShowStatus(data.userShowStatus);
            }

            // The want click does nothing for watched shows. Otherwise it tracks the click while
            // the fragment is attached, then toggles directly when logged in, or logs in first.
            wantButton.setOnClickListener(new DebounceClickListener() {
                @Override
                public void onClicked(View v) {
                    if (2 == data.getUserShowStatus()) {
                        return;
                    }
                    if (UiUtils.isFragmentAttached(fragment)) {
                        // Status 1 tracks as a cancel and any other status as a new want, matching
                        // the toggle sent below.
                        String event = 1 == data.getUserShowStatus() ? "upcoming_film_want_click_cancel" : "upcoming_film_want_click_do_want";
                        UtTracker clickTracker = UtTracker.INSTANCE;
                        clickTracker.click().controlName(event)
                                .spm("comingfilm.dWant_" + position)
                                .send();

                        ClickCat cat = DogCat.click().setControlName("WantToSeeClick");
                        // is_gift comes from hasLottery, a different field from the showLottery
                        // that drives the gift badge.
                        ClickCatHelper.trackWithSuffix(new StringBuilder("comingfilm.dWant_"), position, cat)
                                .args("is_gift", data.hasLottery == 0 ? "0" : "1", "show_id", data.id, "status", "" + data.getUserShowStatus(), "position", "soonshow")
                                .send();
                    }
                    if (LoginHelper.isLoggedIn()) {
                        setWantCallRefresh(false);
                        // Sends 1 to cancel when the status is currently 1, and 0 otherwise. For
                        // example, status 0 sends 0, and WantListener then marks the show wanted.
                        changeWantStatus(1 != data.getUserShowStatus() ? 0 : 1, false, data.hasLottery);
                    } else {
                        // Sets the fragment's isWantCallRefresh flag before login. The logged-in
                        // path clears it with false.
                        setWantCallRefresh(true);
                        LoginHelper.loginWithActivity(activity, new LoginExtService.OnLoginResultInterface() {
                            @Override
                            public void OnResultStatus(int status) {

                                // Drops the login result if the fragment is no longer valid.
                                if (ScoreViewBinder.isFragmentInvalid(fragment)) {
                                    return;
                                }
                                // Only a login result of 0 continues. It always requests a want,
                                // never a cancel, with refresh enabled so the list reloads after
                                // the change.
                                if (status == 0) {
                                    changeWantStatus(0, true, data.hasLottery);
                                }
                            }
                        });
                    }
                }
            });
        }
        // Clears any friend data left on a recycled derivation container before new derivation
        // info is set.
        derivationContainer.setFriendAbout(null, 0, null);
        //自营部分曝光埋点
        if (CollectionUtils6.isEmpty(data.uiDerivationMos) && !CollectionUtils6.isEmpty(data.derivationList)) {
            // Filters derivationList to SHOW_INFO entries once and caches the result on data, so
            // later binds reuse uiDerivationMos without filtering again.
            data.uiDerivationMos = ScoreUtil.filterDerivationsByType(data.derivationList,
                    CommonConstants.AdvertiseType.SHOW_INFO.code);
        }
        derivationContainer.setDerivationInfo(null, null, null,
                data.uiDerivationMos);
        if (!CollectionUtils6.isEmpty(data.uiDerivationMos)
        ) {
            // Tracks one exposure per non-null derivation item on every bind, keyed by row
            // position and item id.
            for (int i = 0; i < data.uiDerivationMos.size(); i++) {
                // 精选点击曝光
                if (activity != null && activity instanceof BaseActivity) {
                    if (data.uiDerivationMos.get(i) != null) {
                        UtTracker2.trackControlOnPage("Page_MVFilmListSoon",
                                "ShowExtendInfoViewShown", "row",
                                String.valueOf(position),
                                "infoId", data.uiDerivationMos.get(i).id,
                                "showId", data.id);
                    }
                }
            }
        }
        //精选点击埋点
        derivationContainer.setPromotionClickListener(new DerivationContainer.PromotionClickListener() {
            @Override
            public void promotionClick(String id) {
                // 精选点击埋点
                if (activity != null && activity instanceof BaseActivity) {
                    // Click tracking carries the promotion id the container reports, along with
                    // the row position and show id.
                    UtTracker2.trackControlOnPage("Page_MVFilmListSoon",
                            "ShowExtendInfoViewClick", "row",
                            String.valueOf(position),
                            "infoId", id,
                            "showId", data.id);
                }

            }
        });
        // Must run after setDerivationInfo, since it reads the visibility that call leaves. A
        // hidden derivation block gets the margin_16 bottom padding, and a visible one gets
        // margin_8.
        if (derivationContainer.getVisibility() != View.VISIBLE) {
            movieContainer.setPadding(movieContainer.getPaddingLeft(), movieContainer.getPaddingTop(), movieContainer.getPaddingRight(), movieContainer.getResources().getDimensionPixelSize(R.dimen.margin_16));
        } else {
            movieContainer.setPadding(movieContainer.getPaddingLeft(), movieContainer.getPaddingTop(), movieContainer.getPaddingRight(), movieContainer.getResources().getDimensionPixelSize(R.dimen.margin_8));
        }

        setRecommentTags(tagContainer, data.showTags);
    }

    /**
     * Rebuilds the tag row from rankingInfos. A null container or an empty list hides it.
     */
    private void setRecommentTags(ViewGroup container, List<RecommentTagVO> rankingInfos) {
        if (container != null && !CollectionUtils6.isEmpty(rankingInfos)) {
            UiUtils.setVisibility2(container, View.VISIBLE);
            try {
                // Removes the old children first, because the container is reused across binds.
                container.removeAllViews();
                // The 9dp text size, 4dp right margin and 3dp corner value are converted to pixels
                // once per call and shared by every tag.
                int textSize = (int) DensityUtil4.dp2px(9.0F);
                int marginright = (int) DensityUtil4.dp2px(4.0F);
                int roundLB = (int) DensityUtil4.dp2px(3.0F);

                Iterator<RecommentTagVO> iterator = rankingInfos.iterator();

                while (iterator.hasNext()) {
                    RecommentTagVO info = iterator.next();
                    // Tags missing either a color or a title are skipped, with no placeholder.
                    if (!TextUtils.isEmpty(info.color) && !TextUtils.isEmpty(info.title)) {
                        TextView view;
                        ViewGroup.MarginLayoutParams params;
                        // Type 2 tags use RankTagView with only the title and the shared right
                        // margin.
                        if (info.type == 2) {
                            params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.rightMargin = marginright;
                            RankTagView rankTagView = new RankTagView(container.getContext());
                            rankTagView.setText(info.title);
                            container.addView(rankTagView, params);
                        } else {
                            // Every other type gets a filled RoundedTextView with fixed colors,
                            // the icon font and the shared size and margin, whatever its color
                            // field says.
                            float corner = 2.5F;
                            int trianglePosition = 4;
                            int backgroundColor = ResourceUtils.getColor(R.color.cg_rank);
                            int textColor = ResourceUtils.getColor(R.color.tpp_film_detail_based_info_tag_text_color);
                            int shape = RoundedTextView.ROUND_TYPE.FILL.ordinal();
                            view = new RoundedTextView(container.getContext(), roundLB, backgroundColor, trianglePosition, corner, shape);
                            view.setTypeface(ResourcesCompat.getFont(container.getContext(),
                                    com.taobao.movie.android.component.R.font.icon_font));
                            view.setTextColor(textColor);
                            // For office rank types the title is inserted into the
                            // rank_list_left_right_wheat format string. Other types show the title
                            // as it is.
                            if (RankTypeEnum.isOfficeRankType(info.rankType)) {
                                view.setText(String.format(ResourceUtils.getString4(R.string.rank_list_left_right_wheat), info.title));
                            } else {
                                view.setText(info.title);
                            }

                            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) textSize);
                            // Measures the view at its natural size before it is added to the
                            // container.
                            view.measure(0, 0);
                            params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.rightMargin = marginright;
                            container.addView(view, params);
                        }
                    }
                }
            } catch (Exception ex) {
                // A failure is only logged. Tags added before the exception stay in the visible
                // container.
                Logger4.error("recommentTagContainer", ex);
            }
        } else {
            UiUtils.setVisibility2(container, View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_frag_list_nowplaying_or_upcoming_item;
    }

    @Override
    public void callback(boolean isWant, Integer wantcount, int userShowStatus) {
        data.userShowStatus = userShowStatus;
        // A null wantcount keeps the old data.wantCount.
        if (wantcount != null) {
            data.wantCount = wantcount;
        }
        // favorCount is synced only when it already exists, so a missing scoreAndFavor count stays
        // missing.
        if (data.scoreAndFavor != null && data.scoreAndFavor.favorCount != null) {
            data.scoreAndFavor.favorCount = data.wantCount;
        }
        refreshScoreAndWant();

        // For presale or on-sale shows the buy button wins over every want state.
        if ("PRE".equals(data.soldType) || "NORMAL".equals(data.soldType)) {
            wantButton.setVisibility(View.GONE);
            favoriteLayout.setVisibility(View.GONE);
            hasWatchedIcon.setVisibility(View.GONE);
            buyButton.setVisibility(View.VISIBLE);
        } else {
            // Status 1 shows the wanted ("已想看") style and hides the gift badge.
            if (1 == data.getUserShowStatus()) {
                wantButton.setVisibility(View.VISIBLE);
                favoriteLayout.setVisibility(View.VISIBLE);
                favoriteWithGift.setVisibility(View.GONE);
                hasWatchedIcon.setVisibility(View.GONE);
                wantButton.setText("已想看");
                ButtonStyleHelper.applyButtonStyle(wantButton, ButtonStyleHelper.ButtonStyleType.TYPE_WANT_DONE);
            } else if (2 == data.getUserShowStatus()) {
                // Status 2 shows only the watched icon.
                wantButton.setVisibility(View.GONE);
                favoriteLayout.setVisibility(View.GONE);
                favoriteWithGift.setVisibility(View.GONE);
                hasWatchedIcon.setVisibility(View.VISIBLE);
            } else {
                wantButton.setVisibility(View.VISIBLE);
                favoriteLayout.setVisibility(View.VISIBLE);
                hasWatchedIcon.setVisibility(View.GONE);
                // Status 0 or any other value shows "想看". The gift badge comes back only when
                // showLottery is 1.
                favoriteWithGift.setVisibility(1 == data.showLottery ? View.VISIBLE : View.GONE);
                wantButton.setText("想看");
                ButtonStyleHelper.applyButtonStyle(wantButton, ButtonStyleHelper.ButtonStyleType.TYPE_WANT);
            }
        }
        if (notifyListener != null) {
            notifyListener.notifyData(false);
        }
    }

    /**
     * Handles the result of one want-status request. type is the status sent, 0 for want and 1 for
     * cancel, and isRefresh asks the fragment to pull-down refresh once the request ends.
     */
    public class WantListener implements MtopResultListener<ShowResultIndexMo> {
        private BaseActivity context;
        private int type;
        private boolean isRefresh;
        private String id;

        public WantListener(BaseActivity context, int type, boolean isRefresh, String id) {
            this.context = context;
            this.type = type;
            this.isRefresh = isRefresh;
            this.id = id;
        }

        @Override
        public void onPreExecute() {
            // The progress dialog is shown and dismissed only while the activity is alive.
            if (UiUtils.isActivityAlive(context)) {
                context.showProgressDialog("", true);
            }
        }

        @Override
        public void onFail(int successCode, int cmdType, String msg) {
            if (UiUtils.isActivityAlive(context)) {
                context.dismissProgressDialog();
            }
            // Any fail code except 3 triggers the refresh when requested. Code 3 skips it.
            if (successCode != 3) {
                if (isRefresh && fragment != null && !fragment.isDetached()) {
                    fragment.pulldownRefresh();
                }

            }
            // The system-failure toast shows on every failure, whatever the code.
            ToastHelper2.showToast(0, context.getString(R.string.error_system_failure), false);
        }

        @Override
        public void hitCache(boolean arg0, ShowResultIndexMo arg1) {

        }

        @Override
        public void onSuccess(ShowResultIndexMo index) {
            // Changes nothing if data or the response is null, though the dialog is still
            // dismissed first.
            if (UiUtils.isActivityAlive(context)) {
                context.dismissProgressDialog();
            }
            if (data == null || index == null) {
                return;
            }

            // A successful want sets status 1, increments wantCount, and increments favorCount
            // when present. For example, 120 becomes 121.
            if (type == 0) {
                data.userShowStatus = 1;
                data.isWant = true;
                data.wantCount++;
                if (data.scoreAndFavor != null && data.scoreAndFavor.favorCount != null) {
                    data.scoreAndFavor.favorCount = data.scoreAndFavor.favorCount + 1;
                }
                if (UiUtils.isActivityAlive(context)) {
                    new WantedTipHelper(context).showWantedTipForScene(true, index, id, FavoriteManager.FavoriteScene.CINEMA_TAB_COMING_SOON);
                    // The "soonwantwatchdialogshow" flag starts true and is set false here, so the
                    // WantWatchDialogDisplay event is tracked only on the first successful want.
                    if (MovieCacheSet.getDefault().getBoolean("soonwantwatchdialogshow", true)) {
                        MovieCacheSet.getDefault().putBoolean("soonwantwatchdialogshow", false);
                        (fragment).onUTButtonClick("WantWatchDialogDisplay", "isupcoming", "true");
                    }

                }
            } else if (type == 1) {
                // A successful cancel sets status 0 and decrements both counts.
                data.isWant = false;
                data.userShowStatus = 0;
                data.wantCount--;
                if (data.scoreAndFavor != null && data.scoreAndFavor.favorCount != null) {
                    data.scoreAndFavor.favorCount = data.scoreAndFavor.favorCount - 1;
                }
            }

            //处理状态
            if (index.status != null) {
                // A status from the server overrides the local guess made above.
                data.userShowStatus = index.status;
            }
            //通知更新收藏按钮状态
            FavoriteManager.getInstance().notifyFavorite(data.id, data.isWant, data.wantCount, data.userShowStatus);
            // The refresh runs only after the state has been broadcast, and only if the fragment
            // is still attached.
            if (isRefresh && fragment != null && !fragment.isDetached()) {
                fragment.pulldownRefresh();
            }

        }

    }

    /**
     * status is the value sent to the server, 0 for want and 1 for cancel. The same value becomes
     * WantListener's type, so the local update matches the request.
     */
    public void changeWantStatus(int status, boolean isRefresh, int hasLottery) {
        oscarService.changeShowWantStatus(this.hashCode(), data.id,
                status, regionService.getUserRegion().cityCode, hasLottery, new WantListener(activity, status, isRefresh, data.id));
    }

    /**
     * Returns "" when no data is bound.
     */
    public String getShowId() {
        return null == data ? "" : data.id;
    }


    /**
     * Applies a status and count pushed from outside without touching the views.
     */
    public void updateUserShowStatus(int userShowStatus, Integer wantCount) {
        if (data == null) {
            return;
        }

        int lastStatus = data.getUserShowStatus();
        // Does nothing when the status is unchanged and no count was given.
        if (userShowStatus == lastStatus && wantCount == null) {
            //数据无更新
            return;
        }

        data.userShowStatus = userShowStatus;
        //变化wantcount
        if (wantCount != null && (wantCount >= 0)) {
            // A non-negative count replaces wantCount. A null or negative count falls through to
            // the status-based adjustment.
            data.wantCount = wantCount;
        } else {
            // Without a usable count, leaving status 2 never changes the count. Otherwise moving
            // to 1 adds one and moving to 0 removes one. For example, 0 to 1 turns 50 into 51.
            if (lastStatus != 2) {
                if (userShowStatus == 1) {
                    data.wantCount++;
                } else if (userShowStatus == 0) {
                    data.wantCount--;
                }
            }
        }

        // As in callback, favorCount is kept equal to wantCount only when it already exists.
        if (data.scoreAndFavor != null && data.scoreAndFavor.favorCount != null) {
            data.scoreAndFavor.favorCount = data.wantCount;
        }
    }

    /**
     * Stores whether the pending want action was started from the login path on the fragment's
     * isWantCallRefresh field. It is true before login and false when the user is already logged
     * in.
     */
    private void setWantCallRefresh(boolean status) {
        if (fragment != null) {
            fragment.isWantCallRefresh = status;
        }
    }

    /**
     * Registered as the poster's load listener in onBindView, but it does nothing.
     */
    @Override
    public void onLoadSuccess(String url, Bitmap bitmap) {
    }
}
