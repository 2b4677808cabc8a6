// Stand-in for the antui widget library (com.alipay.mobile.antui): the title bar; a plain RelativeLayout holding a
// right button (a TextView that shows the icon-font text it is given).
package com.alipay.mobile.antui.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AUTitleBar extends RelativeLayout {
    private TextView rightButton;

    public AUTitleBar(Context context) {
        super(context);
    }

    public AUTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AUTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public View getRightButton() {
        if (rightButton == null) {
            rightButton = new TextView(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_RIGHT);
            lp.addRule(CENTER_VERTICAL);
            addView(rightButton, lp);
        }
        return rightButton;
    }

    public void setRightButtonIcon(String iconText) {
        ((TextView) getRightButton()).setText(iconText);
    }

    /** Size (px) and color of the left button's icon font; the plain bar has no left button to restyle. */
    public void setLeftButtonFont(int sizePx, int color, boolean bold) {
    }
}
