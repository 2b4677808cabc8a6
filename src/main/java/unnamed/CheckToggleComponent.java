/*
 * Shows a checkbox row for a toggle component and binds its name, checked state and status. The
 * row view and the box are both annotated with the checkToggle event. createView stores both
 * views, and bindData then updates them whenever new data is bound.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.taobao.android.magic.event.BindEvent;
import com.taobao.android.magic.event.ScanEvent;
import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;

@ScanEvent
public class CheckToggleComponent extends ComponentView {
    protected TextView titleView;

    @BindEvent(value = "checkToggle")
    public View toggleView;

    @BindEvent(value = "checkToggle")
    public CheckBox toggleBox;


    public CheckToggleComponent(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        // Uses the same row layout as CheckBoxComponent, but this code sets no background and does
        // not touch the link icon.
        this.toggleView = View.inflate(this.context, R.layout.purchase_checkbox, null);
        this.titleView = (TextView) this.toggleView.findViewById(R.id.tv_title);

        this.toggleBox = (CheckBox) this.toggleView.findViewById(R.id.cb_check);
        this.toggleBox.setButtonDrawable(R.drawable.purchase_checkbox_bg);
        return this.toggleView;
    }

    @Override
    protected void bindData() {
        CheckboxComponent2 info = (CheckboxComponent2) this.data;
        this.titleView.setText(info.getName());
        this.toggleBox.setChecked(info.readChecked());
        ComponentStatus status = info.getStatus();
        // Only NORMAL and DISABLE change clickability. Any other status leaves the views as an
        // earlier bind set them, unlike CheckBoxComponent, which enables the box for every status
        // except DISABLE.
        if (status == ComponentStatus.NORMAL) {
            this.toggleView.setClickable(true);
            this.toggleBox.setClickable(true);
            this.toggleBox.setEnabled(true);
        } else if (status == ComponentStatus.DISABLE) {
            this.toggleView.setClickable(false);
            this.toggleBox.setClickable(false);
            this.toggleBox.setEnabled(false);
        }
    }
}
