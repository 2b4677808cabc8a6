/*
 * Binds the score header block of a film detail list. From the ShowMo model it picks which of four
 * lazily inflated sections to show: a score panel, a no-score panel, a star-distribution chart and
 * a multi-dimension score row. It fills the chosen sections and turns clicks into numbered events.
 * A bind enters through bindViewHolder or onBindViewHolder and passes bindHolder's validity check;
 * bindScoreState then chooses the panels and hands off to bindScoreDistribute or bindMutiScore.
 * Each section sits behind a ViewStub in ViewHolder and is inflated once by its init method, after
 * which only its visibility changes, and the integer tags set while binding decide what onClick
 * reports.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.RatingBar;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.widget.ScoreDistribute;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.EvaluateShowVO;
import com.taobao.movie.android.integration.oscar.model.ScoreData;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppContextHolder;
import unnamed.BaseScoreItem;
import unnamed.CollectionCountUtils;
import unnamed.DateCompareUtils;
import unnamed.DisplayUtils;
import unnamed.ErrorLogger;
import unnamed.ItemSupplier;
import unnamed.RatingUtils;
import unnamed.StringResUtils;
import unnamed.TimeUtils;

public class FilmDetailHeaderScoreItem extends BaseScoreItem implements View.OnClickListener {
    /**
     * Shared by all instances and created on first use by applyTypeface. It stays null if loading
     * fails, so the next score-panel inflation tries again.
     */
    static Typeface typeface;
    private ViewHolder currentHolder;
    /**
     * Formats display scores to one decimal place: for example 8 becomes "8.0" and 7.46 becomes
     * "7.5".
     */
    private DecimalFormat scoreFormat = new DecimalFormat("0.0");
    private double scoreRatio = 0.56d;
    private int viewType = 0;

    @Override
    public void bindViewHolder(CustomRecyclerViewHolder holder) {
        // Both recycler entry points cast to this class's ViewHolder, so the holder must come from
        // this item's layout or the cast throws ClassCastException.
        bindHolder((ViewHolder)holder);
    }

    @Override
    public void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder holder) {
        bindHolder((ViewHolder)holder);
    }

    public FilmDetailHeaderScoreItem(ShowMo data, ItemSupplier.Callback callback) {
        super(data, callback);
        // viewType holds the screen width returned by DisplayUtils.
        viewType = DisplayUtils.getScreenWidth();
    }

    @Override
    public int getBlockType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_header_score_item;
    }

    /**
     * When isValidData rejects the model, no view is touched, so a recycled holder keeps whatever
     * it showed before.
     */
    public void bindHolder(ViewHolder holder){
        currentHolder = holder;
        if(isValidData(this.data)){
            super.bindViewHolder(holder);
            // refresh runs after super.bindViewHolder because bindScoreState reads the holder back
            // through getViewHolder rather than taking it as an argument.
            refresh();
        }
    }

    private void refresh() {
        bindScoreState();
    }

    private void bindScoreState() {
        ViewHolder holder = (ViewHolder) getViewHolder();
        // Without a holder there is nothing to bind, and every section below dereferences holder
        // fields.
        if (holder == null) {
            return;
        }
        // The first split is on whether the model carries scoreAndFavor; without it the older
        // remark, remarkCount and preSchedule fields are used instead. Holders are recycled, so
        // every branch sets visibility, listener and tag on the sections it touches rather than
        // relying on defaults.
        if (data != null && ((ShowMo) data).scoreAndFavor != null) {//内容不为空
            if (((ShowMo) data).scoreAndFavor.score != null) {//有评分
                initRemarkContainer(holder);
                UTFacade.setExposureTag(holder.remarkContainer, "FilmRemarkHasScore.1");
                UTFacade.setExposureArgs(holder.remarkContainer, new String[]{"showId", ((ShowMo) data).id});
                if (holder.noRemarkContainer != null) {
                    holder.noRemarkContainer.setVisibility(View.GONE);
                }
                // A score counts only when it is non-null and above zero; zero or null falls to
                // the no-score handling below, even though the score panel was just made visible.
                if (((ShowMo) data).scoreAndFavor.score.score != null && ((ShowMo) data).scoreAndFavor.score.score > 0) {
                    holder.userRemarkRatingBar.setRating(RatingUtils.getRatingStars(((ShowMo) data).scoreAndFavor.score.score));
                    holder.userRemarkScoreTitle.setText(scoreFormat.format(RatingUtils.getDisplayScore(((ShowMo) data).scoreAndFavor.score.score)));
                    if (((ShowMo) data).scoreAndFavor.score.scoreCount != null) {
                        // A negative count is clamped to zero in the model itself, so later binds
                        // and other readers of the same ShowMo see zero.
                        if (((ShowMo) data).scoreAndFavor.score.scoreCount < 0) {
                            ((ShowMo) data).scoreAndFavor.score.scoreCount = 0;
                        }
                        String countText = CollectionCountUtils.formatCount(((ShowMo) data).scoreAndFavor.score.scoreCount);
                        holder.userRemarkUserCount.setText(StringResUtils.getString(R.string.film_comment_block_num, countText));
                        holder.userRemarkArrowView.setVisibility(View.VISIBLE);
                    } else {
                        holder.userRemarkUserCount.setText("");
                        holder.userRemarkArrowView.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(((ShowMo) data).scoreAndFavor.score.scoreName)) {
                        holder.userRemarkScoreType.setText(((ShowMo) data).scoreAndFavor.score.scoreName);
                        // A score name containing 点映 marks a pre-screening score: it logs an
                        // exposure event and sets tag 2, though the canNavToUserComment branch
                        // below overwrites the tag whenever it returns true.
                        if (((ShowMo) data).scoreAndFavor.score.scoreName.contains("点映")) {
                            UTFacade.commitEvent("Page_MVFilmDetail", "PreScheduleRemarkShown", new String[]{"showId", ((ShowMo) data).id});
                            holder.remarkContainer.setTag(2);
                        }
                    } else {
                        holder.userRemarkScoreType.setText("");
                    }
                    holder.remarkContainer.setOnClickListener(this);

                    // Navigation decides the final tag: scoreType 1 gives tag 1 (public score),
                    // anything else gives tag 2. When navigation is not allowed, the listener is
                    // removed, so the stale tag is never read.
                    if (canNavToUserComment()) {
                        holder.remarkContainer.setOnClickListener(this);
                        holder.userRemarkArrowView.setVisibility(View.VISIBLE);
                        if (((ShowMo) data).scoreAndFavor != null && ((ShowMo) data).scoreAndFavor.score != null && ((ShowMo) data).scoreAndFavor.score.scoreType != null && ((ShowMo) data).scoreAndFavor.score.scoreType == 1) {
                            holder.remarkContainer.setTag(1);
                        } else {
                            holder.remarkContainer.setTag(2);
                        }
                    } else {
                        holder.remarkContainer.setOnClickListener(null);
                        holder.userRemarkArrowView.setVisibility(View.GONE);
                    }
                } else {//评分为空或不大于0
                    // The negated isSameOrAfterDay check is the released case named in the inline
                    // note. The score name, if any, is shown as text in the no-score panel instead
                    // of a number.
                    if (((ShowMo) data).getOpenDay() != null && !DateCompareUtils.isSameOrAfterDay(((ShowMo) data).getOpenDay(), TimeUtils.now())) {//已经上映
                        if (((ShowMo) data).scoreAndFavor != null && ((ShowMo) data).scoreAndFavor.score != null && !TextUtils.isEmpty(((ShowMo) data).scoreAndFavor.score.scoreName)) {
                            initNoRemarkContainer(holder);
                            UTFacade.setExposureTag(holder.noRemarkContainer, "FilmRemarkNoScore.1");
                            holder.txtNoScore.setText(((ShowMo) data).scoreAndFavor.score.scoreName);
                            if (holder.remarkContainer != null) {
                                holder.remarkContainer.setVisibility(View.GONE);
                            }
                        } else if (holder.remarkContainer != null) {
                            holder.remarkContainer.setVisibility(View.GONE);
                        }
                    } else {//未上映
                        if (holder.noRemarkContainer != null) {
                            holder.noRemarkContainer.setVisibility(View.GONE);
                        }
                        if (holder.remarkContainer != null) {
                            holder.remarkContainer.setVisibility(View.GONE);
                        }
                    }
                }
            } else if (((ShowMo) data).getOpenDay() != null && DateCompareUtils.isSameOrAfterDay(((ShowMo) data).getOpenDay(), TimeUtils.now())) {//今日首映，没有分数
                if (holder.noRemarkContainer != null) {
                    holder.noRemarkContainer.setVisibility(View.GONE);
                }
                if (holder.remarkContainer != null) {
                    holder.remarkContainer.setVisibility(View.GONE);
                }
            } else {//其他情况都走无评分逻辑
                // Here the no-score panel is shown but its text is not set, so txtNoScore keeps
                // its layout text or whatever an earlier bind put there.
                initNoRemarkContainer(holder);
                if (holder.remarkContainer != null) {
                    holder.remarkContainer.setVisibility(View.GONE);
                }
                UTFacade.setExposureTag(holder.noRemarkContainer, "FilmRemarkNoScore.1");
                UTFacade.setExposureArgs(holder.noRemarkContainer, new String[]{"showId", ((ShowMo) data).id});
                if (holder.remarkContainer != null) {
                    holder.remarkContainer.setOnClickListener(null);
                }
            }
        } else {//为空
            // Without scoreAndFavor, the open-day test picks between the pre-screening fields and
            // the regular remark fields.
            if (((ShowMo) data).getOpenDay() != null && DateCompareUtils.isSameOrAfterDay(((ShowMo) data).getOpenDay(), TimeUtils.now())) {//今日首映
                // Pre-screening values are shown only when both count and score are positive. Tag
                // 0 makes onClick report the pre-screening event.
                if (((ShowMo) data).preScheduleRemarkCount > 0 && ((ShowMo) data).preScheduleRemark > 0) {
                    initRemarkContainer(holder);
                    UTFacade.setExposureTag(holder.remarkContainer, "FilmRemarkHasScore.1");
                    UTFacade.setExposureArgs(holder.remarkContainer, new String[]{"showId", ((ShowMo) data).id});
                    holder.userRemarkArrowView.setVisibility(View.VISIBLE);
                    holder.userRemarkScoreTitle.setText(scoreFormat.format(RatingUtils.getDisplayScore(((ShowMo) data).preScheduleRemark)));
                    holder.userRemarkRatingBar.setRating(RatingUtils.getRatingStars(((ShowMo) data).preScheduleRemark));
                    String revisitCount = CollectionCountUtils.formatCount(((ShowMo) data).preScheduleRemarkCount);
                    holder.userRemarkScoreType.setText(StringResUtils.getString(R.string.film_detail_preschedule_remark_desc_new));
                    holder.userRemarkUserCount.setText(StringResUtils.getString(R.string.film_comment_block_num, revisitCount));
                    holder.remarkContainer.setOnClickListener(this);
                    holder.remarkContainer.setTag(0);
                    UTFacade.commitEvent("Page_MVFilmDetail", "PreScheduleRemarkShown", new String[]{"showId", ((ShowMo) data).id});

                } else {
                    if (holder.noRemarkContainer != null) {
                        holder.noRemarkContainer.setVisibility(View.GONE);
                    }
                    if (holder.remarkContainer != null) {
                        holder.remarkContainer.setVisibility(View.GONE);
                    }
                }
            } else {//非今日首映的场次
                // A negative remark is clamped to zero in the model before the check below, so it
                // is then treated as unscored.
                if (((ShowMo) data).remark < 0) {
                    ((ShowMo) data).remark = 0d;
                }
                // Both remarkCount and remark must be positive: for example a count of 12 with
                // remark 0 still shows the no-score panel.
                if (!(((ShowMo) data).remarkCount > 0 && ((ShowMo) data).remark > 0)) {//无人评分
                    if (holder.remarkContainer != null) {
                        holder.remarkContainer.setVisibility(View.GONE);
                        holder.remarkContainer.setOnClickListener(null);
                    }
                    initNoRemarkContainer(holder);
                    UTFacade.setExposureTag(holder.noRemarkContainer, "FilmRemarkNoScore.1");
                    UTFacade.setExposureArgs(holder.noRemarkContainer, new String[]{"showId", ((ShowMo) data).id});
                } else {
                    initRemarkContainer(holder);
                    UTFacade.setExposureTag(holder.remarkContainer, "FilmRemarkHasScore.1");
                    UTFacade.setExposureArgs(holder.remarkContainer, new String[]{"showId", ((ShowMo) data).id});
                    if (holder.noRemarkContainer != null) {
                        holder.noRemarkContainer.setVisibility(View.GONE);
                    }

                    holder.userRemarkScoreTitle.setText(scoreFormat.format(RatingUtils.getDisplayScore(((ShowMo) data).remark)));
                    holder.userRemarkRatingBar.setRating(RatingUtils.getRatingStars(((ShowMo) data).remark));
                    String revisitCount = CollectionCountUtils.formatCount(((ShowMo) data).remarkCount);
                    holder.userRemarkScoreType.setText(StringResUtils.getString(R.string.film_detail_marker_desc));
                    holder.userRemarkUserCount.setText(StringResUtils.getString(R.string.film_comment_block_num, revisitCount));
                    // The score panel is clickable only when h5UrlMap has a non-empty
                    // userScoreDetail entry; tag 3 then routes clicks to the public-score event.
                    if (!CollectionCountUtils.isEmpty(((ShowMo) data).h5UrlMap)
                            && !TextUtils.isEmpty(((ShowMo) data).h5UrlMap.get("userScoreDetail"))) {
                        holder.remarkContainer.setOnClickListener(this);
                        holder.userRemarkArrowView.setVisibility(View.VISIBLE);
                        holder.remarkContainer.setTag(3);
                    } else {
                        holder.remarkContainer.setOnClickListener(null);
                        holder.userRemarkArrowView.setVisibility(View.GONE);
                    }
                }
            }
        }
        //有多维评分时优先显示
        if (((ShowMo) data).evaluateShowVO == null) {
            // With no multi-dimension score, the multi row is hidden and the distribution chart
            // may take its place.
            if (holder.remarkMutiScoreContainer != null) {
                holder.remarkMutiScoreContainer.setVisibility(View.GONE);
            }
            // && binds tighter than ||, so the chart shows when either the score panel or the
            // no-score panel ended up visible after the branches above. Uninflated panels count as
            // hidden.
            if (holder.remarkContainer != null && holder.remarkContainer.getVisibility() != View.GONE
                    || holder.noRemarkContainer != null && holder.noRemarkContainer.getVisibility() != View.GONE) {
                initDistributeContainer(holder);
                UTFacade.setExposureTag(holder.remarkDistributeContainer, "FilmRemarkEvaluateNoScore.1");
                UTFacade.setExposureArgs(holder.remarkDistributeContainer, new String[]{"showId", ((ShowMo) data).id});
                bindScoreDistribute(((ShowMo) data).scoreDataList);
            } else {
                if (holder.remarkDistributeContainer != null) {
                    holder.remarkDistributeContainer.setVisibility(View.GONE);
                }
            }
        } else {
            // When evaluateShowVO is present, the multi-dimension row always wins and the
            // distribution chart is hidden regardless of the panels above.
            if (holder.remarkDistributeContainer != null) {
                holder.remarkDistributeContainer.setVisibility(View.GONE);
            }

            initMutiScoreContainer(holder);
            UTFacade.setExposureTag(holder.remarkMutiScoreContainer, "FilmRemarkEvaluateHasScore.1");
            UTFacade.setExposureArgs(holder.remarkMutiScoreContainer, new String[]{"showId", ((ShowMo) data).id});

            String tag = ((ShowMo) data).evaluateShowVO.content;
            // INVISIBLE rather than GONE keeps the tag's space in the layout when content is
            // empty.
            holder.mutiScoreTag.setVisibility(TextUtils.isEmpty(tag) ? View.INVISIBLE : View.VISIBLE);
            holder.mutiScoreTag.setText(tag);

            holder.mutiScoreTitle.setText(((ShowMo) data).evaluateShowVO.title);


            // A zero or negative count hides the count text but keeps its space.
            if (((ShowMo) data).evaluateShowVO.remarkCount > 0) {
                String countText = CollectionCountUtils.formatCount(((ShowMo) data).evaluateShowVO.remarkCount);
                holder.mutiScoreUserCount.setText(StringResUtils.getString(R.string.film_comment_block_num, countText));
                holder.mutiScoreUserCount.setVisibility(View.VISIBLE);
            } else {
                holder.mutiScoreUserCount.setVisibility(View.INVISIBLE);
            }
            bindMutiScore(((ShowMo) data).evaluateShowVO);
        }
    }

    private void bindMutiScore(EvaluateShowVO evaluateShowVO) {
        ViewHolder holder = (ViewHolder)getViewHolder();

        // All three icon URLs are required; if any is empty the five icons keep whatever they
        // showed before.
        if (holder == null || evaluateShowVO == null || TextUtils.isEmpty(evaluateShowVO.darkIcon)
                || TextUtils.isEmpty(evaluateShowVO.lightIcon) || TextUtils.isEmpty(evaluateShowVO.halfIcon)) {
            return;
        }

        // mutiScorePics must hold at least five views, which initMutiScoreContainer guarantees by
        // adding exactly five on first inflation.
        for (int i = 0; i < 5; i++) {
            holder.mutiScorePics.get(i).setUrl(pickScoreIcon(evaluateShowVO, i));
        }
    }

    private String pickScoreIcon(EvaluateShowVO evaluateShowVO, int pos) {
        // Works in tenths of a star so each icon slot is a band of ten. For example, 3.5 stars
        // gives 35: slots 0 to 2 are light (35 ≥ 10, 20, 30), slot 3 is half (35 < 40 and 35 >
        // 30), and slot 4 is dark (35 ≤ 40).
        float showScore = RatingUtils.getIconStars(evaluateShowVO.remark);
        // The cast truncates, so 3.49 gives 34 and still a half icon in slot 3, while exactly 3.0
        // gives 30 and a dark slot 3.
        int iShowScoreRatio = (int) (10 * showScore);

        if (iShowScoreRatio >= (pos + 1) * 10) {
            return evaluateShowVO.lightIcon;
        }
        if (iShowScoreRatio <= pos * 10) {
            return evaluateShowVO.darkIcon;
        }
        return evaluateShowVO.halfIcon;
    }

    private void bindScoreDistribute(List<ScoreData> scoreDataList) {
        ViewHolder holder = (ViewHolder) getViewHolder();

        if (holder == null) {
            return;
        }

        // An empty or null list resets all five bars to zero.
        if (CollectionCountUtils.isEmpty(scoreDataList)) {
            holder.scoreDistribute.setProgress(0, 0, 0, 0, 0);
            return;
        }

        // A maximum of zero or less (all counts zero, or negative) returns before dividing and
        // leaves the bars as they were.
        float maxScore = getMaxScore(scoreDataList);
        if (maxScore <= 0) {
            return;
        }

        float progressFive = 0;
        float progressFour = 0;
        float progressThree = 0;
        float progressTwo = 0;
        float progressOne = 0;

        // Each bar is its score divided by the largest score, so the biggest bucket fills
        // completely: for example counts 40 for "5" and 20 for "4" give 1.0 and 0.5. Names other
        // than "1" to "5" are ignored, missing buckets stay at 0 and a repeated name keeps its
        // last value.
        for (int i = 0; i < scoreDataList.size(); i++) {
            if ("1".equals(scoreDataList.get(i).name)) {
                progressOne = scoreDataList.get(i).score / maxScore;
            } else if ("2".equals(scoreDataList.get(i).name)) {
                progressTwo = scoreDataList.get(i).score / maxScore;
            } else if ("3".equals(scoreDataList.get(i).name)) {
                progressThree = scoreDataList.get(i).score / maxScore;
            } else if ("4".equals(scoreDataList.get(i).name)) {
                progressFour = scoreDataList.get(i).score / maxScore;
            } else if ("5".equals(scoreDataList.get(i).name)) {
                progressFive = scoreDataList.get(i).score / maxScore;
            }
        }

        // setProgress takes the buckets from five stars down to one.
        holder.scoreDistribute.setProgress(progressFive, progressFour, progressThree, progressTwo, progressOne);
    }

    private float getMaxScore(List<ScoreData> scoreDataList) {
        // Starts at -1 so an empty list reports -1, which bindScoreDistribute treats as nothing to
        // draw.
        float maxScore = -1;

        if (CollectionCountUtils.isEmpty(scoreDataList)) {
            return maxScore;
        }

        for (ScoreData scoreData : scoreDataList) {
            maxScore = Math.max(maxScore, scoreData.score);
        }

        return maxScore;
    }

    @Override
    public void onClick(View v) {
        // The poster opens the first video only when a video list exists and there is no
        // topVideoVO; otherwise it sends the plain poster event 4097.
        if (v.getId() == R.id.film_detail_filmposter) {
            if (data != null && !CollectionCountUtils.isEmpty(
                    ((ShowMo) data).getVideoList()) && ((ShowMo) data).topVideoVO == null) {
                onEvent(12304, ((ShowMo) data).getVideoList().get(0));
            } else {
                onEvent(4097);
            }
        } else if (v.getId() == R.id.film_detail_film_openday || v.getId() == R.id.film_detail_film_openday_arrow) {
            onEvent(4098);
        } else if (v.getId() == R.id.remark_film) {
            // Only views with an Integer tag react, and the tag is whatever bindScoreState last
            // set; tag values outside 0 to 3 do nothing.
            if (v.getTag() instanceof Integer) {
                // Tag 3 (user score detail link) is handled with tag 1, and tag 0 (pre-screening
                // score) with tag 2.
                switch ((Integer) v.getTag()) {
                    case 1://公共评分
                    case 3:
                        // Public-score clicks send event 4099 with argument 3 and pre-screening
                        // clicks send 4105 with argument 0, each followed by its own tracking
                        // event.
                        onEvent(4099, 3);
                        UTFacade.commitEvent("Page_MVFilmDetail", "PublicRatingClick", new String[]{"showId", ((ShowMo) data).id});
                        break;

                    case 0:
                    case 2://点映
                        onEvent(4105, 0);
                        UTFacade.commitEvent("Page_MVFilmDetail", "PreScheduleRatingClick", new String[]{"showId", ((ShowMo) data).id});
                        break;

                    default:
                        break;
                }
            }
        } else if (v.getId() == R.id.profession_remark_title || v.getId() == R.id.tpp_icon) {
            // The professional rating title and icon only record a tracking event and send no item
            // event.
            UTFacade.commitEvent("Page_MVFilmDetail", "ProfessionalRatingClick", new String[]{"showId", ((ShowMo) data).id});
        }
    }

    /**
     * 是否可点击跳转到用户评论页：scoreType为1时，需要h5UrlMap中有userScoreDetail；其他情况均可跳转。
     */
    private boolean canNavToUserComment() {
        // Reads scoreAndFavor.score.scoreType again with full null checks, so it is safe to call
        // from any branch.
        if (((ShowMo) data).scoreAndFavor != null && ((ShowMo) data).scoreAndFavor.score != null
                && ((ShowMo) data).scoreAndFavor.score.scoreType != null && ((ShowMo) data).scoreAndFavor.score.scoreType == 1) {
            return !CollectionCountUtils.isEmpty(
                    ((ShowMo) data).h5UrlMap) && !TextUtils.isEmpty(((ShowMo) data).h5UrlMap.get("userScoreDetail"));
        }
        return true;
    }

    public void initRemarkContainer(ViewHolder holder) {
        // A null container means the stub has not been inflated; ViewStub.inflate may run only
        // once, so this check also prevents a second inflation.
        if (holder.remarkContainer == null) {
            holder.remarkContainer = holder.remarkContainerStub.inflate();
            // The container is taken by the remark_film id, the same id onClick matches, so clicks
            // on it reach the tag switch.
            holder.remarkContainer = holder.itemView.findViewById(R.id.remark_film);
            holder.userRemarkScoreTitle = (TextView)holder.itemView.findViewById(R.id.film_remark_score_title);
            // The custom typeface is applied once, at inflation; later binds only change the text.
            applyTypeface(holder.userRemarkScoreTitle);
            holder.userRemarkRatingBar = (RatingBar)holder.itemView.findViewById(R.id.film_remark_score);
            holder.userRemarkScoreType = (TextView)holder.itemView.findViewById(R.id.film_remark_score_type);
            holder.userRemarkUserCount = (TextView)holder.itemView.findViewById(R.id.film_remark_count);
            holder.userRemarkArrowView = holder.itemView.findViewById(R.id.film_remark_arrow);
        }

        // Every call shows the panel, so callers hide it afterwards when a branch decides against
        // it.
        holder.remarkContainer.setVisibility(View.VISIBLE);
    }

    public void initNoRemarkContainer(ViewHolder holder) {
        if (holder.noRemarkContainer == null) {
            // Inflates on first use only; txtNoScore is looked up in the whole item view after
            // inflation.
            holder.noRemarkContainer = holder.noRemarkContainerStub.inflate();
            holder.txtNoScore = (TextView)holder.itemView.findViewById(R.id.txtNoScore);
        }
        holder.noRemarkContainer.setVisibility(View.VISIBLE);
    }

    public void initDistributeContainer(ViewHolder holder) {
        if (holder.remarkDistributeContainer == null) {
            // The distribution chart is inflated on first use; scoreDistribute is what
            // bindScoreDistribute draws into.
            holder.remarkDistributeContainer = holder.remarkDistributeContainerStub.inflate();
            holder.scoreDistribute = (ScoreDistribute)holder.itemView.findViewById(R.id.score_distribute);
        }
        holder.remarkDistributeContainer.setVisibility(View.VISIBLE);
    }

    public void initMutiScoreContainer(ViewHolder holder) {
        // On first inflation the five icons are added in order one to five, matching the slot
        // index pickScoreIcon uses; the guard keeps the list from growing on later binds.
        if (holder.remarkMutiScoreContainer == null) {
            holder.remarkMutiScoreContainer = holder.remarkMutiScoreContainerStub.inflate();
            holder.mutiScoreTitle = (TextView)holder.itemView.findViewById(R.id.remark_film_muti_score_title);
            holder.mutiScoreUserCount = (TextView)holder.itemView.findViewById(R.id.remark_film_muti_score_count);

            SimpleDraweeView mutiScorePicOne = (SimpleDraweeView)
                    holder.itemView.findViewById(R.id.remark_film_muti_middle_icon_one);
            SimpleDraweeView mutiScorePicTwo = (SimpleDraweeView)
                    holder.itemView.findViewById(R.id.remark_film_muti_middle_icon_two);
            SimpleDraweeView mutiScorePicThree = (SimpleDraweeView)
                    holder.itemView.findViewById(R.id.remark_film_muti_middle_icon_three);
            SimpleDraweeView mutiScorePicFour = (SimpleDraweeView)
                    holder.itemView.findViewById(R.id.remark_film_muti_middle_icon_four);
            SimpleDraweeView mutiScorePicFive = (SimpleDraweeView)
                    holder.itemView.findViewById(R.id.remark_film_muti_middle_icon_five);
            holder.mutiScorePics.add(mutiScorePicOne);
            holder.mutiScorePics.add(mutiScorePicTwo);
            holder.mutiScorePics.add(mutiScorePicThree);
            holder.mutiScorePics.add(mutiScorePicFour);
            holder.mutiScorePics.add(mutiScorePicFive);
            holder.mutiScoreTag = (TextView)holder.itemView.findViewById(R.id.remark_film_muti_score_tag);

        }
        holder.remarkMutiScoreContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the bold font asset into the shared static field on first success. Any exception is
     * logged and the view keeps its current typeface.
     */
    private static void applyTypeface(TextView textView) {
        try {

            if (typeface == null) {
                typeface = Typeface.createFromAsset(AppContextHolder.getInstance().getContext().getAssets(), "DINAlternateBold.ttf");
            }
            if (typeface != null) {
                textView.setTypeface(typeface);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Holds four ViewStubs and the views found after each is inflated. The container fields are
     * null until the matching init method runs, which is why bindScoreState null-checks them
     * before hiding.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        /* 有评分 */
        public View remarkContainer;
        private TextView userRemarkScoreTitle;
        private TextView userRemarkScoreType;
        private TextView userRemarkUserCount;
        private View userRemarkArrowView;
        private RatingBar userRemarkRatingBar;

        public ViewStub remarkContainerStub;
        /* 无评分 */
        public View noRemarkContainer;
        private TextView txtNoScore;
        public ViewStub noRemarkContainerStub;

        /* 评分分布 */
        public View remarkDistributeContainer;
        private ScoreDistribute scoreDistribute;
        public ViewStub remarkDistributeContainerStub;

        public View remarkMutiScoreContainer;
        private TextView mutiScoreTitle;
        private TextView mutiScoreUserCount;
        /**
         * Filled once by initMutiScoreContainer, with index 0 to 4 for icons one to five.
         */
        private ArrayList<SimpleDraweeView> mutiScorePics = new ArrayList<SimpleDraweeView>();
        public ViewStub remarkMutiScoreContainerStub;
        private TextView mutiScoreTag;

        /**
         * Only the stubs are looked up here; the inner views do not exist until a stub is
         * inflated.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            remarkContainerStub = (ViewStub) itemView.findViewById(R.id.home_remark_film_item);
            noRemarkContainerStub = (ViewStub) itemView.findViewById(R.id.home_remark_film_no_remark_container_item);
            remarkDistributeContainerStub = (ViewStub) itemView.findViewById(R.id.home_remark_film_distribute_container_item);
            remarkMutiScoreContainerStub =
                    (ViewStub)itemView.findViewById(R.id.home_remark_film_muti_score_container_item);
        }
    }
}
