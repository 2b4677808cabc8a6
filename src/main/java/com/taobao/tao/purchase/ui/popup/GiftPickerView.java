/*
 * Shows a popup that lists the gifts of an activity component, with an optional summary header,
 * and puts the gifts' original selection back if the user leaves without saving. Each show copies
 * every gift's selected flag into selectedGifts before it builds the adapter. Dismissal by the
 * back button or the back key writes that copy back onto the gifts. A successful save keeps
 * whatever the gifts currently hold and only dismisses the window.
 */
package com.taobao.tao.purchase.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.util.Pair;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.ui.PurchaseViewInterceptor;
import com.taobao.tao.purchase.ui.adapter.GiftPickerAdapter;
import com.taobao.tao.purchase.utils.PurchaseUtils;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ActivityComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ActivityGift;

import java.util.List;

public class GiftPickerView extends BasePopupWindow {
    private ListView listView;
    private View header;
    private TextView summaryText;
    private ActivityComponent component;

    public boolean[] selectedGifts;

    public GiftPickerView(Context context) {
        super(context, R.layout.purchase_popup_window);

        listView = (ListView) contentView.findViewById(R.id.lv_list);
        listView.setBackgroundColor(Color.parseColor("#eeeeee"));

        header = View.inflate(context, R.layout.purchase_gift_header_view, null);
        summaryText = (TextView) header.findViewById(R.id.tv_summary);
        listView.addHeaderView(header);

        // Replaces the base listener with one that also calls onSave, so saving behaves the same
        // as in the base class.
        saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onSave();
            }
        });
    }

    @Override
    public void show(View parent, Component source) {
        // The component is kept so that the save and dismissal hooks can validate it and reach its
        // gifts later. If source is not an ActivityComponent, the cast throws.
        this.component = (ActivityComponent) source;
        initSelection(component.getGifts());
        String summary = component.getSummary();
        // A null summary hides the whole header, but an empty string still shows it.
        if (summary != null) {
            summaryText.setText(summary);
            header.setVisibility(View.VISIBLE);
        } else {
            header.setVisibility(View.GONE);
        }

        GiftPickerAdapter adapter = new GiftPickerAdapter(context, component.getGifts());
        listView.setAdapter(adapter);

        super.show(parent, source);
    }

    @Override
    protected void initActionBar() {
        // When the interceptor returns the container itself, nothing is added to it.
        View actionBar = PurchaseViewInterceptor.createPopupActionBar(context, topBarContainer,
                "选择赠品");
        if (actionBar != topBarContainer) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            topBarContainer.addView(actionBar, params);
        }
    }

    private void initSelection(List<ActivityGift> gifts) {
        // A null list gives an empty array. For gifts flagged true, false, the array becomes
        // {true, false}.
        int count = gifts == null ? 0 : gifts.size();
        selectedGifts = new boolean[count];
        for (int i = 0; i < count; i++) {
            selectedGifts[i] = gifts.get(i).isSelected();
        }
    }

    private void applySelection(List<ActivityGift> gifts) {
        if (gifts != null) {
            // The loop runs over the snapshot's length, so the gift list must have at least as
            // many entries as it had when show ran.
            for (int i = 0; i < selectedGifts.length; i++) {
                gifts.get(i).setSelected(selectedGifts[i]);
            }
        }
    }

    @Override
    protected void onSave() {
        // If the check fails, the popup stays open and shows the reply's message.
        Pair<Boolean, String> reply = component.validate();
        if (reply.first) {
            popupWindow.dismiss();
        } else {
            PurchaseUtils.showToast(reply.second);
        }
    }

    @Override
    protected void onBackDismissed() {
        applySelection(component.getGifts());
    }

    @Override
    protected void onKeyDismissed() {
        applySelection(component.getGifts());
    }
}
