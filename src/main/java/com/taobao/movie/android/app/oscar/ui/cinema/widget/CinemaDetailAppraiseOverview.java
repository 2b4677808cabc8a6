/*
 * Shows a cinema's rating summary: an overall score, a review count, and one progress row per
 * rating factor, or a no-score message instead. updateOverviewData stores the model, rebuilds the
 * factor rows and, in most cases, posts an animation that counts the score and every row up from 0
 * to 100 over one second. The update callback caps each value at its real score. The end callback
 * writes the final values and sets animationFlag on the stored model, so a later card-style bind
 * of the same model shows final values without replaying the animation. The animation callbacks
 * read data and innerItemHolderList, so a bind must come first.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.CinemaEvaluateMo;
import com.taobao.movie.android.trade.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil4;
import unnamed.Logger4;
import unnamed.TextViewAppender;
import unnamed.TextViewHelper;

public class CinemaDetailAppraiseOverview extends FrameLayout implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

    private static transient ISurgeon $surgeonFlag;

    /**
     * Holds one entry per non-null factor in the current model, in list order; it is rebuilt on
     * each bind and walked by the animation callbacks.
     */
    private List<InnerItemHolder> innerItemHolderList = new ArrayList<>();

    /**
     * Animation length in milliseconds for the 0 to 100 count-up.
     */
    private static final int animatorDuration = 1000;

    private ValueAnimator valueAnimator;

    private LinearLayout overviewRoot;

    private LinearLayout body;
    private LinearLayout bodyleft;
    private TextView overallRatio;
    private TextView overallRatioPercent;
    private TextView peopleNum;
    private LinearLayout bodyRight;
    private View noScoreTitle, noScoreMSg;
    /**
     * Last model passed to updateOverviewData; the animation callbacks read its remark, and the
     * end callback sets its animationFlag.
     */
    private CinemaEvaluateMo data;

    /**
     * Loaded on first use and then reused for both score text views.
     */
    private Typeface typeface;

    public CinemaDetailAppraiseOverview(@NonNull Context context) {
        this(context, null);
    }

    public CinemaDetailAppraiseOverview(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CinemaDetailAppraiseOverview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // Inflated without attaching, so its own layout params are kept, and then added to this
        // frame as the last step of initView.
        overviewRoot = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.oscar_cinema_appraise_overview, this, false);

        body = overviewRoot.findViewById(R.id.oscar_cinema_detail_item_evaluate_body);
        bodyleft = overviewRoot.findViewById(R.id.oscar_cinema_detail_item_evaluate_body_left);
        overallRatio = overviewRoot.findViewById(R.id.oscar_cinema_detail_item_evaluate_overallratio);
        overallRatioPercent = overviewRoot.findViewById(R.id.oscar_cinema_detail_item_evaluate_overallratio_percet);
        peopleNum = overviewRoot.findViewById(R.id.oscar_cinema_detail_item_evaluate_allpeoplenum);
        noScoreTitle = overviewRoot.findViewById(R.id.oscar_cinema_detail_item_evaluate_no_score_title);
        noScoreMSg = overviewRoot.findViewById(R.id.oscar_cinema_detail_item_evaluate_no_score_msg);
        bodyRight = overviewRoot.findViewById(R.id.oscar_cinema_detail_item_evaluate_right);
        setTypeface(overallRatio);
        setTypeface(overallRatioPercent);
        overallRatio.setIncludeFontPadding(false);
        addView(overviewRoot);
    }

    private void setTypeface(TextView textView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, textView});
            return;
        }
        try {
            // The font is loaded only while the cache is empty; if loading throws, the error is
            // logged and the text view keeps its current typeface.
            if (typeface == null) {
                typeface = ResourcesCompat.getFont(getContext(), R.font.rubik_medium);
            }
            if (typeface != null) {
                textView.setTypeface(typeface);
            }
        } catch (Exception e) {
            Logger4.logError(e);
        }
    }


    /**
     * scoreFormat keeps one decimal place, and dfNumber groups thousands with commas.
     */
    private DecimalFormat scoreFormat = new DecimalFormat("0.0");
    private DecimalFormat dfNumber = new DecimalFormat(",###");

    /**
     * Rebinds the whole summary. cinemaCardStyle chooses padding, score text size and background,
     * and also decides whether an already-played animation is skipped.
     */
    public void updateOverviewData(CinemaEvaluateMo evaluateMo, boolean cinemaCardStyle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, evaluateMo, cinemaCardStyle});
            return;
        }
        // A null model is ignored, so the previous contents stay on screen.
        if (evaluateMo == null) {
            return;
        }
        data = evaluateMo;
        if (cinemaCardStyle) {
            overviewRoot.setPadding(DensityUtil4.dp(15), DensityUtil4.dp(15), DensityUtil4.dp(15), DensityUtil4.dp(18));
            overallRatio.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 40);
            setBackgroundColor(getContext().getResources().getColor(R.color.C_white));
        } else {
            setBackground(getContext().getResources().getDrawable(R.drawable.common_corner_8_whitecard_bg_shadow));
            overviewRoot.setPadding(DensityUtil4.dp(0), DensityUtil4.dp(8), DensityUtil4.dp(10), DensityUtil4.dp(11));
            bodyleft.setPadding(DensityUtil4.dp(3), 0, DensityUtil4.dp(3), 0);
            overallRatio.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32);
        }

        int count = evaluateMo.remarkCount;
        String text;
        // Counts up to 10000 are shown with grouping, for example 8500 gives "8,500"; larger
        // counts are shown in units of ten thousand, for example 12345 gives 1.2345 and then
        // "1.2万".
        if (count <= 10000) {
            text = dfNumber.format(count);
        } else {
            text = scoreFormat.format(evaluateMo.remarkCount / 10000f) + "万";
        }
        TextViewHelper.setTextConcat(text, "条评价", peopleNum);

        // The old rows are dropped from both the list and the container before new rows are built,
        // so rows from the previous model are not animated.
        innerItemHolderList.clear();
        bodyRight.removeAllViews();

        if (evaluateMo.factorRemarkList != null && evaluateMo.factorRemarkList.size() > 0) {
            int i = 0;
            for (CinemaEvaluateMo.EvaluateFactorRemarkMO remarkMO : evaluateMo.factorRemarkList) {
                // i counts null entries too, so it tracks the position in the original list rather
                // than the number of rows built.
                i++;
                if (remarkMO == null) {
                    continue;
                }
                InnerItemHolder itemHolder = new InnerItemHolder(getContext(), bodyRight, remarkMO);
                // Every row except the one at the last list position gets a 4 dp bottom gap; if
                // the last entry is null, the last row that is built keeps its gap.
                if (i != evaluateMo.factorRemarkList.size()) {
                    itemHolder.getItemView().setPadding(0, 0, 0, DensityUtil4.dp(4));
                }
                innerItemHolderList.add(itemHolder);
                bodyRight.addView(itemHolder.getItemView());
            }

        }
        // Status 1 hides the score, percent sign and count, and shows the no-score title and
        // message instead.
        if (evaluateMo.remarkStatus == 1) {
            overallRatio.setVisibility(GONE);
            overallRatioPercent.setVisibility(GONE);
            peopleNum.setVisibility(GONE);
            noScoreTitle.setVisibility(VISIBLE);
            noScoreMSg.setVisibility(VISIBLE);
        } else {
            overallRatio.setVisibility(VISIBLE);
            overallRatioPercent.setVisibility(VISIBLE);
            peopleNum.setVisibility(VISIBLE);
            noScoreTitle.setVisibility(GONE);
            noScoreMSg.setVisibility(GONE);
            if (cinemaCardStyle) {
                // In card style, a model that has already finished its animation shows its final
                // score and row values at once.
                if (evaluateMo.animationFlag) {
                    overallRatio.setText("" + evaluateMo.remark);
                    if (innerItemHolderList != null && innerItemHolderList.size() > 0) {
                        for (InnerItemHolder itemHolder : innerItemHolderList) {
                            itemHolder.updateRatio();
                        }
                    }
                } else {
                    // Posting delays the animation until the current message has finished, so it
                    // starts after the new rows are in place.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            action();
                        }
                    });
                }

            } else {
                // The non-card style animates on every bind, whatever the value of animationFlag.
                post(new Runnable() {
                    @Override
                    public void run() {
                        action();
                    }
                });
            }
        }
    }

    private void action() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // The animator is created once, with values 0 to 100 and a duration of animatorDuration,
        // and is reused by later binds.
        if (valueAnimator == null) {
            valueAnimator = new ValueAnimator();
            valueAnimator.setFloatValues(0, 100);
            valueAnimator.setDuration(animatorDuration);

        }
        // Ending a running animation first makes its end callback write the final values before
        // the animation restarts.
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.end();
        }
        valueAnimator.addUpdateListener(this);
        valueAnimator.addListener(this);

        valueAnimator.start();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, animation});
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, animation});
            return;
        }
        // The final score and animationFlag are written only when factor rows exist; with no rows,
        // the score keeps the text set by the last update.
        if (innerItemHolderList != null && innerItemHolderList.size() > 0) {
            for (InnerItemHolder itemHolder : innerItemHolderList) {
                itemHolder.updateRatio();
            }
            overallRatio.setText(data.remark + "");
            data.animationFlag = true;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, animation});
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, animation});
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, animation});
            return;
        }
        // f runs from 0 to 100 and is shared by the overall score and every row.
        float f = (float) animation.getAnimatedValue();
        // Until f reaches the score, the truncated f is passed to the appender; for example, with
        // a score of 87 and f at 40.6, 40 is passed, and at f 90 the real score is shown.
        if (data.remark > f) {
            TextViewAppender.appendAndShow(new StringBuilder(), (int) f, "", overallRatio);
        } else {
            overallRatio.setText(data.remark + "");
        }
        if (innerItemHolderList != null && innerItemHolderList.size() > 0) {
            for (InnerItemHolder itemHolder : innerItemHolderList) {
                itemHolder.updateProgress(f);
            }
        }
    }

    public void release() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this});
            return;
        }
        // Only a running animation is stopped; end() jumps to the final values and calls the end
        // callback before the cancel.
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.end();
            valueAnimator.cancel();
        }
    }

    /**
     * One factor row: a title, a progress bar and a percent label, bound to one factor model and
     * placed by the caller into the parent container.
     */
    public static class InnerItemHolder {
        private static transient ISurgeon $surgeonFlag;
        private TextView ratioView;
        private ProgressBar progressBar;
        private View itemView;
        private CinemaEvaluateMo.EvaluateFactorRemarkMO factorRemark;
        private ViewGroup parentGroup;

        public InnerItemHolder(Context context, ViewGroup viewGroup, CinemaEvaluateMo.EvaluateFactorRemarkMO remarkMO) {
            factorRemark = remarkMO;
            parentGroup = viewGroup;
            init(context, viewGroup);
        }

        private void init(Context context, ViewGroup viewGroup) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, context, viewGroup});
                return;
            }
            // The row is inflated without attaching; the outer view adds it to the container.
            itemView = LayoutInflater.from(context).inflate(R.layout.oscar_cinema_activity_cinemadetail_evaluate_ineer_item, viewGroup, false);
            TextView titleView = itemView.findViewById(R.id.oscar_cinema_detail_item_evaluate_right_inneritem_title);
            progressBar = itemView.findViewById(R.id.oscar_cinema_detail_item_evaluate_right_inneritem_progress);
            ratioView = itemView.findViewById(R.id.oscar_cinema_detail_item_evaluate_right_inneritem_ratio);
            titleView.setText(factorRemark.factorName);
            // size the ratio text to fit the widest value, "100%"
            ratioView.post(new Runnable() {
                @Override
                public void run() {
                    // Before the first layout pass there is no text layout yet, and the width is
                    // left unchanged.
                    Layout ratioTextLayout = ratioView.getLayout();
                    if (ratioTextLayout == null) {
                        return;
                    }
                    TextPaint paint = ratioTextLayout.getPaint();
                    String text = "100%";
                    float d = paint.measureText(text);
                    // The label is made 10 px wider than "100%" measured in its own paint, so
                    // every row's label has the same width whatever its current text.
                    float width = d + 10;
                    if (ratioView != null) {
                        ViewGroup.LayoutParams layoutParams = ratioView.getLayoutParams();
                        layoutParams.width = (int) width;
                        ratioView.setLayoutParams(layoutParams);
                    }
                }
            });

        }

        public void updateRatio() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this});
                return;
            }
            // Jumps straight to the final value, truncating the score for the progress bar and
            // showing the full score followed by "%".
            progressBar.setProgress((int) factorRemark.remark);
            ratioView.setText(factorRemark.remark + "%");
        }

        public View getItemView() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                return (View) surgeon.surgeon$dispatch("2", new Object[]{this});
            }
            return itemView;
        }

        public void updateProgress(float f) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, f});
                return;
            }
            if (factorRemark == null) {
                return;
            }
            // The row counts up with the animation but stops at its own score; for example, with a
            // score of 65, f 30 shows 30 and "30%", and f 70 shows the score.
            if (factorRemark.remark > f) {
                progressBar.setProgress((int) f);
                ratioView.setText((int) f + "%");
            } else {
                progressBar.setProgress((int) factorRemark.remark);
                ratioView.setText(factorRemark.remark + "%");
            }

        }
    }
}
