/*
 * A full-screen popup that lays out a list of strings as tappable text chips, four per row, in a
 * flex layout. fillItems rebuilds the chips each time and highlights the one whose text equals the
 * given selection. Tapping a chip moves the highlight, passes the tapped view to the listener set
 * through setItemClickListener, and then closes the popup. Tapping the background also closes it.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.pnf.dex2jar2;
import com.taobao.movie.android.home.R;
import com.taobao.movie.appinfo.util.DataUtil;
import com.taobao.movie.appinfo.util.DisplayUtil;

import java.util.List;

public class CinemaFilterPopView extends PopupWindow {
    /**
     * Used to inflate chips and read the screen width in fillItems; if it is null, fillItems
     * leaves the layout empty.
     */
    private Context context;
    /**
     * Starts at -1 and is read and written only through the two accessors at the end.
     */
    private int selectedIndex = -1;

    private FlexboxLayout flexLayout;
    private View bgLayout;

    /**
     * Called with the tapped chip after its highlight changes and before the popup closes.
     */
    View.OnClickListener itemClickListener;

    /**
     * The highlighted chip, set in fillItems on a text match; itemListener greys it when a
     * different chip is tapped.
     */
    TextView selectedView;

    CinemaFilterPopView(Context context) {
        this.context = context;
        // Inflated with no parent, so the popup's size comes from setWidth and setHeight in
        // initViews.
        View contentView = LayoutInflater.from(context).inflate(R.layout.cinema_filter_flex_container, null);
        setContentView(contentView);
        initViews(contentView);
    }

    private void initViews(View contentView) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        flexLayout = contentView.findViewById(R.id.flexboxlayout);
        bgLayout = contentView.findViewById(R.id.flex_bg_layout);
        // With outside touches and focus off, closing relies on this background tap or on a chip
        // tap.
        bgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Matching the parent in both directions lets the background view cover the screen and
        // catch taps.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.alpha_in_out_style);
        setOutsideTouchable(false);
        setFocusable(false);
    }

    public void setItemClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
    }

    public void fillItems(List<String> items, String selItem) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Clearing first makes repeated calls replace the chips rather than add to them.
        flexLayout.removeAllViews(); //先清空之前的item
        if (!DataUtil.isEmptyList(items) && context != null) {
            TextView itemTv = null;
            for (int i = 0; i < items.size(); i++) {
                itemTv = (TextView) LayoutInflater.from(context).inflate(R.layout.flex_key_item_68, null);
                itemTv.setText(items.get(i));
                itemTv.setGravity(Gravity.CENTER);
                // If several items equal selItem, all of them turn red, but selectedView keeps
                // only the last one.
                if (!TextUtils.isEmpty(selItem) && selItem.equals(items.get(i))) {
                    selectedView = itemTv;
                    itemTv.setBackgroundResource(R.drawable.cinema_key_red_bg_68);
                    itemTv.setTextColor(0xffff4d64);
                }
                // four items per row, each taking a quarter of the screen width minus padding
                int width = (int) ((context.getResources().getDisplayMetrics().widthPixels - DisplayUtil.dipToPx(56f)) / 4f);
                // For example, if widthPixels is 1080 and the 56dp inset converts to 168px, each
                // chip is (1080-168)/4 = 228px wide.
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams( width, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Forces a new row at indices 0, 4, 8 and so on.
                if (i % 4 == 0) {
                    params.setWrapBefore(true);
                }
                flexLayout.addView(itemTv, params);
                itemTv.setOnClickListener(itemListener);
            }
        }
    }

    private View.OnClickListener itemListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            dex2jar2.b(dex2jar2.a() ? 1 : 0);
            // Tapping the chip that is already highlighted skips recolouring, but it still
            // notifies the listener and closes the popup.
            if (selectedView != v) {
                if (selectedView != null) {
                    selectedView.setBackgroundResource(R.drawable.cinema_key_grey_white_bg_68);
                    selectedView.setTextColor(0xff8a869e);
                }
                if (v != null && v instanceof TextView ) {
                    TextView tv = (TextView) v;
                    tv.setBackgroundResource(R.drawable.cinema_key_red_bg_68);
                    tv.setTextColor(0xffff4d64);
                }
            }

            if (itemClickListener != null) {
                itemClickListener.onClick(v);
            }
            dismiss();
        }
    };

    int getSelectedIndex() {
        return selectedIndex;
    }

    void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
