/*
 * Binds one now-showing film, a ShowMo, into a recycler row. The row shows a poster, a corner
 * mark, a happy-coin zone or preschedule/iFun badges, the name, a score-or-want-count block, and a
 * buy button whose text and style depend on soldType. onBindViewHolder casts the holder and passes
 * it to fillViewHolder, which chooses between setScore and setWantCount; those two read the holder
 * from getViewHolder() rather than from their caller. Both the row and the button get tracking
 * tags, and their click listeners log events using values captured at bind time, then forward item
 * event codes 131 and 132 through onEvent.
 */
package com.taobao.movie.android.commonui.item.homepage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar3;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.text.DecimalFormat;

import unnamed.BaseListItem;
import unnamed.ClickListener;
import unnamed.CommonUtils;
import unnamed.DateUtil;
import com.taobao.movie.android.utils.DensityUtils;
import unnamed.ScoreUtil;
import unnamed.TimeUtils;
import unnamed.TrackUtil;

/**
 * The generic arguments bind the inherited data field to ShowMo and the holder type to the nested
 * ViewHolder; getLayoutId names the layout that holder is built from.
 */
public class HomepageShowItem extends BaseListItem<ShowMo, HomepageShowItem.ViewHolder> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        fillViewHolder((ViewHolder) viewHolder);
    }

    /**
     * Every child view is looked up once at construction, and a field stays null if the layout
     * lacks its id, so the layout from getLayoutId must contain all of them.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {

        public SimpleDraweeView showPoster;
        public TextView showPreScheduleMark;
        public TextView showName;
        public TextView showRemarkOnesPlace;
        public TextView showRemarkTitle;
        public TextView showWantCount;
        public TextView showMark;
        public TextView showBuyButton;
        public View happyCoinZone;
        public TextView happyIconText;
        public View showIfun;
        public View remarkContainer;
        public View bottomBg;

        public ViewHolder(View itemView) {
            super(itemView);

            showPoster = (SimpleDraweeView) itemView.findViewById(R.id.sv_homepage_show_image);
            showMark = (TextView) itemView.findViewById(R.id.tv_homepage_show_mark);
            remarkContainer = itemView.findViewById(R.id.tv_homepage_show_remark_container);
            bottomBg = itemView.findViewById(R.id.tv_homepage_show_bottom_bg);
            showPreScheduleMark = (TextView) itemView.findViewById(R.id.tv_homepage_show_preschedule_mark);
            showIfun = itemView.findViewById(R.id.tv_homepage_show_ifun);
            showRemarkOnesPlace = (TextView) itemView.findViewById(R.id.tv_homepage_show_remark_ones_place);
            showRemarkTitle = (TextView) itemView.findViewById(R.id.tv_homepage_show_remark_title);
            showWantCount = (TextView) itemView.findViewById(R.id.tv_homepage_show_want_count);
            showName = (TextView) itemView.findViewById(R.id.tv_homepage_show_name);
            showBuyButton = (TextView) itemView.findViewById(R.id.tv_homepage_show_btn_buy);

            happyCoinZone = itemView.findViewById(R.id.happy_coin_zone);
            happyIconText = (TextView) itemView.findViewById(R.id.happy_icon_text);
        }
    }

    /**
     * Experiment label supplied by the creator and sent unchanged with every click and exposure
     * event; it can be null.
     */
    private String abTest = null;

    public HomepageShowItem(ShowMo showMo, String abTest, ItemEventListener itemEventListener) {
        super(showMo, itemEventListener);
        this.abTest = abTest;
    }

    public void fillViewHolder(ViewHolder viewHolder) {
        dex2jar3.setFlag(dex2jar3.isEnabled() ? 1 : 0);
        Context context = viewHolder.itemView.getContext();

        viewHolder.showPoster.setUrl(data.poster);

        // Rows are recycled, so each optional view is set to both VISIBLE and GONE explicitly;
        // dropping the GONE branch would leave another film's mark on screen.
        if (TextUtils.isEmpty(data.showMark)) {
            viewHolder.showMark.setVisibility(View.GONE);
        } else {
            viewHolder.showMark.setVisibility(View.VISIBLE);
            viewHolder.showMark.setText(data.showMark);
        }

        // The happy-coin zone and the preschedule/iFun badges exclude each other. Without a coin,
        // iFun shows only when there are no preschedule dates, so at most one of those two badges
        // appears.
        if (data.hasHappyCoin()) {
            viewHolder.happyCoinZone.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.getHappyCoinText())) {
                viewHolder.happyIconText.setText(data.getHappyCoinText());
            } else {
                // Cleared explicitly so a recycled row does not keep another film's coin text.
                viewHolder.happyIconText.setText("");
            }
            viewHolder.showPreScheduleMark.setVisibility(View.GONE);
            viewHolder.showIfun.setVisibility(View.GONE);
        } else {
            viewHolder.happyCoinZone.setVisibility(View.GONE);
            viewHolder.showPreScheduleMark.setVisibility(CommonUtils.isEmpty(data.preScheduleDates) ? View.GONE : View.VISIBLE);
            viewHolder.showIfun.setVisibility(data.hasIFun && CommonUtils.isEmpty(data.preScheduleDates) ? View.VISIBLE : View.GONE);
        }
        viewHolder.showName.setText(data.showName);

        // Without scoreAndFavor, the fields remark, preScheduleRemark and wantCount decide the
        // block. On opening day, a positive preschedule score with at least one rating wins;
        // otherwise the want count shows. On other days, a remark that rounds to non-zero wins
        // first. Example: opening on another day with remark 0, preScheduleRemark 7.9 and
        // preScheduleRemarkCount 12 gives setScore(7.9, true).
        if (data == null || data.scoreAndFavor == null) {
            if (DateUtil.isSameDay(data.getOpenDay(), TimeUtils.getToday())) {
                if (data.preScheduleRemarkCount > 0 && data.preScheduleRemark > 0) {
                    setScore(data.preScheduleRemark, true);
                } else {
                    setWantCount(data.wantCount);
                }
            } else {
                if (ScoreUtil.roundScore(data.remark) != 0.0D) {
                    setScore(data.remark, false);
                } else if (data.preScheduleRemarkCount > 0 && data.preScheduleRemark > 0) {
                    setScore(data.preScheduleRemark, true);
                } else {
                    setWantCount(data.wantCount);
                }
            }
        } else if (DateUtil.isSameDay(data.getOpenDay(), TimeUtils.getToday())) {
            if (data.scoreAndFavor != null && data.scoreAndFavor.score != null && data.scoreAndFavor.score.score != null && data.scoreAndFavor.score.score > 0.0d) {
                setScore(data.scoreAndFavor.score.score, true);
                if (!(data.scoreAndFavor.score == null || TextUtils.isEmpty(data.scoreAndFavor.score.scoreName))) {
                    // Runs after setScore, so a non-empty scoreName replaces the label setScore
                    // has just written.
                    viewHolder.showRemarkTitle.setText(data.scoreAndFavor.score.scoreName);
                }
            } else {
                setWantCount(data.scoreAndFavor.favorCount != null ? data.scoreAndFavor.favorCount.intValue() : 0);
            }
        } else {
            // On other days, a score that rounds to non-zero shows as a regular score. A positive
            // score whose name contains "点映" shows with the preview label. Anything else becomes
            // setScore(0), which shows the no-score text rather than a want count.
            if (data.scoreAndFavor.score != null && data.scoreAndFavor.score.score != null && ScoreUtil.roundScore(data.scoreAndFavor.score.score) != 0.0D) {
                setScore(data.scoreAndFavor.score.score, false);
            } else if(data.scoreAndFavor.score != null && data.scoreAndFavor.score.score != null && data.scoreAndFavor.score.scoreName != null && data.scoreAndFavor.score.score > 0.0 && data.scoreAndFavor.score.scoreName.contains("点映")){
                setScore(data.scoreAndFavor.score.score, true);
            }else {
                setScore(0.0D, false);
            }
            // Also runs after setScore, so a non-empty scoreName overrides even the no-score
            // label.
            if (!(data.scoreAndFavor.score == null || TextUtils.isEmpty(data.scoreAndFavor.score.scoreName))) {
                viewHolder.showRemarkTitle.setText(data.scoreAndFavor.score.scoreName);
            }

        }


        // Only the first activity's tag is used, and only when the list, that entry and its tag
        // are all non-empty.
        String activityTag = null;
        if (!CommonUtils.isEmpty(data.activities) && data.activities.get(0) != null
                && !TextUtils.isEmpty(data.activities.get(0).activityTag)) {
            activityTag = data.activities.get(0).activityTag;
        }

        // Clears a play icon that a recycled row may still carry from a VOD binding; only the VOD
        // branch adds it back.
        viewHolder.showBuyButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if ("PRE".equals(data.soldType)) {
            String buyText = context.getString(R.string.homepage_pre);
            // Tag and text are joined with no separator.
            viewHolder.showBuyButton.setText(TextUtils.isEmpty(activityTag) ? buyText : activityTag + buyText);
            ButtonStyleHelper.setButtonStyle(viewHolder.showBuyButton, ButtonStyleHelper.ButtonStyleType.TYPE_PRE_SALE, true);
        } else if ("VOD".equals(data.soldType)) {
            String buyText = context.getString(R.string.homepage_watch_film);
            ButtonStyleHelper.setButtonStyle(viewHolder.showBuyButton, ButtonStyleHelper.ButtonStyleType.TYPE_BUY, true);
            // VOD rows get the buy style plus a leading play icon, a 3dp gap after the icon and
            // 8dp padding on the left and right.
            Drawable drawable = context.getResources().getDrawable(R.drawable.play_white_icon);
            viewHolder.showBuyButton.setText(TextUtils.isEmpty(activityTag) ? buyText : activityTag + buyText);
            viewHolder.showBuyButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            viewHolder.showBuyButton.setCompoundDrawablePadding(DensityUtils.dp2px(3.0F));
            viewHolder.showBuyButton.setPadding(DensityUtils.dp2px(8.0F), 0, DensityUtils.dp2px(8.0F), 0);
        } else {
            // For any other sold type, an activity tag replaces the default buy text instead of
            // prefixing it.
            viewHolder.showBuyButton.setText(TextUtils.isEmpty(activityTag) ? context.getString(R.string.homepage_buy) : activityTag);
            ButtonStyleHelper.setButtonStyle(viewHolder.showBuyButton, ButtonStyleHelper.ButtonStyleType.TYPE_BUY, true);
        }

        // Read after the button text is set, so click and exposure events report the exact label
        // shown; soldType is also fixed at bind time for use inside the listeners.
        final String content = viewHolder.showBuyButton.getText().toString();
        final String soldType = data.soldType;

        // The tag suffix is getIndexOfType() at bind time, while the click listener calls it again
        // when the click happens.
        TrackUtil.setTrackTag(viewHolder.itemView, "nowshowing." + getIndexOfType());
        viewHolder.itemView.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View view) {
                dex2jar3.setFlag(dex2jar3.isEnabled() ? 1 : 0);
                TrackUtil.trackEvent("NowShowingFilmClick", new String[]{
                        "abTest", abTest,
                        "content", content,
                        "soldType", soldType,
                        "showId", data.id,
                        "index", "" + getIndexOfType(),
                        "track_info", data.trackInfo,
                        "scm", data.scm});

                // 131: whole item clicked
                onEvent(131);
            }
        });

        // VOD buttons get a play-specific tag and only expose parameters. Other buttons get an
        // index-based tag and an explicit NowShowingBuyButtonExpose exposure.
        if (TextUtils.equals("VOD", data.soldType)) {
            TrackUtil.setTrackTag(viewHolder.showBuyButton, "PlayFilmButton." + data.id);
            TrackUtil.setExposeParams(viewHolder.showBuyButton, new String[]{
                    "abTest", abTest,
                    "content", content,
                    "soldType", soldType,
                    "showId", data.id,
                    "index", "" + getIndexOfType()});
        } else {
            TrackUtil.setTrackTag(viewHolder.showBuyButton, "nowshowing.buybutton-" + getIndexOfType());
            TrackUtil.trackExpose(viewHolder.showBuyButton, "NowShowingBuyButtonExpose", null, new String[]{
                    "abTest", abTest,
                    "content", content,
                    "soldType", soldType,
                    "showId", data.id,
                    "index", "" + getIndexOfType()});
        }


        viewHolder.showBuyButton.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View view) {
                dex2jar3.setFlag(dex2jar3.isEnabled() ? 1 : 0);
                // Every button click logs NowShowingBuyButtonClick, and VOD clicks also log
                // PlayFilmButtonClick before event 132 is forwarded.
                TrackUtil.trackEvent("NowShowingBuyButtonClick", new String[]{
                        "abTest", abTest,
                        "content", content,
                        "soldType", soldType,
                        "showId", data.id,
                        "index", "" + getIndexOfType()});

                if (TextUtils.equals(soldType, "VOD")) {
                    TrackUtil.trackEvent("PlayFilmButtonClick", new String[]{
                            "abTest", abTest,
                            "content", content,
                            "soldType", soldType,
                            "showId", data.id,
                            "index", "" + getIndexOfType()});
                }

                // 132: buy button clicked
                onEvent(132);
            }
        });
    }

    /**
     * Shows the score block and hides the want count, working on the holder from getViewHolder()
     * and doing nothing when that is null. A score of exactly 0 shows the no-score text with an
     * empty number. Any other score is rounded and formatted with one decimal, so 8 becomes "8.0".
     * The label is the preview label when premiere is true and the platform score label otherwise.
     */
    public void setScore(double score, boolean premiere) {
        ViewHolder viewHolder = (ViewHolder) getViewHolder();
        if (viewHolder != null) {
            if (score == 0.0D) {
                viewHolder.showWantCount.setVisibility(View.GONE);
                viewHolder.bottomBg.setVisibility(View.VISIBLE);
                viewHolder.remarkContainer.setVisibility(View.VISIBLE);
                viewHolder.showRemarkOnesPlace.setVisibility(View.VISIBLE);
                viewHolder.showRemarkTitle.setVisibility(View.VISIBLE);
                viewHolder.showRemarkTitle.setText("暂无评分");
                viewHolder.showRemarkOnesPlace.setText("");
            } else {
                // The pattern "0.0" always keeps exactly one decimal and at least one integer
                // digit.
                DecimalFormat df = new DecimalFormat("0.0");
                String score1 = df.format(ScoreUtil.roundScore(score));
                if (!TextUtils.isEmpty(score1)) {
                    viewHolder.showWantCount.setVisibility(View.GONE);
                    viewHolder.bottomBg.setVisibility(View.VISIBLE);
                    viewHolder.remarkContainer.setVisibility(View.VISIBLE);
                    viewHolder.showRemarkOnesPlace.setVisibility(View.VISIBLE);
                    viewHolder.showRemarkTitle.setVisibility(View.VISIBLE);
                    viewHolder.showRemarkOnesPlace.setText(score1);
                    if(premiere) {
                        viewHolder.showRemarkTitle.setText("点映评分");
                    }else{
                        viewHolder.showRemarkTitle.setText("淘票票评分");
                    }
                } else {
                    // This branch shows the number but hides the label.
                    viewHolder.showWantCount.setVisibility(View.GONE);
                    viewHolder.bottomBg.setVisibility(View.VISIBLE);
                    viewHolder.remarkContainer.setVisibility(View.VISIBLE);
                    viewHolder.showRemarkOnesPlace.setVisibility(View.VISIBLE);
                    viewHolder.showRemarkTitle.setVisibility(View.GONE);
                    viewHolder.showRemarkOnesPlace.setText(score1);
                }
            }
        }

    }

    /**
     * Hides the whole score block. A positive count shows the formatted count plus the want title
     * over the bottom background; zero or a negative count also hides the background, leaving the
     * area empty. Like setScore, it uses getViewHolder() and does nothing without one.
     */
    public void setWantCount(int wantCount) {
        dex2jar3.setFlag(dex2jar3.isEnabled() ? 1 : 0);
        ViewHolder viewHolder = (ViewHolder) getViewHolder();
        if (viewHolder != null) {
            viewHolder.remarkContainer.setVisibility(View.GONE);
            viewHolder.showRemarkOnesPlace.setVisibility(View.GONE);
            viewHolder.showRemarkTitle.setVisibility(View.GONE);
            if (wantCount > 0) {
                viewHolder.bottomBg.setVisibility(View.VISIBLE);
                viewHolder.showWantCount.setVisibility(View.VISIBLE);
                viewHolder.showWantCount.setText(
                        CommonUtils.formatCount(wantCount) + " " + viewHolder.itemView.getResources().getString(R.string.want_title));
            } else {
                viewHolder.showWantCount.setVisibility(View.GONE);
                viewHolder.bottomBg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_homepage_show_item;
    }
}
