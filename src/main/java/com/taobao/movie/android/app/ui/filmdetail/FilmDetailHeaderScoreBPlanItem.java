/*
 * Binds the film detail header's score card. It chooses among a user score block, a no-score
 * block, a per-star distribution chart and an icon-based evaluation block, using the film's score
 * data, open day and h5 URL map. RecyclerView binding enters through bindHolder or
 * onBindViewHolder, and both call bind, which checks the data and then runs updateRemarkViews.
 * That method first sets the two score blocks, then derives the chart or evaluation block from
 * them, and finally sets the card background's margins from whether all four ended up hidden.
 * Clicks on the score block are routed by an Integer tag set during binding, and a bold font
 * loaded from assets is shared by every instance.
 */
package com.taobao.movie.android.app.ui.filmdetail;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.app.ui.filmdetail.view.ScoreDistribute;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.EvaluateShowVO;
import com.taobao.movie.android.integration.oscar.model.ScoreData;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.ItemSupplier;
import unnamed.RatingUtils;
import unnamed.BaseScoreItem;
import unnamed.AppContextHolder;
import unnamed.CollectionCountUtils;
import unnamed.DateCompareUtils;
import unnamed.DisplayUtils;
import unnamed.ErrorLogger;
import unnamed.StringResUtils;
import unnamed.TimeUtils;

public class FilmDetailHeaderScoreBPlanItem extends BaseScoreItem implements View.OnClickListener {

    /**
     * Always shows exactly one decimal digit, so 7 renders as "7.0" and 8.46 as "8.5".
     */
    private DecimalFormat scoreFormat = new DecimalFormat("0.0");
    private double ratio = 0.56;
    private int minHeight;

    private ViewHolder holder;

    /**
     * Reports two spans, so a span-based grid gives this card two columns.
     */
    @Override
    public int getSpanSize() {
        return 2;
    }

    /**
     * The model and listener go to the base item, and minHeight is set to the screen width in
     * pixels.
     */
    public FilmDetailHeaderScoreBPlanItem(ShowMo showMo, ItemSupplier.ItemEventListener listener) {
        super(showMo, listener);
        minHeight = DisplayUtils.getScreenWidthPixel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_header_score_bplan_item;
    }


    /**
     * Binds only when isDataValid accepts the current data; otherwise the views keep what they
     * showed before. It calls super.bindHolder rather than this class's own bindHolder, which
     * would route back into bind and recurse.
     */
    public void bind(ViewHolder viewHolder) {
        holder = viewHolder;
        if (isDataValid(data)) {
            super.bindHolder(viewHolder);
            refresh();
        }
    }

    private void refresh() {
        updateRemarkViews();
    }

