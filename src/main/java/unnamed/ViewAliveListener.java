/*
 * Listener for image events that reports whether the holder's image view reference is still alive.
 */
package unnamed;

import com.taobao.phenix.intf.event.IPhenixListener;

class ViewAliveListener implements IPhenixListener {
    final ImageViewHolder holder;

    ViewAliveListener(ImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onHappen(BaseLayoutHelper2 layoutHelper2) {
        ValueHolder2 valueHolder = (ValueHolder2) layoutHelper2;
        // True only when the reference field is set and its get() still returns a view.
        return holder.imageViewRef != null &&
                holder.imageViewRef.get() != null;
    }
}
