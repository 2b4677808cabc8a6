/*
 * Factory contract for the purchase screen. It builds header, footer and body views, optionally
 * chosen by tag, creates the presenter and per-type view holders, filters a component list and
 * exposes its settings model.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.tao.purchase.ui.PurchaseViewType;

import java.util.List;

public interface PurchaseViewProvider extends Marker {
    View createFooterView(Context context, ViewGroup viewGroup);

    View createHeaderView(Context context, ViewGroup viewGroup);

    PurchaseAdapter createPresenter(Context context);

    PurchaseItemHolder createViewHolder(Context context, PurchaseViewType purchaseViewType);

    View createView(Context context, ViewGroup viewGroup);

    View createViewWithTag(Context context, ViewGroup viewGroup, String tag);

    List<PurchaseComponent> filterItems(List<PurchaseComponent> components);

    PurchaseSettings getModel();
}
