/*
 * Shows a two-button share menu for a sale-goods detail: one button builds a share image and saves
 * it to the gallery, the other builds the same image and opens the ticket share sheet. Both paths
 * get the bitmap from SaleGoodsShareUtil.createShareImage, using the detail stored by
 * setSaleGoodsDetail, so that setter has to run before a click produces an image. Each click also
 * sends a tracking event with the cinema id, or an empty string when the detail or its cinema item
 * is missing.
 */
package com.taobao.movie.android.app.product.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.taobao.movie.android.app.product.ui.util.SaleGoodsShareUtil;
import com.taobao.movie.android.app.share.ShareKind;
import com.taobao.movie.android.app.share.ShareUtils;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;

import java.io.File;

import unnamed.ChooserPermissionRequester;
import unnamed.ImageUtils;
import unnamed.ImageUtils2;
import unnamed.PermissionListenerAdapter;
import unnamed.ToastHelper2;

/**
 * @Description: 分享样式菜单
 */
public class SaleGoodsShareMenu extends LinearLayout implements View.OnClickListener {

    protected Context context;

    private View snsShareView;
    private View saveLocalView;

    private SaleGoodsDetailMo saleGoodsDetailMo;

    public SaleGoodsShareMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as the root makes viewItem this layout itself, so both ids must
        // exist in ticket_share_menu or the setOnClickListener calls below throw.
        View viewItem = inflater.inflate(R.layout.ticket_share_menu, this);
        snsShareView = viewItem.findViewById(R.id.sns_share);
        saveLocalView = viewItem.findViewById(R.id.save_local_storage);
        snsShareView.setOnClickListener(this);
        saveLocalView.setOnClickListener(this);
    }

    private void doSaveLocalStorageAction() {

        // Without a detail there is nothing to render, so the save does nothing and shows no
        // toast.
        if (saleGoodsDetailMo == null) {
            return;
        }
        getShareBitmap(new SaleGoodsShareUtil.ShareImgCreatedListener() {
            @Override
            public void onCreated(Bitmap bitmap) {
                // A null bitmap means image creation failed, and then nothing is saved and no
                // toast is shown.
                if (bitmap != null) {
                    saveCommentShareToLocal(bitmap);
                }
            }
        });
    }

    private void getShareBitmap(SaleGoodsShareUtil.ShareImgCreatedListener listener) {
        SaleGoodsShareUtil.createShareImage(getContext(), saleGoodsDetailMo, listener);
    }

    private void saveCommentShareToLocal(Bitmap bitmap) {
        String path = ImageUtils2.saveBitmapToGallery(context.getContentResolver(), bitmap, "", "");
        // An empty returned path counts as a failed gallery insert and gets the failure toast.
        if (!TextUtils.isEmpty(path)) {
            ToastHelper2.showToast(R.string.icon_font_success, "已保存到图库", false);
            // The scan broadcast asks the media scanner to index the new file so it shows up in
            // the gallery; the file is located from the returned path through
            // ImageUtils.getImagePath.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(ImageUtils.getImagePath(getContext(), path))));
            context.sendBroadcast(intent);
        } else {
            ToastHelper2.showToast(R.string.icon_font_failed, "卖品保存失败", false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.save_local_storage) {
            // The save runs only from the granted callback, so if permission is refused the click
            // only sends its tracking event.
            ChooserPermissionRequester.requestPermission(v.getContext(), new PermissionListenerAdapter() {
                @Override
                public void onPermissionGranted() {
                    doSaveLocalStorageAction();
                }
            });
            if (v.getContext() instanceof BaseActivity) {
                ((BaseActivity) v.getContext()).onUTButtonClick("SaveSaleGoods", "cinemaId", saleGoodsDetailMo != null && saleGoodsDetailMo.cinemaItem != null ? saleGoodsDetailMo.cinemaItem.cinemaId : "");
            }
        } else if (v.getId() == R.id.sns_share) {
            ShareUtils.recordClickMonitor(ShareKind.TICKET.getKindName());
            // The progress dialog shows only while an image is being built and is dismissed in the
            // callback just before the share sheet opens.
            if (saleGoodsDetailMo != null) {
                ((BaseActivity) v.getContext()).showProgressDialog("");
                getShareBitmap(new SaleGoodsShareUtil.ShareImgCreatedListener() {
                    @Override
                    public void onCreated(Bitmap bitmap) {
                        if (bitmap != null) {
                            ((BaseActivity) v.getContext()).dismissProgressDialog();
                            ShareUtils.showTicketShare((FragmentActivity) context, bitmap);
                        }
                    }
                });
            }
            if (v.getContext() instanceof BaseActivity) {
                ((BaseActivity) v.getContext()).onUTButtonClick("ShareSaleGoodsClick", "cinemaId", saleGoodsDetailMo != null && saleGoodsDetailMo.cinemaItem != null ? saleGoodsDetailMo.cinemaItem.cinemaId : "");
            }
        }
    }

    /**
     * Stores the detail that both click paths read; null disables saving and sharing, but the
     * tracking events still fire.
     */
    public void setSaleGoodsDetail(SaleGoodsDetailMo saleGoodsDetailMo) {
        this.saleGoodsDetailMo = saleGoodsDetailMo;
    }
}
