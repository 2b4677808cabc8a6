/*
 * Lays out text tags in a single horizontal row of rounded labels, keeping only as many as fit the
 * view's measured width. setData stores the list and rebuilds the children, but it can lay them
 * out only once a width is known. For that reason, onSizeChanged calls setData again with the
 * stored list whenever the size changes.
 */
package com.taobao.movie.android.app.ui.filmdetail.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.RoundedTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil4;
import unnamed.IntSum;

public class SingleLineTagGroupView extends LinearLayout {
    // Hotpatch hook: when set, calls are routed through it
    private static transient ISurgeon $surgeonFlag;

    private int type;

    private List<String> tagList;

    private int paddingHorizontal;

    private int paddingVertical;

    private int textColor;

    private int backgroundColor;

    private int roundRadius;

    private int tagHorizontalMargin;

    public SingleLineTagGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        setOrientation(LinearLayout.HORIZONTAL);
        roundRadius = (int) DensityUtil4.dp(50);
        tagHorizontalMargin = (int) DensityUtil4.dp(2);
        backgroundColor = Color.parseColor("#ffff4d65");
        textColor = Color.parseColor("#ffff4d65");
        paddingHorizontal = (int) DensityUtil4.dp(3f);
        paddingVertical = (int) DensityUtil4.dp(1f);
        // Passed to every RoundedTextView along with the radius, color and paddings.
        type = RoundedTextView.ROUND_TYPE.STROKE.ordinal();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, w, h, oldw, oldh});
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilds from the stored list, so data set before the first layout, when the width was
        // still 0, shows up once a size is assigned.
        setData(tagList);
    }

    public void setData(String one) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, one});
            return;
        }
        List<String> list = new ArrayList<>();
        list.add(one);
        setData(list);
    }

    public void setData(List<String> data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, data});
            return;
        }
        tagList = data;
        removeAllViews();
        // Before layout this is 0, so the call only stores the list and leaves the view empty
        // until onSizeChanged.
        int viewWidth = getMeasuredWidth();
        if (tagList == null || viewWidth <= 0) {
            return;
        }
        int usedWidth = 0;
        String lableItem;
        for (int i = 0; i < tagList.size(); i++) {
            // Inner tags get the margin on both sides, so neighbours are two margins apart, while
            // the outer edges of the row get none.
            int leftPadding=i==0?0:tagHorizontalMargin;
            int rightPadding=i==tagList.size()-1?0:tagHorizontalMargin;
            lableItem = tagList.get(i);
            TextView textView = new RoundedTextView(getContext(),roundRadius,backgroundColor,paddingHorizontal,paddingVertical,type);
            textView.setTextColor(textColor);
            textView.setSingleLine(true);
            textView.setText(lableItem);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10);
            // Spec 0 is UNSPECIFIED with size 0, so the tag measures to its natural single-line
            // width.
            textView.measure(0, 0);
            // Take a 4 px margin and a 100 px row with tags of 40, 40 and 30 px. The first two
            // bring the used width to 44 and then 92. The last tag needs 92 + 4 + 30 = 126, which
            // is over 100, so it is dropped. The right margin is counted for every tag that is not
            // last in the list, even one that ends up last on screen. The loop stops at the first
            // tag that does not fit and never tries later, shorter tags.
            if (viewWidth < IntSum.sum(usedWidth,leftPadding,rightPadding,textView.getMeasuredWidth())) {
                //超出一行显示
                break;
            } else {
                //未超出可添加
                usedWidth=IntSum.sum(leftPadding,rightPadding,textView.getMeasuredWidth(),usedWidth);
                LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                layoutParams.setMargins(leftPadding, 0, rightPadding, 0);
                addView(textView, layoutParams);
            }
        }
    }

    public SingleLineTagGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
