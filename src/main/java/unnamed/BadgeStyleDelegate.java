/*
 * Supplies the badge look for a BadgeView on the profile screen: a background drawable chosen by
 * count, no red-point drawable, 8 dp text and white text, with resource lookups made only while
 * the fragment is attached.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.product.ui.fragment.ProfileFragment;

public class BadgeStyleDelegate implements BadgeView.StyleDelegate {

    final ProfileFragment fragment;
    public BadgeStyleDelegate(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Drawable getBgDrawable(String s, int count) {
        // isAdded guards getResources, which needs an attached fragment; a detached fragment
        // yields a null background.
        if (fragment.isAdded()) {
            // Counts up to 99 get red_point_with_white, and 100 or more get white_point_more_msg;
            // for example, 99 gives the first and 100 gives the second.
            if (count < 100) {
                return fragment.getResources().getDrawable(R.drawable.red_point_with_white);
            } else {
                return fragment.getResources().getDrawable(R.drawable.white_point_more_msg);
            }
        } else {
            return null;
        }
    }

    @Override
    public Drawable getRedPointDrawable() { return null; }

    @Override
    public int getTextDpSize() { return 8; }

    @Override
    public int getTextColor() {
        // While attached this returns the white color resource id; when detached it returns the
        // Color.WHITE value itself.
        if (fragment.isAdded()) {
            return R.color.white;
        } else {
            return Color.WHITE;
        }
    }
}
