/*
 * Builds a single-choice coupon picker as a popup list: a blank row, a header, then either an
 * empty-state row or a no-coupon row followed by one row per available coupon. Rows edit the
 * shared working set tempSelectedSet, where bit i marks coupon i of availableCoupons. Tapping a
 * usable coupon clears the set and sets only its bit, tapping the no-coupon row clears it, and
 * each change redraws the whole list. The header click copies the working set into selectedSet,
 * which SelectorPopup.dismiss reports to the listener with mode 1.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.integration.order.info.PaymentSolutionInfo;
import com.taobao.movie.android.integration.order.model.pay.MarketingPayTool;

import java.util.ArrayList;
import java.util.BitSet;

import pnf.this_.object.does.not.Exist;

public class CouponSelectorPopup extends SelectorPopup
{
    /**
     * List row for one coupon. Its position is the coupon's index in availableCoupons and the bit
     * it owns in the selection sets, not its adapter position.
     */
    public class CouponItemView extends PositionedItem<MarketingPayTool>
        implements View.OnClickListener
    {

        private int position;

        @Override
        public void onClick(View view)
        {
            Exist.b(Exist.a() ? 1 : 0);
            // Only coupons the payment solution accepts for this index can be picked, and the
            // choice is single, so the set is emptied before the one bit is set.
            if (paymentSolution.isCouponAvailable(position))
            {
                tempSelectedSet.clear();
                tempSelectedSet.set(position);
                // A full refresh is needed because the previously checked coupon row and the
                // no-coupon row must also redraw their check marks.
                recyclerView.getAdapter().notifyDataSetChanged();
                return;
            }
            // A tap on an unusable coupon leaves the selection unchanged and shows its discount
            // description as a toast, or nothing if that text is empty.
            String discountDesc = ((MarketingPayTool)data).discountDesc;
            if (!TextUtils.isEmpty(discountDesc))
            {
                ToastUtils.show(discountDesc);
            }
        }

        @Override
        protected void onItemBind(ViewHolder viewholder)
        {
            Exist.b(Exist.a() ? 1 : 0);
            // Setting the listener on every bind keeps a recycled view pointing at the item it
            // currently shows.
            viewholder.itemView.setOnClickListener(this);
            TextView textview = (TextView)viewholder.findView(R.id.ordering_selector_item_title);
            TextView textview1 = (TextView)viewholder.findView(R.id.ordering_selector_item_desc);
            TextView textview2 = (TextView)viewholder.findView(R.id.ordering_selector_item_sub_desc);
            MIconfontTextView miconfonttextview = (MIconfontTextView)viewholder.findView(R.id.ordering_selector_item_check);
            textview.setText(((MarketingPayTool)data).payToolDesc);
            // The check mark follows the working set, so it shows taps that have not been
            // committed yet.
            if (tempSelectedSet.get(position))
            {
                miconfonttextview.setText(R.string.iconf_selected_yes);
                miconfonttextview.setTextColor(activeColor);
            } else
            {
                miconfonttextview.setText(R.string.iconf_selected_no);
                miconfonttextview.setTextColor(inactiveColor);
            }
            // expireDateText is the default label loaded by SelectorPopup.
            PaymentToolUtils.bindExpireDate(textview1, expireDateText, ((MarketingPayTool)data).expireDate);
            String s = ((MarketingPayTool)data).discountDesc;
            // 8 and 0 are View.GONE and View.VISIBLE, so the sub-description line disappears
            // entirely when there is no discount text.
            if (TextUtils.isEmpty(s))
            {
                textview2.setVisibility(8);
            } else
            {
                textview2.setVisibility(0);
                textview2.setText(s);
            }
            // Usable coupons get fixed ARGB text colors, while unusable ones draw all three lines
            // in the disabled color from resources.
            if (paymentSolution.isCouponAvailable(position))
            {
                textview.setTextColor(0xff333333);
                textview1.setTextColor(0xff88849c);
                textview2.setTextColor(0xff88849c);
            } else
            {
                int i = viewholder.getContext().getResources().getColor(R.color.common_text_disabled_color);
                textview.setTextColor(i);
                textview1.setTextColor(i);
                textview2.setTextColor(i);
            }
        }

        @Override
        public int getLayoutId()
        {
            Exist.b(Exist.a() ? 1 : 0);
            return R.layout.order_ordering_popupwindow_selector_item_two_line;
        }

        public CouponItemView(MarketingPayTool marketingpaytool, int i, boolean flag, int j)
        {
            super(marketingpaytool, i, flag);
            position = j;
        }
    }

    /**
     * Row meaning no coupon at all. It owns no bit and is checked exactly when the working set is
     * empty.
     */
    public class NoCouponItem extends PositionedItem<Object>
        implements View.OnClickListener
    {

        @Override
        public void onClick(View view)
        {
            Exist.b(Exist.a() ? 1 : 0);
            // Clearing the set deselects every coupon, which selects this row.
            tempSelectedSet.clear();
            recyclerView.getAdapter().notifyDataSetChanged();
        }

        @Override
        protected void onItemBind(ViewHolder viewholder)
        {
            Exist.b(Exist.a() ? 1 : 0);
            viewholder.itemView.setOnClickListener(this);
            MIconfontTextView miconfonttextview = (MIconfontTextView)viewholder.findView(R.id.ordering_selector_item_check);
            miconfonttextview.setTextSize(20F);
            // A cardinality above zero means some coupon is chosen, so this row shows unchecked.
            if (tempSelectedSet.cardinality() > 0)
            {
                miconfonttextview.setText(R.string.iconf_selected_no);
                miconfonttextview.setTextColor(inactiveColor);
            } else
            {
                miconfonttextview.setText(R.string.iconf_selected_yes);
                miconfonttextview.setTextColor(activeColor);
            }
        }

        @Override
        public int getLayoutId()
        {
            Exist.b(Exist.a() ? 1 : 0);
            return R.layout.order_ordering_popupwindow_selector_item_one_line;
        }

        public NoCouponItem(Object obj, int i, boolean flag)
        {
            super(obj, i, flag);
        }
    }


    /**
     * Payment solution that decides per coupon index whether that coupon can be picked.
     */
    PaymentSolutionInfo paymentSolution;
    /**
     * Null when no payment solution was passed in; otherwise the solution's list of usable
     * coupons.
     */
    private ArrayList<MarketingPayTool> availableCoupons;

    public CouponSelectorPopup(Activity activity, PopupWindow.OnDismissListener dismisslistener, PaymentSolutionInfo paymentsolutioninfo, BitSet bitset, OnSelectFinishedListener onselectfinishedlistener)
    {
        // Mode 1 identifies this picker to OnSelectFinishedListener.
        super(activity, dismisslistener, 1, bitset, onselectfinishedlistener);
        paymentSolution = paymentsolutioninfo;
        availableCoupons = paymentsolutioninfo != null ? paymentsolutioninfo.availableCouponPayTools : null;
    }

    @Override
    protected RecyclerView.Adapter createAdapter()
    {
        Exist.b(Exist.a() ? 1 : 0);
        SlimItemAdapter slimitemadapter = new SlimItemAdapter(activity);
        // Rows go blank at 0, header at 1, and then either the empty-state row at 2, or the
        // no-coupon row at 2 and coupon i at i + 3.
        slimitemadapter.addItem(new BlankItem("", 0, false));
        String titles[] = {
            activity.getString(R.string.ordering_selector_header_title_coupon), activity.getString(R.string.ordering_selector_header_desc_coupon)
        };
        slimitemadapter.addItem(new CouponHeaderItem(this, titles, 1, true));
        if (StringUtils4.isListEmpty(availableCoupons))
        {
            // With no coupons the base popup's showDivider is turned off and only a titled
            // empty-state row follows the header.
            showDivider = false;
            EmptyDataItem2.EmptyData emptydata = new EmptyDataItem2.EmptyData();
            emptydata.setTitle(activity.getString(R.string.ordering_selector_no_available_coupon));
            slimitemadapter.addItem(new EmptyDataItem(emptydata));
        } else
        {
            // The no-coupon choice is only offered when at least one coupon exists.
            slimitemadapter.addItem(new NoCouponItem(new Object(), 1, false));
            for (int i = 0; i < availableCoupons.size(); i++)
            {
                // Passing i ties each row to its list index, which is also its bit in the
                // selection sets.
                slimitemadapter.addItem(new CouponItemView((MarketingPayTool)availableCoupons.get(i), 1, false, i));
            }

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
        if (!StringUtils4.isListEmpty(availableCoupons))
        {
            // nextSetBit(0) gives the lowest committed coupon index, or -1 when none is set. Only
            // an index above zero scrolls, to adapter position i + 1; for example, index 3 scrolls
            // to position 4.
            int i = selectedSet.nextSetBit(0);
            if (i > 0)
            {
                recyclerView.scrollToPosition(i + 1);
            }
        }
    }
}
