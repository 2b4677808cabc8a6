package unnamed;

import android.view.animation.Animation;

import com.taobao.taolive.gift.view.GiftShowingItemView;

/**
 * A shown gift row's slide-in: when it ends, the row's combo badge follows its gift's combo.
 */
public class GiftShowingAnimationListener implements Animation.AnimationListener {
    private final GiftShowingItemView itemView;

    public GiftShowingAnimationListener(GiftShowingItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (itemView.model != null) {
            itemView.showCombo(itemView.model.combo);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
