/*
 * Popup built on OrderingBasePopupWindow that shows a coupon title and an explanation text passed
 * to the constructor. The base class draws its parts from the overrides: createAdapter supplies a
 * four-row list, getLayoutId the shared selector layout, setupView wires the finish button, and
 * getMaxHeight a fixed value. As in the other widgets, each method first defers to the surgeon
 * flag whenever it reports support for that method's key.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.recyclerview.RecyclerAdapter;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;

import unnamed.UtTracker;

public class VIPCouponTipDialog extends OrderingBasePopupWindow {
    private static transient ISurgeon $surgeonFlag;
    private String showTitle;
    private String showContent;
    public VIPCouponTipDialog(Activity context,String showTitle,String showContent
            ,PopupWindow.OnDismissListener onDismissListener
    ) {
        super(context, onDismissListener);
        needDivider = false;
        this.showTitle = showTitle;
        this.showContent = showContent;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (RecyclerView.Adapter) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        // Row order is fixed: a blank top spacer, a header carrying showTitle, a fixed label row,
        // then showContent; the second argument counts 0 to 3 along that order.
        RecyclerAdapter listAdapter = new StickyListAdapter(context);
        listAdapter.addItem(new TopSpaceBlankItem("", 0, false));

        // The header item takes an array, here holding only the title string.
        String[] headerTexts = new String[1];
        headerTexts[0] = showTitle;
        listAdapter.addItem(new HeaderItem2(headerTexts, 1, true, null, false, false, true));
        listAdapter.addItem(new CommonTextItem2("优惠说明", 2, false,true));
        listAdapter.addItem(new CommonTextItem2(showContent, 3, false));
        return listAdapter;
    }

    @Override
    protected int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.order_ordering_popupwindow_selector_common;
    }

    @Override
    protected void setupView(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, view});
            return;
        }
        // The finish button is found through parentView rather than the view parameter, then
        // relabelled and made to close the popup.
        TextView textView = parentView.findViewById(R.id.tv_finish);
        textView.setText("确认");
        textView.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                // The popup is dismissed before the click event named VIPCouponTipPopupCancel is
                // sent, so tracking still runs after the window is gone.
                dismiss();
                UtTracker.instance.newClickEvent().setControlName("VIPCouponTipPopupCancel").send();
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // Hands the base class a fixed 0 instead of a computed height limit.
        return 0;
    }
}
