/*
 * Supplies the community home screen as a Fragment through ICommunityFragmentCreator, building a
 * new CommunityNewHomeInTppFragment on each call unless the dispatch hook takes the call.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.community.CommunityNewHomeInTppFragment;
import com.taobao.movie.android.app.oscar.ui.community.listener.ICommunityFragmentCreator;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class CommunityFragmentCreator implements ICommunityFragmentCreator {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @Nullable
    public Fragment getCommunityFragment() {
        ISurgeon surgeon = $surgeonFlag;
        // When InstrumentAPI.support reports that the hook handles id "1", the object it returns
        // is cast to Fragment and used in place of a new fragment.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Fragment) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return new CommunityNewHomeInTppFragment();
    }
}
