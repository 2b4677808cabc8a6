/*
 * Shows a ticket's text codes as a vertical list of rows above one QR image, and each
 * updateTicketCode call rebuilds the rows and picks the image source. A non-empty backupCode takes
 * priority and is loaded as a URL. Otherwise codeImg is encoded locally into a bitmap kept in the
 * bitmap field, and with neither the image is hidden. Tapping the image opens
 * QrCodeFullScreenActivity unless disabled is set. darkCode, qrDescNoBg and len are read inside
 * updateTicketCode, so they apply from the next call.
 */
package com.taobao.movie.android.app.product.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.app.product.ui.activity.QrCodeFullScreenActivity;
import com.taobao.movie.android.commonui.widget.MovieUrlImageViewFuture;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.product.model.ItemCode;
import com.taobao.movie.android.trade.R;

import java.util.List;

import unnamed.DensityUtil;
import unnamed.QrCodeProxy;
import unnamed.TextViewAppender;
import unnamed.CollectionUtils6;

public class TicketRemindCodeView extends LinearLayout {
    Bitmap bitmap;
    private TextView qrDesc;
    private SimpleDraweeView imageView;
    private LinearLayout codeContainer;
    private float len;
    public boolean darkCode;
    private boolean qrDescNoBg;

    public TicketRemindCodeView(Context context) {
        this(context, null, 0);
    }

    public TicketRemindCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TicketRemindCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View layout = LayoutInflater.from(context).inflate(R.layout.ticket_remind_code_view, this, true);
        qrDesc = layout.findViewById(R.id.tips);
        imageView = layout.findViewById(R.id.qr_code);
        codeContainer = layout.findViewById(R.id.qr_code_org);
        // Stored in pixels, not dp: 132 dp converted here, and setQrSize values are later cast
        // straight to an int pixel size.
        len = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 132.0f, getResources().getDisplayMetrics());
    }

    public boolean isQrCodeVisible() {
        return imageView.getVisibility() == VISIBLE;
    }

    public void releaseQrCodeBitMap() {
        // Acts only when a bitmap was generated from codeImg, because the URL path never sets the
        // field. It also drops imageView, so updateTicketCode must not run after a release that
        // recycled a bitmap.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
            imageView = null;
        }
    }

    public void setDarkCode(boolean darkCode) {
        this.darkCode = darkCode;
    }

    public void setQrDescNoBg() {
        this.qrDescNoBg = true;
    }


    public void setQrSize(float len) {
        this.len = len;
    }

    public void updateTicketCode(String qrDescStr, final List<ItemCode> codes, final String codeImg, final String backupCode, final boolean disabled) {
        final Context context = getContext();
        if (TextUtils.isEmpty(qrDescStr)) {
            qrDesc.setVisibility(GONE);
        } else {
            qrDesc.setVisibility(VISIBLE);
            qrDesc.setText(qrDescStr);
        }

        codeContainer.setVisibility(VISIBLE);
        //update codes
        codeContainer.removeAllViews();
        if (codes != null && codes.size() > 0) {
            for (ItemCode code : codes) {
                View view = LayoutInflater.from(context).inflate(R.layout.ticket_code_item, codeContainer, false);
                if (qrDescNoBg) {
                    view.setBackground(null);
                }

                TextView no_name = view.findViewById(R.id.no_name);
                TextView no_code = view.findViewById(R.id.no_code);
                // The name label stays hidden unless the code has a name, which is then shown with
                // a "：" suffix.
                no_name.setVisibility(GONE);
                if (!TextUtils.isEmpty(code.name)) {
                    no_name.setVisibility(VISIBLE);
                    StringBuilder sb = new StringBuilder();
                    TextViewAppender.appendAndSetText(sb, code.name, "：", no_name);
                }
                no_code.setText(CollectionUtils6.formatCode(code.code));
                // darkCode switches the code text from grey to pure black.
                if (darkCode) {
                    no_code.setTextColor(0xFF000000);
                } else {
                    no_code.setTextColor(0xFF5A565E);
                }
                // Adds a 7 dp spacer before every row except the first, so codes A, B give A,
                // spacer, B. indexOf finds the first equal element, so a repeated equal code gets
                // no spacer.
                if (codes.indexOf(code) > 0) {
                    codeContainer.addView(new View(context), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(7.0f)));
                }

                // Each row gets a fixed height of 38 dp, converted to pixels.
                int codeHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38.0f, getResources().getDisplayMetrics());
                codeContainer.addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, codeHeight));
            }
        }

        //update codeImg
        imageView.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(backupCode)) {
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (disabled) {
                        return;
                    }
                    Intent it = new Intent();
                    // Sends the URL under its own key, with int 0 for the code and logo extras and
                    // black as the colour.
                    it.putExtra("KEY_FULLSCRENN_QR_CODE", 0);
                    it.putExtra("KEY_FULLSCRENN_QR_CODE_URL", backupCode);
                    it.putExtra("KEY_FULLSCRENN_QR_CODE_COLOR", 0xFF000000);
                    it.putExtra("KEY_FULLSCRENN_QR_CODE_LOGO", 0);
                    it.setClass(context, QrCodeFullScreenActivity.class);
                    context.startActivity(it);
                }
            });


            imageView.setLoadSuccessListener(new MovieUrlImageViewFuture.LoadSuccessListener() {
                @Override
                public void onLoadSuccess(String path, Bitmap bitmap) {
                }
            });

            // Here the image comes from the URL and the bitmap field is left untouched, so
            // releaseQrCodeBitMap has nothing to recycle for this path.
            imageView.setUrl(backupCode);
        } else if (!TextUtils.isEmpty(codeImg)) {
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (disabled) {
                        return;
                    }
                    Intent it = new Intent();
                    // Here the raw codeImg string itself is passed as the code extra for
                    // full-screen display.
                    it.putExtra("KEY_FULLSCRENN_QR_CODE", codeImg);
                    it.putExtra("KEY_FULLSCRENN_QR_CODE_COLOR", 0xFF000000);
                    it.setClass(context, QrCodeFullScreenActivity.class);
                    context.startActivity(it);
                }
            });

            try {
                Bitmap b = QrCodeProxy.INSTANCE.createQrCodeBitmap(codeImg, (int) len, 0, 0xFF000000, 0xFFFFFFFF,0xff000000);
                // The bitmap is kept in the field so releaseQrCodeBitMap can recycle it. If
                // encoding throws, the field keeps its earlier value and the default icon is
                // shown.
                bitmap = b;
                imageView.setImageBitmap(b);
            } catch (Exception e) {
                imageView.setImageResource(R.drawable.icon_qrcord_default);
            }
        } else {
            // Neither source is present, so no image is shown and no click handler is attached in
            // this call.
            imageView.setVisibility(GONE);
        }
    }
}
