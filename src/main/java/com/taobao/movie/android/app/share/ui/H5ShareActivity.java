/*
 * Shows a share menu for a web page, builds the content for whichever channel is picked, and
 * reports each share's progress back to the page. The h5ShareType intent extra chooses the source.
 * Type 1 takes title, description, image and link straight from intent extras. Type 2 takes a
 * ShareJsInfo whose named channel entries each carry their own parameters. resetShareChannels
 * stores h5ShareType and sjsInfo, which getShareInfo later reads to fill a ShareContent per
 * channel. Progress travels as ShareJsPlugin.ShareEvent objects on EventBus, tagged with the
 * static hashCode taken from the intent. shareStatue moves from un-started to started and then to
 * called-back, and onDestroy uses it to choose between reporting a cancel and handing the pending
 * result to PendingShareListener.
 */
package com.taobao.movie.android.app.share.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.pictures.share.common.share.ShareChannel;
import com.alibaba.pictures.share.common.share.ShareContent;
import com.alibaba.pictures.share.common.share.ShareException;
import com.alibaba.pictures.share.common.share.ShareService;
import com.alibaba.pictures.share.common.ui.BaseShareActivity;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.share.ShareKind;
import com.taobao.movie.android.app.share.TradeShareUtils;
import com.taobao.movie.android.app.share.report.ReportRequest;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.ShareInfo.H5ShareChannels;
import com.taobao.movie.android.integration.ShareInfo.ShareJsInfo;
import com.taobao.movie.android.integration.orange.ConfigUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import unnamed.CollectionUtils6;
import unnamed.ImageBitmapCache;
import unnamed.ShareJsPlugin;
import com.alibaba.pictures.share.common.share.ShareServiceHolder;
import unnamed.StringBuilderUtil2;
import unnamed.TrackLogger;
import unnamed.UtTracker;

/**
 * Base-class hooks (resetShareChannels, getShareInfo, getShareExtra, shareStart, shareComplete,
 * shareException) are overridden here to feed the shared share menu and to relay outcomes to the
 * page.
 */
public class H5ShareActivity extends BaseShareActivity {
    /**
     * Instrumentation hook read at the top of most methods; when it supports a method's key, the
     * call and its arguments are dispatched to it and the local body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Set by shareComplete or shareException; tells onDestroy that the page has already been told
     * the outcome.
     */
    public static int SHARE_STARTED_HAS_CALLBACK = 2;
    /**
     * Set by shareStart; if the activity is destroyed in this state, onDestroy registers
     * PendingShareListener so the outcome is still reported.
     */
    public static int SHARE_STARTED_NO_CALLBACK = 1;
    /**
     * Left at the int default of 0, which is also the starting value of shareStatue; a destroy in
     * this state reports a cancel.
     */
    public static int SHARE_UN_START;
    /**
     * Value of the h5ShareType extra for a ShareJsInfo channel list; the branches below compare
     * against the literal 2.
     */
    private static final int TYPE_H5_INTERNAL_SHARE = 2;
    /**
     * Value of the h5ShareType extra for content taken from plain intent extras; the branches
     * compare against the literal 1.
     */
    private static final int TYPE_MENU_SHARE = 1;
    /**
     * Page identifier read from the "hashcode" extra in onCreate. It is static so the h5Share*
     * helpers can still use it once the activity is gone, and each new instance overwrites it. A
     * value of 0 suppresses every event.
     */
    private static int hashCode;
    /**
     * Copied from the intent in resetShareChannels; any value other than 1 or 2 leaves
     * getShareInfo with only the kind and optional icon set.
     */
    private int h5ShareType;
    /**
     * Filled only for type 2; getSjsInfoByChannelName and getShareExtra treat null as having no
     * channels and no target.
     */
    private ShareJsInfo sjsInfo;
    /**
     * Lifecycle marker read by onDestroy; see the three SHARE_* constants.
     */
    private int shareStatue = SHARE_UN_START;
    /**
     * The "link" extra, or the "url" extra when "link" is empty; used only for the click tracking
     * event.
     */
    private String url;

    // Reports the result of a share that is still running after this activity was destroyed.
    private static class PendingShareListener implements ShareService.ShareActionListener {

        /**
         * Hook for this nested class, checked the same way as the outer one.
         */
        private static transient ISurgeon $surgeonFlag;

