/*
 * Tells the H5 container which custom views to use: a StyledTitleBar for the title and a
 * ToolbarNavMenu for the navigation menu. The factories for the tool bar, tool menu, pull header
 * and web content return null.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.alipay.mobile.nebula.provider.H5ViewProvider;
import com.alipay.mobile.nebula.view.H5NavMenuView;
import com.alipay.mobile.nebula.view.H5PullHeaderView;
import com.alipay.mobile.nebula.view.H5TitleView;
import com.alipay.mobile.nebula.view.H5ToolBarView;
import com.alipay.mobile.nebula.view.H5ToolMenuView;
import com.alipay.mobile.nebula.view.H5WebContentView;

public class H5ViewProviderImpl implements H5ViewProvider {
    @Override
    public H5TitleView createTitleView(Context context) {
        // Each call builds a new title view bound to the given context.
        return new StyledTitleBar(context);
    }

    @Override
    public H5ToolBarView createToolView(Context context) {
        return null;
    }

    @Override
    public H5ToolMenuView createToolMenuView() {
        return null;
    }

    @Override
    public H5NavMenuView createNavMenu() {
        return new ToolbarNavMenu();
    }

    @Override
    public H5PullHeaderView createPullHeaderView(Context context, ViewGroup parent) {
        return null;
    }

    @Override
    public H5WebContentView createWebContentView(Context context) {
        return null;
    }
}
