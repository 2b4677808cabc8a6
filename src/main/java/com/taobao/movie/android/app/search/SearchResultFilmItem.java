/*
 * Binds one film search result row from a ShowMo: a poster with an optional play icon, a
 * keyword-highlighted title, info, country and year lines, a score or want-count block, and an
 * action button whose label depends on selectMode and soldType. onBindViewHolder computes a button
 * type from 0 to 3. It passes that type to exposure tracking and to both click listeners, so
 * exposure and click events carry the same value. The listeners turn taps into numbered onEvent
 * calls: 1 for the row, 2 for the button, 3 for the play icon and 6 for a row or button tap in
 * select mode. VOD button taps are the exception and navigate directly. Each entry point first
 * asks InstrumentAPI whether $surgeonFlag handles its id and, if it does, dispatches there instead
 * of running its own body.
 */
package com.taobao.movie.android.app.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.common.util.YoukuVodJumpUtil;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper;
import com.taobao.movie.android.commonui.widget.FilmImagePlayNew;
import com.taobao.movie.android.commonui.widget.TitleMarkView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.ViewOnClickListener;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DateUtils;
import com.taobao.movie.shawshank.time.TimeSyncer;

import java.text.DecimalFormat;

import unnamed.CollectionUtils6;
import unnamed.HighlightUtil;
import unnamed.ResourceUtils;
import unnamed.ScoreUtil;
import unnamed.SearchTrackingKt;

public class SearchResultFilmItem extends RecyclerExtDataItem {

    /**
     * When InstrumentAPI.support reports that this flag handles an id, getLayoutId ("2") and
     * onBindViewHolder ("1") forward to surgeon$dispatch and skip their own code.
     */
    private static transient ISurgeon $surgeonFlag;
    private String keyword;
    private int position;
    private String trackingTag;
    /**
     * 0 is the normal result list. 1 turns the button into a select button and routes row and
     * button taps to event 6. Exposure and click tracking run only when this is 0.
     */
    int selectMode = 0;


    /**
     * Only keyword and selectMode are kept. position stays 0 and trackingTag stays null, and both
     * are passed as they are to every tracking call.
     */
    public SearchResultFilmItem(ShowMo showMo, String keyword, OnItemEventListener eventListener, int downDirection, String itemClickExtParam, String buttonClickExtParam, String shareParam, String shareExtParams, int selectMode) {
        super(showMo, eventListener);
        this.keyword = keyword;
        this.selectMode = selectMode;

    }


    /**
     * Same as the shorter constructor, but also stores position and trackingTag for the tracking
     * calls. downDirection and the String parameters are not stored.
     */
    public SearchResultFilmItem(ShowMo showMo, String keyword, OnItemEventListener eventListener, int downDirection, String itemClickExtParam, String buttonClickExtParam, String shareParam, String shareExtParams, int selectMode, int position, String trackingTag) {
        super(showMo, eventListener);
        this.keyword = keyword;
        this.selectMode = selectMode;
        this.position = position;
        this.trackingTag = trackingTag;

    }

