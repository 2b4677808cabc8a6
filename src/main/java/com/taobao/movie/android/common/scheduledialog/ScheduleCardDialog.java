/*
 * Shows a popup for one CardPopUpItem: it fills the title, highlighted profit text, action text
 * and an icon into the inflated layout, and reports show, close and action clicks to UtTracker2
 * under "Page_MVScheduleList". A cardStatus of 0 selects the expired tracking keys, and any other
 * value selects the expiring ones. Every dismiss posts a ScheduleCardDialogEvent carrying false on
 * the default EventBus. The action button also posts one carrying true, so listeners receive false
 * and then true.
 */
package com.taobao.movie.android.common.scheduledialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.moimage.DownloadImgListener;
import com.alibaba.pictures.moimage.MoImageDownloader;
import com.alibaba.pictures.moimage.MoImageLoadException;
import com.taobao.movie.android.common.widget.PopupBaseDialog;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.integration.oscar.viewmodel.response.CardPopUpItem;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.CDNHelper;

import de.greenrobot.event.EventBus;

import unnamed.AppEntry;
import unnamed.UtTracker2;

/**
 * 卡券快过期或过期弹框
 */

public class ScheduleCardDialog extends PopupBaseDialog<CardPopUpItem> {

    /**
     * dialog启动
     */
    private ScheduleCardDialog(Activity activity) {
        super(activity);
    }

    public static ScheduleCardDialog of(Activity activity) {
        return new ScheduleCardDialog(activity);
    }

    @Override
    public void dismiss() {
        // The event is posted after the base dismiss, so every close path, including the action
        // button, notifies listeners with openCardPage false.
        super.dismiss();
        EventBus.getDefault().post(new ScheduleCardDialogEvent(false));
    }

    @Override
    public int getCloseButtonId() {
        return R.id.dialog_close;
    }

    @Override
    public int getLayoutId() {
        return R.layout.schedule_card_dialog;
    }

    @Override
    protected void onCloseClicked() {
        // Nothing is tracked when mo is null; otherwise status 0 gives the expired close key and
        // any other status gives the expiring one.
        if (mo != null) {
            if (mo.cardStatus == 0) {
                UtTracker2.trackControlOnPage("Page_MVScheduleList", "MCardExpiredPopCloseClick");
            } else {
                UtTracker2.trackControlOnPage("Page_MVScheduleList", "MCardExpiringPopCloseClick");
            }
        }
    }

    @Override
    public void bindView(@NonNull CardPopUpItem item) {
        // The base bind runs first. Title and action text keep their layout text when the matching
        // field is empty, while the profit view is hidden instead.
        super.bindView(item);
        TextView title = layoutView.findViewById(R.id.schedule_card_title);
        if(!TextUtils.isEmpty(item.cardStatusDesc))
            title.setText(item.cardStatusDesc);
        TextView profit = layoutView.findViewById(R.id.schedule_card_profit);
        if(!TextUtils.isEmpty(item.profitDesc)){
            // Each bold run is coloured before parsing: "省<b>10元</b>" becomes "省<b><font
            // color=\"#FF4D64\">10元</font></b>", so the amount renders both bold and in that
            // colour.
            profit.setText(Html.fromHtml(
                    item.profitDesc
                    .replace("<b>", "<b><font color=\"#FF4D64\">")
                    .replace("</b>", "</font></b>")));
            profit.setVisibility(View.VISIBLE);
        } else {
            profit.setVisibility(View.GONE);
        }
        TextView desc = layoutView.findViewById(R.id.schedule_card_desc);
        if(!TextUtils.isEmpty(item.actionTitle))
            desc.setText(item.actionTitle);

        final ImageView image = layoutView.findViewById(R.id.schedule_card_img);

        if(!TextUtils.isEmpty(item.icon)){
            // The icon name is turned into a download URL through CDNHelper, using the application
            // context.
            String url = CDNHelper.getInstance().getDefaultImageUrl(AppEntry.INSTANCE.getApplication(), item.icon);
            MoImageDownloader.getInstance().load(url).download(new DownloadImgListener() {
                public void onDownloaded(@Nullable String url, Object item) {
                    Bitmap bitmap = (Bitmap) item;
                    try {
                        // The download completes later, so the bitmap is applied only while the
                        // dialog has not been dismissed. A null bitmap falls back to the fixed
                        // default image, and any exception thrown here is swallowed.
                        if (!calledDismiss) {
                            if (bitmap != null)
                                image.setImageBitmap(bitmap);
                            else {
                                CommonImageProloadUtil.loadImageSrc(image, "http://img.cdn.example/tfs/schedule-card-default.png");
                            }
                        }
                    } catch (Exception e) {
                        // ignore
                    }
                }

                // A failed download changes nothing, so the image view keeps whatever the layout
                // gave it.
                public void onFail(@NonNull MoImageLoadException e, @Nullable String url) {
                }
            });
        } else {
            // With no icon, the same fixed default image is shown directly.
            CommonImageProloadUtil.loadImageSrc(image, "http://img.cdn.example/tfs/schedule-card-default.png");
        }

        layoutView.findViewById(R.id.schedule_coupon_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() posts the false event first, and the true event follows, so a listener
                // sees both in that order.
                dismiss();
                EventBus.getDefault().post(new ScheduleCardDialogEvent(true));
                if (item.cardStatus == 0) {
                    UtTracker2.trackControlOnPage("Page_MVScheduleList", "MCardExpiredPopAction");
                } else {
                    UtTracker2.trackControlOnPage("Page_MVScheduleList", "MCardExpiringPopAction");
                }
            }
        });

        // The show event is tracked once per bind, after every view has been filled.
        if (item.cardStatus == 0) {
            UtTracker2.trackControlOnPage("Page_MVScheduleList", "MCardExpiredPopShow");
        } else {
            UtTracker2.trackControlOnPage("Page_MVScheduleList", "MCardExpiringPopShow");
        }
    }
}
