/*
 * Binds up to three strings into the MSimpleTableView of the block_item layout. It can also
 * replace that view's layout params and attach a click listener to the whole row. The strings
 * passed to the constructor become the item's data and are read again on every bind. Each method
 * first asks the static surgeon hook whether it supports that method's id. If it does, the hook
 * handles the call instead.
 */
package com.taobao.movie.android.app.cineaste.ui.RecyclerItem;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.MSimpleTableView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.combolist.component.ComboItem;
import com.taobao.movie.combolist.component.ComboViewHolder;

public class BlockItem extends ComboItem<String[]> {

    /**
     * Optional; when null, the table view keeps whatever params it already had, including ones
     * left by an earlier bind of a reused view.
     */
    private ViewGroup.MarginLayoutParams layoutParams;
    private final View.OnClickListener clickListener;

    /**
     * Passing no strings gives an empty array, so binding then leaves all three texts unchanged.
     */
    public BlockItem(View.OnClickListener clickListener, ViewGroup.MarginLayoutParams layoutParams, String... data) {
        super(data);
        this.clickListener = clickListener;
        this.layoutParams = layoutParams;
    }

    /**
     * 复写该方法实现与view的绑定,data参数就是实例化该holder传入的数据
     *
     * @param holder 对应该item的holder
     */
    @Override
    protected void onBindView(ComboViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        // Assumes the block_item layout holds an MSimpleTableView under the id block_item; any
        // other view type fails this cast.
        MSimpleTableView tableView = (MSimpleTableView) holder.findViewById(R.id.block_item);

        // Index 0 is the left text, 1 the sub-left text and 2 the right text. A missing sub-left
        // or right text is cleared so a reused view drops the old value.
        if (data != null && data.length > 0) {
            tableView.setLeftText(data[0]);
            if (data.length > 1) {
                tableView.setSubleftText(data[1]);
            } else {
                tableView.setSubleftText("");
            }
            if (data.length > 2) {
                tableView.setRightText(data[2]);
            } else {
                tableView.setRightText("");
            }
        }

        if (layoutParams != null) {
            tableView.setLayoutParams(layoutParams);
        }

        // A null listener does not clear a listener set on this item view by an earlier bind.
        if(clickListener != null) {
            holder.itemView.setOnClickListener(clickListener);
        }

    }

    /**
     * 获取该holder的布局资源id
     *
     * @return 布局id
     */
    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            // Hook id "2" may supply the layout id in place of block_item.
            return ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return R.layout.block_item;
    }

    private static transient ISurgeon $surgeonFlag;
}
