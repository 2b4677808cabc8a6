/*
 * Describes the artiste show list component in code. It sets the tag and type from one key, a
 * linear layout with a divider height parameter and no container. It also registers one view type
 * that names the show list layout, model, presenter and view by fully qualified class name.
 */
package com.taobao.movie.android.app.cineaste.ui.component.showlist;

import com.taobao.movie.android.utils.DimenUtils;
import com.youku.arch.v2.view.config.ComponentConfigBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ComponentTypes;

public class ShowListComponentBean extends ComponentConfigBean.ComponentBean {
    public ShowListComponentBean(){
        super();
        this.setTag("taopiaopiao_artiste_show_list");
        this.setType(ComponentTypes.a("taopiaopiao_artiste_show_list"));
        LayoutBean mLayout = new LayoutBean();
        mLayout.setLayoutType("linear");
        Map<String, Object> params = new HashMap<>();
        // The divider value is the result of DimenUtils.b on 1.0, stored as an Object under the
        // key dividerHeight.
        params.put("dividerHeight",DimenUtils.b(1.0F));
        mLayout.setParams(params);
        this.setLayout(mLayout);
        // Unlike the photos component, the container is explicitly null, so items are not wrapped
        // in a card.
        this.setContainer(null);

        List<ItemBean> viewTypes = new ArrayList<>();
        ItemBean showList = new ItemBean();
        showList.setLayoutID("component_artiste_show_list");
        showList.setModel("com.taobao.movie.android.app.cineaste.ui.component.showlist.ShowListModel");
        showList.setPresent("com.taobao.movie.android.app.cineaste.ui.component.showlist.ShowListPresent");
        showList.setView("com.taobao.movie.android.app.cineaste.ui.component.showlist.ShowListView");
        showList.setType(ComponentTypes.a("taopiaopiao_artiste_show_list"));

        viewTypes.add(showList);
        // The single view type shares the component's type key.
        this.setViewTypes(viewTypes);

    }
}
