/*
 * A horizontal, vertically centred row built from the text_icon_view layout, holding a text view
 * and an image view. updateTextIcon is its only update path. It sets the text and shows the icon
 * only when a url is given.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.bricks.R;

public class TextIconView extends LinearLayout {
    private TextView textView;
    private SimpleDraweeView iconImageView;

    public TextIconView(Context context) {
        super(context);
        initd(context);
    }

    public TextIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initd(context);

    }

    public TextIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initd(context);
    }

    private void initd(Context context) {
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.HORIZONTAL);
        // attachToRoot true makes the inflated children part of this layout, so findViewById in
        // initView can find them; initView must run after this line.
        LayoutInflater.from(context).inflate(R.layout.text_icon_view, this, true);
        initView();
    }

    private void initView() {
        textView = findViewById(R.id.tip_tv);
        iconImageView = findViewById(R.id.tip_iv);
    }

    /**
     * @param text text to show; nothing is updated when it is empty
     * @param url  icon url; the icon is hidden when it is empty
     * @return false when the text is empty
     */
    public boolean updateTextIcon(String text, String url) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        textView.setText(text);

        if (!TextUtils.isEmpty(url)) {
            iconImageView.setVisibility(View.VISIBLE);
            iconImageView.setUrl(url);
        } else {
            // With no url the icon is hidden and its url is replaced too, rather than left from an
            // earlier call.
            iconImageView.setVisibility(View.GONE);
            iconImageView.setUrl("");
        }


        return true;
    }

}
