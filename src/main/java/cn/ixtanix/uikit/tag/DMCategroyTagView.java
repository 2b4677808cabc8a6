package cn.ixtanix.uikit.tag;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Small text tag that names a category (the agency tag of a project header).
 */
public class DMCategroyTagView extends AppCompatTextView {

    public DMCategroyTagView(Context context) {
        super(context);
    }

    public DMCategroyTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DMCategroyTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
