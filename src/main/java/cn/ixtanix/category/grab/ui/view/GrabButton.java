package cn.ixtanix.category.grab.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.pictures.picturesbiz.R;

/** The buy / want button of a show row. */
public class GrabButton extends AppCompatTextView {
    public GrabButton(Context context) {
        super(context);
    }

    public GrabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The default background of the pioneer or classic style, its sold-out form when soldOut. */
    public void setBackground(boolean pioneer, boolean soldOut) {
        if (pioneer) {
            setBackgroundResource(soldOut ? R.drawable.grab_common_bg_pioneer_soldout : R.drawable.grab_common_bg_pioneer);
        } else {
            setBackgroundResource(soldOut ? R.drawable.grab_common_bg_pioneer_soldout_classic : R.drawable.grab_common_bg);
        }
    }
}
