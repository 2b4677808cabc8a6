/*
 * Linear layout that, on each measure, hides any of its last three children that are plain
 * TextViews, not IconFontTextView, when their text does not fit or is empty. Such children that
 * were hidden are first made visible so the parent measure gives them a real width. Each is then
 * checked against its measured content width.
 */
package com.taobao.movie.android.commonui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build.VERSION_CODES;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AutoHideChildLinearLayout extends LinearLayout {
    public AutoHideChildLinearLayout(Context context) {
        super(context);
    }

    public AutoHideChildLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(VERSION_CODES.HONEYCOMB)
    public AutoHideChildLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Compares the one-line pixel width of the text with the content width; for example a measured
     * width of 100 with 8px padding each side leaves 84, so text 90px wide overflows.
     */
    public boolean isOverFlowed(TextView textView){
        int iw = textView.getMeasuredWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        float ow = textView.getPaint().measureText(textView.getText().toString());
        if (ow > iw) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        //把隐藏的子view显示出来, 否则后面的判断无效
        for (int i = childCount - 1; i >= childCount-3 && i>=0; i--) {
            final View child = getChildAt(i);
            if(child.getVisibility()== GONE&&child instanceof TextView&&!(child instanceof IconFontTextView)){
                child.setVisibility(VISIBLE);
            }
        }

        // Measures with every candidate visible so each gets a measured width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = childCount - 1; i >= childCount-3 && i>=0; i--) {
            final View child = getChildAt(i);
            if (!(child instanceof TextView)) {
                continue;
            }

            if(child instanceof IconFontTextView){
                continue;
            }

            TextView tv = (TextView) child;
            if (isOverFlowed(tv)) {
                child.setVisibility(View.GONE);
            }else{
                // A child that fits is still hidden when its text is empty.
                if(!TextUtils.isEmpty(tv.getText().toString())){
                    child.setVisibility(View.VISIBLE);
                } else {
                    child.setVisibility(View.GONE);
                }
            }
        }
    }
}
