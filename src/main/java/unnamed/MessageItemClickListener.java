/*
 * Click listener that forwards every click to the stored MessageItem; whatever the click type, the
 * click goes out as onEvent(2).
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.product.ui.fragment.item.MessageItem;

public final class MessageItemClickListener implements View.OnClickListener {
    public final int clickType;
    public final MessageItem messageItem;

    public MessageItemClickListener(MessageItem messageItem, int i) {
        this.clickType = i;
        this.messageItem = messageItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.clickType != 0) {
            this.messageItem.onEvent(2);
        } else {
            this.messageItem.onEvent(2);
        }
    }
}
