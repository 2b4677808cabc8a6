/*
 * Adds nothing to ILceeView and only gives one screen's view its own type.
 */
package com.taobao.movie.android.app.vinterface.subscribe;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;

public interface IMineSubscribeView extends ILceeView {
}
