/*
 * Feeds a RecyclerView with the now-playing list. An optional carousel row comes first, then an
 * optional activity banner row, then one row per film. View types are 1 (carousel), 4 (activity
 * banner), 2 (showing film) and 3 (presale film, whose open day is after the server time). They
 * are chosen in getItemViewType, inflated in onCreateViewHolder and bound in onBindViewHolder.
 * getItemCount, getItemViewType and toDataIndex all count the same header rows from the shared
 * banners, hasMinusBanner and minusBannerInfo state, so they must change together.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.film.widget.DerivationContainer;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.FilmImagePlay;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.commonui.widget.TitleMarkView;
import com.taobao.movie.android.commonui.widget.banner.BannerView;
import com.taobao.movie.android.commonui.widget.banner.SimpleAdapter;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;
import com.taobao.movie.android.common.scheme.MovieNavigator;

/**
 * 正在热映影片列表，顶部可显示轮播banner和活动banner
 */
public class FilmListAdapter2 extends FilmListAdapter<RecyclerView.ViewHolder> {
    public static final String TAG = FilmListAdapter2.class.getSimpleName();

    /**
     * Carousel banners. A null or empty list means there is no carousel row; a non-empty one takes
     * adapter position 0.
     */
    protected List<BannerMo> banners;
    /**
     * Page name handed to the carousel holder on each bind, for click tracking.
     */
    private String pageName;

    /**
     * The activity is kept so that carousel holders can start a login for new-user banners.
     */
    public FilmListAdapter2(BaseActivity activity, FilmListInfo filmListInfo) {
        super(activity, filmListInfo);
        this.activity = activity;
    }

    /**
     * The activity banner row appears only when this pair holds an activityBanner and
     * hasMinusBanner is also set.
     */
    private BannerPair minusBannerInfo = null;
    private boolean hasMinusBanner;
    private BaseActivity activity;

    /**
     * Does not notify the RecyclerView, so the row appears or disappears only at the next refresh,
     * such as setBanners or a notify call.
     */
    public void setMinusBannerInfo(BannerPair info) {
        Exist.b(Exist.a() ? 1 : 0);
        minusBannerInfo = info;
    }

    public void setHasMinusBanner(boolean hasMinus) {
        Exist.b(Exist.a() ? 1 : 0);
        hasMinusBanner = hasMinus;
    }

    /**
     * True only when the flag is set and the pair holds an activityBanner. This is why case 4 in
     * onBindViewHolder can read it without a null check.
     */
    private boolean isMinusBannerShown() {
        Exist.b(Exist.a() ? 1 : 0);
        return hasMinusBanner && minusBannerInfo != null && minusBannerInfo.activityBanner != null;
    }

    /**
     * Header rows plus films. For example, a carousel, an activity banner and 10 films give 12;
     * with no film list only the header rows are counted.
     */
    @Override
    public int getItemCount() {
        Exist.b(Exist.a() ? 1 : 0);
        int count = 0;
        if (isMinusBannerShown())
            count++;
        if (!StringUtils4.isListEmpty(banners))
            count++;
        return (filmListInfo != null && filmListInfo.filmList != null) ? (count + filmListInfo.filmList.size()) : count;
    }

    /**
     * Strips header rows off the position in the order they are laid out: carousel, then activity
     * banner, then films.
     */
    @Override
    public int getItemViewType(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        int viewType;
        if (!StringUtils4.isListEmpty(banners) && position == 0) {
            viewType = 1;
        } else {
            if (!StringUtils4.isListEmpty(banners)) {
                position--;
            }

            if (isMinusBannerShown() && position == 0) {
                viewType = 4;
            } else {
                // Example: with the carousel and the activity banner both shown, position 2
                // becomes 1 after the carousel and 0 here, which is the first film.
                if (isMinusBannerShown())
                    position--;

                // A film whose open day is later than the server time is presale (type 3);
                // otherwise it is showing (type 2).
                if (DateUtils.isAfter(filmListInfo.filmList.get(position).getOpenDay(), TimeSync.getServerTime())) {
                    viewType = 3;
                } else {
                    viewType = 2;
                }
            }
        }
        return viewType;
    }

