/*
 * A LinearLayout that inflates the bottom slide tips layout into itself and keeps its message text
 * view and right arrow. Callers set the message through setText and choose whether the arrow
 * shows.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.bricks.R;

public class BottomSlideTipsView extends LinearLayout {

    private View arrow;

    private TextView msgView;

    public BottomSlideTipsView(Context context) {
        super(context);
        init(context);
    }

    public BottomSlideTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BottomSlideTipsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.common_bottom_slide_tips, this, true);
        msgView = findViewById(R.id.tips_text);
        arrow = findViewById(R.id.tips_right_btn);
    }

    public void setText(CharSequence text) {
        setText(text, false);
    }

    /**
     * The arrow is hidden with GONE, so it takes no space. The one-argument overload always hides
     * it.
     */
    public void setText(CharSequence text, boolean showArrow) {
        msgView.setText(text);
        arrow.setVisibility(showArrow ? View.VISIBLE : View.GONE);
    }

}
