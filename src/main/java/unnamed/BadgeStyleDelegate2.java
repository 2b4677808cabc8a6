/*
 * Supplies a BadgeView's look: a background chosen by message count, a red-point drawable, white
 * text at size 8, and drawables loaded from the Context given at construction.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.taobao.movie.android.R;

final class BadgeStyleDelegate2 implements BadgeView.StyleDelegate {

    final Context context;

    BadgeStyleDelegate2(Context context) {
        this.context = context;
    }

    @Override
    public Drawable getBgDrawable(String widgetId, int msgAmount) {
        // Counts up to 99 use the red background; 100 or more, e.g. 120, use the more-messages
        // one.
        if (msgAmount < 100) {
            return context.getResources().getDrawable(R.drawable.red_point_with_white);
        }
        return context.getResources().getDrawable(R.drawable.white_point_more_msg);
    }

    @Override
    public Drawable getRedPointDrawable() {
        return context.getResources().getDrawable(R.drawable.redpoint);
    }

    @Override
    public int getTextColor() {
        return Color.WHITE;
    }

    @Override
    public int getTextDpSize() {
        return 8;
    }

}
