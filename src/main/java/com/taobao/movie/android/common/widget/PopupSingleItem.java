/*
 * A RelativeLayout that inflates a single-item layout into itself and gives its icon-font text
 * view a background chosen by the subclass.
 */
package com.taobao.movie.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.taobao.movie.android.business.R;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;

public abstract class PopupSingleItem extends RelativeLayout {
    private LayoutInflater inflater;
    private Context context;


    protected MIconfontTextView textView;

    /**
     * Called from initd during superclass construction, before subclass fields are assigned, so it
     * should return a constant resource id.
     */
    protected abstract int getBackGround();

    private void initd(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // attachToRoot true makes this layout the parent of the inflated views, so findViewById
        // below finds them.
        inflater.inflate(R.layout.popup_single_item,this,true);
        textView = findViewById(R.id.pupup_item_text);
        textView.setBackgroundResource(getBackGround());
    }

    public PopupSingleItem(Context context) {
        super(context);
        initd(context);
    }

    public PopupSingleItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initd(context);
    }

    public PopupSingleItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initd(context);
    }
}
