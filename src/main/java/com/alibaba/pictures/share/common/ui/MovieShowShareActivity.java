package com.alibaba.pictures.share.common.ui;

import com.alibaba.pictures.share.common.share.ShareContent;

/**
 * Share page for content handed in the intent: "params_shareContent" (a ShareContent) and
 * "params_shareChannels" (channel codes, one hex digit each).
 */
public class MovieShowShareActivity extends BaseShareActivity {

    @Override
    public ShareContent getShareInfo(int channelId) {
        return (ShareContent) getIntent().getSerializableExtra("params_shareContent");
    }

    @Override
    public void resetShareChannels() {
        shareMenu.setChannels(getIntent().getStringExtra("params_shareChannels"));
    }
}
