/*
 * Shows a three-step progress strip for a happy-coin result inside an inflated layout. The
 * constructors all lead to init, which inflates the layout and caches the two divider views.
 * setHappyCoinDialogMo then sets the title, colours the dividers from the progress value and
 * removes any step items added earlier. It finishes by adding three fresh HappyCoinDoubleItem
 * children aligned left, centre and right, so repeated calls replace the steps instead of stacking
 * them.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.taobao.movie.android.integration.order.model.HappyCoinDoubleVo;
import com.taobao.movie.android.trade.R;

public class HappyCoinDialogDouble extends LinearLayout {

    /**
     * Dividers between steps 1–2 and 2–3, found once in init; the setter uses them without a null
     * check.
     */
    private View deliverLeft, deliverRight;

    public HappyCoinDialogDouble(Context context) {
        this(context, null);
    }

    public HappyCoinDialogDouble(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HappyCoinDialogDouble(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.order_result_happy_coin_dialog_double, this, true);
        deliverLeft = findViewById(R.id.deliver_left);
        deliverRight = findViewById(R.id.deliver_right);
    }

    public void setHappyCoinDialogMo(HappyCoinDoubleVo source) {
        // If the container is missing or source is null, the method returns before touching the
        // title, dividers or items.
        RelativeLayout parent = findViewById(R.id.order_result_happy_coin_contain);
        if (source == null || parent == null) {
            return;
        }
        TextView title = findViewById(R.id.order_result_happy_coin_contain_title);
        title.setText(source.title);


        // Example: progress 0 or 1 leaves both dividers unselected, 2 selects only the left one,
        // and 3 or more selects both.
        int progress = source.progress;
        if (progress <= 1) {
            deliverLeft.setBackgroundResource(R.color.deliver_not_select);
            deliverRight.setBackgroundResource(R.color.deliver_not_select);
        } else if (progress == 2) {
            deliverLeft.setBackgroundResource(R.color.deliver_select);
            deliverRight.setBackgroundResource(R.color.deliver_not_select);
        } else {
            deliverLeft.setBackgroundResource(R.color.deliver_select);
            deliverRight.setBackgroundResource(R.color.deliver_select);
        }

        // Walks backwards so each removeViewAt does not shift the indexes still to be visited;
        // other child types in the container are kept.
        for (int j = parent.getChildCount() - 1; j >= 0; j--) {
            if (parent.getChildAt(j) instanceof HappyCoinDoubleItem) {
                parent.removeViewAt(j);
            }
        }
        // Each new item's right view is made visible when progress is greater than its index, so
        // progress 2 shows it on the first two steps only. Visibility is never set back to hidden,
        // which works because every item is newly inflated.
        for (int i = 0; i < 3; i++) {
            HappyCoinDoubleItem item = new HappyCoinDoubleItem(getContext());
            RelativeLayout.LayoutParams marginLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            View iconView = item.findViewById(R.id.happy_coin_double_icon);
            View right = item.findViewById(R.id.happy_coin_right);
            TextView count = item.findViewById(R.id.happy_coin_double_count);
            if (i == 0) {
                marginLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                count.setText("第1次");
                // Only the first step hides its icon.
                if (iconView != null) {iconView.setVisibility(INVISIBLE);}
                if (right != null && source.progress > 0) {
                    right.setVisibility(VISIBLE);
                }
            } else if (i == 1) {
                marginLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                if (right != null && source.progress > 1) {
                    right.setVisibility(VISIBLE);
                }
                count.setText("第2次");
            } else {
                marginLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                if (right != null && source.progress > 2) {
                    right.setVisibility(VISIBLE);
                }
                count.setText("第3次及以上");
            }
            // The alignment rule chosen above decides where the item sits in the RelativeLayout.
            parent.addView(item, marginLayoutParams);
        }
    }


}
