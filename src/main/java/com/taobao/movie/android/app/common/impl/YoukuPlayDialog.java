/*
 * A bottom-anchored alert dialog, as wide as the screen, built from the youku_play_dialog layout.
 * onCreate inflates the view, makes this dialog the click listener for both the play button and
 * the VIP button, then sizes the window, pins it to the bottom and gives it a slide animation.
 * onClick reacts only to the VIP button. There it creates a login-result listener that compares
 * the returned status with LOGIN_SUCCESS_CODE. Both overridden methods first offer the call to the
 * surgeon dispatcher and stop if it supports their key.
 */
package com.taobao.movie.android.app.common.impl;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.LoginExtService;

import java.util.Objects;

import unnamed.DensityUtil4;

public class YoukuPlayDialog extends AlertDialog implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Status code that a login result must equal to be treated as a success.
     */
    public static final int LOGIN_SUCCESS_CODE = 0;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, view});
            return;
        }
        view.getId();
        // Only the VIP button is handled, so a tap on the play button ends the method with no
        // action.
        if (view.getId() == R.id.youku_vip_get) {
            getOwnerActivity();
            new LoginExtService.OnLoginResultInterface() {
                private static transient ISurgeon $surgeonFlag;

                public void OnResultStatus(int i) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this, new Integer(i)});
                    } else if (i == 0) {
                        YoukuPlayDialog youkuPlayDialog = YoukuPlayDialog.this;
                        int unused = YoukuPlayDialog.LOGIN_SUCCESS_CODE;
                        Objects.requireNonNull(youkuPlayDialog);
                        YoukuPlayDialog.this.getContext();
                        Objects.requireNonNull(YoukuPlayDialog.this);
                        throw null;
                    }
                }
            };
            throw null;
        }
    }

    @Override // android.app.Dialog, android.app.AlertDialog
    protected void onCreate(Bundle bundle) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        // Inflated with a null parent, so LayoutInflater does not apply the XML root's layout
        // params; the window attributes below set the width instead.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.youku_play_dialog, null);
        setContentView(inflate);
        inflate.findViewById(R.id.youku_play_button).setOnClickListener(this);
        inflate.findViewById(R.id.youku_vip_get).setOnClickListener(this);
        // Window changes come after setContentView, so they act on the dialog's real window. The
        // width comes from DensityUtil4.getScreenWidth, and the window is pinned to the bottom
        // with the slide_in_out_bottom_anim style.
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = DensityUtil4.getScreenWidth();
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.slide_in_out_bottom_anim);
    }

    protected YoukuPlayDialog() {
        super(null);
    }
}
