/*
 * Builds a share panel in code as a vertical list: the ChannelRowMenu, any views from the static
 * customViewCreator, then a cancel text. Its menu callback answers false to shareStart, so the row
 * does not share. Instead, this fragment's shareStart makes its own ShareHelper and forwards
 * results to shareComplete and shareException, which do nothing unless a subclass overrides them.
 * Channels and content come from the arguments bundle unless a subclass overrides the getters.
 */
package com.alibaba.pictures.share.common.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.pictures.share.ShareManager;
import com.alibaba.pictures.share.ShareOrangeConfig;
import com.alibaba.pictures.share.common.share.ShareContent;
import com.alibaba.pictures.share.common.share.ShareException;
import com.alibaba.pictures.share.common.share.ShareHelper;
import com.alibaba.pictures.share.common.ui.widget.ChannelRowMenu;
import com.alibaba.pictures.share.common.ui.widget.IShareMenuCustomViewCreator;
import com.alibaba.pictures.share.common.ui.widget.ShareHelperCallback;
import com.alibaba.pictures.share.common.ui.widget.ShareMenu;

import java.util.List;

/**
 * Share panel: the channel row (see {@link #resetShareChannels()}), the views of
 * {@link #customViewCreator} below it, and a cancel entry. A tapped channel goes to
 * {@link #shareStart(int)}, which shares the content of {@link #getShareContentInfo(int)} (none
 * when it is null) and closes the panel.
 */
public class BaseShareDialogFragment extends DialogFragment {

    /** Set by the caller right before the panel is shown; used by the next panel only. */
    public static IShareMenuCustomViewCreator customViewCreator;

    /**
     * Not read in this class.
     */
    public int defaultWidth = 480;
    public int defaultHeight = 800;
    public ShareMenu shareMenu;

    public static void onShareDialogCancel(BaseShareDialogFragment fragment, DialogInterface dialog) {
        // Drops the pending creator so a cancelled panel does not pass it on. The fragment and
        // dialog arguments are not used.
        customViewCreator = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        ChannelRowMenu row = new ChannelRowMenu(context);
        shareMenu = row;
        shareMenu.setMenuCallback(new ShareMenu.MenuCallback() {
            @Override
            public boolean shareStart(int channelValue) {
                BaseShareDialogFragment.this.shareStart(channelValue);
                // Returning false keeps ChannelRowMenu from sharing as well. shareStart above
                // already shares, so returning true would run the share twice.
                return false;
            }

            @Override
            public ShareContent getShareInfo(int channelValue) {
                return getShareContentInfo(channelValue);
            }

            @Override
            public void shareComplete(int channelValue) {
                BaseShareDialogFragment.this.shareComplete(channelValue);
            }

            @Override
            public void shareException(int channelValue, ShareException exception) {
                BaseShareDialogFragment.this.shareException(channelValue, exception);
            }
        });
        root.addView(row);
        resetShareChannels();

        // The creator is taken and cleared before use, so each one serves a single panel, and a
        // later panel without one gets no extra views.
        IShareMenuCustomViewCreator creator = customViewCreator;
        customViewCreator = null;
        if (creator != null) {
            List<View> views = creator.onCreateViews(context);
            for (View view : views) {
                // Views that already have a parent are skipped, since addView throws for a child
                // attached elsewhere.
                if (view != null && view.getParent() == null) {
                    root.addView(view);
                }
            }
        }
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(0, padding, 0, padding);
        // dismissAllowingStateLoss lets the panel close even after the host has saved its state.
        cancel.setOnClickListener(v -> dismissAllowingStateLoss());
        root.addView(cancel);
        return root;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling (back press or an outside tap) also clears the static creator.
        onShareDialogCancel(this, dialog);
    }

    /** The channels of the "params_shareChannels" argument, else the configured ones. */
    public void resetShareChannels() {
        String channels = getArguments() != null ? getArguments().getString("params_shareChannels") : null;
        // Only a missing argument falls back to the config; an empty-string argument gives an
        // empty row.
        shareMenu.setChannels(channels != null ? channels : getConfigShareChannels());
    }

    public String getConfigShareChannels() {
        ShareOrangeConfig config = ShareManager.getInstance().getOrangeConfig();
        // Returns an empty string rather than null when there is no remote config; either one
        // gives an empty row.
        return config != null ? config.getShareChannelConfig() : "";
    }

    /** The content for a channel; by default the "params_shareContent" argument. */
    public ShareContent getShareContentInfo(int channelValue) {
        // Null when there are no arguments or no such key.
        return getArguments() != null ? (ShareContent) getArguments().getSerializable("params_shareContent") : null;
    }

    public Pair<String, Object>[] getShareExtra(int channelValue) {
        return null;
    }

    /** A channel was tapped: its content is shared (none when null) and the panel closes. */
    public void shareStart(int channelValue) {
        Context context = getContext();
        ShareContent content = getShareContentInfo(channelValue);
        // With no context (fragment detached) or no content, nothing is shared and no result hook
        // runs, but the panel still closes below.
        if (context != null && content != null) {
            ShareHelper helper = new ShareHelper(context);
            helper.setShareCallback(new ShareHelperCallback() {
                @Override
                public void shareComplete(int channel) {
                    BaseShareDialogFragment.this.shareComplete(channel);
                }

                @Override
                public void shareException(int channel, ShareException exception) {
                    BaseShareDialogFragment.this.shareException(channel, exception);
                }
            });
            helper.share(channelValue, content, null);
        }
        // Runs whether or not a share was started.
        dismissAllowingStateLoss();
    }

    /**
     * Empty hooks for subclasses; both this one and shareException receive the channel as an int
     * code.
     */
    public void shareComplete(int channelValue) {
    }

    public void shareException(int channelValue, ShareException exception) {
    }
}
