/*
 * Shows a popup of installment options for an installment component, with the bottom bar and its
 * save button hidden, so the list and the back controls are the only way out. The adapter receives
 * the popup window along with the component. A warning footer appears below the options only when
 * the component supplies a warning.
 */
package com.taobao.tao.purchase.ui.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.ui.PurchaseViewInterceptor;
import com.taobao.tao.purchase.ui.adapter.InstallmentPickerAdapter;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentComponent;

public class InstallmentPickerView extends BasePopupWindow {

    private ListView optionList;
    private View footer;
    private TextView warningText;

    public InstallmentPickerView(Context context) {
        super(context, R.layout.purchase_popup_window);

        optionList = (ListView) contentView.findViewById(R.id.lv_list);
        // Hiding the bottom bar takes the save button out of view; onSave is not overridden here
        // in any case.
        bottomBar.setVisibility(View.GONE);

        footer = View.inflate(context, R.layout.purchase_installment_footer_view, null);
        warningText = (TextView) footer.findViewById(R.id.tv_warning);
        optionList.addFooterView(footer);

    }

    @Override
    protected void initActionBar() {
        View actionBar = PurchaseViewInterceptor.createPopupActionBar(context, topBarContainer,
                "天猫分期");
        if (actionBar != topBarContainer) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            topBarContainer.addView(actionBar, params);
        }
    }

    @Override
    public void show(View parent, Component source) {
        // The cast throws if source is not an InstallmentComponent.
        InstallmentComponent component = (InstallmentComponent) source;
        InstallmentPickerAdapter adapter = new InstallmentPickerAdapter(context, component,
                popupWindow);
        optionList.setAdapter(adapter);

        String warning = component.getWarning();
        // A null warning and an empty warning both hide the footer.
        if (!TextUtils.isEmpty(warning)) {
            warningText.setText(warning);
            footer.setVisibility(View.VISIBLE);
        } else {
            footer.setVisibility(View.GONE);
        }

        super.show(parent, source);
    }
}
