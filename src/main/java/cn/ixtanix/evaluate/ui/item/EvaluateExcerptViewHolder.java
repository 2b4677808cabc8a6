/*
 * Holds the views of one excerpt row inflated from layout_evaluate_excerpt and switches its like
 * area between a neutral, a liked and a disliked look. The constructor binds each field once.
 * resetLikeStatus, showLikeStatus and showDislikeStatus then rewrite visibility, drawables,
 * background and text color on that same shared set of views. ExcerptLikeAnimatorListener calls
 * showLikeStatus once the like animation ends. Each state method can be taken over by the
 * instrumentation bridge under its own key, in which case its local body is skipped.
 */
package cn.ixtanix.evaluate.ui.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.bricks.view.SafeLottieAnimationView;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.youku.arch.v3.util.ColorUtil;

public class EvaluateExcerptViewHolder extends RecyclerView.ViewHolder {
    private static transient ISurgeon $surgeonFlag;
    public TextView content;
    public View contentBg;
    public View containerBg;
    public MoImageView image;
    public View imageCountLay;
    public View imageLay;
    public TextView imageCount;
    public TextView like;
    public ImageView likeIcon;
    public View likeLay;
    public SafeLottieAnimationView likeLottieView;
    public View dislikeDivider;
    public TextView dislike;
    public ImageView dislikeIcon;
    public View summaryAi;
    public View titleLay;
    public TextView tips;
    public TextView title;
    public LinearLayout container;
    public TextView userPrefix1;
    public TextView userPrefix2;
    public TextView userNickname;
    public View videoIcon;

    public EvaluateExcerptViewHolder(Context context) {
        // The holder inflates its own layout, so callers supply only a Context.
        super(LayoutInflater.from(context).inflate(R.layout.layout_evaluate_excerpt, null));
        this.containerBg = this.itemView.findViewById(R.id.container_bg);
        this.title = this.itemView.findViewById(R.id.title);
        this.tips = this.itemView.findViewById(R.id.tips);
        this.content = this.itemView.findViewById(R.id.content);
        this.userPrefix1 = this.itemView.findViewById(R.id.user_prefix1);
        this.userPrefix2 = this.itemView.findViewById(R.id.user_prefix2);
        this.userNickname = this.itemView.findViewById(R.id.user_nickname);
        this.imageLay = this.itemView.findViewById(R.id.image_lay);
        this.image = this.itemView.findViewById(R.id.image);
        this.videoIcon = this.itemView.findViewById(R.id.video_icon);
        this.titleLay = this.itemView.findViewById(R.id.title_lay);
        this.like = this.itemView.findViewById(R.id.like);
        this.likeIcon = this.itemView.findViewById(R.id.like_icon);
        this.dislikeDivider = this.itemView.findViewById(R.id.dislike_divider);
        this.dislikeIcon = this.itemView.findViewById(R.id.dis_like_icon);
        this.dislike = this.itemView.findViewById(R.id.dislike);
        this.container = this.itemView.findViewById(R.id.container);
        this.summaryAi = this.itemView.findViewById(R.id.summary_ai);
        this.contentBg = this.itemView.findViewById(R.id.content_bg);
        this.likeLay = this.itemView.findViewById(R.id.like_lay);
        this.likeLottieView = this.itemView.findViewById(R.id.like_lottie);
        this.imageCountLay = this.itemView.findViewById(R.id.image_count_lay);
        this.imageCount = this.itemView.findViewById(R.id.image_count);
        // setFakeBoldText makes the title draw bold through its Paint without needing a bold
        // typeface.
        this.title.getPaint().setFakeBoldText(true);
        // The like animation resource is loaded once per holder here. None of the state methods in
        // this class play it; they only hide likeLottieView.
        this.likeLottieView.setAnimation(R.raw.evaluate_excerpt_like);
    }

    /**
     * Neutral look: unpressed background, both icons with their unpressed drawables, the divider
     * and like text visible, like text recolored, and the animation view and dislike text hidden.
     * This is the only method here that makes like visible again after showDislikeStatus hid it.
     */
    public void resetLikeStatus() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        this.likeLay.setBackgroundResource(R.drawable.bg_evaluate_like_lay);
        this.dislikeDivider.setVisibility(View.VISIBLE);
        this.dislikeIcon.setVisibility(View.VISIBLE);
        this.like.setVisibility(View.VISIBLE);
        this.likeLottieView.setVisibility(View.GONE);
        this.like.setTextColor(ColorUtil.parseColorSafely("#5F6672"));
        this.likeIcon.setVisibility(View.VISIBLE);
        this.likeIcon.setImageResource(R.drawable.ic_evaluate_excerpt_like);
        this.dislikeIcon.setVisibility(View.VISIBLE);
        this.dislikeIcon.setImageResource(R.drawable.ic_evaluate_excerpt_dislike);
        this.dislike.setVisibility(View.GONE);
    }

    /**
     * Disliked look: pressed background, and only the pressed dislike icon and the dislike text
     * stay visible. Like text, like icon, animation view and divider are hidden.
     */
    public void showDislikeStatus() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        this.likeLay.setBackgroundResource(R.drawable.bg_evaluate_like_lay_pressed);
        this.like.setVisibility(View.GONE);
        this.likeLottieView.setVisibility(View.GONE);
        this.likeIcon.setVisibility(View.GONE);
        this.dislikeDivider.setVisibility(View.GONE);
        this.dislikeIcon.setImageResource(R.drawable.ic_evaluate_excerpt_dislike_pressed);
        this.dislikeIcon.setVisibility(View.VISIBLE);
        this.dislike.setVisibility(View.VISIBLE);
    }

    /**
     * Liked look: pressed background, pressed like icon, like text recolored, and divider and
     * dislike icon hidden. It does not set the visibility of like or dislike, so those keep
     * whatever the previous state left. For example, after showDislikeStatus, like stays GONE and
     * dislike stays VISIBLE.
     */
    public void showLikeStatus() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        this.likeLay.setBackgroundResource(R.drawable.bg_evaluate_like_lay_pressed);
        this.likeIcon.setVisibility(View.VISIBLE);
        // Hiding likeLottieView leaves the static pressed icon as the visible like mark.
        this.likeLottieView.setVisibility(View.GONE);
        this.likeIcon.setImageResource(R.drawable.ic_evaluate_excerpt_like_pressed);
        this.dislikeDivider.setVisibility(View.GONE);
        this.dislikeIcon.setVisibility(View.GONE);
        this.like.setTextColor(ColorUtil.parseColorSafely("#FF4886"));
    }
}
