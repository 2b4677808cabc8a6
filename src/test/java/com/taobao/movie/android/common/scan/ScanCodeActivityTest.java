package com.taobao.movie.android.common.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alipay.mobile.mascanengine.MaScanCallback;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.mascanengine.MultiMaScanResult;
import com.alipay.mobile.scansdk.ui.ScanType;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Scan a QR code (pg scan): the camera and its decoder are a device, so the test hands the page's own decoder
 * callback a decoded text, as the scan engine does. A link to one of the app's pages opens that page and the scanner
 * closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeActivityTest {
    @Test
    public void aScannedLinkToAPageOfTheAppOpensItAndTheScannerCloses() {
        ScanCodeActivity scanner = (ScanCodeActivity) FromStart.open(FromStart.mainScreen(), "tbmovie://taobao.com/scan");

        MaScanResult code = new MaScanResult();
        code.text = "tbmovie://taobao.com/showdetail?showid=1001";
        MultiMaScanResult result = new MultiMaScanResult();
        result.maScanResults = new MaScanResult[]{code};
        ((MaScanCallback) scanner.makeScanResultCallback(ScanType.SCAN_MA)).onResultMa(result);

        Activity page = FromStart.next(scanner);
        assertEquals(FilmDetailActivity.class, page.getClass());
        assertEquals("1001", page.getIntent().getStringExtra("showid"));
        assertTrue(scanner.isFinishing());
    }
}
