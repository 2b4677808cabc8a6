package unnamed;

import android.view.View;

import com.taobao.android.nav.Nav;
import com.taobao.taolive.ui.AnchorHistoryListFragment;

/**
 * The anchor card's message button: opens the anchor's chat link, which the button holds as its tag.
 */
public class MsgClickListener implements View.OnClickListener {
    private final AnchorHistoryListFragment fragment;

    public MsgClickListener(AnchorHistoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Object link = v.getTag();
        if (link instanceof String && ((String) link).length() > 0) {
            Nav.a(v.getContext()).a((String) link);
        }
    }
}
