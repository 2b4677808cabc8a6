/*
 * Shows a list item whose String data is formatted into one phone line with the
 * product_detail_phone string resource.
 */
package com.taobao.movie.android.app.product.ui.fragment.item.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pnf.dex2jar;
import com.taobao.movie.android.home.R;

import unnamed.ItemViewHolder;
import unnamed.BaseItem;

public class UserPhoneItem extends BaseItem<UserPhoneItem.ViewHolder, String> {
    protected UserPhoneItem() {
        // The item's data starts as null; bind formats whatever data holds at bind time.
        super(null);
    }

    @Override
    public View createView(View convertView, ViewGroup parent) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // Inflated without a parent view.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_phone_item, null);
    }

    @Override
    public void bind(ViewHolder holder) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // The holder view's context supplies the resource, and data fills the format argument.
        holder.textView.setText(holder.itemView.getContext().getString(R.string.product_detail_phone, data));
    }

    public static class ViewHolder extends ItemViewHolder {
        private TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.user_phone);
        }
    }
}
