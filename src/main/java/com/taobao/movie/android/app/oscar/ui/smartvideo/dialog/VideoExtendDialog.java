/*
 * Shows a full-width bottom sheet for one smart video with three rows: share, open source, and
 * cancel. Each tap dismisses the sheet, tells the optional callback which row was chosen, and then
 * acts. Share opens a SmartVideoShareDialog through the hosting activity's fragment manager, and
 * source opens the video's sourceUrl. Every show and close path writes the same static
 * isDialogShow flag on SmartVideoListFragment.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.fragment.SmartVideoListFragment;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import unnamed.DensityUtil4;

public class VideoExtendDialog extends AppCompatDialog implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    SmartVideoMo smartVideoMo;

    /**
     * May be null; every use is guarded, so a null callback only drops the notifications.
     */
    VideoExtendUTClickCallback clickCallback;

    public interface VideoExtendUTClickCallback {
        void onDialogCancelClick();

        void onDialogShareClick();

        void onDialogSourceClick();
    }

    public VideoExtendDialog(Context context, SmartVideoMo smartVideoMo, VideoExtendUTClickCallback callback) {
        super(context, R.style.alert_dialog_theme_translant);
        this.smartVideoMo = smartVideoMo;
        this.clickCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_video_extend_view, null);
        setContentView(view);
        // The source row is hidden when sourceUrl is empty, so a tap can only reach
        // doJumpToSouceUrl for a video that has a URL.
        view.findViewById(R.id.item2).setVisibility(TextUtils.isEmpty(smartVideoMo.sourceUrl) ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.item1).setOnClickListener(this);
        view.findViewById(R.id.item2).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        Window dialogWindow = getWindow();
        // The window is stretched to the screen width and pinned to the bottom with a slide
        // animation, which is what makes it a bottom sheet.
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = DensityUtil4.getScreenWidth();
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.slide_in_out_bottom_anim);
    }

    @Override
    public void onClick(View v) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, v});
            return;
        }
        // Dismissing first matters for the share row. dismiss clears isDialogShow, and the
        // SmartVideoShareDialog shown next sets it back to true; the reverse order would leave the
        // flag false while the share dialog is up.
        dismiss();
        if (v.getId() == R.id.item1) {
            doSmartVideoShare(smartVideoMo);
        } else if (v.getId() == R.id.item2) {
            doJumpToSouceUrl(smartVideoMo);
        } else if (v.getId() == R.id.cancel) {
            if (clickCallback != null) {
                clickCallback.onDialogCancelClick();
            }
        }
    }

    public void doSmartVideoShare(SmartVideoMo smartVideoMo) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, smartVideoMo});
            return;
        }
        if (clickCallback != null) {
            clickCallback.onDialogShareClick();
        }
        // The fragment manager can only come from a BaseActivity, so in any other context the
        // callback still fires but no dialog appears. No callback or page origin is passed, so
        // that dialog offers no NO_INTERESTED channel and, with pageFrom at 0, does offer REPORT.
        if (getContext() instanceof BaseActivity) {
            SmartVideoShareDialog dialog = new SmartVideoShareDialog();
            dialog.setData(smartVideoMo);
            dialog.show(((BaseActivity) getContext()).getSupportFragmentManager(), "");
        }
    }

    public void doJumpToSouceUrl(SmartVideoMo smartVideoMo) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, smartVideoMo});
            return;
        }
        if (clickCallback != null) {
            clickCallback.onDialogSourceClick();
        }
        // This is reached for any caller, but through clicks only when the row was visible, that
        // is, when sourceUrl is non-empty.
        MovieNavigator.openUrl(getContext(), smartVideoMo.sourceUrl);
    }

    @Override
    public void show() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        super.show();
        // This flag is shared with SmartVideoShareDialog. dismiss, cancel and hide each set it
        // back to false.
        SmartVideoListFragment.isDialogShow = true;
    }

    @Override
    public void dismiss() {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        super.dismiss();
        SmartVideoListFragment.isDialogShow = false;
    }

    @Override
    public void cancel() {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        super.cancel();
        SmartVideoListFragment.isDialogShow = false;
    }

    @Override
    public void hide() {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        super.hide();
        // hide keeps the dialog alive but still clears the flag, so a later show is needed to set
        // it again.
        SmartVideoListFragment.isDialogShow = false;
    }
}
