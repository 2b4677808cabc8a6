/*
 * Adapter that shows a list of GiftViewModel items as gift cells, building a countdown view for
 * type 0 and a normal view otherwise, and highlighting one selected position. The owner supplies
 * the list with setItems and the selection with setSelectedPosition, and reads the choice back
 * through getSelectedGift. setItems does not call notifyDataSetChanged, so the owner must trigger
 * a refresh.
 */
package com.taobao.taolive.gift.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taobao.taolive.R;
import com.taobao.taolive.gift.view.CountDownGiftView;
import com.taobao.taolive.gift.view.GiftView;
import com.taobao.taolive.gift.view.NormalGiftView;
import com.taobao.taolive.gift.viewmodel.GiftViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Gift list adapter
 *
 */
public class GiftListAdapter extends BaseAdapter {
    private List<GiftViewModel> items = new ArrayList<>();
    private GiftView cachedView;
    /**
     * -1 means nothing is selected; getView resets it to -1 when the selected item is not
     * selectable.
     */
    private int selectedPosition = -1;
    private Context context;

    public GiftListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<GiftViewModel> list) {
        items = list;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public GiftViewModel getGiftAt(int position) {
        // Out-of-range positions, including -1, return null instead of throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public GiftViewModel getSelectedGift() {
        return selectedPosition >= 0 && selectedPosition < items.size() ? items.get(selectedPosition) : null;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * getItem returns null and getItemId returns 0, so callers reach the data only through
     * getGiftAt or getSelectedGift.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final GiftViewModel item = items.get(position);
        View itemView;
        if (convertView == null) {
            //the view of the first item is created once and reused
            if (position == 0) {
                // Keeping one instance means repeated position-0 requests without a convertView
                // all return the same view object.
                if (cachedView == null) {
                    cachedView = createGiftView(item.getGiftType());
                }
                itemView = cachedView;
            } else {
                itemView = createGiftView(item.getGiftType());
            }
        } else {
            itemView = convertView;
        }
        // fillData runs when a recycled view is reused or the view is being appended as the parent's next child.
        if (itemView == null) {
            itemView = new View(context);
        } else if (convertView != null || parent.getChildCount() == position) {//recycled, or appended as the next child
            ((GiftView) itemView).fillData(item);
        }
        // A selection on a non-selectable item is dropped here, so getSelectedGift returns null
        // afterwards.
        if (position == selectedPosition) {
            if (item.customGiftInfoModel.selectable) {
                itemView.setBackgroundResource(R.drawable.taolive_gift_list_item_selected);
            } else {
                itemView.setBackgroundColor(Color.WHITE);
                selectedPosition = -1;
            }
        } else {
            itemView.setBackgroundColor(Color.WHITE);
        }
        return itemView;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the raw gift type, which has to be 0 or 1 to fit the two view types declared by
        // getViewTypeCount.
        return items.get(position).getGiftType();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    private GiftView createGiftView(int type) {
        switch (type) {
            case 0:
                return new CountDownGiftView(context);
            case 1:
                return new NormalGiftView(context);
            default:
                return new NormalGiftView(context);
        }
    }

    public void release() {
        // items is the very list passed to setItems, not a copy, so clearing it also empties the
        // caller's list.
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
        if (cachedView != null) {
            cachedView.onDestroy();
        }
    }
}
