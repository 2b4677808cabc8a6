/*
 * Sets up the cooperation artiste component for the artiste home page: a list layout, a horizontal
 * container, and one child card type. The model, view and presenter classes are given as fully
 * qualified name strings. The component's tag is "taopiaopiao_cooperation_artiste", while the
 * container and the card both take their type from "taopiaopiao_artiste_photos".
 */
package com.taobao.movie.android.app.cineaste.ui.component.cooperation;

import com.youku.arch.v2.view.config.ComponentConfigBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.qj;

/**
 * 影人主页合作明星组件
 */

public class CooperationArtisteComponentBean extends ComponentConfigBean.ComponentBean {

    public CooperationArtisteComponentBean() {
        setTag("taopiaopiao_cooperation_artiste");
        // The type is the value qj.a returns for the same string used as the tag.
        setType(qj.a("taopiaopiao_cooperation_artiste"));

    //1.layout
        LayoutBean layoutBean = new LayoutBean();
        layoutBean.setLayoutType("list");
        // The list layout is paired with an inner adapter that is named by its class name string.
        layoutBean.setInnerAdapterClass("com.youku.arch.v2.adapter.ListDefaultAdapter");
        setLayout(layoutBean);

    //2.容器
        ItemBean containerBean = new ItemBean();
        containerBean.setModel("com.taobao.movie.android.app.common.component.horizontal.HorizontalBaseModel");
        containerBean.setView("com.taobao.movie.android.app.common.component.horizontal.HorizontalBaseView");
        containerBean.setPresent("com.taobao.movie.android.app.common.component.horizontal.HorizontalBasePresenter");
        containerBean.setLayoutID("component_common_horizontal_card");
        // The container gets its type from the photos key rather than from this component's own
        // tag string.
        containerBean.setType(qj.a("taopiaopiao_artiste_photos"));
        setContainer(containerBean);

        //3.其他子卡片
        List<ItemBean> list = new ArrayList<>();
        ItemBean item = new ItemBean();
        item.setLayoutID("component_cooperation_artiste");
        item.setModel("com.taobao.movie.android.app.cineaste.ui.component.cooperation.CooperationArtisteModel");
        item.setPresent("com.taobao.movie.android.app.cineaste.ui.component.cooperation.CooperationArtistePresent");
        item.setView("com.taobao.movie.android.app.cineaste.ui.component.cooperation.CooperationArtisteView");
        // The card uses the same photos key as the container, so the two report the same type
        // value.
        item.setType(qj.a("taopiaopiao_artiste_photos"));
        list.add(item);
        // The list holds exactly one ItemBean, so this component registers a single child card
        // type.
        setViewTypes(list);
    }

}
