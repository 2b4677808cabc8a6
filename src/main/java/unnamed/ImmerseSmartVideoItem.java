/*
 * Thin subclass of ImmerseVideoViewItem that passes the video model, isDown flag, item event
 * listener and pageFrom straight to the parent constructor and adds no behaviour.
 */
package unnamed;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.ImmerseVideoViewItem;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

public class ImmerseSmartVideoItem extends ImmerseVideoViewItem {

    public ImmerseSmartVideoItem(SmartVideoMo smartVideoMo, boolean isDown, RecyclerExtDataItem.OnItemEventListener onItemEventListener, int pageFrom) {
        super(smartVideoMo, isDown, onItemEventListener, pageFrom);
    }
}
