/*
 * Renders a list row that shows an optional label for a hotline entry. On bind, a label from
 * ProductUtil, when non-empty, overwrites the label stored in the row's HotlineLabel data, and the
 * label view is shown only if the resulting text is non-empty. Binding also installs a click
 * listener built from this item, and getFragment hands the held fragment to such helpers. Each
 * method that reads the static $ipChange hook forwards its call and arguments to ipc$dispatch when
 * the hook is set, and then skips the local body.
 */
package com.taobao.movie.android.app.product.ui.fragment.item.detail;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.ViewRecycleItem;
import com.taobao.movie.android.app.product.ui.util.ProductUtil;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.home.R;

public class HotlineItem extends ViewRecycleItem {
    public static transient volatile IpChange $ipChange;
    private BaseFragment fragment;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The cast assumes this row's holder was created as HotlineItem.ViewHolder; any other
        // holder type throws ClassCastException.
        bindItem((ViewHolder) viewHolder);
    }

    public void bindItem(ViewHolder viewHolder) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // The global label takes precedence and is written into the data, so later binds still
            // read it back even if ProductUtil returns empty afterwards.
            if (!TextUtils.isEmpty(ProductUtil.getHotlineLabel())) {
                HotlineLabel.setLabel((HotlineLabel) this.data, ProductUtil.getHotlineLabel());
            }
            if (!TextUtils.isEmpty(HotlineLabel.getLabel((HotlineLabel) this.data))) {
                TextView labelView = viewHolder.label;
                labelView.setText(HotlineLabel.getLabel((HotlineLabel) this.data));
                // 0 is View.VISIBLE and 8 below is View.GONE, so an empty label removes the view
                // from the layout rather than leaving a blank gap.
                labelView.setVisibility(0);
            } else {
                viewHolder.label.setVisibility(8);
            }
            // A new listener is created on every bind, replacing the previous binding's one so
            // clicks act on the item currently bound.
            viewHolder.itemView.setOnClickListener(new HotlineClickListener(this));
            return;
        }
        ipChange.ipc$dispatch("a.(Lcom/taobao/movie/android/app/product/ui/fragment/item/detail/HotlineItem$ViewHolder;)V", new Object[]{this, viewHolder});
    }

    /**
     * Mutable holder for the row's label text, reached through static accessors that take the
     * instance; they throw NullPointerException if the item's data is null.
     */
    public static class HotlineLabel {
        public static transient volatile IpChange $ipChange;
        private String label;

        public static String getLabel(HotlineLabel hotlineLabel) {
            return hotlineLabel.label;
        }

        /**
         * Returns the value just stored, so a caller can assign and use it in one expression.
         */
        public static String setLabel(HotlineLabel hotlineLabel, String str) {
            hotlineLabel.label = str;
            return str;
        }
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public static transient volatile IpChange $ipChange;
        private TextView hotline;
        private TextView label;

        public ViewHolder(View view) {
            super(view);
            this.label = (TextView) view.findViewById(R.id.label);
            this.hotline = (TextView) view.findViewById(R.id.hotline);
        }
    }

    @Override
    public View getView(View view, ViewGroup viewGroup) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Inflates with a null parent, so layout params from the XML root are not resolved
            // against viewGroup.
            return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.product_detail_hotline_item, (ViewGroup) null);
        }
        return (View) ipChange.ipc$dispatch("getView.(Landroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;", new Object[]{this, view, viewGroup});
    }

    /**
     * Passes null data to the superclass; bindItem casts and dereferences this.data, so a
     * HotlineLabel must be in place before binding.
     */
    protected HotlineItem() {
        super(null);
    }

    public static BaseFragment getFragment(HotlineItem hotlineItem) {
        return hotlineItem.fragment;
    }
}
