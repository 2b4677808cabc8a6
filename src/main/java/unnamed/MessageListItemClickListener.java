/*
 * Routes a tap on a message list row by message type. ARTICLE and POSTER messages open the article
 * comments; every other type, including a null msgType, opens the comment detail. Both paths go
 * through static helpers on the adapter.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.taobao.movie.android.app.product.ui.fragment.MessageListFragment;
import com.taobao.movie.android.common.message.model.MessageMo;

import pnf.this_.object.does.not.Exist;

public class MessageListItemClickListener implements View.OnClickListener {

    final private MessageListFragment.MessageAdapter adapter;
    final private MessageMo message;

    public MessageListItemClickListener(MessageListFragment.MessageAdapter adapter, MessageMo message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.check() ? 1 : 0);
        // The message is captured when the listener is built, so each row needs its own instance.
        if (TextUtils.equals("ARTICLE", message.msgType)
                || TextUtils.equals("POSTER", message.msgType)) {
            MessageListFragment.MessageAdapter.jumpToArticleComments(adapter, message);
        } else {
            MessageListFragment.MessageAdapter.jumpToCommentDetail(adapter, message);
        }
    }

}
