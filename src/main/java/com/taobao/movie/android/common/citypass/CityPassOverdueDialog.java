/*
 * Popup dialog that fills a fixed layout from a CityPassDialogVo and leads to a purchase URL.
 * After the base class binds, bindView sets the icon, title, two HTML descriptions, the action
 * button and a promotion line, each only when its field is non-empty, then logs a show event. When
 * a buyUrl exists, the button opens that URL, logs a click event and dismisses the dialog.
 * setHeaderDrawable separately sets the header background and reads the bound data's bgPic.
 */
package com.taobao.movie.android.common.citypass;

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
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.widget.PopupBaseDialog;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.integration.citypass.CityPassDialogVo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;

public class CityPassOverdueDialog extends PopupBaseDialog<CityPassDialogVo> {
    /**
     * Same ISurgeon hook pattern as the other classes. Ids "1" to "4" route bindView, getLayoutId,
     * getCloseButtonId and setHeaderDrawable to the hook.
     */
    private static transient ISurgeon $surgeonFlag;


    public CityPassOverdueDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "2")
            ? ((Integer) iSurgeon.surgeon$dispatch("2", new Object[]{this})).intValue()
            : R.layout.citypass_overdue_layout;
    }

    @Override
    public int getCloseButtonId() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "3")
            ? ((Integer) iSurgeon.surgeon$dispatch("3", new Object[]{this})).intValue()
            : R.id.dialog_close;
    }

    public void setHeaderDrawable(
        Bitmap bitmap) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, bitmap});
        } else {
            // Does nothing before the layout view exists or when no bitmap is given. The fixed
            // remote image is applied first, and the bitmap replaces it only when the bound data
            // has a non-empty bgPic, so this.mo must already hold that data.
            if (this.layoutView == null || bitmap == null) {
                return;
            }
            View headerView = this.layoutView.findViewById(R.id.city_pass_header);
            CommonImageProloadUtil.loadBackground(headerView,
                "http://img.cdn.example/tfs/TB11tq6eRGw3KVjSZFwXXbQ2FXa-900-395.png");
            if (!TextUtils.isEmpty(((CityPassDialogVo) this.mo).bgPic)) {
                ViewCompat.setBackground(headerView, new BitmapDrawable(bitmap));
            }
        }
    }


    @Override
    public void bindView(@NonNull CityPassDialogVo cityPassDialogVo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, cityPassDialogVo});
            return;
        }
        // The base bind runs first. If there is still no layout view, nothing else is bound and no
        // show event is logged.
        super.bindView(cityPassDialogVo);
        if (this.layoutView == null) {
            return;
        }
        MoImageView iconIv = (SimpleDraweeView) this.layoutView.findViewById(R.id.city_pass_icon);
        // Empty fields keep whatever the layout defines: the icon, title, button text and
        // promotion text are only overwritten, never cleared.
        if (!TextUtils.isEmpty(cityPassDialogVo.icon)) {
            iconIv.setUrl(cityPassDialogVo.icon);
        }
        TextView titleTv = this.layoutView.findViewById(R.id.city_pass_title);
        if (!TextUtils.isEmpty(cityPassDialogVo.title)) {
            titleTv.setText(cityPassDialogVo.title);
        }
        TextView descTv1 = this.layoutView.findViewById(R.id.city_pass_desc1);
        if (!TextUtils.isEmpty(cityPassDialogVo.activityDesc)) {
            // Bold tags become red font tags and newlines become <br> before Html.fromHtml parses
            // the text. Example: "Save <b>5</b>\nnow" becomes "Save <font
            // color=\"#ff4d64\">5</font><br>now", which shows 5 in red and "now" on a new line.
            descTv1.setText(
                Html.fromHtml(cityPassDialogVo.activityDesc.replaceAll("<b>", "<font color=\"#ff4d64\">").replaceAll("</b>", "</font>").replace("\n", "<br>").trim()));
            descTv1.setVisibility(View.VISIBLE);
        } else {
            descTv1.setVisibility(View.GONE);
        }
        TextView descTv2 = this.layoutView.findViewById(R.id.city_pass_desc2);
        if (!TextUtils.isEmpty(cityPassDialogVo.yearActivityDesc)) {
            // Unlike the first description, newlines are not turned into <br> here, so line breaks
            // in yearActivityDesc are not kept as HTML breaks.
            descTv2.setText(Html.fromHtml(cityPassDialogVo.yearActivityDesc.replaceAll("<b>", "<font color=\"#ff4d64\">").replaceAll("</b>", "</font>").trim()));
            descTv2.setVisibility(View.VISIBLE);
        } else {
            descTv2.setVisibility(View.GONE);
        }
        TextView continueTv = this.layoutView.findViewById(R.id.city_pass_continue);
        if (!TextUtils.isEmpty(cityPassDialogVo.actionBtn)) {
            continueTv.setText(cityPassDialogVo.actionBtn);
        }
        // Without a buyUrl, this method sets no click listener on the button.
        if (!TextUtils.isEmpty(cityPassDialogVo.buyUrl)) {
            continueTv.setOnClickListener(new View.OnClickListener() {

                private static transient ISurgeon $surgeonFlag;


                @Override
                public void onClick(View view) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this, view});
                        return;
                    }
                    // Opens the purchase URL, logs the click with buyUrl and the city code, then
                    // closes the dialog.
                    MovieNavigator.openUrl(CityPassOverdueDialog.this.context, cityPassDialogVo.buyUrl);
                    UTFacade.trackEvent("CitypassDialogRechargeClick", "buyUrl", cityPassDialogVo.buyUrl, "cityCode", cityPassDialogVo.local_CityCode);
                    CityPassOverdueDialog.this.dismiss();
                }
            });
        }
        TextView descTv3 = this.layoutView.findViewById(R.id.city_pass_desc3);
        if (!TextUtils.isEmpty(cityPassDialogVo.promotionDesc)) {
            descTv3.setText(cityPassDialogVo.promotionDesc);
        }
        // The show event is logged on every bind that reaches this point, even when buyUrl is
        // empty.
        UTFacade.trackEvent("CitypassDialogShow", "buyUrl", cityPassDialogVo.buyUrl, "cityCode", cityPassDialogVo.local_CityCode);
    }
}
