/*
 * Displays a sign-in prompt row: it inflates the login toast layout, shows the item's String data
 * as the prompt text when it is non-empty, and gives the login button a LoginClickListener built
 * from this item.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.trade.R;

public class LoginItem extends RecyclerDataItem<LoginItem.ViewHolder, String> {

    /**
     * Starts with null data, so the layout's default prompt text stays until a non-empty string is
     * set.
     */
    protected LoginItem() {
        super(null);
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return layoutInflater.inflate(R.layout.cinema_list_login_toast_item, parent, false);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder1) {
        ViewHolder viewHolder = holder1;
        // Null or empty data leaves the text untouched, which on a recycled row may be the
        // previous prompt.
        if (!TextUtils.isEmpty(data)) {
            viewHolder.docView.setText(data);
        }
        // A new listener is created on every bind and replaces the one from the previous bind.
        viewHolder.loginBtn.setOnClickListener(new LoginClickListener(this));
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        private TextView docView;
        public TextView loginBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            docView = itemView.findViewById(R.id.login_doc);
            loginBtn = itemView.findViewById(R.id.login_btn);
        }
    }
}
