/*
 * A popup dialog that takes an image URL, shows the downloaded picture and closes from its close
 * arrow. In bindView, the URL goes through CDNHelper and MoImageDownloader. When the result comes
 * back, the bitmap is put into the image view, or the dialog is dismissed if no bitmap arrived.
 * The base PopupBaseDialog supplies layoutView, calledDismiss and the show and dismiss mechanics.
 * show checks layoutView first, so a dialog without an inflated layout is never shown.
 */
package com.taobao.movie.android.app.ui.product.popup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.moimage.DownloadImgListener;
import com.alibaba.pictures.moimage.MoImageDownloader;
import com.alibaba.pictures.moimage.MoImageLoadException;
import com.taobao.movie.android.common.widget.PopupBaseDialog;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.CDNHelper;
import com.taobao.movie.appinfo.MovieAppInfo;

public class SaleGoodsBuySuccessDialog extends PopupBaseDialog<String> {
    private SaleGoodsBuySuccessDialog(Activity activity) {
        super(activity);
    }

    /**
     * The constructor is private, so this factory is the only way callers get an instance.
     */
    public static SaleGoodsBuySuccessDialog of(Activity activity) {
        return new SaleGoodsBuySuccessDialog(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sale_goods_buy_success_dialog;
    }

    @Override
    public void bindView(@NonNull String url) {
        super.bindView(url);
        // Without the base layout there are no views to look up, so bindView stops after the base
        // call.
        if (layoutView == null) {
            return;
        }
        final ImageView image = layoutView.findViewById(R.id.image);

        // An empty URL skips the download entirely, but the close arrow below is still wired.
        if (!TextUtils.isEmpty(url)) {
            String imageUrl = CDNHelper.getInstance().getDefaultImageUrl(
                    MovieAppInfo.getInstance().getApplication(),
                    url
            );
            MoImageDownloader.getInstance().load(imageUrl).download(new DownloadImgListener() {
                @Override
                public void onDownloaded(@Nullable String url, Object result) {
                    // The downloader delivers an untyped result, which is cast to Bitmap; a null
                    // result counts as "no image".
                    Bitmap bitmap = (Bitmap) result;
                    try {
                        // The view is only touched while calledDismiss is false. Otherwise, a null
                        // bitmap closes the dialog instead of leaving an empty picture up.
                        if (!calledDismiss) {
                            if (bitmap != null) {
                                image.setImageBitmap(bitmap);
                            } else {
                                dismiss();
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                // A failed download does nothing, so the dialog stays open without the image.
                @Override
                public void onFail(@NonNull MoImageLoadException e, @Nullable String url) {
                }
            });
        }

        // The close arrow dismisses directly; onCloseClicked below adds no work of its own.
        layoutView.findViewById(R.id.close_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    protected void onCloseClicked() {

    }

    @Override
    public int getCloseButtonId() {
        return R.id.dialog_close;
    }

    @Override
    public boolean show() {
        // With no layout, show reports false instead of asking the base class to display an empty
        // dialog.
        if (layoutView == null) {
            return false;
        }
        return super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
