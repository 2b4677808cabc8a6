/*
 * Sets up the artiste introduction component for the artiste home page: a single layout with no
 * container, and one card. That card is wired to the ArtisteIntro model, presenter and view
 * classes by their name strings. The tag and both type values come from the same
 * "taopiaopiao_artiste_introduction" string.
 */
package com.taobao.movie.android.app.cineaste.ui.component.introduction;

import com.youku.arch.v2.view.config.ComponentConfigBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.qj;

/**
 * 影人主页简介组件
 */

public class ArtisteIntroComponentBean extends ComponentConfigBean.ComponentBean{

    public ArtisteIntroComponentBean() {
        setTag("taopiaopiao_artiste_introduction");
        setType(qj.a("taopiaopiao_artiste_introduction"));

        //1.layout
        LayoutBean layoutBean = new LayoutBean();
        // A single layout is used, with no inner adapter class set, unlike the list layout of the
        // cooperation component.
        layoutBean.setLayoutType("single");
        setLayout(layoutBean);

        //2.容器
        setContainer(null);

        //3.其他子卡片
        List<ItemBean> list = new ArrayList<>();
        ItemBean item = new ItemBean();
        item.setLayoutID("component_artiste_introduction");
        item.setModel("com.taobao.movie.android.app.cineaste.ui.component.introduction.ArtisteIntroModel");
        item.setPresent("com.taobao.movie.android.app.cineaste.ui.component.introduction.ArtisteIntroPresent");
        item.setView("com.taobao.movie.android.app.cineaste.ui.component.introduction.ArtisteIntroView");
        // Uses this component's introduction key.
        item.setType(qj.a("taopiaopiao_artiste_introduction"));
        list.add(item);
        // There is only one card in the list, so this component has a single view type.
        setViewTypes(list);
    }

}
