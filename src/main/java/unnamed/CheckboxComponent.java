/*
 * Renders a titled checkbox row for a cascade component. createView inflates the row, paints it
 * white and swaps in a custom checkbox drawable. bindData copies the title and the expand flag
 * into the row and decides whether the box can be used. The row and the box both carry the
 * checkCascade event annotation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.taobao.android.magic.event.BindEvent;
import com.taobao.android.magic.event.ScanEvent;
import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;

import pnf.this_.object.does.not.Exist;

@ScanEvent
public class CheckboxComponent extends ComponentView {

    @BindEvent("checkCascade")
    public View rootView;
    @BindEvent("checkCascade")
    public CheckBox checkBox;
    protected TextView titleView;

    public CheckboxComponent(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        Exist.b(Exist.a() ? 1 : 0);
        rootView = View.inflate(context, R.layout.purchase_checkbox, null);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        checkBox = (CheckBox) rootView.findViewById(R.id.cb_check);
        rootView.setBackgroundColor(Color.WHITE);
        checkBox.setButtonDrawable(R.drawable.purchase_checkbox_bg);
        return rootView;
    }

    @Override
    protected void bindData() {
        Exist.b(Exist.a() ? 1 : 0);
        // Assumes the bound data is a CascadeComponent; any other type fails this cast.
        CascadeComponent data = (CascadeComponent) this.data;

        titleView.setText(data.getTitle());
        // The checked state mirrors the component's expand flag, not a separate selection value.
        checkBox.setChecked(data.getExpand());

        // The DISABLE status turns clickability off; any other status turns it back on.
        if (data.getStatus() == ComponentStatus.DISABLE) {
            checkBox.setClickable(false);
            checkBox.setEnabled(false);
        } else {
            checkBox.setClickable(true);
            checkBox.setEnabled(true);
        }
    }
}
