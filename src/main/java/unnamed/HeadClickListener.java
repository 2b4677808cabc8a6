package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.taobao.android.nav.Nav;
import com.taobao.taolive.ui.AnchorHistoryListFragment;

/**
 * The anchor card's head, name and badges: open the anchor's own page once the account is bound.
 */
public class HeadClickListener implements View.OnClickListener {
    private final AnchorHistoryListFragment fragment;

    public HeadClickListener(AnchorHistoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.mAccountDo != null && !TextUtils.isEmpty(fragment.mAccountDo.jumpUrl)) {
            Nav.a(v.getContext()).a(fragment.mAccountDo.jumpUrl);
        }
    }
}
