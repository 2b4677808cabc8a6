/*
 * Tracks which video definition is current for one player controller and turns it into either a
 * play URL or a Youku quality. initDefinitions fills a VideoDefinitionMo from the SmartVideoMo
 * URLs. getCurDefinitionUrl and getCurQualityInfo each try the definition key cached in
 * MVideoConfigCache first, then a network-based order. syncCurDefinitionTag loads the qualities a
 * YoukuVideoPlayerView reports, and setDefinition applies a choice and stores it back in the
 * cache. The methods share the definitionTag and definitionMo fields. getCurDefinitionUrl and
 * syncCurDefinitionTag read definitionMo without a null check, so they expect initDefinitions to
 * have run with non-null data.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.YoukuVideoPlayerView;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.oscar.model.enums.MVSrcType;
import com.taobao.movie.android.video.model.MVideoConfigCache;
import com.taobao.movie.android.video.model.VideoDefinitionMo;

public class DefinitionHelper implements IYoukuViewController.IDefinitionController {
    /**
     * Each method first asks InstrumentAPI.support about its own string id; when that returns
     * true, the call and its arguments go to this dispatcher and the local body is skipped.
     */
    private transient static ISurgeon $surgeonFlag;
    /**
     * Name of the definition in use. It is seeded from the cached key and changed only when a URL
     * resolves, a sync reads a non-empty Youku quality name, or setDefinition accepts a tag. It
     * may be null or empty, and then getCurDefinitionItem returns null.
     */
    private String definitionTag;
    /**
     * Stays null until initDefinitions receives non-null data; after that the same instance is
     * cleared and refilled, so callers of getVideoDefinitionMo keep a live reference.
     */
    private VideoDefinitionMo definitionMo;
    protected BaseYoukuViewController viewController;

    public DefinitionHelper(BaseYoukuViewController viewController) {
        this.viewController = viewController;
        this.definitionTag = MVideoConfigCache.getInstance().getDefinitionKey();
    }

    /**
     * Null data leaves everything as it was, including an existing model.
     */
    public void initDefinitions(SmartVideoMo data) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, data});
        } else if (data != null) {
            if (this.definitionMo == null) {
                this.definitionMo = new VideoDefinitionMo();
            } else {
                this.definitionMo.clear();
            }
            // Youku long videos keep an empty model here; no URL definitions are added for them.
            if (data.isYoukuLongVideo()) {
                return;
            }
            // Free videos, and paid long videos the user has rights to, get the full playUrl; a
            // paid long video without rights gets previewPlayURL with the same playSize.
            if (!data.isShouldPayLongVideo() || data.hasRight) {
                this.definitionMo.initUrlDefinitions(data.playUrl, data.playSize);
            } else {
                this.definitionMo.initUrlDefinitions(data.previewPlayURL, data.playSize);
            }
        }
    }

    public String getCurDefinitionUrl() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (String) iSurgeon.surgeon$dispatch("4", new Object[]{this});
        }
        // Youku-vid sources are played by quality rather than URL, so they, and a missing
        // controller or data, yield an empty string.
        if (this.viewController == null || this.viewController.getData() == null || this.viewController.getData().getMVSrcType() == MVSrcType.YOUKU_VID) {
            return "";
        }
        // The key is read again from the cache instead of using definitionTag, so a key stored by
        // setDefinition takes effect here.
        String curDefinitionTag = MVideoConfigCache.getInstance().getDefinitionKey();
        if (!TextUtils.isEmpty(curDefinitionTag)) {
            VideoDefinitionMo.QualityInfo urlDef = this.definitionMo.getQualityInfo(curDefinitionTag);
            // The cached key wins only when it maps to a URL definition with a non-empty URL;
            // otherwise control falls through to the network choice.
            if (!(urlDef == null || !(urlDef instanceof VideoDefinitionMo.UrlDefinitionInfo) || TextUtils.isEmpty(((VideoDefinitionMo.UrlDefinitionInfo) urlDef).getUrl()))) {
                this.definitionTag = curDefinitionTag;
                return ((VideoDefinitionMo.UrlDefinitionInfo) urlDef).getUrl();
            }
        }
        // Fallback: the model picks an item for the current network type, and an empty string is
        // returned if that item has no usable URL.
        VideoDefinitionMo.VideoDefinitionItem definitionItemInfo = this.definitionMo.getDefinitionItemByNetwork(NetWorkHelper.getNetworkType());
        if (definitionItemInfo == null || !(definitionItemInfo.getQualityInfo() instanceof VideoDefinitionMo.UrlDefinitionInfo) || TextUtils.isEmpty(((VideoDefinitionMo.UrlDefinitionInfo) definitionItemInfo.getQualityInfo()).getUrl())) {
            return "";
        }
        // definitionTag follows whichever path produced the URL; on an empty result it keeps its
        // old value.
        this.definitionTag = definitionItemInfo.getTag();
        return ((VideoDefinitionMo.UrlDefinitionInfo) definitionItemInfo.getQualityInfo()).getUrl();
    }

    public VideoDefinitionMo.YoukuQualityInfo getCurQualityInfo() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (VideoDefinitionMo.YoukuQualityInfo) iSurgeon.surgeon$dispatch("3", new Object[]{this});
        }
        // hd is the result for non-Youku-vid sources and when neither the cached key nor any
        // network-ordered name maps to a quality.
        VideoDefinitionMo.YoukuQualityInfo quality = VideoDefinitionMo.YoukuQualityInfo.hd;
        if (this.viewController == null || this.viewController.getData() == null || this.viewController.getData().getMVSrcType() != MVSrcType.YOUKU_VID) {
            return quality;
        }
        String curDefinitionTag = MVideoConfigCache.getInstance().getDefinitionKey();
        if (!TextUtils.isEmpty(curDefinitionTag)) {
            // Falls through to the network order below when the cached name matches no quality.
            VideoDefinitionMo.YoukuQualityInfo cachedQuality = VideoDefinitionMo.YoukuQualityInfo.getQualityInfoByName(curDefinitionTag);
            if (cachedQuality != null) {
                return cachedQuality;
            }
        }
        // Takes the first name, in the order given for this network type, that
        // getQualityInfoByName resolves.
        for (String item : VideoDefinitionMo.getDefinitionNamesByNetwork(NetWorkHelper.getNetworkType())) {
            VideoDefinitionMo.YoukuQualityInfo info = VideoDefinitionMo.YoukuQualityInfo.getQualityInfoByName(item);
            if (info != null) {
                return info;
            }
        }
        return quality;
    }

    public void syncCurDefinitionTag() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "1")) {
            if (this.viewController != null && this.viewController.getData() != null) {
                boolean youkuVip = this.viewController.getData().youkuVip;
                // Only a YoukuVideoPlayerView playing a Youku-vid source is read; any other view
                // or source leaves the model and the tag unchanged.
                if (this.viewController.getVideoView() instanceof YoukuVideoPlayerView) {
                    YoukuVideoPlayerView youkuPlayerView = (YoukuVideoPlayerView) this.viewController.getVideoView();
                    if (this.viewController.getData().getMVSrcType() == MVSrcType.YOUKU_VID) {
                        // Replaces the model's Youku qualities with those the player reports as
                        // supported for this user's VIP flag.
                        this.definitionMo.setYoukuQualities(youkuPlayerView.getSupportQualityAndSize(youkuVip));
                        String qualityName = youkuPlayerView.getCurQuality().getQualityName();
                        // An empty quality name from the player keeps the previous tag.
                        if (!TextUtils.isEmpty(qualityName)) {
                            this.definitionTag = qualityName;
                        }
                    }
                }
            }
            return;
        }
        iSurgeon.surgeon$dispatch("1", new Object[]{this});
    }

    @Override
    public VideoDefinitionMo.VideoDefinitionItem getCurDefinitionItem() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            return (VideoDefinitionMo.VideoDefinitionItem) iSurgeon.surgeon$dispatch("6", new Object[]{this});
        } else if (this.definitionMo == null || TextUtils.isEmpty(this.definitionTag)) {
            return null;
        } else {
            return this.definitionMo.getDefinitionItem(this.definitionTag);
        }
    }

    @Override
    public String getCurDefinitionTag() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "7")) {
            return this.definitionTag;
        }
        return (String) iSurgeon.surgeon$dispatch("7", new Object[]{this});
    }

    @Override
    public VideoDefinitionMo getVideoDefinitionMo() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return (VideoDefinitionMo) iSurgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.definitionMo;
    }

    @Override
    public boolean setDefinition(String tagName, boolean fromUser) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("8", new Object[]{this, tagName, Boolean.valueOf(fromUser)})).booleanValue();
        } else if (this.definitionMo == null || !this.definitionMo.containsDefinition(tagName)) {
            return false;
        } else {
            VideoDefinitionMo.VideoDefinitionItem item = this.definitionMo.getDefinitionItem(tagName);
            if (item == null || item.getQualityInfo() == null) {
                return false;
            }
            // true only when the Youku player switched the quality itself
            boolean result = true;
            VideoDefinitionMo.QualityInfo info = item.getQualityInfo();
            // For a URL definition only the cached key is stored and false is returned; the new
            // URL is picked up the next time getCurDefinitionUrl reads that key.
            if (info instanceof VideoDefinitionMo.UrlDefinitionInfo) {
                MVideoConfigCache.getInstance().setDefinitionKey(tagName);
                result = false;
            } else if (info instanceof VideoDefinitionMo.YoukuQualityInfo) {
                // For a Youku quality the video view switches directly, which is the only case
                // that keeps result true.
                this.viewController.getVideoView().setQuality((VideoDefinitionMo.YoukuQualityInfo) info);
                MVideoConfigCache.getInstance().setDefinitionKey(tagName);
            } else {
                result = false;
            }
            // The tag is recorded for any known item with quality info, including types that were
            // neither applied nor cached.
            this.definitionTag = tagName;
            return result;
        }
    }
}
