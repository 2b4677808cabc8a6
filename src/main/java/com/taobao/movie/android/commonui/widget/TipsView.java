/*
 * Shows a one-line message with an arrow in a PopupWindow placed beside an anchor view. Builder
 * collects the message, the horizontal and vertical placement, pixel offsets and an arrow margin.
 * create passes these through apply, which inflates and measures the content once. Each show
 * method then computes screen coordinates from that measured size and the anchor's screen position
 * before calling showAtLocation. The two show methods differ only in whether a tap outside the
 * popup can dismiss it.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.utils.WidgetUtil;

import unnamed.DensityUtil4;
import unnamed.PopupThreadCheckerKt;

/**
 * 一个提示view，有很多属性可以设置，参见：showAtView
 */
public class TipsView extends PopupWindow {
    /**
     * LEFT, MIDDLE and RIGHT align the popup's left edge, its centre or its right edge with the
     * same point of the anchor.
     */
    public static final int LEFT = 0;
    public static final int MIDDLE = 1;
    public static final int RIGHT = 2;
    /**
     * Going by showAtView, UP places the popup 10 px below the anchor with the arrow moved to the
     * top. DOWN places it 10 px above the anchor with the arrow left at the bottom.
     */
    public static final int DOWN = 0;
    public static final int UP = 1;

    private Context context;
    private int hType;
    private int vType;
    private int arrowLeftMargin;
    private String msg;
    private int deltaX;
    private int deltaY;
    public View container;

    public TipsView(Context context) {
        this.context = context;

    }

    private void apply(String msg, int hType, int vType, int arrowLeftMargin, int deltaX, int deltaY) {
        this.msg = msg;
        this.hType = hType;
        this.vType = vType;
        this.arrowLeftMargin = arrowLeftMargin;
        this.deltaX = deltaX;
        this.deltaY = deltaY;
        initViews();
    }

    private void initViews() {

        LayoutInflater factory = LayoutInflater.from(context);
        container = factory.inflate(R.layout.common_tips_view, null);
        setContentView(container);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置显示区域的宽度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置显示区域的高度

        setOutsideTouchable(true);//设置除popup以外的地方是否可取消，也就是touchmodal，为true，除popup外其余地方被认为是outside事件，不具备事件拦截功能

        TextView textView = container.findViewById(R.id.message);
        textView.setText(msg);
        // The content is measured here without constraints, so showAtView can read the content and
        // arrow sizes before the popup is ever laid out.
        container.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        View arrow = container.findViewById(R.id.arrow);
        // For UP the arrow becomes the first child, so it sits above the message, on the side
        // facing the anchor.
        if (vType == UP) {
            WidgetUtil.setBackgroundOnMainThread(arrow, new TriangleDrawable(Color.parseColor("#99000000"), 2));
            ViewGroup vg = (ViewGroup) container;
            vg.removeView(arrow);
            vg.addView(arrow, 0);
        } else if (vType == DOWN) {
            WidgetUtil.setBackgroundOnMainThread(arrow, new TriangleDrawable(Color.parseColor("#99000000"), 1));
        }
    }

    /**
     * 设置方法一定要判断线程，必须在主线程中执行
     */
    private void showAtView(View anchor) {
        PopupThreadCheckerKt.checkOnMainThread(this);
        // These are the sizes from the measure in initViews; they are not refreshed here.
        int height = getContentView().getMeasuredHeight();
        int width = getContentView().getMeasuredWidth();

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // The anchor is re-measured without constraints, and this measured size, not its laid-out
        // size, drives the offsets.
        anchor.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int anchorHeight = anchor.getMeasuredHeight();
        int anchorWidth = anchor.getMeasuredWidth();

        int x = 0, y = 0;
        // Example for MIDDLE: an anchor at screen x 100 that is 200 px wide, a popup 120 px wide
        // and deltaX 0 give x = 100 + 100 - 60 = 140. RIGHT would give 100 + 200 - 120 = 180.
        if (hType == LEFT) {
            x = location[0] + deltaX;
        } else if (hType == MIDDLE) {
            x = location[0] + anchorWidth / 2 - width / 2 + deltaX;
        } else if (hType == RIGHT) {
            x = location[0] + anchorWidth - width + deltaX;
        }

        if (vType == UP) {
            y = location[1] + anchorHeight + 10 + deltaY;
        } else if (vType == DOWN) {
            y = location[1] - height - 10 + deltaY;
        }

        View container = getContentView();
        View arrow = container.findViewById(R.id.arrow);
        // The cast requires the arrow's parent in the layout to be a LinearLayout. Without
        // existing params, an 8 by 10 dp size is used.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) arrow.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams((int) DensityUtil4.dp2px(8f), (int) DensityUtil4.dp2px(10f));
        }
        // The arrow margin follows the horizontal alignment: 2 dp in from the left edge, centred,
        // or 2 dp in from the right edge. Each case is then shifted by arrowLeftMargin.
        if (hType == LEFT) {
            layoutParams.leftMargin = (int) (DensityUtil4.dp2px(2f) + arrowLeftMargin);
        } else if (hType == MIDDLE) {
            layoutParams.leftMargin = width / 2 - arrow.getMeasuredWidth() / 2 + arrowLeftMargin;
        } else if (hType == RIGHT) {
            layoutParams.leftMargin = (int) (width - arrow.getMeasuredWidth() - DensityUtil4.dp2px(2f) + arrowLeftMargin);
        }
        arrow.setLayoutParams(layoutParams);

