/*
 * Shows a full-screen tip dialog with a close button and a tip image. Clicking either one logs a
 * tracking event tagged with the user's VIP level, then dismisses the dialog. Showing and
 * dismissing also notify RequestFactory.
 */
package com.taobao.movie.android.app.product.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.common.util.RequestFactory;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.ScreenUtil;

import unnamed.UtTracker;

public class CommonVipTipDialog extends Dialog implements View.OnClickListener {
    /**
     * When AndroidInstantRuntime supports a method's id, that method passes its arguments here and
     * skips its own body.
     */
    private static transient IpChange $ipChange;
    private ImageView memberTipImg;

    public CommonVipTipDialog(Context context) {
        super(context, R.style.ticket_tip_dialog);
        if (!AndroidInstantRuntime.support($ipChange, "491282490")) {
            // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
            requestWindowFeature(1);
            // The back key closes the dialog, but a touch outside it does not.
            setCanceledOnTouchOutside(false);
            setCancelable(true);
            // The inflated layout is given the full screen width and height.
            setContentView(LayoutInflater.from(context).inflate(R.layout.common_vip_tip_dialog, (ViewGroup) null), new ViewGroup.LayoutParams(ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight()));
            findViewById(R.id.close).setOnClickListener(this);
            this.memberTipImg = findViewById(R.id.member_tip_img);
            this.memberTipImg.setOnClickListener(this);
        } else {
            $ipChange.ipc$dispatch("491282490", new Object[]{this, context});
        }
    }

    @Override
    public void dismiss() {
        if (!AndroidInstantRuntime.support($ipChange, "-131920606")) {
            super.dismiss();
            RequestFactory.onDialogDismiss();
        } else {
            $ipChange.ipc$dispatch("-131920606", new Object[]{this});
        }
    }

    @Override
    public void onClick(View v) {
        if (!AndroidInstantRuntime.support($ipChange, "-470889585")) {
            String vipLevel = UserProfileWrapper.getInstance().getVipLevel();
            // Views other than these two log no event but still dismiss the dialog.
            if (R.id.close == v.getId()) {
                UtTracker.clickEvent("Page_MVTicketsDetail", "VipExperienceAlertCancelClicked", "level", vipLevel);
            } else if (R.id.member_tip_img == v.getId()) {
                UtTracker.clickEvent("Page_MVTicketsDetail", "VipExperienceAlertOKClicked", "level", vipLevel);
            }
            // This calls the overridden dismiss, so RequestFactory.onDialogDismiss also runs after
            // a click.
            dismiss();
        } else {
            $ipChange.ipc$dispatch("-470889585", new Object[]{this, v});
        }
    }

    @Override
    public void show() {
        if (!AndroidInstantRuntime.support($ipChange, "-1420982719")) {
            super.show();
            RequestFactory.onDialogShow();
        } else {
            $ipChange.ipc$dispatch("-1420982719", new Object[]{this});
        }
    }
}
