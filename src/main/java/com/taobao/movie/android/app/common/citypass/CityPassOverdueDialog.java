/*
 * Popup prompting the user to recharge an expired city pass. PopupBaseDialog gets its layout and
 * close button from getLayoutId and getCloseButtonId. bindView fills the icon, title, two
 * HTML-formatted descriptions, action button and footer from a CityPassDialogVo. It wires the
 * button to open buyUrl and logs a show event each time it runs. setHeaderDrawable works only once
 * layoutView exists, and it consults mo.bgPic, so it belongs after binding.
 */
package com.taobao.movie.android.app.common.citypass;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.alibaba.pictures.moimage.MoImageView;
import com.taobao.movie.android.common.widget.PopupBaseDialog;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.integration.citypass.CityPassDialogVo;
import com.taobao.movie.android.trade.R;

import unnamed.AppEntry;
import unnamed.UtTracker2;

/**
 * 城市会员过期提升充值dialog
 */

public class CityPassOverdueDialog extends PopupBaseDialog<CityPassDialogVo> {

    public CityPassOverdueDialog(Activity context) {
        super(context);
    }

    @Override
    public int getCloseButtonId() {
        return R.id.dialog_close;
    }

    @Override
    public int getLayoutId() {
        return R.layout.citypass_overdue_layout;
    }

    public void setHeaderDrawable(Bitmap bitmap) {
        // Does nothing when the layout is not inflated or no bitmap is given.
        if (layoutView != null && bitmap != null) {
            View headerBg = layoutView.findViewById(R.id.city_pass_header);
            // A fixed default background is requested first; the supplied bitmap replaces it only
            // when mo.bgPic is non-empty.
            CommonImageProloadUtil.loadBackground(headerBg, "http://img.cdn.example/tfs/TB11tq6eRGw3KVjSZFwXXbQ2FXa-900-395.png");
            if (!TextUtils.isEmpty(mo.bgPic)) {
                ViewCompat.setBackground(headerBg, new BitmapDrawable(bitmap));
            }
        }
    }

    @Override
    public void bindView(@NonNull final CityPassDialogVo dialogVo) {
        // The base bind runs first; if layoutView is still null afterwards, every findViewById
        // below would fail, hence the early return.
        super.bindView(dialogVo);
        if (layoutView == null) {
            return;
        }
        //头像
        MoImageView iconImage = (SimpleDraweeView) layoutView.findViewById(R.id.city_pass_icon);
        // Empty icon, title, button text or footer values leave whatever the layout already shows
        // rather than clearing it.
        if (!TextUtils.isEmpty(dialogVo.icon)) {
            iconImage.setUrl(dialogVo.icon);
        }
        //title
        TextView titleTx = layoutView.findViewById(R.id.city_pass_title);
        if (!TextUtils.isEmpty(dialogVo.title)) {
            titleTx.setText(dialogVo.title);
        }
        //活动类型
        TextView desc1Tx = layoutView.findViewById(R.id.city_pass_desc1);
        if (!TextUtils.isEmpty(dialogVo.activityDesc)) {
            // Bold tags are turned into red font tags and newlines into <br>, because
            // Html.fromHtml collapses raw newlines. For example, "Save <b>10</b>\nnow" becomes
            // "Save <font color=\"#ff4d64\">10</font><br>now" before parsing.
            desc1Tx.setText(Html.fromHtml(
                dialogVo.activityDesc
                    .replaceAll("<b>", "<font color=\"#ff4d64\">")
                    .replaceAll("</b>", "</font>")
                    .replace("\n", "<br>").trim()));
            desc1Tx.setVisibility(View.VISIBLE);
        } else {
            desc1Tx.setVisibility(View.GONE);
        }
        //年卡信息
        TextView desc2Tx = layoutView.findViewById(R.id.city_pass_desc2);
        if (!TextUtils.isEmpty(dialogVo.yearActivityDesc)) {
            // Same red-highlight rewrite as above, but newlines are not converted here, so they
            // collapse into spaces.
            desc2Tx.setText(Html.fromHtml(dialogVo.yearActivityDesc.replaceAll("<b>", "<font color=\"#ff4d64\">")
                .replaceAll("</b>", "</font>").trim()));
            desc2Tx.setVisibility(View.VISIBLE);
        } else {
            desc2Tx.setVisibility(View.GONE);
        }
        //按钮
        TextView continueBtn = layoutView.findViewById(R.id.city_pass_continue);
        if (!TextUtils.isEmpty(dialogVo.actionBtn)) {
            continueBtn.setText(dialogVo.actionBtn);
        }
        // Without a buyUrl, this method sets no click listener on the button.
        if (!TextUtils.isEmpty(dialogVo.buyUrl)) {
            continueBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the purchase page, records the click with the city code, then closes
                    // the dialog.
                    AppEntry.getSession().handleUrl(context, dialogVo.buyUrl);
                    UtTracker2
                        .trackControl("CitypassDialogRechargeClick", "buyUrl", dialogVo.buyUrl, "cityCode",
                            dialogVo.local_CityCode);
                    dismiss();
                }
            });
        }
        //底部文案
        TextView desc3Tx = layoutView.findViewById(R.id.city_pass_desc3);
        if (!TextUtils.isEmpty(dialogVo.promotionDesc)) {
            desc3Tx.setText(dialogVo.promotionDesc);
        }
        // Logged on every bindView call, even when buyUrl is empty and the button does nothing.
        UtTracker2
            .trackControl("CitypassDialogShow", "buyUrl", dialogVo.buyUrl, "cityCode",
                dialogVo.local_CityCode);
    }

}
