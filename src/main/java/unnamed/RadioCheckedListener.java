/*
 * Checked-change handler that passes every state change of its radio button, checked or unchecked,
 * to the instance returned by GlobalRadioBtnMgr.getInstance.
 */
package unnamed;

import android.widget.CompoundButton;

import com.alipay.android.app.template.view.widget.TRadioButton;

import pnf.this_.object.does.not.Exist;

public class RadioCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final TRadioButton radioButton;

    public RadioCheckedListener(TRadioButton radioButton) {
        this.radioButton = radioButton;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Exist.b(Exist.a() ? 1 : 0);
        TRadioButton.GlobalRadioBtnMgr.getInstance().check(radioButton, isChecked);
    }
}
