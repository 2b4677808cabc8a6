/*
 * Compound view that inflates share_token_dialog into itself and keeps references to two image
 * views and two text views. onBind loads the header and icon images from URLs and sets the
 * description and confirm texts. onBindClick attaches a listener to the confirm text only. Each of
 * the three constructors runs initView, so the child references exist however the view is created.
 */
package com.taobao.movie.android.common.sharetoken;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.movie.android.business.R;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;

public class ShareTokenDialog extends RelativeLayout {

    /**
     * Context passed to the constructor, kept for inflation in initView.
     */
    private Context context;

    private SimpleDraweeView headerImage;
    private SimpleDraweeView iconImage;
    private TextView descView;
    private TextView confirmView;

    public ShareTokenDialog(Context context) {
        super(context);
        initView(context);
    }

    public ShareTokenDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShareTokenDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Attaching to this RelativeLayout makes it the parent of the inflated layout, so the
        // findViewById calls below search inside it.
        LayoutInflater.from(this.context).inflate(R.layout.share_token_dialog, this, true);
        headerImage = findViewById(R.id.sharetoken_header);
        iconImage = findViewById(R.id.sharetoken_icon);
        descView = findViewById(R.id.sharetoken_desc);
        confirmView = findViewById(R.id.sharetoken_dialog_confirm);

    }

    /**
     * Values go straight to setUrl and setText, with no checks in between.
     */
    public void onBind(String headerImageUrl, String iconImageUrl, String descViewText, String confirmViewText) {
        headerImage.setUrl(headerImageUrl);
        iconImage.setUrl(iconImageUrl);
        descView.setText(descViewText);
        confirmView.setText(confirmViewText);
    }

    /**
     * Only the confirm text receives the listener; taps elsewhere in this view are not handled
     * here.
     */
    public void onBindClick(View.OnClickListener onClickListener) {
        confirmView.setOnClickListener(onClickListener);
    }
}
