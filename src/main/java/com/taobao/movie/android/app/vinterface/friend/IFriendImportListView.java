/*
 * Marker view type with no members of its own; all behavior comes from ILceeView.
 */
package com.taobao.movie.android.app.vinterface.friend;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;

public interface IFriendImportListView extends ILceeView {
}
