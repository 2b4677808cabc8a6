/*
 * Purchase view factory injected statically into ProductPurchaseViews. Its only non-null product
 * is the ordering title bar built by createView; each other method returns null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;
import com.taobao.tao.purchase.ui.PurchaseViewType;

import java.util.List;

@Implementation(injectType = InjectType.STATIC, target = ProductPurchaseViews.class)
public class OrderingViewFactory implements PurchaseViewFactory {

    @Override
    public ComponentView createViewHolder(Context context, PurchaseViewType purchaseViewType) {
        return null;
    }

    @Override
    public View createHeaderView(Context context, ViewGroup parent) {
        return null;
    }

    @Override
    public View createFooterView(Context context, ViewGroup parent) {
        return null;
    }



    /**
     * Builds an MTitleBar of type 2 with the ordering title and the back icon as its left button
     * text.
     */
    @Override
    public View createView(final Context context, ViewGroup parent) {
        MTitleBar titleBar = new MTitleBar(context);
        titleBar.setType(2);
        // The left button gets the purchase core's btn_back id, so code that looks up that id
        // finds this button.
        titleBar.getLeftButton().setId(R.id.btn_back);
        titleBar.setTitle(context.getString(com.taobao.movie.android.R.string.ordering_title));
        titleBar.setLeftButtonText(
            context.getString(com.taobao.movie.android.R.string.iconf_back));
        return titleBar;
    }

    @Override
    public View createViewWithTag(Context context, ViewGroup parent, String tag) {
        return null;
    }



    @Override
    public PurchaseMagicAdapter createPresenter(Context context) {
        return null;
    }

    @Override
    public ComponentPlugin getModel() {
        return null;
    }

    /**
     * Returns null, not the given list.
     */
    @Override
    public List<Component> filterItems(List<Component> items) {
        return null;
    }
}
