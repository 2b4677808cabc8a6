/*
 * Binds one vote option row. The constructor finds the progress bar and two text views in the
 * container and makes the holder the row's click listener; bind fills them from a VoteBean, and
 * onClick reports that bean and its position to the item listener. setStyle switches on a custom
 * look with drawables and parsed colours, which bind applies only on later calls, so setStyle must
 * come first. Progress is set directly or animated from 0 over 300 ms, and the running animator
 * lives in the progress bar's tag so a rebind can cancel it. Each method first offers the call to
 * the $surgeonFlag hook under its own key.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.alibaba.pictures.R;
import com.alibaba.pictures.bricks.bean.VoteBean;
import com.alibaba.pictures.bricks.view.OnItemClickListener;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class VoteItemHolder implements View.OnClickListener {

    private static transient ISurgeon $surgeonFlag;

    private ViewGroup                   container;
    private OnItemClickListener<VoteBean> itemClickListener;
    private VoteBean                    vote;
    private TextView                    titleText;
    private TextView                    countText;
    private ProgressBar                 progressBar;
    /**
     * Stored by bind and handed back unchanged to the listener in onClick.
     */
    private int                         position;

    //是否设置了自定义的样式
    private boolean                     styled;
    //已投票进度的Drawable
    private Drawable                    votedProgressDrawable;
    //默认进度的Drawable
    private Drawable                    defaultProgressDrawable;
    //默认的title和count颜色
    private int                         defaultTextColor;
    //已投票的title和count颜色
    private int                         votedTextColor;

    public VoteItemHolder(ViewGroup container, OnItemClickListener<VoteBean> itemClickListener) {
        this.container = container;
        progressBar = (ProgressBar) container.findViewById(R.id.item_single_vote_progress);
        titleText = (TextView) container.findViewById(R.id.item_single_vote_text);
        countText = (TextView) container.findViewById(R.id.item_single_vote_count);
        this.itemClickListener = itemClickListener;
        // The whole container is the click target, not just the title or bar.
        container.setOnClickListener(this);
    }

    /**
     * 根据进度动画展示进度条
     * @param progresss 当前的progresss
     */
    private void animateProgress(int progresss, boolean hasVoted) {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, progresss, hasVoted});
            return;
        }

        // Clamps into the bar's 0 to 100 range: -5 becomes 0, 130 becomes 100, 42 stays 42.
        if (progresss <= 0) {
            progresss = 0;
        }

        if (progresss > 100) {
            progresss = 100;
        }

        Object tag = progressBar.getTag();

        // A holder can be rebound while an earlier animation still runs; cancelling it keeps old
        // frames from overwriting the new value.
        if (tag instanceof ValueAnimator) {
            ValueAnimator animator = (ValueAnimator) tag;
            animator.cancel();
            progressBar.setTag(null);
        }

        // Animates only when the caller says the user voted and the value is positive: progressInt
        // 60 with hasVoted true runs 0 to 60 over 300 ms, with hasVoted false the bar jumps
        // straight to 60.
        if (progresss > 0 && hasVoted) {

            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, progresss);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {

                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, animation});
                        return;
                    }

                    // ofInt produces Integer values, so the cast cannot fail.
                    int updateProgress = (Integer) animation.getAnimatedValue();
                    progressBar.setProgress(updateProgress);
                }
            });
            valueAnimator.setDuration(300);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.start();
            // Kept in the tag so the next call, from bind or a rebind, finds and cancels it.
            progressBar.setTag(valueAnimator);
        } else {
            progressBar.setProgress(progresss);
        }

    }

    public void bind(VoteBean vote, boolean isDetail, int position, boolean hasVoted) {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, vote, isDetail, position, hasVoted});
            return;
        }

        this.vote = vote;
        this.position = position;

        titleText.setText(vote.name);
        // Styled rows get a 40dp bar, 14sp text and 6dp side margins; the margin casts require the
        // texts to sit in a LinearLayout.
        if (styled) {
            ViewGroup.LayoutParams layoutParams = progressBar.getLayoutParams();
            layoutParams.height = DensityUtil5.INSTANCE.dpToPxInt(AppContext2.getApplication().getApplicationContext(), 40);;
            ((LinearLayout.LayoutParams) titleText.getLayoutParams()).leftMargin = DensityUtil5.INSTANCE.dpToPxInt(AppContext2
                    .getApplication().getApplicationContext(), 6);
            titleText.setTextSize(14);
            ((LinearLayout.LayoutParams) countText.getLayoutParams()).rightMargin = DensityUtil5.INSTANCE.dpToPxInt(AppContext2
                    .getApplication().getApplicationContext(), 6);
            countText.setTextSize(14);
        }
        // In detail mode the bean's own hasVote flag picks the tick icon and voted colours, while
        // the hasVoted argument only decides whether progress animates.
        if (isDetail) {
            countText.setText(vote.totalDesc);
            countText.setVisibility(View.VISIBLE);
            if (vote.hasVote) {  //已经投过小票
                Drawable drawable = AppContext2.getApplication().getDrawable(R.drawable.bricks_icon_vote_dui_gou_fuhao);
                // setCompoundDrawables draws the icon at the bounds set on it, so the 16dp square
                // bounds must be set first.
                drawable.setBounds(0, 0, DensityUtil5.INSTANCE.dpToPxInt(AppContext2.getApplication(), 16), DensityUtil5.INSTANCE
                        .dpToPxInt(AppContext2.getApplication(), 16));
                if (styled) {
                    // Mutating first gives this drawable its own state, so the tint does not carry
                    // over to other uses of the same resource.
                    drawable.mutate();
                    DrawableCompat.setTint(drawable, votedTextColor);
                    progressBar.setProgressDrawable(votedProgressDrawable);
                    titleText.setTextColor(votedTextColor);
                    countText.setTextColor(votedTextColor);
                }
                titleText.setCompoundDrawables(null, null, drawable, null);
                titleText.setCompoundDrawablePadding(DensityUtil5.INSTANCE.dpToPxInt(AppContext2.getApplication(), 3));
            } else {
                if (styled) {
                    progressBar.setProgressDrawable(defaultProgressDrawable);
                    titleText.setTextColor(defaultTextColor);
                    countText.setTextColor(defaultTextColor);
                }
                // Clearing the icon matters when a reused row was earlier bound to a voted bean.
                titleText.setCompoundDrawables(null, null, null, null);
            }
        } else {
            // Outside detail mode the count is hidden, so only the title's colour is reset.
            titleText.setCompoundDrawables(null, null, null, null);
            if (styled) {
                progressBar.setProgressDrawable(defaultProgressDrawable);
                titleText.setTextColor(defaultTextColor);
            }
            countText.setVisibility(View.GONE);
        }
        if (isDetail) { //详情可以显示票数和进度
            animateProgress(vote.progressInt, hasVoted);
        } else {
            // Passing 0 and false also cancels any running animation and empties the bar.
            animateProgress(0, false);
        }
    }


    /**
     * 设置自定义样式
     */
    public void setStyle(Drawable votedProgressDrawable,
                         Drawable defaultProgressDrawable,
                         String titleColorOnVoted,
                         String titleColor) {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, votedProgressDrawable, defaultProgressDrawable, titleColorOnVoted, titleColor});
            return;
        }

        this.styled = true;
        this.votedProgressDrawable = votedProgressDrawable;
        this.defaultProgressDrawable = defaultProgressDrawable;
        // Color.parseColor accepts strings such as "#RRGGBB" and throws IllegalArgumentException
        // on text it cannot parse.
        this.defaultTextColor = Color.parseColor(titleColor);
        this.votedTextColor = Color.parseColor(titleColorOnVoted);
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, v});
            return;
        }
        // Clicks before the first bind are ignored, since vote is still null.
        if (itemClickListener != null && vote != null) {
            itemClickListener.onItemClick(vote, position);
        }
    }

}
