/*
 * Fills a film-detail header row in a RecyclerView from a ShowMo. It shows the title with an
 * optional award icon, a mark, the English name, a duration/type/country line, the opening date,
 * the poster, a want-count and professional-remark block, and an optional top-video area. Both
 * binder callbacks cast to the nested ViewHolder and hand off to bindViewHolder, which binds every
 * section and ends with the remark refresh. That refresh reads the holder back through
 * getViewHolder rather than from its argument. Taps on the poster, the opening date, the remark
 * views and the professional-remark views all reach the single onClick, which maps view ids to
 * numeric event codes sent through onEvent.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.widget.MarkIconView;
import com.taobao.movie.android.commonui.widget.MovieUrlImageViewFuture;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.video.report.ReportVideoUtils;

import unnamed.ItemSupplier;
import unnamed.VideoReportItem;
import unnamed.BaseScoreItem;
import unnamed.MovieNavigator;
import unnamed.CollectionCountUtils;
import unnamed.DisplayUtils;
import unnamed.StringResUtils;
import unnamed.BarHeightUtils;

public class FilmDetailHeaderBPlanItem extends BaseScoreItem<ShowMo> implements View.OnClickListener, MovieUrlImageViewFuture.LoadSuccessListener, VideoReportItem {
    /**
     * Width-to-height factor for the top-video area: the height is screenWidth * 0.56 plus the
     * status bar, so a 1080 px wide screen gives 604 px (604.8 truncated) before the status bar is
     * added.
     */
    private double aspectRatio = 0.56;
    /**
     * Read once when the item is constructed, so every later layout calculation in this item uses
     * that width.
     */
    private int screenWidth = DisplayUtils.getScreenWidth();
    /**
     * Overwritten on every bindViewHolder call, so it always refers to the most recently bound
     * holder.
     */
    private ViewHolder currentViewHolder;


    public FilmDetailHeaderBPlanItem(ShowMo show, ItemSupplier.OnItemEventListener props) {
        super(show, props);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_header_bplan_item;
    }

    @Override
    public void bindCustomViewHolder(CustomRecyclerViewHolder viewHolder) {
        // The cast throws ClassCastException if the adapter supplies any holder type other than
        // the nested ViewHolder.
        bindViewHolder((ViewHolder) viewHolder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        bindViewHolder((ViewHolder) viewHolder);
    }

    /**
     * Every step is skipped when isDataValid rejects data; only the holder reference is stored, so
     * recycled views keep whatever state they showed before.
     */
    public void bindViewHolder(ViewHolder holder) {
        currentViewHolder = holder;
        if (isDataValid(data)) {
            // The base class binds first, and the header-specific fields are set after it, so
            // these settings win on any view both touch.
            super.bindCustomViewHolder(holder);
            int statusBarHeight = BarHeightUtils.getStatusBarHeight();
            int titleHeight = BarHeightUtils.getTitleBarHeight(holder.itemView.getContext());
            // With a top-video cover, the top padding is 0 because the video block fills the space
            // under the bars. Otherwise it equals status bar plus title bar, e.g. 72 + 144 = 216
            // px. This replaces the padding set in the ViewHolder constructor.
            holder.filmInfoLayout.setPadding(holder.filmInfoLayout.getPaddingLeft(), data.topVideoVO != null && !TextUtils.isEmpty(data.topVideoVO.coverUrl) ? 0 : (statusBarHeight + titleHeight), holder.filmInfoLayout.getPaddingRight(), holder.filmInfoLayout.getPaddingBottom());
            if (data.awardSimple != null && !CollectionCountUtils.isEmpty(data.awardSimple.awardSeasonList)) {
                // 如果是获奖电影 名字显示加上奖杯
                holder.filmNameLine1.setText(data.showName);
                // The name is already set, so if the drawable is not a BitmapDrawable the cast
                // throws and the catch leaves a plain title. In that case the icon tap handler and
                // the icon-show tracking event are both skipped.
                try {
                    // The trophy bitmap is drawn at 42 x 19 dp beside the name.
                    holder.filmNameLine1.setIcon(((BitmapDrawable) StringResUtils.getDrawable(R.drawable.prize_icon)).getBitmap(), DisplayUtils.dp2px(42), DisplayUtils.dp2px(19));
                    // 设置icon 点击事件
                    holder.filmNameLine1.setOnIconClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads data at tap time, so the award URL comes from whatever ShowMo
                            // the item holds when clicked.
                            if (data != null && data.awardSimple != null) {
                                MovieNavigator.navigateByUrl(holder.itemView.getContext(), data.awardSimple.awardUrl);
                            }
                            UTFacade.trackPageEvent("Page_MVFilmDetail","awardIconClick");
                        }
                    });

                    UTFacade.trackPageEvent("Page_MVFilmDetail","awardIconShow");
                } catch (Exception e) {
                    // 如果资源错误 则只显示电影名字
                }
            } else {
                holder.filmNameLine1.setText(data.showName);
                // Clearing the icon matters because a recycled holder may still carry the trophy
                // from an earlier award-winning film.
                holder.filmNameLine1.setIcon(null, 0, 0);
            }
            holder.filmNameLine1.setVisibility(View.VISIBLE);
            // Checked after setText, so the line count reflects the new name; more than two lines
            // sends event 4101 to the listener.
            if (holder.filmNameLine1.getOriginLineCount() > 2) {
                onEvent(4101);
            }
            if (TextUtils.isEmpty(data.showMark)) {
                holder.showMarkView.setVisibility(View.GONE);
            } else {
                holder.showMarkView.setVisibility(View.VISIBLE);
                holder.showMarkView.setText(data.showMark);
            }
            if (TextUtils.isEmpty(data.showNameEn)) {
                holder.englishName.setVisibility(View.GONE);
            } else {
                holder.englishName.setText(data.showNameEn);
                holder.englishName.setVisibility(View.VISIBLE);
            }
            // An empty result means duration, type and country were all missing, so the whole line
            // is hidden.
            SpannableString text = buildFilmInfoText();
            if (TextUtils.isEmpty(text)) {
                holder.filmType.setVisibility(View.GONE);
            } else {
                holder.filmType.setText(text);
                holder.filmType.setVisibility(View.VISIBLE);
            }

            String dateTime = ShowMo.getSimpleOpenTimeStr(data);
            if (TextUtils.isEmpty(dateTime)) {
                holder.filmOpenday.setVisibility(View.GONE);
                holder.filmOpendayArrow.setVisibility(View.GONE);
            } else {
                holder.filmOpenday.setVisibility(View.VISIBLE);
                // The arrow and the tap handler exist only when there is a list of opening times
                // to open. With an empty list, the date text's listener is cleared so a recycled
                // holder does not keep one.
                if (CollectionCountUtils.isEmpty(data.openTimeList)) {
                    holder.filmOpendayArrow.setVisibility(View.GONE);
                    holder.filmOpenday.setOnClickListener(null);
                } else {
                    holder.filmOpendayArrow.setVisibility(View.VISIBLE);
                    holder.filmOpendayArrow.setOnClickListener(this);
                    holder.filmOpenday.setOnClickListener(this);
                }
                // Picks one of four formats. With country and reopen it uses postfix4 (date,
                // country); with country only, postfix2; with reopen only, postfix3 (date); with
                // neither, postfix (date).
                if (!TextUtils.isEmpty(data.openCountry)) {
                    if (data.isReopen) {
                        holder.filmOpenday.setText(StringResUtils.getString(R.string.film_open_day_postfix4, dateTime, data.openCountry));
                    } else {
                        holder.filmOpenday.setText(StringResUtils.getString(R.string.film_open_day_postfix2, dateTime, data.openCountry));
                    }
                } else {
                    if (data.isReopen) {
                        holder.filmOpenday.setText(StringResUtils.getString(R.string.film_open_day_postfix3, dateTime));
                    } else {
                        holder.filmOpenday.setText(StringResUtils.getString(R.string.film_open_day_postfix, dateTime));
                    }
                }
            }
            // This first visibility is provisional; the top-video branch below hides the play tag
            // or recomputes it.
            if (!CollectionCountUtils.isEmpty(data.getVideoList())) {
                holder.posterPlayIconView.setVisibility(View.VISIBLE);
            } else {
                holder.posterPlayIconView.setVisibility(View.GONE);
            }
            // Poster taps and image-load callbacks both come back to this item. The load callback
            // does nothing.
            holder.filmPoster.setUrl(data.poster);
            holder.filmPoster.setOnClickListener(this);
            holder.filmPoster.setLoadSuccessListener(this);
            refreshRemarkSection();


            // The casts assume the layout places filmPosterBg, playBtn and playLongVideo in a
            // RelativeLayout and topVideo in a parent with margin params.
            RelativeLayout.LayoutParams topVideoLayoutParams = (RelativeLayout.LayoutParams) holder.filmPosterBg.getLayoutParams();
            ViewGroup.MarginLayoutParams videoLp = (ViewGroup.MarginLayoutParams) holder.topVideo.getLayoutParams();
            RelativeLayout.LayoutParams trailerViewParams = (RelativeLayout.LayoutParams) holder.playBtn.getLayoutParams();
            RelativeLayout.LayoutParams longVideoViewParams = (RelativeLayout.LayoutParams) holder.playLongVideo.getLayoutParams();
            // With a top video, the video block sits at the top and the poster is pushed down over
            // its lower edge; without one, the poster keeps its default position.
            if (data.topVideoVO != null) {
                //video 置顶
                SimpleDraweeView simpleDraweeView = holder.itemView.findViewById(R.id.preview_img);
                simpleDraweeView.setUrl(data.topVideoVO.coverUrl);
                holder.topVideo.setVisibility(View.VISIBLE);
                // Left margin is 18 dp. Top margin is 100 dp plus the bars minus 6% of screen
                // width; at density 3 with 216 px of bars on a 1080 px screen that is 300 + 216 -
                // 64 = 452 px.
                topVideoLayoutParams.setMargins(
                        DisplayUtils.dp2px(18), DisplayUtils.dp2px(100) + (statusBarHeight + titleHeight) - (int) (screenWidth * 0.06), 0, 0
                );
                holder.filmPosterBg.setLayoutParams(topVideoLayoutParams);

                // Uses DisplayUtils for the status bar here, while the margins above use
                // BarHeightUtils.
                videoLp.height = (int) (screenWidth * aspectRatio) + DisplayUtils.getStatusBarHeight();
                holder.topVideo.setLayoutParams(videoLp);

                // Both play controls sit 5 dp below the status and title bars; the margins are
                // written into the params objects read above.
                trailerViewParams.setMargins(0, DisplayUtils.dp2px(5) + (statusBarHeight + titleHeight), 0, 0);
                longVideoViewParams.setMargins(0, DisplayUtils.dp2px(5) + (statusBarHeight + titleHeight), 0, 0);


                // The poster play tag is hidden because playback starts from the top-video block
                // instead.
                holder.posterPlayIconView.setVisibility(View.GONE);
                // Long videos show the long-video control and hide the trailer button; other
                // videos do the opposite. The same test picks the exposure tag below.
                if (data.topVideoVO.isLongVideo()) {
                    holder.playBtn.setVisibility(View.GONE);
                    holder.playLongVideo.setVisibility(View.VISIBLE);
                } else {
                    holder.playBtn.setVisibility(View.VISIBLE);
                    holder.playLongVideo.setVisibility(View.GONE);
                }

                UTFacade.setExposeTag(holder.topVideo,data.topVideoVO.isLongVideo() ? "FilmDetailTopLongVideoExpose.1" : "FilmDetailTopTrailerVideoExpose.1");
                UTFacade.trackExpose(holder.topVideo);
            } else {
                holder.topVideo.setVisibility(View.GONE);
                holder.posterPlayIconView.setVisibility(!CollectionCountUtils.isEmpty(data.getVideoList()) ? View.VISIBLE : View.GONE);
            }

            // Attached on every valid bind, whether or not a top video exists.
            holder.playLongVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTopVideo(holder.itemView.getContext());
                }
            });
        }
    }

    /**
     * Packs the top video's show id and video id under the "showid" and "videoid" keys, opens the
     * "filmvideo" page, then tracks a click event named for long or trailer video.
     */
    private void openTopVideo(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("showid", data.topVideoVO == null ? "" : data.topVideoVO.showId);
        bundle.putString("videoid", data.topVideoVO == null ? "" : data.topVideoVO.id);
        MovieNavigator.navigate(context, "filmvideo", bundle);
        UTFacade.trackEvent(data.topVideoVO.isLongVideo() ? "FilmDetailTopLongVideoClick" : "FilmDetailTopTrailerVideoClick");
    }

    /**
     * Joins duration with the minute suffix, type, and country using " / ", skipping missing
     * parts. For example, 120 minutes, type "Drama,Romance" and country "US" give "120<suffix> /
     * Drama Romance / US". Every '/' character is then coloured #c8c8c8, including any inside type
     * or country, and an all-empty input returns an empty SpannableString.
     */
    private SpannableString buildFilmInfoText() {
        StringBuilder typeCountryDuration = new StringBuilder();
        if (data.duration > 0) {
            typeCountryDuration.append(String.valueOf(data.duration) + StringResUtils.getString(R.string.film_duration_minute_postfix));
        }
        if(!TextUtils.isEmpty(data.type)){
            if (typeCountryDuration.length() > 0) {
                typeCountryDuration.append(" / ");
            }
            // Commas become spaces, so a comma-separated genre list reads as words separated by
            // spaces.
            typeCountryDuration.append(data.type.trim().replace(" ", " ").replace(",", " "));
        } 
        if(!TextUtils.isEmpty(data.country)){
            if (typeCountryDuration.length() > 0) {
                typeCountryDuration.append(" / ");
            }
            typeCountryDuration.append(data.country.trim().replace(" ", " ").replace(",", " "));
        }
        String text = typeCountryDuration.toString();
        SpannableString ss = new SpannableString(text);
        for (int i = 0; i < typeCountryDuration.length(); i++) {
            if (text.charAt(i) == '/') {
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#c8c8c8")), i, i + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return ss;
    }

    private void refreshRemarkSection() {
        updateRemarkSection();
    }


    /**
     * Works on the holder returned by getViewHolder and returns without change when that is null,
     * so it is harmless to call before the row is bound. It sets visibility, texts and tap
     * handlers for the want-count and professional-remark block from the current data.
     */
    public void updateRemarkSection() {
        ViewHolder viewHolder = (ViewHolder) getViewHolder();
        if (viewHolder != null) {
            // A zero or negative wantCount counts as empty and is written back to data as 0.
            boolean isWannaNotEmpty = data.wantCount > 0;
            if (!isWannaNotEmpty) {
                data.wantCount = 0;
            }
            // The professional remark counts as present only when the whole chain down to a
            // non-empty recommendStr exists.
            boolean isProfessionRemarkNotEmpty = data.proScoreComment != null && data.proScoreComment.proScore != null && !TextUtils.isEmpty(data.proScoreComment.proScore.recommendStr);
            // Four cases: the divider shows only when both parts are present. The want count and
            // its unit follow the want flag, and the remark title, recommend label and icon follow
            // the remark flag.
            if (isWannaNotEmpty) {
                if (isProfessionRemarkNotEmpty) {//都不为空
                    viewHolder.wantRemarkContentView.setVisibility(View.VISIBLE);
                    viewHolder.wantDivider.setVisibility(View.VISIBLE);
                    viewHolder.tvWantCountUnit.setVisibility(View.VISIBLE);
                    viewHolder.professionRemarkTitleView.setVisibility(View.VISIBLE);
                    viewHolder.tvVRecommend.setVisibility(View.VISIBLE);
                    viewHolder.tppIcon.setVisibility(View.VISIBLE);
                } else {//想看非空，专业点评为空
                    viewHolder.wantRemarkContentView.setVisibility(View.VISIBLE);
                    viewHolder.tvWantCountUnit.setVisibility(View.VISIBLE);
                    viewHolder.wantDivider.setVisibility(View.GONE);
                    viewHolder.professionRemarkTitleView.setVisibility(View.GONE);
                    viewHolder.tvVRecommend.setVisibility(View.GONE);
                    viewHolder.tppIcon.setVisibility(View.GONE);
                }
            } else {
                if (isProfessionRemarkNotEmpty) {//想看为空，专业点评非空
                    viewHolder.wantRemarkContentView.setVisibility(View.GONE);
                    viewHolder.tvWantCountUnit.setVisibility(View.GONE);
                    viewHolder.wantDivider.setVisibility(View.GONE);
                    viewHolder.professionRemarkTitleView.setVisibility(View.VISIBLE);
                    viewHolder.tvVRecommend.setVisibility(View.VISIBLE);
                    viewHolder.tppIcon.setVisibility(View.VISIBLE);
                } else {//都为空
                    viewHolder.wantRemarkContentView.setVisibility(View.GONE);
                    viewHolder.tvWantCountUnit.setVisibility(View.GONE);
                    viewHolder.wantDivider.setVisibility(View.GONE);
                    viewHolder.professionRemarkTitleView.setVisibility(View.GONE);
                    viewHolder.tvVRecommend.setVisibility(View.GONE);
                    viewHolder.tppIcon.setVisibility(View.GONE);
                }
            }
            if (isWannaNotEmpty) {
                // favorCount takes precedence: with favorCount 12000 and wantCount 500, the
                // formatted 12000 is shown with the "people want to see" unit text.
                if (data.scoreAndFavor != null && data.scoreAndFavor.favorCount != null && data.scoreAndFavor.favorCount > 0) {
                    int favorCount = data.scoreAndFavor.favorCount;
                    viewHolder.wantRemarkContentView.setText(CollectionCountUtils.formatCount(favorCount));
                    viewHolder.tvWantCountUnit.setText("人想看");
                } else if (data.wantCount > 0) {
                    viewHolder.wantRemarkContentView.setText(CollectionCountUtils.formatCount(data.wantCount));
                    viewHolder.tvWantCountUnit.setText("人想看");
                } else {
                    viewHolder.wantRemarkContentView.setText("");
                    viewHolder.tvWantCountUnit.setText("");
                }
            }


            // The colour is reset on each refresh so a recycled holder cannot keep a different
            // colour.
            viewHolder.wantRemarkContentView.setTextColor(StringResUtils.getColor(R.color.common_text_color3));
            // The remark text is set and its exposure tracked on every refresh. The tap handlers
            // are attached only when a comment-list URL exists and are cleared otherwise, so a
            // recycled row never keeps a stale handler.
            if (isProfessionRemarkNotEmpty) {
                viewHolder.professionRemarkTitleView.setText(data.proScoreComment.proScore.recommendStr);
                UTFacade.trackPageEvent("Page_MVFilmDetail", "ProfessionalRemarkShown",
                        "showId",
                        data.id);
                boolean hasData = !TextUtils.isEmpty(data.proScoreComment.proCommentListUrl);
                if (hasData) {
                    viewHolder.professionRemarkTitleView.setOnClickListener(this);
                    viewHolder.tppIcon.setOnClickListener(this);
                } else {
                    viewHolder.professionRemarkTitleView.setOnClickListener(null);
                    viewHolder.tppIcon.setOnClickListener(null);

                }
            }
        }
    }

    /**
     * Required by LoadSuccessListener; a finished poster load triggers nothing here.
     */
    @Override
    public void onLoadSuccess(String url, Bitmap bogo) {
    }


    /**
     * Routes taps by view id. The poster sends 12304 with the first video when videos exist and
     * there is no top video, and 4097 otherwise. The opening-date text or arrow sends 4098. The
     * professional-remark title or icon tracks a click and sends 4106.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.film_detail_filmposter) {
            if (data != null && !CollectionCountUtils.isEmpty(data.getVideoList()) && data.topVideoVO == null) {
                onEvent(12304, data.getVideoList().get(0));
            } else {
                onEvent(4097);
            }
        } else if (v.getId() == R.id.film_detail_film_openday || v.getId() == R.id.film_detail_film_openday_arrow) {
            onEvent(4098);
        } else if (v.getId() == R.id.remark_film) {
            // The Integer tag on remark_film picks the action: 1 sends 4099 with 3, and 2 sends
            // 4105 with 0. Any other value, or a tag that is not an Integer, does nothing.
            if (v.getTag() instanceof Integer) {
                switch ((int) (Integer) v.getTag()) {
                    case 1:
                        onEvent(4099, 3);
                        UTFacade.trackPageEvent("Page_MVFilmDetail", "PublicRatingClick",
                                "showId",
                                data.id);
                        break;
                    case 2:
                        onEvent(4105, 0);
                        UTFacade.trackPageEvent("Page_MVFilmDetail", "PreScheduleRatingClick",
                                "showId",
                                data.id);
                        break;
                }
            }
        } else if (v.getId() == R.id.profession_remark_title
                || v.getId() == R.id.tpp_icon) {
            UTFacade.trackPageEvent("Page_MVFilmDetail", "ProfessionalRatingClick",
                    "showId",
                    data.id);
            onEvent(4106);
        }
    }


    @Override
    public int getVideoReportType() {
        // Reports this item as video report type 1.
        return 1;
    }

    @Override
    public void onReportVideo(ReportVideoUtils.ReportBean reportBean) {
        // The report is forwarded as event 154, and only when a listener is present.
        if (listener != null) {
            onEvent(154, reportBean);
        }
    }

    /**
     * Looks up every sub-view once so rebinding on recycle needs no further findViewById calls.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        private View filmInfoLayout;
        private MarkIconView filmNameLine1;
        private SimpleDraweeView filmPoster;
        private View filmPosterBg;

        private TextView englishName;
        private TextView filmType;
        private TextView filmOpenday;
        private TextView filmOpendayArrow;
        private TextView professionRemarkTitleView;
        private TextView wantRemarkContentView;
        TextView tvWantCountUnit;
        private TextView showMarkView;
        private View posterPlayIconView;
        private View wantDivider;
        private View tppIcon;
        private TextView tvVRecommend;
        private View topVideo;
        private View playBtn;
        private View playLongVideo;

        public ViewHolder(View itemView) {
            super(itemView);
            filmInfoLayout = (View) itemView.findViewById(R.id.film_detail_info);
            filmNameLine1 = (MarkIconView) itemView.findViewById(R.id.film_detail_filmname_line1);
            filmPosterBg = itemView.findViewById(R.id.film_detail_filmposter_bg);
            filmPoster = itemView.findViewById(R.id.film_detail_filmposter);
            englishName = (TextView) itemView.findViewById(R.id.film_detail_englishname);
            filmType = (TextView) itemView.findViewById(R.id.film_detail_film_type);
            filmOpenday = (TextView) itemView.findViewById(R.id.film_detail_film_openday);
            filmOpendayArrow = (TextView) itemView.findViewById(R.id.film_detail_film_openday_arrow);
            professionRemarkTitleView = (TextView) itemView.findViewById(R.id.profession_remark_title);
            wantRemarkContentView = (TextView) itemView.findViewById(R.id.want_remark_content);
            tvWantCountUnit = itemView.findViewById(R.id.tv_want_count_unit);
            showMarkView = (TextView) itemView.findViewById(R.id.film_detail_show_mark);
            posterPlayIconView = itemView.findViewById(R.id.filmposter_bg_play_tag);
            wantDivider = itemView.findViewById(R.id.want_remark_content_divider);
            tppIcon = itemView.findViewById(R.id.tpp_icon);
            tvVRecommend = itemView.findViewById(R.id.tv_v_recommend);
            topVideo = itemView.findViewById(R.id.top_video_layout);
            playBtn = itemView.findViewById(R.id.play_btn);
            playLongVideo = itemView.findViewById(R.id.play_long_video_layout);

            // Starting top padding clears the status and title bars; bindViewHolder later sets it
            // to 0 when a top-video cover exists.
            int statusBarHeight = BarHeightUtils.getStatusBarHeight();
            int titleHeight = BarHeightUtils.getTitleBarHeight(itemView.getContext());
            filmInfoLayout.setPadding(filmInfoLayout.getPaddingLeft(), statusBarHeight + titleHeight, filmInfoLayout.getPaddingRight(), filmInfoLayout.getPaddingBottom());
            // Fake bold only changes the paint, so the want count stays bold whatever typeface the
            // layout gives it.
            wantRemarkContentView.getPaint().setFakeBoldText(true);
            // toggles the type line between collapsed and expanded
            filmType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a value of exactly 1 expands to three lines; any other current max
                    // collapses back to 1.
                    if (filmType.getMaxLines() == 1) {
                        filmType.setMaxLines(3);
                    } else {
                        filmType.setMaxLines(1);
                    }
                }
            });
        }
    }
}
