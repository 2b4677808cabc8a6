/*
 * Renders a white row with a checkbox, a title and a link icon for one purchase component, and
 * fills it from the bound ComponentInfo. createView must run before bindData, because bindData
 * writes into the views it stores. The checkbox carries the checkTerms event binding. Taps on the
 * icon are handled here: onClick builds an OpenUrlEvent from the current data and dispatches it
 * through ActionRegistry.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.android.magic.event.BindEvent;
import com.taobao.android.magic.event.ScanEvent;
import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;

@ScanEvent
public class CheckBoxComponent extends ComponentView implements View.OnClickListener {

    @BindEvent(value = "checkTerms")
    public CheckBox checkBox;

    public TextView titleView;

    @BindEvent(value = "openUrl", skip = true)
    public ImageView linkIcon;

    public CheckBoxComponent(Context context) {
        super(context);
    }


    @Override
    protected View createView() {
        View view = View.inflate(this.context, R.layout.purchase_checkbox, null);
        view.setBackgroundColor(Color.WHITE);
        this.checkBox = (CheckBox) view.findViewById(R.id.cb_check);
        this.checkBox.setButtonDrawable(R.drawable.purchase_checkbox_bg);
        this.titleView = (TextView) view.findViewById(R.id.tv_title);
        this.linkIcon = (ImageView) view.findViewById(R.id.iv_link);
        // The icon is shown regardless of the data, even when the URL is empty.
        this.linkIcon.setVisibility(View.VISIBLE);
        this.linkIcon.setOnClickListener(this);
        return view;
    }


    @Override
    protected void bindData() {
        // The bound data must be a ComponentInfo; any other type makes this cast throw
        // ClassCastException.
        ComponentInfo info = (ComponentInfo) this.data;
        String name = info.getTitle();
        String labelContent = info.getLabel();
        // The label is added in parentheses only when it is non-null and non-empty. For example,
        // title Pay with label 3 items gives Pay(3 items), while an empty label gives Pay.
        String title = labelContent != null && !"".equals(labelContent) ? name + "(" + labelContent + ")" : name;
        this.checkBox.setChecked(info.isChecked());
        this.titleView.setText(title);
        // The DISABLE status turns clickability off; any other status turns it back on.
        if (info.getStatus() == ComponentStatus.DISABLE) {
            this.checkBox.setClickable(false);
            this.checkBox.setEnabled(false);
        } else {
            this.checkBox.setClickable(true);
            this.checkBox.setEnabled(true);
        }
    }

    @Override
    public void onClick(View view) {
        ComponentInfo info = (ComponentInfo) this.data;
        OpenUrlEvent event = new OpenUrlEvent();
        event.context = this.context;
        // The URL is read at tap time, so it comes from whatever data is bound at that moment.
        event.url = info.getUrl();
        ActionRegistry.dispatch(event);
    }
}
