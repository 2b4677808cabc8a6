/*
 * Binds one film (a ShowMo) into a list row. The constructor looks up the child views once. onBind
 * then fills the poster, the title, the cast, the tag strip, the derivation info and the sale
 * button. It also shows either the pre-release want/score block or the post-release score block,
 * and registers exposure and click tracking along the way. The static statistic helpers turn
 * ShowMo fields, and the tags already rendered in the row, into tracking parameter strings. Poster
 * clicks go through preViewListener, which reads the ShowMo stored on the poster during onBind and
 * notifies an optional PreViewListener.
 */
package com.taobao.movie.android.app.oscar.ui.film.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.bricks.bean.RecommentTagVO;
import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.pictures.moimage.MoImageView;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.CinemaFeatureLayout;
import com.taobao.movie.android.app.oscar.ui.film.widget.DerivationContainer;
import com.taobao.movie.android.app.oscar.ui.film.widget.DiscountTagContainerView;
import com.taobao.movie.android.app.oscar.ui.film.widget.RankTagView;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper;
import com.taobao.movie.android.commonui.widget.FilmImagePlayNew;
import com.taobao.movie.android.commonui.widget.MovieUrlImageViewFuture;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.commonui.widget.TitleMarkView;
import com.taobao.movie.android.integration.oscar.model.DerivationMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.DateUtils;
import com.taobao.movie.android.utils.OscarUtilV2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.PageRouter2;
import unnamed.RegionInfoProxy;
import unnamed.DensityUtil;
import unnamed.Logger;
import unnamed.ResourceUtils;
import unnamed.CollectionUtils;
import unnamed.ShowStatusKt;
import unnamed.TrackEventBuilder;
import unnamed.UiUtils;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import unnamed.UtTracker;

/**
 * Most view references are public so adapter code can reach them directly. The discount tag layout
 * and the atmosphere image stay private and are driven only from onBind.
 */
public class NowplayingFilmViewHolder extends CustomRecyclerViewHolder {

    /**
     * 电影海报
     */
    public FilmImagePlayNew poster;

    /**
     * 电影名&标记
     */
    public TitleMarkView name;

    /**
     * 演员
     */
    public TextView leadingRole;

    /**
     * 导演
     */
    public TextView director;

    /**
     * 衍生信息
     */
    public DerivationContainer container;

    /**
     * 在售时 购票入口
     */
    public View nowplayingBtnContainer;

    /**
     * 未售时的按钮区域
     */
    public View upcomingBtnZone;

    /**
     * 购票按钮
     */
    public Button buyBtn;

    /**
     * 优惠活动
     */
    public TextView promotionActivity;

    /**
     * 电影容器
     */
    public View movieContainer;

    /**
     * 评分
     */
    public TextView remark;

    /**
     * 评分标题
     */
    public TextView remarkTitle;

    /**
     * 评分用户数
     */
    public TextView remarkPeople;

    /**
     * 评分区域
     */
    public View remarkContainer;

    /**
     * 评分人数分割线
     */
    public View divider1;

    /**
     * 想看和时间分割线
     */
    public View divider2;

    /**
     * 优惠券容器
     */
    private DiscountTagContainerView discountTagLayout;

    /**
     * 上映情况等
     */
    public TextView date;

    /**
     * 想看人数
     */
    public TextView wantcount;

    /**
     * 想看人数标题
     */
    public TextView wantCountTitle;

    /**
     * 想看人数和时间区域
     */
    public View wantContainer;

    /**
     * Tag strip rebuilt on every bind by addFilmFestivalViews. getShowingTagsText also reads its
     * TextView children back, so the tracked tag values follow whatever this container holds.
     */
    public CinemaFeatureLayout recommentTagContainer;

    /**
     * Optional background image. It is shown only when the show has a non-empty atmosphereUrl and
     * is set to GONE otherwise, so a recycled row does not keep an earlier film's image.
     */
    private MoImageView imgAtmosphere;

