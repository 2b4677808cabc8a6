/*
 * Shows an order price breakdown as a popup list sized between the top of the visible area and an
 * anchor view. createAdapter reads the shared orderingState and adds rows in a fixed order: blank,
 * header and movie title with the service fee, then activity rows, the oriTradeSeatCount row,
 * presale and coupon deductions, an optional sale section and a closing spacer. Each row class
 * binds its own layout, mixing data captured when the row was made with values read from
 * orderingState.paymentSolution at bind time. initContentView sizes the panels from the anchor's
 * current height, so the anchor needs to be laid out before it runs.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.DispatchTouchEventView;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.integration.order.info.SaleMoWithCount;
import com.taobao.movie.android.integration.order.model.OrderingState;
import com.taobao.movie.android.integration.order.model.pay.MarketingPayTool;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public class OrderingDetailPopup extends PaymentToolPopupWindow
{
    /**
     * Row for one applied marketing activity, showing its tag, an optional badge and a unit price
     * times seat count.
     */
    public class ActivityItem extends PositionedItem<MarketingPayTool>
    {

        @Override
        protected void onItemBind(ViewHolder viewholder)
        {
            Exist.b(Exist.a() ? 1 : 0);
            RoundedTextView roundedtextview = (RoundedTextView)viewholder.findView(R.id.item_desc);
            RoundedTextView roundedtextview1 = (RoundedTextView)viewholder.findView(R.id.item_sub_desc);
            TextView textview = (TextView)viewholder.findView(R.id.item_price);
            roundedtextview.setText(((MarketingPayTool)data).activityTag);
            // An Mcard flag of 4 shows the sub-description badge; 0 and 8 are View.VISIBLE and
            // View.GONE.
            if (4 == orderingState.paymentSolution.getLocalUseMcardFlag())
            {
                roundedtextview1.setVisibility(0);
            } else
            {
                roundedtextview1.setVisibility(8);
            }
            // The text is the Mcard-adjusted activity price formatted by formatDuration, then " x
            // " and the seat count; for example, 2 seats gives the formatted price followed by " x
            // 2".
            textview.setText((new StringBuilder()).append(PaymentToolUtils.formatDuration(orderingState.paymentSolution.getActivityPriceWithMcard((MarketingPayTool)data))).append(" x ").append(((MarketingPayTool)data).seatCount).toString());
        }

        @Override
        public int getLayoutId()
        {
            Exist.b(Exist.a() ? 1 : 0);
            return R.layout.order_ordering_popupwindow_detail_activity_item;
        }

        public ActivityItem(MarketingPayTool marketingpaytool)
        {
            super(marketingpaytool, 1, false);
        }
    }

    /**
     * Deduction row for the used coupon amount.
     */
    public class CouponItem extends PositionedItem<Integer>
    {

        @Override
        protected void onItemBind(ViewHolder viewholder)
        {
            // Shows formatCount of the amount after a "- " prefix, so an amount of 500 becomes "-
            // " plus formatCount(500).
            Exist.b(Exist.a() ? 1 : 0);
            ((TextView)viewholder.findView(R.id.item_price)).setText((new StringBuilder()).append("- ").append(PaymentToolUtils.formatCount(((Integer)data).intValue())).toString());
        }

        @Override
        public int getLayoutId()
        {
            Exist.b(Exist.a() ? 1 : 0);
            return R.layout.order_ordering_popupwindow_detail_coupon_item;
        }

        public CouponItem(Integer integer)
        {
            super(integer, 1, false);
        }
    }

    /**
     * Header row whose bind does nothing, so its content comes from the layout alone and the
     * CharSequence data is unused. Declared here, it hides the HeaderItem2 inherited from
     * PaymentToolPopupWindow, so createAdapter builds this one.
     */
    public class HeaderItem2 extends PositionedItem<CharSequence>
    {

        @Override
        protected void onItemBind(ViewHolder viewholder)
        {
            Exist.b(Exist.a() ? 1 : 0);
        }

        @Override
        public int getLayoutId()
        {
            Exist.b(Exist.a() ? 1 : 0);
            return R.layout.order_ordering_popupwindow_detail_header_item;
        }

        public HeaderItem2(CharSequence charsequence)
        {
            super(charsequence, 1, true);
        }
    }

    /**
     * Row for the oriTradeSeatCount seats. Its title and badge switch on the Mcard flag, and its
     * price is getPriceWithMcard formatted, then " x " and oriTradeSeatCount.
     */
    public class OriActivityItem extends PositionedItem<Object>
    {

        @Override
        protected void onItemBind(ViewHolder viewholder)
        {
            Exist.b(Exist.a() ? 1 : 0);
            TextView textview = (TextView)viewholder.findView(R.id.item_name);
            RoundedTextView roundedtextview = (RoundedTextView)viewholder.findView(R.id.item_sub_desc);
            // Flag 4 selects the activity title and shows the badge; any other value selects the
            // not-activity title and hides the badge.
            if (4 == orderingState.paymentSolution.getLocalUseMcardFlag())
            {
                roundedtextview.setVisibility(0);
                textview.setText(R.string.ordering_detail_title_movie_activity);
            } else
            {
                textview.setText(R.string.ordering_detail_title_movie_not_activity);
                roundedtextview.setVisibility(8);
            }
            ((TextView)viewholder.findView(R.id.item_price)).setText((new StringBuilder()).append(PaymentToolUtils.formatDuration(orderingState.paymentSolution.getPriceWithMcard())).append(" x ").append(orderingState.paymentSolution.oriTradeSeatCount).toString());
        }

        @Override
        public int getLayoutId()
        {
            Exist.b(Exist.a() ? 1 : 0);
            return R.layout.order_ordering_popupwindow_detail_ori_activity_item;
        }

        /**
         * The data is null because this row reads everything from orderingState when it binds.
         */
        public OriActivityItem()
        {
            super(null, 1, false);
        }
    }

    /**
     * Deduction row for the used presale seat amount, formatted like CouponItem as "- " plus
     * formatCount, but with its own layout.
     */
    public class PresaleCodeItem extends PositionedItem<Integer>
    {

        @Override
        protected void onItemBind(ViewHolder viewholder)
        {
            Exist.b(Exist.a() ? 1 : 0);
            ((TextView)viewholder.findView(R.id.item_price)).setText((new StringBuilder()).append("- ").append(PaymentToolUtils.formatCount(((Integer)data).intValue())).toString());
        }

        @Override
        public int getLayoutId()
        {
            Exist.b(Exist.a() ? 1 : 0);
            return R.layout.order_ordering_popupwindow_detail_presalecode_item;
        }

        public PresaleCodeItem(Integer integer)
        {
            super(integer, 1, false);
        }
    }

    /**
     * Sale-section row for one sale activity. It shares ActivityItem's layout but also fills
     * item_name, and takes its price from activitySale.promotionPrice rather than an
     * Mcard-adjusted price.
     */
    public class SaleActivityItem extends PositionedItem<MarketingPayTool>
    {

        @Override
        protected void onItemBind(ViewHolder viewholder)
        {
            Exist.b(Exist.a() ? 1 : 0);
            ((TextView)viewholder.findView(R.id.item_name)).setText(R.string.ordering_detail_title_movie_sale_activity);
            RoundedTextView roundedtextview = (RoundedTextView)viewholder.findView(R.id.item_desc);
            TextView textview1 = (TextView)viewholder.findView(R.id.item_price);
            roundedtextview.setText(((MarketingPayTool)data).activityTag);
            textview1.setText((new StringBuilder()).append(PaymentToolUtils.formatDuration(((MarketingPayTool)data).activitySale.promotionPrice)).append(" x ").append(((MarketingPayTool)data).seatCount).toString());
        }

        @Override
        public int getLayoutId()
        {
            Exist.b(Exist.a() ? 1 : 0);
            return R.layout.order_ordering_popupwindow_detail_activity_item;
        }

        public SaleActivityItem(MarketingPayTool marketingpaytool)
        {
            super(marketingpaytool, 1, false);
        }
    }

    /**
     * Row for one sale entry. It shows saleMo.saleName, the badge when the Mcard flag is 4, and
     * getSalePriceWithMcard formatted, then " x " and the count.
     */
    public class SaleMoItem extends PositionedItem<SaleMoWithCount>
    {

        @Override
        protected void onItemBind(ViewHolder viewholder)
        {
            Exist.b(Exist.a() ? 1 : 0);
            ((TextView)viewholder.findView(R.id.item_name)).setText(((SaleMoWithCount)data).saleMo.saleName);
            RoundedTextView roundedtextview = (RoundedTextView)viewholder.findView(R.id.item_sub_desc);
            TextView textview = (TextView)viewholder.findView(R.id.item_price);
            if (4 == orderingState.paymentSolution.getLocalUseMcardFlag())
            {
                roundedtextview.setVisibility(0);
            } else
            {
                roundedtextview.setVisibility(8);
            }
            textview.setText((new StringBuilder()).append(PaymentToolUtils.formatDuration(orderingState.paymentSolution.getSalePriceWithMcard(((SaleMoWithCount)data).saleMo))).append(" x ").append(((SaleMoWithCount)data).count).toString());
        }

        @Override
        public int getLayoutId()
        {
            Exist.b(Exist.a() ? 1 : 0);
            return R.layout.order_ordering_popupwindow_detail_sale_item;
        }

        public SaleMoItem(SaleMoWithCount salemowithcount)
        {
            super(salemowithcount, 1, false);
        }
    }

    /**
     * Spacer row: true shows the space_line separator, while false keeps the row but sets the line
     * to View.GONE.
     */
    public class SpaceItem extends PositionedItem<Boolean>
    {

        @Override
        protected void onItemBind(ViewHolder viewholder)
        {
            Exist.b(Exist.a() ? 1 : 0);
            viewholder.findView(R.id.space_line).setVisibility(((Boolean)data).booleanValue() ? 0 : 8);
        }

        @Override
        public int getLayoutId()
        {
            Exist.b(Exist.a() ? 1 : 0);
            return R.layout.order_ordering_popupwindow_detail_dummy_item;
        }

        public SpaceItem(Boolean boolean1)
        {
            super(boolean1, 1, false);
        }
    }

    /**
     * Section title row. The data is a string resource id, and serviceFee feeds the fee tip, where
     * a negative value means no tip.
     */
    public class TitleItem extends PositionedItem<Integer>
    {

        private int serviceFee;

        @Override
        protected void onItemBind(ViewHolder viewholder)
        {
            Exist.b(Exist.a() ? 1 : 0);
            ((TextView)viewholder.findView(R.id.detail_title)).setText(((Integer)data).intValue());
            TextView textview = (TextView)viewholder.findView(R.id.detail_servicefee);
            // The tip appears only when serviceFee >= 0 and an activity exists. The sale title
            // passes -1 to hide it, while a movie fee of 0 is still shown.
            if (serviceFee >= 0 && activity != null)
            {
                // The formatCount result fills the single format argument of the tip string.
                textview.setText(String.format(activity.getString(R.string.ordering_selector_block_real_tips), new Object[] {
                    PaymentToolUtils.formatCount(serviceFee)
                }));
                textview.setVisibility(0);
            } else
            {
                textview.setVisibility(8);
            }
        }

        @Override
        public int getLayoutId()
        {
            Exist.b(Exist.a() ? 1 : 0);
            return R.layout.order_ordering_popupwindow_detail_title_item;
        }


        public TitleItem(Integer integer, int i)
        {
            super(integer, 1, false);
            serviceFee = i;
        }
    }


    /**
     * Shared order state. Rows read its paymentSolution again each time they bind, so they show
     * its values at that moment.
     */
    protected OrderingState orderingState;
	/**
	 * View the popup is measured against; its height sets the dummy panel's height and is
	 * subtracted from the list and backdrop heights.
	 */
	protected View anchorView;

    public OrderingDetailPopup(Activity activity, PopupWindow.OnDismissListener dismisslistener, OrderingState orderingstate,
			View anchorView)
    {
        super(activity, dismisslistener);
        orderingState = orderingstate;
        this.anchorView = anchorView;
        showDivider = false;
    }

    @Override
    protected int getLayoutResId()
    {
        Exist.b(Exist.a() ? 1 : 0);
        return R.layout.order_ordering_popupwindow_detail;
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
        // The dummy panel is made exactly as tall as the anchor and is given the anchor through
        // setUnderView.
        DispatchTouchEventView dummyPanel = (DispatchTouchEventView) rootView.findViewById(R.id.detail_dummy_panel);
        ViewGroup.LayoutParams lp = dummyPanel.getLayoutParams();
        lp.height = anchorView.getHeight();
        dummyPanel.setLayoutParams(lp);
        dummyPanel.setUnderView(anchorView);

        // Top of the visible area, which together with the screen height bounds the space the
        // popup may use.
        int headHeight = PaymentToolUtils.getVisibleTop(activity);

		int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        if(contentView != null)
        {
            lp = contentView.getLayoutParams();
            // The content fills whatever the header and anchor leave; for example, 1920 - 75 - 150
            // gives 1695 px.
            lp.height = screenHeight - headHeight - anchorView.getHeight();
            contentView.setLayoutParams(lp);
        }

        if(blankWhiteView != null)
        {
            FrameLayout.LayoutParams bwLp = (FrameLayout.LayoutParams)blankWhiteView.getLayoutParams();
            // The white backdrop is 56% of the area below the top, minus the anchor, pinned to the
            // bottom. For example, (1920 - 75) * 0.56 - 150 is about 883.2, and the cast truncates
            // it to 883.
            bwLp.height = (int)((screenHeight - headHeight) * 0.56f - anchorView.getHeight());
            bwLp.gravity = Gravity.BOTTOM;
            blankWhiteView.setLayoutParams(bwLp);
        }
    }

    @Override
    protected RecyclerView.Adapter createAdapter()
    {
        Exist.b(Exist.a() ? 1 : 0);
        SlimItemAdapter slimitemadapter = new SlimItemAdapter(activity);
        // Fixed rows come first: blank at 0, header at 1, movie title at 2.
        slimitemadapter.addItem(new BlankItem("", 0, false));
        slimitemadapter.addItem(new HeaderItem2(""));
        // seatLockedMo has to be present here, and its serviceFee decides the title's fee tip.
        slimitemadapter.addItem(new TitleItem(Integer.valueOf(R.string.ordering_detail_header_title_movie), orderingState.seatLockedMo.serviceFee));
        
        // Activity rows are added only when the activity flag equals 4, with one row per entry of
        // availableActivities.
        if (4 == orderingState.paymentSolution.getLocalUseActivityFlag())
        {
            ArrayList<MarketingPayTool> arraylist = orderingState.paymentSolution.availableActivities;
            int i = 0;
            while (i < arraylist.size()) 
            {
                slimitemadapter.addItem(new ActivityItem((MarketingPayTool)orderingState.paymentSolution.availableActivities.get(i)));
                i++;
            }
        }
        
        
        // The oriTradeSeatCount row appears only for a positive seat count.
        if (orderingState.paymentSolution.oriTradeSeatCount > 0)
        {
            slimitemadapter.addItem(new OriActivityItem());
        }
        
        // Presale and coupon deductions are listed only when their amounts are above zero; zero
        // hides them.
        if (orderingState.paymentSolution.getUsedPreSaleSeatAmount() > 0)
        {
            slimitemadapter.addItem(new PresaleCodeItem(Integer.valueOf(orderingState.paymentSolution.getUsedPreSaleSeatAmount())));
        }
        
        
        if (orderingState.paymentSolution.usedCouponAmount > 0)
        {
            slimitemadapter.addItem(new CouponItem(Integer.valueOf(orderingState.paymentSolution.usedCouponAmount)));
        }
        
        // The sale section opens when either sale list has entries, starting with a visible spacer
        // and a title whose -1 fee hides the tip.
        if (!StringUtils4.isListEmpty(orderingState.paymentSolution.getSaleActivities()) || !StringUtils4.isListEmpty(orderingState.paymentSolution.getSaleMoWithCounts()))
        {
            slimitemadapter.addItem(new SpaceItem(Boolean.valueOf(true)));
            slimitemadapter.addItem(new TitleItem(Integer.valueOf(R.string.ordering_detail_header_title_sale), -1));
            ArrayList<MarketingPayTool> saleActivities = orderingState.paymentSolution.getSaleActivities();
            for (int i = 0; i < saleActivities.size(); i++)
            {
                slimitemadapter.addItem(new SaleActivityItem((MarketingPayTool)saleActivities.get(i)));
            }

            // Sale entries follow the sale activities and are skipped when their list is empty.
            ArrayList<SaleMoWithCount> saleMoWithCounts = orderingState.paymentSolution.getSaleMoWithCounts();
            if (!StringUtils4.isListEmpty(saleMoWithCounts))
            {
                for (int i = 0; i < saleMoWithCounts.size(); i++)
                {
                    slimitemadapter.addItem(new SaleMoItem((SaleMoWithCount)saleMoWithCounts.get(i)));
                }

            }
        }
        // A trailing spacer with its line hidden always ends the list.
        slimitemadapter.addItem(new SpaceItem(Boolean.valueOf(false)));
        return slimitemadapter;
    }
}
