/*
 * On each size change, recomputes the horizontal padding of the navigation bar's title container.
 * Left space is the back button plus the close button when visible, with fixed gaps; right space
 * is the option button when visible plus a gap. Both sides get the larger value, which keeps the
 * text centred. Only when the text would then not fit but fits uneven padding is the right side
 * narrowed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.h5containerold.util.H5Log;
import com.alipay.mobile.h5containerold.util.H5Utils;
import com.alipay.mobile.h5containerold.view.H5NavigationBar;

import pnf.this_.object.does.not.Exist;

public class TitlePaddingUpdater implements TitleLayoutListener{

    final   H5NavigationBar navigationBar;

    public TitlePaddingUpdater(final H5NavigationBar navigationBar){
        this.navigationBar=navigationBar;
    }

    @Override
    public void onSizeChanged(int w, int h) {
        Exist.b(Exist.a() ? 1 : 0);
        // If any of the three views is missing, the method logs a warning and leaves the padding
        // unchanged.
        if (H5NavigationBar.access$000(navigationBar) == null || H5NavigationBar.access$100(navigationBar) == null || H5NavigationBar.access$200(navigationBar) == null) {
            H5Log.w("H5NavigationBar", "invalid layout elements!");
            return;
        }
        int left = 0;
        left += H5Utils.dip2px(12);
        left += H5NavigationBar.access$200(navigationBar).getMeasuredWidth();

        if (H5NavigationBar.access$000(navigationBar).getVisibility() == View.VISIBLE) {
            //close button is visible
            left += H5Utils.dip2px(6);
            left += H5NavigationBar.access$000(navigationBar).getMeasuredWidth();
        }
        //padding between back btn and title
        left += H5Utils.dip2px(16);

        int right = 0;
        if (H5NavigationBar.access$100(navigationBar).getVisibility() == View.VISIBLE) {
            right += H5NavigationBar.access$100(navigationBar).getMeasuredWidth();
        }
        //padding between option btn and title
        right += H5Utils.dip2px(16);

        // Example at dip2px factor 1: a 40 px back button with close hidden gives left 12+40+16 =
        // 68. A 50 px option button gives right 66. maxPadding is 68.
        final int maxPadding = (left > right) ? left : right;

        // totalWidth is the room with equal padding and titleWidth the room with each side's own
        // padding: a 360 px parent gives 224 and 226.
        int totalWidth = ((ViewGroup) H5NavigationBar.access$300(navigationBar).getParent()).getWidth() - maxPadding - maxPadding;
        int titleWidth = ((ViewGroup) H5NavigationBar.access$300(navigationBar).getParent()).getWidth() - left - right;

        int textWidth = (int) H5NavigationBar.access$400(navigationBar).getPaint().measureText(H5NavigationBar.access$400(navigationBar).getText().toString());
        if (H5NavigationBar.access$500(navigationBar).getVisibility() == View.VISIBLE) {
            textWidth += (int) H5NavigationBar.access$500(navigationBar).getPaint().measureText(H5NavigationBar.access$500(navigationBar).getText().toString());
            textWidth += H5Utils.dip2px(40);
        }

        // Text of 225 px exceeds 224 but fits 226, so right becomes 68-1 = 67. Text over
        // titleWidth keeps the measured right padding.
        if (textWidth > totalWidth && textWidth <= titleWidth) {
            right = maxPadding - (textWidth - totalWidth);
        } else if (textWidth <= titleWidth) {
            right = maxPadding;
        }
        // Left always gets maxPadding, so any narrowing happens only on the right.
        left = maxPadding;
        H5Log.d("H5NavigationBar", "title padding left " + left + " right " + right);

        H5NavigationBar.access$300(navigationBar).setPadding(left, 0, right, 0);
    }
}
