/*
 * Serves a bridge request that edits a video. It parses the event parameters, optionally downloads
 * and decodes a watermark image, then runs a video editor with a filter id and region, and reports
 * the outcome through the bridge context. Control flows from process() to parseParams(). From
 * there it goes straight to doStartEdit(), or first through downloadMarker() and decodeBitmap()
 * and a success runnable that then calls doStartEdit(). Instance fields carry state between these
 * steps: mVideoData, mMarkerPosition and mWaterMark are written by earlier steps and read by later
 * ones. This makes process() the only correct entry point.
 */
package com.alipay.mobile.beehive.plugin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVideoService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.android.phone.mobilecommon.multimedia.video.APVideoCutCallback;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoCutRsp;
import com.alipay.mobile.beehive.photo.util.PhotoLogger;
import com.alipay.mobile.beehive.plugins.utils.GeneralUtils;
import com.alipay.mobile.beehive.util.MicroServiceUtil;
import com.alipay.mobile.beehive.util.TinyappUtils;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.nebula.resourcehandler.H5ResourceHandlerUtil;
import com.alipay.xmedia.videoeditor.api.APVideoEditReq;
import com.alipay.xmedia.videoeditor.api.APVideoEditService;
import com.alipay.xmedia.videoeditor.api.APVideoEditor;

import java.io.File;
import java.io.Serializable;

public class VideoProcessWorker {
    private static final String            TAG = "VideoProcessWorker";

    /**
     * Filled by the download callback in downloadMarker(). The success runnable reads it only
     * after the non-null check there has passed.
     */
    Bitmap mWaterMark;
    /**
     * Created anew on each doStartEdit() call and released as soon as the editor reports that
     * cutting has finished.
     */
    APVideoEditor mEditor;
    private VideoProcessDataModel mVideoData;
    /**
     * Holds the watermark rectangle in the order x, y, width, height. It stays null when the
     * request has no watermarkPosition object.
     */
    private float[] mMarkerPosition;
    H5Event mEvent;
    H5BridgeContext mContext;

    public VideoProcessWorker(H5Event event, H5BridgeContext context) {
        this.mEvent = event;
        this.mContext = context;
    }

    /**
     * On every false return, an error has already been sent through the context, so the caller
     * only has to stop. A true return guarantees that mVideoData is set, that videoPath is
     * resolved to a non-empty local path, and that business is filled in.
     */
    private boolean                        parseParams(H5Event event, H5BridgeContext context) {
        PhotoLogger.debug(TAG, "parseParams###");
        JSONObject params = event.getParam();
        try {
            // Any exception here, including a NullPointerException when the event has no params,
            // is caught below and reported as INVALID_PARAM.
            mVideoData = JSONObject.parseObject(params.toJSONString(), VideoProcessDataModel.class);
            JSONObject json = params.getJSONObject("watermarkPosition");
            if (json != null) {
                WaterMarkPositionModel temp = JSONObject.parseObject(json.toJSONString(), WaterMarkPositionModel.class);
                if (temp != null) {
                    // Packs the rectangle fields into the array order that the editor request's
                    // roi field receives.
                    mMarkerPosition = new float[] { temp.x, temp.y, temp.width, temp.height };
                }
            }
        } catch (Throwable t) {
            context.sendError(event, H5Event.Error.INVALID_PARAM);
            PhotoLogger.error(TAG, new Throwable("Record parse params exception.", t));
            return false;
        }
        if (mVideoData == null || TextUtils.isEmpty(mVideoData.videoPath)) {
            context.sendError(event, H5Event.Error.INVALID_PARAM);
            PhotoLogger.error(TAG, "Params invalid.");
            return false;
        }
        // Only non-local paths get past this check. Anything starting with "file:" or the file
        // separator is rejected before path conversion.
        if (mVideoData.videoPath.startsWith("file:") || mVideoData.videoPath.startsWith(File.separator)) {
            context.sendError(event, H5Event.Error.INVALID_PARAM);
            PhotoLogger.error(TAG, "Params invalid: local path is forbidden.");
            return false;
        }
        // An empty result means the path could not be mapped to a local file, so the request is
        // rejected.
        String videoPath = TinyappUtils.transferApPathToLocalPath(mVideoData.videoPath);
        if (TextUtils.isEmpty(videoPath)) {
            PhotoLogger.debug(TAG, "Failed to parse apFilePath");
            context.sendError(event, H5Event.Error.INVALID_PARAM);
            return false;
        }
        PhotoLogger.debug(TAG, "Parse apFilePath from " + mVideoData.videoPath + " to " + videoPath);
        // Overwrites the original path, so doStartEdit() and the editor factory both work with the
        // resolved local path.
        mVideoData.videoPath = videoPath;
        // When no business is given, the app id is used. The same value is passed to the editor
        // factory and to the download service.
        if (TextUtils.isEmpty(mVideoData.business)) {
            mVideoData.business = TinyappUtils.getAppId(event);
            PhotoLogger.debug(TAG, "Set business to AppId = " + mVideoData.business);
        }
        PhotoLogger.debug(TAG, "VideoData: " + JSONObject.toJSONString(mVideoData));
        if (mMarkerPosition != null) {
            PhotoLogger.debug(TAG, "MarkerPositionData: " + JSONObject.toJSONString(mMarkerPosition));
        }
        return true;
    }

