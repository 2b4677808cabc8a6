/*
 * Lets the user pick one coupon type from a map of type id to display name, shown as a popup list
 * under a header. Tapping a row only moves a pending selection and rebinds the list. The listener
 * hears of the choice only when the finish button is tapped and the pending type differs from the
 * one the popup opened with. Either way the popup then dismisses.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.recyclerview.RecyclerAdapter;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;

import java.util.Map;
import java.util.Set;

import unnamed.BaseCouponItem;
import unnamed.ItemViewHolder;

public class ConponTypeSelectPopupWindow extends OrderingBasePopupWindow {
    private TypeSelectedListener typeSelectedListener;
    private Map<Integer, String> couponMap;

    /**
     * oldType is the selection the popup opened with and never changes; tmpType starts equal to it
     * and follows row taps, so comparing the two tells the finish button whether anything changed.
     */
    private int oldType;
    private int tmpType;

    private int colorSelectYes;
    private int colorSelectNo;
    private BaseActivity baseActivity;

    public ConponTypeSelectPopupWindow(Activity context, PopupWindow.OnDismissListener onDismissListener, Map<Integer, String> couponMap,
                                       int oldType, TypeSelectedListener typeSelectedListener) {
        super(context, onDismissListener);
        // The context must be a BaseActivity, otherwise this cast throws ClassCastException.
        this.baseActivity = (BaseActivity) context;
        this.typeSelectedListener = typeSelectedListener;
        this.couponMap = couponMap;
        this.oldType = oldType;
        this.tmpType = oldType;
        needDivider = false;
        colorSelectYes = this.context.getResources().getColor(R.color.tpp_primary_red);
        colorSelectNo = this.context.getResources().getColor(R.color.color_tpp_primary_gray_c8);
    }

    /**
     * The listener is notified before dismissing, so it runs while the popup is still showing. A
     * null listener is skipped and the popup still closes.
     */
    private void doSelectType(int id, String typeName) {
        if (typeSelectedListener != null) {
            typeSelectedListener.onTypeSelected(id, typeName);
        }
        dismiss();
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        RecyclerAdapter adapter = new StickyListAdapter(context);

        adapter.addItem(new TopSpaceBlankItem("", 0, false));

        String title = context.getString(R.string.conpon_type_text);
        adapter.addItem(new HeaderItem2(new String[]{title}, 1, true, null, false, false, true) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
            }
        });
        // Adds one row per map key, in the map's own key iteration order; a null or empty map
        // leaves just the spacer and header.
        if (couponMap != null && couponMap.size() > 0) {
            Set<Integer> types = couponMap.keySet();
            for (Integer type : types) {
                final CouponTypeItem item = new CouponTypeItem(type, 1, false);
                adapter.addItem(item);
            }
        }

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

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
    }

    @Override
    protected void setupView(View contentView) {
        TextView finishTv = contentView.findViewById(R.id.tv_finish);
        finishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: opened with type 2, the user taps 3 and then 2, so tmpType is back to 2
                // and the popup only closes. Tapping 3 alone gives onTypeSelected(3,
                // couponMap.get(3)). tmpType only ever changes to a map key, so the name passed
                // here is that key's value.
                if (oldType == tmpType) {
                    dismiss();
                } else {
                    doSelectType(tmpType, couponMap.get(tmpType));
                }
            }
        });

        View tv_bottom = contentView.findViewById(R.id.view_bottom);
        tv_bottom.setVisibility(View.VISIBLE);
    }

    public class CouponTypeItem extends BaseCouponItem<Integer> implements View.OnClickListener {
        public CouponTypeItem(Integer couponType, int viewType, boolean isEnd) {
            super(couponType, viewType, isEnd);
        }

        @Override
        protected void onBindView(ItemViewHolder holder) {
            holder.rootView.setOnClickListener(this);

            // Each row hides its own bottom divider, while setupView shows the popup's
            // view_bottom.
            View viewBottom = holder.rootView.findViewById(R.id.view_bottom);
            viewBottom.setVisibility(View.GONE);

            TextView tvCheckedIcon = (TextView) holder.findViewById(R.id.ordering_selector_item_check);
            TextView tvTitle = (TextView) holder.findViewById(R.id.ordering_selector_item_title);

            String title = couponMap.get(getData());
            tvTitle.setText(title);
            int type = getData();
            // The icon text and colour are set in both branches because the whole list is rebound
            // after each tap and recycled views keep their old state.
            if (tmpType == type) {
                tvCheckedIcon.setText(R.string.icon_font_checked);
                tvCheckedIcon.setTextColor(colorSelectYes);
            } else {
                tvCheckedIcon.setText(R.string.icon_font_selected_no);
                tvCheckedIcon.setTextColor(colorSelectNo);
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_selector_item_one_line;
        }

        @Override
        public void onClick(View v) {
            // A tap on the already pending type does nothing. Otherwise the whole adapter is
            // refreshed, so the old row loses its check and the new one gains it.
            if (tmpType == getData()) {
                return;
            }
            tmpType = getData();
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public interface TypeSelectedListener {
        void onTypeSelected(int id, String type);
    }
}
