/*
 * Represents a media account row in a RecyclerView list, wrapping a MediaMo and an event listener
 * and picking one of two layouts by a style number. Binding hands the style, data and listener to
 * MediaAccountAddFavorItemHolder. Marking the account as favored writes the flag into the MediaMo
 * and then removes the item from its list.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.item.mediaaccount.MediaAccountAddFavorItemHolder;
import com.taobao.movie.android.integration.friend.model.MediaMo;

public class MediaAccountAddFavorItem extends RecyclerExtDataItem {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Layout style fixed at construction: 1 selects the vertical layout, and 0 or any other value
     * selects the standard one; the two-argument constructor uses 0.
     */
    private int layoutStyle;

    public MediaAccountAddFavorItem(int i, MediaMo mediaMo, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(mediaMo, onItemEventListener);
        this.layoutStyle = i;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        int i = this.layoutStyle;
        return i == 1 ? R.layout.oscar_mediaaccount_addfavor_vertical_item : i == 0 ? R.layout.oscar_mediaaccount_addfavor_item : R.layout.oscar_mediaaccount_addfavor_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The holder is cast before the hook check, so a holder of another type throws
        // ClassCastException even when the hook would handle the call.
        MediaAccountAddFavorItemHolder mediaAccountAddFavorItemHolder = (MediaAccountAddFavorItemHolder) viewHolder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, mediaAccountAddFavorItemHolder});
        } else {
            mediaAccountAddFavorItemHolder.bindData(this.layoutStyle, (MediaMo) getData(), this.eventListener);
        }
    }

    /**
     * Either value of z is written to favorMedia, and either value removes the item; with null
     * data neither step happens.
     */
    public void setFavorMedia(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, z});
        } else if (this.data == null) {
        } else {
            ((MediaMo) this.data).favorMedia = z;
            // Removal comes after the flag is written, so the MediaMo already carries the new
            // state when the item leaves the list.
            remove();
        }
    }

    public MediaAccountAddFavorItem(MediaMo mediaMo, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(mediaMo, onItemEventListener);
        this.layoutStyle = 0;
    }
}
