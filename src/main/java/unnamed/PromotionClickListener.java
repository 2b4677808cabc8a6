package unnamed;

import android.content.Intent;
import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.activity.SchedulePromotionInfoActivity;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.EllipsizingActivityContainer;
import com.taobao.movie.android.integration.oscar.model.PromotionMo;

/**
 * Bound to a row position; the promotion is looked up at click time.
 */
public class PromotionClickListener implements View.OnClickListener {
    final EllipsizingActivityContainer.PromotionAdapter adapter;
    final int position;

    public PromotionClickListener(final EllipsizingActivityContainer.PromotionAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View arg0) {
        PromotionMo activity = adapter.getPromotion(position);
        // -10 marks the member card entry
        if (activity.id == -10) {
        	// The member card entry goes to memberCardListener with its long description, and is
        	// ignored when no listener is set.
        	if(adapter.container.memberCardListener!=null){
        		adapter.container.memberCardListener.onMemberCardClick(activity.longDescription);
        	}
        } else {
            // Any other promotion opens its info screen, passed under PROMOTION_KEY.
            Intent intent = new Intent();
            intent.setClass(adapter.container.context, SchedulePromotionInfoActivity.class);
            intent.putExtra("PROMOTION_KEY", activity);
            adapter.container.context.startActivity(intent);
        }
    }
}
