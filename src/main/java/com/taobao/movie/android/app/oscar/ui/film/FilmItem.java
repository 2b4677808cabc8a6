/*
 * Binds one film's ShowMo to a list row: the poster with an optional video preview, the title and
 * credits, derivation and promotion info, ranking badges, a buy or pre-sale button, and either a
 * rating block or a want-count block. Each bind sets every view's state on both sides of each
 * condition, so a recycled ViewHolder does not carry over the previous film. The ViewHolder looks
 * its views up once, and onBindViewHolder fills them on each bind. The shared posterClickListener
 * and a per-bind row listener report taps through onEvent, using ids derived from the class hash.
 */
package com.taobao.movie.android.app.oscar.ui.film;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.film.widget.DerivationContainer;
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper;
import com.taobao.movie.android.commonui.widget.FilmImagePlay;
import com.taobao.movie.android.commonui.widget.TitleMarkView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.PromotionMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;
import com.taobao.movie.android.utils.DateUtils;
import com.taobao.movie.shawshank.time.TimeSyncer;

import java.text.DecimalFormat;

import com.taobao.movie.android.utils.CollectionUtils;
import unnamed.ScoreUtil;
import unnamed.UtTracker;
import unnamed.VideoNavigator;

public class FilmItem extends RecyclerExtDataItem<FilmItem.ViewHolder, ShowMo> {
    /**
     * Identity hash of the class object, reported through onEvent when the row itself is tapped;
     * compare it only against this constant, not against a stored number.
     */
    public static final int classHashId = FilmItem.class.hashCode();
    /**
     * Poster-tap event id, offset by 2 from classHashId so a listener can tell the two taps apart.
     */
    public static final int clickEventId = classHashId + 2;

