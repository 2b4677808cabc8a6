/*
 * Static hooks through which the purchase screens get their views, list filtering, adapter and
 * settings from one shared provider field. getItemHolder, createAdapter and getSettings return
 * null when no provider is set, so their callers must handle null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.ui.PurchaseViewType;

import java.util.List;

import pnf.this_.object.does.not.Exist;

/**
 * Factory for purchase views. Each view is first requested from the injected provider;
 * if there is no provider or it returns no view, the default layout is inflated.
 */
public class ProductPurchaseViews {

    /**
     * This field is static and shared by all callers and may be null. Every method reads it at
     * call time, so setting it later changes later results.
     */
    @ExternalInject
    public static PurchaseViewFactory provider;


    public static ComponentView getItemHolder(PurchaseViewType type, Context activity) {
        Exist.mark(Exist.check() ? 1 : 0);
        // There is no built-in fallback here; without a provider the caller gets null.
        return (provider != null) ? provider.createViewHolder(activity, type) : null;
    }


    public static View getActionBar(Context activity, ViewGroup root) {
        Exist.mark(Exist.check() ? 1 : 0);
        View view = null;
        if (provider != null)
            view = provider.createView(activity, root);
        // Passing a non-null root to View.inflate attaches the layout to root and returns root,
        // not the inflated bar.
        return view == null ? View.inflate(activity, R.layout.purchase_action_bar, root) : view;
    }


    public static View getPopupActionBar(Context activity, ViewGroup root, String text) {
        Exist.mark(Exist.check() ? 1 : 0);
        View view = null;
        if (provider != null)
            view = provider.createViewWithTag(activity, root, text);
        if (view == null) {
            // Only the built-in bar gets its back label set to text here; a provider receives text
            // through createViewWithTag instead.
            view = View.inflate(activity, R.layout.purchase_popup_default_actionbar, root);
            TextView backBtn = (TextView) view.findViewById(R.id.btn_back);
            backBtn.setText(text);
        }
        return view;
    }


    public static View getBottomBar(Context activity, ViewGroup root) {
        Exist.mark(Exist.check() ? 1 : 0);
        View view = null;
        if (provider != null) {
            view = provider.createFooterView(activity, root);
        }
        return view == null ? View.inflate(activity, R.layout.purchase_bottom_bar, root) : view;
    }


    public static View getProgressView(Context activity, ViewGroup root) {
        View view = null;
        if (provider != null) {
            view = provider.createHeaderView(activity, root);
        }
        return view == null ? View.inflate(activity, R.layout.purchase_progress_layout, root) : view;
    }


    /**
     * Lets the provider replace the component list. A null result, or no provider, returns the
     * input unchanged; for example, if the provider returns null for 5 items, the same 5 items
     * come back.
     */
    public static List<Component> transformGifts(List<Component> items) {
        Exist.mark(Exist.check() ? 1 : 0);
        List<Component> gits = null;
        if (provider != null) {
            gits = provider.filterItems(items);
        }
        if (gits == null) {
            gits = items;
        }
        return gits;
    }


    public static PurchaseMagicAdapter createAdapter(Context context) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Null when no provider is set.
        return provider != null ? provider.createPresenter(context) : null;
    }


    public static ComponentPlugin getSettings() {
        Exist.mark(Exist.check() ? 1 : 0);
        // Null when no provider is set.
        return provider != null ? provider.getModel() : null;
    }

}
