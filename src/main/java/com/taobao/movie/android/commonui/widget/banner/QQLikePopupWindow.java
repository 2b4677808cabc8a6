package com.taobao.movie.android.commonui.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A small dark menu of text items in a row, shown just above a touch point, as on a long press. A
 * tap on an item closes the menu and tells the listener the anchor view, the anchor's position
 * and the item's index. Set everything up through {@link #builder}, then call show.
 */
public class QQLikePopupWindow {

    public interface OnPopupListItemClickListener {
        void onPopupListItemClick(View contextView, int contextPosition, int position);
    }

    public final Builder builder;
    private final Context context;

    public QQLikePopupWindow(Context context) {
        this.context = context;
        this.builder = new Builder();
    }

    public class Builder {
        private View anchor;
        private int anchorPosition;
        private String[] items = new String[0];
        private float x;
        private float y;
        private OnPopupListItemClickListener listener;

        public Builder bindView(View anchor, int position) {
            this.anchor = anchor;
            this.anchorPosition = position;
            return this;
        }

        public Builder setPopupItemList(String[] items) {
            this.items = items == null ? new String[0] : items;
            return this;
        }

        /** Screen coordinates of the touch; the menu's bottom centre is placed there. */
        public Builder setPointers(float rawX, float rawY) {
            this.x = rawX;
            this.y = rawY;
            return this;
        }

        public Builder setOnPopuListItemClickListener(OnPopupListItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        /** Nothing shows without an anchor attached to a window, or without items. */
        public void show() {
            if (anchor == null || anchor.getWindowToken() == null || items.length == 0) {
                return;
            }
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xE6333333);
            background.setCornerRadius(4 * density);
            row.setBackground(background);
            final PopupWindow window = new PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            window.setOutsideTouchable(true);
            int padH = (int) (14 * density);
            int padV = (int) (8 * density);
            for (int i = 0; i < items.length; i++) {
                final int index = i;
                TextView item = new TextView(context);
                item.setText(items[i]);
                item.setTextColor(Color.WHITE);
                item.setPadding(padH, padV, padH, padV);
                item.setOnClickListener(v -> {
                    window.dismiss();
                    if (listener != null) {
                        listener.onPopupListItemClick(anchor, anchorPosition, index);
                    }
                });
                row.addView(item);
            }
            row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int left = (int) (x - row.getMeasuredWidth() / 2f);
            int top = (int) (y - row.getMeasuredHeight() - 8 * density);
            window.showAtLocation(anchor, Gravity.NO_GRAVITY, Math.max(0, left), Math.max(0, top));
        }
    }
}