    public FilmItem(ShowMo showMo, OnItemEventListener listener) {
        super(showMo, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_frag_list_nowplaying_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        // Every view below is set on both sides of each check because the holder may still show a
        // previously bound film.
        ShowMo data = this.data;
        // A null or empty poster becomes an empty string, so the image view is always given a URL
        // string rather than null.
        if (TextUtils.isEmpty(data.poster)) {
            holder.poster.filmImage.setUrl("");
        } else {
            holder.poster.filmImage.setUrl(data.poster);
        }
        // Tracks this row under page films with a control name built from the position, for
        // example position 3 gives films.3, plus show id, track info and scm.
        UtTracker.instance.withView(holder.itemView)
                .page("films")
                .control("films." + this.getPosition())
                .addParams("showId", data.id, "track_info", data.trackInfo, "scm", data.scm)
                .send();

        // Only films with preview entries get the play icon and a poster click; the ShowMo goes
        // into the view tag because posterClickListener is one shared instance and reads the film
        // back from the tapped view.
        if (!CollectionUtils.isEmpty(data.preview)) {
            holder.poster.setIconVisible(true);
            holder.poster.setTag(data);
            holder.poster.setOnClickListener(posterClickListener);
        } else {
            // Clearing the listener and the clickable flag stops a recycled poster from still
            // opening the previous film's preview.
            holder.poster.setIconVisible(false);
            holder.poster.setOnClickListener(null);
            holder.poster.setClickable(false);
        }

        holder.name.setTitleAndMark(data.showName, data.uiMarks);
        // Any pre-schedule date adds a fixed tag to the title; otherwise an empty tag is set to
        // clear one left from a previous row.
        if (!CollectionUtils.isEmpty(data.preScheduleDates)) {
            holder.name.setPreScheduleTag("点映");
        } else {
            holder.name.setPreScheduleTag("");
        }
        holder.director.setText(data.uiDirectorStr);
        holder.leadingRole.setText(data.uiLeadingRoleStr);

        // The friend section is cleared on every bind.
        holder.container.setFriendAbout(null, 0, null);

        // The promotion tag shows only when the show carries an activity; GONE removes its space
        // otherwise.
        PromotionMo promotionActivity = data.uiActivity;
        if (promotionActivity != null) {
            holder.promotionActivity.setText(promotionActivity.activityTag);
            holder.promotionActivity.setVisibility(View.VISIBLE);
        } else {
            holder.promotionActivity.setVisibility(View.GONE);
        }

        // The first argument is always null here; star meeting, special schedule tag and the
        // derivation list come from the show.
        holder.container.setDerivationInfo(null, data.starMeeting, data
                .specialScheduleTag, data.uiDerivationMos);

        // Visibility is read only after setDerivationInfo has run for this row; bottom padding
        // becomes margin_16 when the derivation container is not visible and margin_8 when it is,
        // with the other three paddings kept.
        if (holder.container.getVisibility() != View.VISIBLE) {
            holder.movieContainer.setPadding(holder.movieContainer
                    .getPaddingLeft(), holder.movieContainer.getPaddingTop(), holder
                    .movieContainer.getPaddingRight(), holder.movieContainer.getResources()
                    .getDimensionPixelSize(R.dimen.margin_16));
        } else {
            holder.movieContainer.setPadding(holder.movieContainer
                    .getPaddingLeft(), holder.movieContainer.getPaddingTop(), holder
                    .movieContainer.getPaddingRight(), holder.movieContainer.getResources()
                    .getDimensionPixelSize(R.dimen.margin_8));
        }

        // The badge row appears if any of the four flags is set, and each of the first three
        // badges follows its own flag.
        if (data.uiIsTodayBoxOffice || data.uiIsWeeklyHottest || data.uiIsHighestRemark || data.uiIsSpecialRemind) {
            holder.viewContainer.setVisibility(View.VISIBLE);
            holder.imageView1.setVisibility(data.uiIsTodayBoxOffice ? View.VISIBLE : View.GONE);
            holder.imageView2.setVisibility(data.uiIsWeeklyHottest ? View.VISIBLE : View.GONE);
            holder.imageView3.setVisibility(data.uiIsHighestRemark ? View.VISIBLE : View.GONE);
            // The fourth badge is dropped when the first three all show, so at most three appear:
            // all four flags true gives views 1 to 3, while box office plus special remind alone
            // gives views 1 and 4.
            if (data.uiIsTodayBoxOffice && data.uiIsWeeklyHottest && data.uiIsHighestRemark) {
                holder.imageView4.setVisibility(View.GONE);
            } else {
                holder.imageView4.setVisibility(data.uiIsSpecialRemind ? View.VISIBLE : View.GONE);
            }
        } else {
            holder.viewContainer.setVisibility(View.GONE);
        }

        // Sold type PRE gives the pre-sale label and style; anything else, null included, gives
        // the buy label and style. The text is replaced only when it differs from the current
        // text.
        if ("PRE".equals(data.soldType)) {
            if (!"预售".equals(holder.buyBtn.getText())) {
                holder.buyBtn.setText("预售");
            }
            ButtonStyleHelper.applyButtonStyle(holder.buyBtn, ButtonStyleHelper.ButtonStyleType
                    .TYPE_PRE_SALE);
        } else {
            if (!"购票".equals(holder.buyBtn.getText())) {
                holder.buyBtn.setText("购票");
            }
            ButtonStyleHelper.applyButtonStyle(holder.buyBtn, ButtonStyleHelper.ButtonStyleType.TYPE_BUY);
        }

        // Compares the open day with the synced server time; this branch builds the want block and
        // hides the rating block, and the else branch does the opposite but may still switch to
        // the want block below.
        if (DateUtils.isDateAfterOrNull(data.getOpenDay(), TimeSyncer.currentServerTime())) {
            holder.wantContainer.setVisibility(View.VISIBLE);
            holder.markContainer.setVisibility(View.GONE);
            // The date and its divider show only when a date string exists.
            if (!TextUtils.isEmpty(data.uiDateStr)) {
                holder.date.setText(data.uiDateStr);
                holder.date.setVisibility(View.VISIBLE);
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.date.setVisibility(View.GONE);
                holder.divider.setVisibility(View.GONE);
            }

            // Picks one figure for the want block, in this order: a positive score, then a
            // pre-schedule remark with a positive count and value, then a positive want count,
            // then nothing.
            if (data.scoreAndFavor != null && data.scoreAndFavor.score != null && data.scoreAndFavor.score.score != null && data.scoreAndFavor.score.score > 0) {
                holder.wantcount.setVisibility(View.GONE);
                holder.wantCountTitle.setVisibility(View.GONE);
                holder.preWantRemark.setVisibility(View.VISIBLE);
                holder.preWantRemarkTitle.setVisibility(View.VISIBLE);
                // The clamped score is formatted to one decimal place, so a clamped value of 8
                // shows as 8.0.
                holder.preWantRemark.setText(new DecimalFormat("0.0").format(ScoreUtil.clampScore(data.scoreAndFavor.score.score)));
            } else if (data.preScheduleRemarkCount > 0 && data.preScheduleRemark > 0) {
                holder.wantcount.setVisibility(View.GONE);
                holder.wantCountTitle.setVisibility(View.GONE);
                holder.preWantRemark.setVisibility(View.VISIBLE);
                holder.preWantRemarkTitle.setVisibility(View.VISIBLE);
                holder.preWantRemark.setText(new DecimalFormat("0.0").format(ScoreUtil.clampScore(data.preScheduleRemark)));
            } else if (data.wantCount > 0) {
                holder.wantcount.setVisibility(View.VISIBLE);
                holder.wantCountTitle.setVisibility(View.VISIBLE);
                holder.wantcount.setText(String.valueOf(data.wantCount));
                holder.preWantRemark.setVisibility(View.GONE);
                holder.preWantRemarkTitle.setVisibility(View.GONE);
            } else {
                // With no figure left, a date string keeps the block for the date alone with the
                // divider hidden; without one, the whole want block is hidden.
                if (!TextUtils.isEmpty(data.uiDateStr)) {
                    holder.wantcount.setVisibility(View.GONE);
                    holder.wantCountTitle.setVisibility(View.GONE);
                    holder.preWantRemark.setVisibility(View.GONE);
                    holder.preWantRemarkTitle.setVisibility(View.GONE);
                    holder.divider.setVisibility(View.GONE);
                } else {
                    holder.wantcount.setVisibility(View.GONE);
                    holder.wantCountTitle.setVisibility(View.GONE);
                    holder.preWantRemark.setVisibility(View.GONE);
                    holder.preWantRemarkTitle.setVisibility(View.GONE);
                    holder.date.setVisibility(View.GONE);
                    holder.divider.setVisibility(View.GONE);
                    holder.wantContainer.setVisibility(View.GONE);
                }
            }
        } else {
            // Rating layout: the remark text is made visible first, and each case below hides or
            // restyles what it does not use.
            holder.wantContainer.setVisibility(View.GONE);
            holder.markContainer.setVisibility(View.VISIBLE);
            holder.remark.setVisibility(View.VISIBLE);


            // Once scoreAndFavor and its score both exist, only the score and the favor count are
            // consulted; data.remark and the pre-schedule remark are used only when either of them
            // is null.
            if (data.scoreAndFavor != null && data.scoreAndFavor.score != null) {
                // A score counts only when it is present and nonzero after clamping.
                if (data.scoreAndFavor.score.score != null &&
                        ScoreUtil.clampScore(data.scoreAndFavor.score.score) != 0) {
                    holder.remarkTitle.setVisibility(View.VISIBLE);
                    holder.remark.setText(data.uiRemarkStr);
                    holder.remark.setTextAppearance(holder.itemView.getContext(),
                            R.style.FilmRemarkNumber);
                    if (data.scoreAndFavor.score.scoreName != null
                            && data.scoreAndFavor.score.scoreName.contains("点映")){
                        holder.remarkTitle.setVisibility(View.VISIBLE);
                        holder.remark.setTextAppearance(holder.itemView.getContext(),
                                R.style.FilmRemarkNumber);
                    }
                    // The title uses the score's own name when given, else the default remark
                    // title string.
                    if (data.scoreAndFavor.score.scoreName != null) {
                        holder.remarkTitle.setText(data.scoreAndFavor.score.scoreName);
                    } else {
                        holder.remarkTitle.setText(R.string.remark_title);
                    }
                } else if (data.scoreAndFavor.favorCount != null && data.scoreAndFavor.favorCount > 0) {
                    holder.wantContainer.setVisibility(View.VISIBLE);
                    holder.date.setVisibility(View.GONE);
                    holder.divider.setVisibility(View.GONE);
                    holder.markContainer.setVisibility(View.GONE);
                    holder.remarkTitle.setVisibility(View.GONE);
                    holder.wantcount.setVisibility(View.VISIBLE);
                    holder.wantCountTitle.setVisibility(View.VISIBLE);
                    holder.wantcount.setText(CollectionUtils.formatCount(data.scoreAndFavor.favorCount));
                    holder.preWantRemark.setVisibility(View.GONE);
                    holder.preWantRemarkTitle.setVisibility(View.GONE);
                } else {
                    // Nothing to show: the rating block is hidden and the remark style reset, so a
                    // recycled view loses the number style.
                    holder.markContainer.setVisibility(View.GONE);
                    holder.remarkTitle.setVisibility(View.GONE);

                    holder.remark.setTextAppearance(holder.itemView.getContext(),
                            R.style.FilmList_Director_72);
                }
            } else if (ScoreUtil.clampScore(data.remark) != 0) {
                holder.remarkTitle.setVisibility(View.VISIBLE);
                holder.remarkTitle.setText(R.string.remark_title);
                holder.remark.setText(data.uiRemarkStr);
                holder.remark.setTextAppearance(holder.itemView.getContext(),
                        R.style.FilmRemarkNumber);
            } else if (data.preScheduleRemarkCount > 0 && data.preScheduleRemark > 0) {
                holder.remarkTitle.setVisibility(View.VISIBLE);
                holder.remarkTitle.setText(R.string.film_detail_preschedule_remark_desc);
                holder.remark.setText(new DecimalFormat("0.0").format(ScoreUtil.clampScore(data.preScheduleRemark)));
                holder.remark.setTextAppearance(holder.itemView.getContext(),
                        R.style.FilmRemarkNumber);
            } else if (data.wantCount > 0) {
                holder.wantContainer.setVisibility(View.VISIBLE);
                holder.date.setVisibility(View.GONE);
                holder.divider.setVisibility(View.GONE);
                holder.markContainer.setVisibility(View.GONE);
                holder.remarkTitle.setVisibility(View.GONE);
                holder.wantcount.setVisibility(View.VISIBLE);
                holder.wantCountTitle.setVisibility(View.VISIBLE);
                holder.wantcount.setText(String.valueOf(data.wantCount));
                holder.preWantRemark.setVisibility(View.GONE);
                holder.preWantRemarkTitle.setVisibility(View.GONE);
            } else {
                holder.markContainer.setVisibility(View.GONE);
                holder.remarkTitle.setVisibility(View.GONE);

                holder.remark.setTextAppearance(holder.itemView.getContext(),
                        R.style.FilmList_Director_72);
            }
        }

        // A new listener is set on each bind; a tap on any other part of the row reports
        // classHashId through onEvent.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEvent(classHashId);
            }
        });
    }


    /**
     * Looks up every child view once when the holder is created, so onBindViewHolder only sets
     * state on these references.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public FilmImagePlay poster;
        public TitleMarkView name;
        public TextView leadingRole;
        public TextView director;
        public DerivationContainer container;
        public Button buyBtn;
        public TextView promotionActivity;
        public View imageView1;
        public View imageView2;
        public View imageView3;
        public View imageView4;
        public View movieContainer;
        public TextView remark;
        public View markContainer;
        public TextView remarkTitle;
        public View viewContainer;
        public TextView date;
        public TextView wantcount;
        public TextView preWantRemark;
        public View wantContainer;
        public View divider;
        public TextView wantCountTitle;
        public TextView preWantRemarkTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.pic_poster);
            // The image load size is set once here because it is the same for every film bound to
            // this holder.
            poster.filmImage
                    .setLoadImageSize(R.style.FilmImageSize);

            name = itemView.findViewById(R.id.name);
            name.setType(1);
            leadingRole = itemView.findViewById(R.id.leading_role);
            director = itemView.findViewById(R.id.director);
            container = itemView.findViewById(R.id.derivation);
            buyBtn = itemView.findViewById(R.id.btn_buy);
            promotionActivity = itemView.findViewById(R.id.promotion_activity);
            viewContainer = itemView.findViewById(R.id.view_container);
            imageView1 = itemView.findViewById(R.id.view1);
            imageView2 = itemView.findViewById(R.id.view2);
            imageView3 = itemView.findViewById(R.id.view3);
            imageView4 = itemView.findViewById(R.id.view4);
            movieContainer = itemView.findViewById(R.id.movie_container);
            remark = itemView.findViewById(R.id.tv_remark);
            remarkTitle = itemView.findViewById(R.id.tv_remark_title);
            markContainer = itemView.findViewById(R.id.rating_container);

            date = itemView.findViewById(R.id.date);
            wantcount = itemView.findViewById(R.id.wantcount);

            wantCountTitle = itemView.findViewById(R.id.tv_want_count_title);
            preWantRemark = itemView.findViewById(R.id.tv_pre_want_remark);
            preWantRemarkTitle = itemView.findViewById(R.id.tv_pre_want_remark_title);

            divider = itemView.findViewById(R.id.divider);
            wantContainer = itemView.findViewById(R.id.date_count_container);
        }
    }

    /**
     * One instance serves every poster in this item. It relies on onBindViewHolder having put the
     * ShowMo in the view tag, reports clickEventId, then opens the portrait video for that show.
     */
    public View.OnClickListener posterClickListener = new DebounceClickListener() {
        @Override
        public void onClicked(View view) {
            onEvent(clickEventId);
            ShowMo data = (ShowMo) view.getTag();
            VideoNavigator.openPortraitVideoForShow(view.getContext(), data, 7);
        }
    };

}
