/*
 * Handles a click on a message row by choosing a destination from msgType. ARTICLE or POSTER go to
 * the article comments through the adapter, and any other value, null included, goes to the
 * comment detail.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.taobao.movie.android.app.product.ui.fragment.MessageListFragment;
import com.taobao.movie.android.common.message.model.MessageMo;

import pnf.this_.object.does.not.Exist;

public class MessageListItemTapListener implements View.OnClickListener {

    /**
     * Both fields are fixed at construction, and the adapter is handed to the static jump helpers
     * along with the message.
     */
    private final MessageListFragment.MessageAdapter adapter;
    private final MessageMo message;

    public MessageListItemTapListener(MessageListFragment.MessageAdapter adapter, MessageMo message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (TextUtils.equals("ARTICLE", message.msgType)
                || TextUtils.equals("POSTER", message.msgType)) {
            MessageListFragment.MessageAdapter.jumpToArticleComments(adapter, message);
        } else {
            MessageListFragment.MessageAdapter.jumpToCommentDetail(adapter, message);
        }
    }

}
