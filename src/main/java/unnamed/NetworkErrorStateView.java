/*
 * A state view whose layout is the immerse network-error layout resource. If $surgeonFlag supports
 * id "1", the Integer it returns is used as the layout id instead.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;

public class NetworkErrorStateView extends BaseStateView {
    private static transient ISurgeon $surgeonFlag;

    @Override // unnamed.BaseStateView
    protected int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Integer) iSurgeon.surgeon$dispatch("1", new Object[]{this})).intValue();
        }
        return R.layout.statemanager_immerse_network_error_layout;
    }
}
