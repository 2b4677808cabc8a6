/*
 * Builds the ordered list of share channels to offer, and is itself the ArrayList of
 * ShareChannelUIData entries. Each constructor walks a string of hex-digit channel codes and calls
 * initChannelItems once per distinct code. That method appends an entry for each matching channel
 * and uses the _land icon variants when isLand is true. Both Alipay entries depend on whether the
 * Alipay app is installed and on its version code, queried through the Alipay share SDK.
 */
package com.renterix.mobile.common.share.adapter;

import android.content.Context;

import com.alipay.share.sdk.openapi.APAPIFactory;
import com.alipay.share.sdk.openapi.IAPApi;
import com.taobao.movie.android.share.R;
import com.taobao.movie.android.app.share.ShareAuthInfo;
import com.alibaba.pictures.share.common.share.ShareChannel;

import java.util.ArrayList;

public class ShareChannelAdapter extends ArrayList<ShareChannelUIData>
{
    Context                   context;

    /**
     * initChannelItems reads this to pick the _land icons, so it must be set before any code is
     * parsed; this constructor leaves it false.
     */
    boolean isLand = false;

    public ShareChannelAdapter(Context context, String channels)
    {
        super();
        this.context = context;
        for (int i = 0; i < channels.length(); i++)
        {
            // Each character is read as one hex digit, e.g. "1A" gives codes 1 and 10. A non-hex
            // character throws NumberFormatException. A code the string repeats is listed once.
            if (channels.indexOf(channels.charAt(i)) < i) continue;
            int tempChannel = Integer.parseInt(String.valueOf(channels.charAt(i)), 16);
            // Entries are appended in string order, so "31" lists code 3's channel before code
            // 1's.
            initChannelItems(tempChannel);
        }
    }

    public ShareChannelAdapter(Context context, String channels, boolean isLand)
    {
        super();
        this.context = context;
        // Assigned before the loop so the icon choice in initChannelItems already sees it.
        this.isLand = isLand;
        for (int i = 0; i < channels.length(); i++)
        {
            if (channels.indexOf(channels.charAt(i)) < i) continue;
            int tempChannel = Integer.parseInt(String.valueOf(channels.charAt(i)), 16);
            initChannelItems(tempChannel);
        }
    }


