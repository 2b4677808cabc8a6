/*
 * Shows a bottom popup with a given title and block of text, built as three list rows from the
 * constructor arguments. Tapping the finish button closes it and sends a tracking event chosen by
 * the type. For type 0, that event carries the values passed to setType.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.recyclerview.RecyclerAdapter;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;

import unnamed.UtTracker2;

public class CommonUserTipDialog extends OrderingBasePopupWindow {
    private String showTitle;
    private String showContent;
    /**
     * Chooses the tracking event on finish. Types 1 and 0 each send their own event; any other
     * value sends none.
     */
    private int mType;

    public CommonUserTipDialog(Activity context, PopupWindow.OnDismissListener onDismissListener, String title, String content, int type) {
        super(context, onDismissListener);
        needDivider = false;
        showTitle = title;
        showContent = content;
        mType = type;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        RecyclerAdapter adapter = new StickyListAdapter(context);

        // Rows appear in insertion order: a blank spacer, then the title header, then the content
        // text.
        adapter.addItem(new TopSpaceBlankItem("", 0, false));

        adapter.addItem(new HeaderItem2(new String[]{showTitle}, 1, true, null, false, false, false));
        adapter.addItem(new CommonTextItem2(showContent, 2, false));
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_ordering_popupwindow_selector_common;
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }

    private String cardType;
    private String discoutType;

    /**
     * Must be called before the finish button is tapped for these values to reach the type-0
     * event; until then both fields are null.
     */
    public void setType(String cardType, String discoutType) {
        this.cardType = cardType;
        this.discoutType = discoutType;
    }

    @Override
    protected void setupView(View contentView) {

        TextView tv_finish = parentView.findViewById(R.id.tv_finish);
        tv_finish.setText("完成");
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mType == 1) {
                    UtTracker2.trackControl("BankActivityInstructionPopupCancel");
                } else if (mType == 0) {
                    UtTracker2.trackControl("UnionCardInstructionPopupCancel",
                            "type", cardType,
                            "discount_type", discoutType);
                }
            }
        });
    }
}
