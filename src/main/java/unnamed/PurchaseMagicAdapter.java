/*
 * Adapter over a list of Component items that classes each item as native or dynamic. It builds
 * views through ComponentView holders chosen by ViewTypeResolver. A holder is created once per new
 * view, kept in its tag and rebound on every reuse. The item list and selected index can be
 * replaced at any time, and the view-type count comes from PurchaseViewType.size().
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.magic.adapter.MagicViewAdapter;
import com.taobao.android.magic.template.TemplateDescriptor;
import com.taobao.tao.purchase.ui.PurchaseViewType;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public class PurchaseMagicAdapter extends MagicViewAdapter {

    private PurchaseItemViewFactory viewFactory;

    /** items displayed by the adapter */
    protected List<Component> items;
    /**
     * Returned by a(). It defaults to 0 and is not checked against the item count.
     */
    private int selectedIndex = 0;


    public PurchaseMagicAdapter() {

    }


    public PurchaseMagicAdapter(List<Component> items, Context context) {
        // The context is kept in the inherited field a, which createHolder and c() pass on.
        this.a = context;
        this.items = items;
    }


    public void setSelectedIndex(int selectedIndex) {
        Exist.mark(Exist.check() ? 1 : 0);
        this.selectedIndex = selectedIndex;
    }


    public void setItems(List<Component> items) {
        Exist.mark(Exist.check() ? 1 : 0);
        this.items = items;
    }


    @Override
    public Object getItem(int position) {
        Exist.mark(Exist.check() ? 1 : 0);
        // The caller must pass a valid position with a non-null list; unlike getCount and c(int),
        // this method has no guard.
        return items.get(position);
    }


    @Override
    public int getCount() {
        Exist.mark(Exist.check() ? 1 : 0);
        return items != null ? items.size() : 0;
    }


    @Override
    protected MagicViewCategory a(int position) {
        Exist.mark(Exist.check() ? 1 : 0);
        // A component with no dynamic info is NATIVE, and any non-null dynamic info makes it
        // DYNAMIC.
        return items.get(position).getDynamicInfo() == null ? MagicViewCategory.NATIVE : MagicViewCategory.DYNAMIC;
    }


    @Override
    protected View a(int position, View view, ViewGroup parent) {
        Exist.mark(Exist.check() ? 1 : 0);
        ComponentView holder = null;
        // A new view gets a holder matching getItemViewType(position). A reused view keeps its
        // holder and is only rebound to the new item.
        if (view == null) {
            holder = createHolder(position);
            view = holder.buildView();
            view.setTag(holder);
        } else {
            holder = (ComponentView) view.getTag();
        }
        holder.bind(items.get(position));
        return view;
    }


    protected ComponentView createHolder(int position) {
        Exist.mark(Exist.check() ? 1 : 0);
        return ViewTypeResolver.createComponentView(getItemViewType(position), a);
    }


    @Override
    protected int c(int position) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Out-of-range positions, or a null list, map to UNKNOWN instead of throwing.
        return (items != null && position < items.size()) ? ViewTypeResolver.getViewType(items.get(position))
                : PurchaseViewType.UNKNOWN.getIndex();
    }


    @Override
    protected int b() {
        Exist.mark(Exist.check() ? 1 : 0);
        return PurchaseViewType.size();
    }


    @Override
    protected int a() {
        Exist.mark(Exist.check() ? 1 : 0);
        return selectedIndex;
    }


    @Override
    protected TemplateDescriptor b(int position) {
        Exist.mark(Exist.check() ? 1 : 0);
        // The cast requires the component's descriptor to be a TemplateDescriptor; anything else
        // throws ClassCastException.
        return (TemplateDescriptor) items.get(position).getTemplateDescriptor();
    }


    @Override
    protected ViewCreator c() {
        Exist.mark(Exist.check() ? 1 : 0);
        // The factory is created on first use and then reused, so every call shares one factory
        // bound to the context held at that moment.
        if (viewFactory == null) {
            viewFactory = new PurchaseItemViewFactory(a);
        }
        return viewFactory;
    }

}
