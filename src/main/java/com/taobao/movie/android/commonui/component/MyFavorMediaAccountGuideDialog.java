/*
 * Full-screen, title-less guide dialog. It shows a remotely loaded image centered on a transparent
 * window. Its close and confirm buttons both simply dismiss it, and it reports no result to the
 * caller.
 */
package com.taobao.movie.android.commonui.component;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;

public class MyFavorMediaAccountGuideDialog extends Dialog implements View.OnClickListener {

    public MyFavorMediaAccountGuideDialog(@NonNull Context context) {
        super(context, R.style.fullscreen_dialog_theme);
        // requestWindowFeature must come before setContentView, otherwise Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_myfavor_mediaaccount_guide,
                null);
        setContentView(mView);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // The transparent window background lets only the inflated layout show around the centered
        // content.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

        View closeBtn = mView.findViewById(R.id.dialog_myfavor_mediaaccount_guide_closebtn);
        ImageView guideImageView = mView.findViewById(R.id.dialog_myfavor_mediaaccount_guide_image);
        CommonImageProloadUtil.loadImageSrc(guideImageView, "https://cdn.example/imgextra/i1/O1CN01lOxfzJ1U5TVOZzVod_!!6000000002466-2-tps-614-650.png");
        View confirmBtn = mView.findViewById(R.id.dialog_myfavor_mediaaccount_guide_confirmbtn);

        closeBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id==R.id.dialog_myfavor_mediaaccount_guide_closebtn||id==R.id.dialog_myfavor_mediaaccount_guide_confirmbtn) {
            // The isShowing guard skips dismiss when the dialog is already gone, for example on a
            // quick second tap.
            if(isShowing()){
                dismiss();
            }
        }
    }
}
