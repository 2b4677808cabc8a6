/*
 * Builds one performance event from the playback statistics held in a GifViewLogging instance and
 * emits it when run. Every value is read from that instance at the moment run() executes, turned
 * into a string and attached either as a fixed param or as a short-keyed ext param. The finished
 * Behavor is serialized with fastjson into a debug trace line and then handed to the behavior
 * logger as an "event".
 */
package com.alipay.multimedia.widget;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.multimedia.widget.utils.MD5Utils;

class GifViewLogging$1 implements Runnable {
    /**
     * Source of every reported value; fields are read at run time, so changes made to the instance
     * before run() executes are included.
     */
    final GifViewLogging logging;

    GifViewLogging$1(GifViewLogging gifViewLogging) {
        this.logging = gifViewLogging;
    }

    @Override  // java.lang.Runnable
    public void run() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("APMultiMedia");
        behavor.setAppID("APMultiMedia");
        behavor.setUserCaseID("UC-MM-C500");
        behavor.setSeedID("GifPerf");
        behavor.setLoggerLevel(2);
        behavor.setParam1(String.valueOf(this.logging.param1));
        behavor.setParam2("0");
        behavor.setParam3("0");
        behavor.addExtParam("tdct", String.valueOf(this.logging.totalDecodeCost));
        behavor.addExtParam("tdlt", String.valueOf(this.logging.totalDelayTime));
        behavor.addExtParam("idct", String.valueOf(this.logging.initDecodeCost));
        behavor.addExtParam("iact", String.valueOf(this.logging.initAllocCost));
        // Average decode cost per frame is totalDecodeCost divided by frameCount, e.g. a cost of
        // 120 over 4 frames averages 30; a frameCount of zero or less reports "0" instead of
        // dividing.
        behavor.addExtParam("adct", (this.logging.frameCount > 0 ? String.valueOf(this.logging.totalDecodeCost / this.logging.frameCount) : "0"));
        behavor.addExtParam("maxdct", String.valueOf(this.logging.maxDecodeCost));
        behavor.addExtParam("mindct", String.valueOf(this.logging.minDecodeCost));
        behavor.addExtParam("dcc", String.valueOf(this.logging.decodeCount));
        // Any exception from hashing the file at path is swallowed and "-" is logged, so the event
        // is still sent.
        try {
            behavor.addExtParam("md5", MD5Utils.getFileMD5String(this.logging.path));
        }
        catch(Exception e) {
            behavor.addExtParam("md5", "-");
        }

        behavor.addExtParam("p", this.logging.path);
        // Null or empty resolution, appId and ctx are logged as "-", while path and imageError are
        // passed through unchanged.
        behavor.addExtParam("resol", (TextUtils.isEmpty(this.logging.resolution) ? "-" : this.logging.resolution));
        behavor.addExtParam("pause", String.valueOf(this.logging.pause));
        behavor.addExtParam("ast", (this.logging.autoStart ? "1" : "0"));
        behavor.addExtParam("ffdct", String.valueOf(this.logging.firstFrameDecodeCost));
        behavor.addExtParam("appid", (TextUtils.isEmpty(this.logging.appId) ? "-" : this.logging.appId));
        behavor.addExtParam("ctx", (TextUtils.isEmpty(this.logging.ctx) ? "-" : this.logging.ctx));
        behavor.addExtParam("initbmp", String.valueOf(this.logging.initBitmap));
        behavor.addExtParam("rebmp", (this.logging.reBitmap ? "1" : "0"));
        behavor.addExtParam("fc", String.valueOf(this.logging.frameCount));
        behavor.addExtParam("ie", this.logging.imageError);
        behavor.addExtParam("ft", String.valueOf(this.logging.fileType));
        // The same Behavor is traced as JSON before being submitted, so the debug log shows
        // exactly what the behavior logger receives.
        LoggerFactory.getTraceLogger().debug("GifViewLogging", JSON.toJSONString(behavor));
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }
}
