package com.alibaba.pictures.share.common.ui;

import android.content.Context;

import com.alibaba.pictures.share.common.share.ShareContent;

/**
 * Share panel whose content comes from an {@link IShareAction}, built for the channel tapped;
 * without an action the content is the "params_shareContent" argument.
 */
public class MovieShowShareDialog extends BaseShareDialogFragment {

    public interface IShareAction {
        ShareContent getShareInfo(int channel);
    }

    private IShareAction shareAction;

    public MovieShowShareDialog() {
    }

    public MovieShowShareDialog(Context context) {
    }

    public MovieShowShareDialog(Context context, IShareAction shareAction) {
        this.shareAction = shareAction;
    }

    @Override
    public ShareContent getShareContentInfo(int channelValue) {
        if (shareAction != null) {
            return shareAction.getShareInfo(channelValue);
        }
        return super.getShareContentInfo(channelValue);
    }
}
