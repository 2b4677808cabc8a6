/*
 * Marker contract that ties a presenter to the content card view contract, with no methods beyond
 * IPresenter.
 */
package com.taobao.movie.damai.tetris.component.tpp.mvp;

import cn.ixtanix.tetris.core.BaseNode;
import cn.ixtanix.tetris.core.IModel;
import cn.ixtanix.tetris.core.IPresenter;

interface TppCardContentContract$Presenter<M extends IModel, V extends TppCardContentContract$View, N extends BaseNode> extends IPresenter<M, V, N> {
}
