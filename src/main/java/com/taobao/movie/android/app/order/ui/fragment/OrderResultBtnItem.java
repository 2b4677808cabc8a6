/*
 * A list item for an order result page with two buttons: one for order details and one for going
 * back, each reporting an event id to the item's listener. Binding picks button labels from the
 * order status and movieDate and registers click tracking. It then shows at most one tip anchored
 * to the details button. That tip is an HTML popup built from ticketDesc or, only when ticketDesc
 * is empty, a souvenir bubble built from souvenirBubbleHint. Both tips are shown from runnables
 * posted to the button. The item keeps whichever popup or tip it created and skips making another
 * once that reference exists.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.widget.OrderResultSouvenirTip;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.commonui.widget.MoCardTextView;
import com.taobao.movie.android.integration.order.model.OrderingResultMo;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.DisplayUtil;


public class OrderResultBtnItem extends RecyclerExtDataItem {
    // Hot-patch dispatch hook
    private static transient ISurgeon $surgeonFlag;
    /**
     * Non-null once createPopupTip has built the popup. Its presence blocks both a second popup
     * and any souvenir bubble.
     */
    private PopupWindow tipPopup;
    /**
     * Null or empty selects the home-back label and reports isMovieDate as 0; any other value
     * selects the short back label and reports 1.
     */
    private String movieDate;
    /**
     * When true, the back button is hidden and the popup shows its up arrow, 1 dp below the
     * button. When false, the back button is shown and the popup uses its down arrow, raised by
     * 100 dp.
     */
    private boolean showUpArrow;
    /**
     * Assigned only inside the posted runnable, so it stays null until that runnable has run.
     */
    private OrderResultSouvenirTip souvenirTip;

    public OrderResultBtnItem(OrderingResultMo data, boolean showUpArrow, OnItemEventListener listener, String movieDate) {
        super(data, listener);
        this.movieDate = movieDate;
        this.showUpArrow = showUpArrow;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Integer) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return R.layout.order_ui_frag_ordering_result_button_item;
    }

    /**
     * The listeners are built once per item, so every rebind attaches the same instances. They
     * report event 0 (order detail) and event 2 (back home) to the page listener.
     */
    View.OnClickListener tradeDoneClickListener = v -> onEvent(0);

    View.OnClickListener backClickListener = v -> onEvent(2);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
            return;
        }
        if (showUpArrow) {
            viewHolder.backBtn.setVisibility(View.GONE);
        } else {
            DogCat.INSTANCE
                    .clickView(viewHolder.backBtn)
                    .controlName("Back2Home")
                    .spm("toparea.dbackhome")
                    .property("isMovieDate", TextUtils.isEmpty(movieDate) ? "0" : "1")
                    .commit();
            viewHolder.backBtn.setVisibility(View.VISIBLE);
            viewHolder.backBtn.setText(TextUtils.isEmpty(movieDate) ? "返回首页" : "返回");
            viewHolder.backBtn.setOnClickListener(backClickListener);
        }
        // equals is called on the constant, so a null status falls through to the check-status
        // label instead of throwing.
        if (ProductFullStatus.TRADE_SUCCESS.status.equals(((OrderingResultMo) getData()).status)) {
            viewHolder.tradeDoneBtn.setText(R.string.ordering_result_success_drawn_btn);
        } else {
            viewHolder.tradeDoneBtn.setText(R.string.check_order_status);
        }
        DogCat.INSTANCE
                .clickView(viewHolder.tradeDoneBtn)
                .controlName("Detail_Button")
                .spm("toparea.dticket")
                .commit();
        viewHolder.tradeDoneBtn.setOnClickListener(tradeDoneClickListener);
        // ticketDesc takes precedence; the souvenir bubble is tried only when ticketDesc is null
        // or empty.
        if (!TextUtils.isEmpty(((OrderingResultMo) getData()).ticketDesc)) {
            String text = ((OrderingResultMo) getData()).ticketDesc;
            // Turns bold tags into a coloured font span and newlines into breaks so that
            // Html.fromHtml keeps the lines. For example, "a<b>1</b>\nb" becomes "a<font
            // color=\"#FF4D64\">1</font><br/>b".
            text = text.replace("<b>", "<font color=\"#FF4D64\">").replace("</b>", "</font>").replace("\n", "<br/>");
            Context context = viewHolder.itemView.getContext();
            View leftBtn = viewHolder.tradeDoneBtn;
            createPopupTip(text, context, leftBtn);
        } else if (!TextUtils.isEmpty(((OrderingResultMo) getData()).souvenirBubbleHint)) {
            showSouvenirBubble(viewHolder.itemView.getContext(), ((OrderingResultMo) getData()).souvenirBubbleHint);
        }
    }

    private void createPopupTip(String text, Context context, View leftBtn) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, text, context, leftBtn});
            return;
        }
        // Stops if a popup already exists or the context is no longer usable, so rebinding never
        // builds a second popup.
        if (tipPopup != null || !UiUtils.isContextValid(context)) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.order_result_zero_popwindow, null, false);
        // Fixed size of 244 by 90 dp; showPopupTip uses the same 244 dp width to centre the popup
        // on the button.
        tipPopup = new PopupWindow(view,
                DisplayUtil.dip2px(244f),
                DisplayUtil.dip2px(90f));
        TextView textView = view.findViewById(R.id.order_result_popwindow_msg);
        textView.setText(Html.fromHtml(text));
        view.findViewById(R.id.order_result_popwindow_up_arrow).setVisibility(showUpArrow ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.order_result_popwindow_down_arrow).setVisibility(showUpArrow ? View.GONE : View.VISIBLE);
        // An empty ColorDrawable background, together with outside-touchable, lets a touch outside
        // the popup dismiss it.
        tipPopup.setBackgroundDrawable(new ColorDrawable());
        tipPopup.setOutsideTouchable(true);
        // showAsDropDown measures this offset from the button's bottom edge. 1 dp places the popup
        // just under the button, while -100 dp lifts it above the button so the down arrow points
        // at it.
        int yOffset = DisplayUtil.dip2px(showUpArrow ? 1f : -100f);
        //需要等leftBtn layout好了之后才能计算anchor的位置
        leftBtn.post(() -> showPopupTip(this, leftBtn, context, yOffset));
    }

    /**
     * Runs from a posted runnable and stores the tip on the item before showing it, which is what
     * later makes showSouvenirBubble stop early. As called from postSouvenirBubble, title receives
     * the hint and content receives the order number.
     */
    public static void showSouvenirTip(OrderResultBtnItem orderResultBtnItem, Context context, String title, String content, View leftBtn) {
        if (UiUtils.isContextValid(context)) {
            orderResultBtnItem.souvenirTip = new OrderResultSouvenirTip(context, title, content);
            orderResultBtnItem.souvenirTip.show(leftBtn);
        }
    }

    /**
     * Checks the popup, the anchor and the context again because time passes between posting and
     * running. The x offset centres the popup horizontally on the button. For example, a 300 px
     * button with 244 dp equal to 366 px gives (300 - 366) / 2 = -33 px.
     */
    public static void showPopupTip(OrderResultBtnItem orderResultBtnItem, View leftBtn, Context context, int yOffset) {
        if (null != orderResultBtnItem.tipPopup && null != leftBtn && UiUtils.isContextValid(context)) {
            int xOffset = (leftBtn.getMeasuredWidth() - DisplayUtil.dip2px(244f)) / 2;
            orderResultBtnItem.tipPopup.showAsDropDown(leftBtn, xOffset, yOffset);
        }
    }

    /**
     * Anchors on the details button of the currently bound holder, so it needs both a bound holder
     * and data. It stops early if a popup or souvenir tip already exists, or if the context is
     * unusable.
     */
    public void showSouvenirBubble(Context context, String hint) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, context, hint});
            return;
        }
        if (!UiUtils.isContextValid(context)) {
            return;
        }
        if (tipPopup != null || souvenirTip != null) {
            return;
        }
        if (getBoundHolder() == null) {
            return;
        }
        if (null == getData()) {
            return;
        }
        String tbOrderId = ((OrderingResultMo) getData()).tbOrderId;
        postSouvenirBubble(context, tbOrderId, hint, ((ViewHolder) getBoundHolder()).tradeDoneBtn);
    }

    private void postSouvenirBubble(Context context, String orderNo, String hint, View leftBtn) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, context, orderNo, hint, leftBtn});
            return;
        }
        leftBtn.post(() -> showSouvenirTip(this, context, hint, orderNo, leftBtn));
    }

    /**
     * Holds the details and back buttons that binding labels and wires, plus their container.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {

        public MoCardTextView tradeDoneBtn;

        public MoCardTextView backBtn;

        public LinearLayout tradeDoneContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            tradeDoneContainer = itemView.findViewById(R.id.drawn_container);
            tradeDoneBtn = itemView.findViewById(R.id.drawn_btn);
            backBtn = itemView.findViewById(R.id.back_btn);
        }
    }
}
