/*
 * Closes the activity that hosts the message list when the bound view is clicked. It calls
 * finish() directly, so that activity's onBackPressed does not run.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.product.ui.fragment.MessageListFragment;

import pnf.this_.object.does.not.Exist;

public class MessageListBackClickListener implements View.OnClickListener {

    private final MessageListFragment fragment;

    public MessageListBackClickListener(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.check() ? 1 : 0);
        fragment.getBaseActivity().finish();
    }

}