    /**
     * 展示预览视频
     */
    public View.OnClickListener preViewListener = new DebounceClickListener() {
        @Override
        public void onClicked(View v) {
            // The PREVIEW event and the PreViewListener callback fire only when the clicked view's
            // context is a BaseActivity. The navigation below runs for any context.
            if (v.getContext() != null && v.getContext() instanceof BaseActivity) {
                UtTracker.instance.createEvent().setEventName("PREVIEW").send();
                if (preViewClickListener != null) {
                    preViewClickListener.onPreViewClick(NowplayingFilmViewHolder.this);
                }
            }
            // The tag is the ShowMo stored on the poster in onBind. onBind sets that tag and
            // attaches this listener only when the show has previews.
            ShowMo show = (ShowMo) v.getTag();
            PageRouter2.gotoPortraitVideo(v.getContext(), show, 5);
        }
    };

    /**
     * Optional callback set through setPreViewListener. While it is null, a poster click only
     * tracks and navigates.
     */
    private PreViewListener preViewClickListener;

    /**
     * Cached font for the score and want-count numbers. It is loaded on the first setTypeface call
     * and reused on later binds of this holder.
     */
    private Typeface typeface;

    /**
     * Fetched once in the constructor. Its member flag text fills the level parameter of the
     * derivation exposure and click events.
     */
    private UserProfileWrapper userProfileWrapper;

    public void setPreViewListener(PreViewListener listener) {
        this.preViewClickListener = listener;
    }

    /**
     * Resolves each child view once so binds need no further tree searches. The poster is used
     * right away to set its image load size, so the layout must contain pic_poster.
     */
    public NowplayingFilmViewHolder(View itemView) {
        super(itemView);
        poster = itemView.findViewById(R.id.pic_poster);
        poster.filmImage.setLoadImageSize(R.style.FilmImageSize);
        name = itemView.findViewById(R.id.name);
        name.setType(1);
        leadingRole = itemView.findViewById(R.id.leading_role);
        director = itemView.findViewById(R.id.director);
        container = itemView.findViewById(R.id.derivation);
        nowplayingBtnContainer =  itemView.findViewById(R.id.nowplaying_btn_zone);
        upcomingBtnZone =  itemView.findViewById(R.id.upcoming_btn_zone);
        buyBtn = itemView.findViewById(R.id.btn_buy);
        promotionActivity = itemView.findViewById(R.id.promotion_activity);
        movieContainer = itemView.findViewById(R.id.movie_container);
        remark = itemView.findViewById(R.id.tv_remark);
        remarkTitle = itemView.findViewById(R.id.tv_remark_title);
        remarkPeople = itemView.findViewById(R.id.tv_remark_people);
        remarkContainer = itemView.findViewById(R.id.remark_container);
        divider1 = itemView.findViewById(R.id.remark_divider);
        divider2 = itemView.findViewById(R.id.divider2);
        discountTagLayout = itemView.findViewById(R.id.discount_tags_container);

        date = itemView.findViewById(R.id.date);
        wantcount = itemView.findViewById(R.id.wantcount);
        wantCountTitle = itemView.findViewById(R.id.tv_want_count_title);
        wantContainer = itemView.findViewById(R.id.date_count_container);
        recommentTagContainer = itemView.findViewById(R.id.recomment_tag_container);
        imgAtmosphere = itemView.findViewById(R.id.img_bg_atmosphere);
        userProfileWrapper = UserProfileWrapper.getInstance();
    }