    /**
     * Header state is dropped too, so a refilled list has no banner rows until they are set again.
     */
    @Override
    public void clearFilmList() {
        Exist.b(Exist.a() ? 1 : 0);
        banners = null;
        minusBannerInfo = null;
        hasMinusBanner = false;
        super.clearFilmList();
    }

    /**
     * Redraws the whole list because the row count may change with the carousel appearing or
     * vanishing.
     */
    public void setBanners(List<BannerMo> banners, String pageName) {
        Exist.b(Exist.a() ? 1 : 0);
        this.pageName = pageName;
        this.banners = banners;
        notifyDataSetChanged();
    }

    /**
     * Any type other than 1 to 4 yields a null holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        RecyclerView.ViewHolder holder = null;
        if (1 == i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.oscar_film_frag_list_banner_image_item, viewGroup, false);
            holder = new BannerViewHolder(activity, view);
        } else if (2 == i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.oscar_film_frag_list_nowplaying_item, viewGroup, false);
            holder = new NowPlayingViewHolder(view);
        } else if (3 == i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.oscar_film_frag_list_nowplaying_presale_item, viewGroup, false);
            holder = new NowPlayingPresaleViewHolder(view);
        } else if (4 == i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.oscar_film_frag_list_minus_banner, viewGroup, false);
            holder = new MinusBannerViewHolder(view);
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Exist.b(Exist.a() ? 1 : 0);
        // The type is recomputed from the position, so it follows the current header state.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 1: {
                BannerViewHolder bannerViewHolder = ((BannerViewHolder) viewHolder);
                // bindBanners returns early for the same list instance, so carousel pages are not
                // rebuilt on every rebind.
                bannerViewHolder.bindBanners(banners, this);
                bannerViewHolder.pageName = pageName;
                break;
            }
            case 4: {
                ((MinusBannerViewHolder) viewHolder).bind(minusBannerInfo.activityBanner);
                break;
            }
            case 2:
            case 3: {
                // Film rows need the index into filmList with the header rows removed.
                int dataPos = toDataIndex(position);
                ((ShowViewHolder) viewHolder).bind(context, position, filmListInfo.filmList.get(dataPos), this);
            }
        }
    }

    /**
     * Maps an adapter position to a film index. With both headers, position 2 gives 0 and position
     * 5 gives 3; a negative result is clamped to 0.
     */
    protected int toDataIndex(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!StringUtils4.isListEmpty(banners) && position > 0)
            position -= 1;
        if (isMinusBannerShown() && position > 0)
            position -= 1;

