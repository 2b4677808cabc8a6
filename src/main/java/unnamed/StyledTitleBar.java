/*
 * Title bar for web pages that applies the app's sub-header colors, hides the divider by making it
 * transparent, centers the title and swaps the menu, back and close icons. The layout and icon
 * steps share one try block: if a cast fails, for instance because a button is not an ImageButton,
 * the remaining steps in it are skipped and the message is logged, but the title text color is
 * still set afterwards.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.alipay.mobile.h5container.api.H5TitleBar;
import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.MTitleBar;

/**
 * 功能：H5页面头部标题布局
 */
public class StyledTitleBar extends H5TitleBar {
    private static final String TAG = StyledTitleBar.class.getSimpleName();

    public StyledTitleBar(Context context) {
        super(context);
        contentView.setBackgroundColor(MTitleBar.COLOR_SUB_BG);
        vDivider.setBackgroundColor(Color.TRANSPARENT);
        try {
            ViewGroup rel = (ViewGroup) llTitle.getParent();
            if (rel instanceof RelativeLayout) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) llTitle.getLayoutParams();
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                llTitle.setLayoutParams(lp);
            }
            ((ImageButton) btMenu).setImageResource(R.drawable.nebula_options_selector_red);
            ((ImageButton) btBack).setImageResource(R.drawable.nebula_back);
            ((ImageButton) btClose).setImageResource(R.drawable.nebula_close);
        } catch (Exception e) {
            LogUtils.logErrorAndRecord(TAG, e.getMessage());
        }

        tvTitle.setTextColor(MTitleBar.COLOR_SUB_TITLE_TEXT);
    }
}
