/*
 * Collects content-safety detection results for one video play and sends them as a single
 * analytics event, optionally after uploading a snapshot image. A caller builds one instance per
 * play, fills in scores, counters, model id and fail code through the setters and increment
 * methods, then calls reportBitmap. reportBitmap either calls realReport at once or uploads the
 * bitmap's bytes through the multimedia image service and calls realReport from the upload
 * callback. realReport reads every field when it runs, so the event carries whatever values the
 * fields hold at that moment, not when reportBitmap was called.
 */
package com.alipay.mobile.beehive.contentsec.statistics;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageUploadRsp;
import com.alipay.mobile.beehive.contentsec.utils.BitmapUtils;
import com.alipay.mobile.beehive.contentsec.utils.LogUtils;
import com.alipay.mobile.common.logging.api.antevent.AntEvent;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;

/**
 * 内容安全打点事件
 */
public class SecReportEvent {

    // 监听类型，默认 'porn'
    private String monitorType = "porn";

    // 业务id
    private String businessId;
    // 源应用id
    private String sourceAppId;
    // 源应用版本
    private String sourceAppVersion;
    // 一次播放的唯一编号
    private String playId;
    // 视频id
    private String videoId;
    // 疑似涉黄分数
    private float pornPoint;
    // 疑似涉黄概率
    private float pornProbability;
    // 检测算法提供方
    private String algorithmProvider = "alipay";
    // 检测算法模型id
    private String modelId;
    // 失败码
    private String failCode = "";
    // 检测次数
    private int detectedTimes = 0;
    // 疑似不合规敏感词
    private String suspectedSensitiveWord = "";
    // 图片上传服务
    private MultimediaImageService imageService;
    // 上传截图后的云端id
    String imageId = "";
    // 图片色情检测次数
    private int pornDetectTimes = 0;
    // ocr检测次数
    private int ocrDetectTimes = 0;

    /**
     * The given monitorType replaces the "porn" default. playId is a fresh random UUID for each
     * instance, so every instance stands for one play.
     */
    public SecReportEvent(String monitorType, String businessId, String sourceAppId, String videoId,
            String sourceAppVersion) {
        this.monitorType = monitorType;
        this.businessId = businessId;
        this.sourceAppId = sourceAppId;
        this.videoId = videoId;
        this.sourceAppVersion = sourceAppVersion;
        this.playId = UUID.randomUUID().toString();
    }

    /**
     * When the bitmap is null or recycled, the event is sent without an upload, and imageId keeps
     * whatever value it already holds.
     */
    public final void reportBitmap(Bitmap bitmap) {
        if (null == bitmap || bitmap.isRecycled()) {
            realReport();
            return;
        }

        try {
            LogUtils.debug("SecReportEvent",
                    "report, bitmap.size=" + bitmap.getWidth() + "x" + bitmap.getHeight());

            // Only a null or empty result is handled below. Any exception from the conversion goes
            // to the outer catch.
            byte[] data = BitmapUtils.toBytes(bitmap);

            if (null == data || data.length <= 0) {
                // Nothing is uploaded, so no earlier image id is sent with this report.
                imageId = "";
                realReport();
                return;
            }

            LogUtils.debug("SecReportEvent", "report, uploadImage, data.length=" + data.length);

            // The upload runs asynchronously, and realReport is called from onSuccess or onError
            // rather than here. If uploadImage itself throws, the outer catch only logs, and no
            // event is sent.
            getImageService().uploadImage(data, new APImageUploadCallback() {
                @Override
                public void onStartUpload(APMultimediaTaskModel apMultimediaTaskModel) {
                }

                @Override
                public void onProcess(APMultimediaTaskModel apMultimediaTaskModel, int i) {
                }

                @Override
                public void onSuccess(APImageUploadRsp apImageUploadRsp) {
                    // With a null response or null task status, imageId is left unchanged, but the
                    // event is still sent.
                    if (apImageUploadRsp != null && apImageUploadRsp.getTaskStatus() != null) {
                        LogUtils.debug("SecReportEvent",
                                "report, uploadImage success, url=" + apImageUploadRsp.getTaskStatus().getCloudId());
                        imageId = apImageUploadRsp.getTaskStatus().getCloudId();
                    }
                    realReport();
                }

                @Override
                public void onError(APImageUploadRsp apImageUploadRsp, Exception e) {
                    LogUtils.info("SecReportEvent",
                            "report, uploadImage error, rsp.retMsg=" + apImageUploadRsp.getRetmsg());
                    // A failed upload clears imageId, so the report carries an empty
                    // porn_image_id.
                    imageId = "";
                    realReport();
                }

                @Override
                public void onCompressSucc(Drawable drawable) {
                }
            }, "beehive");

        } catch (Throwable e) {
            // A throwable from byte conversion, service lookup or starting the upload is logged
            // here. On these paths realReport is not reached, so no event goes out.
            LogUtils.error("SecReportEvent", e);
        }
    }

