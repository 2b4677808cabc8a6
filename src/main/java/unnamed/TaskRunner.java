/*
 * Packages a deferred two-argument call as a Runnable. Each constructor stores a pair of values
 * and a kind from 0 to 16 naming the call, and run() casts the pair back and invokes the matching
 * static method. Nothing here schedules or synchronizes the work, so the call executes on
 * whichever thread invokes run(), once per invocation. The pair is held by reference, so the call
 * sees the objects' state at the time run() executes, not at the time the runner was built.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.media.ImageReader;
import android.net.Uri;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.recyclerview.widget.DiffUtil;

import com.alibaba.pictures.accs.DecodeOverListener;
import com.alipay.mobile.mascanengine.MultiMaScanResult;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MVYoukuVideoController;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.pip.PipContainerView;
import com.taobao.movie.android.app.ui.product.util.HomeCalendarUtil;
import com.taobao.movie.android.arch.recyclerview.AsyncListDiffer;
import com.taobao.movie.android.common.agoo.NotifyActionHandler;
import com.taobao.movie.android.common.h5windvane.plugin.MovieCalendarPlugin;
import com.taobao.movie.android.common.scan.ScanCodeActivity;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.net.mtop.AsyncResult;
import com.taobao.movie.android.net.mtop.MtopSyncRequestFuture;
import com.taobao.movie.android.net.mtop.Result;
import com.taobao.movie.android.solid.activity.SoLibInstallActivity;
import com.taobao.opentracing.api.Span;
import com.taobao.tao.log.interceptor.ISpanLogCallback;
import com.taobao.tao.log.interceptor.RealTimeLogMtopUploader;
import com.taobao.tao.log.interceptor.TLogInterceptorManager;
import com.taobao.tao.log.utils.TLogMultiProcessReceiver;
import com.galvemex.android.h5container.api.TMLocation;
import com.galvemex.android.h5container.ui.GalveMexH5Activity;
import com.galvemex.android.h5container.webview.GalveMexWebChromeClient$handleOnShowFileChooser$1;
import com.youku.arch.solid.lifecycle.SolidResponse;

import io.flutter.embedding.android.FlutterImageView;
import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.renderer.FlutterRenderer;

public final class TaskRunner implements Runnable {
    /**
     * Unique per constructor and constant after construction, so each runner always takes the same
     * branch of run().
     */
    public final int kind;
    /**
     * Second argument of the deferred call; declared before first but always passed after it.
     */
    public final Object second;
    /**
     * First argument of the deferred call; for kinds 3 and 12 it is a data value, a string array
     * or a Location, rather than a screen or component.
     */
    public final Object first;

    public TaskRunner(RealTimeLogMtopUploader realTimeLogMtopUploader, String str) {
        this.kind = 9;
        this.first = realTimeLogMtopUploader;
        this.second = str;
    }

    /**
     * Kind 2 pairs the differ task with a computed DiffResult; run() hands both to the task's
     * static dispatch method.
     */
    public TaskRunner(AsyncListDiffer.Task task, DiffUtil.DiffResult diffResult) {
        this.kind = 2;
        this.first = task;
        this.second = diffResult;
    }

    public TaskRunner(PipContainerView pipContainerView, MVYoukuVideoController mVYoukuVideoController) {
        this.kind = 0;
        this.first = pipContainerView;
        this.second = mVYoukuVideoController;
    }

    public TaskRunner(ISpanLogCallback iSpanLogCallback, Span span) {
        this.kind = 10;
        this.first = iSpanLogCallback;
        this.second = span;
    }

    /**
     * Constructors with the same first parameter type are told apart only by the static type of
     * the second argument. Examples are the two Activity ones (kinds 4 and 1) and the two
     * ScanCodeActivity ones (kinds 6 and 5), so a bare null second argument needs a cast to
     * compile.
     */
    public TaskRunner(Activity activity, WVCallBackContext wVCallBackContext) {
        this.kind = 4;
        this.first = activity;
        this.second = wVCallBackContext;
    }

    public TaskRunner(AsyncResult asyncResult, Result result) {
        this.kind = 7;
        this.first = asyncResult;
        this.second = result;
    }

    public TaskRunner(ScanCodeActivity scanCodeActivity, Uri uri) {
        this.kind = 6;
        this.first = scanCodeActivity;
        this.second = uri;
    }

    public TaskRunner(WebChromeClient.FileChooserParams fileChooserParams, WebView webView) {
        this.kind = 14;
        this.first = fileChooserParams;
        this.second = webView;
    }

    /**
     * Kind 3 stores the array reference, not a copy, so later writes to its elements are visible
     * when run() executes.
     */
    public TaskRunner(String[] strArr, DecodeOverListener decodeOverListener) {
        this.kind = 3;
        this.first = strArr;
        this.second = decodeOverListener;
    }

    public TaskRunner(ScanCodeActivity scanCodeActivity, MultiMaScanResult multiMaScanResult) {
        this.kind = 5;
        this.first = scanCodeActivity;
        this.second = multiMaScanResult;
    }

    public TaskRunner(Activity activity, TicketDetailMo ticketDetailMo) {
        this.kind = 1;
        this.first = activity;
        this.second = ticketDetailMo;
    }

    /**
     * Kind 12: the source Location comes first and the TMLocation second, the order in which
     * fillLocation receives them.
     */
    public TaskRunner(Location location, TMLocation tMLocation) {
        this.kind = 12;
        this.first = location;
        this.second = tMLocation;
    }

    public TaskRunner(TLogMultiProcessReceiver tLogMultiProcessReceiver, Intent intent) {
        this.kind = 11;
        this.first = tLogMultiProcessReceiver;
        this.second = intent;
    }

    public TaskRunner(SoLibInstallActivity soLibInstallActivity, SolidResponse solidResponse) {
        this.kind = 8;
        this.first = soLibInstallActivity;
        this.second = solidResponse;
    }

    public TaskRunner(GalveMexH5Activity galveMexH5Activity, String str) {
        this.kind = 13;
        this.first = galveMexH5Activity;
        this.second = str;
    }

    public TaskRunner(FlutterImageView flutterImageView, ImageReader imageReader) {
        this.kind = 15;
        this.first = flutterImageView;
        this.second = imageReader;
    }

    public TaskRunner(FlutterView flutterView, FlutterRenderer flutterRenderer) {
        this.kind = 16;
        this.first = flutterView;
        this.second = flutterRenderer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 to 15 have explicit cases and kind 16 alone reaches the default branch. A new
        // kind therefore needs its own case before default, or it would run the FlutterView
        // branch.
        switch (this.kind) {
            case 0:
                PipContainerView.onPipVideoControllerAttached((PipContainerView) this.first, (MVYoukuVideoController) this.second);
                return;
            case 1:
                HomeCalendarUtil.addTicketCalendarEvent((Activity) this.first, (TicketDetailMo) this.second);
                return;
            case 2:
                AsyncListDiffer.Task.dispatchDiffResult((AsyncListDiffer.Task) this.first, (DiffUtil.DiffResult) this.second);
                return;
            case 3:
                // run() is void, so anything these handlers produce can only come back through
                // their arguments, such as the DecodeOverListener here.
                NotifyActionHandler.startDecode((String[]) this.first, (DecodeOverListener) this.second);
                return;
            case 4:
                MovieCalendarPlugin.handleCalendarRequest((Activity) this.first, (WVCallBackContext) this.second);
                return;
            case 5:
                ScanCodeActivity.dispatchPictureScanResult((ScanCodeActivity) this.first, (MultiMaScanResult) this.second);
                return;
            case 6:
                ScanCodeActivity.dispatchPictureDecode((ScanCodeActivity) this.first, (Uri) this.second);
                return;
            case 7:
                // Kind 7 pairs a result holder with its Result; both go to the static delivery
                // method in that order.
                MtopSyncRequestFuture.deliverResult((AsyncResult) this.first, (Result) this.second);
                return;
            case 8:
                SoLibInstallActivity.dispatchResponse((SoLibInstallActivity) this.first, (SolidResponse) this.second);
                return;
            case 9:
                // Kinds 9 to 11 and 15 to 16 call single-letter static methods; the arguments are
                // passed in constructor order.
                RealTimeLogMtopUploader.c((RealTimeLogMtopUploader) this.first, (String) this.second);
                return;
            case 10:
                TLogInterceptorManager.c((ISpanLogCallback) this.first, (Span) this.second);
                return;
            case 11:
                TLogMultiProcessReceiver.a((TLogMultiProcessReceiver) this.first, (Intent) this.second);
                return;
            case 12:
                TMLocation.fillLocation((Location) this.first, (TMLocation) this.second);
                return;
            case 13:
                GalveMexH5Activity.handleString((GalveMexH5Activity) this.first, (String) this.second);
                return;
            case 14:
                // Kind 14 passes the file chooser parameters first and the WebView second,
                // matching the constructor's order.
                GalveMexWebChromeClient$handleOnShowFileChooser$1.openFileChooser((WebChromeClient.FileChooserParams) this.first, (WebView) this.second);
                return;
            case 15:
                FlutterImageView.a((FlutterImageView) this.first, (ImageReader) this.second);
                return;
            default:
                // Reached only by kind 16, which is built from a FlutterView and its
                // FlutterRenderer.
                FlutterView.b((FlutterView) this.first, (FlutterRenderer) this.second);
                return;
        }
    }
}
