/*
 * Shows a full-screen dialog with a tip text and two images. Construction inflates the layout and
 * wires dismissal, then updateContent sizes both images and fills in the text and a CDN image URL.
 * A tap on the content view or the close button dismisses it, and the back key also cancels it.
 */
package com.taobao.movie.android.app.product.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.appinfo.util.CDNHelper;

public class TicketQrTipDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView toastText;
    private SimpleDraweeView posterImage;
    private ImageView qrImage;
    private TextView closeButton;

    public TicketQrTipDialog(Context context) {
        this(context, R.style.ticket_tip_dialog_fullscreen);
        initView(context);
    }


    public TicketQrTipDialog(Context context, int cusomerTheme) {
        super(context, cusomerTheme);
        initView(context);
    }

    private void initView(Context context) {
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.ticket_qr_tip_dialog, null);
        contentView.setOnClickListener(this);
        // The content is sized to the full display in pixels, so it covers the screen. Because its
        // click listener dismisses, a tap anywhere closes the dialog even though outside touches
        // are set not to cancel.
        setContentView(contentView,
                new ViewGroup.LayoutParams(context.getResources().getDisplayMetrics().widthPixels,
                        context.getResources().getDisplayMetrics().heightPixels));
        closeButton = findViewById(R.id.close);
        toastText = findViewById(R.id.toast);
        posterImage = findViewById(R.id.image1);
        qrImage = findViewById(R.id.image2);
        closeButton.setOnClickListener(this);
    }

    /**
     *
     * @param content 提示文案
     * @param qrImageUrl 二维码地址
     */
    public void updateContent(String content, String qrImageUrl) {
        // Nothing happens when both arguments are empty. Either one alone is enough to resize the
        // images, and an empty argument leaves its earlier text or image unchanged.
        if (TextUtils.isEmpty(qrImageUrl) && TextUtils.isEmpty(content)) {
        } else {
            // The width is the screen width minus 48dp, and the height is 0.5625 of that width. On
            // a 1080px screen at density 3, this gives 1080 - 144 = 936 wide and 526 high after
            // truncation.
            int totalWidth=(int) (context.getResources().getDisplayMetrics().widthPixels-TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,context.getResources().getDisplayMetrics()));
            int totalHeight=(int)(totalWidth*0.5625f);

            ViewGroup.LayoutParams params1 = posterImage.getLayoutParams();
            params1.width = totalWidth;
            params1.height = totalHeight;
            posterImage.setLayoutParams(params1);
            ViewGroup.LayoutParams params2 = qrImage.getLayoutParams();
            params2.width = totalWidth;
            params2.height = totalHeight;
            qrImage.setLayoutParams(params2);

            // The URL is built for the poster's new size and loaded into posterImage, while
            // qrImage is only resized here.
            String url= CDNHelper.getImageUrl(context,params1.width, params1.height, qrImageUrl);
            if (!TextUtils.isEmpty(url)) {
                posterImage.setUrl(url);
            }
            if (!TextUtils.isEmpty(content)) {
                toastText.setText(content);
            }
        }
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

}