        // With NO_GRAVITY, x and y are absolute screen coordinates, in the same space as
        // getLocationOnScreen.
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    public static class Builder {
        private Context context;
        private String message;
        private int horizontalType;
        private int verticalType;
        private int deltaX;
        private int deltaY;
        private int arrowLeftMargin;

        /**
         * Defaults to centred above the anchor (MIDDLE, DOWN) with zero offsets and zero arrow
         * margin.
         */
        public Builder(Context context) {
            this.context = context;
            horizontalType = MIDDLE;
            verticalType = DOWN;
        }

        /**
         * 要显示的内容
         *
         * @param msg 要显示的内容
         * @return Builder
         */
        public Builder setMessage(String msg) {
            message = msg;
            return this;
        }

        /**
         * 显示的位置，默认为 setPositionType(MIDDLE,DOWN)
         *
         * @param horizontalType 水平偏移，值为：LEFT,MIDDLE,RIGHT
         * @param verticalType   竖直偏移，值为：DOWN,UP
         * @return Builder
         */
        public Builder setPositionType(int horizontalType, int verticalType) {
            // Out-of-range values are ignored one axis at a time. For example, setPositionType(5,
            // UP) keeps the current horizontal type and still sets UP.
            if (horizontalType >= LEFT && horizontalType <= RIGHT) {
                this.horizontalType = horizontalType;
            }
            if (verticalType >= DOWN && verticalType <= UP) {
                this.verticalType = verticalType;
            }
            return this;
        }

        /**
         * x偏移量，x值为正时，向屏幕的右边移动，负时向屏幕的左边移动，单位为px
         */
        public Builder setDeltaX(int deltaX) {
            this.deltaX = deltaX;
            return this;
        }

        /**
         * y偏移量，y值为正时，向屏幕的下方移动，负时向屏幕的上方移动，单位为px
         */
        public Builder setDeltaY(int deltaY) {
            this.deltaY = deltaY;
            return this;
        }

        /**
         * 箭头的偏移量，正时向右偏移，负时向左偏移，单位为px
         */
        public Builder setArrowLeftMargin(int arrowLeftMargin) {
            this.arrowLeftMargin = arrowLeftMargin;
            return this;
        }

        /**
         * Builds and inflates the popup without showing it.
         */
        public TipsView create() {
            TipsView tipsView = new TipsView(context);
            tipsView.apply(message, horizontalType, verticalType, arrowLeftMargin, deltaX, deltaY);
            return tipsView;
        }

        /**
         * 在view旁显示
         *
         * @param view 要显示在其旁边的view
         * @return TipsView
         */
        public TipsView showAtView(View view) {

            TipsView tipsView = create();
            // An empty background, together with the outside-touchable flag set in initViews, lets
            // a tap outside the popup dismiss it.
            tipsView.setBackgroundDrawable(new BitmapDrawable());
            tipsView.showAtView(view);

            return tipsView;
        }

        /**
         * 在view旁显示，不设置popup的背景，无法通过点击其他地方消失
         *
         * @param view 要显示在其旁边的view
         * @return TipsView
         */
        public TipsView showAtViewNotCancel(View view) {

            TipsView tipsView = create();
            tipsView.setBackgroundDrawable(null);
            // Making the content clickable and focusable lets it consume touches on the tip
            // itself.
            tipsView.container.setClickable(true);
            tipsView.container.setFocusable(true);
            tipsView.showAtView(view);

            return tipsView;
        }

    }
}
