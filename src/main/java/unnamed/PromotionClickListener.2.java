package unnamed;

import android.content.Intent;
import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.activity.SchedulePromotionInfoActivity;
import com.taobao.movie.android.app.oscar.ui.film.widget.DerivationContainer;
import com.taobao.movie.android.integration.oscar.model.PromotionMo;

/**
 * Opens the schedule promotion screen with this promotion as an extra.
 */
public class PromotionClickListener implements View.OnClickListener {
    final PromotionMo promotion;
    final DerivationContainer.DerivationAdapter holder;

    public PromotionClickListener(DerivationContainer.DerivationAdapter holder, PromotionMo promotion) {
        this.holder = holder;
        this.promotion = promotion;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.holder.container.getContext(), SchedulePromotionInfoActivity.class);
        // The receiving screen reads the promotion under this key, so the name must match on both
        // sides.
        intent.putExtra("PROMOTION_KEY", this.promotion);
        this.holder.container.getContext().startActivity(intent);
    }
}