    /**
     * Decides the score blocks in layers. The first test is whether a scoreAndFavor score object
     * exists. After that it checks whether the score is positive or the film has opened. For films
     * without scoreAndFavor, it checks whether the open day is still ahead, which picks
     * pre-screening figures over released ones. The holder comes from getViewHolder, so a missing
     * holder ends the update with no view changes.
     */
    private void updateRemarkViews() {
        final ViewHolder holder = (ViewHolder) getViewHolder();
        if (holder == null) {
            return;
        }
        if (data != null && data.scoreAndFavor != null) {
            if (data.scoreAndFavor.score != null) {
                // A score object alone is enough to show the score block and hide the no-score
                // block; the inner branches may hide the score block again when no positive score
                // exists.
                holder.remarkContainer.setVisibility(View.VISIBLE);
                UTFacade.setExposureTag(holder.remarkContainer, "FilmRemarkHasScore.1");
                UTFacade.setExposureArgs(holder.remarkContainer, "showId", data.id);
                holder.noRemarkContainer.setVisibility(View.GONE);
                // Only a positive score fills the rating bar and number; a null or zero score
                // takes the no-score path below.
                if (data.scoreAndFavor.score.score != null
                        && data.scoreAndFavor.score.score > 0) {
                    //排片评分、用户评分显示逻辑
                    holder.userRemarkRatingBar.setRating(RatingUtils.toRatingValue(data.scoreAndFavor.score.score));
                    // RatingUtils converts the raw score separately for the bar and for the text,
                    // and the text is then formatted to one decimal.
                    holder.userRemarkScoreTitle.setText(scoreFormat.format(RatingUtils.toDisplayScore(data.scoreAndFavor.score.score)));
                    // A null count blanks the count text and hides the arrow; the detail URL check
                    // below can show the arrow again.
                    if (data.scoreAndFavor.score.scoreCount != null) {
                        if (data.scoreAndFavor.score.scoreCount < 0) {
                            // A negative count is clamped to zero and written back into the model,
                            // so later binds and other readers of the model see 0.
                            data.scoreAndFavor.score.scoreCount = 0;
                        }
                        String scoreCountStr = CollectionCountUtils.formatCount(data.scoreAndFavor.score.scoreCount);
                        holder.userRemarkUserCount.setText(StringResUtils.getString(R.string.film_comment_block_num, scoreCountStr));
                        holder.userRemarkArrowView.setVisibility(View.VISIBLE);
                    } else {
                        holder.userRemarkUserCount.setText("");
                        holder.userRemarkArrowView.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(data.scoreAndFavor.score.scoreName)) {
                        holder.userRemarkScoreType.setText(data.scoreAndFavor.score.scoreName);
                        // A score name containing this marker text fires an exposure event and
                        // sets tag 2. If no detail URL is found below, the click listener is
                        // removed and the tag is never read.
                        if(data.scoreAndFavor.score.scoreName.contains("点映")){
                            UTFacade.controlEvent("Page_MVFilmDetail","PreScheduleRemarkShown","showId",data.id);
                            holder.remarkContainer.setTag(2);
                        }
                    } else {
                        holder.userRemarkScoreType.setText("");
                    }

                    holder.remarkContainer.setOnClickListener(this);
                    // The score block stays clickable only when h5UrlMap holds a non-empty
                    // userScoreDetail URL; an empty or null map leaves this false.
                    boolean useHasMark = false;
                    if (!CollectionCountUtils.isEmpty(data.h5UrlMap)) {
                        String url = data.h5UrlMap.get("userScoreDetail");
                        if (!TextUtils.isEmpty(url)) {
                            useHasMark = true;
                        } else {
                            useHasMark = false;
                        }
                    }
                    if (useHasMark) {
                        holder.remarkContainer.setOnClickListener(this);
                        holder.userRemarkArrowView.setVisibility(View.VISIBLE);
                        // A scoreType of 1 gives tag 1, so onClick sends the public rating event.
                        // Any other value, including null, gives tag 2 and the pre-screening
                        // rating event.
                        if (data.scoreAndFavor != null && data.scoreAndFavor.score != null
                                && data.scoreAndFavor.score.scoreType != null && data.scoreAndFavor.score.scoreType == 1) {
                            holder.remarkContainer.setTag(1);
                        } else {
                            holder.remarkContainer.setTag(2);
                        }
                    } else {
                        holder.remarkContainer.setOnClickListener(null);
                        holder.userRemarkArrowView.setVisibility(View.GONE);
                    }
                } else {
                    // With no positive score, a film whose open day is known and not after now
                    // shows the score name as no-score text. An unknown or future open day hides
                    // both blocks. If the name is empty, the no-score block stays hidden from the
                    // earlier step.
                    if (data.getOpenDay() != null && !DateCompareUtils.isAfter(data.getOpenDay(), TimeUtils.now())) {
                        if (data.scoreAndFavor != null && data.scoreAndFavor.score != null
                                && !TextUtils.isEmpty(data.scoreAndFavor.score.scoreName)) {
                            holder.noRemarkContainer.setVisibility(View.VISIBLE);
                            UTFacade.setExposureTag(holder.noRemarkContainer, "FilmRemarkNoScore.1");
                            holder.txtNoScore.setText(data.scoreAndFavor.score.scoreName);
                            holder.remarkContainer.setVisibility(View.GONE);
                        } else {
                            holder.remarkContainer.setVisibility(View.GONE);
                        }
                    } else {
                        holder.noRemarkContainer.setVisibility(View.GONE);
                        holder.remarkContainer.setVisibility(View.GONE);
                    }
                }
            } else {
                // Without a score object, only a future open day hides everything; a null open day
                // falls through to the no-score block.
                if (data.getOpenDay() != null && DateCompareUtils.isAfter(data.getOpenDay(), TimeUtils.now())) {
                    holder.noRemarkContainer.setVisibility(View.GONE);
                    holder.remarkContainer.setVisibility(View.GONE);
                } else {
                    holder.noRemarkContainer.setVisibility(View.VISIBLE);
                    holder.remarkContainer.setVisibility(View.GONE);
                    UTFacade.setExposureTag(holder.noRemarkContainer, "FilmRemarkNoScore.1");
                    UTFacade.setExposureArgs(holder.noRemarkContainer, "showId", data.id);
                    // Clears any listener left on the hidden score block by an earlier bind of
                    // this holder.
                    holder.remarkContainer.setOnClickListener(null);
                }
            }
        } else {
            // Without scoreAndFavor, the open day picks the source. A future date uses the
            // preScheduleRemark figures, while a past, current or unknown date uses remark and
            // remarkCount. In both cases the score and its count must be positive for the score
            // block to show.
            if (data.getOpenDay() != null && DateCompareUtils.isAfter(data.getOpenDay(), TimeUtils.now())) {
                if(data.preScheduleRemarkCount>0 && data.preScheduleRemark>0) {
                    holder.remarkContainer.setVisibility(View.VISIBLE);
                    UTFacade.setExposureTag(holder.remarkContainer, "FilmRemarkHasScore.1");
                    UTFacade.setExposureArgs(holder.remarkContainer, "showId", data.id);
                    holder.noRemarkContainer.setVisibility(View.GONE);
                    holder.userRemarkArrowView.setVisibility(View.VISIBLE);
                    holder.userRemarkScoreTitle.setText(scoreFormat.format(RatingUtils.toDisplayScore(data.preScheduleRemark)));
                    holder.userRemarkRatingBar.setRating(RatingUtils.toRatingValue(data.preScheduleRemark));
                    String scoreCountStr = CollectionCountUtils.formatCount(data.preScheduleRemarkCount);
                    holder.userRemarkScoreType.setText(StringResUtils.getString(R.string.film_detail_preschedule_remark_desc_new));
                    holder.userRemarkUserCount.setText(StringResUtils.getString(R.string.film_comment_block_num, scoreCountStr));
                    holder.remarkContainer.setOnClickListener(this);
                    holder.remarkContainer.setTag(2);
                    UTFacade.controlEvent("Page_MVFilmDetail","PreScheduleRemarkShown",new String[]{"showId",data.id});
                }else {
                    holder.remarkContainer.setVisibility(View.GONE);
                    holder.noRemarkContainer.setVisibility(View.GONE);
                }
            } else {
                // A negative remark is clamped to zero in the model; zero then fails the positive
                // check below and leads to the no-score block.
                if (data.remark < 0) {
                    data.remark = 0; //降级处理
                }
                if(data.remarkCount>0 && data.remark>0) {
                    holder.remarkContainer.setVisibility(View.VISIBLE);
                    UTFacade.setExposureTag(holder.remarkContainer, "FilmRemarkHasScore.1");
                    UTFacade.setExposureArgs(holder.remarkContainer, "showId", data.id);
                    holder.noRemarkContainer.setVisibility(View.GONE);
                    holder.userRemarkScoreTitle.setText(scoreFormat.format(RatingUtils.toDisplayScore(data.remark)));
                    holder.userRemarkRatingBar.setRating(RatingUtils.toRatingValue(data.remark));
                    String scoreCountStr = CollectionCountUtils.formatCount(data.remarkCount);
                    holder.userRemarkScoreType.setText(StringResUtils.getString(R.string.film_detail_marker_desc));
                    holder.userRemarkUserCount.setText(StringResUtils.getString(R.string.film_comment_block_num, scoreCountStr));
                    boolean useHasMark = false;
                    if (!CollectionCountUtils.isEmpty(data.h5UrlMap)) {
                        String url = data.h5UrlMap.get("userScoreDetail");
                        if (!TextUtils.isEmpty(url)) {
                            useHasMark = true;
                        } else {
                            useHasMark = false;
                        }
                    }
                    // A clickable released score always gets tag 1, so onClick treats it as a
                    // public rating.
                    if (useHasMark) {
                        holder.remarkContainer.setOnClickListener(this);
                        holder.userRemarkArrowView.setVisibility(View.VISIBLE);
                        holder.remarkContainer.setTag(1);
                    } else {
                        holder.remarkContainer.setOnClickListener(null);
                        holder.userRemarkArrowView.setVisibility(View.GONE);
                    }
                }else {
                    holder.remarkContainer.setVisibility(View.GONE);
                    holder.noRemarkContainer.setVisibility(View.VISIBLE);
                    UTFacade.setExposureTag(holder.noRemarkContainer, "FilmRemarkNoScore.1");
                    UTFacade.setExposureArgs(holder.noRemarkContainer, "showId", data.id);
                    holder.remarkContainer.setOnClickListener(null);
                }
            }
        }

        // The chart and the evaluation block exclude each other: a non-null evaluateShowVO shows
        // the icon row instead of the chart. The chart appears only if one of the two score blocks
        // above is visible, so this step must run after them.
        if (data.evaluateShowVO == null) {
            holder.remarkMutiScoreContainer.setVisibility(View.GONE);
            if (holder.remarkContainer.getVisibility() == View.GONE &&
                    holder.noRemarkContainer.getVisibility() == View.GONE) {
                holder.remarkDistributeContainer.setVisibility(View.GONE);
            } else {
                holder.remarkDistributeContainer.setVisibility(View.VISIBLE);
                UTFacade.setExposureTag(holder.remarkDistributeContainer, "FilmRemarkEvaluateNoScore.1");
                UTFacade.setExposureArgs(holder.remarkDistributeContainer, "showId", data.id);
                bindScoreDistribute(data.scoreDataList);
            }
        } else {
            holder.remarkDistributeContainer.setVisibility(View.GONE);
            holder.remarkMutiScoreContainer.setVisibility(View.VISIBLE);
            UTFacade.setExposureTag(holder.remarkMutiScoreContainer, "FilmRemarkEvaluateHasScore.1");
            UTFacade.setExposureArgs(holder.remarkMutiScoreContainer, "showId", data.id);
            String pic = data.evaluateShowVO.content;
            // INVISIBLE rather than GONE keeps the tag's space in the layout when its content is
            // empty.
            holder.mutiScoreTag.setVisibility(TextUtils.isEmpty(pic) ? View.INVISIBLE : View.VISIBLE);
            holder.mutiScoreTag.setText(pic);
            holder.mutiScoreTitle.setText(data.evaluateShowVO.title);
            if (data.evaluateShowVO.remarkCount > 0) {
                String cn = CollectionCountUtils.formatCount(data.evaluateShowVO.remarkCount);
                holder.mutiScoreUserCount.setText(StringResUtils.getString(R.string.film_comment_block_num, cn));
                holder.mutiScoreUserCount.setVisibility(View.VISIBLE);
            } else {
                // A zero or negative count hides the count text but keeps its space.
                holder.mutiScoreUserCount.setVisibility(View.INVISIBLE);
            }
            bindMutiScore(data.evaluateShowVO);
        }

        // The background's layout params must be FrameLayout params for this cast to work. With
        // all four blocks gone, the card gets 14dp above and none below; otherwise it gets 12dp on
        // both sides.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) holder.rlRoundBg.getLayoutParams();
        if (holder.remarkContainer.getVisibility() == View.GONE &&
                holder.noRemarkContainer.getVisibility() == View.GONE && holder.remarkDistributeContainer.getVisibility() == View.GONE &&
                holder.remarkMutiScoreContainer.getVisibility() == View.GONE) {
            lp.topMargin  = (int) DisplayUtils.dpToPx(14);
            lp.bottomMargin = 0;
            holder.rlRoundBg.setLayoutParams(lp);
        } else {
            lp.topMargin = (int) DisplayUtils.dpToPx(12);
            lp.bottomMargin = lp.topMargin;
            holder.rlRoundBg.setLayoutParams(lp);
        }
    }


