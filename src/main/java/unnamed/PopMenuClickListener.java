/*
 * Handles a click on a popup menu entry. It closes the popup if it is showing, finds the entry by
 * the Integer stored as the view's tag, and sends an h5ToolbarMenuBt intent with the entry's name
 * and tag plus the title and URL.
 */
package unnamed;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5containerold.view.H5PopMenu;

import pnf.this_.object.does.not.Exist;

/**
 * 真正的 点击响应
 */
public class PopMenuClickListener implements View.OnClickListener {

    final   H5PopMenu menu;

    public PopMenuClickListener(final H5PopMenu menu){
        this.menu=menu;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        if (menu.popupWindow != null && menu.popupWindow.isShowing()) {
            menu.popupWindow.dismiss();
        }
        Object tag = v.getTag();
        // A tag that is not an Integer, including null, only closes the popup. An Integer outside
        // menuList makes get throw.
        if (tag instanceof Integer) {
            int index = (Integer) tag;
            H5PopMenu.MenuItem entry = menu.menuList.get(index);
            JSONObject params = new JSONObject();
            params.put("name", entry.name);
            params.put("tag", entry.tag);
            String title = menu.h5Page.getTitle();
            // When a title provider is set, its title replaces the page's own.
            if (menu.titleProvider != null)
                title = menu.titleProvider.getTitle();
            params.put("title", title);
            params.put("url", menu.h5Page.getUrl());
            menu.h5Page.sendIntent("h5ToolbarMenuBt", params);
        }
    }
}
