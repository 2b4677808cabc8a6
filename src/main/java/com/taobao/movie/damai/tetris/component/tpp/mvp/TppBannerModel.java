/*
 * Holds the banner card's data, parsed from a tetris node, and serves it through the banner model
 * contract. parseModel turns the node into JSON, parses a fresh instance of the runtime class and
 * copies its four fields onto this one. Until then the getters return whatever the public fields
 * hold, null by default. Each getter first offers the call to an installed IpChange and otherwise
 * returns its field.
 */
package com.taobao.movie.damai.tetris.component.tpp.mvp;

import cn.ixtanix.tetris.core.AbsModel;
import cn.ixtanix.tetris.core.BaseNode;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.utils.FastJsonTools;
import com.taobao.movie.damai.tetris.component.tpp.bean.ProjectBean;

import java.util.List;

public class TppBannerModel extends AbsModel implements TppBannerContract$Model {
    private static transient IpChange $ipChange;
    public String cardTitle;
    public String imageUrl;
    /**
     * Returned as is by getPros; the banner presenter inserts padding entries into this same list
     * when it builds the pager.
     */
    public List<ProjectBean> projects;
    public String url;

    @Override
    public String getImageUrl() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1093073984") ? (String) ipChange.ipc$dispatch("-1093073984", new Object[]{this}) : this.imageUrl;
    }

    @Override
    public List<ProjectBean> getPros() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1047088455") ? (List) ipChange.ipc$dispatch("-1047088455", new Object[]{this}) : this.projects;
    }

    @Override
    public String getTitle() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-921474590") ? (String) ipChange.ipc$dispatch("-921474590", new Object[]{this}) : this.cardTitle;
    }

    @Override
    public String getUrl() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1656291527") ? (String) ipChange.ipc$dispatch("-1656291527", new Object[]{this}) : this.url;
    }

    @Override
    public void parseModel(BaseNode node) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-452444561")) {
            ipChange.ipc$dispatch("-452444561", new Object[]{this, node});
            return;
        }
        // getClass() makes a subclass parse as its own type. Only the four fields below are taken
        // from the parsed copy, so any other state it holds is dropped.
        TppBannerModel tppBannerModel = (TppBannerModel) FastJsonTools.parseObjectAs(node.toJSONString(), getClass());
        this.cardTitle = tppBannerModel.cardTitle;
        this.projects = tppBannerModel.projects;
        this.url = tppBannerModel.url;
        this.imageUrl = tppBannerModel.imageUrl;
    }
}
