/*
 * Shows a popup holding a row of equal-width text buttons, one per quality item, built by
 * setUpQualityInfo inside the container found in onCreateContentView. The container is assigned
 * only in onCreateContentView, so that must run before setUpQualityInfo or updateText. Tapping a
 * button reports its position, label and the item's flvUrl to the listener, highlights that button
 * through updateText, and dismisses the popup.
 */
package com.taobao.movie.android.live.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.live.R;
import com.taobao.taolive.sdk.model.common.QualitySelectItem;
import com.taobao.taolive.sdk.utils.DensityUtil;

import java.util.ArrayList;

public class QualitySelectPopupWindow extends BasePopupWindow {

    private IOnSelectListener mListener;
    private LinearLayout mQualitySelectContainer;

    /**
     * Receives the tapped button's position in the list, its shown label, and the URL kept in that
     * button's tag.
     */
    public interface IOnSelectListener{
        public void onSelected(int index, String text, String url);
    }

    public QualitySelectPopupWindow(Context context) {
        super(context);
    }

    public void setOnSelectListener(IOnSelectListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.taolive_quality_select_popupwindow, null);
        mQualitySelectContainer = view.findViewById(R.id.taolive_quality_select_container);
        return view;
    }

    public void setUpQualityInfo(ArrayList<QualitySelectItem> qualitySelectItems) {
        // A null or empty list leaves the current buttons as they are.
        if (qualitySelectItems != null && qualitySelectItems.size() > 0) {
            // Old buttons are cleared first, so calling this again replaces the row instead of
            // adding to it.
            mQualitySelectContainer.removeAllViews();
            for (int i = 0; i < qualitySelectItems.size(); i++) {
                final QualitySelectItem item = qualitySelectItems.get(i);
                TextView textView = new TextView(getContext());
                textView.setTextSize(12);
                textView.setTextColor(getContext().getResources().getColor(R.color.taolive_text_color_black));
                textView.setGravity(Gravity.CENTER);
                // Width 0 with weight 1 splits the row evenly between the buttons, and the 27dp
                // height is converted to pixels for this screen's density.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, DensityUtil.dip2px(getContext(), 27));
                params.weight = 1;
                int margin = DensityUtil.dip2px(getContext(), 6);
                params.setMargins(margin, 0, margin, 0);
                textView.setLayoutParams(params);
                textView.setText(item.name);
                // The stream URL rides in the view's tag so the click handler can read it back
                // from the clicked view.
                textView.setTag(item.flvUrl);
                // A final copy of the loop counter, because the anonymous listener below cannot
                // capture the changing loop variable.
                final int index = i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onSelected(index, ((TextView)v).getText().toString(), (String) v.getTag());
                        }
                        updateText(index);
                        dismiss();
                    }
                });
                mQualitySelectContainer.addView(textView);
            }
        }
    }

    /**
     * Makes the button at index red on the focused background and resets every other child to
     * black on the unfocused one. An index outside the children changes nothing, for example index
     * 3 with three buttons. Each child is cast to TextView, which is the type setUpQualityInfo
     * adds.
     */
    public void updateText(int index) {
        if (index >= 0 && index < mQualitySelectContainer.getChildCount()) {
            TextView textView;
            for (int i=0;i<mQualitySelectContainer.getChildCount();i++) {
                textView = (TextView) mQualitySelectContainer.getChildAt(i);
                if (i == index) {
                    textView.setTextColor(getContext().getResources().getColor(R.color.taolive_text_color_red));
                    textView.setBackgroundResource(R.drawable.taolive_round_rect_bg_focused);
                } else {
                    textView.setTextColor(getContext().getResources().getColor(R.color.taolive_text_color_black));
                    textView.setBackgroundResource(R.drawable.taolive_round_rect_bg_unfocused);
                }
            }
        }
    }
}
