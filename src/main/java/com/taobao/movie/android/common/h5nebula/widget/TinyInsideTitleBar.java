/*
 * Title bar that rebuilds its toolbar pop menu. It removes the copy, refresh and font items, then
 * appends copy and refresh again with local labels and icons, plus a share entry keyed
 * ppchatShare.
 */
package com.taobao.movie.android.common.h5nebula.widget;

import android.content.Context;

import com.alipay.mobile.nebula.R;
import com.alipay.mobile.nebulax.integration.base.view.titlebar.NebulaPopMenu;
import com.alipay.mobile.nebulax.integration.base.view.titlebar.NebulaTitleBar;
import com.alipay.mobile.nebulax.integration.base.view.titlebar.PopMenuItem;
import com.taobao.movie.android.utils.AppContextHolder;
import com.taobao.movie.android.utils.ResourceUtil;

import java.util.List;

public class TinyInsideTitleBar extends NebulaTitleBar {
    private NebulaPopMenu popMenu;

    public TinyInsideTitleBar(Context context) {
        super(context);
        NebulaPopMenu toolbarMenu = getToolbarMenu();
        this.popMenu = toolbarMenu;
        // The font item is removed and not added back, while copy and refresh are removed here and
        // appended again below.
        toolbarMenu.removeMenu("copy");
        this.popMenu.removeMenu("refresh");
        this.popMenu.removeMenu("h5MenuActionOfFont");
        List<PopMenuItem> menuItemList = this.popMenu.getMenuItemList();
        // If the list is null, nothing is appended, so the removed copy and refresh items are not
        // restored.
        if (menuItemList != null) {
            // The drawables come from the application context through AppContextHolder, not from
            // the constructor's context. The labels read "Copy link" and "Refresh".
            menuItemList.add(new PopMenuItem("复制链接", "copy", AppContextHolder.getContext().getResources().getDrawable(R.drawable.h5_nav_copy), false));
            menuItemList.add(new PopMenuItem("刷新", "refresh", AppContextHolder.getContext().getResources().getDrawable(R.drawable.h5_nav_refresh), false));
            menuItemList.add(new PopMenuItem(ResourceUtil.getString(com.taobao.movie.android.business.R.string.share_text), "ppchatShare", AppContextHolder.getContext().getResources().getDrawable(com.taobao.movie.android.business.R.drawable.h5_nav_share), false));
        }
    }
}
