/*
 * Draws a vertical stack of divider lines, one for each LineModel in the bound LineComponent.
 * createView makes an empty vertical LinearLayout with one pixel of bottom padding. bindData
 * clears it and adds a new ImageView for each line, using full width, the model's height, its left
 * and right padding, and its colour.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pnf.dex2jar0;
import com.taobao.tao.purchase.model.LineComponent;
import com.taobao.tao.purchase.model.LineModel;

/**
 * 分割线UI, 按 {@link LineModel} 列表纵向绘制多条线.
 */
public class LineViewHolder extends PurchaseViewHolder {

    private LineComponent lineComponent;
    private LinearLayout container;

    public LineViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(0, 0, 0, 1);
        return container;
    }

    @Override
    protected void bindData() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        lineComponent = (LineComponent) this.component;
        // Old lines are removed first, so rebinding a reused holder does not stack new lines on
        // top of earlier ones.
        container.removeAllViews();

        for (LineModel model : lineComponent.getLines()) {
            ImageView line = new ImageView(context);
            line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, model.getHeight()));
            line.setPadding(model.getLeftPadding(), 0, model.getRightPadding(), 0);
            line.setImageDrawable(new ColorDrawable(model.getColor()));
            container.addView(line);
        }
    }
}
