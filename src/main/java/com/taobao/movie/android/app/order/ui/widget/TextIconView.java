/*
 * Tip row pairing a text label with a Fresco remote image, inflated from a layout and bound once
 * at construction. updateTextIcon fills both views only when it gets both a text and an icon
 * address, and its return value reports whether it did.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.taobao.movie.android.R;

/**
 * 自定义 TextView + Icon View
 *
 */
public class TextIconView extends RelativeLayout {

    private TextView tipTextView;
    private SimpleDraweeView tipIconView;

    public TextIconView(Context context) {
        super(context);
        initView(context);
    }

    public TextIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TextIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Attaches the inflated children to this layout so bindViews can find them.
        LayoutInflater.from(context).inflate(R.layout.order_ordering_sale_tip_view, this, true);
        bindViews();
    }

    private void bindViews() {
        tipTextView = findViewById(R.id.order_ordering_sale_tip_tv);
        tipIconView = findViewById(R.id.order_ordering_sale_tip_iv);
    }

    /**
     * If either argument is null or empty nothing changes, so the views keep their previous
     * content and false is returned.
     */
    public boolean updateTextIcon(final String text, final String iconURL) {
        boolean showIcon = false;
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(iconURL)) {
            tipTextView.setText(text);
            Uri uri = Uri.parse(iconURL);
            tipIconView.setImageURI(uri);
            showIcon = true;
        }
        return showIcon;
    }
}