    /**
     * Fills the five icons only when darkIcon, lightIcon and halfIcon are all non-empty; otherwise
     * the icons keep their previous images. mutiScorePics must hold at least five views in star
     * order, which the ViewHolder constructor provides.
     */
    private void bindMutiScore(EvaluateShowVO evaluateShowVO) {
        ViewHolder holder = (ViewHolder) getViewHolder();
        if (holder == null) {
            return;
        }
        if (evaluateShowVO == null || TextUtils.isEmpty(evaluateShowVO.darkIcon)
                || TextUtils.isEmpty(evaluateShowVO.lightIcon) || TextUtils.isEmpty(evaluateShowVO.halfIcon)) {
            return;
        }

        for (int i = 0; i < 5; i++) {
            holder.mutiScorePics.get(i).setUrl(pickIconUrl(evaluateShowVO, i));
        }
    }

    /**
     * Scales the icon score by ten and truncates it to an int, then compares it with the slot's
     * bounds idx*10 and (idx+1)*10. An icon score of 3.5 gives 35. Slots 0 to 2 are light, slot 3
     * is half because 35 lies between 30 and 40, and slot 4 is dark because 35 is at most 40.
     */
    private String pickIconUrl(EvaluateShowVO evaluateShowVO, int idx) {
        int score = (int) (RatingUtils.toIconScore(evaluateShowVO.remark) * 10);
        if (score >= (idx + 1) * 10) {
            return evaluateShowVO.lightIcon;
        } else if (score <= idx * 10) {
            return evaluateShowVO.darkIcon;
        } else {
            return evaluateShowVO.halfIcon;
        }
    }