    @Override
    public int getLayoutId() {
        // The dispatched result is cast to Integer, so the handler has to return a boxed int.
        if(InstrumentAPI.support($surgeonFlag, "2")) {
            return (Integer) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.common_search_result_film_item;
    }

    /**
     * Tap handler for the poster's play icon. It is attached only in mode 0 when the film has a
     * preview, and sends event 3.
     */
    static class FilmClickListener implements View.OnClickListener {
        private static transient ISurgeon $surgeonFlag;
        private final SearchResultFilmItem item;

        FilmClickListener(SearchResultFilmItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, view});
                return;
            }
            item.onEvent(3);
        }
    }

    /**
     * Handles the action button. buttonType is the type computed during binding, and holder
     * supplies the Context for the fallback navigation.
     */
    static class FilmButtonClickListener extends ViewOnClickListener {
        private static transient ISurgeon $surgeonFlag;
        private final int buttonType;
        private final ViewHolder holder;
        private final SearchResultFilmItem item;

        FilmButtonClickListener(SearchResultFilmItem item, ViewHolder holder, int buttonType) {
            this.item = item;
            this.holder = holder;
            this.buttonType = buttonType;
        }

        @Override
        protected void onClicked(View view) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, view});
                return;
            }
            ShowMo show = (ShowMo) item.data;
            // In select mode the tap only reports event 6 and returns before click tracking.
            if (item.selectMode == 1) {
                item.onEvent(6);
                return;
            }
            if ("VOD".equals(show.soldType)) {
                // A VOD film with no long video, or whose first long video lacks fullVideoInfo,
                // opens the filmvideo page with the show id (an empty string when null) and an
                // empty videoid. Otherwise the first long video's fields go to YoukuVodJumpUtil.
                // Neither path raises an event.
                if (DataUtil.isEmpty(show.longVideos) || show.longVideos.get(0).fullVideoInfo == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("showid", show.id == null ? "" : show.id);
                    bundle.putString("videoid", "");
                    MovieNavigator.gotoAction(holder.itemView.getContext(), "filmvideo", bundle);
                } else {
                    YoukuVodJumpUtil.jumpToYoukuVideo(view.getContext(), show.id, show.videoId, show.longVideos.get(0).longVideoType, show.longVideos.get(0).videoSourceId, show.longVideos.get(0).fullVideoInfo);
                }
            } else {
                // PRE, NORMAL and any other soldType report event 2. A hidden button (type 0)
                // still carries this listener.
                item.onEvent(2);
            }
            // Type 0 is tracked as null, so a NORMAL button sends 1, a PRE button 2 and a VOD
            // button 3. position is passed for both index arguments.
            SearchTrackingKt.trackClick("SearchResultButtonClick", show.id, item.position, item.position, 1, 1, item.keyword, buttonType != 0 ? Integer.valueOf(buttonType) : null, item.trackingTag);
        }
    }

    /**
     * Whole-row tap. buttonType is used only to tag the click event with the row's button type.
     */
    static class FilmItemClickListener2 implements View.OnClickListener {
        private static transient ISurgeon $surgeonFlag;
        private final int buttonType;
        private final SearchResultFilmItem item;

        FilmItemClickListener2(SearchResultFilmItem item, int buttonType) {
            this.item = item;
            this.buttonType = buttonType;
        }

        @Override
        public void onClick(View view) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, view});
                return;
            }
            // A selectMode other than 0 or 1, for example 2, sends event 1 but is not tracked,
            // because tracking requires mode 0.
            if (item.selectMode == 1) {
                item.onEvent(6);
            } else {
                item.onEvent(1);
            }
            if (item.selectMode == 0) {
                SearchTrackingKt.trackClick("SearchResultClick", ((ShowMo) item.data).id, item.position, item.position, 1, 1, item.keyword, buttonType != 0 ? Integer.valueOf(buttonType) : null, item.trackingTag);
            }
        }
    }

    /**
     * Looks up the row views once. Each bind overwrites their text and visibility because holders
     * are reused across items.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        private TextView wantCount;
        private TextView tvWantCountTitle;
        private FilmImagePlayNew filmIcon;
        private TitleMarkView filmTitle;
        private TextView role;
        private TextView contury;
        private TextView year;
        private TextView openDay;
        private View ratingContainer;
        private TextView remarkTitle;
        private TextView showScore;
        private Button buyBtn;

        public ViewHolder(View v) {
            super(v);
            wantCount = v.findViewById(R.id.wantcount);
            tvWantCountTitle = v.findViewById(R.id.tv_want_count_title);
            filmIcon = v.findViewById(R.id.film_poster);
            filmTitle = v.findViewById(R.id.film_title);
            role = v.findViewById(R.id.film_role);
            contury = v.findViewById(R.id.country);
            year = v.findViewById(R.id.film_year);
            openDay = v.findViewById(R.id.openday);
            ratingContainer = v.findViewById(R.id.rating_container);
            remarkTitle = v.findViewById(R.id.tv_remark_title);
            showScore = v.findViewById(R.id.tv_remark);
            buyBtn = v.findViewById(R.id.btn_buy);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder vh = (ViewHolder) holder;
        if(InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, vh});
        } else {
            vh.filmIcon.setImageUrl(((ShowMo) data).poster, 4.0F);
            // The play icon and its listener appear only in normal mode for a film with a preview.
            // Otherwise the listener is removed and the poster made non-clickable, so a reused
            // holder does not keep the previous film's tap behaviour.
            if(!CollectionUtils6.isEmpty(((ShowMo) data).preview) && selectMode == 0) {
                vh.filmIcon.setIconVisible(true);
                vh.filmIcon.setOnClickListener(new FilmClickListener(this));
            } else {
                vh.filmIcon.setIconVisible(false);
                vh.filmIcon.setOnClickListener(null);
                vh.filmIcon.setClickable(false);
            }

            // Falls back to showNameEn when showName is null or empty. The chosen name is
            // highlighted against keyword.
            String name = TextUtils.isEmpty(((ShowMo) data).showName) ? ((ShowMo) data).showNameEn : ((ShowMo) data).showName;


            vh.filmIcon.setShowMark(((ShowMo) data).showMark);
            vh.filmTitle.setTitle(HighlightUtil.highlight(name, keyword));
            // A non-empty preScheduleDates list sets the 点映 tag, and the empty string clears it on
            // reused rows.
            if(!CollectionUtils6.isEmpty(((ShowMo) data).preScheduleDates)) {
                vh.filmTitle.setPreScheduleTag("点映");
            } else {
                vh.filmTitle.setPreScheduleTag("");
            }
            // normalizeShowNames runs on the model before formatShowInfo reads it. An empty result
            // hides the role line.
            ScoreUtil.normalizeShowNames((ShowMo) data);
            String info = ScoreUtil.formatShowInfo((ShowMo) data);
            if(!TextUtils.isEmpty(info)) {
                vh.role.setText(info);
                vh.role.setVisibility(View.VISIBLE);
            } else {
                vh.role.setVisibility(View.GONE);
            }

            // Commas in country become spaces, so "A,B" shows as "A B".
            if(TextUtils.isEmpty(((ShowMo) data).country)) {
                vh.contury.setVisibility(View.GONE);
            } else {
                vh.contury.setVisibility(View.VISIBLE);
                vh.contury.setText(((ShowMo) data).country.replace(",", " "));
            }
            // A null open day gives an empty string, which hides the year view.
            String openDay = ((ShowMo) data).getOpenDay() == null ? "" : DateUtils.getYearString(((ShowMo) data).getOpenDay());
            if(TextUtils.isEmpty(openDay)) {
                vh.year.setVisibility(View.GONE);

            } else {
                vh.year.setVisibility(View.VISIBLE);
                vh.year.setText(openDay);
            }

            // Without scoreAndFavor, all four score and want-count views are hidden.
            if(((ShowMo) data).scoreAndFavor == null) {
                vh.showScore.setVisibility(View.GONE);
                vh.remarkTitle.setVisibility(View.GONE);

                vh.wantCount.setVisibility(View.GONE);
                vh.tvWantCountTitle.setVisibility(View.GONE);

            }else {
                // When isDateAfterOrNull holds for the open day and the server time, a positive
                // score wins. Otherwise the want count shows if favorCount is positive. Example:
                // score 0 and favorCount 1200 show the formatted count followed by a space, plus
                // the want title.
                if(DateUtils.isDateAfterOrNull(((ShowMo) data).getOpenDay(), TimeSyncer.currentServerTime())) {
                    if(((ShowMo) data).scoreAndFavor.score != null && ((ShowMo) data).scoreAndFavor.score.score != null && ((ShowMo) data).scoreAndFavor.score.score > 0) {
                        vh.showScore.setVisibility(View.VISIBLE);
                        vh.remarkTitle.setVisibility(View.VISIBLE);

                        vh.wantCount.setVisibility(View.GONE);
                        vh.tvWantCountTitle.setVisibility(View.GONE);
                        vh.remarkTitle.setText(((ShowMo) data).scoreAndFavor.score.scoreName);
                        // Formats with one decimal place, so a score of 8 shows as 8.0.
                        DecimalFormat df = new DecimalFormat("0.0");
                        vh.showScore.setText(df.format(((ShowMo) data).scoreAndFavor.score.score));
                    }else{
                        vh.showScore.setVisibility(View.GONE);
                        vh.remarkTitle.setVisibility(View.GONE);
                        if(((ShowMo) data).scoreAndFavor.favorCount != null && ((ShowMo) data).scoreAndFavor.favorCount > 0) {
                            vh.wantCount.setVisibility(View.VISIBLE);
                            vh.tvWantCountTitle.setVisibility(View.VISIBLE);
                            vh.wantCount.setText(CollectionUtils6.formatCount(((ShowMo) data).scoreAndFavor.favorCount) + " ");
                            vh.tvWantCountTitle.setText(ResourceUtils.getString(com.taobao.movie.android.component.R.string.want_title));
                        } else {
                            vh.wantCount.setVisibility(View.GONE);
                            vh.tvWantCountTitle.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // In this case a non-null score object always shows its scoreName, but the
                    // number shows only when it is positive. The want count is never shown here.
                    if(((ShowMo) data).scoreAndFavor.score != null) {
                        vh.showScore.setVisibility(View.VISIBLE);
                        vh.remarkTitle.setVisibility(View.VISIBLE);

                        vh.wantCount.setVisibility(View.GONE);
                        vh.tvWantCountTitle.setVisibility(View.GONE);
                        vh.remarkTitle.setText(((ShowMo) data).scoreAndFavor.score.scoreName);
                        if(((ShowMo) data).scoreAndFavor.score.score != null && ((ShowMo) data).scoreAndFavor.score.score > 0) {
                            DecimalFormat df = new DecimalFormat("0.0");
                            vh.showScore.setText(df.format(((ShowMo) data).scoreAndFavor.score.score));
                        } else {
                            vh.showScore.setText("");
                            vh.showScore.setVisibility(View.GONE);
                        }
                    }else{
                        vh.showScore.setVisibility(View.GONE);
                        vh.remarkTitle.setVisibility(View.GONE);

                        vh.wantCount.setVisibility(View.GONE);
                        vh.tvWantCountTitle.setVisibility(View.GONE);
                    }
                }
            }

            //购票按钮
            int type = 2;
            // type starts at 2, which the PRE branch keeps. Select mode and the hidden case set 0,
            // NORMAL sets 1 and VOD sets 3. Select mode makes the button visible without applying
            // a ButtonStyleHelper style.
            if(selectMode == 1) {
                vh.buyBtn.setVisibility(View.VISIBLE);
                vh.buyBtn.setText("选择");
                type = 0;
            } else if("PRE".equals(((ShowMo) data).soldType)) {
                vh.buyBtn.setText("预售");
                ButtonStyleHelper.applyButtonStyle(vh.buyBtn, ButtonStyleHelper.ButtonStyleType.TYPE_PRE_SALE);
                vh.buyBtn.setVisibility(View.VISIBLE);
            } else if("NORMAL".equals(((ShowMo) data).soldType)) {
                vh.buyBtn.setText("购票");
                type = 1;
                ButtonStyleHelper.applyButtonStyle(vh.buyBtn, ButtonStyleHelper.ButtonStyleType.TYPE_BUY);
                vh.buyBtn.setVisibility(View.VISIBLE);
            } else if("VOD".equals(((ShowMo) data).soldType)) {
                vh.buyBtn.setText("看正片");
                type = 3;
                ButtonStyleHelper.applyButtonStyle(vh.buyBtn, ButtonStyleHelper.ButtonStyleType.TYPE_WATCH_FILM);
                vh.buyBtn.setVisibility(View.VISIBLE);
            } else {
                // A null or unlisted soldType hides the button.
                vh.buyBtn.setVisibility(View.GONE);
                type = 0;
            }

            //埋点
            if(0 == selectMode) {
                // Exposure is tracked only in normal mode. It is tagged with type when the button
                // is visible and with null when it is hidden.
                if(vh.buyBtn.getVisibility() == View.VISIBLE){
                    SearchTrackingKt.trackExposureDetailed(vh.itemView, ((ShowMo) data).id, position, position, 1, 1, keyword, Integer.valueOf(type), trackingTag);
                }else{
                    SearchTrackingKt.trackExposureDetailed(vh.itemView, ((ShowMo) data).id, position, position, 1, 1, keyword, null, trackingTag);
                }
            }
            // New listeners are created on each bind, so they capture this item and the type just
            // computed and replace those of any earlier item bound to the holder.
            vh.buyBtn.setOnClickListener(new FilmButtonClickListener(this, vh, type));
            vh.itemView.setOnClickListener(new FilmItemClickListener2(this, type));
        }

    }
}