    /**
     * Rebuilds the tag strip from tags. A null container or an empty list clears and hides the
     * strip and returns. Otherwise the old children are removed first, so a recycled row does not
     * pile up tags from earlier binds. Any exception is logged.
     */
    @SuppressLint("SetTextI18n")
    private void addFilmFestivalViews(CinemaFeatureLayout recommentTagContainer, ShowMo show, List<RecommentTagVO> tags) {
        if (recommentTagContainer == null || CollectionUtils.isEmpty(tags)) {
            if (recommentTagContainer != null) {
                recommentTagContainer.removeAllViews();
            }
            UiUtils.setVisibility2(recommentTagContainer, View.GONE);
            return;
        }
        UiUtils.setVisibility2(recommentTagContainer, View.VISIBLE);
        try {
            recommentTagContainer.removeAllViews();
            // Computed once per call. Each added tag, rank or plain, gets this 4dp right margin.
            int horizontalSpacing = (int) DensityUtil.dpToPx(4);
            for (RecommentTagVO tag : tags) {
                // A tag needs both a color and a title to be shown. Tags missing either are
                // skipped silently.
                if (TextUtils.isEmpty(tag.color) || TextUtils.isEmpty(tag.title)) {
                    continue;
                }
                // 是否是我想看的
                if (show.getUserShowStatus() != 1) {
                    // When the user show status is anything but 1, the tag titled "我想看的" is
                    // dropped. That also keeps it out of the is_wanttag tracking value, which is
                    // read from the rendered tags.
                    if (TextUtils.equals(tag.title, "我想看的")) {
                        continue;
                    }
                }
                // Type 2 becomes a RankTagView that wraps its content. Every other type becomes a
                // rounded text tag.
                if (tag.type == 2) {
                    //add rank tag
                    ViewGroup.MarginLayoutParams layoutParamsRank = new ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    layoutParamsRank.rightMargin = horizontalSpacing;
                    RankTagView rankTagView = new RankTagView(recommentTagContainer.getContext());
                    rankTagView.setText(tag.title);
                    recommentTagContainer.addView(rankTagView, layoutParamsRank);
                } else {
                    // 背景颜色
                    int bgColor = ResourceUtils.getColor(R.color.cg_rank);
                    // 文字颜色
                    int textColor = ResourceUtils.getColor(R.color.tpp_film_detail_based_info_tag_text_color);
                    RoundedTextView.ROUND_TYPE roundType = RoundedTextView.ROUND_TYPE.FILL;
                    // The background color comes from the cg_rank resource, not from tag.color, so
                    // all non-rank tags share one look.
                    TextView recommentTagItem = new RoundedTextView(recommentTagContainer.getContext(), (int) DensityUtil.dpToPx(3), bgColor, 4, 1, roundType.ordinal());
                    // The font is fetched for each tag into a local variable that shadows the
                    // cached typeface field. The field is left untouched here.
                    Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.icon_font);
                    recommentTagItem.setTypeface(typeface);
                    recommentTagItem.setTextColor(textColor);
                    recommentTagItem.setText(tag.title);
                    recommentTagItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                    recommentTagItem.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    // Width wraps the text while height is fixed at 15dp.
                    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            DensityUtil.dpToPxSize(15));
                    layoutParams.rightMargin = horizontalSpacing;
                    recommentTagContainer.addView(recommentTagItem, layoutParams);
                }

            }
        } catch (Exception e) {
            // An exception ends the loop. Tags added before it stay in the container, which is
            // already visible.
            Logger.logError("recommentTagContainer", e);
        }
    }

    /**
     * An empty discountTags list hides the strip. Otherwise the list is handed to
     * DiscountTagContainerView.bindData.
     */
    private void bindDiscountTags(ShowMo show) {
        if (CollectionUtils.isEmpty(show.discountTags)) {
            discountTagLayout.setVisibility(View.GONE);
        } else {
            discountTagLayout.bindData(show.discountTags);
        }
    }

    /**
     * Loads the rubik_medium font at most once per holder while loading succeeds, then applies it.
     * If loading returns null, the view keeps its current typeface. A loading exception is logged
     * instead of breaking the bind.
     */
    private void setTypeface(TextView tv) {
        try {
            if (typeface == null) {
                typeface = ResourcesCompat.getFont(tv.getContext(), R.font.rubik_medium);
            }
            if (typeface != null) {
                tv.setTypeface(typeface);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    /**
     * Fills the row for one show. position is the zero-based list index and is reported as index
     * position + 1. context supplies the VOD string and drawable and gates derivation tracking.
     * listener is passed to the poster for image load callbacks.
     */
    public void onBind(Context context, int position, final ShowMo show, MovieUrlImageViewFuture.LoadSuccessListener listener) {
        setTypeface(wantcount);
        setTypeface(remark);
        if (TextUtils.isEmpty(show.poster)) {
            // An empty poster URL is passed as "" to the inner image, so no earlier film's URL is
            // kept on a recycled row.
            poster.filmImage.setUrl("");
        } else {
            poster.setImageUrl(show.poster);
        }
        if (!TextUtils.isEmpty(show.atmosphereUrl)) {
            imgAtmosphere.setVisibility(View.VISIBLE);
            imgAtmosphere.setUrl(show.atmosphereUrl);
        } else {
            imgAtmosphere.setVisibility(View.GONE);
        }
        // VOD rows register the button as PlayFilmButton, keyed by show id. Any other sold type
        // registers it as buyBtn with the adapter position in the spm, for example dBuy_3 for the
        // fourth row.
        if (TextUtils.equals(show.soldType, "VOD")) {
            UtTracker.instance.bindView(buyBtn).setControlName("PlayFilmButton")
                    .setSpm("PlayFilmButton", show.id)
                    .addParam("showId", show.id)
                    .send();
        } else {
            UtTracker.instance.bindView(buyBtn).setControlName("buyBtn")
                    .setSpm("showingfilm", "dBuy_" + getAbsoluteAdapterPosition())
                    .addParam("showId", show.id)
                    .send();
        }

        // Must run before the row tracking below, because statisticShowWantTag reads the tag texts
        // that this call adds to the container.
        addFilmFestivalViews(recommentTagContainer, show, show.showTags);
        // The index parameter is position + 1, so the first row reports "1". Without a showReport,
        // track_info is null and scm falls back to show.scm.
        UtTracker.instance.bindView(itemView)
                .setControlName("films")
                .setFullSpm("showingfilm.dfilm_" + getAbsoluteAdapterPosition())
                .addParam("index", String.valueOf(position + 1),
                        "show_id", show.id,
                        "track_info", (show.showReport != null) ? show.showReport.trackInfo : null,
                        "scm", (show.showReport != null) ? show.showReport.scm : show.scm,
                        "is_want", ShowStatusKt.showStatusFlag(show),
                        "is_wanttag", statisticShowWantTag(this),
                        "clk_type", staticsClkType(show),
                        "coupon_type", statisticCouponType(show),
                        "c_newyear", statisticCouponIsNewYear(show))
                .send();
        poster.setOnLoadSuccessLister(listener);
        //预览
        if (!CollectionUtils.isEmpty(show.preview)) {
            // With previews, the poster shows its play icon and stores the show as its tag for
            // preViewListener.
            poster.setIconVisible(true);
            poster.setTag(show);
            poster.setOnClickListener(preViewListener);
        } else {
            poster.setIconVisible(false);
            poster.setOnClickListener(null);
            // setOnClickListener makes a view clickable even when passed null, so clickability is
            // turned off explicitly afterwards.
            poster.setClickable(false);
        }
        name.setTitle(show.showName);
        poster.setShowMark(show.showMark);
        // Any pre-schedule date adds the 点映 tag to the title. Otherwise the tag is reset to an
        // empty string.
        if (!CollectionUtils.isEmpty(show.preScheduleDates)) {
            name.setPreScheduleTag("点映");
        } else {
            name.setPreScheduleTag("");
        }

        // The director and cast lines collapse with GONE when their prepared strings are empty.
        if (TextUtils.isEmpty(show.uiDirectorStr)) {
            director.setVisibility(View.GONE);
        } else {
            director.setVisibility(View.VISIBLE);
            director.setText(show.uiDirectorStr);
        }

        if (TextUtils.isEmpty(show.uiLeadingRoleStr)) {
            leadingRole.setVisibility(View.GONE);
        } else {
            leadingRole.setVisibility(View.VISIBLE);
            leadingRole.setText(show.uiLeadingRoleStr);
        }
        // The promotion line is hidden on each bind, and nothing in onBind makes it visible.
        promotionActivity.setVisibility(View.GONE);

        // Automatic exposure is switched off, and the loop below sends one ShowExtendInfoViewShown
        // event per non-null derivation instead.
        container.setFriendAbout(show.id, 0, null);
        container.setDerivationInfo(null, show.starMeeting, show.specialScheduleTag, show.uiDerivationMos);
        container.setNeedAutoExpose(false);
        if (!CollectionUtils.isEmpty(show.uiDerivationMos)) {
            for (int i = 0; i < show.uiDerivationMos.size(); i++) {
                // Only a BaseActivity context sends these events. The row value comes from the
                // zero-based getAdapterPosition, so the first row reports "0", unlike the index
                // parameter of the row event.
                if (context != null && context instanceof BaseActivity) {
                    if (show.uiDerivationMos.get(i) != null) {
                        TrackEventBuilder.create(UtTracker.instance, "Page_MVFilmList", "ShowExtendInfoViewShown")
                                .addParams("row", String.valueOf(getAdapterPosition()), "infoId", show.uiDerivationMos.get(i).id,
                                        "showId", show.id, "level", userProfileWrapper.getMemberFlagText(),
                                        "citycode", RegionInfoProxy.instance.getCityCode())
                                .send();
                    }
                }
            }
        }
        // A new listener is set on each bind so it captures the current show. The click event
        // carries the id of the derivation that was tapped.
        container.setPromotionClickListener(new DerivationContainer.PromotionClickListener() {
            @Override
            public void promotionClick(String derivationId) {
                if (context != null && context instanceof BaseActivity) {
                    TrackEventBuilder.create(UtTracker.instance, "Page_MVFilmList", "ShowExtendInfoViewClick")
                            .addParams("row", String.valueOf(getAdapterPosition()), "infoId", derivationId,
                                    "showId", show.id, "level", userProfileWrapper.getMemberFlagText(),
                                    "citycode", RegionInfoProxy.instance.getCityCode())
                            .send();
                }
            }
        });
        // Reads the container's visibility, so it must stay after setDerivationInfo. A hidden
        // container gives margin_16 bottom padding and a visible one gives margin_8.
        if (container.getVisibility() != View.VISIBLE) {
            // 衍生信息不展示时，加大底部间距
            movieContainer.setPadding(movieContainer.getPaddingLeft(),
                    movieContainer.getPaddingTop(),
                    movieContainer.getPaddingRight(),
                    movieContainer.getResources().getDimensionPixelSize(R.dimen.margin_16)
            );
        } else {
            movieContainer.setPadding(movieContainer.getPaddingLeft(),
                    movieContainer.getPaddingTop(),
                    movieContainer.getPaddingRight(),
                    movieContainer.getResources().getDimensionPixelSize(R.dimen.margin_8)
            );
        }
        // This holder always shows the now-playing button area and always hides the upcoming one.
        UiUtils.setVisibility2(nowplayingBtnContainer, View.VISIBLE);
        UiUtils.setVisibility2(upcomingBtnZone, View.GONE);

        //PRE是预售，VOD是观影
        ViewGroup.LayoutParams lp = buyBtn.getLayoutParams();
        // PRE shows 预售 with the pre-sale style, no icon and a 50dp width. The text is replaced
        // only when it differs from what the button already shows.
        if ("PRE".equals(show.soldType)) {
            if (!"预售".equals(buyBtn.getText())) {
                buyBtn.setText("预售");
            }
            ButtonStyleHelper.applyButtonStyleFull(buyBtn, ButtonStyleHelper.ButtonStyleType.TYPE_PRE_SALE, false, isAdapter4Pioneer());
            buyBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            lp.width = DensityUtil.dpToPxSize(50);
        } else if ("VOD".equals(show.soldType)) {
            // VOD uses the watch-film string with a 9dp play icon, 3dp icon padding, 8dp side
            // padding, centered text and a 70dp width.
            String value = context.getString(R.string.homepage_watch_film);
            buyBtn.setText(value);
            Drawable leftDrawable = context.getResources().getDrawable(R.drawable.play_white_icon);
            leftDrawable.setBounds(0, 0, DensityUtil.dpToPxSize(9), DensityUtil.dpToPxSize(9));
            ButtonStyleHelper.applyButtonStyleFull(buyBtn, ButtonStyleHelper.ButtonStyleType.TYPE_BUY, false, isAdapter4Pioneer());
            buyBtn.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
            buyBtn.setCompoundDrawablePadding(DensityUtil.dpToPxSize(3));
            lp.width = DensityUtil.dpToPxSize(70);
            buyBtn.setPadding(DensityUtil.dpToPxSize(8), 0, DensityUtil.dpToPxSize(8), 0);
            buyBtn.setGravity(Gravity.CENTER);
            buyBtn.setLayoutParams(lp);
            buyBtn.setIncludeFontPadding(false);
        } else {
            // Any other sold type shows soldTitle when present and falls back to 购票. It uses a
            // 50dp width and no icon.
            if (!TextUtils.isEmpty(show.soldTitle)) {
                buyBtn.setText(show.soldTitle);
            } else {
                if (!"购票".equals(buyBtn.getText())) {
                    buyBtn.setText("购票");
                }
            }
            lp.width = DensityUtil.dpToPxSize(50);
            buyBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            ButtonStyleHelper.applyButtonStyleFull(buyBtn, ButtonStyleHelper.ButtonStyleType.TYPE_BUY, false, isAdapter4Pioneer());
        }
        // Applies the width chosen in whichever branch ran.
        buyBtn.setLayoutParams(lp);

        // 未上映：展示想看人数
        if (DateUtils.isDateAfterOrNull(show.getOpenDay(), TimeSyncer.instance.getServerTime())) {
            // The want block is shown while the open day is not yet reached. The check compares
            // against TimeSyncer server time, not the device clock.
            UiUtils.setVisibility2(wantContainer, View.VISIBLE);
            // Before release, the score appears only when a numeric score and a non-empty score
            // name both exist. It is shown without the rating-count text or its divider.
            if (show.scoreAndFavor != null && show.scoreAndFavor.score != null && show.scoreAndFavor.score.score != null && !TextUtils.isEmpty(show.scoreAndFavor.score.scoreName)) {
                UiUtils.setVisibility2(remarkContainer, View.VISIBLE);
                UiUtils.setVisibility2(divider1, View.GONE);
                UiUtils.setVisibility2(remarkPeople, View.GONE);
                remarkTitle.setText(show.scoreAndFavor.score.scoreName);
                // A score of 0 shows empty text. Otherwise the valid score is formatted with one
                // decimal, so 8 shows as "8.0" and 7.5 as "7.5".
                if (show.scoreAndFavor.score.score != null && show.scoreAndFavor.score.score != 0) {
                    DecimalFormat df = new DecimalFormat("0.0");
                    remark.setText(df.format(OscarUtilV2.getValidRemark(show.scoreAndFavor.score.score)));
                } else {
                    remark.setText("");
                }
            } else {
                UiUtils.setVisibility2(remarkContainer, View.GONE);
            }

            // The want count appears with its title and divider only for a positive favorCount,
            // formatted by UiUtils.formatNumber.
            if (show.scoreAndFavor != null && show.scoreAndFavor.favorCount != null && show.scoreAndFavor.favorCount > 0) {
                UiUtils.setVisibilityAll(View.VISIBLE, wantCountTitle, wantcount, divider2);
                wantcount.setText(UiUtils.formatNumber(show.scoreAndFavor.favorCount));
            } else {
                UiUtils.setVisibilityAll(View.GONE, wantCountTitle, wantcount, divider2);
            }
            // Without a date string, divider2 is hidden again even if the want count just made it
            // visible, so no divider is left beside missing text.
            if (!TextUtils.isEmpty(show.uiDateStr)) {
                UiUtils.setVisibility2(date, View.VISIBLE);
                date.setText(show.uiDateStr);
            } else {
                UiUtils.setVisibility2(divider2, View.GONE);
                UiUtils.setVisibility2(date, View.GONE);
            }
        } else {
            // 上映后没有想看人数
            UiUtils.setVisibility2(wantContainer, View.GONE);
            // 上映后展示评分
            UiUtils.setVisibility2(remarkContainer, View.VISIBLE);
            // After release, a score name alone is enough to fill the title. With no score data,
            // the area becomes INVISIBLE rather than GONE, so it keeps its space in the layout.
            if (show.scoreAndFavor != null && show.scoreAndFavor.score != null && show.scoreAndFavor.score.scoreName != null) {
                remarkTitle.setText(show.scoreAndFavor.score.scoreName);
                if (show.scoreAndFavor.score.score != null && show.scoreAndFavor.score.score != 0) {
                    DecimalFormat df = new DecimalFormat("0.0");
                    remark.setText(df.format(OscarUtilV2.getValidRemark(show.scoreAndFavor.score.score)));
                } else {
                    remark.setText("");
                }
                if (show.scoreAndFavor.score.score != null && !TextUtils.isEmpty(show.scoreAndFavor.score.scoreCountDesc)) {
                    // Spaces are stripped from the count description, so "12 345" shows as
                    // "12345". The count and its divider appear only together with a non-null
                    // score.
                    remarkPeople.setText(show.scoreAndFavor.score.scoreCountDesc.replaceAll(" ", ""));
                    UiUtils.setVisibility2(remarkPeople, View.VISIBLE);
                    UiUtils.setVisibility2(divider1, View.VISIBLE);
                } else {
                    UiUtils.setVisibility2(remarkPeople, View.GONE);
                    UiUtils.setVisibility2(divider1, View.GONE);
                }
            } else {
                remarkContainer.setVisibility(View.INVISIBLE);
            }
        }
        // Discount tags are bound last, on every show.
        bindDiscountTags(show);
    }

    /**
     * Passed as the last argument of every applyButtonStyleFull call in onBind. It always returns
     * true here, and subclasses may override it.
     */
    protected boolean isAdapter4Pioneer() {
        return true;
    }

    /**
     * Maps sale state to the clk_type value. A null show gives "", PRE gives "presel" and NORMAL
     * gives "buy". For other types, a user status of 1 or 2 gives null and any other status gives
     * "want", so a VOD show with status 0 reports "want".
     */
    public static String staticsClkType(ShowMo show) {
        if (show == null) {
            return "";
        }
        if ("PRE".equals(show.soldType)) {
            return "presel";
        }

        if ("NORMAL".equals(show.soldType)) {
            return "buy";
        }
        if ((1 == show.getUserShowStatus()) || (2 == show.getUserShowStatus())) {
            return null;
        }
        return "want";
    }

    // 商品类型，首个衍生信息为券时返回其类别
    public static String statisticCouponType(ShowMo show) {
        // Only the first derivation is checked, so a coupon later in the list is not reported. An
        // empty list gives null.
        if (CollectionUtils.isNotEmpty(show.uiDerivationMos)) {
            DerivationMo derivationMo = show.uiDerivationMos.get(0);
            if (derivationMo.advertiseType < 0) { //负数都是券
                return derivationMo.category;
            }
        }
        return null;
    }

    // 是否包含新年待抢券;
    public static String statisticCouponIsNewYear(ShowMo show) {
        // Also looks only at the first derivation. advertiseType -4 gives "1" and any other value
        // gives "0". No derivations gives null rather than "0".
        if (CollectionUtils.isNotEmpty(show.uiDerivationMos)) {
            DerivationMo derivationMo = show.uiDerivationMos.get(0);
            return derivationMo.advertiseType == -4 ? "1" : "0";
        }
        return null;
    }

    /**
     * Works from the rendered tag texts rather than from show data. The result reflects the
     * filtering in addFilmFestivalViews and is current only after that method has run for this
     * show.
     */
    public static String statisticShowWantTag(NowplayingFilmViewHolder holder) {
        if (holder.getShowingTagsText().contains("我想看的")) {
            return "1";
        }
        return "0";
    }

    /**
     * Collects the text of each TextView child in display order and skips children that are not
     * TextViews. A null or empty container yields an empty list, never null.
     */
    public List<String> getShowingTagsText() {
        ArrayList<String> tagList = new ArrayList<>();
        if (recommentTagContainer == null || recommentTagContainer.getChildCount() == 0) {
            return tagList;
        }
        int tagCount = recommentTagContainer.getChildCount();
        for (int i = 0; i < tagCount; i++) {
            if (recommentTagContainer.getChildAt(i) instanceof TextView) {
                tagList.add(((TextView) (recommentTagContainer.getChildAt(i))).getText().toString());
            }
        }
        return tagList;
    }

    /**
     * Called from preViewListener with this holder before navigating to the video page, and only
     * when the clicked view's context is a BaseActivity.
     */
    public interface PreViewListener {
        void onPreViewClick(RecyclerView.ViewHolder holder);
    }
}
