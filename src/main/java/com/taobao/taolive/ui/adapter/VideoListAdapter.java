/*
 * Lists an anchor's history entries of mixed kinds in a RecyclerView, mapping each item's dataType
 * to a view type and letting ViewHolderFactory build the matching holder. Every holder binds its
 * own item. History video holders also receive the account info and item click listener that are
 * current when they are bound.
 */
package com.taobao.taolive.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.taobao.taolive.business.common.AccountInfoEx;
import com.taobao.movie.android.live.business.common.TypedObject;
import com.taobao.taolive.ui.AnchorHistoryListFragment;
import com.taobao.taolive.ui.component.AnchorInfoHistoryVideoHolder;
import com.taobao.taolive.ui.component.BaseViewHolder;
import com.taobao.taolive.ui.component.ViewHolderFactory;

import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private AccountInfoEx accountInfo;
    private AnchorHistoryListFragment.OnHistoryItemClickListener itemClickListener;
    /**
     * setItems stores the list without notifying, so callers must refresh the adapter after
     * replacing it; a null list shows no rows.
     */
    private ArrayList<TypedObject> items;

    public VideoListAdapter(Activity activity) {
        this.activity = activity;
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        return ViewHolderFactory.createViewHolder(this.activity, parent, viewType, this.activity);
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        holder.bindData(this.items.get(position));
        // Account info and listener are read at each bind, so changing them only reaches rows
        // bound afterwards or after a refresh.
        if (holder instanceof AnchorInfoHistoryVideoHolder) {
            ((AnchorInfoHistoryVideoHolder) holder).setAccountInfo(this.accountInfo);
            ((AnchorInfoHistoryVideoHolder) holder).setOnItemClickListener(this.itemClickListener);
        }
    }

    public void setItems(ArrayList<TypedObject> items) {
        this.items = items;
    }

    public void setAccountInfo(AccountInfoEx info) {
        this.accountInfo = info;
    }

    public void setItemClickListener(AnchorHistoryListFragment.OnHistoryItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // unknown data types fall back to 1001
        switch (((TypedObject) this.items.get(position)).dataType) {
            case 1000:
                return 1000;
            case 1001:
                return 1001;
            case 1002:
                return 1002;
            case 1003:
                return 1003;
            case 1004:
                return 1004;
            case 1005:
                return 1005;
            case 1006:
                return 1006;
            // Example: an item with dataType 1010 is given view type 1001 and so is built by the
            // factory as that kind of holder.
            default:
                return 1001;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder aHolder, int postion) {
        bindHolder((BaseViewHolder) aHolder, postion);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup aParent, int aViewType) {
        return createHolder(aParent, aViewType);
    }
}
