/*
 * Screen callbacks for importing friends: success delivers an SnsFocusResultMo, failure carries no
 * detail.
 */
package com.taobao.movie.android.app.vinterface.friend;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.friend.model.SnsFocusResultMo;

public interface IFriendImportingView extends ILceeView {
    void friendImportComplete(SnsFocusResultMo snsFocusResultMo);

    void friendImportFail();
}