    public void process() {
        PhotoLogger.debug(TAG, "process###");
        if (!parseParams(mEvent, mContext)) {
            PhotoLogger.debug(TAG, "Params invalid, won`t process.");
            return;
        }
        cutStartAt = System.currentTimeMillis();

        final APVideoEditReq req = new APVideoEditReq();
        req.videoPath = mVideoData.videoPath;
        // Maps the filter name to a numeric id. An absent or unknown name gives 0.
        req.filterId = parseFilterIdByName(mVideoData.filterKey);
        // The region is set even when no watermark will be applied, for example when a position is
        // given but watermarkUrl is empty.
        req.roi = mMarkerPosition;
        // A download happens only when both a watermark URL and a position are present. If either
        // is missing, editing starts without a watermark image.
        if (TextUtils.isEmpty(mVideoData.watermarkUrl) || mMarkerPosition == null) {
            PhotoLogger.debug(TAG, "No watermark, directly process.");
            doStartEdit(req);
        } else {
            PhotoLogger.debug(TAG, "Fetch watermark first.");
            // The watermark URL is passed to downloadMarker() as a cloud id for the file service.
            downloadMarker(mVideoData.watermarkUrl,
                    new Runnable() {
                        @Override
                        public void run() {
                            PhotoLogger.debug(TAG, "Fetch watermark success, process now.");
                            req.waterMark = mWaterMark;
                            doStartEdit(req);
                        }
                    },
                    new Runnable() {
                        @Override
                        public void run() {
                            PhotoLogger.debug(TAG, "Fetch watermark failed.");
                            //Error had already send.
                        }
                    });
        }
    }

