/*
 * Builds the artiste photos component config in code. It sets the tag and type from one key, a
 * list layout, a horizontal-card container, and a single view type whose model, presenter, view
 * and view holder are given as fully qualified class names. The same key is used for the
 * component, the container and the item type, so all three resolve through ComponentTypes.a from
 * one string.
 */
package com.taobao.movie.android.app.cineaste.ui.component.photos;

import com.youku.arch.v2.view.config.ComponentConfigBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ComponentTypes;

public class ArtistePhotosComponentBean extends ComponentConfigBean.ComponentBean {

    public ArtistePhotosComponentBean() {
        super();
        this.setTag("taopiaopiao_artiste_photos");
        this.setType(ComponentTypes.a("taopiaopiao_artiste_photos"));
        LayoutBean layoutBean = new LayoutBean();
        layoutBean.setLayoutType("list");
        this.setLayout(layoutBean);
        // The container wraps the items in the shared horizontal card layout and its model, view
        // and presenter.
        ItemBean item = new ItemBean();
        item.setModel("com.taobao.movie.android.app.common.component.horizontal.HorizontalBaseModel");
        item.setView("com.taobao.movie.android.app.common.component.horizontal.HorizontalBaseView");
        item.setPresent("com.taobao.movie.android.app.common.component.horizontal.HorizontalBasePresenter");
        item.setLayoutID("component_common_horizontal_card");
        item.setType(ComponentTypes.a("taopiaopiao_artiste_photos"));
        this.setContainer(item);

        List<ItemBean> itemList = new ArrayList<>();
        ItemBean item2 = new ItemBean();
        item2.setLayoutID("component_artiste_photos");
        item2.setModel("com.taobao.movie.android.app.cineaste.ui.component.photos.ArtistePhotosModel");
        item2.setPresent("com.taobao.movie.android.app.cineaste.ui.component.photos.ArtistePhotosPresent");
        item2.setView("com.taobao.movie.android.app.cineaste.ui.component.photos.ArtistePhotosView");
        // Names a specific view holder class for this item instead of leaving it unset.
        item2.setViewHolder("com.taobao.movie.android.app.common.component.horizontal.NoCacheViewHolder");
        item2.setType(ComponentTypes.a("taopiaopiao_artiste_photos"));
        itemList.add(item2);
        // Only one view type is registered, so every item uses the photos layout.
        this.setViewTypes(itemList);
    }
}
