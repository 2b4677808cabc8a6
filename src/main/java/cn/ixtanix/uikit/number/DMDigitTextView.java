/*
 * An AppCompatTextView with the three standard view constructors, so layouts can inflate it; it
 * adds no behaviour of its own.
 */
package cn.ixtanix.uikit.number;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view for numbers (counts, scores) on damai pages.
 */
public class DMDigitTextView extends AppCompatTextView {

    public DMDigitTextView(Context context) {
        super(context);
    }

    public DMDigitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DMDigitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
