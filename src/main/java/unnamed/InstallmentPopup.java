/*
 * Popup listing installment options for an InstallmentComponent. A warning footer is shown only
 * when the component has warning text. The bottom bar is hidden. Each show builds a new
 * InstallmentAdapter from the component, and that adapter is also given the popup window.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentComponent;

public class InstallmentPopup extends BasePopup {
    private ListView listView;
    private View footerView;
    private TextView warningView;

    public InstallmentPopup(Context context) {
        super(context, R.layout.purchase_popup_window);
        this.listView = (ListView) this.contentView.findViewById(R.id.lv_list);
        // Hiding the bottom bar removes the base popup's bottom controls from this popup.
        this.bottomBar.setVisibility(View.GONE);
        this.footerView = View.inflate(context, R.layout.purchase_installment_footer_view, null);
        this.warningView = (TextView) this.footerView.findViewById(R.id.tv_warning);
        // The footer is added only once; show switches its visibility.
        this.listView.addFooterView(this.footerView);
    }

    @Override
    protected void initContent() {
        View view = ProductPurchaseViews.getPopupActionBar(this.context, this.topBar, "示例商城分期");
        if (view != this.topBar) {
            this.topBar.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        }
    }

    @Override
    public void show(View view, Component component) {
        InstallmentComponent installment = (InstallmentComponent) component;

        InstallmentAdapter adapter = new InstallmentAdapter(this.context, installment, this.popupWindow);
        this.listView.setAdapter(adapter);
        String warning = installment.getWarning();
        // TextUtils.isEmpty treats null and "" the same, so either one hides the footer.
        if (!TextUtils.isEmpty(warning)) {
            this.warningView.setText(warning);
            this.footerView.setVisibility(View.VISIBLE);
        } else {
            this.footerView.setVisibility(View.GONE);
        }
        super.show(view, component);
    }
}
