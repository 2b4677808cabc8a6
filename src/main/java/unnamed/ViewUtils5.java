/*
 * Two static entry points whose only work is to forward to the instrumentation hook when it
 * supports their method id. Without that support, both return without doing anything.
 */
package unnamed;

import android.view.ViewGroup;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.BaseActivity;

public class ViewUtils5 {
    private static transient ISurgeon $surgeonFlag;

    public static void refresh() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[0]);
        }
    }

    public static void bindView(ViewGroup viewGroup, BaseActivity baseActivity) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{viewGroup, baseActivity, null});
        }
    }
}
