/*
 * Renders one sale-goods redemption code as a description, an optional status line, the formatted
 * code text, and a QR code plus a Code 128 bar code built from the same code string. updateCode
 * sets all of these in one pass. When the code is marked used (isShowDivider), the text is struck
 * through, both images are drawn grey and their tap handlers do nothing. While the code is active,
 * tapping either image opens QrCodeFullScreenActivity with the code. The QR side length comes from
 * the qr_code_len dimension unless setQrSize replaces it before updateCode runs.
 */
package com.taobao.movie.android.app.product.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.app.product.ui.activity.QrCodeFullScreenActivity;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.autofixtext.AutofitTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.CodeBitmapUtils;
import com.taobao.xcode.szxing.WriterException;

import unnamed.CollectionUtils6;

public class SaleGoodsView extends LinearLayout {

    private TextView qrDesc;
    private MIconfontTextView qrStatus;
    private ImageView qrCodeView;
    private ImageView barCodeView;
    private AutofitTextView codeNumberView;

    /**
     * Side length in pixels of the generated QR bitmap; it is truncated to int when used, so
     * 240.6f gives a 240-pixel image.
     */
    private float len;

    public SaleGoodsView(Context context) {
        this(context, null);
    }

    public SaleGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SaleGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.sale_goods_code_view, this, true);
        qrDesc = view.findViewById(R.id.tips);
        qrStatus = view.findViewById(R.id.status);
        qrCodeView = view.findViewById(R.id.qr_code);
        barCodeView = view.findViewById(R.id.bar_code);
        codeNumberView = view.findViewById(R.id.code_number);

        len = context.getResources().getDimension(R.dimen.qr_code_len);
    }

    public MIconfontTextView getQrStatus() {
        return qrStatus;
    }

    /**
     * Affects only later updateCode calls; a QR image that is already set keeps its size.
     */
    public void setQrSize(float len) {
        this.len = len;
    }

    public void updateCode(boolean isStruck, String codeDesc, int status, boolean isShowDivider, String codeNumber) {
        final Context ctx = getContext();
        if (TextUtils.isEmpty(codeDesc)) {
            qrDesc.setVisibility(View.GONE);
        } else {
            qrDesc.setVisibility(View.VISIBLE);
            qrDesc.setText(codeDesc);
        }

        // status is passed to setText(int), which reads it as a string resource id; 0 means no
        // status and hides the line.
        if (status == 0) {
            qrStatus.setVisibility(View.GONE);
        } else {
            qrStatus.setVisibility(View.VISIBLE);
            qrStatus.setText(status);
        }

        // A used code gets a strikethrough over the whole formatted string and a lighter text
        // color.
        if (!isShowDivider) {
            //销售码
            codeNumberView.setText(CollectionUtils6.formatCode(codeNumber));
            codeNumberView.setTextColor(0xFF5A565E);
        } else {
            //核销后码中间划出道横线
            String sNumberTmp = CollectionUtils6.formatCode(codeNumber);
            SpannableString sn = new SpannableString(sNumberTmp);
            StrikethroughSpan delSpan = new StrikethroughSpan();
            sn.setSpan(delSpan, 0, sNumberTmp.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            codeNumberView.setText(sn);
            codeNumberView.setTextColor(0xFFB9B7C5);
        }

        //核销码
        final int codeColor;
        // The same color is used for the QR modules, the bar code and the full-screen QR extra, so
        // a used code is grey in every view.
        if (isShowDivider) {
            codeColor = 0xFFC8C8C8;
        } else {
            codeColor = 0xFF000000;
        }

        qrCodeView.setVisibility(View.VISIBLE);
        barCodeView.setVisibility(View.VISIBLE);
        // Without a code number neither image can be generated, so both are hidden.
        if (!TextUtils.isEmpty(codeNumber)) {
            qrCodeView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A used code is not opened full screen.
                    if (isShowDivider) {
                        return;
                    }
                    // 打开全屏二维码界面
                    Intent intent = new Intent();
                    intent.putExtra("KEY_FULLSCRENN_QR_CODE", 0);
                    intent.putExtra("KEY_FULLSCRENN_QR_CODE", codeNumber);
                    intent.putExtra("KEY_FULLSCRENN_QR_CODE_COLOR", codeColor);
                    intent.setClass(ctx, QrCodeFullScreenActivity.class);
                    ctx.startActivity(intent);
                }

            });

            try {
                int qrCodeSize = (int) len;
                qrCodeView.setImageBitmap(CodeBitmapUtils.createQrBitmapWithOptions(codeNumber, qrCodeSize, 0, codeColor, 0xFFFFFFFF, codeColor));
            } catch (WriterException e) {
                // If QR encoding fails, the slot shows the default placeholder drawable.
                qrCodeView.setImageResource(R.drawable.icon_qrcord_default);
            }

            barCodeView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (isShowDivider) {
                        return;
                    }

                    // The bar code handler sends type 1 and puts the code under
                    // KEY_FULLSCRENN_ONED_CODE, with no color extra.
                    int type = 1;
                    // 打开全屏二维码界面
                    Intent intent = new Intent();
                    intent.putExtra("KEY_FULLSCRENN_QR_CODE", type);

                    intent.putExtra("KEY_FULLSCRENN_ONED_CODE", codeNumber);
                    intent.setClass(ctx, QrCodeFullScreenActivity.class);
                    ctx.startActivity(intent);
                }

            });

            try {
                // The bar code is 290 by 60 dp converted to pixels, so on a screen with density
                // 3.0 the bitmap is 870 by 180 pixels.
                int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 290,
                        getResources().getDisplayMetrics());
                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                        getResources().getDisplayMetrics());

                barCodeView.setImageBitmap(CodeBitmapUtils.createCode128Bitmap(
                        codeNumber,
                        width, height,
                        codeColor));
            } catch (WriterException e) {
            }
        } else {
            qrCodeView.setVisibility(View.GONE);
            barCodeView.setVisibility(View.GONE);
        }
    }
}
