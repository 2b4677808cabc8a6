/*
 * Shows a popup of quality choices. createContentView inflates the layout and keeps its container.
 * setQualityItems fills that container with one clickable TextView per item. A tap reports the
 * item's index, label and flvUrl to the listener, highlights that item and closes the popup.
 * setQualityItems and highlightSelected both use container, so createContentView must have run
 * first.
 */
package com.taobao.taolive.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.pnf.dex2jar2;
import com.taobao.taolive.R;
import com.taobao.taolive.business.detail.LiveDetailResponse;
import com.taobao.taolive.utils.DensityUtil;

import java.util.ArrayList;

public class QualitySelectPopupWindow extends BasePopupWindow {

    /**
     * May stay null; taps still highlight and dismiss without notifying anyone.
     */
    IOnSelectListener listener;
    private LinearLayout container;

    public QualitySelectPopupWindow(Context context) {
        super(context);
    }

    public void setOnSelectListener(IOnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public View createContentView() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        View v = LayoutInflater.from(getContext()).inflate(R.layout.taolive_quality_select_popupwindow, null);
        container = v.findViewById(R.id.taolive_quality_select_container);
        return v;
    }

    public void setQualityItems(ArrayList<LiveDetailResponse.QualitySelectItem> items) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // A null or empty list returns before removeAllViews, so the previously shown items stay
        // in place.
        if (items == null || items.size() <= 0)
            return;
        container.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            LiveDetailResponse.QualitySelectItem item = items.get(i);
            TextView tv = new TextView(getContext());
            tv.setTextSize(12);
            tv.setTextColor(getContext().getResources().getColor(R.color.taolive_text_color_black));
            tv.setGravity(Gravity.CENTER);
            // Zero width with weight 1 makes the items split the container's width evenly; the
            // 27dp height is converted to pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, DensityUtil.dip2px(getContext(), 27));
            params.weight = 1;
            int margin = DensityUtil.dip2px(getContext(), 6f);
            params.setMargins(margin, 0, margin, 0);

            tv.setLayoutParams(params);
            tv.setText(item.name);
            // The URL rides on the view's tag so the click handler can read it back from the
            // clicked view, together with its text.
            tv.setTag(item.flvUrl);
            // A final copy of the loop index, because the anonymous listener cannot capture the
            // changing i.
            final int index = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dex2jar2.b(dex2jar2.a() ? 1 : 0);
                    if (listener != null) {
                        listener.onSelected(index, ((TextView) v).getText().toString(), (String) v.getTag());
                    }
                    // Notifying happens before the restyle and dismiss, so the listener sees the
                    // popup still open.
                    highlightSelected(index);
                    dismiss();
                }
            });

            container.addView(tv);
        }
    }

    public void highlightSelected(int selectIndex) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // Any out-of-range index, such as -1 or any index before items are added, leaves every
        // item's style unchanged.
        if (selectIndex < 0 || selectIndex >= container.getChildCount())
            return;
        for (int i = 0; i < container.getChildCount(); i++) {
            // The cast holds while setQualityItems is the only code that adds children, since it
            // adds only TextViews.
            TextView child = (TextView) container.getChildAt(i);
            if (i == selectIndex) {
                child.setTextColor(getContext().getResources().getColor(R.color.taolive_text_color_red));
                child.setBackgroundResource(R.drawable.taolive_round_rect_bg_focused);
            } else {
                child.setTextColor(getContext().getResources().getColor(R.color.taolive_text_color_black));
                child.setBackgroundResource(R.drawable.taolive_round_rect_bg_unfocused);
            }
        }
    }

    public interface IOnSelectListener {
        public void onSelected(int selectIndex, String selectText, String url);
    }
}
