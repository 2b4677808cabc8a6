/*
 * Shows the share panel for a web page and reports the share's progress back to the page through
 * EventBus. resetShareChannels reads the launching intent to pick the channels. A browser-menu
 * share uses the configured channels plus copy-link. A page-triggered share turns the page's
 * channel names into a hex channel string, or shares at once when only one known channel is given.
 * getShareInfo and getShareExtra then build the content and extra pairs for the chosen channel,
 * while shareStart, shareComplete and shareException advance shareStatue and post start, success
 * or failure events keyed by the static hashCode; onDestroy uses shareStatue to post a cancel,
 * wait for a late result, or release the share session.
 */
package com.taobao.movie.android.app.share;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.report.ReportRequest;
import com.taobao.movie.android.common.h5nebula.plugin.movie.NebulaSharePlugin;
import com.taobao.movie.android.common.h5windvane.plugin.WindVaneSharePlugin;
import com.taobao.movie.android.commonutil.ShareSessionManager;
import com.taobao.movie.android.integration.ShareInfo.H5ShareChannels;
import com.taobao.movie.android.integration.ShareInfo.ShareJsInfo;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.share.R;
import com.taobao.movie.android.share.ui.BaseShareActivity;
import com.taobao.movie.android.utils.CollectionUtils;
import com.renterix.mobile.common.share.ShareChannel;
import com.renterix.mobile.common.share.ShareContent;
import com.renterix.mobile.common.share.ShareException;
import com.renterix.mobile.framework.service.ShareService;
import com.renterix.mobile.framework.service.impl.ShareServiceImpl;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.ShareTrackHelper;

/**
 * Takes its channel list and content from the launching intent and tells the page, through paired
 * Nebula and WindVane events, how the share went.
 */
public class H5ShareActivity extends BaseShareActivity implements View.OnClickListener{

    /**
     * Handler consulted at the top of every method below; when AndroidInstantRuntime.support
     * accepts it for the method's key, the call and its arguments are forwarded to it and the
     * method's own body is skipped.
     */
    private static transient IpChange $ipChange;

    /**
     * Share progress values held in shareStatue: not started, started with no result yet, and
     * started with a result received; onDestroy picks its cleanup from these three.
     */
    public static int SHARE_UN_START = 0;
    public static int SHARE_STARTED_NO_CALLBACK = 1;
    public static int SHARE_STARTED_HAS_CALLBACK = 2;

    /**
     * Values of the "h5ShareType" intent extra; any other value, including the default 0, matches
     * neither branch in resetShareChannels or getShareInfo.
     */
    private static final int TYPE_MENU_SHARE = 1;//点击浏览器中分享按钮
    private static final int TYPE_H5_INTERNAL_SHARE = 2;//h5中某个按钮触发的分享

    /**
     * Page link read from the "link" extra, or from "url" when "link" is empty.
     */
    private String url;
    private ShareJsInfo sjsInfo;//h5中某个按钮触发分享时，h5传回来的具体分享信息
    private int h5ShareType;//1、点击浏览器中分享按钮 2、h5中某个按钮触发的分享
    /**
     * Static so the static callback posters can read it; it holds the value set by the most
     * recently created instance, and 0 makes every poster return without posting anything.
     */
    private static int hashCode;

    /**
     * Starts as not started and is moved forward only by shareStart, shareComplete and
     * shareException.
     */
    private int shareStatue = SHARE_UN_START;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        IpChange change = $ipChange;
        if(AndroidInstantRuntime.support(change, "12240")){
            change.ipc$dispatch("12240", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);

        // Passed as the key of every callback event; a missing extra gives 0, which turns all
        // callbacks off.
        hashCode = getIntent().getIntExtra("hashcode", 0);
        setUTPageEnable(true);
        // Needed for onEventMainThread to receive ReportRequest; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void shareStart(int channel) {
        IpChange change = $ipChange;
        if(AndroidInstantRuntime.support(change, "12247")){
            change.ipc$dispatch("12247", new Object[]{this, channel});
            return;
        }
        // Marked as started before the page is told, so a destroy that comes before any result
        // takes the late-listener path in onDestroy.
        shareStatue = SHARE_STARTED_NO_CALLBACK;
        h5ShareStart(channel);
        // The base-class handling runs only after the page has been sent the start event.
        super.shareStart(channel);
    }

