/*
 * Builds a fixed configuration for a section title component. The constructor sets the tag and
 * type from the same section-title constant, gives it a single layout with no container, and
 * registers one view type. That view type ties a layout ID to model, presenter and view classes,
 * which are given as full class names.
 */
package com.taobao.movie.android.app.common.component.section.title;

import com.velnotor.onearch.adapter.pom.PomConstants;
import com.android.alibaba.ip.runtime.InstantReloadException;
import com.android.alibaba.ip.runtime.IpChange;
import com.youku.arch.v2.view.config.ComponentConfigBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ComponentTypes;

public class SectionTitleComponentBean extends ComponentConfigBean.ComponentBean {
    public static transient volatile IpChange $ipChange;

    public SectionTitleComponentBean() {
        setTag(PomConstants.ComponentTags.SECTION_TITLE);
        setType(ComponentTypes.of(PomConstants.ComponentTags.SECTION_TITLE));

        ComponentConfigBean.ComponentBean.LayoutBean layout = new ComponentConfigBean.ComponentBean.LayoutBean();
        layout.setLayoutType("single");
        setLayout(layout);
        setContainer(null);

        List<ComponentConfigBean.ComponentBean.ItemBean> types = new ArrayList<>();
        ComponentConfigBean.ComponentBean.ItemBean section = new ComponentConfigBean.ComponentBean.ItemBean();
        section.setLayoutID("component_section_title");
        section.setModel("com.taobao.movie.android.app.common.component.section.title.SectionTitleModel");
        section.setPresent("com.taobao.movie.android.app.common.component.section.title.SectionTitlePresent");
        section.setView("com.taobao.movie.android.app.common.component.section.title.SectionTitleView");
        // Items are typed by this key, not by the section-title key set on the component above.
        section.setType(ComponentTypes.of("taopiaopiao_artiste_photos"));
        types.add(section);
        // The list holds exactly one entry, so every item of this component maps to the same
        // layout, model, presenter and view.
        setViewTypes(types);
    }

    /**
     * Always throws InstantReloadException naming the requested string, its hash code and this
     * class; no string is matched here.
     */
    public static Object ipc$super(SectionTitleComponentBean bean, String s, Object... os) throws InstantReloadException {
        s.hashCode();
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", s,
                Integer.valueOf(s.hashCode()),
                "com/taobao/movie/android/app/common/component/section/title/SectionTitleComponentBean"));
    }
}