    /**
     * Divides each star bucket by the largest bucket, so the biggest bar is full. For buckets
     * named "5", "4" and "3" with scores 10, 40 and 20, max is 40 and the bars are 0.25, 1.0 and
     * 0.5, while the absent "2" and "1" stay 0. An empty or null list sets every bar to zero.
     */
    private void bindScoreDistribute(List<ScoreData> scoreDataList) {
        ViewHolder holder = (ViewHolder) getViewHolder();
        if (holder == null) {
            return;
        }
        if (CollectionCountUtils.isEmpty(scoreDataList)) {
            holder.scoreDistribute.setProgress(0, 0, 0, 0, 0);
        } else {
            float max = maxScore(scoreDataList);
            // A max of zero or below returns before any division and leaves the chart unchanged.
            if (max <= 0) {
                return;
            }
            float five = 0;
            float four = 0;
            float three = 0;
            float two = 0;
            float one = 0;
            // Names other than "1" to "5" are ignored, and a repeated name keeps the last entry's
            // value.
            for (int i = 0; i < scoreDataList.size(); i++) {
                if ("1".equals(scoreDataList.get(i).name)) {
                    one = scoreDataList.get(i).score / max;
                } else if ("2".equals(scoreDataList.get(i).name)) {
                    two = scoreDataList.get(i).score / max;
                } else if ("3".equals(scoreDataList.get(i).name)) {
                    three = scoreDataList.get(i).score / max;
                } else if ("4".equals(scoreDataList.get(i).name)) {
                    four = scoreDataList.get(i).score / max;
                } else if ("5".equals(scoreDataList.get(i).name)) {
                    five = scoreDataList.get(i).score / max;
                }
            }
            holder.scoreDistribute.setProgress(five, four, three, two, one);
        }
    }

