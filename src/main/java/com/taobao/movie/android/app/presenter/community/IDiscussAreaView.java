/*
 * A marker view for the discussion area that adds nothing to the ILceeView contract it extends.
 */
package com.taobao.movie.android.app.presenter.community;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;

public interface IDiscussAreaView extends ILceeView {
}
