/*
 * Reacts to the login result for the message center. Status 0 mounts a new message list fragment
 * into the activity's content container, and any other status closes the activity.
 */
package unnamed;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.product.ui.activity.MessageCenterActivity;
import com.taobao.movie.android.app.product.ui.fragment.MessageListFragment;
import com.taobao.movie.android.integration.common.service.LoginExtService;

import pnf.this_.object.does.not.Exist;

public class MessageCenterLoginCallback implements LoginExtService.OnLoginResultInterface {

    private final MessageCenterActivity activity;

    public MessageCenterLoginCallback(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnResultStatus(int statusCode) {
        switch (statusCode) {
            case 0:
                MessageListFragment fragment = new MessageListFragment();
                // commitAllowingStateLoss lets the transaction run even if the login result
                // arrives after the activity has saved its state. The cost is that the added
                // fragment may not be restored later.
                activity.getSupportFragmentManager().beginTransaction().add(R.id.content,  fragment).commitAllowingStateLoss();
                break;
            default:
                Exist.mark(Exist.check() ? 1 : 0);
                activity.finish();
                break;
        }
    }

}
