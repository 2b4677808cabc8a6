/*
 * Renders a recommended film as a RecyclerView card with poster, title, intro, release time and
 * country, a pay tag, and either a want-count/expectation block or a rating block.
 * FilmVideoFestivalItem supplies the layout and, on bind, hands its data and listener to
 * ViewHolder.setData, then dispatches event 169. The ViewHolder looks up its views and styles the
 * play button once in its constructor. It forwards taps on the card container as event 167 with
 * the item bound last. Every method shown first checks a static ISurgeon slot and hands the whole
 * call to a patch when InstrumentAPI.support accepts that method's key.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper;
import com.taobao.movie.android.commonui.widget.TitleMarkView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowRecommendItem;
import com.taobao.movie.android.utils.CDNHelper;
import com.taobao.movie.android.utils.DateUtils;
import com.taobao.movie.shawshank.time.TimeSyncer;

import java.text.DecimalFormat;

import unnamed.DensityUtil4;
import unnamed.ImageLoader2;
import unnamed.CollectionUtils6;
import unnamed.ResourceUtils;
import unnamed.ScoreUtil;

/**
 * The bound data must be a ShowRecommendItem, since onBindViewHolder casts it; festivalIndex holds
 * the pos passed to the constructor.
 */
public class FilmVideoFestivalItem extends RecyclerExtDataItem {
    /**
     * Static patch slot read at the top of each method below; when InstrumentAPI.support returns
     * false for the method's key, the built-in code runs instead.
     */
    private static transient ISurgeon $surgeonFlag;
    public int festivalIndex;

    public FilmVideoFestivalItem(ShowRecommendItem showRecommendItem,int pos, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(showRecommendItem, onItemEventListener);
        this.festivalIndex = pos;
    }

