/*
 * Top-right menu for web pages with two fixed entries, refresh and share, drawn in the app's
 * sub-header colors. setList replaces whatever entries it is given and stores that list as
 * menuList; the share entry's tag ppchatShare is what ShareMenuPlugin matches on toolbar taps.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.mobile.h5container.api.H5NavMenu;
import com.alipay.mobile.nebula.view.NavMenuItem;
import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.app.home.MovieBaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：H5页面右上角按钮
 */
public class ToolbarNavMenu extends H5NavMenu {
    private static final String TAG = ToolbarNavMenu.class.getSimpleName();

    public ToolbarNavMenu() {
    }

    @Override
    public int getListCount() {
        // Must match the two items setList adds.
        return 2;
    }

    @Override
    public void setList(List<NavMenuItem> list) {
        if (list != null) {
            // The caller's list is cleared and refilled in place, so its earlier entries are lost;
            // a null argument gets a fresh list instead.
            list.clear();
        } else {
            list = new ArrayList<>();
        }
        list.add(new NavMenuItem("刷新", "refresh", MovieBaseApplication.getInstance().getResources().getDrawable(R.drawable.h5_nav_refresh_red), false));
        list.add(new NavMenuItem("分享", "ppchatShare", MovieBaseApplication.getInstance().getResources().getDrawable(R.drawable.h5_nav_share_red), false));
        this.menuList = list;
    }

    @Override
    public View getItemView(int pos, ViewGroup parent) {
        View view = super.getItemView(pos, parent);
        // Only direct TextView children are recolored. A view that is not a ViewGroup fails the
        // cast; the exception is logged and the view is returned with its background already set
        // but text colors unchanged.
        try {
            view.setBackgroundColor(MTitleBar.COLOR_SUB_BG);
            ViewGroup vg = (ViewGroup) view;
            int childCnt = vg.getChildCount();
            for (int i = 0; i < childCnt; i++) {
                View v = vg.getChildAt(i);
                if (v instanceof TextView) {
                    ((TextView) v).setTextColor(MTitleBar.COLOR_SUB_BTN_TEXT);
                }
            }
        } catch (Exception e) {
            LogUtils.logErrorAndRecord(TAG, e.getMessage());
        }
        return view;
    }
}