        return (position < 0) ? 0 : position;
    }

    /**
     * Holder for the activity banner row: a subtitle, a small icon, and a container that opens the
     * banner's URL and tracks the click through BannerClickListener.
     */
    public static class MinusBannerViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;
        private SimpleDraweeView iconImage;
        private View minusBannerContainer;

        public MinusBannerViewHolder(View v) {
            super(v);
            minusBannerContainer = v.findViewById(R.id.minus_banner_container);
            titleText = ((TextView) v.findViewById(R.id.minus_title));
            iconImage = (SimpleDraweeView) v.findViewById(R.id.minus_icon_image);
        }

        public void bind(final BannerMo banner) {
            Exist.b(Exist.a() ? 1 : 0);
            titleText.setText(banner.subTitle);
            iconImage.setUrl(banner.smallPicUrl);
            // A fresh listener is set on each bind, so a recycled holder always acts on the banner
            // it last showed.
            minusBannerContainer.setOnClickListener(new BannerClickListener(this, banner));
        }
    }

    //顶部轮播图ViewHolder
    public static class BannerViewHolder extends RecyclerView.ViewHolder implements BannerView.OnPageClickListener {
        public BannerView bannerView;
        /**
         * The list last bound. It is compared by identity in bindBanners and indexed by page
         * position in onPageClick.
         */
        public List<BannerMo> banners;
        public static int[] ratioSize;
        public String pageName;
        public BaseActivity activity;

        public BannerViewHolder(BaseActivity activity, View v) {
            super(v);
            this.bannerView = ((BannerView) v.findViewById(R.id.bannerview));
            this.bannerView.setAdapter(new SimpleAdapter());
            // The returned sizes go into the static ratioSize field, which all instances share.
            this.ratioSize = this.bannerView.setRatio(0.40625f);
            this.activity = activity;
        }

        public void bindBanners(List<BannerMo> list, FilmListAdapter2 filmListAdapter) {
            Exist.b(Exist.a() ? 1 : 0);
            // Same list instance as last time: pages and intervals are already set, so nothing is
            // redone.
            if (banners != null && banners == list) {
                return;
            }
            banners = list;
            // With an empty list or a null adapter, the view keeps its previous pages while
            // banners still records the new list.
            if (!StringUtils4.isListEmpty(banners) && filmListAdapter != null) {
                int size = banners.size();
                ArrayList<String> imageUrls = new ArrayList<String>(size);
                for (int i = 0; i < size; i++) {
                    // Prefers smallPicUrl2 and falls back to smallPicUrl when it is empty.
                    String url = banners.get(i).smallPicUrl2;
                    if (TextUtils.isEmpty(url)) {
                        url = banners.get(i).smallPicUrl;
                    }
                    //判断当前图片是否是“新用户活动banner”类型，如果是，设置显示时长更长
                    if (banners.get(i).advertiseType == CommonConstants.AdvertiseType.NEW_USER_ACTIVITY.code) {
                        // Page i of a new-user banner gets a 7 × 1000 = 7000 ms interval; the page
                        // count is passed along with the index.
                        bannerView.viewPager.adjustInterval(i, 7 * 1000, size);
                    }
                    imageUrls.add(url);
                }
                // The holder itself receives page clicks, so onPageClick indexes the same banners
                // list.
                this.bannerView.setImageUrls(imageUrls, this);
            }
        }

        @Override
        public void onPageClick(int position) {
            Exist.b(Exist.a() ? 1 : 0);
            BannerMo banner = banners.get(position);
            // A null entry is skipped entirely and is neither opened nor tracked. New-user banners
            // go through login first, and LoginResultListener opens the URL on success. Other
            // banners open at once.
            if (banner != null) {
                // 判断是否为新用户活动
                if (banner.advertiseType == CommonConstants.AdvertiseType.NEW_USER_ACTIVITY.code) {
                    //登录后动作
                    LoginManager.login(activity, new LoginResultListener(this, banner));
                } else {
                    MovieNavigator.handleUrlSimple(bannerView.getContext(), banner.actionUrl);
                }

                // The click is tracked for both kinds of banner, before any login has finished.
                EventTracker.trackBannerClick(pageName, CommonConstants.AdvertiseCode.INDEX_BANNER.toString(), banner.id);
            }
        }

    }

    //未上映（预售）影片ViewHolder
    public static class NowPlayingPresaleViewHolder extends ShowViewHolder {
        public TextView dateText;
        public TextView wantCountText;
        public View divider;

        public NowPlayingPresaleViewHolder(View v) {
            super(v);
            this.dateText = ((TextView) v.findViewById(R.id.date));
            this.wantCountText = ((TextView) v.findViewById(R.id.wantcount));
            this.divider = v.findViewById(R.id.divider);
        }

        /**
         * Adds the open date and the want count on top of the shared film binding.
         */
        @Override
        public void bind(Context context, final int position, final ShowMo showMo, final FilmListAdapter2 filmListAdapter) {
            Exist.b(Exist.a() ? 1 : 0);
            super.bind(context, position, showMo, filmListAdapter);
            String openDate = null;
            // openTime为完整日期时优先使用，否则使用openDay
            if (!TextUtils.isEmpty(showMo.openTime) && DateUtils.isFullDate(showMo.openTime)) {
                // A full-date openTime wins. Otherwise the date is formatted from openDay, and
                // with neither value the date and divider are hidden.
                openDate = FilmUtils.getOpenDayText(context, showMo.openTime);
                dateText.setText(openDate);
                dateText.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
            } else {
                if (showMo.getOpenDay() != null) {
                    openDate = FilmUtils.getOpenDayText(context, DateUtils.formatDate(showMo.getOpenDay()));
                    dateText.setText(openDate);
                    dateText.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                } else {
                    dateText.setVisibility(View.GONE);
                    divider.setVisibility(View.GONE);
                }
            }

            // This branch runs last, so the divider's final visibility follows the want count
            // alone. For example, a film with a date and 0 wants ends with the divider hidden.
            if (showMo.wantCount > 0) {
                // For example, 1234 gives "1234人想看".
                wantCountText.setText(showMo.wantCount + "人想看");
                wantCountText.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
            } else {
                wantCountText.setText("");
                wantCountText.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holder for films already showing: a star rating and a numeric score on top of the shared
     * binding.
     */
    public static class NowPlayingViewHolder extends ShowViewHolder {
        public TextView remarkText;
        public RatingBar ratingBar;

        public NowPlayingViewHolder(View v) {
            super(v);
            this.remarkText = ((TextView) v.findViewById(R.id.remark));
            this.ratingBar = ((RatingBar) v.findViewById(R.id.rating_bar));
        }

        @Override
        public void bind(Context context, final int position, final ShowMo showMo, final FilmListAdapter2 filmListAdapter) {
            Exist.b(Exist.a() ? 1 : 0);
            super.bind(context, position, showMo, filmListAdapter);

            // The score is normalized again here before it drives both the stars and the text.
            showMo.remark = ShowUtils.sanitizeScore(showMo.remark);
            ratingBar.setRating(ShowUtils.scoreToStars(showMo.remark));
            ratingBar.setVisibility(View.VISIBLE);

            // A score of 0 shows the no-remark text; any other score is shown with one decimal,
            // e.g. 8 becomes "8.0".
            if (showMo.remark == 0) {
                remarkText.setText(R.string.no_remark);
            } else {
                DecimalFormat df = new DecimalFormat("0.0");
                remarkText.setText(df.format(showMo.remark));
            }

            remarkText.setVisibility(View.VISIBLE);
        }
    }

    //排片影片详情ViewHolder
    public static class ShowViewHolder extends RecyclerView.ViewHolder {
        public FilmImagePlay poster;
        public TitleMarkView titleMark;
        public TextView highlightText;
        public TextView directorText;
        public DerivationContainer derivationContainer;
        public Button buyButton;

        /**
         * Container for the ranking icons; it is hidden when none of them applies.
         */
        public View containerView;
        public ImageView todayBoxOfficeIcon;
        public ImageView weeklyHottestIcon;
        public ImageView highestRemarkIcon;
        public ImageView specialRemindIcon;

        public ShowViewHolder(View v) {
            super(v);
            this.poster = (FilmImagePlay) v.findViewById(R.id.pic_poster);
            this.poster.filmImage.setLoadImageSize(R.style.FilmImageSize);
            this.titleMark = ((TitleMarkView) v.findViewById(R.id.name));
            this.titleMark.setType(1);
            this.highlightText = ((TextView) v.findViewById(R.id.highlight));
            this.directorText = ((TextView) v.findViewById(R.id.director));
            this.derivationContainer = ((DerivationContainer) v.findViewById(R.id.derivation));
            this.buyButton = (Button) v.findViewById(R.id.btn_buy);

            this.containerView = v.findViewById(R.id.view_container);
            this.todayBoxOfficeIcon = (ImageView) v.findViewById(R.id.view1);
            this.weeklyHottestIcon = (ImageView) v.findViewById(R.id.view2);
            this.highestRemarkIcon = (ImageView) v.findViewById(R.id.view3);
            this.specialRemindIcon = (ImageView) v.findViewById(R.id.view4);
        }

        /**
         * The container shows if any of the four flags is set. The special-remind icon is hidden
         * whenever the other three are all set, so at most three icons show. For example, all four
         * flags true shows only the box office, hottest and remark icons.
         */
        private void updateMarkVisibility(ShowMo showMo) {
            Exist.b(Exist.a() ? 1 : 0);
            if (showMo.isTodayBoxOffice() || showMo.isWeeklyHottest() || showMo.isHighestRemark() || showMo.isSpecialRemind()) {
                containerView.setVisibility(View.VISIBLE);
            } else {
                containerView.setVisibility(View.GONE);
            }

            todayBoxOfficeIcon.setVisibility(showMo.isTodayBoxOffice() ? View.VISIBLE : View.GONE);
            weeklyHottestIcon.setVisibility(showMo.isWeeklyHottest() ? View.VISIBLE : View.GONE);
            highestRemarkIcon.setVisibility(showMo.isHighestRemark() ? View.VISIBLE : View.GONE);
            specialRemindIcon.setVisibility(
                    (showMo.isTodayBoxOffice() && showMo.isWeeklyHottest() && showMo.isHighestRemark()) ? View.GONE :
                            showMo.isSpecialRemind() ? View.VISIBLE : View.GONE);
        }

        //单个电影ViewHolder数据填充
        public void bind(Context context, final int position, final ShowMo showMo, final FilmListAdapter2 filmListAdapter) {
            Exist.b(Exist.a() ? 1 : 0);
            // An empty poster URL clears the image, so a recycled holder does not keep the
            // previous film's poster.
            if (TextUtils.isEmpty(showMo.poster)) {
                this.poster.filmImage.setImageURI((String) null);
            } else {
                this.poster.filmImage.setUrl(showMo.poster);
            }
            // The adapter is registered as the poster's load-success listener.
            this.poster.setOnLoadSuccessLister(filmListAdapter);
            this.titleMark.setTitleAndMark(showMo.showName, showMo.showMark);

            // The score is normalized in place on the model, so later readers see the cleaned
            // value.
            showMo.remark = ShowUtils.sanitizeScore(showMo.remark);

            if (!TextUtils.isEmpty(showMo.highlight)) {
                this.highlightText.setVisibility(View.VISIBLE);
                this.highlightText.setText(showMo.highlight);
            } else {
                // INVISIBLE rather than GONE keeps the text's layout space, both here and for the
                // cast summary below.
                this.highlightText.setVisibility(View.INVISIBLE);
            }

            String castSummary = ShowUtils.getCastSummary(showMo);
            if (TextUtils.isEmpty(castSummary)) {
                this.directorText.setVisibility(View.INVISIBLE);
            } else {
                this.directorText.setVisibility(View.VISIBLE);
                this.directorText.setText(castSummary);
            }

            this.derivationContainer.setDerivationInfo(ShowUtils.findFirstPromotion(showMo), ShowUtils.getFirstSpecialSchedule(showMo), ShowUtils.getYspOrZxDerivations(showMo));

            // The poster becomes a play target only when the first preview has a video URL. The
            // tag carries the show id for the shared click listener.
            if (showMo.preview != null && showMo.preview.size() > 0
                    && !TextUtils.isEmpty(showMo.preview.get(0).getVideoUrl())) {
                poster.setIconVisible(true);
                poster.setTag(showMo.id);
                poster.setOnClickListener(clickListener);
            } else {
                // Removing the listener and setting clickable to false keep a recycled poster from
                // reacting to taps.
                poster.setIconVisible(false);
                poster.setOnClickListener(null);
                poster.setClickable(false);
            }

            updateMarkVisibility(showMo);
        }

        /**
         * One listener per holder, created with the holder. It gets the show id from the poster's
         * tag, not from a stored show.
         */
        private View.OnClickListener clickListener = new PreviewClickListener(this);

    }

}
