/*
 * Film profile view that declares nothing beyond ILceeView.
 */
package com.taobao.movie.android.app.vinterface.filmdetail;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;

public interface IFilmProfileView extends ILceeView {

}