    /**
     * Every matching branch appends an entry; the constructors hand each code of their string
     * once. A code equal to ALL adds the channels in the order of the checks below.
     */
    public void initChannelItems(int channelCode)
    {

        // weixin
        if (channelCode == ShareChannel.WEIXIN.value
                || channelCode == ShareChannel.ALL.value)
        {
            addChannel(ShareChannel.WEIXIN, R.drawable.share_weixin);
        }
        // weixin timeline
        if (channelCode == ShareChannel.WEIXIN_FRIEND.value
                || channelCode == ShareChannel.ALL.value)
        {
            addChannel(ShareChannel.WEIXIN_FRIEND, R.drawable.share_weixin_timeline);
        }
        // weibo channelCode.
        if (channelCode == ShareChannel.WEIBO.value
                || channelCode == ShareChannel.ALL.value)
        {
            addChannel(ShareChannel.WEIBO, R.drawable.share_weibo);
        }
        // Alipay
        if (channelCode == ShareChannel.ALIPAY.value
                || channelCode == ShareChannel.ALL.value)
        {
            IAPApi api = APAPIFactory.createZFBApi(context, ShareAuthInfo.instance.getAlipayAppId());
            // An installed Alipay with version code at least 0x65 gets its title from the
            // share_name_alipay string resource. Any other case, not installed included, uses the
            // channel's own name, and the Alipay entry is added either way.
            if (api.isZFBAppInstalled() && api.getZFBVersionCode() >= 0x65)
            {
                add(new ShareChannelUIData(ShareChannel.ALIPAY.value, R.drawable.share_alipay,
                        context.getResources().getString(R.string.share_name_alipay)));
            }
            else
            {
                addChannel(ShareChannel.ALIPAY, R.drawable.share_alipay);
            }
        }
        // Alipay timeline
        if (channelCode == ShareChannel.ALIPAY_TIMELINE.value
                || channelCode == ShareChannel.ALL.value)
        {
            // Creates a separate SDK handle, so the app's install state and version are queried
            // again.
            IAPApi api = APAPIFactory.createZFBApi(context, ShareAuthInfo.instance.getAlipayAppId());
            boolean flag = (api.isZFBAppInstalled() && api.getZFBVersionCode() >= 0x65);
            // The timeline entry appears only for an installed Alipay whose version code is at
            // least 84 but below 0x65. Newer, older or missing installs add nothing here.
            if (flag == false)
            {
            	boolean show = (api.isZFBAppInstalled() && api.getZFBVersionCode() >= 84);
        		if (show) {
        			addChannel(ShareChannel.ALIPAY_TIMELINE, R.drawable.share_alipay_timeline);
        		}
            }
        }
        // QQ
        if (channelCode == ShareChannel.QQ.value
                || channelCode == ShareChannel.ALL.value)
            addChannel(ShareChannel.QQ, R.drawable.share_qq);
        // QQ zone
        if (channelCode == ShareChannel.QZONE.value
                || channelCode == ShareChannel.ALL.value)
            addChannel(ShareChannel.QZONE, R.drawable.share_qzone);
        // Copy link
        if (channelCode == ShareChannel.COPYLINK.value
                || channelCode == ShareChannel.ALL.value)
        {
            // isLand only switches the icon; the channel code and its name stay the same.
            if (isLand) {
                addChannel(ShareChannel.COPYLINK, R.drawable.share_copy_link_land);
            } else {
                addChannel(ShareChannel.COPYLINK, R.drawable.share_copy_link);
            }
        }
        // Orignal link
        if (channelCode == ShareChannel.ORIGNALURL.value
                || channelCode == ShareChannel.ALL.value)
        {
        	if (isLand) {
                addChannel(ShareChannel.ORIGNALURL, R.drawable.share_orignal_url_land);
            } else {
            	addChannel(ShareChannel.ORIGNALURL, R.drawable.share_orignal_url);
            }
        }
        // Save local
        if (channelCode == ShareChannel.SAVELOCAL.value
                || channelCode == ShareChannel.ALL.value)
        {
        	if (isLand) {
        		addChannel(ShareChannel.SAVELOCAL, R.drawable.share_save_local_land);
            } else {
            	addChannel(ShareChannel.SAVELOCAL, R.drawable.share_save_local);
            }
        }
        
        if (channelCode == ShareChannel.NO_INTERESTED.value
                || channelCode == ShareChannel.ALL.value) {
        	addChannel(ShareChannel.NO_INTERESTED, R.drawable.share_no_interest);
        }
        
        // This check comes after the Alipay timeline branch, so with ALL it runs after that branch
        // has had its chance to append.
        if ((contains(ShareChannel.ALIPAY_TIMELINE) == false) 
        		&& (channelCode == ShareChannel.DD.value
                || channelCode == ShareChannel.ALL.value)) {
        	addChannel(ShareChannel.DD, R.drawable.share_dingding);
        }

        if (channelCode == ShareChannel.REPORT.value
                || channelCode == ShareChannel.ALL.value) {
            if (isLand) {
                addChannel(ShareChannel.REPORT, R.drawable.share_report_land);
            } else {
                addChannel(ShareChannel.REPORT, R.drawable.share_report);
            }
        }

    }

    /**
     * Takes the title from ShareChannel.getChannelName, unlike the newer-Alipay entry above, which
     * uses a string resource.
     */
    private void addChannel(ShareChannel shareChannel, int drawableResoureId)
    {
        add(new ShareChannelUIData(shareChannel.value, drawableResoureId, shareChannel.getChannelName()));
    }

}
