package com.taobao.movie.android.common.scan.camera;

import android.content.Context;

import com.alipay.mobile.bqcscanservice.BQCCameraParam;
import com.alipay.mobile.bqcscanservice.BQCScanEngine;
import com.alipay.mobile.bqcscanservice.MPaasScanService;
import com.alipay.mobile.scansdk.ui.ScanType;

/**
 * Drives the scan service for the scan page: which code type and engine run, with the result
 * callback the page makes for that type, and whether camera frames are scanned.
 */
public class ScanHandler {

    /** The page that makes the result callback for a scan type. */
    public interface ScanResultCallbackProducer {
        BQCScanEngine.EngineCallback makeScanResultCallback(ScanType scanType);
    }

    private MPaasScanService scanService;
    private Context context;
    private ScanResultCallbackProducer callbackProducer;
    private ScanType scanType;
    private BQCCameraParam.MaEngineType engineType;
    private BQCScanEngine.EngineCallback engineCallback;

    public void setScanService(MPaasScanService scanService) {
        this.scanService = scanService;
    }

    public void setContext(Context context, ScanResultCallbackProducer callbackProducer) {
        this.context = context;
        this.callbackProducer = callbackProducer;
    }

    /** Called once the preview surface is there; scanning starts only if scanEnable is true. */
    public void prepare(boolean scanEnable) {
        if (scanService != null) {
            scanService.setScanEnable(scanEnable);
        }
    }

    /** Keeps the type and engine, and asks the page for the result callback of that type. */
    public void setScanType(ScanType scanType, BQCCameraParam.MaEngineType engineType) {
        this.scanType = scanType;
        this.engineType = engineType;
        this.engineCallback = callbackProducer != null ? callbackProducer.makeScanResultCallback(scanType) : null;
    }

    public void enableScan() {
        if (scanService != null) {
            scanService.setScanEnable(true);
        }
    }

    public void disableScan() {
        if (scanService != null) {
            scanService.setScanEnable(false);
        }
    }

    /** A code was read: no more frames are scanned until the page enables scanning again. */
    public void onScanSuccess() {
        disableScan();
    }

    public void pause() {
        disableScan();
    }

    /** Drops the result callback; the service stays set. */
    public void release() {
        disableScan();
        engineCallback = null;
        scanType = null;
        engineType = null;
    }

    public void destroy() {
        scanService = null;
        context = null;
        callbackProducer = null;
    }
}
