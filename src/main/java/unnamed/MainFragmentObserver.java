/*
 * Serves as the observer for two data streams of MainFragment. caseIndex 0 treats each value as a
 * HomeConfigVO; any other index treats it as a MemberChangeResultVO.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.taobao.movie.android.app.home.activity.MainFragment;
import com.taobao.movie.android.integration.oscar.uiInfo.HomeConfigVO;
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO;

public final class MainFragmentObserver implements Observer {
    public final int caseIndex;
    public final MainFragment fragment;

    public MainFragmentObserver(MainFragment mainFragment, int i) {
        this.caseIndex = i;
        this.fragment = mainFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // The cast is unchecked until runtime, so an index paired with the wrong stream
                // throws ClassCastException.
                MainFragment.applyHomeConfig(this.fragment, (HomeConfigVO) obj);
                return;
            default:
                MainFragment.applyMemberChange(this.fragment, (MemberChangeResultVO) obj);
                return;
        }
    }
}
