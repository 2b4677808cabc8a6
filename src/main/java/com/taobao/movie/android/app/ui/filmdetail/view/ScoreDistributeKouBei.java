/*
 * Shows a five-row star-rating distribution whose bars grow together from empty to their targets
 * the first time data arrives, and jump straight to new values after that. updateScoreDistribute
 * scales each star's raw score against the largest one, and setProgress turns those fractions into
 * integer targets. action then runs a single 0 to 100 animator, and each of its updates caps every
 * bar at its own target. The data calls and the animator callbacks share the target fields and the
 * hasPlay flag, and init must have run before any bar is touched. Apart from the constructors,
 * each method hands its call to the hotpatch hook when that hook supports it.
 */
package com.taobao.movie.android.app.ui.filmdetail.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ScoreData;

import java.util.List;

import unnamed.CollectionUtils6;

public class ScoreDistributeKouBei extends LinearLayout implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
    // Hotpatch hook: when set, calls are routed through it
    private static transient ISurgeon $surgeonFlag;

    protected ImageView star5;
    protected ImageView star4;
    protected ImageView star3;
    protected ImageView star2;
    protected ImageView star1;
    /**
     * Bar 1 holds the five-star share, and so on down to bar 5 for one star.
     */
    protected ProgressBar progressBar1;
    protected ProgressBar progressBar2;
    protected ProgressBar progressBar3;
    protected ProgressBar progressBar4;
    protected ProgressBar progressBar5;
    /**
     * Created lazily by action and reused; it drives all five bars from one value.
     */
    private ValueAnimator valueAnimator;
    private final int animatorDuration = 1000;
    /**
     * Turns true after the first animation ends; from then on setProgress sets final values
     * without animating.
     */
    private boolean hasPlay = false;
    /**
     * Targets in 0..100 from format100 that every animation frame reads, so updating them
     * mid-animation redirects the bars that are still growing.
     */
    private int fiveProgress;
    private int fourProgress;
    private int threeProgress;
    private int twoProgress;
    private int oneProgress;

    public ScoreDistributeKouBei(Context context) {
        super(context);
        init();
    }

    public ScoreDistributeKouBei(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScoreDistributeKouBei(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ScoreDistributeKouBei(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void init() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        LayoutInflater.from(getContext()).inflate(R.layout.score_distribute_koubei, this, true);
        progressBar1 = findViewById(R.id.progress1);
        progressBar2 = findViewById(R.id.progress2);
        progressBar3 = findViewById(R.id.progress3);
        progressBar4 = findViewById(R.id.progress4);
        progressBar5 = findViewById(R.id.progress5);
        star5 = findViewById(R.id.iv_star_five);
        star4 = findViewById(R.id.iv_star_four);
        star3 = findViewById(R.id.iv_star_three);
        star2 = findViewById(R.id.iv_star_two);
        star1 = findViewById(R.id.iv_star_one);
    }

    private void action() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        if (valueAnimator == null) {
            valueAnimator = new ValueAnimator();
            valueAnimator.setFloatValues(0, 100);
            valueAnimator.setDuration(animatorDuration);
        }
        // Starting only when idle means a second setProgress before the first run ends does not
        // restart the growth; the running animator simply picks up the new targets.
        if (valueAnimator == null || !valueAnimator.isRunning()) {
            valueAnimator.addUpdateListener(this);
            valueAnimator.addListener(this);
            valueAnimator.start();
        }
    }

    public void setProgress(float five, float four, float three, float two, float one) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, five, four, three, two, one});
            return;
        }
        fiveProgress = format100(five);
        fourProgress = format100(four);
        threeProgress = format100(three);
        twoProgress = format100(two);
        oneProgress = format100(one);
        if (fiveProgress == 0 && fourProgress == 0 && threeProgress == 0 && twoProgress == 0 && oneProgress == 0) {
            // 没有投票的情况下，不展示动画了，统一置为0
            progressBar1.setProgress(0);
            progressBar2.setProgress(0);
            progressBar3.setProgress(0);
            progressBar4.setProgress(0);
            progressBar5.setProgress(0);
            // Returning here leaves hasPlay unchanged, so the first non-empty data later still
            // gets the growth animation.
            return;
        }

        // After one full run, any running animator is cancelled and the bars jump to the new
        // targets through doEnd.
        if(hasPlay){
            if(valueAnimator != null && valueAnimator.isRunning()){
                valueAnimator.cancel();
            }
            doEnd();
        }else {
            // Deferred through the view's message queue rather than started inline. Several calls
            // before it runs each post an action, and only the first starts the animator, because
            // the later ones find it running.
            post(() -> action());
        }
    }

    protected int format100(float value) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Integer) surgeon.surgeon$dispatch("5", new Object[]{this, value});
        }
        // Same rounding as ScoreDistribute: 0.354 becomes 36, 1.2 is capped at 100, and negatives
        // become 0.
        int x = (int) Math.ceil(value * 100);
        if (x >= 0) {
            if (x > 100) {
                x = 100;
            }
            return x;
        }
        return 0;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, animation});
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, animation});
            return;
        }
        // Snaps each bar to its exact target, then marks the one-time animation as done. This also
        // runs when the animator is cancelled, since Animator calls onAnimationEnd after
        // onAnimationCancel.
        doEnd();
        hasPlay = true;
    }

    private void doEnd() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this});
            return;
        }
        // setProgress handles the all-zero case, so here the bars are written only when at least
        // one target is non-zero.
        if (fiveProgress != 0 || fourProgress != 0 || threeProgress != 0 || twoProgress != 0 || oneProgress != 0) {
            progressBar1.setProgress(fiveProgress);
            progressBar2.setProgress(fourProgress);
            progressBar3.setProgress(threeProgress);
            progressBar4.setProgress(twoProgress);
            progressBar5.setProgress(oneProgress);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, animation});
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, animation});
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, animation});
            return;
        }
        // Each bar follows the shared value until it reaches its own target and then holds there.
        // At a value of 42.7, a target of 100 shows 42 while a target of 30 shows 30.
        float currentValue = (float) animation.getAnimatedValue();
        if (fiveProgress > currentValue) {
            progressBar1.setProgress((int) currentValue);
        } else {
            progressBar1.setProgress(fiveProgress);
        }
        if (fourProgress > currentValue) {
            progressBar2.setProgress((int) currentValue);
        } else {
            progressBar2.setProgress(fourProgress);
        }
        if (threeProgress > currentValue) {
            progressBar3.setProgress((int) currentValue);
        } else {
            progressBar3.setProgress(threeProgress);
        }
        if (twoProgress > currentValue) {
            progressBar4.setProgress((int) currentValue);
        } else {
            progressBar4.setProgress(twoProgress);
        }
        if (oneProgress > currentValue) {
            progressBar5.setProgress((int) currentValue);
        } else {
            progressBar5.setProgress(oneProgress);
        }
    }

    public void updateScoreDistribute(List<ScoreData> scoreDatas) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, scoreDatas});
            return;
        }
        if (CollectionUtils6.isEmpty(scoreDatas)) {
            setProgress(0, 0, 0, 0, 0);
           return;
        }

        // Scores are scaled against the largest one so the top rating fills its bar. For example,
        // five at 40 and four at 20 give 1.0 and 0.5, shown as 100 and 50.
        float maxScore = getMaxScore(scoreDatas);
        // A largest score of zero or less, such as all zeros, returns without touching the bars,
        // so they keep whatever they showed before.
        if (maxScore <= 0) {
            return;
        }
        float five = 0;
        float four = 0;
        float three = 0;
        float two = 0;
        float one = 0;

        // Only the names 1 to 5 are read. Other names are skipped, a missing star stays 0, and if
        // a name repeats, the later entry wins.
        for (int i = 0; i < scoreDatas.size(); i++) {
            if ("1".equals(scoreDatas.get(i).name)) {
                one = scoreDatas.get(i).score/maxScore;
            } else if ("2".equals(scoreDatas.get(i).name)) {
                two = scoreDatas.get(i).score/maxScore;
            } else if ("3".equals(scoreDatas.get(i).name)) {
                three = scoreDatas.get(i).score/maxScore;
            } else if ("4".equals(scoreDatas.get(i).name)) {
                four = scoreDatas.get(i).score/maxScore;
            } else if ("5".equals(scoreDatas.get(i).name)) {
                five = scoreDatas.get(i).score/maxScore;
            }
        }

        setProgress(five, four, three, two, one);
    }

    private float getMaxScore(List<ScoreData> scoreDatas) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Float) surgeon.surgeon$dispatch("4", new Object[]{this, scoreDatas});
        }
        if (CollectionUtils6.isEmpty(scoreDatas)) {
            return -1;
        }
        // Starting at -1 keeps the result at least -1, which updateScoreDistribute treats as
        // nothing to show.
        float max = -1;
        for (ScoreData scoreData : scoreDatas) {
            max = Math.max(max, scoreData.score);
        }
        return max;
    }
}
