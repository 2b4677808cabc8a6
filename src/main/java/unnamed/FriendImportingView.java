package unnamed;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.friend.model.SnsFocusResultMo;

/** The page that imports friends: it is told when the import is done or failed. */
public interface FriendImportingView extends ILceeView {

    void friendImportComplete(SnsFocusResultMo result);

    void friendImportFail();
}
