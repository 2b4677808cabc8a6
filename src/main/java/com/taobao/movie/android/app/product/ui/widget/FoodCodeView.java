/*
 * Renders the codes of a food order: an optional divider and description, a status label, one row
 * per item code, and a QR code plus a Code 128 bar code built from one code string. updateCode
 * rebuilds all of this on every call, so it can be called again on the same view. The expired flag
 * greys the images, strikes through the item codes and turns off the full-screen taps. qrSize is
 * read from a dimension at construction and can be replaced through setQrSize, but it only takes
 * effect on the next updateCode, since the QR bitmap is drawn there.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.movie.android.app.product.ui.activity.QrCodeFullScreenActivity;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.ItemCode;
import com.taobao.movie.android.utils.CodeBitmapUtils;
import com.taobao.xcode.szxing.WriterException;

import java.util.List;

import unnamed.CollectionUtils6;

public class FoodCodeView extends LinearLayout {

    private View dividerLine;
    private TextView qrDesc;
    private IconFontTextView qrStatus;
    private ImageView qrCodeView;
    private ImageView barCodeView;
    private LinearLayout codeContainer;
    /**
     * Edge length in pixels of the square QR bitmap; it is cast to int when the bitmap is built,
     * so any fraction is dropped.
     */
    private float qrSize;

    public FoodCodeView(Context context) {
        this(context, null);
    }

    public FoodCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FoodCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.food_code_view, this, true);
        dividerLine = view.findViewById(R.id.line);
        qrDesc = view.findViewById(R.id.tips);
        qrStatus = view.findViewById(R.id.status);
        qrCodeView = view.findViewById(R.id.qr_code);
        barCodeView = view.findViewById(R.id.bar_code);
        codeContainer = view.findViewById(R.id.qr_code_org);
        // getDimension returns pixels already scaled for the screen density.
        qrSize = context.getResources().getDimension(R.dimen.qr_code_len);
    }

    public void setQrSize(float qrSize) {
        this.qrSize = qrSize;
    }

    /**
     * Shorthand with no status label, the code treated as not expired, and the code images shown.
     */
    public void updateCode(boolean showDevider, String codeDesc, List<ItemCode> codes, String code) {
        updateCode(showDevider, codeDesc, 0, false, true, codes, code);
    }


    /**
     * Each call resets every visibility it touches, so a view reused for another order shows
     * nothing left from the previous call. A codeStatusId of 0 hides the status label; any other
     * value is used as a string resource id.
     */
    public void updateCode(boolean showDevider, String codeDesc, int codeStatusId, final boolean expired, boolean showQrCode, List<ItemCode> codes, final String code) {
        final Context context = getContext();
        dividerLine.setVisibility(showDevider ? VISIBLE : GONE);
        if (TextUtils.isEmpty(codeDesc)) {
            qrDesc.setVisibility(GONE);
        } else {
            qrDesc.setVisibility(VISIBLE);
            qrDesc.setText(codeDesc);
        }
        if (codeStatusId == 0) {
            qrStatus.setVisibility(GONE);
        } else {
            qrStatus.setVisibility(VISIBLE);
            try {
                // setText(int) looks up a string resource; an id that does not resolve throws, and
                // the catch leaves the label visible but blank.
                qrStatus.setText(codeStatusId);
            } catch (Exception e) {
                qrStatus.setText("");
            }
        }
        codeContainer.setVisibility(VISIBLE);
        // Rows from the previous call are cleared first, so repeated calls do not stack duplicate
        // item codes.
        codeContainer.removeAllViews();
        if(codes!=null&&codes.size()>0){
            for (ItemCode itemCode : codes
                    ) {
                // Inflating with a null parent drops the layout_ attributes on the row's root, so
                // addView gives the row the container's default layout params.
                View view = LayoutInflater.from(context).inflate(R.layout.food_code_item, null);
                TextView no_code = view.findViewById(R.id.no_code);
                if (!expired) {
                    no_code.setText(CollectionUtils6.formatCode(itemCode.code));
                    no_code.setTextColor(0xFF5A565E);
                } else {
                    String codeStr = CollectionUtils6.formatCode(itemCode.code);
                    SpannableString spannableString = new SpannableString(codeStr);
                    StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                    // The span runs from index 0 to the string's length, so every character of the
                    // formatted code is struck through.
                    spannableString.setSpan(strikethroughSpan, 0, codeStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    no_code.setText(spannableString);
                    no_code.setTextColor(0xFFB9B7C5);
                }
                codeContainer.addView(view);
            }
        }
        // Expired codes are drawn light grey instead of black; the same value colours the QR
        // modules, the bar code and the colour sent to the full-screen QR view.
        int colorValue = expired ? 0xFFC8C8C8 : 0xFF000000;
        if (showQrCode) {
            qrCodeView.setVisibility(VISIBLE);
            barCodeView.setVisibility(VISIBLE);
            // With showQrCode set but no code string there is nothing to encode, so the else
            // branch hides both images exactly as if showQrCode were false.
            if(!TextUtils.isEmpty(code)){
                final int finalColorValue = colorValue;
                qrCodeView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(expired){
                            //当失效的时候，点击二维码不跳转
                            return;
                        }
                        Intent intent=new Intent();
                        intent.putExtra("KEY_FULLSCRENN_QR_CODE",0);
                        intent.putExtra("KEY_FULLSCRENN_QR_CODE", code);
                        intent.putExtra("KEY_FULLSCRENN_QR_CODE_COLOR", finalColorValue);
                        intent.setClass(context, QrCodeFullScreenActivity.class);
                        context.startActivity(intent);
                    }
                });
                try {
                    // The QR bitmap is qrSize pixels per side on a white background; if encoding
                    // throws, a default drawable is shown in its place.
                    qrCodeView.setImageBitmap(CodeBitmapUtils.createQrBitmapWithOptions(code, (int) qrSize, 0, colorValue, 0xFFFFFFFF, colorValue));
                } catch (WriterException e) {
                    qrCodeView.setImageResource(R.drawable.icon_qrcord_default);
                }

                barCodeView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Expired codes ignore taps here, the same as on the QR image.
                        if(expired){
                            return;
                        }
                        Intent intent=new Intent();
                        intent.putExtra("KEY_FULLSCRENN_QR_CODE",1);
                        intent.putExtra("KEY_FULLSCRENN_ONED_CODE",code);
                        intent.setClass(context, QrCodeFullScreenActivity.class);
                        context.startActivity(intent);
                    }
                });
                try {
                    // The bar code is 290 by 60 dp converted to pixels; at a density of 3 that
                    // gives 870 by 180 pixels.
                    int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 290.0f, getResources().getDisplayMetrics());
                    int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60.0f, getResources().getDisplayMetrics());
                    barCodeView.setImageBitmap(CodeBitmapUtils.createCode128Bitmap(code, width, height, colorValue));
                } catch (WriterException e) {

                }

                // The status label sits in a RelativeLayout. ALIGN_RIGHT replaces any anchor set
                // by an earlier call, so here its right edge lines up with the bar code.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) qrStatus.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bar_code);
                qrStatus.setLayoutParams(layoutParams);
            }else {
                qrCodeView.setVisibility(GONE);
                barCodeView.setVisibility(GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) qrStatus.getLayoutParams();
                // With no code images shown, the label aligns to the right edge of the item-code
                // list instead.
                layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.qr_code_org);
                qrStatus.setLayoutParams(layoutParams);
            }

        } else {
            qrCodeView.setVisibility(GONE);
            barCodeView.setVisibility(GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) qrStatus.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.qr_code_org);
            qrStatus.setLayoutParams(layoutParams);
        }
    }
}