    @Override
    public void shareComplete(int channel) {
        IpChange change = $ipChange;
        if(AndroidInstantRuntime.support(change, "12245")){
            change.ipc$dispatch("12245", new Object[]{this, channel});
            return;
        }
        // Success and failure both move the state to has-callback, after which onDestroy only
        // releases the session.
        shareStatue = SHARE_STARTED_HAS_CALLBACK;
        h5ShareSuccess(channel);
    }

    @Override
    public void shareException(int channel, ShareException e) {
        IpChange change = $ipChange;
        if(AndroidInstantRuntime.support(change, "12246")){
            change.ipc$dispatch("12246", new Object[]{this, channel, e});
            return;
        }
        shareStatue = SHARE_STARTED_HAS_CALLBACK;
        h5ShareFailed(channel, e);
    }

    @Override
    public void resetShareChannels() {
        IpChange change = $ipChange;
        if(AndroidInstantRuntime.support(change, "12243")){
            change.ipc$dispatch("12243", new Object[]{this});
            return;
        }
        Intent intent = getIntent();

        // Without an intent there is no data to build channels from, so the screen closes.
        if(intent == null){
            //证明数据已失效，页面结束掉
            finish();
            return;
        }
        // "link" takes priority; an empty or missing "link" falls back to "url".
        url = getIntent().getStringExtra("link");
        if (TextUtils.isEmpty(url)) {
            url = getIntent().getStringExtra("url");
        }
        // A missing extra gives 0, which matches neither branch, so shareMenu channels are left
        // unchanged here.
        h5ShareType = intent.getIntExtra("h5ShareType", 0);

        if(h5ShareType == TYPE_MENU_SHARE){
            //点击浏览器中分享按钮
            onUTButtonClick("H5ShareClick",
                    "url",
                    url);
            // The copy-link channel's hex code is always appended after the configured channel
            // string in the browser-menu case.
            String channels = getConfigShareChannels() + ShareChannel.COPYLINK.getHexValueString();
            shareMenu.setChannels(channels);
        }else if(h5ShareType == TYPE_H5_INTERNAL_SHARE){
            //h5中某个按钮触发的分享
            sjsInfo = new ShareJsInfo();
            // Page-supplied share details; null when the extra is absent, in which case no
            // tracking is done and no channels are set here.
            sjsInfo = (ShareJsInfo) intent.getSerializableExtra("shareJsInfo");

            // Tracking uses the first channel's URL, and only when that channel and its param are
            // both present.
            if (sjsInfo != null && !CollectionUtils.isEmpty(sjsInfo.channels)){
                if(sjsInfo.channels.get(0) != null && sjsInfo.channels.get(0).param != null){
                    onUTButtonClick("H5ShareClick",
                            "url",
                            sjsInfo.channels.get(0).param.url);
                }
            }

            if(sjsInfo != null && !CollectionUtils.isEmpty(sjsInfo.channels)){
                String channels = "";
                if(sjsInfo.channels.size() == 0){
                    channels = channels + Integer.toHexString(ShareChannel.NONE.value);
                }else{
                    // Set by a "DYReport" entry so the report channel goes after all others,
                    // wherever it sits in the page's list.
                    boolean isNeedReportEntry = false;
                    // Concatenates the hex code of each recognised name in list order, matching
                    // names ignoring case; unrecognised names add nothing and duplicates add their
                    // code twice. Example: ["qq", "DYReport", "Weixin"] gives hex(QQ) +
                    // hex(WEIXIN) + hex(REPORT).
                    for(int i = 0; i < sjsInfo.channels.size(); i++){
                        if(sjsInfo.channels.get(i).name.equalsIgnoreCase("Weixin")){
                            //微信好友
                            channels = channels + Integer.toHexString(ShareChannel.WEIXIN.value);
                        }else if(sjsInfo.channels.get(i).name.equalsIgnoreCase("ALPContact")){
                            //支付宝联系人
                            channels = channels + Integer.toHexString(ShareChannel.ALIPAY.value);
                        }else if(sjsInfo.channels.get(i).name.equalsIgnoreCase("ALPTimeLine")){
                            //支付宝朋友圈
                            channels = channels + Integer.toHexString(ShareChannel.ALIPAY_TIMELINE.value);
                        }else if(sjsInfo.channels.get(i).name.equalsIgnoreCase("WeixinTimeLine")){
                            //微信朋友圈
                            channels = channels + Integer.toHexString(ShareChannel.WEIXIN_FRIEND.value);
                        }else if(sjsInfo.channels.get(i).name.equalsIgnoreCase("Weibo")){
                            //微博
                            channels = channels + Integer.toHexString(ShareChannel.WEIBO.value);
                        }else if(sjsInfo.channels.get(i).name.equalsIgnoreCase("QQ")){
                            //QQ
                            channels = channels + Integer.toHexString(ShareChannel.QQ.value);
                        }else if(sjsInfo.channels.get(i).name.equalsIgnoreCase("QQZone")){
                            //QQ空间
                            channels = channels + Integer.toHexString(ShareChannel.QZONE.value);
                        }else if(sjsInfo.channels.get(i).name.equalsIgnoreCase("CopyLink")){
                            //复制链接
                            channels = channels + Integer.toHexString(ShareChannel.COPYLINK.value);
                        }else if(sjsInfo.channels.get(i).name.equalsIgnoreCase("DD")){
                            //钉钉
                            channels = channels + Integer.toHexString(ShareChannel.DD.value);
                        }else if(sjsInfo.channels.get(i).name.equalsIgnoreCase("MyOwnSavePhoto")){
                            //保存本地
                            channels = channels + Integer.toHexString(ShareChannel.SAVELOCAL.value);
                        }else if(sjsInfo.channels.get(i).name.equalsIgnoreCase("DYReport")){
                            //举报，放在最后
                            isNeedReportEntry = true;
                        }
                    }
                    if(isNeedReportEntry){
                        channels += Integer.toHexString(ShareChannel.REPORT.value);
                    }
                }
                // With exactly one recognised channel the menu is skipped: the buttons are hidden,
                // that channel is shared directly and the screen finishes. For example ["weibo"]
                // calls doSingleChannelShare with the WEIBO value and returns. A single
                // unrecognised name falls through to setChannels with an empty string.
                if(sjsInfo.channels.size() == 1){
                    //如果渠道只有一个
                    if(sjsInfo.channels.get(0).name.equalsIgnoreCase("Weixin")){
                        //微信好友
                        buttonContainer.setVisibility(View.INVISIBLE);
                        shareMenu.doSingleChannelShare(ShareChannel.WEIXIN.value);
                        finish();
                        return;
                    }else if(sjsInfo.channels.get(0).name.equalsIgnoreCase("ALPContact")){
                        //支付宝联系人
                        buttonContainer.setVisibility(View.INVISIBLE);
                        shareMenu.doSingleChannelShare(ShareChannel.ALIPAY.value);
                        finish();
                        return;
                    }else if(sjsInfo.channels.get(0).name.equalsIgnoreCase("ALPTimeLine")){
                        //支付宝朋友圈
                        buttonContainer.setVisibility(View.INVISIBLE);
                        shareMenu.doSingleChannelShare(ShareChannel.ALIPAY_TIMELINE.value);
                        finish();
                        return;
                    }else if(sjsInfo.channels.get(0).name.equalsIgnoreCase("WeixinTimeLine")){
                        //微信朋友圈
                        buttonContainer.setVisibility(View.INVISIBLE);
                        shareMenu.doSingleChannelShare(ShareChannel.WEIXIN_FRIEND.value);
                        finish();
                        return;
                    }else if(sjsInfo.channels.get(0).name.equalsIgnoreCase("Weibo")){
                        //微博
                        buttonContainer.setVisibility(View.INVISIBLE);
                        shareMenu.doSingleChannelShare(ShareChannel.WEIBO.value);
                        finish();
                        return;
                    }else if(sjsInfo.channels.get(0).name.equalsIgnoreCase("QQ")){
                        //QQ
                        buttonContainer.setVisibility(View.INVISIBLE);
                        shareMenu.doSingleChannelShare(ShareChannel.QQ.value);
                        finish();
                        return;
                    }else if(sjsInfo.channels.get(0).name.equalsIgnoreCase("QQZone")){
                        //QQ空间
                        buttonContainer.setVisibility(View.INVISIBLE);
                        shareMenu.doSingleChannelShare(ShareChannel.QZONE.value);
                        finish();
                        return;
                    }else if(sjsInfo.channels.get(0).name.equalsIgnoreCase("CopyLink")){
                        //复制链接
                        buttonContainer.setVisibility(View.INVISIBLE);
                        shareMenu.doSingleChannelShare(ShareChannel.COPYLINK.value);
                        finish();
                        return;
                    }else if(sjsInfo.channels.get(0).name.equalsIgnoreCase("DD")){
                        buttonContainer.setVisibility(View.INVISIBLE);
                        shareMenu.doSingleChannelShare(ShareChannel.DD.value);
                        finish();
                        return;
                    }else if(sjsInfo.channels.get(0).name.equalsIgnoreCase("MyOwnSavePhoto")){
                        buttonContainer.setVisibility(View.INVISIBLE);
                        shareMenu.doSingleChannelShare(ShareChannel.SAVELOCAL.value);
                        finish();
                        return;
                    }else if(sjsInfo.channels.get(0).name.equalsIgnoreCase("DYReport")){
                        buttonContainer.setVisibility(View.INVISIBLE);
                        shareMenu.doSingleChannelShare(ShareChannel.REPORT.value);
                        finish();
                        return;
                    }
                }
                // Reached with two or more channels, or with one unrecognised name, in which case
                // the string is empty.
                shareMenu.setChannels(channels);
            }
        }
    }

