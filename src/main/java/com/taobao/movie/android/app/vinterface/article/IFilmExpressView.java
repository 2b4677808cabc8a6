/*
 * Adds no methods to ILceeView and only gives the film express screen its own view type.
 */
package com.taobao.movie.android.app.vinterface.article;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;

public interface IFilmExpressView extends ILceeView {
}
