/*
 * Builds, in code, the component configuration for a section footer: a single-layout component
 * with no container and one view type that points at the footer model, presenter and view classes.
 */
package com.taobao.movie.android.app.common.component.section.foot;

import com.velnotor.onearch.adapter.pom.b;
import com.youku.arch.v2.view.config.ComponentConfigBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.qj;

public class SectionFootComponentBean extends ComponentConfigBean.ComponentBean {
    public SectionFootComponentBean() {
        // The tag and the component type both come from the same constant, b.b_2.a.
        setTag(b.b_2.a);
        setType(qj.a(b.b_2.a));

        ComponentConfigBean.ComponentBean.LayoutBean mLayoutBean = new ComponentConfigBean.ComponentBean.LayoutBean();
        mLayoutBean.setLayoutType("single");
        setLayout(mLayoutBean);

        setContainer(null);

        List<ComponentConfigBean.ComponentBean.ItemBean> viewTypes = new ArrayList<ComponentConfigBean.ComponentBean.ItemBean>();
        ComponentConfigBean.ComponentBean.ItemBean itemBean = new ComponentConfigBean.ComponentBean.ItemBean();
        itemBean.setLayoutID("component_section_foot");
        // These fully qualified class names are plain strings, so renaming or moving the footer
        // classes needs a matching edit here.
        itemBean.setModel("com.taobao.movie.android.app.common.component.section.foot.SectionFootModel");
        itemBean.setPresent("com.taobao.movie.android.app.common.component.section.foot.SectionFootPresent");
        itemBean.setView("com.taobao.movie.android.app.common.component.section.foot.SectionFootView");
        itemBean.setType(qj.a("taopiaopiao_artiste_photos"));
        viewTypes.add(itemBean);
        setViewTypes(viewTypes);
    }
}
