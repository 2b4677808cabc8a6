/*
 * Base share sheet: shows a share menu filled with the configured channels plus a cancel button,
 * and subclasses supply the ShareContent for each share type. onCreate inflates the layout, wires
 * the menu callback and the cancel click, loads channels, then sizes and positions the window by
 * orientation. Picking a channel calls shareStart, which hands content and optional extras to
 * ShareHelper and then dismisses. Cancel only dismisses.
 */
package com.taobao.movie.android.share.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.Helper.ShareHelper;
import com.taobao.movie.android.share.R;
import com.renterix.android.shareassist.utils.ShareConfigChannelHelper;
import com.renterix.mobile.common.share.ShareContent;
import com.renterix.mobile.common.share.widget.IShareMenu;

public abstract class BaseShareDialog extends Dialog implements View.OnClickListener, IShareMenu.MenuCallback {
    private static transient IpChange $ipChange;
    protected IShareMenu shareMenu;
    protected TextView cancelBtn;
    protected int defaultWidth = 480;
    protected int defaultHeight = 800;

    public BaseShareDialog(Context context) {
        // The dialog theme comes from the share module's resources.
        super(context, R.style.share_dialog_theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "21066")) {
            change.ipc$dispatch("21066", new Object[]{this, savedInstanceState});
        } else {
            super.onCreate(savedInstanceState);
            View mContentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_video_share_view, null);
            // Window features must be requested before content is set, otherwise Android throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(mContentView);
            // The layout must contain an IShareMenu view with this id; the cast fails otherwise.
            shareMenu = (IShareMenu) mContentView.findViewById(R.id.h5_share_menu);
            shareMenu.setMenuCallback(this);
            cancelBtn = (TextView) mContentView.findViewById(R.id.cancle_btn);
            cancelBtn.setOnClickListener(this);
            // Needs shareMenu to be assigned first, so it runs after the menu lookup, and calls
            // made before onCreate would hit a null menu.
            resetShareChannels();
            // Portrait gets full screen width at the bottom; landscape gets three fifths of the
            // width, centered, e.g. 1920 px wide gives 1152 px.
            if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                Window window = getWindow();
                WindowManager.LayoutParams windowParams = window.getAttributes();
                windowParams.width = getContext().getResources().getDisplayMetrics().widthPixels;
                window.setAttributes(windowParams);
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.slide_in_out_bottom_anim);
            } else {
                Window window = getWindow();
                WindowManager.LayoutParams windowParams = window.getAttributes();
                windowParams.width = getContext().getResources().getDisplayMetrics().widthPixels * 3 / 5;
                window.setAttributes(windowParams);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.slide_in_out_bottom_anim);
            }


        }
    }

    public void resetShareChannels() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "21067")) {
            change.ipc$dispatch("21067", new Object[]{this});
        } else {
            // Channels are replaced with whatever getConfigShareChannels returns, so subclasses
            // can change the list by overriding it.
            shareMenu.setChannels(getConfigShareChannels());
        }
    }

    @Override
    public void shareStart(int shareType) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "21068")) {
            change.ipc$dispatch("21068", new Object[]{this, shareType});
        } else {
            // Content and extras are built for the chosen share type at click time; the dialog
            // closes only after the share call returns.
            ShareHelper.getInstance(getContext())
                .share(shareType, getShareContentInfo(shareType), getShareExtra(shareType));
            dismiss();
        }
    }


    public String getConfigShareChannels() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "21063")) {
            return (String) change.ipc$dispatch("21063", new Object[]{this});
        }
        // Defaults to the shared channel configuration.
        return ShareConfigChannelHelper.getShareChannel();
    }


    public abstract ShareContent getShareContentInfo(int shareType);


    /**
     * Returns null by default, meaning no extra parameters; override it to pass key-value pairs
     * for a share type.
     */
    public Pair<String, Object>[] getShareExtra(int shareType) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "21064")) {
            return (Pair[]) change.ipc$dispatch("21064", new Object[]{this, shareType});
        } else {
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "21065")) {
            change.ipc$dispatch("21065", new Object[]{this, v});
        } else {
            // Only the cancel button is registered with this listener in onCreate, so any click
            // here closes the dialog.
            dismiss();
        }
    }
}