    /**
     * Builds an editor for the resolved path and starts it. The final result is delivered on the
     * main thread, while progress events are forwarded from whatever thread the editor uses for
     * onProgress.
     */
    final  void                       doStartEdit(final APVideoEditReq req) {
        mEditor = APVideoEditService.createVideoEditor(mVideoData.business, mVideoData.videoPath);
        mEditor.init(mEvent.getActivity(), mVideoData.videoPath);
        PhotoLogger.debug(TAG, "Edit video params = " + JSONObject.toJSONString(req));
        mEditor.startEdit(req, new APVideoCutCallback() {
            @Override
            public void onVideoCutFinished(final APVideoCutRsp rsp) {
                // The editor is released before the response is built, so nothing below touches
                // mEditor again.
                mEditor.release();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A negative error code marks failure and is reported as error 10002 with
                        // the code in the message. Zero or higher is treated as success.
                        if (rsp.errCode < 0) {
                            PhotoLogger.d(TAG, "Cut video error,code = " + rsp.errCode);
                            mContext.sendError(10002, "Edit failed(" + rsp.errCode + ")");
                        } else {
                            PhotoLogger.d(TAG, "APVideoCutRsp : " + JSONObject.toJSONString(rsp));
                            // Turns the result id into a file path, then into a local id, and then
                            // into an apFilePath URL of type "video" for the page.
                            String path = MicroServiceUtil
                                    .getMicroService(MultimediaVideoService.class)
                                    .getVideoPathById(rsp.id);
                            PhotoLogger.d(TAG, "Covert id to path = " + path);
                            //localId转换正确，获取apFilePath
                            String apFilePath = H5ResourceHandlerUtil.localIdToUrl(GeneralUtils.covertPathToLocalId(path), "video");

                            JSONObject result = new JSONObject();
                            result.put("success", true);
                            result.put("apFilePath", apFilePath);
                            // The width field is read from rsp.targetWidht exactly as named on the
                            // response class.
                            result.put("width", rsp.targetWidht);
                            result.put("height", rsp.targetHeight);
                            // Duration is divided by 1000 and truncated toward zero. For example,
                            // 12345 becomes 12.345f and then 12.
                            result.put("duration", (int)(rsp.duration / 1000f));
                            result.put("size", rsp.size);
                            mContext.sendBridgeResult(result);
                        }
                    }
                });
            }
            @Override
            public void onProgress(final APVideoCutRsp rsp) {
                JSONObject data = new JSONObject();
                data.put("progress", rsp.progress);
                JSONObject result = new JSONObject();
                result.put("data", data);
                // Each progress update is sent to the page as an onProcessVideoProgress event
                // whose data object holds the progress value.
                mEvent.getH5page().sendEvent("onProcessVideoProgress", result);
            }
        });
    }

    /**
     * Downloads the watermark by cloud id and decodes it into mWaterMark. Exactly one callback
     * runs per finished or failed download, and each failure path sends error 10001 before running
     * failureCallback.
     */
    private void                       downloadMarker(String id, final Runnable successCallback, final Runnable failureCallback) {
        MultimediaFileService multimediaImageService = MicroServiceUtil.getMicroService(MultimediaFileService.class);
        APFileReq req = new APFileReq();
        req.setCloudId(id);
        multimediaImageService.downLoad(req, new APFileDownCallback() {
            @Override
            public void onDownloadStart(APMultimediaTaskModel task) {
            }

            @Override
            public void onDownloadProgress(APMultimediaTaskModel task, int progress, long current, long total) {
            }

            @Override
            public void onDownloadBatchProgress(APMultimediaTaskModel task, int progress, int state, long current,long total) {
            }

            @Override
            public void onDownloadFinished(APMultimediaTaskModel task, APFileDownloadRsp rsp) {
                // Exceptions such as a null response, file request or save path are treated the
                // same as a failed decode.
                try {
                    String path = rsp.getFileReq().getSavePath();
                    mWaterMark = decodeBitmap(path);
                    if (mWaterMark != null) {
                        PhotoLogger.debug(TAG, "Decode watermark success.");
                        successCallback.run();
                    } else {
                        // Reached when decodeBitmap() returns null, which BitmapFactory does when
                        // the file cannot be decoded.
                        mContext.sendError(10001, "WaterMarker fetch failed.");
                        failureCallback.run();
                    }
                } catch (Throwable t) {
                    mContext.sendError(10001, "WaterMarker fetch failed.");
                    failureCallback.run();
                }
            }

            @Override
            public void onDownloadError(APMultimediaTaskModel task, APFileDownloadRsp rsp) {
                mContext.sendError(10001, "WaterMarker fetch failed.");
                failureCallback.run();
            }
        }, mVideoData.business);
    }

    /**
     * Decodes the file at full size, with dithering and the quality-over-speed option turned on.
     * It returns null if the file cannot be decoded.
     */
    final Bitmap                       decodeBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = true;
        options.inPreferQualityOverSpeed = true;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Exact, case-sensitive match of eight names to ids 1 to 8, so "lomo" gives 4. Null, empty or
     * unknown names all fall through to 0.
     */
    private int                       parseFilterIdByName(String filterKey) {
        if ("charm".equals(filterKey)) {
            return 1;
        } else if ("orange".equals(filterKey)) {
            return 2;
        } else if ("sunshine".equals(filterKey)) {
            return 3;
        } else if ("lomo".equals(filterKey)) {
            return 4;
        } else if ("walden".equals(filterKey)) {
            return 5;
        } else if ("cool".equals(filterKey)) {
            return 6;
        } else if ("ice".equals(filterKey)) {
            return 7;
        } else if ("gray".equals(filterKey)) {
            return 8;
        } else {
            return 0;
        }
    }

    /**
     * When the caller is already on the main looper the runnable runs at once; otherwise it is
     * posted to a handler on the main looper to run later.
     */
    final  void                       runOnUiThread(Runnable r) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    private long cutStartAt;


    /**
     * Filled by fastjson from the watermarkPosition object using the matching key names x, y,
     * width and height.
     */
    public static class WaterMarkPositionModel implements Serializable {
        public float x;
        public float y;
        public float width;
        public float height;
    }

    /**
     * Filled by fastjson from the event parameters. parseParams() later rewrites videoPath and may
     * also fill in business.
     */
    public static class VideoProcessDataModel implements Serializable {
        public String videoPath;
        public String watermarkUrl;
        public String filterKey;
        public boolean compressed;
        public String business;
    }
}