    /**
     * Starts at -1, so an empty or null list returns -1, which bindScoreDistribute treats as
     * nothing to draw. Because of this start value, scores below -1 never lower the result.
     */
    private float maxScore(List<ScoreData> scoreDataList) {
        float max = -1;
        if (!CollectionCountUtils.isEmpty(scoreDataList)) {
            for (ScoreData data : scoreDataList) {
                max = Math.max(max, data.score);
            }
        }
        return max;
    }

    /**
     * Looks up each view once per inflated layout; the enclosing item reads these fields directly
     * while binding.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        private TextView txtNoScore;
        public View remarkContainer;
        private ScoreDistribute scoreDistribute;
        private TextView userRemarkScoreTitle;
        private RatingBar userRemarkRatingBar;
        private TextView userRemarkScoreType;
        private TextView userRemarkUserCount;
        private View userRemarkArrowView;
        public View noRemarkContainer;
        private RelativeLayout rlRoundBg;
        public View remarkDistributeContainer;
        public View remarkMutiScoreContainer;
        private TextView mutiScoreTitle;
        private TextView mutiScoreUserCount;
        private TextView mutiScoreTag;
        private ArrayList<SimpleDraweeView> mutiScorePics = new ArrayList<>();

        public ViewHolder(View view) {
            super(view);
            txtNoScore = (TextView) view.findViewById(R.id.txtNoScore);
            remarkContainer = view.findViewById(R.id.remark_film);
            userRemarkScoreTitle = (TextView) view.findViewById(R.id.film_remark_score_title);
            // The score number gets the shared bold font; if the font fails to load, the default
            // typeface stays.
            applyDinFont(userRemarkScoreTitle);
            userRemarkRatingBar = (RatingBar) view.findViewById(R.id.film_remark_score);
            userRemarkScoreType = (TextView) view.findViewById(R.id.film_remark_score_type);
            userRemarkUserCount = (TextView) view.findViewById(R.id.film_remark_count);
            userRemarkArrowView = view.findViewById(R.id.film_remark_arrow);
            noRemarkContainer = view.findViewById(R.id.remark_film_no_remark_container);
            rlRoundBg = (RelativeLayout) view.findViewById(R.id.rl_bg);
            remarkDistributeContainer = view.findViewById(R.id.remark_film_distribute_container);
            scoreDistribute = (ScoreDistribute) view.findViewById(R.id.score_distribute);

            remarkMutiScoreContainer = view.findViewById(R.id.remark_film_muti_score_container);
            mutiScoreTitle = (TextView) view.findViewById(R.id.remark_film_muti_score_title);
            mutiScoreUserCount = (TextView) view.findViewById(R.id.remark_film_muti_score_count);
            // The icons are added in order from one to five, so list index 0 is the first star
            // that pickIconUrl fills.
            SimpleDraweeView one = (SimpleDraweeView) view.findViewById(R.id.remark_film_muti_middle_icon_one);
            SimpleDraweeView two = (SimpleDraweeView) view.findViewById(R.id.remark_film_muti_middle_icon_two);
            SimpleDraweeView three = (SimpleDraweeView) view.findViewById(R.id.remark_film_muti_middle_icon_three);
            SimpleDraweeView four = (SimpleDraweeView) view.findViewById(R.id.remark_film_muti_middle_icon_four);
            SimpleDraweeView five = (SimpleDraweeView) view.findViewById(R.id.remark_film_muti_middle_icon_five);
            mutiScorePics.add(one);
            mutiScorePics.add(two);
            mutiScorePics.add(three);
            mutiScorePics.add(four);
            mutiScorePics.add(five);
            mutiScoreTag = (TextView) view.findViewById(R.id.remark_film_muti_score_tag);

        }
    }

    /**
     * Routes clicks by view id. The poster opens the first video only when a video list exists and
     * topVideoVO is null; otherwise it sends the plain poster event.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.film_detail_filmposter) {
            if (data != null && !CollectionCountUtils.isEmpty(data.getVideoList()) && data.topVideoVO == null) {
                SmartVideoMo videoMo = data.getVideoList().get(0);
                onEvent(12304, videoMo);
            } else {
                onEvent(4097);
            }
        } else if (v.getId() == R.id.film_detail_film_openday
                || v.getId() == R.id.film_detail_film_openday_arrow) {
            onEvent(4098);
        } else if (v.getId() == R.id.remark_film) {
            // The tag set during binding decides the action. Tag 1 sends the public rating event
            // with argument 3, tag 2 sends the pre-screening event with argument 0, and a missing
            // or other tag does nothing.
            if (v.getTag() instanceof Integer) {
                switch ((Integer) v.getTag()) {
                    case 1:
                        onEvent(4099, 3);
                        UTFacade.controlEvent("Page_MVFilmDetail","PublicRatingClick","showId",data.id);
                        break;
                    case 2:
                        onEvent(4105, 0);
                        UTFacade.controlEvent("Page_MVFilmDetail","PreScheduleRatingClick","showId",data.id);
                        break;
                }
            }
        } else if (v.getId() == R.id.profession_remark_title || v.getId() == R.id.tpp_icon) {
            UTFacade.controlEvent("Page_MVFilmDetail","ProfessionalRatingClick","showId",data.id);
        }
    }

    /**
     * Used by the ViewHolder constructor to give a title the bold font.
     */
    static void applyDinFont(TextView title) {
        loadDinFont(title);
    }

    /**
     * Created on first use and shared by all instances, so once loading succeeds the asset is not
     * read again.
     */
    private static Typeface dinTypeface;

    /**
     * Any exception from creating the typeface is logged and swallowed. dinTypeface then stays
     * null, so the next call tries again.
     */
    private static void loadDinFont(TextView title) {
        try {
            if (dinTypeface == null) {
                dinTypeface = Typeface.createFromAsset(AppContextHolder.getInstance().getContext()
                        .getAssets(), "DINAlternateBold.ttf");
            }
            if (dinTypeface != null) {
                title.setTypeface(dinTypeface);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Both RecyclerView entry points cast to this item's ViewHolder and run the same bind path; a
     * holder of any other type throws ClassCastException.
     */
    @Override
    public void bindHolder(CustomRecyclerViewHolder customRecyclerViewHolder) {
        bind((ViewHolder) customRecyclerViewHolder);
    }

    /**
     * Same path as bindHolder, for callers that bind through RecyclerView's own ViewHolder type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        bind((ViewHolder) viewHolder);
    }
}
