/*
 * Builds a multi-choice picker for presale codes: a blank row, a SaleSelectorItem header, then one
 * row per code. Bit i of the shared working set tempSelectedSet marks code i of presaleCodes. A
 * tap toggles that bit, but a new code is added only while the seats covered by the selected codes
 * stay below maxSeatCount. Each toggle redraws only the tapped row's check mark, and on dismiss
 * SelectorPopup reports selectedSet with mode 0.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.integration.order.model.pay.MarketingPayTool;

import java.util.ArrayList;
import java.util.BitSet;

import pnf.this_.object.does.not.Exist;

public class PresaleCodeSelectorPopup extends SelectorPopup
{
    /**
     * Row for one presale code, whose position is the code's index in presaleCodes and its bit in
     * the selection sets.
     */
    public class PresaleCodeItemView extends PositionedItem<MarketingPayTool>
        implements View.OnClickListener
    {

        private int position;

        // Adds the seat count of every selected code
        private boolean canSelectMore()
        {
            Exist.b(Exist.a() ? 1 : 0);
            // The check uses the total before the new code is added. For example, selected codes
            // covering 1 and 2 seats with a max of 4 give 3 < 4, so any further code may still be
            // picked.
            int count = 0;
            // nextSetBit visits only set bits and returns -1 after the last one, which ends the
            // loop.
            for (int i = tempSelectedSet.nextSetBit(0); i >= 0; i = tempSelectedSet.nextSetBit(i + 1))
                count += ((MarketingPayTool)presaleCodes.get(i)).seatCount;
            return count < maxSeatCount;
        }

        /**
         * Redraws the check mark for bit i from the working set, and does nothing when viewHolder
         * is null.
         */
        private void updateCheckView(int i)
        {
            Exist.b(Exist.a() ? 1 : 0);
            if (viewHolder != null)
            {
                MIconfontTextView miconfonttextview = (MIconfontTextView)viewHolder.findView(R.id.ordering_selector_item_check);
                if (tempSelectedSet.get(i))
                {
                    miconfonttextview.setText(R.string.iconf_selected_yes);
                    miconfonttextview.setTextColor(activeColor);
                    return;
                } else
                {
                    miconfonttextview.setText(R.string.iconf_selected_no);
                    miconfonttextview.setTextColor(inactiveColor);
                    return;
                }
            } else
            {
                return;
            }
        }

        @Override
        public void onClick(View view)
        {
            Exist.b(Exist.a() ? 1 : 0);
            // Deselecting is always allowed. Selecting needs canSelectMore, and otherwise shows a
            // toast and leaves the set unchanged.
            if (tempSelectedSet.get(position))
            {
                tempSelectedSet.flip(position);
                updateCheckView(position);
            } else
            if (canSelectMore())
            {
                tempSelectedSet.flip(position);
                updateCheckView(position);
            } else
            {
                ToastUtils.show(activity.getString(R.string.ordering_selector_presalecode_not_need_more));
            }
        }

        @Override
        protected void onItemBind(ViewHolder viewholder)
        {
            Exist.b(Exist.a() ? 1 : 0);
            viewholder.itemView.setOnClickListener(this);
            TextView textview = (TextView)viewholder.findView(R.id.ordering_selector_item_title);
            TextView textview1 = (TextView)viewholder.findView(R.id.ordering_selector_item_desc);
            textview.setText(((MarketingPayTool)data).payToolDesc);
            // The expire label is the presale text set in this popup's constructor.
            PaymentToolUtils.bindToolExpireDate(textview1, expireDateText, (MarketingPayTool)data);
            // The check state is taken from the working set, so a recycled row shows the right
            // mark.
            updateCheckView(position);
        }

        @Override
        public int getLayoutId()
        {
            Exist.b(Exist.a() ? 1 : 0);
            return R.layout.order_ordering_popupwindow_selector_item_two_line;
        }

        public PresaleCodeItemView(MarketingPayTool marketingpaytool, int i, boolean flag, int j)
        {
            super(marketingpaytool, i, flag);
            position = j;
        }
    }


    private ArrayList<MarketingPayTool> presaleCodes;
    private int maxSeatCount;

    public PresaleCodeSelectorPopup(Activity activity, PopupWindow.OnDismissListener dismisslistener, ArrayList<MarketingPayTool> arraylist, BitSet bitset, int i, OnSelectFinishedListener onselectfinishedlistener)
    {
        // Mode 0 identifies this picker to OnSelectFinishedListener.
        super(activity, dismisslistener, 0, bitset, onselectfinishedlistener);
        presaleCodes = arraylist;
        maxSeatCount = i;
        // This overrides the default expire text set by SelectorPopup, so it has to run after the
        // super constructor.
        expireDateText = activity.getString(R.string.ordering_selector_presale_expire_date);
    }

    @Override
    protected RecyclerView.Adapter createAdapter()
    {
        Exist.b(Exist.a() ? 1 : 0);
        SlimItemAdapter slimitemadapter = new SlimItemAdapter(activity);
        slimitemadapter.addItem(new BlankItem("", 0, false));
        String titles[] = {
            activity.getString(R.string.ordering_selector_header_title_presalecode), activity.getString(R.string.ordering_selector_header_desc_presalecode)
        };
        slimitemadapter.addItem(new SaleSelectorItem(this, titles, 1, true));
        // Row i sits at adapter position i + 2, after the blank and header rows.
        for (int i = 0; i < presaleCodes.size(); i++)
        {
            slimitemadapter.addItem(new PresaleCodeItemView((MarketingPayTool)presaleCodes.get(i), 1, false, i));
        }

        return slimitemadapter;
    }

    @Override
    protected int getLayoutResId()
    {
        Exist.b(Exist.a() ? 1 : 0);
        return R.layout.order_ordering_popupwindow_selector_common;
    }

    @Override
    protected int getMaxHeight()
    {
        Exist.b(Exist.a() ? 1 : 0);
        return 0;
    }

    @Override
    protected void initContentView(View view)
    {
        Exist.b(Exist.a() ? 1 : 0);
    }
}
