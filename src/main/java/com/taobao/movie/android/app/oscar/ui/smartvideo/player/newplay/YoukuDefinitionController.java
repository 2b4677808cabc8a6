/*
 * Keeps the list of definitions for the bound video and the tag of the one in use, touching the
 * view only to set a Youku quality. URL videos get their definitions from the video data in
 * loadDefinitions, while Youku long videos get theirs from the player in
 * syncDefinitionFromVideoView. Both pickers try the tag remembered in VideoConfigCache first and
 * fall back to a network-dependent preference, and setDefinition writes the chosen tag back to
 * that cache. loadDefinitions must run before the URL lookup and setDefinition can find entries.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay;

import android.text.TextUtils;

import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.YoukuVideoPlayerView;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.oscar.model.enums.MVSrcType;
import com.taobao.movie.android.video.model.VideoDefinitionMo;

import unnamed.VideoConfigCache;

/**
 * 优酷Uplayer清晰度管理类，负责优酷清晰度管理，不负责view
 */

public class YoukuDefinitionController implements IYoukuViewController.IDefinitionController {

    /**
     * Created by the first loadDefinitions call, then cleared and reused for each later video.
     */
    private VideoDefinitionMo definitionMo;
    /**
     * Seeded from the cached tag, so it can name a definition the current video lacks;
     * getCurDefinitionItem looks it up in the loaded list.
     */
    private String currentDefinitionTag;
    protected BaseYoukuViewController youkuViewController;


    public YoukuDefinitionController(BaseYoukuViewController youkuViewController) {
        this.youkuViewController = youkuViewController;
        this.currentDefinitionTag = VideoConfigCache.getInstance().getDefinitionTag();
    }

    public void loadDefinitions(SmartVideoMo smartVideoMo) {
        if (smartVideoMo == null)
            return;
        if (definitionMo == null) {
            definitionMo = new VideoDefinitionMo();
        } else {
            definitionMo.clear();
        }

        // A Youku long video ends with an empty list here; its qualities are added by
        // syncDefinitionFromVideoView.
        if (smartVideoMo.isYoukuLongVideo()) {
            return;
        }
        // A paid long video without rights gets only its preview URL.
        if (smartVideoMo.isShouldPayLongVideo()
                && !smartVideoMo.hasRight) {
            //优酷视频，预览视频地址
            definitionMo.addDefinitions(smartVideoMo.previewPlayURL, smartVideoMo.playSize);
        } else {
            definitionMo.addDefinitions(smartVideoMo.playUrl, smartVideoMo.playSize);
        }
    }

    public String getPreferredDefinitionName() {
        if (youkuViewController != null && youkuViewController.getData() != null) {
            // The source type is read from the bound data, not from the view controller's srcType.
            if (youkuViewController.getData().getMVSrcType() != MVSrcType.YOUKU_VID) {

                String definition = VideoConfigCache.getInstance().getDefinitionTag();
                if (!TextUtils.isEmpty(definition)) {
                    // definitionMo is dereferenced here, so loadDefinitions must have run first.
                    VideoDefinitionMo.QualityInfo qualityInfo = definitionMo.getQualityInfo(definition);
                    if (qualityInfo != null && qualityInfo instanceof VideoDefinitionMo.StringQualityInfo) {
                        String value = ((VideoDefinitionMo.StringQualityInfo) qualityInfo).getValue();
                        if (!TextUtils.isEmpty(value)) {
                            currentDefinitionTag = definition;
                            return value;
                        }
                    }
                }
                // Example: if the cached tag is missing from the list or maps to an empty URL, the
                // entry preferred for WiFi or mobile is used. currentDefinitionTag follows
                // whichever branch returns.
                VideoDefinitionMo.QualityEntry preferredEntry = definitionMo.getPreferredEntry(NetWorkHelper.isWifi());
                if (preferredEntry != null && preferredEntry.getInfo() instanceof VideoDefinitionMo.StringQualityInfo) {
                    definition = ((VideoDefinitionMo.StringQualityInfo) preferredEntry.getInfo()).getValue();
                    if (!TextUtils.isEmpty(definition)) {
                        currentDefinitionTag = preferredEntry.getKey();
                        return definition;
                    }
                }
            }
        }

        // An empty string is returned for Youku ids, for unbound data, or when no usable URL is
        // found.
        return "";
    }

