/*
 * Full-screen dialog that shows a membership experience tip, with texts filled from a popup item.
 * It has a close button and a confirm button, and both log a click event and then dismiss it.
 * Showing and dismissing are reported to MainDialogUtil in matching pairs.
 */
package com.taobao.movie.android.app.product.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.common.util.MainDialogUtil;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.TicketDetailPopupItem;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.utils.DisplayUtil;

public class VipExperienceTipDialog extends Dialog implements View.OnClickListener {

    private TextView experienceBarView;
    private TextView popupTitleView;
    private TextView timeoutDescView;

    /**
     * Touches outside do not close the dialog, but the back key still cancels it. Dialog's cancel
     * goes through dismiss, so the dismissal report still fires.
     */
    public VipExperienceTipDialog(Context context) {
        super(context, R.style.ticket_tip_dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setCancelable(true);

        View view = LayoutInflater.from(context).inflate(R.layout.vip_experience_tip_dialog, null);
        // Sized to the full screen width and to the screen height minus the status bar.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenHeight() - DisplayUtil.getStatusBarHeight());
        setContentView(view, layoutParams);

        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.ticket_tip_confirm).setOnClickListener(this);
        // Loads a fixed remote image into the tip picture.
        CommonImageProloadUtil.loadImageSrc((ImageView) findViewById(R.id.member_tip_img), "http://img.cdn.example/tfs/TB1qyi2eL5G3KVjSZPxXXbI3XXa-342-319.png");

        experienceBarView = findViewById(R.id.vip_experience_bar);
        popupTitleView = findViewById(R.id.member_tip_title);
        timeoutDescView = findViewById(R.id.vip_timeout_desc);
    }

    /**
     * Must be called after construction, because the views are looked up there. A null item
     * throws, and empty fields keep the text the layout already holds.
     */
    public void bindPopupItem(TicketDetailPopupItem popupItem) {
        if (!TextUtils.isEmpty(popupItem.experienceBar)) {
            experienceBarView.setText(popupItem.experienceBar);
        }
        if (!TextUtils.isEmpty(popupItem.popupTitle)) {
            popupTitleView.setText(popupItem.popupTitle);
        }
        if (!TextUtils.isEmpty(popupItem.timeoutDesc)) {
            timeoutDescView.setText(popupItem.timeoutDesc);
        }
    }


    /**
     * Reports the dismissal only after the dialog has been dismissed, pairing with the report in
     * show.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        MainDialogUtil.onDialogDismissed();
    }

    /**
     * Logs the member flag with an event naming the pressed button. Any other view dismisses
     * without logging.
     */
    @Override
    public void onClick(View v) {
        String memberStatus = UserProfileWrapper.getInstance().getMemberFlagString();
        if (R.id.close == v.getId()) {
            UTFacade.trackControlOnPage("Page_MVTicketsDetail", "VipExperienceAlertCancelClicked", "level", memberStatus);
        } else if (R.id.ticket_tip_confirm == v.getId()) {
            UTFacade.trackControlOnPage("Page_MVTicketsDetail", "VipExperienceAlertOKClicked", "level", memberStatus);
        }
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        MainDialogUtil.onDialogShown();
    }
}
