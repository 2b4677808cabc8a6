/*
 * One click handler serves every navigation-bar view. It maps the clicked view to an action name
 * and sends that name, with no data, as an intent through the object returned by
 * H5NavigationBar.access$600. Clicks on the views from access$700, access$800 and access$900 also
 * hide the view from access$1300, and access$900 opens the menu.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.h5containerold.view.H5NavigationBar;

import pnf.this_.object.does.not.Exist;

/**
 * 菜单和按钮等点击
 */
public class NavigationClickListener implements View.OnClickListener {

    final   H5NavigationBar navigationBar;

    public NavigationClickListener(final H5NavigationBar navigationBar){
        this.navigationBar=navigationBar;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        // While access$600 returns null, a click does nothing at all, including hiding and menu
        // display.
        if (H5NavigationBar.access$600(navigationBar) != null) {
            String action = null;

            // The checks run in order and the first matching view wins. A view that matches none
            // leaves action null.
            if (v.equals(H5NavigationBar.access$200(navigationBar))) {
                action = "h5ToolbarBack";

            } else if (v.equals(H5NavigationBar.access$000(navigationBar))) {
                action = "h5ToolbarClose";

            } else if (v.equals(H5NavigationBar.access$700(navigationBar)) || v.equals(H5NavigationBar.access$800(navigationBar))) {
                action = "optionMenu";
                //更多菜单点击会将更多菜单区域自动关闭
            } else if (v.equals(H5NavigationBar.access$900(navigationBar))) {
                //弹出更多菜单(按钮)
                H5NavigationBar.access$1200(navigationBar).showMenu(H5NavigationBar.access$1000(navigationBar), H5NavigationBar.access$1100(navigationBar));

            } else if (v.equals(H5NavigationBar.access$500(navigationBar))) {
                action = "subtitleClick";

            } else if (v.equals(H5NavigationBar.access$400(navigationBar))) {
                action = "titleClick";

            }

            // This check sits outside the chain above because it covers three views, one of which
            // sets no action.
            if (v.equals(H5NavigationBar.access$700(navigationBar)) || v.equals(H5NavigationBar.access$800(navigationBar)) || v.equals(H5NavigationBar.access$900(navigationBar))) {
                H5NavigationBar.access$1300(navigationBar).setVisibility(View.GONE);
            }
            // An empty action, as for the menu button or an unknown view, sends no intent.
            if (!TextUtils.isEmpty(action)) {
                H5NavigationBar.access$600(navigationBar).sendIntent(action, null);
            }
        }
    }
}