    @Override
    protected void onDestroy() {
        IpChange change = $ipChange;
        if(AndroidInstantRuntime.support(change, "12241")){
            change.ipc$dispatch("12241", new Object[]{this});
            return;
        }
        // Unregistered first so no ReportRequest can call finish on a screen already being
        // destroyed.
        EventBus.getDefault().unregister(this);

        // Not started yet: the page receives a cancel event.
        if(shareStatue == SHARE_UN_START){
            h5ShareCancel();      //还没有开始分享
        }else if(shareStatue == SHARE_STARTED_NO_CALLBACK){
            // Started but no result yet: the result may arrive after this screen is gone, so a
            // listener set on the share service sends it on to the page as success or failure and
            // releases the share session at that point.
            ShareServiceImpl.getInstance().setShareActionListener(new ShareService.ShareActionListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onComplete(ShareChannel shareChannel) {
                    IpChange change = $ipChange;
                    if(AndroidInstantRuntime.support(change, "12267")){
                        change.ipc$dispatch("12267", new Object[]{this, shareChannel});
                        return;
                    }
                    // The session is released only when the late result arrives, not at destroy
                    // time.
                    ShareSessionManager.getInstance().release();
                    h5ShareSuccess(shareChannel.value);
                }

                @Override
                public void onException(ShareChannel shareChannel, ShareException shareException) {
                    IpChange change = $ipChange;
                    if(AndroidInstantRuntime.support(change, "12268")){
                        change.ipc$dispatch("12268", new Object[]{this, shareChannel, shareException});
                        return;
                    }
                    ShareSessionManager.getInstance().release();
                    h5ShareFailed(shareChannel.value, shareException);
                }
            });
            // Returns early so the session is not released here; the listener above does that
            // later.
            super.onDestroy();
            return;
        }
        // The not-started and has-callback cases release the session right away.
        ShareSessionManager.getInstance().release();
        super.onDestroy();
    }

    /**
     * Any ReportRequest posted on the default EventBus closes this screen; the onEventMainThread
     * name makes EventBus deliver it on the main thread.
     */
    public void onEventMainThread(ReportRequest request) {
        IpChange change = $ipChange;
        if(AndroidInstantRuntime.support(change, "12242")){
            change.ipc$dispatch("12242", new Object[]{this, request});
            return;
        }
        finish();
    }

    /**
     * Builds content for the chosen channel from intent extras for a menu share, or from the
     * page's per-channel params for a page share; returns null when the page gave nothing for that
     * channel.
     */
    @Override
    public ShareContent getShareInfo(int shareChannel) {
        IpChange change = $ipChange;
        if(AndroidInstantRuntime.support(change, "12226")){
            return (ShareContent) change.ipc$dispatch("12226", new Object[]{this, shareChannel});
        }
        ShareContent shareContent = new ShareContent();
        shareContent.kind = ShareContent.ShareContentKind.H5;
        // The "isVideo" flag adds the video type icon for either share type.
        if(getIntent().getBooleanExtra("isVideo", false)){
            shareContent.setTypeIconId(R.drawable.videoshare);
        }
        if(h5ShareType == TYPE_MENU_SHARE){
            //点击浏览器中分享按钮
            String title = getIntent().getStringExtra("title");
            String desc = getIntent().getStringExtra("desc");
            String imageUrl = getIntent().getStringExtra("imageUrl");
            // Same link-then-url fallback as in resetShareChannels, read again from the intent
            // rather than taken from the url field.
            String url = getIntent().getStringExtra("link");
            if (TextUtils.isEmpty(url)) {
                url = getIntent().getStringExtra("url");
            }
            String isWxmini = getIntent().getStringExtra("wxMini");

            shareContent.setTitle(title);
            shareContent.setContent(desc);
            // Content falls back to the title, then to a fixed default text; for example desc ""
            // and title "A" gives content "A".
            if(TextUtils.isEmpty(desc)){
                if(!TextUtils.isEmpty(title)){
                    shareContent.setContent(title);
                }else{
                    shareContent.setContent("\u5f71\u4e50\u4e50\u503c\u56de\u7968\u4ef7\uff0c\u7cbe\u5f69\u6d3b\u52a8\u60ca\u559c\u4e0d\u65ad");
                }
            }
            // Image URLs beginning with "data" are left out, as are empty ones.
            if(!TextUtils.isEmpty(imageUrl) && !imageUrl.startsWith("data")){
                shareContent.addImage(imageUrl);
            }
            // Config-centre value, empty by default; an empty value turns the mini-program form
            // off.
            String miniPath = ConfigUtil.getConfigCenterString("wxMiniId4H5","");
            // The mini-program form is used only for the WEIXIN channel, only when the config
            // value is set and "wxMini" equals "true" ignoring case (for example "TRUE"). It sets
            // shareType 4 with the config value in miniUrl; every other case gets shareType 2 with
            // the page link.
            if(shareChannel == ShareChannel.WEIXIN.value
                    && !TextUtils.isEmpty(miniPath)
                    && !TextUtils.isEmpty(isWxmini)
                    && "true".equals(isWxmini.toLowerCase())){
                shareContent.shareType = 4;
                shareContent.miniUrl = miniPath;
                shareContent.setUrl(url);
            } else {
                shareContent.shareType = 2;
                shareContent.setUrl(url);
            }

        }else if(h5ShareType == TYPE_H5_INTERNAL_SHARE){
            //h5中某个按钮触发的分享
            H5ShareChannels sjsInfoChannel = null;
            // Maps the chosen channel value back to the page's channel name, the reverse of the
            // naming used in resetShareChannels; a value not listed leaves sjsInfoChannel null, so
            // null is returned.
            if(shareChannel == ShareChannel.WEIXIN.value){
                //微信好友
                sjsInfoChannel = getSjsInfoByChannelName("Weixin");
            }else if(shareChannel == ShareChannel.WEIXIN_FRIEND.value){
                //微信朋友圈
                sjsInfoChannel = getSjsInfoByChannelName("WeixinTimeLine");
            }else if(shareChannel == ShareChannel.WEIBO.value){
                //微博
                sjsInfoChannel = getSjsInfoByChannelName("Weibo");
            }else if(shareChannel == ShareChannel.ALIPAY.value){
                //支付宝联系人
                sjsInfoChannel = getSjsInfoByChannelName("ALPContact");
            }else if(shareChannel == ShareChannel.ALIPAY_TIMELINE.value){
                //支付宝朋友圈
                sjsInfoChannel = getSjsInfoByChannelName("ALPTimeLine");
            }else if(shareChannel == ShareChannel.COPYLINK.value){
                //复制链接
                sjsInfoChannel = getSjsInfoByChannelName("CopyLink");
            }else if(shareChannel == ShareChannel.QQ.value){
                //QQ
                sjsInfoChannel = getSjsInfoByChannelName("QQ");
            }else if(shareChannel == ShareChannel.QZONE.value){
                //QQ空间
                sjsInfoChannel = getSjsInfoByChannelName("QQZone");
            }else if(shareChannel == ShareChannel.DD.value){
                //钉钉
                sjsInfoChannel = getSjsInfoByChannelName("DD");
            }else if(shareChannel == ShareChannel.SAVELOCAL.value){
                //保存本地
                sjsInfoChannel = getSjsInfoByChannelName("MyOwnSavePhoto");
            }else if(shareChannel == ShareChannel.REPORT.value){
                //举报
                sjsInfoChannel = getSjsInfoByChannelName("DYReport");
            }

            if(sjsInfoChannel != null && sjsInfoChannel.param != null){

                shareContent.setTitle(sjsInfoChannel.param.title);
                shareContent.setContent(sjsInfoChannel.param.content);
                // For "image" content an empty imageUrl is skipped; for any other type imageUrl is
                // added as it is, even when empty.
                if(TextUtils.equals(sjsInfoChannel.param.contentType, "image")){
                    if(!TextUtils.isEmpty(sjsInfoChannel.param.imageUrl)){
                        shareContent.addImage(sjsInfoChannel.param.imageUrl);
                    }
                }else{
                    shareContent.addImage(sjsInfoChannel.param.imageUrl);
                }
                shareContent.setUrl(sjsInfoChannel.param.url);
                // Sets shareType from contentType; the mini-program check just below can still
                // change it to 4.
                setContentShareType(shareContent, sjsInfoChannel.param.contentType);

                String miniPath = ConfigUtil.getConfigCenterString("wxMiniId4H5","");
                // Share mode from config, "1" by default; copied onto the content only in the
                // mini-program case.
                String shareMode = ConfigUtil.getConfigCenterString("wxTestShareMode","1");
                // Same mini-program rule as the menu case, but the flag comes from the channel
                // param and the param's own URL set above is kept.
                if(shareChannel == ShareChannel.WEIXIN.value
                        && !TextUtils.isEmpty(miniPath)
                        && !TextUtils.isEmpty(sjsInfoChannel.param.wxMini)
                        && "true".equals(sjsInfoChannel.param.wxMini.toLowerCase())){
                    shareContent.shareType = 4;
                    shareContent.miniUrl = miniPath;
                    shareContent.shareMode = shareMode;
                }
            } else {
                //没有对应渠道的分享信息
                return null;
            }
        }

        // Tracking runs only for non-null content, since the page-share branch returns before
        // reaching here when it has no param.
        addUTEvent(shareChannel, shareContent.getUrl());

        return shareContent;
    }

    /**
     * Extra pairs for the share: the page's target id and, when its type parses as an int, the
     * target type; the list stays empty while sjsInfo is null.
     */
    @Override
    public Pair<String, Object>[] getShareExtra(int shareChannel) {
        IpChange change = $ipChange;
        if(AndroidInstantRuntime.support(change, "12225")){
            return (Pair<String, Object>[]) change.ipc$dispatch("12225", new Object[]{this, shareChannel});
        }
        List<Pair<String, Object>> map = new ArrayList<>();

        if(sjsInfo != null){
            map.add(new Pair<String, Object>("targetId", sjsInfo.id));
            try {
                // For example type "3" adds targetType 3, while "abc" or null throws
                // NumberFormatException, which is caught so only targetId is returned.
                int type = Integer.parseInt(sjsInfo.type);
                map.add(new Pair<String, Object>("targetType", type));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return map.toArray(new Pair[0]);
    }

    /**
     * 统计埋点
     * @param shareChannel 分享渠道值
     * @param url 分享链接
     */
    private void addUTEvent(int shareChannel, String url){
        IpChange change = $ipChange;
        if(AndroidInstantRuntime.support(change, "12223")){
            change.ipc$dispatch("12223", new Object[]{this, shareChannel, url});
            return;
        }
        String channelName = "";
        // Uses the name of the enum constant whose value equals shareChannel; with no match the
        // name stays empty and nothing is tracked.
        for (ShareChannel channel : ShareChannel.values()) {
            if(channel.value == shareChannel){
                channelName = channel.name();
                break;
            }
        }

        // Tracking needs both a channel name and a non-empty URL.
        if(!TextUtils.isEmpty(channelName) && !TextUtils.isEmpty(url)){
            //ut埋点
            ShareTrackHelper.trackShare(channelName, url);
        }
    }

    /**
     * Returns the first entry in sjsInfo.channels whose name matches ignoring case, or null;
     * expects sjsInfo and its channel list to be set.
     */
    private H5ShareChannels getSjsInfoByChannelName(String channelName){
        IpChange change = $ipChange;
        if(AndroidInstantRuntime.support(change, "12232")){
            return (H5ShareChannels) change.ipc$dispatch("12232", new Object[]{this, channelName});
        }
        for(int i = 0; i < sjsInfo.channels.size(); i++){
            H5ShareChannels channel = sjsInfo.channels.get(i);
            if(channelName.equalsIgnoreCase(channel.name)){
                return channel;
            }
        }
        return null;
    }

    /**
     * Maps the page's content type to a share type with an exact, case-sensitive match: "image"
     * gives 1, "text" gives 0, and anything else, null included, gives 2.
     */
    private void setContentShareType(ShareContent shareContent, String contentType){
        IpChange change = $ipChange;
        if(AndroidInstantRuntime.support(change, "12244")){
            change.ipc$dispatch("12244", new Object[]{this, shareContent, contentType});
            return;
        }
        if(TextUtils.equals(contentType, "image")){
            shareContent.shareType = 1;
        }else if(TextUtils.equals(contentType, "text")){
            shareContent.shareType = 0;
        }else {
            shareContent.shareType = 2;
        }
    }
    private static void h5ShareStart(int channel){
        IpChange change = $ipChange;
        if(AndroidInstantRuntime.support(change, "12238")){
            change.ipc$dispatch("12238", new Object[]{channel});
            return;
        }
        // A 0 hashCode means the "hashcode" extra was absent or 0, so nothing is posted.
        if(hashCode == 0){
            return;
        }
        JSONObject callbackData = new JSONObject();
        String channelName = getCallBackChannelName(channel);
        callbackData.put("channelName", channelName);
        callbackData.put("actionType", "ShareStart");

        // The same payload is posted twice on the default EventBus, once as a Nebula event and
        // once as a WindVane event, both keyed by hashCode.
        NebulaSharePlugin.NebulaShareCallbackEvent callbackNebulaEvent = new NebulaSharePlugin.NebulaShareCallbackEvent(hashCode, callbackData);
        EventBus.getDefault().post(callbackNebulaEvent);

        WindVaneSharePlugin.WindVaneShareCallbackEvent callbackEvent = new WindVaneSharePlugin.WindVaneShareCallbackEvent(hashCode, callbackData);
        EventBus.getDefault().post(callbackEvent);
    }

    private static void h5ShareCancel(){
        IpChange change = $ipChange;
        if(AndroidInstantRuntime.support(change, "12233")){
            change.ipc$dispatch("12233", new Object[0]);
            return;
        }
        if(hashCode == 0){
            return;
        }
        // The cancel event has no channel name and repeats "ShareCancel" as its error message.
        JSONObject callbackData = new JSONObject();
        callbackData.put("actionType", "ShareCancel");
        callbackData.put("errorMessage", "ShareCancel");

        NebulaSharePlugin.NebulaShareCallbackEvent callbackNebulaEvent = new NebulaSharePlugin.NebulaShareCallbackEvent(hashCode, callbackData);
        EventBus.getDefault().post(callbackNebulaEvent);

        WindVaneSharePlugin.WindVaneShareCallbackEvent callbackEvent = new WindVaneSharePlugin.WindVaneShareCallbackEvent(hashCode, callbackData);
        EventBus.getDefault().post(callbackEvent);
    }

    /**
     * Also called from the late listener set in onDestroy, after this screen may be gone; it reads
     * only the static hashCode.
     */
    private static void h5ShareSuccess(int channel){
        IpChange change = $ipChange;
        if(AndroidInstantRuntime.support(change, "12239")){
            change.ipc$dispatch("12239", new Object[]{channel});
            return;
        }
        if(hashCode == 0){
            return;
        }
        JSONObject callbackData = new JSONObject();
        String channelName = getCallBackChannelName(channel);
        callbackData.put("channelName", channelName);
        callbackData.put("actionType", "ShareSuccess");

        NebulaSharePlugin.NebulaShareCallbackEvent callbackNebulaEvent = new NebulaSharePlugin.NebulaShareCallbackEvent(hashCode, callbackData);
        EventBus.getDefault().post(callbackNebulaEvent);

        WindVaneSharePlugin.WindVaneShareCallbackEvent callbackEvent = new WindVaneSharePlugin.WindVaneShareCallbackEvent(hashCode, callbackData);
        EventBus.getDefault().post(callbackEvent);
    }

    private static void h5ShareFailed(int channel, ShareException e){
        IpChange change = $ipChange;
        if(AndroidInstantRuntime.support(change, "12237")){
            change.ipc$dispatch("12237", new Object[]{channel, e});
            return;
        }
        if(hashCode == 0){
            return;
        }
        JSONObject callbackData = new JSONObject();
        String channelName = getCallBackChannelName(channel);
        callbackData.put("channelName", channelName);
        callbackData.put("actionType", "ShareFailed");
        // errorMessage is added only when an exception is given, taken from its status message.
        if(e != null){
            callbackData.put("errorMessage", e.getStatusMsg());
        }

        NebulaSharePlugin.NebulaShareCallbackEvent callbackNebulaEvent = new NebulaSharePlugin.NebulaShareCallbackEvent(hashCode, callbackData);
        EventBus.getDefault().post(callbackNebulaEvent);

        WindVaneSharePlugin.WindVaneShareCallbackEvent callbackEvent = new WindVaneSharePlugin.WindVaneShareCallbackEvent(hashCode, callbackData);
        EventBus.getDefault().post(callbackEvent);
    }

    /**
     * Maps a channel value to the name reported to the page. Two names differ from those read in
     * resetShareChannels: save-local reports "SaveToAlbum" and DD reports "DingTalk". Values not
     * listed here, such as ALIPAY_TIMELINE and REPORT, give null, so the event's channelName is
     * null.
     */
    public static String getCallBackChannelName(int channel){
        IpChange change = $ipChange;
        if(AndroidInstantRuntime.support(change, "12224")){
            return (String) change.ipc$dispatch("12224", new Object[]{channel});
        }
        String channelName = null;

        if(channel == ShareChannel.WEIXIN.value){
            //微信好友
            channelName = "Weixin";
        }else if(channel == ShareChannel.WEIXIN_FRIEND.value){
            //微信朋友圈
            channelName = "WeixinTimeLine";
        }else if(channel == ShareChannel.WEIBO.value){
            //微博
            channelName = "Weibo";
        }else if(channel == ShareChannel.ALIPAY.value){
            //支付宝联系人
            channelName = "ALPContact";
        }else if(channel == ShareChannel.QQ.value){
            //QQ
            channelName = "QQ";
        }else if(channel == ShareChannel.QZONE.value){
            //QQ空间
            channelName = "QQZone";
        }else if(channel == ShareChannel.SAVELOCAL.value){
            channelName = "SaveToAlbum";
        }else if(channel == ShareChannel.COPYLINK.value){
            //复制链接
            channelName = "CopyLink";
        } else if(channel == ShareChannel.DD.value){
            channelName = "DingTalk";
        }

        return channelName;
    }
}
