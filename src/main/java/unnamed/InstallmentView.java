/*
 * Installment block with a checkbox row and a detail row. The checkbox row and the checkbox both
 * raise checkInstallment, and the detail row raises selectInstallment. bindData mirrors the
 * component's checked state and status, and shows the detail row with the selected option only
 * while the box is checked.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.magic.event.BindEvent;
import com.taobao.android.magic.event.ScanEvent;
import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentComponent;

import pnf.this_.object.does.not.Exist;

@ScanEvent
public class InstallmentView extends ComponentView{

    @BindEvent("checkInstallment")
    public RelativeLayout checkRow;

    @BindEvent("checkInstallment")
    public CheckBox checkBox;

    @BindEvent("selectInstallment")
    public RelativeLayout detailRow;

    protected TextView titleView;

    protected TextView descView;

    public InstallmentView(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        Exist.touch(Exist.check() ? 1 : 0);
        View view = View.inflate(context, R.layout.purchase_installment, null);
        checkRow = (RelativeLayout) view.findViewById(R.id.rl_upper);
        detailRow = (RelativeLayout) view.findViewById(R.id.rl_lower);
        // Both rows share child ids, so the title and checkbox are looked up inside the upper row,
        // and the lower row's title is set once below.
        titleView = (TextView) checkRow.findViewById(R.id.tv_title);
        checkBox = (CheckBox) checkRow.findViewById(R.id.cb_check);
        descView = (TextView) detailRow.findViewById(R.id.tv_desc);
        checkBox.setButtonDrawable(R.drawable.purchase_checkbox_bg);
        ((TextView)detailRow.findViewById(R.id.tv_title)).setText("分期方式");
        return view;
    }

    @Override
    protected void bindData() {
        Exist.touch(Exist.check() ? 1 : 0);
        InstallmentComponent componentData = (InstallmentComponent) data;
        titleView.setText(componentData.getDisplay());
        checkBox.setChecked(componentData.isChecked());
        // Any status other than DISABLE leaves both the checkbox and its row interactive.
        checkBox.setEnabled(componentData.getStatus() != ComponentStatus.DISABLE);
        checkRow.setClickable(componentData.getStatus() != ComponentStatus.DISABLE);
        // When unchecked, the detail row is hidden, and its description keeps whatever text it had
        // before.
        if (componentData.isChecked()) {
            detailRow.setVisibility(View.VISIBLE);
            descView.setText(componentData.getSelectedDisplay());
        } else {
            detailRow.setVisibility(View.GONE);
        }
    }
}
