/*
 * Marker contract that binds a presenter to the banner view contract; it adds no methods beyond
 * IPresenter.
 */
package com.taobao.movie.damai.tetris.component.tpp.mvp;

import cn.ixtanix.tetris.core.BaseNode;
import cn.ixtanix.tetris.core.IModel;
import cn.ixtanix.tetris.core.IPresenter;

interface TppBannerContract$Presenter<M extends IModel, V extends TppBannerContract$View, N extends BaseNode> extends IPresenter<M, V, N> {
}
