/*
 * Handles taps on promotion entries; which constructor built it decides the behavior, and onClick
 * checks holder first. The fields a constructor does not use are left null or zero.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.activity.SchedulePromotionInfoActivity;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.EllipsizingActivityContainer;
import com.taobao.movie.android.app.oscar.ui.film.widget.DerivationContainer;
import com.taobao.movie.android.integration.oscar.model.PromotionMo;

/**
 * Bound to a row position; the promotion is looked up at click time. Built with a derivation
 * adapter and a promotion instead, it opens the schedule promotion screen with this promotion as
 * an extra.
 */
public class PromotionClickListener implements View.OnClickListener {
    /**
     * Used only by the adapter-and-position constructor.
     */
    final EllipsizingActivityContainer.ActivityAdapter adapter;
    final int position;
    final PromotionMo promotion;
    final DerivationContainer holder;

    public PromotionClickListener(final EllipsizingActivityContainer.ActivityAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
        this.promotion = null;
        this.holder = null;
    }

    public PromotionClickListener(DerivationContainer holder, PromotionMo promotion) {
        this.adapter = null;
        this.position = 0;
        this.holder = holder;
        this.promotion = promotion;
    }

    @Override
    public void onClick(View arg0) {
        if (this.holder != null) {
            Intent intent = new Intent();
            intent.setClass(this.holder.getContext(), SchedulePromotionInfoActivity.class);
            intent.putExtra("PROMOTION_KEY", this.promotion);
            this.holder.getContext().startActivity(intent);
            return;
        }
        PromotionMo activity = adapter.getPromotion(position);
        // -10 marks the member card entry
        if (activity.id == -10) {
        	// The member card entry opens no screen; its long description goes to the container's
        	// member card listener, and without a listener the tap is ignored.
        	if(adapter.container.memberCardListener!=null){
        		adapter.container.memberCardListener.onMemberCardAction(activity.longDescription);
        	}
        } else {
            // Every other promotion opens the same screen under the same PROMOTION_KEY extra as
            // the holder path, using the container's context.
            Intent intent = new Intent();
            intent.setClass(adapter.container.context, SchedulePromotionInfoActivity.class);
            intent.putExtra("PROMOTION_KEY", activity);
            adapter.container.context.startActivity(intent);
        }
    }
}
