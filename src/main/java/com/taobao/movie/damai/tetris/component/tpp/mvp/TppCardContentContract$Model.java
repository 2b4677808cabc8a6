/*
 * Data contract for a content card: its title, description, image, link, theme type and an integer
 * offset.
 */
package com.taobao.movie.damai.tetris.component.tpp.mvp;

import cn.ixtanix.tetris.core.BaseNode;
import cn.ixtanix.tetris.core.IModel;

interface TppCardContentContract$Model<D extends BaseNode> extends IModel {
    String getDesc();

    String getImg();

    int getOffset();

    String getThemeType();

    String getTitle();

    String getUrl();
}
