/*
 * Row of three ticket actions: social share, save to gallery and add to calendar. Share and save
 * both render a ticket image asynchronously through TicketShareUtil from the ticket set by
 * setTicketDetailMo, then pass the bitmap to a share sheet or to the gallery. The calendar action
 * forwards an event to the block given to attachBlock. setShowItem and setTicketDetailMo both set
 * the calendar item's visibility, so the later call decides, unless the status lookup fails.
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

import com.taobao.movie.android.app.product.ui.util.TicketShareUtil;
import com.taobao.movie.android.app.share.ShareKind;
import com.taobao.movie.android.app.share.ShareUtils;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;

import java.io.File;

import unnamed.ChooserPermissionRequester;
import unnamed.ImageUtils;
import unnamed.ImageUtils2;
import unnamed.Logger4;
import unnamed.PermissionListenerAdapter;
import unnamed.ToastHelper2;
import unnamed.TicketShareMenuBlock;

public class TicketShareMenu extends LinearLayout implements View.OnClickListener {

    /**
     * Kept for the gallery save, the media-scan broadcast and the cast to FragmentActivity when
     * sharing.
     */
    protected Context context;
    private View snsShareView;
    private View saveLocalView;
    private View saveInCalendar;
    private TicketDetailMo ticketDetailMo;
    private TicketShareMenuBlock shareBlock;

    public TicketShareMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Passing this as the root attaches the layout's children directly into this LinearLayout.
        View rootView = LayoutInflater.from(context).inflate(R.layout.ticket_share_save_menu, this);
        snsShareView = rootView.findViewById(R.id.sns_share);
        saveLocalView = rootView.findViewById(R.id.save_local_storage);
        saveInCalendar = rootView.findViewById(R.id.save_on_cadlendar);

        snsShareView.setOnClickListener(this);
        saveLocalView.setOnClickListener(this);
        saveInCalendar.setOnClickListener(this);

    }

    private void doSaveLocalStorageAction() {
        // With no ticket set there is nothing to render, so the save quietly does nothing.
        if (ticketDetailMo == null) return;
        getShareBitmap(new TicketShareUtil.ShareImgCreatedListener() {
            @Override
            public void onCreated(Bitmap shareImg) {
                saveCommentShareToLocal(shareImg);
            }
        });
    }

    /**
     * Shared by share and save; the listener is called with the rendered bitmap once
     * TicketShareUtil finishes.
     */
    private void getShareBitmap(TicketShareUtil.ShareImgCreatedListener listener) {
        TicketShareUtil.createShareImage(getContext(), ticketDetailMo, listener);
    }

    /**
     * 保存到图库
     */
    private void saveCommentShareToLocal(Bitmap imgBitmap) {
        // 保存把图片保存到系统图库
        String url = ImageUtils2.saveBitmapToGallery(context.getContentResolver(), imgBitmap, "", "");
        // An empty result means the save failed. On success a media-scan broadcast for the file
        // path resolved from the returned URL makes the image show up in gallery apps.
        if (!TextUtils.isEmpty(url)) {
            ToastHelper2.showToast(R.string.icon_font_success, "已保存到图库", false);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(new File(ImageUtils.getImagePath(getContext(), url)))));
        } else {
            ToastHelper2.showToast(R.string.icon_font_failed, "电影票保存失败", false);
        }
    }

    /**
     * Until this is called the calendar tap does nothing, because onClick checks for a null block.
     */
    public void attachBlock(TicketShareMenuBlock shareMenuBlock) {
        this.shareBlock = shareMenuBlock;
    }

    @Override
    public void onClick(final View view) {
        if (view.getId() == R.id.save_local_storage) {
            // Saving runs only in the permission-granted callback, but the tracking click below is
            // logged at once, whatever the permission outcome.
            ChooserPermissionRequester.requestPermission(view.getContext(), new PermissionListenerAdapter() {
                @Override
                public void onPermissionGranted() {
                    doSaveLocalStorageAction();
                }
            });
            if (view.getContext() instanceof BaseActivity) {
                ((BaseActivity) view.getContext()).onUTButtonClick("Save_Ticket");
            }
        } else if (view.getId() == R.id.sns_share) {
            // The progress dialog is shown before the asynchronous render and dismissed in its
            // callback; the share-click tracking below runs even when no ticket is set.
            if (ticketDetailMo != null) {
                ShareUtils.recordClickMonitor(ShareKind.TICKET.getKindName());
                ((BaseActivity) view.getContext()).showProgressDialog("");
                getShareBitmap(new TicketShareUtil.ShareImgCreatedListener() {
                    @Override
                    public void onCreated(Bitmap shareImg) {
                        ((BaseActivity) view.getContext()).dismissProgressDialog();
                        ShareUtils.showTicketShare((FragmentActivity) context, shareImg);
                    }
                });
            }
            ((BaseActivity) view.getContext()).onUTButtonClick("ShareTicketClick");
        } else if (view.getId() == R.id.save_on_cadlendar) {
            // The calendar tap is only forwarded to the attached block as an event code; this view
            // does nothing else with it.
            if (shareBlock != null) shareBlock.onEvent(36870);
        }
    }

    /**
     * One flag controls the share and save items together, while the calendar item has its own
     * flag.
     */
    public void setShowItem(boolean showShareItem, boolean showCalendarItem) {
        if (showShareItem) {
            snsShareView.setVisibility(VISIBLE);
            saveLocalView.setVisibility(VISIBLE);
        } else {
            snsShareView.setVisibility(GONE);
            saveLocalView.setVisibility(GONE);
        }
        if (showCalendarItem) {
            saveInCalendar.setVisibility(VISIBLE);
        } else {
            saveInCalendar.setVisibility(GONE);
        }
    }

    public void setTicketDetailMo(TicketDetailMo ticketDetailMo) {
        this.ticketDetailMo = ticketDetailMo;
        //只有交易成功的状态才显示保存到日历
        try {
            // valueOf throws on an unknown or null status name, and a null ticket also throws
            // here; either way the exception is caught and logged, the calendar visibility stays
            // unchanged, and the ticket has already been stored for share and save.
            ProductFullStatus status = ProductFullStatus.valueOf(ticketDetailMo.fullTicketStatus);
            saveInCalendar.setVisibility(status != ProductFullStatus.TRADE_SUCCESS ? GONE : View.VISIBLE);
        } catch (Exception e) {
            Logger4.e("TicketShareMenu", "枚举值错误");
        }
    }
}
