/*
 * A list presenter whose two methods defer to the instrumentation hook when it supports them;
 * otherwise onViewContentInited does nothing and hasMore reports false.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.lcee.BaseLceePresenter;
import com.taobao.movie.android.commonui.component.lcee.ILceeView;

public class LceeListPresenter<V extends ILceeView> extends BaseLceePresenter<V> {
    private static transient ISurgeon $surgeonFlag;

    public void onViewContentInited() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
        }
    }

    public boolean hasMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            // The hook's result is unboxed to boolean, so a null result would throw
            // NullPointerException.
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return false;
    }
}
