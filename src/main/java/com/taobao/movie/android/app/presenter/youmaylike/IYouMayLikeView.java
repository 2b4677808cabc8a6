package com.taobao.movie.android.app.presenter.youmaylike;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;

/**
 * 可能喜欢
 *
 */
public interface IYouMayLikeView extends ILceeView {

}
