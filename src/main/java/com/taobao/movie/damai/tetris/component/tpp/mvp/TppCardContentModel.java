/*
 * Builds card data by round-tripping a BaseNode through JSON into a BaseCardVo and keeping the
 * node's offset separately; each getter reads from those two fields.
 */
package com.taobao.movie.damai.tetris.component.tpp.mvp;

import cn.ixtanix.tetris.core.AbsModel;
import cn.ixtanix.tetris.core.BaseNode;

import com.alibaba.fastjson.JSON;
import com.taobao.movie.damai.tetris.component.tpp.bean.BaseCardVo;

public class TppCardContentModel extends AbsModel implements TppCardContentContract.Model {
    private BaseCardVo bean;

    /**
     * Stays 0 until parseModel runs.
     */
    int offset;

    @Override
    public void parseModel(BaseNode bean) {
        this.bean = JSON.parseObject(bean.toJSONString(), BaseCardVo.class);
        // Here bean is the parameter, which shadows the field, so the offset comes from the
        // BaseNode rather than the parsed card.
        offset = bean.getOffset();
    }

    @Override
    public int getOffset() {
        return offset;
    }

    @Override
    public String getImg() {
        // Before parseModel runs, bean is null, so this getter and the ones below return null.
        return this.bean != null ? this.bean.getCoverUrl() : null;
    }

    @Override
    public String getTitle() {
        return this.bean != null ? this.bean.cardTitle : null;
    }

    @Override
    public String getDesc() {
        return this.bean != null ? this.bean.desc : null;
    }

    @Override
    public String getUrl() {
        return this.bean != null ? this.bean.detailUrl : null;
    }

    @Override
    public String getThemeType() {
        return this.bean != null ? this.bean.themeType : null;
    }

}
