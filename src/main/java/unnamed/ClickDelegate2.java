/*
 * Click listener that forwards a tap on any view to its owning SkuBottomBarView's clearState. If
 * the instrumentation hook accepts key "1", the hook handles the click instead.
 */
package unnamed;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ClickDelegate2 implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final SkuBottomBarView owner;

    ClickDelegate2(SkuBottomBarView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        // The hook is read from a static field, so every instance defers to it while it is set.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, v});
            return;
        }
        owner.clearState();
    }
}
