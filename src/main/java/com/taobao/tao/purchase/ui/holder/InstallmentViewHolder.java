/*
 * Shows an InstallmentComponent as two rows. The upper row has a title and a checkbox, and the
 * lower row shows the selected installment plan. createView finds both rows, sets the checkbox
 * drawable and fixes the lower title. bindData copies the title and checked state, turns input off
 * for a DISABLE status, and shows the lower row only while the component is checked.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.android.magic.event.BindEvent;
import com.taobao.android.magic.event.ScanEvent;
import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentComponent;

/**
 * 分期相关UI.
 * <ol>
 * <li> 上部分为是否分期的勾选. </li>
 * <li> 下部分为分期方式选择, 仅在勾选分期时显示. </li>
 * </ol>
 */
@ScanEvent
public class InstallmentViewHolder extends PurchaseViewHolder {

    /**
     * The upper row and its checkbox share the checkInstallment event name, while the lower row
     * carries selectInstallment.
     */
    @BindEvent("checkInstallment")
    public RelativeLayout upperLayout;
    @BindEvent("checkInstallment")
    public CheckBox checkBox;

    @BindEvent("selectInstallment")
    public RelativeLayout lowerLayout;
    protected TextView titleView;
    protected TextView descView;

    public InstallmentViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        View view = View.inflate(context, R.layout.purchase_installment, null);
        upperLayout = (RelativeLayout) view.findViewById(R.id.rl_upper);
        lowerLayout = (RelativeLayout) view.findViewById(R.id.rl_lower);
        titleView = (TextView) upperLayout.findViewById(R.id.tv_title);
        checkBox = (CheckBox) upperLayout.findViewById(R.id.cb_check);
        descView = (TextView) lowerLayout.findViewById(R.id.tv_desc);
        checkBox.setButtonDrawable(R.drawable.purchase_checkbox_bg);

        // The lower title is kept in a local variable, since it never changes after being set
        // here.
        TextView lowerTitleView = (TextView) lowerLayout.findViewById(R.id.tv_title);
        lowerTitleView.setText("分期方式");
        return view;
    }

    @Override
    protected void bindData() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        InstallmentComponent component = (InstallmentComponent) this.component;
        titleView.setText(component.getTitle());
        checkBox.setChecked(component.isChecked());

        // Status drives both the checkbox's enabled flag and the upper row's clickability. Both
        // are reset on every bind, so a reused holder picks up the new status.
        checkBox.setEnabled(component.getStatus() != ComponentStatus.DISABLE);
        upperLayout.setClickable(component.getStatus() != ComponentStatus.DISABLE);

        // When the component is unchecked, the lower row is hidden and its description is left
        // untouched.
        if (component.isChecked()) {
            lowerLayout.setVisibility(View.VISIBLE);
            descView.setText(component.getSelectedInstallment());
        } else {
            lowerLayout.setVisibility(View.GONE);
        }
    }
}
