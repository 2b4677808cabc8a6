package unnamed;

import android.view.View;

import com.taobao.taolive.ui.AnchorHistoryListFragment;

/**
 * The anchor card's reminder button: cancels the reminder when the button is tagged subscribed (1),
 * else subscribes.
 */
public class SubscribeClickListener implements View.OnClickListener {
    private final AnchorHistoryListFragment fragment;

    public SubscribeClickListener(AnchorHistoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (Integer.valueOf(1).equals(v.getTag())) {
            fragment.cancelSubscribe();
        } else {
            fragment.subscribe();
        }
    }
}