    /**
     * 上报事件
     */
    final void realReport() {
        // The whole build-and-send is wrapped so that any failure is only logged and never reaches
        // the caller, which may be an upload callback.
        try {
            AntEvent.Builder builder = new AntEvent.Builder();
            builder.setEventID("10092");
            builder.setBizType("ecorisk");
            builder.setLoggerLevel(2);
            builder.addExtParam("source_appid", sourceAppId);
            builder.addExtParam("source_app_version", sourceAppVersion);
            builder.addExtParam("fail_code", failCode);
            builder.addExtParam("monitor_type", monitorType);
            builder.addExtParam("business_id", businessId);
            builder.addExtParam("play_id", playId);

            // The video id is URL-encoded separately, so "a b" is sent as "a+b". If encoding
            // throws, for example on a null videoId, only video_vid is left out and the rest of
            // the event is still sent.
            try {
                String encodedVideoId = URLEncoder.encode(videoId, "UTF-8");
                builder.addExtParam("video_vid", encodedVideoId);
            } catch (UnsupportedEncodingException e) {
                LogUtils.error("SecReportEvent", e);
            } catch (Exception e) {
                LogUtils.error("SecReportEvent", e);
            }

            // Floats are sent as decimal strings. A score set to 0.5f is sent as "0.5", and a
            // score never set is sent as "0.0".
            builder.addExtParam("suspected_porn_point", String.valueOf(pornPoint));
            builder.addExtParam("porn_probability", String.valueOf(pornProbability));
            builder.addExtParam("algorithm_provider", algorithmProvider);
            builder.addExtParam("model_id", modelId);
            // scene is always "video" here, whatever monitorType holds.
            builder.addExtParam("scene", "video");
            builder.addExtParam("detected_times", String.valueOf(detectedTimes));
            builder.addExtParam("suspected_sensitive_word", suspectedSensitiveWord);
            builder.addExtParam("porn_image_id", imageId);
            builder.addExtParam("porn_detect_times", String.valueOf(pornDetectTimes));
            builder.addExtParam("ocr_detect_times", String.valueOf(ocrDetectTimes));
            // send is called once per realReport. Each path through reportBitmap that reaches
            // realReport therefore sends exactly one event.
            builder.build().send();
            LogUtils.info("SecReportEvent", "realReport, event=" + this);
        } catch (Throwable e) {
            LogUtils.error("SecReportEvent", e);
        }
    }

    public final void setSuspectedSensitiveWord(String word) {
        this.suspectedSensitiveWord = word;
    }

    public final void setMonitorType(String type) {
        this.monitorType = type;
    }

    /**
     * Each counter starts at zero for each instance and only increases. It is sent as a decimal
     * string, for example 3 becomes "3".
     */
    public final void incrementPornDetectTimes() {
        this.pornDetectTimes++;
    }

    public final void incrementOcrDetectTimes() {
        this.ocrDetectTimes++;
    }

    public final void setPornPoint(float point) {
        this.pornPoint = point;
    }

    public final void setModelId(String id) {
        this.modelId = id;
    }

    /**
     * failCode starts as "". A report sent without markSuccess or setFailCode therefore carries an
     * empty fail_code, and the later of the two calls wins.
     */
    public final void markSuccess() {
        this.failCode = "0";
    }

    public final void setFailCode(String code) {
        this.failCode = code;
    }

    public final void setPornProbability(float probability) {
        this.pornProbability = probability;
    }

    public final void incrementDetectedTimes() {
        this.detectedTimes++;
    }

    /**
     * Lets the caller read how many detections have been counted so far on this play.
     */
    public final int getDetectedTimes() {
        return detectedTimes;
    }

    public final String getBusinessId() {
        return businessId;
    }

    public final String getSourceAppId() {
        return sourceAppId;
    }

    public final String getVideoId() {
        return videoId;
    }

    /**
     * The service is looked up on first use and cached in the field. Because of the null check, a
     * null lookup result is looked up again on the next call.
     */
    private MultimediaImageService getImageService() {
        if (null == imageService) {
            imageService = (MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .getExtServiceByInterface(MultimediaImageService.class.getName());
        }

        return imageService;
    }

    @Override
    public String toString() {
        // Used in realReport's log line. It prints imageId under the label imageDjangoId, and the
        // two detect-times counters are not part of this text.
        return "SecReportEvent{" + "monitorType='" + monitorType + '\'' + ", businessId='" + businessId + '\''
                + ", sourceAppId='" + sourceAppId + '\'' + ", sourceAppVersion='" + sourceAppVersion + '\''
                + ", playId='" + playId + '\'' + ", videoId='" + videoId + '\'' + ", pornPoint=" + pornPoint
                + ", pornProbability=" + pornProbability + ", algorithmProvider='" + algorithmProvider + '\''
                + ", modelId='" + modelId + '\'' + ", failCode='" + failCode + '\'' + ", detectedTimes="
                + detectedTimes + ", suspectedSensitiveWord='" + suspectedSensitiveWord + '\'' + ", imageDjangoId='"
                + imageId + '\'' + '}';
    }
}
