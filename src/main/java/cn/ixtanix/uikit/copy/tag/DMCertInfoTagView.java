package cn.ixtanix.uikit.copy.tag;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The certificate tag as the pictures module's layouts name it; the same view as
 * {@link cn.ixtanix.uikit.tag.DMCertInfoTagView}.
 */
public class DMCertInfoTagView extends cn.ixtanix.uikit.tag.DMCertInfoTagView {

    public DMCertInfoTagView(Context context) {
        super(context);
    }

    public DMCertInfoTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DMCertInfoTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
