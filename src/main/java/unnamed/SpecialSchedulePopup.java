/*
 * Defines a popup state that inflates the special_schedule_popupwindow layout, writes the text
 * given at construction into its content TextView, and names itself with the fixed state string
 * SpecialScheduleState. Each of the three overrides first offers the call to $surgeonFlag under
 * ids 1 to 3, passing this as the first argument, and skips its own body when that id is
 * supported.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;

public class SpecialSchedulePopup extends CoreState {
    private static transient ISurgeon $surgeonFlag;
    private final String text;

    public SpecialSchedulePopup(String str) {
        this.text = str;
    }

    @Override
    protected int getLayoutId() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("1", new Object[]{this})).intValue();
        }
        return R.layout.special_schedule_popupwindow;
    }

    @Override
    protected void onViewCreated(View view) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, view});
            return;
        }
        // The layout must hold a TextView with id content; if findViewById returned null, setText
        // would throw.
        TextView textView = view.findViewById(R.id.content);
        textView.setText(this.text);
    }

    @Override
    public String getState() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (String) $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        }
        return "SpecialScheduleState";
    }
}
