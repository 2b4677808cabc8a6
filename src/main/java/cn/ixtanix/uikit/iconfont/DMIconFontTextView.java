package cn.ixtanix.uikit.iconfont;

import android.content.Context;
import android.util.AttributeSet;

import com.taobao.movie.android.commonui.widget.IconFontTextView;

/**
 * Text view that draws icon-font glyphs (the icon_font_* strings) with the app's icon font.
 */
public class DMIconFontTextView extends IconFontTextView {

    public DMIconFontTextView(Context context) {
        super(context);
    }

    public DMIconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DMIconFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
