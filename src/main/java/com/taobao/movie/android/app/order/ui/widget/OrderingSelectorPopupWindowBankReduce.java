/*
 * Shows a popup listing bank reduction pay tools, where the user picks at most one tool or the
 * "not use" row. The list comes from the constructor, and the tool flagged as selected is kept
 * both as the committed choice (currentPayTool) and as the pending choice (tmpPayTool). Row clicks
 * change only tmpPayTool and redraw the whole adapter, and each row decides its check mark by
 * comparing itself with tmpPayTool. The finish button compares the two choices. If they differ, it
 * either reports tmpPayTool to the BankSelectedListener at once, or first asks for confirmation in
 * an activity alert. Every overridden method first offers the call to the surgeon dispatcher, and
 * uses the local code only when no handler supports its key.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.order.model.ReducePayTool;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.recyclerview.RecyclerAdapter;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;
import com.ut.mini.exposure.TrackerFrameLayout;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.BaseCouponItem;
import unnamed.ClickTracker;
import unnamed.CollectionUtils6;
import com.taobao.movie.combolist.component.item.EmptyDataItem;
import unnamed.ItemViewHolder;
import unnamed.Logger4;
import unnamed.StringBuilderUtil2;
import unnamed.StringUtils6;
import unnamed.UtTracker;

public class OrderingSelectorPopupWindowBankReduce extends OrderingBasePopupWindow {
    /**
     * Static per class: when InstrumentAPI.support accepts a method's key, that method returns the
     * surgeon$dispatch result and skips its local body.
     */
    private static transient ISurgeon $surgeonFlag;
    private BaseActivity baseActivity;
    /**
     * The three check-mark colours are resolved once in the constructor and reused on every row
     * bind.
     */
    private int colorSelectDisable;
    private int colorSelectNo;
    private int colorSelectYes;
    /**
     * Selection in force when the popup opened; the finish button compares it by reference with
     * tmpPayTool to decide whether anything changed.
     */
    private ReducePayTool currentPayTool;
    /**
     * isOpenReduce and isUseSpecialPrice are the two flags that can trigger the confirmation alert
     * on finish; isOpenReduce is also sent as "useActivty" (1 or 0) in row-click tracking.
     */
    private boolean isOpenReduce;
    private boolean isUseSpecialPrice;
    /**
     * When non-empty, shown as a promotion row above the "not use" row.
     */
    private String limitDesc;
    private BankSelectedListener mBankSelectedListener;
    /**
     * Alert message; when empty, finish never shows the alert.
     */
    private String msg;
    private ArrayList<ReducePayTool> payToolList;
    private String subTitle;
    /**
     * Pending selection edited by row clicks; null means the "not use" row is checked.
     */
    private ReducePayTool tmpPayTool;

    /**
     * Receives the confirmed tool, or null when the user confirms "not use".
     */
    public interface BankSelectedListener {
        void onBankSelected(ReducePayTool payTool);
    }

    /**
     * The activity must be a BaseActivity, or the cast below throws ClassCastException; it is kept
     * to show the confirmation alert later.
     */
    public OrderingSelectorPopupWindowBankReduce(Activity activity, PopupWindow.OnDismissListener dismissListener, ArrayList<ReducePayTool> payToolList, String subTitle, BankSelectedListener listener, String msg, boolean isOpenReduce, boolean isUseSpecialPrice, String limitDesc) {
        super(activity, dismissListener);
        boolean z = true;
        this.baseActivity = (BaseActivity) activity;
        this.payToolList = payToolList;
        this.mBankSelectedListener = listener;
        // z starts true, so it ends up true only when the list is non-empty, which guards the
        // iterator against a null list.
        z = CollectionUtils6.isEmpty(this.payToolList) ? false : z;
        if (z) {
            // The pre-selected tool becomes both the committed and the pending selection
            Iterator<ReducePayTool> it = this.payToolList.iterator();
            while (it.hasNext()) {
                ReducePayTool select = it.next();
                // Only a selectFlag equal to 1 counts, and the loop breaks at the first match. If
                // no tool is flagged, both selections stay null and the "not use" row starts
                // checked.
                if (select.selectFlag != null && select.selectFlag.intValue() == 1) {
                    this.currentPayTool = select;
                    this.tmpPayTool = this.currentPayTool;
                    break;
                }
            }
        }
        this.needDivider = false;
        this.colorSelectYes = this.context.getResources().getColor(R.color.tpp_primary_red);
        this.colorSelectNo = this.context.getResources().getColor(R.color.color_tpp_primary_gray_c8);
        this.colorSelectDisable = this.context.getResources().getColor(R.color.color_tpp_primary_bg);
        this.subTitle = subTitle;
        this.msg = msg;
        this.isOpenReduce = isOpenReduce;
        this.isUseSpecialPrice = isUseSpecialPrice;
        this.limitDesc = limitDesc;
    }

    @Override
    protected int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        // Layout used for the popup body when no dispatch handler takes over.
        return InstrumentAPI.support(surgeon, "2") ? ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue() : R.layout.order_ordering_popupwindow_selector_common;
    }

    @Override
    public void setContentView(View contentView) {
        // The content view is wrapped in a TrackerFrameLayout before it reaches the base class; a
        // null view is ignored, so no content is set.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, contentView});
        } else if (contentView != null) {
            FrameLayout frameLayout = new TrackerFrameLayout(contentView.getContext());
            frameLayout.addView(contentView);
            super.setContentView(frameLayout);
        }
    }

    @Override
    protected int getMaxHeight() {
        ISurgeon surgeon = $surgeonFlag;
        // Returns 0 locally; any other value comes only from the dispatcher.
        return InstrumentAPI.support(surgeon, "1") ? ((Integer) surgeon.surgeon$dispatch("1", new Object[]{this})).intValue() : 0;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (RecyclerView.Adapter) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        // Rows are added in display order: blank spacer, header, optional promotion text, "not
        // use", then one row per tool in list order. For example, with limitDesc empty and three
        // tools, the tool rows are adapter positions 3, 4 and 5.
        RecyclerAdapter adapter = new StickyListAdapter(this.context);
        adapter.addItem(new OrderingBasePopupWindow.TopSpaceBlankItem("", 0, false));
        // The header gets the fixed bank title plus subTitle. Its click records a cancel event
        // before the base header handles the click.
        adapter.addItem(new OrderingBasePopupWindow.HeaderItem2(new String[]{this.context.getString(R.string.ordering_selector_header_title_bank_new), this.subTitle}, 1, true, null, false, false, true) {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                ClickTracker.click("BankActivityItemCancel");
                super.onClick(v);
            }
        });
        // An empty or null list gets a single empty-state row and no "not use" row, so nothing in
        // the list is clickable.
        if (!CollectionUtils6.isEmpty(this.payToolList)) {
            if (!TextUtils.isEmpty(this.limitDesc)) {
                adapter.addItem(new OrderingBasePopupWindow.PromotionItem(this.limitDesc, 1, false, false));
            }
            adapter.addItem(new NotUseBankItem(new Object(), 1, false));
            for (int i2 = 0; i2 < this.payToolList.size(); i2++) {
                adapter.addItem(new ReducePayToolItem(this.payToolList.get(i2), 1, false));
            }
        } else {
            EmptyDataItem.EmptyItemData emptyData = new EmptyDataItem.EmptyItemData();
            emptyData.title = this.context.getString(R.string.ordering_selector_no_available_bank);
            adapter.addItem(new PopupEmptyDataItem(emptyData));
        }
        return adapter;
    }

    /**
     * Row for one pay tool. It renders as checked when its tool is the same object as tmpPayTool,
     * and renders greyed out and unclickable when disableStatus is 1.
     */
    public class ReducePayToolItem extends BaseCouponItem<ReducePayTool> implements View.OnClickListener {
        private static transient ISurgeon $surgeonFlag;
        /**
         * Set on every bind and read by onClick, so a click follows the state of the last bind.
         */
        private boolean selectable = true;

        public ReducePayToolItem(ReducePayTool spu, int dataType, boolean newItem) {
            super(spu, dataType, newItem);
        }

        @Override
        protected void bindView(ItemViewHolder holder) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, holder});
                return;
            }
            holder.rootView.setOnClickListener(this);
            holder.rootView.findViewById(R.id.view_bottom).setVisibility(View.GONE);
            SimpleDraweeView icon = (SimpleDraweeView) holder.findViewById(R.id.bank_icon);
            TextView title = (TextView) holder.findViewById(R.id.bank_selector_item_title);
            TextView subTitle = (TextView) holder.findViewById(R.id.bank_selector_item_sub_desc);
            TextView time = (TextView) holder.findViewById(R.id.bank_selector_item_time);
            TextView reason = (TextView) holder.findViewById(R.id.bank_selector_item_reason);
            View reasonIcon = holder.findViewById(R.id.bank_selector_item_reason_icon);
            TextView check = (TextView) holder.findViewById(R.id.bank_selector_item_check);
            ReducePayTool payTool = (ReducePayTool) getData();
            if (payTool != null) {
                // The brand icon is shown only when activityBrand exists and has a non-empty url;
                // otherwise it is hidden rather than left showing a recycled image.
                if (!(payTool.activityBrand == null || TextUtils.isEmpty(payTool.activityBrand.url))) {
                    icon.setVisibility(View.VISIBLE);
                    icon.setUrl(payTool.activityBrand.url);
                } else {
                    icon.setVisibility(View.GONE);
                }
                title.setText(payTool.title);
                // An empty subTitle clears the TextView's existing text.
                if (!TextUtils.isEmpty(payTool.subTitle)) {
                    subTitle.setText(payTool.subTitle);
                } else {
                    subTitle.setText("");
                }
                // The expiry time is formatted into the bank_reduce_time string resource.
                time.setText(holder.rootView.getContext().getString(R.string.bank_reduce_time, payTool.expireTime));
                // Identity comparison. A different ReducePayTool instance with equal fields would
                // not show as checked.
                if (OrderingSelectorPopupWindowBankReduce.this.tmpPayTool == payTool) {
                    check.setText(R.string.icon_font_checked);
                    check.setTextColor(OrderingSelectorPopupWindowBankReduce.this.colorSelectYes);
                } else {
                    check.setText(R.string.icon_font_selected_no);
                    check.setTextColor(OrderingSelectorPopupWindowBankReduce.this.colorSelectNo);
                }
                // A null disableStatus, or any value other than 1, counts as enabled. This branch
                // returns early, so enabled rows skip the grey styling and the exposure event.
                if (payTool.disableStatus == null || payTool.disableStatus.intValue() != 1) {
                    title.setTextColor(ContextCompat.getColor(OrderingSelectorPopupWindowBankReduce.this.context, R.color.color_tpp_primary_main_title));
                    subTitle.setTextColor(ContextCompat.getColor(OrderingSelectorPopupWindowBankReduce.this.context, R.color.color_tpp_primary_assist));
                    time.setTextColor(ContextCompat.getColor(OrderingSelectorPopupWindowBankReduce.this.context, R.color.color_tpp_primary_assist));
                    icon.setAlpha(1.0f);
                    this.selectable = true;
                    reason.setVisibility(View.GONE);
                    reasonIcon.setVisibility(View.GONE);
                    return;
                }
                title.setTextColor(ContextCompat.getColor(OrderingSelectorPopupWindowBankReduce.this.context, R.color.common_color_1006));
                subTitle.setTextColor(ContextCompat.getColor(OrderingSelectorPopupWindowBankReduce.this.context, R.color.common_color_1006));
                time.setTextColor(ContextCompat.getColor(OrderingSelectorPopupWindowBankReduce.this.context, R.color.common_color_1006));
                icon.setAlpha(0.3f);
                this.selectable = false;
                reason.setVisibility(View.VISIBLE);
                reasonIcon.setVisibility(View.VISIBLE);
                reason.setText(payTool.reason);
                // A disabled row keeps the check glyph chosen above and only recolours it. A
                // pre-selected disabled tool therefore still shows the checked glyph, in the
                // disabled colour.
                check.setTextColor(OrderingSelectorPopupWindowBankReduce.this.colorSelectDisable);
                // Records an exposure each time a disabled row is bound, with an id of
                // "BankDisableActivityItemExpose." followed by the tool's payToolId.
                UtTracker.INSTANCE.exposure(holder.rootView).controlName("BankDisableActivityItemExpose").exposureId(StringBuilderUtil2.createBuilder("BankDisableActivityItemExpose.").append(payTool.payToolId).toString()).property("payToolId", StringUtils6.concat(new StringBuilder(), payTool.payToolId, "")).commit();
            }
        }

        @Override
        public int getLayoutId() {
            ISurgeon surgeon = $surgeonFlag;
            return InstrumentAPI.support(surgeon, "3") ? ((Integer) surgeon.surgeon$dispatch("3", new Object[]{this})).intValue() : R.layout.order_ordering_popupwindow_selector_bank_item_two_line;
        }

        @Override
        public void onClick(View v) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, v});
            } else if (this.selectable) {
                if (getData() != null) {
                    OrderingSelectorPopupWindowBankReduce.this.tmpPayTool = (ReducePayTool) getData();
                }
                // The whole adapter is refreshed, not just this row, so the previously checked row
                // and the "not use" row redraw against the new tmpPayTool.
                OrderingSelectorPopupWindowBankReduce.this.recyclerView.getAdapter().notifyDataSetChanged();
                // The click event carries the tool's id, title and subTitle, plus isOpenReduce as
                // "1" or "0".
                if (OrderingSelectorPopupWindowBankReduce.this.tmpPayTool != null) {
                    ClickTracker.click("BankActivityItemSelect", "useActivty", String.valueOf(OrderingSelectorPopupWindowBankReduce.this.isOpenReduce ? 1 : 0), "payToolId", OrderingSelectorPopupWindowBankReduce.this.tmpPayTool.payToolId, "subTitle", OrderingSelectorPopupWindowBankReduce.this.tmpPayTool.subTitle, "title", OrderingSelectorPopupWindowBankReduce.this.tmpPayTool.title);
                }
            }
        }
    }

    /**
     * Row that represents choosing no bank. It carries a placeholder object as data and is checked
     * exactly when tmpPayTool is null.
     */
    public class NotUseBankItem extends BaseCouponItem<Object> implements View.OnClickListener {
        private static transient ISurgeon $surgeonFlag;

        public NotUseBankItem(Object spu, int dataType, boolean newItem) {
            super(spu, dataType, newItem);
        }

        @Override
        protected void bindView(ItemViewHolder holder) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, holder});
                return;
            }
            holder.rootView.setOnClickListener(this);
            holder.rootView.findViewById(R.id.view_bottom).setVisibility(View.GONE);
            TextView checkTextView = (TextView) holder.findViewById(R.id.ordering_selector_item_check);
            TextView titleTextView = (TextView) holder.findViewById(R.id.ordering_selector_item_title);
            titleTextView.setText(holder.rootView.getContext().getString(R.string.ordering_selector_bank_not_use));
            // The check glyph size is set here in code, on every bind.
            checkTextView.setTextSize(20.0f);
            if (OrderingSelectorPopupWindowBankReduce.this.tmpPayTool != null) {
                checkTextView.setText(R.string.icon_font_selected_no);
                checkTextView.setTextColor(OrderingSelectorPopupWindowBankReduce.this.colorSelectNo);
            } else {
                checkTextView.setText(R.string.icon_font_checked);
                checkTextView.setTextColor(OrderingSelectorPopupWindowBankReduce.this.colorSelectYes);
            }
        }

        @Override
        public int getLayoutId() {
            ISurgeon surgeon = $surgeonFlag;
            return InstrumentAPI.support(surgeon, "3") ? ((Integer) surgeon.surgeon$dispatch("3", new Object[]{this})).intValue() : R.layout.order_ordering_popupwindow_selector_item_one_line;
        }

        @Override
        public void onClick(View v) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, v});
                return;
            }
            if (OrderingSelectorPopupWindowBankReduce.this.tmpPayTool != null) {
                OrderingSelectorPopupWindowBankReduce.this.tmpPayTool = null;
            }
            // Clearing tmpPayTool and redrawing all rows unchecks whichever tool row was checked.
            OrderingSelectorPopupWindowBankReduce.this.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected void setupView(View mainView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, mainView});
            return;
        }
        mainView.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                } else if (OrderingSelectorPopupWindowBankReduce.this.currentPayTool == OrderingSelectorPopupWindowBankReduce.this.tmpPayTool) {
                    OrderingSelectorPopupWindowBankReduce.this.dismiss();
                } else {
                    ClickTracker.click("BankActivityItemConfirm");
                    // The alert is skipped when neither discount flag is set, when the pending
                    // choice is "not use", or when msg is empty. Example: isOpenReduce true, a
                    // tool chosen and msg non-empty, so the alert is shown instead of selecting at
                    // once.
                    if (!(OrderingSelectorPopupWindowBankReduce.this.isOpenReduce || OrderingSelectorPopupWindowBankReduce.this.isUseSpecialPrice) || OrderingSelectorPopupWindowBankReduce.this.tmpPayTool == null || TextUtils.isEmpty(OrderingSelectorPopupWindowBankReduce.this.msg)) {
                        OrderingSelectorPopupWindowBankReduce.this.doSelectBank(OrderingSelectorPopupWindowBankReduce.this.tmpPayTool);
                        return;
                    }
                    // Ask for confirmation before applying a bank reduction that conflicts with other discounts
                    String alertTitle = "";
                    String alertMsg = OrderingSelectorPopupWindowBankReduce.this.msg;
                    String confirmBtnText = OrderingSelectorPopupWindowBankReduce.this.baseActivity.getString(R.string.tpp_confirm);
                    DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "1")) {
                                surgeon.surgeon$dispatch("1", new Object[]{this, dialog, Integer.valueOf(which)});
                                return;
                            }
                            // Only the confirm button commits the pending tool. The cancel
                            // listener below just records a click and never calls doSelectBank.
                            OrderingSelectorPopupWindowBankReduce.this.doSelectBank(OrderingSelectorPopupWindowBankReduce.this.tmpPayTool);
                            ClickTracker.click("BankActivityExclusivePopConfirm");
                        }
                    };
                    OrderingSelectorPopupWindowBankReduce.this.baseActivity.alert(alertTitle, alertMsg, confirmBtnText, confirmListener, OrderingSelectorPopupWindowBankReduce.this.baseActivity.getString(R.string.tpp_cancel), new DialogInterface.OnClickListener() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "1")) {
                                surgeon.surgeon$dispatch("1", new Object[]{this, dialog, Integer.valueOf(which)});
                                return;
                            }
                            ClickTracker.click("BankActivityExclusivePopCancel");
                        }
                    });
                }
            }
        });
        // Exceptions from the scroll or from the view lookup below are logged and swallowed, so
        // setup still completes.
        try {
            if (!CollectionUtils6.isEmpty(this.payToolList)) {
                int index = 0;
                // indexOf uses equals. With no pending tool, index stays 0; a tool not in the list
                // gives -1.
                if (this.tmpPayTool != null) {
                    index = this.payToolList.indexOf(this.tmpPayTool);
                }
                // Only indexes above 0 scroll, to index + 1. For example, a pending tool at index
                // 2 scrolls to adapter position 3, while index 0 or -1 leaves the list at the top.
                if (index > 0) {
                    this.recyclerView.scrollToPosition(index + 1);
                }
            }
            View topBottomOverlay = mainView.findViewById(R.id.view_bottom);
            // The popup's own view_bottom is made visible here, while every row hides its own
            // view_bottom during bind.
            topBottomOverlay.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Logger4.d("OrderingSelectorPopupWindowBankReduce", e);
        }
    }

    /**
     * Commits a choice: it notifies the listener if one was given, with null meaning no bank, and
     * then always dismisses the popup. currentPayTool is not updated here.
     */
    private void doSelectBank(ReducePayTool selectedTool) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, selectedTool});
            return;
        }
        if (this.mBankSelectedListener != null) {
            this.mBankSelectedListener.onBankSelected(selectedTool);
        }
        dismiss();
    }
}
