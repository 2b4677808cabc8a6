/*
 * Click handler for a NoticeState that switches it to state 2 on every click, unless the surgeon
 * hook supports key "1" and takes the call instead.
 */
package unnamed;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

class RetryOnClickListener
        implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final NoticeState owner;

    RetryOnClickListener(NoticeState noticeState) {
        this.owner = noticeState;
    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        this.owner.switchState(2);
    }
}