    @Override
    public int getLayoutId() {
        // hotfix hook: a registered patch takes over the call
        ISurgeon surgeon = $surgeonFlag;
        // A patch for this key returns the layout id; the result is unboxed, so the patch has to
        // return a non-null Integer.
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Integer) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return R.layout.oscar_film_festival_list_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // The cast comes before the patch check, so the adapter has to create this class's own
        // ViewHolder for this layout or a ClassCastException is thrown here.
        ViewHolder viewHolder = (ViewHolder) holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
        } else {
            // setData returns early when the data is null, but event 169 is still dispatched
            // afterwards.
            viewHolder.setData((ShowRecommendItem) this.data, this.eventListener);
            dispatchEvent(169, this);
        }
    }

    @Override
    public void remove() {
        ISurgeon surgeon = $surgeonFlag;
        // Only the patch hook runs here; without a supporting patch this override neither does
        // anything nor calls the base remove.
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
        }
    }

    /**
     * Because RecyclerView reuses holders, any visibility, text or style set by one bind stays in
     * place until a later bind sets it again.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        private static transient ISurgeon $surgeonFlag;
        public TextView mBriefIntroduction;
        public ImageView mFilmCover;
        public TextView mFilmCountry;
        public RelativeLayout mFilmContainer;
        public Button mFilmPlayButton;
        public TextView mFilmTime;
        /**
         * Set by setData and read by the container click listener at tap time, so a tap reports
         * the item from the most recent bind.
         */
        public OnItemEventListener mOnItemEventListener;
        public ShowRecommendItem mShowMo;
        public TitleMarkView mTitleMarkView;
        public TextView payMarkTxt;
        public View wantContainer;
        public TextView wantcount;
        public TextView wantCountTitle;

        /**
         * After a bind with longVideo.show present, at most one of wantContainer and markContainer
         * is visible, and each branch's fallback case hides both.
         */
        public View markContainer;
        public TextView remarkTitle;
        public TextView remark;

        /**
         * These alternate with wantcount and wantCountTitle: each branch below shows at most one
         * of the two pairs and hides the other.
         */
        public TextView preWantRemark;
        public TextView preWantRemarkTitle;


        public ViewHolder(View itemView) {
            super(itemView);
            this.mFilmCover = (ImageView) itemView.findViewById(R.id.pic_poster);
            this.mTitleMarkView = (TitleMarkView) itemView.findViewById(R.id.name);
            this.remarkTitle = (TextView) itemView.findViewById(R.id.tv_remark_title);
            this.remark = (TextView) itemView.findViewById(R.id.tv_remark);
            this.mBriefIntroduction = (TextView) itemView.findViewById(R.id.film_festival_brief_introduction);
            this.mFilmTime = (TextView) itemView.findViewById(R.id.film_festival_time);
            this.mFilmCountry = (TextView) itemView.findViewById(R.id.film_festival_country);
            this.mFilmPlayButton = (Button) itemView.findViewById(R.id.btn_buy);
            this.mFilmContainer = (RelativeLayout) itemView.findViewById(R.id.movie_container);

            this.wantContainer = itemView.findViewById(R.id.date_count_container);
            this.wantcount = (TextView) itemView.findViewById(R.id.wantcount);
            this.wantCountTitle = (TextView) itemView.findViewById(R.id.tv_want_count_title);
            this.markContainer = itemView.findViewById(R.id.rating_container);
            this.preWantRemark = (TextView) itemView.findViewById(R.id.tv_pre_want_remark);
            this.preWantRemarkTitle = (TextView) itemView.findViewById(R.id.tv_pre_want_remark_title);
            this.payMarkTxt = (TextView) itemView.findViewById(R.id.tv_homepage_vod_payinfo_mark);
            // The params are fetched before the style helper runs and written back at the end with
            // a fixed 70dp width, so the final width is 70dp whatever the helper sets.
            ViewGroup.LayoutParams buttonLayoutParams = this.mFilmPlayButton.getLayoutParams();
            String string = itemView.getContext().getString(R.string.homepage_watch_film);
            this.mFilmPlayButton.setText(string);
            Drawable drawable = itemView.getContext().getResources().getDrawable(R.drawable.play_white_icon);
            drawable.setBounds(0, 0, DensityUtil4.dp2px(9.0f), DensityUtil4.dp2px(9.0f));
            // The padding, gravity and font-padding calls that follow run after the helper, so
            // they override whatever it sets for those properties.
            ButtonStyleHelper.applyButtonStyleAutoWidth(this.mFilmPlayButton, ButtonStyleHelper.ButtonStyleType.TYPE_BUY, false);
            this.mFilmPlayButton.setCompoundDrawablesWithIntrinsicBounds(drawable, (Drawable) null, (Drawable) null, (Drawable) null);
            this.mFilmPlayButton.setCompoundDrawablePadding(DensityUtil4.dp2px(3.0f));
            buttonLayoutParams.width = DensityUtil4.dp2px(70.0f);
            this.mFilmPlayButton.setPadding(DensityUtil4.dp2px(8.0f), 0, DensityUtil4.dp2px(8.0f), 0);
            this.mFilmPlayButton.setGravity(17);
            this.mFilmPlayButton.setLayoutParams(buttonLayoutParams);
            this.mFilmPlayButton.setIncludeFontPadding(false);
            // A non-clickable button does not consume the touch, so taps reach the container
            // listener below.
            this.mFilmPlayButton.setClickable(false);
            this.mFilmContainer.setOnClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View view) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, view});
                        return;
                    }
                    // The listener is attached once per holder. Before the first setData the
                    // listener field is null and a tap is ignored.
                    if (ViewHolder.this.mOnItemEventListener != null) {
                        OnItemEventListener onItemEventListener = ViewHolder.this.mOnItemEventListener;
                        ShowRecommendItem showRecommendItem = ViewHolder.this.mShowMo;
                        // Event 167 carries the bound item as both arguments.
                        onItemEventListener.onEvent(167, showRecommendItem, showRecommendItem);
                    }
                }

            });
        }
        
        /**
         * Branches on DateUtils.isDateAfterOrNull for the show's open day against TimeSyncer's
         * server time: when true the want/expectation block is filled, otherwise the rating block.
         */
        public void setData(ShowRecommendItem showMo, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, showMo, onItemEventListener});
                return;
            }
            // A null item returns before the fields are assigned, so the previous item and
            // listener stay in place for the click listener.
            if (showMo == null)
                return;

            mOnItemEventListener = onItemEventListener;
            mShowMo = showMo;

            // An empty or null comment clears the text, so a reused holder does not keep the
            // previous item's intro.
            if (!TextUtils.isEmpty(mShowMo.recommendComment)) {
                mBriefIntroduction.setText(mShowMo.recommendComment);
            } else {
                mBriefIntroduction.setText("");
            }
            
            // When longVideo or its show is null, none of the poster, title, time, country, tag or
            // score views are touched; they keep what the last bind left.
            if (mShowMo.longVideo != null && mShowMo.longVideo.show != null) {
                // CDNHelper derives the request URL from the raw poster path and this view; the
                // loader center-crops it with all four corners rounded and shows
                // oscar_default_image until it arrives.
                String url = CDNHelper.getInstance().getImageUrlForView(itemView, mShowMo.longVideo.show.poster);
                ImageLoader2.with(itemView.getContext()).
                        load(url).
                        roundedCorners(5.0F, true, true, true, true).centerCrop().
                        placeholder(R.drawable.oscar_default_image).
                        into(mFilmCover);
                mTitleMarkView.setTitleAndMark(mShowMo.longVideo.show.showName, "");

                // openTime is set as-is, even when null or empty; unlike the country view, the
                // time view is never hidden.
                this.mFilmTime.setText(mShowMo.longVideo.show.openTime);
                if (!TextUtils.isEmpty(mShowMo.longVideo.show.openCountry)) {
                    mFilmCountry.setVisibility(View.VISIBLE);
                    mFilmCountry.setText(
                            ResourceUtils.getFormattedString(R.string.film_open_day_postfix5, mShowMo.longVideo.show.openCountry));
                } else {
                    // INVISIBLE rather than GONE keeps the country view's space in the layout.
                    mFilmCountry.setVisibility(View.INVISIBLE);
                }
                // A null or empty tagDesc hides the tag with GONE; the text is still assigned
                // either way.
                payMarkTxt.setVisibility(TextUtils.isEmpty(mShowMo.longVideo.tagDesc) ? View.GONE : View.VISIBLE);
                payMarkTxt.setText(showMo.longVideo.tagDesc);
                //wantcount
                if (DateUtils.isDateAfterOrNull(mShowMo.longVideo.show.getOpenDay(), TimeSyncer.currentServerTime())) {
                    // Want/expectation block. The first match wins: a named score from
                    // scoreAndFavor, then a positive favorCount, then a positive pre-schedule
                    // score, then a positive wantCount, then a non-empty uiDateStr. The
                    // pre-schedule and wantCount cases apply only when scoreAndFavor is null.
                    wantContainer.setVisibility(View.VISIBLE);
                    markContainer.setVisibility(View.GONE);

                    // Needs scoreAndFavor, its score object, a non-null numeric score and a
                    // non-empty scoreName before the expectation pair is shown in place of the
                    // count pair.
                    if (null != mShowMo.longVideo.show.scoreAndFavor
                            && null != mShowMo.longVideo.show.scoreAndFavor.score
                            && mShowMo.longVideo.show.scoreAndFavor.score.score != null
                            && !TextUtils.isEmpty(mShowMo.longVideo.show.scoreAndFavor.score.scoreName)) {
                        //想看人数或预期值, 预期值名称
                        wantcount.setVisibility(View.GONE);
                        wantCountTitle.setVisibility(View.GONE);

                        preWantRemark.setVisibility(View.VISIBLE);
                        preWantRemarkTitle.setVisibility(View.VISIBLE);

                        preWantRemarkTitle.setText(
                                mShowMo.longVideo.show.scoreAndFavor.score.scoreName);

                        // Only scores above 0 are printed, with one decimal after
                        // ScoreUtil.clampScore: for example, a clamped 8.56 prints "8.6". A score
                        // of 0 or below leaves the title visible with an empty number.
                        if (mShowMo.longVideo.show.scoreAndFavor.score.score != null
                                && mShowMo.longVideo.show.scoreAndFavor.score.score > 0) {
                            preWantRemark.setText(
                                    new DecimalFormat("0.0").format(ScoreUtil
                                            .clampScore(mShowMo.longVideo.show.scoreAndFavor.score.score)));
                        } else {
                            preWantRemark.setText("");
                        }
                    } else {
                        //想看人数或预期值, 预期值名称
                        if (null != mShowMo.longVideo.show.scoreAndFavor
                                && mShowMo.longVideo.show.scoreAndFavor.favorCount != null
                                && mShowMo.longVideo.show.scoreAndFavor.favorCount > 0) {
                            // favorCount has to be non-null and above 0. A count of 0 with
                            // scoreAndFavor present skips to the uiDateStr and final cases,
                            // because the next two cases need scoreAndFavor to be null.
                            wantcount.setVisibility(View.VISIBLE);
                            wantCountTitle.setVisibility(View.VISIBLE);
                            wantcount.setText(CollectionUtils6.formatCount(mShowMo.longVideo.show.scoreAndFavor.favorCount));

                            preWantRemark.setVisibility(View.GONE);
                            preWantRemarkTitle.setVisibility(View.GONE);
                        } else if (null == mShowMo.longVideo.show.scoreAndFavor
                                && mShowMo.longVideo.show.preScheduleRemarkCount > 0
                                && mShowMo.longVideo.show.preScheduleRemark > 0) {
                            // Both the count of pre-schedule ratings and the score have to be
                            // positive. Only preWantRemark's text is set here; preWantRemarkTitle
                            // keeps whatever text it already holds.
                            wantcount.setVisibility(View.GONE);
                            wantCountTitle.setVisibility(View.GONE);

                            preWantRemark.setVisibility(View.VISIBLE);
                            preWantRemarkTitle.setVisibility(View.VISIBLE);
                            preWantRemark.setText(
                                    new DecimalFormat("0.0").format(ScoreUtil
                                            .clampScore(mShowMo.longVideo.show.preScheduleRemark)));
                        } else if (null == mShowMo.longVideo.show.scoreAndFavor
                                && mShowMo.longVideo.show.wantCount > 0) {
                            wantcount.setVisibility(View.VISIBLE);
                            wantCountTitle.setVisibility(View.VISIBLE);
                            wantcount.setText(CollectionUtils6.formatCount(mShowMo.longVideo.show.wantCount));

                            preWantRemark.setVisibility(View.GONE);
                            preWantRemarkTitle.setVisibility(View.GONE);
                        } else if (!TextUtils.isEmpty(mShowMo.longVideo.show.uiDateStr)) {
                            // A non-empty uiDateStr keeps wantContainer visible while hiding both
                            // pairs; the string itself is not written to any view here.
                            wantcount.setVisibility(View.GONE);
                            wantCountTitle.setVisibility(View.GONE);
                            preWantRemark.setVisibility(View.GONE);
                            preWantRemarkTitle.setVisibility(View.GONE);
                        } else {
                            wantcount.setVisibility(View.GONE);
                            wantCountTitle.setVisibility(View.GONE);

                            preWantRemark.setVisibility(View.GONE);
                            preWantRemarkTitle.setVisibility(View.GONE);

                            // With no score, count or date text, the whole want block is hidden
                            // too, so both blocks are gone.
                            wantContainer.setVisibility(View.GONE);
                        }
                    }

                } else {
                    //评分
                    wantContainer.setVisibility(View.GONE);
                    // Rating block. The first match wins: a named score from scoreAndFavor, then a
                    // nonzero clamped remark, then a positive pre-schedule score, then a positive
                    // wantCount. The last three apply only when scoreAndFavor is null. remark is
                    // made visible up front, so the cases below need not reset it.
                    markContainer.setVisibility(View.VISIBLE);
                    remark.setVisibility(View.VISIBLE);
                    if (null != mShowMo.longVideo.show.scoreAndFavor
                            && null != mShowMo.longVideo.show.scoreAndFavor.score
                            && !TextUtils.isEmpty(mShowMo.longVideo.show.scoreAndFavor.score.scoreName)) {
                        remarkTitle.setVisibility(View.VISIBLE);
                        remarkTitle.setText(
                                mShowMo.longVideo.show.scoreAndFavor.score.scoreName);

                        // Any nonzero score is formatted to one decimal; a zero score clears the
                        // number while keeping the title.
                        if (mShowMo.longVideo.show.scoreAndFavor.score.score != null
                                && mShowMo.longVideo.show.scoreAndFavor.score.score != 0) {
                            remark.setText(new DecimalFormat("0.0")
                                    .format(ScoreUtil.clampScore(mShowMo.longVideo.show.scoreAndFavor.score.score)));
                        } else {
                            remark.setText("");
                        }
                        // Every case that prints a number applies FilmRemarkNumber, because the
                        // fallback case switches remark to FilmList_Director_72 and a reused
                        // holder would otherwise keep that style.
                        remark.setTextAppearance(itemView.getContext(), R.style.FilmRemarkNumber);
                    } else {
                        if (null == mShowMo.longVideo.show.scoreAndFavor
                                && ScoreUtil.clampScore(mShowMo.longVideo.show.remark) != 0) {
                            remarkTitle.setVisibility(View.VISIBLE);
                            remarkTitle.setText(R.string.remark_title);
                            // This case shows the preformatted uiRemarkStr; clampScore on remark
                            // is used only for the nonzero test.
                            remark.setText(mShowMo.longVideo.show.uiRemarkStr);
                            remark.setTextAppearance(itemView.getContext(), R.style.FilmRemarkNumber);
                        } else if (null == mShowMo.longVideo.show.scoreAndFavor
                                && mShowMo.longVideo.show.preScheduleRemarkCount > 0
                                && mShowMo.longVideo.show.preScheduleRemark > 0) {
                            remarkTitle.setVisibility(View.VISIBLE);
                            remarkTitle.setText(R.string.film_detail_preschedule_remark_desc);
                            remark.setText(
                                    new DecimalFormat("0.0").format(ScoreUtil
                                            .clampScore(mShowMo.longVideo.show.preScheduleRemark)));
                            remark.setTextAppearance(itemView.getContext(), R.style.FilmRemarkNumber);
                        } else if (null == mShowMo.longVideo.show.scoreAndFavor
                                && mShowMo.longVideo.show.wantCount > 0) {
                            // A released show with no score but a positive wantCount switches back
                            // to the want block, undoing the container visibility set at the start
                            // of this branch.
                            wantContainer.setVisibility(View.VISIBLE);
                            markContainer.setVisibility(View.GONE);
                            remarkTitle.setVisibility(View.GONE);

                            wantcount.setVisibility(View.VISIBLE);
                            wantCountTitle.setVisibility(View.VISIBLE);
                            wantcount.setText(CollectionUtils6.formatCount(mShowMo.longVideo.show.wantCount));

                            preWantRemark.setVisibility(View.GONE);
                            preWantRemarkTitle.setVisibility(View.GONE);
                        } else {
                            // With no rating data the rating block is hidden, and remark gets the
                            // plain style while it sits hidden.
                            markContainer.setVisibility(View.GONE);
                            remarkTitle.setVisibility(View.GONE);
                            remark.setTextAppearance(itemView.getContext(), R.style.FilmList_Director_72);
                        }
                    }
                }
            }
        }
    }

}
