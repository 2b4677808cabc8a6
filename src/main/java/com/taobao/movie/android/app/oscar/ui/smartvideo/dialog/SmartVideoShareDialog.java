/*
 * Runs the share sheet for one smart video. setData, setNoInterestCallBack and setPageFrom supply
 * the state that resetShareChannels and the share callbacks read, so they belong before show.
 * resetShareChannels edits the configured channel string to build the menu. When a channel is
 * picked, shareStart either blocks it or passes it to the base flow, and getShareContentInfo and
 * getShareExtra then supply the payload. The show, dismiss, cancel and destroy paths keep the
 * static SmartVideoListFragment.isDialogShow flag in step with whether a dialog is up.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.dialog;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.alibaba.pictures.share.common.share.ShareChannel;
import com.alibaba.pictures.share.common.share.ShareContent;
import com.alibaba.pictures.share.common.share.ShareException;
import com.alibaba.pictures.share.common.ui.BaseShareDialogFragment;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.util.SmartVideoWatermarkOrangeUtil;
import com.taobao.movie.android.app.oscar.ui.smartvideo.fragment.SmartVideoListFragment;
import com.taobao.movie.android.app.share.ShareKind;
import com.taobao.movie.android.app.share.TradeShareUtils;
import com.taobao.movie.android.app.share.ui.H5ShareActivity;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.utils.CDNHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.StringBuilderUtil2;
import unnamed.UtTracker2;
import unnamed.ToastHelper2;
import unnamed.HexAppender;

public class SmartVideoShareDialog extends BaseShareDialogFragment {
    /**
     * Every method here first asks InstrumentAPI whether this flag supports the method's key. If
     * it does, the call and its arguments are forwarded there, any result is returned, and the
     * body below is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    private static HashMap<Integer, String> sChannels;
    private SmartVideoMo smartVideoMo;
    /**
     * When non-null, the NO_INTERESTED channel is added to the menu, and picking that channel
     * hands the current video to it.
     */
    private NoInterestCallback callback;
    /**
     * Left at 0, the default when setPageFrom is never called, this adds the REPORT channel in
     * resetShareChannels.
     */
    private int pageFrom;

    @Override
    public void show(@NotNull FragmentManager fragmentManager, @Nullable String tag) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, fragmentManager, tag});
            return;
        }
        super.show(fragmentManager, tag);
        // This static flag is shared with the list fragment and with VideoExtendDialog. It is set
        // true here, and dismiss, onCancel and onDestroy all set it back to false.
        SmartVideoListFragment.isDialogShow = true;
        TradeShareUtils.reportShareShow(ShareKind.SMART_VIDEO.getKindName());
    }

    @Override
    public void dismiss() {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        super.dismiss();
        SmartVideoListFragment.isDialogShow = false;
    }

    @Override
    public void shareComplete(int channel) {
        // Besides the forwarded call there is no local work, so completion has no effect on this
        // dialog.
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            $surgeonFlag.surgeon$dispatch("12", new Object[]{this, channel});
        }
    }

    @Override
    public void shareException(int channel, @Nullable ShareException exception) {
        // As with shareComplete, a failed share is only forwarded and otherwise ignored.
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            $surgeonFlag.surgeon$dispatch("13", new Object[]{this, channel, exception});
        }
    }

    @Override
    public void onDestroy() {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this});
            return;
        }
        super.onDestroy();
        SmartVideoListFragment.isDialogShow = false;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            $surgeonFlag.surgeon$dispatch("11", new Object[]{this, dialog});
            return;
        }
        super.onCancel(dialog);
        SmartVideoListFragment.isDialogShow = false;
    }

    public interface NoInterestCallback {
        void onNoInterestClick(SmartVideoMo smartVideoMo);
    }

    @Override
    public ShareContent getShareContentInfo(int shareChannel) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return (ShareContent) $surgeonFlag.surgeon$dispatch("5", new Object[]{this, shareChannel});
        }
        ShareContent shareContent = new ShareContent();
        ShareContent.ShareContentKind shareKind = new ShareContent.ShareContentKind();
        shareKind.value = ShareKind.SMART_VIDEO.getKindValue();
        shareKind.name = ShareKind.SMART_VIDEO.getKindName();
        shareContent.setKind(shareKind);
        // WEIBO gets the title as its content with no separate title. Ordinary channels fall to
        // the else branch and get the title plus a fixed caption.
        if (shareChannel == ShareChannel.WEIBO.value) {
            shareContent.setContent(smartVideoMo.title);
        } else if (shareChannel == ShareChannel.ORIGNALURL.value) {
            MovieNavigator.openUrl(getContext(), smartVideoMo.sourceUrl);
            return null;
        } else if (shareChannel == ShareChannel.NO_INTERESTED.value) {
            if (callback != null) {
                callback.onNoInterestClick(smartVideoMo);
            }
            return null;
        } else {
            shareContent.setTitle(smartVideoMo.title);
            shareContent.setContent("快看视频");
        }
        shareContent.setUrl(smartVideoMo.shareUrl);
        // The cover is resized to the base dialog's defaultWidth by defaultHeight before being
        // attached. An empty coverUrl gives content with a URL but no image.
        if (!TextUtils.isEmpty(smartVideoMo.coverUrl)) {
            shareContent.addImage(CDNHelper.getInstance().getResizedUrl(getContext(), defaultWidth, defaultHeight, smartVideoMo.coverUrl));
        }
        return shareContent;
    }

    @Override
    public Pair<String, Object>[] getShareExtra(int shareChannel) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            return (Pair<String, Object>[]) $surgeonFlag.surgeon$dispatch("6", new Object[]{this, shareChannel});
        }
        List<Pair<String, Object>> exts = new ArrayList<>();
        // With no video set, the array comes back empty rather than null. Otherwise it holds two
        // pairs, the video id as targetId and the constant 1 as targetType.
        if (smartVideoMo != null) {
            exts.add(new Pair<>("targetId", smartVideoMo.id));
            exts.add(new Pair<>("targetType", 1));
        }
        Pair<String, Object>[] extPairs = new Pair[exts.size()];
        extPairs = exts.toArray(extPairs);
        return extPairs;
    }

    @Override
    public void shareStart(int channel) {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this, channel});
            return;
        }
        // With no video set, the tap is dropped silently: nothing is tracked and the base share
        // never starts.
        if (smartVideoMo == null) {
            return;
        }
        UtTracker2.trackControl("ShareChannelClick", "video_id", smartVideoMo.id,
                "channel", "" + H5ShareActivity.getCallBackChannelName(channel));
        // A video whose watermark matches either check may not be shared on any channel except
        // NO_INTERESTED. ORIGNALURL shows a different message, and every other channel gets the
        // not-supported toast. super.shareStart is skipped, so no share proceeds.
        if ((SmartVideoWatermarkOrangeUtil.isSpecialWatermarkType(this.smartVideoMo.videoWatermark) || SmartVideoWatermarkOrangeUtil.isFlagEnabled(this.smartVideoMo.videoWatermark))
                && channel != ShareChannel.NO_INTERESTED.value) {
            if(channel == ShareChannel.ORIGNALURL.value){
                ToastHelper2.showToast(0,
                        getContext().getResources().getString(R.string.busy_and_tired), false);
            }else if (channel == ShareChannel.COPYLINK.value){
                ToastHelper2.showToast(0,
                        getContext().getResources().getString(R.string.not_support_share), false);
            }else{
                ToastHelper2.showToast(0,
                        getContext().getResources().getString(R.string.not_support_share),
                        false);
            }
        } else {
            // Only this branch lets the base class continue the share, which leads to
            // getShareContentInfo for the chosen channel.
            super.shareStart(channel);
        }
    }

    @Override
    public void resetShareChannels() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // Channels are encoded as concatenated hex strings, so removing or adding one is plain
        // string editing. For example, with a callback set, an empty sourceUrl, landscape
        // orientation and pageFrom 0, the result is the config minus ALIPAY_TIMELINE, plus
        // COPYLINK and REPORT.
        String orginChannel = getConfigShareChannels().replace(ShareChannel.ALIPAY_TIMELINE.getHexValueString(), "");
        if (callback != null) {
            orginChannel = HexAppender.appendHex(ShareChannel.NO_INTERESTED.value, StringBuilderUtil2.newBuilder(orginChannel));
        }
        // A video with a source page gets ORIGNALURL and otherwise COPYLINK, never both.
        if (smartVideoMo != null) {
            if (!TextUtils.isEmpty(smartVideoMo.sourceUrl)) {
                orginChannel = HexAppender.appendHex(ShareChannel.ORIGNALURL.value, StringBuilderUtil2.newBuilder(orginChannel));
            } else {
                orginChannel = HexAppender.appendHex(ShareChannel.COPYLINK.value, StringBuilderUtil2.newBuilder(orginChannel));
            }
        }
        // This runs after the callback check, so in any non-portrait orientation NO_INTERESTED is
        // removed even when a callback was supplied.
        if (getContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            orginChannel = orginChannel.replace(ShareChannel.NO_INTERESTED.getHexValueString(), "");
        }
        if (pageFrom == 0) {
            orginChannel = HexAppender.appendHex(ShareChannel.REPORT.value, StringBuilderUtil2.newBuilder(orginChannel));
        }
        // shareMenu is taken from the base class and receives the finished string.
        shareMenu.setChannels(orginChannel);
    }

    public void setData(SmartVideoMo data) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, data});
            return;
        }
        this.smartVideoMo = data;
    }

    public void setNoInterestCallBack(NoInterestCallback callBack) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, callBack});
            return;
        }
        this.callback = callBack;
    }

    public void setPageFrom(int pageFrom) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(pageFrom)});
            return;
        }
        this.pageFrom = pageFrom;
    }
}