        @Override // com.alibaba.pictures.share.common.share.ShareService.ShareActionListener
        public void onComplete(ShareChannel shareChannel) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, shareChannel});
                return;
            }
            // Clears the image cache here because onDestroy skips that step when it hands the
            // share over to this listener.
            ImageBitmapCache.getInstance().clear();
            // Goes through the static helper, so the report still uses the hashCode of the last
            // created activity.
            H5ShareActivity.notifyShareSuccess(shareChannel.value);
        }

        @Override // com.alibaba.pictures.share.common.share.ShareService.ShareActionListener
        public void onException(ShareChannel shareChannel, ShareException shareException) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, shareChannel, shareException});
                return;
            }
            // Failure is handled the same way as success: clear the cache, then report with the
            // channel value and the exception.
            ImageBitmapCache.getInstance().clear();
            H5ShareActivity.notifyShareFailed(shareChannel.value, shareException);
        }
    }

    /**
     * Logs a share event named after the ShareChannel enum constant whose value equals i, with str
     * as the URL. The linear scan takes the first match. When no constant matches, or when the URL
     * is empty or null, nothing is logged; for example, a type-0 share has no URL and is skipped.
     */
    private void addUTEvent(int i, String str) {
        String str2;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, i, str});
            return;
        }
        ShareChannel[] values = ShareChannel.values();
        int length = values.length;
        int i2 = 0;
        while (true) {
            if (i2 >= length) {
                str2 = "";
                break;
            }
            ShareChannel shareChannel = values[i2];
            if (shareChannel.value == i) {
                str2 = shareChannel.name();
                break;
            }
            i2++;
        }
        if (!TextUtils.isEmpty(str2) && !TextUtils.isEmpty(str)) {
            TrackLogger.trackH5Share(str2, str);
        }
    }

    /**
     * Maps a channel value to the name put in the page callback's channelName. Any other channel,
     * such as ALIPAY_TIMELINE or REPORT, gets null. The names differ from those in the channel
     * list in two cases: DD reports as "DingTalk" and SAVELOCAL as "SaveToAlbum".
     */
    public static String getCallBackChannelName(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            return (String) surgeon.surgeon$dispatch("17", new Object[]{i});
        }
        if (i == ShareChannel.WEIXIN.value) {
            return "Weixin";
        }
        if (i == ShareChannel.WEIXIN_FRIEND.value) {
            return "WeixinTimeLine";
        }
        if (i == ShareChannel.WEIBO.value) {
            return "Weibo";
        }
        if (i == ShareChannel.ALIPAY.value) {
            return "ALPContact";
        }
        if (i == ShareChannel.QQ.value) {
            return "QQ";
        }
        if (i == ShareChannel.QZONE.value) {
            return "QQZone";
        }
        if (i == ShareChannel.SAVELOCAL.value) {
            return "SaveToAlbum";
        }
        if (i == ShareChannel.COPYLINK.value) {
            return "CopyLink";
        }
        if (i == ShareChannel.DD.value) {
            return "DingTalk";
        }
        return null;
    }

    /**
     * Returns the first channel entry whose name equals str, ignoring case. It returns null when
     * sjsInfo is null, when the channel list is empty, or when nothing matches. str must not be
     * null; every caller passes a literal.
     */
    private H5ShareChannels getSjsInfoByChannelName(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (H5ShareChannels) surgeon.surgeon$dispatch("11", new Object[]{this, str});
        }
        H5ShareChannels h5ShareChannels = null;
        ShareJsInfo shareJsInfo = this.sjsInfo;
        if (shareJsInfo != null && !CollectionUtils6.isEmpty(shareJsInfo.channels)) {
            int i = 0;
            while (true) {
                if (i >= this.sjsInfo.channels.size()) {
                    break;
                }
                H5ShareChannels h5ShareChannels2 = this.sjsInfo.channels.get(i);
                // Calling equalsIgnoreCase on the argument keeps entries with a null name from
                // throwing; they simply never match.
                if (str.equalsIgnoreCase(h5ShareChannels2.name)) {
                    h5ShareChannels = h5ShareChannels2;
                    break;
                }
                i++;
            }
        }
        return h5ShareChannels;
    }

    /**
     * Sent from onDestroy when no share was ever started, so the page learns the menu closed
     * without a choice.
     */
    private static void h5ShareCancel() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[0]);
        } else if (hashCode == 0) {
        } else {
            // A cancel carries no channelName, and errorMessage repeats the action type.
            JSONObject of = new JSONObject();
            of.put("actionType", "ShareCancel");
            of.put("errorMessage", "ShareCancel");
            ShareJsPlugin.ShareEvent shareEvent = new ShareJsPlugin.ShareEvent(hashCode, of);
            EventBus.getDefault().post(shareEvent);
        }
    }

    /**
     * Also called through notifyShareFailed from PendingShareListener after the activity may be
     * gone.
     */
    private static void h5ShareFailed(int i, ShareException shareException) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{i, shareException});
        } else if (hashCode == 0) {
        } else {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("channelName", getCallBackChannelName(i));
            jSONObject.put("actionType", "ShareFailed");
            // errorMessage is added only when an exception object was supplied.
            if (shareException != null) {
                jSONObject.put("errorMessage", shareException.getStatusMsg());
            }
            ShareJsPlugin.ShareEvent shareEvent = new ShareJsPlugin.ShareEvent(hashCode, jSONObject);
            EventBus.getDefault().post(shareEvent);
        }
    }

    /**
     * Posted from shareStart before the base class starts the share itself.
     */
    private static void h5ShareStart(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{i});
        } else if (hashCode == 0) {
        } else {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("channelName", getCallBackChannelName(i));
            jSONObject.put("actionType", "ShareStart");
            ShareJsPlugin.ShareEvent shareEvent = new ShareJsPlugin.ShareEvent(hashCode, jSONObject);
            EventBus.getDefault().post(shareEvent);
        }
    }

    /**
     * Posted from shareComplete, or from PendingShareListener when the activity was destroyed
     * first.
     */
    private static void h5ShareSuccess(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{i});
        } else if (hashCode == 0) {
        } else {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("channelName", getCallBackChannelName(i));
            jSONObject.put("actionType", "ShareSuccess");
            ShareJsPlugin.ShareEvent shareEvent = new ShareJsPlugin.ShareEvent(hashCode, jSONObject);
            EventBus.getDefault().post(shareEvent);
        }
    }

    /**
     * Maps the channel's contentType string to a share type: "image" gives 1, "text" gives 0, and
     * anything else, including null, gives 2.
     */
    private void setContentShareType(ShareContent shareContent, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, shareContent, str});
        } else if (TextUtils.equals(str, "image")) {
            shareContent.setShareType(1);
        } else if (TextUtils.equals(str, "text")) {
            shareContent.setShareType(0);
        } else {
            shareContent.setShareType(2);
        }
    }

    @Override // com.alibaba.pictures.share.common.ui.BaseShareActivity
    public Pair<String, Object>[] getShareExtra(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (Pair[]) surgeon.surgeon$dispatch("9", new Object[]{this, i});
        }
        ArrayList arrayList = new ArrayList();
        if (this.sjsInfo != null) {
            arrayList.add(new Pair("targetId", this.sjsInfo.id));
            try {
                int parseInt = Integer.parseInt(this.sjsInfo.type);
                arrayList.add(new Pair("targetType", Integer.valueOf(parseInt)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return (Pair[]) arrayList.toArray(new Pair[0]);
    }

    @Override // com.alibaba.pictures.share.common.ui.BaseShareActivity
    public ShareContent getShareInfo(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (ShareContent) surgeon.surgeon$dispatch("8", new Object[]{this, i});
        }
        // The kind is always H5 whatever the source, so every path that returns content carries
        // it.
        ShareContent shareContent = new ShareContent();
        ShareContent.ShareContentKind shareContentKind = new ShareContent.ShareContentKind();
        shareContentKind.value = ShareKind.H5.getKindValue();
        shareContentKind.name = ShareKind.H5.getKindName();
        shareContent.setKind(shareContentKind);
        // The video icon depends only on the "isVideo" extra and is applied before either branch.
        if (getIntent().getBooleanExtra("isVideo", false)) {
            shareContent.setTypeIconId(R.drawable.videoshare);
        }
        // Type 1 reads everything from the intent on each call, so every channel gets the same
        // text, image and link.
        int i2 = this.h5ShareType;
        if (i2 == 1) {
            String stringExtra = getIntent().getStringExtra("title");
            String stringExtra2 = getIntent().getStringExtra("desc");
            String stringExtra3 = getIntent().getStringExtra("imageUrl");
            String stringExtra4 = getIntent().getStringExtra("link");
            // Uses the same fallback as resetShareChannels: an empty "link" extra falls back to
            // "url".
            if (TextUtils.isEmpty(stringExtra4)) {
                stringExtra4 = getIntent().getStringExtra("url");
            }
            String stringExtra5 = getIntent().getStringExtra("wxMini");
            shareContent.setTitle(stringExtra);
            shareContent.setContent(stringExtra2);
            // Empty description falls back to the title. When both are empty, a fixed default text
            // is used. For example, title "A" with no desc gives content "A".
            if (TextUtils.isEmpty(stringExtra2)) {
                if (!TextUtils.isEmpty(stringExtra)) {
                    shareContent.setContent(stringExtra);
                } else {
                    shareContent.setContent("影迷社值回票价，精彩活动惊喜不断");
                }
            }
            // Image URLs starting with "data", such as inline data: URIs, are not added.
            if (!TextUtils.isEmpty(stringExtra3) && !stringExtra3.startsWith("data")) {
                shareContent.addImage(stringExtra3);
            }
            // Read with an empty default, so the condition below fails when the key is not
            // configured.
            String configCenterString = ConfigUtil.getConfigCenterString("wxMiniId4H5", "");
            // Share type 4 needs all of these: the WEIXIN channel, a non-empty wxMiniId4H5 config
            // value, and a wxMini extra equal to "true" in any case. Otherwise type 2 is used with
            // the same URL.
            if (i == ShareChannel.WEIXIN.value && !TextUtils.isEmpty(configCenterString) && !TextUtils.isEmpty(stringExtra5) && "true".equals(stringExtra5.toLowerCase())) {
                shareContent.setShareType(4);
                shareContent.setMiniUrl(configCenterString);
                shareContent.setUrl(stringExtra4);
            } else {
                shareContent.setShareType(2);
                shareContent.setUrl(stringExtra4);
            }
        } else if (i2 == 2) {
            H5ShareChannels h5ShareChannels = null;
            if (i == ShareChannel.WEIXIN.value) {
                h5ShareChannels = getSjsInfoByChannelName("Weixin");
            } else if (i == ShareChannel.WEIXIN_FRIEND.value) {
                h5ShareChannels = getSjsInfoByChannelName("WeixinTimeLine");
            } else if (i == ShareChannel.WEIBO.value) {
                h5ShareChannels = getSjsInfoByChannelName("Weibo");
            } else if (i == ShareChannel.ALIPAY.value) {
                h5ShareChannels = getSjsInfoByChannelName("ALPContact");
            } else if (i == ShareChannel.ALIPAY_TIMELINE.value) {
                h5ShareChannels = getSjsInfoByChannelName("ALPTimeLine");
            } else if (i == ShareChannel.COPYLINK.value) {
                h5ShareChannels = getSjsInfoByChannelName("CopyLink");
            } else if (i == ShareChannel.QQ.value) {
                h5ShareChannels = getSjsInfoByChannelName("QQ");
            } else if (i == ShareChannel.QZONE.value) {
                h5ShareChannels = getSjsInfoByChannelName("QQZone");
            } else if (i == ShareChannel.DD.value) {
                // The list name for DD is "DD", and SAVELOCAL and REPORT use "MyOwnSavePhoto" and
                // "DYReport"; these do not always match the callback names from
                // getCallBackChannelName.
                h5ShareChannels = getSjsInfoByChannelName("DD");
            } else if (i == ShareChannel.SAVELOCAL.value) {
                h5ShareChannels = getSjsInfoByChannelName("MyOwnSavePhoto");
            } else if (i == ShareChannel.REPORT.value) {
                h5ShareChannels = getSjsInfoByChannelName("DYReport");
            }
            if (h5ShareChannels == null) {
                return null;
            }
            if (h5ShareChannels.param == null) {
                return null;
            }
            shareContent.setTitle(h5ShareChannels.param.title);
            shareContent.setContent(h5ShareChannels.param.content);
            // For non-image content the image URL is added even when empty or null. For image
            // content it is added only when non-empty.
            if (!TextUtils.equals(h5ShareChannels.param.contentType, "image")) {
                shareContent.addImage(h5ShareChannels.param.imageUrl);
            } else if (!TextUtils.isEmpty(h5ShareChannels.param.imageUrl)) {
                shareContent.addImage(h5ShareChannels.param.imageUrl);
            }
            shareContent.setUrl(h5ShareChannels.param.url);
            // Sets the type from contentType after the fields above; the mini-program check below
            // may override it with 4.
            setContentShareType(shareContent, h5ShareChannels.param.contentType);
            String configCenterString2 = ConfigUtil.getConfigCenterString("wxMiniId4H5", "");
            // The default share mode "1" is used only when the type-4 branch applies.
            String configCenterString3 = ConfigUtil.getConfigCenterString("wxTestShareMode", "1");
            // Same type-4 rule as type 1, but the wxMini flag comes from the channel's param
            // instead of an extra. Unlike type 1, it also sets the share mode and keeps the URL
            // already set.
            if (i == ShareChannel.WEIXIN.value && !TextUtils.isEmpty(configCenterString2) && !TextUtils.isEmpty(h5ShareChannels.param.wxMini) && "true".equals(h5ShareChannels.param.wxMini.toLowerCase())) {
                shareContent.setShareType(4);
                shareContent.setMiniUrl(configCenterString2);
                shareContent.setShareMode(configCenterString3);
            }
        }
        // Logs the share with the final URL; a null or empty URL is not logged.
        addUTEvent(i, shareContent.getUrl());
        return shareContent;
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        // Stored after super.onCreate; an extra of 0 means this page receives no callbacks.
        hashCode = getIntent().getIntExtra("hashcode", 0);
        EventBus.getDefault().register(this);
        TradeShareUtils.reportShareShow(ShareKind.H5.getKindName());
    }

    /**
     * Unregisters from EventBus, then picks one of three endings by shareStatue.
     */
    @Override // com.alibaba.pictures.share.common.ui.BaseShareActivity, android.app.Activity
    protected void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        EventBus.getDefault().unregister(this);
        // A share started without a callback yet is still running. PendingShareListener takes over
        // reporting its result and clearing the image cache, so the method returns before the
        // cache is cleared.
        if (this.shareStatue == SHARE_STARTED_NO_CALLBACK) {
            ShareServiceHolder.shareService.setShareActionListener(new PendingShareListener());
            super.onDestroy();
            return;
        }
        // No share ever started, so a cancel is reported. A share that already called back gets no
        // extra event and only the cache is cleared.
        if (this.shareStatue == SHARE_UN_START) {
            h5ShareCancel();
        }
        ImageBitmapCache.getInstance().clear();
        super.onDestroy();
    }

    /**
     * Any ReportRequest posted on the bus closes this activity; the event's contents are not read.
     */
    public void onEventMainThread(ReportRequest reportRequest) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, reportRequest});
        } else {
            finish();
        }
    }

    @Override // com.alibaba.pictures.share.common.ui.BaseShareActivity
    public void resetShareChannels() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        this.url = getIntent().getStringExtra("link");
        if (TextUtils.isEmpty(this.url)) {
            this.url = getIntent().getStringExtra("url");
        }
        int intExtra = intent.getIntExtra("h5ShareType", 0);
        this.h5ShareType = intExtra;
        // Type 1 uses the configured channel string with COPYLINK's hex value appended.
        if (intExtra == 1) {
            UtTracker.tracker.newEvent().setEventName("H5ShareClick").addParam("url", this.url).send();
            String channels = StringBuilderUtil2.createBuilder(getConfigShareChannels()).append(ShareChannel.COPYLINK.getHexValueString()).toString();
            shareMenu.setChannels(channels);
        } else if (intExtra == 2) {
            StringBuilder sb = new StringBuilder();
            // The new ShareJsInfo is replaced at once by the extra, which may be null, so the null
            // checks below are needed.
            this.sjsInfo = new ShareJsInfo();
            ShareJsInfo shareJsInfo = (ShareJsInfo) intent.getSerializableExtra("shareJsInfo");
            this.sjsInfo = shareJsInfo;
            // Tracking uses the first entry's URL only when that entry and its param exist.
            if (!(shareJsInfo == null || CollectionUtils6.isEmpty(shareJsInfo.channels) || this.sjsInfo.channels.get(0) == null || this.sjsInfo.channels.get(0).param == null)) {
                UtTracker.tracker.newEvent().setEventName("H5ShareClick").addParam("url", this.sjsInfo.channels.get(0).param.url).send();
            }
            ShareJsInfo shareJsInfo2 = this.sjsInfo;
            if (!(shareJsInfo2 == null || CollectionUtils6.isEmpty(shareJsInfo2.channels))) {
                boolean z = false;
                if (this.sjsInfo.channels.size() == 0) {
                    sb.append(Integer.toHexString(ShareChannel.NONE.value));
                } else {
                    // Appends the hex value of each known channel name in list order. Null and
                    // unknown names are skipped, and a name listed twice is appended twice.
                    // "DYReport" is only flagged here.
                    for (int i = 0; i < this.sjsInfo.channels.size(); i++) {
                        if (this.sjsInfo.channels.get(i).name == null) {
                            continue;
                        }
                        if (this.sjsInfo.channels.get(i).name.equalsIgnoreCase("Weixin")) {
                            sb.append(Integer.toHexString(ShareChannel.WEIXIN.value));
                        } else if (this.sjsInfo.channels.get(i).name.equalsIgnoreCase("ALPContact")) {
                            sb.append(Integer.toHexString(ShareChannel.ALIPAY.value));
                        } else if (this.sjsInfo.channels.get(i).name.equalsIgnoreCase("ALPTimeLine")) {
                            sb.append(Integer.toHexString(ShareChannel.ALIPAY_TIMELINE.value));
                        } else if (this.sjsInfo.channels.get(i).name.equalsIgnoreCase("WeixinTimeLine")) {
                            sb.append(Integer.toHexString(ShareChannel.WEIXIN_FRIEND.value));
                        } else if (this.sjsInfo.channels.get(i).name.equalsIgnoreCase("Weibo")) {
                            sb.append(Integer.toHexString(ShareChannel.WEIBO.value));
                        } else if (this.sjsInfo.channels.get(i).name.equalsIgnoreCase("QQ")) {
                            sb.append(Integer.toHexString(ShareChannel.QQ.value));
                        } else if (this.sjsInfo.channels.get(i).name.equalsIgnoreCase("QQZone")) {
                            sb.append(Integer.toHexString(ShareChannel.QZONE.value));
                        } else if (this.sjsInfo.channels.get(i).name.equalsIgnoreCase("CopyLink")) {
                            sb.append(Integer.toHexString(ShareChannel.COPYLINK.value));
                        } else if (this.sjsInfo.channels.get(i).name.equalsIgnoreCase("DD")) {
                            sb.append(Integer.toHexString(ShareChannel.DD.value));
                        } else if (this.sjsInfo.channels.get(i).name.equalsIgnoreCase("MyOwnSavePhoto")) {
                            sb.append(Integer.toHexString(ShareChannel.SAVELOCAL.value));
                        } else if (this.sjsInfo.channels.get(i).name.equalsIgnoreCase("DYReport")) {
                            z = true;
                        }
                    }
                    // REPORT always goes last and at most once, wherever "DYReport" appeared. For
                    // example, ["DYReport","Weixin"] gives hex(WEIXIN) followed by hex(REPORT).
                    if (z) {
                        sb.append(Integer.toHexString(ShareChannel.REPORT.value));
                    }
                }
                // A single known channel skips the menu: the buttons are hidden, that channel is
                // shared directly, and the activity finishes. A single unknown name falls through
                // and sets an empty channel string.
                if (this.sjsInfo.channels.size() == 1 && this.sjsInfo.channels.get(0).name != null) {
                    if (this.sjsInfo.channels.get(0).name.equalsIgnoreCase("Weixin")) {
                        this.buttonContainer.setVisibility(View.INVISIBLE);
                        this.shareMenu.doSingleChannelShare(ShareChannel.WEIXIN.value);
                        finish();
                        return;
                    } else if (this.sjsInfo.channels.get(0).name.equalsIgnoreCase("ALPContact")) {
                        this.buttonContainer.setVisibility(View.INVISIBLE);
                        this.shareMenu.doSingleChannelShare(ShareChannel.ALIPAY.value);
                        finish();
                        return;
                    } else if (this.sjsInfo.channels.get(0).name.equalsIgnoreCase("ALPTimeLine")) {
                        this.buttonContainer.setVisibility(View.INVISIBLE);
                        this.shareMenu.doSingleChannelShare(ShareChannel.ALIPAY_TIMELINE.value);
                        finish();
                        return;
                    } else if (this.sjsInfo.channels.get(0).name.equalsIgnoreCase("WeixinTimeLine")) {
                        this.buttonContainer.setVisibility(View.INVISIBLE);
                        this.shareMenu.doSingleChannelShare(ShareChannel.WEIXIN_FRIEND.value);
                        finish();
                        return;
                    } else if (this.sjsInfo.channels.get(0).name.equalsIgnoreCase("Weibo")) {
                        this.buttonContainer.setVisibility(View.INVISIBLE);
                        this.shareMenu.doSingleChannelShare(ShareChannel.WEIBO.value);
                        finish();
                        return;
                    } else if (this.sjsInfo.channels.get(0).name.equalsIgnoreCase("QQ")) {
                        this.buttonContainer.setVisibility(View.INVISIBLE);
                        this.shareMenu.doSingleChannelShare(ShareChannel.QQ.value);
                        finish();
                        return;
                    } else if (this.sjsInfo.channels.get(0).name.equalsIgnoreCase("QQZone")) {
                        this.buttonContainer.setVisibility(View.INVISIBLE);
                        this.shareMenu.doSingleChannelShare(ShareChannel.QZONE.value);
                        finish();
                        return;
                    } else if (this.sjsInfo.channels.get(0).name.equalsIgnoreCase("CopyLink")) {
                        this.buttonContainer.setVisibility(View.INVISIBLE);
                        this.shareMenu.doSingleChannelShare(ShareChannel.COPYLINK.value);
                        finish();
                        return;
                    } else if (this.sjsInfo.channels.get(0).name.equalsIgnoreCase("DD")) {
                        this.buttonContainer.setVisibility(View.INVISIBLE);
                        this.shareMenu.doSingleChannelShare(ShareChannel.DD.value);
                        finish();
                        return;
                    } else if (this.sjsInfo.channels.get(0).name.equalsIgnoreCase("MyOwnSavePhoto")) {
                        this.buttonContainer.setVisibility(View.INVISIBLE);
                        this.shareMenu.doSingleChannelShare(ShareChannel.SAVELOCAL.value);
                        finish();
                        return;
                    } else if (this.sjsInfo.channels.get(0).name.equalsIgnoreCase("DYReport")) {
                        this.buttonContainer.setVisibility(View.INVISIBLE);
                        this.shareMenu.doSingleChannelShare(ShareChannel.REPORT.value);
                        finish();
                        return;
                    }
                }
                // Reached for multi-entry lists and for a single entry whose name is unknown.
                this.shareMenu.setChannels(sb.toString());
            }
        }
    }

    @Override // com.alibaba.pictures.share.common.ui.BaseShareActivity
    public void shareComplete(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, i});
            return;
        }
        this.shareStatue = SHARE_STARTED_HAS_CALLBACK;
        h5ShareSuccess(i);
    }

    @Override // com.alibaba.pictures.share.common.ui.BaseShareActivity
    public void shareException(int i, ShareException shareException) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, i, shareException});
            return;
        }
        this.shareStatue = SHARE_STARTED_HAS_CALLBACK;
        h5ShareFailed(i, shareException);
    }

    @Override // com.alibaba.pictures.share.common.ui.BaseShareActivity
    public void shareStart(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, i});
            return;
        }
        this.shareStatue = SHARE_STARTED_NO_CALLBACK;
        h5ShareStart(i);
        super.shareStart(i);
    }

    /**
     * Entry point for PendingShareListener. Unlike most methods it has no hook check and forwards
     * directly.
     */
    static void notifyShareFailed(int i, ShareException shareException) {
        h5ShareFailed(i, shareException);
    }

    /**
     * Success counterpart of notifyShareFailed, used by PendingShareListener.onComplete.
     */
    static void notifyShareSuccess(int i) {
        h5ShareSuccess(i);
    }
}
