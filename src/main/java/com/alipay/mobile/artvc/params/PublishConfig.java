/*
 * Publish options with defaults of camera video, PROFILE_DEFAULT, microphone audio and a timeout
 * of 60. The videoCustom fields carry custom width, height, frame rate and bitrate limits, all 0
 * unless set.
 */
package com.alipay.mobile.artvc.params;

import com.alipay.mobile.artvc.constants.PublishAudioSource;
import com.alipay.mobile.artvc.constants.PublishVideoSource;
import com.alipay.mobile.artvc.constants.VideoProfile;

public class PublishConfig {
    public PublishVideoSource       videoSource     = PublishVideoSource.VIDEO_SOURCE_CAMERA;
    public VideoProfile             videoProfile    = VideoProfile.PROFILE_DEFAULT;
    public PublishAudioSource       audioSource     = PublishAudioSource.AUDIO_SOURCE_MIC;
    public int                      timeout         = 60;
    public int                      videoCustomWidth;
    public int                      videoCustomHeight;
    public int                      videoCustomFps;
    public int                      videoCustomMaxBitrate;
    public int                      videoCustomMinBitrate;
}