    /**
     * @return 读取默认的清晰度
     */
    public VideoDefinitionMo.YoukuQualityInfo getDefaultQualityInfo() {
        // hd is returned for non-Youku sources, for unbound data, or when no priority name
        // resolves. With a cached tag the result is whatever getQualityInfoByName gives, and
        // bindData checks it for null.
        VideoDefinitionMo.YoukuQualityInfo qualityInfo = VideoDefinitionMo.YoukuQualityInfo.hd;
        if (youkuViewController != null && youkuViewController.getData() != null) {
            // 第一次设置qualityInfo应该是根据VideoConfigCache中记录的清晰度来获取。
            if (youkuViewController.getData().getMVSrcType() == MVSrcType.YOUKU_VID) {
                String definition = VideoConfigCache.getInstance().getDefinitionTag();
                if (!TextUtils.isEmpty(definition)) {
                    qualityInfo = VideoDefinitionMo.YoukuQualityInfo.getQualityInfoByName(definition);
                } else {
                    // The first name in the priority list that resolves wins.
                    String[] qualityList = VideoDefinitionMo.getPriorityList(NetWorkHelper.isWifi());
                    for (String tag : qualityList) {
                        VideoDefinitionMo.YoukuQualityInfo info = VideoDefinitionMo.YoukuQualityInfo.getQualityInfoByName(tag);
                        if (info != null) {
                            qualityInfo = info;
                            break;
                        }
                    }
                }
            }
        }
        return qualityInfo;
    }

    public void syncDefinitionFromVideoView() {
        // 获取优酷视频的清晰度
        if (youkuViewController != null && youkuViewController.getData() != null) {
            // 优酷视频，需要获取清晰度
            boolean vip = youkuViewController.getData().youkuVip;
            // Qualities are added only for a Youku player view playing a Youku id, and depend on
            // the data's youkuVip flag. An empty current quality name keeps the previous tag.
            if (youkuViewController.getVideoView() instanceof YoukuVideoPlayerView) {
                YoukuVideoPlayerView uPlayer = (YoukuVideoPlayerView) youkuViewController.getVideoView();
                if (youkuViewController.getData().getMVSrcType() == MVSrcType.YOUKU_VID) {
                    definitionMo.addYoukuQualities(uPlayer.getSupportQualityAndSize(vip));
                    String tag = uPlayer.getCurQuality().getQualityName();
                    if (!TextUtils.isEmpty(tag)) {
                        currentDefinitionTag = tag;
                    }
                }
            }


        }
    }

    @Override
    public VideoDefinitionMo.QualityEntry getCurDefinitionItem() {
        // Returns null when nothing is loaded or no tag is known.
        if (definitionMo == null || TextUtils.isEmpty(currentDefinitionTag))
            return null;
        return definitionMo.getEntry(currentDefinitionTag);
    }

    @Override
    public String getCurDefinitionTag() {
        return currentDefinitionTag;
    }

    @Override
    public VideoDefinitionMo getVideoDefinitionMo() {
        return definitionMo;
    }

    @Override
    public boolean setDefinition(String tag, boolean forceSet) {

        // An unknown tag changes nothing and returns false.
        if (definitionMo == null || !definitionMo.containsDefinition(tag)) {
            return false;
        }

        VideoDefinitionMo.QualityEntry entry = definitionMo.getEntry(tag);
        if (entry != null && entry.getInfo() != null) {
            VideoDefinitionMo.QualityInfo qualityInfo = entry.getInfo();

            boolean isSuccess = true;
            if (qualityInfo instanceof VideoDefinitionMo.StringQualityInfo) {
                // 暂时不支持url切换
                VideoConfigCache.getInstance().setDefinitionTag(tag);
                // The tag is cached, so the next getPreferredDefinitionName returns its URL, but
                // the source now playing is unchanged, hence false.
                isSuccess = false;
            } else if (qualityInfo instanceof VideoDefinitionMo.YoukuQualityInfo) {
                youkuViewController.getVideoView().setQuality((VideoDefinitionMo.YoukuQualityInfo) qualityInfo);
                VideoConfigCache.getInstance().setDefinitionTag(tag);
            } else {
                isSuccess = false;
            }
            // The current tag is updated even when false is returned.
            currentDefinitionTag = tag;
            return isSuccess;
        }
        return false;
    }
}
