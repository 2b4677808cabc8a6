/*
 * Packs one of twenty-three receiver-and-argument pairings into a single Runnable. Each
 * constructor stores a fixed type code with its two values, and run later forwards them to the
 * matching static method. The type code alone decides which cast and call run performs, so the
 * constructor used is what binds the pair to its handler. The fields are final and set only in the
 * constructors, so an instance runs the same call each time run is invoked.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.media.ImageReader;
import android.net.Uri;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.accs.DecodeOverListener;
import com.alipay.mobile.mascanengine.MultiMaScanResult;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.SmartVideoNewPlayController;
import com.taobao.movie.android.app.product.ui.fragment.ProfileFragment;
import com.taobao.movie.android.app.product.ui.fragment.profile.ProfileHeaderBgView;
import com.taobao.movie.android.app.redpacket.surpriseredpacket.view.SurpriseRedCouponView;
import com.taobao.movie.android.app.ui.filmdetail.v2.FilmDetailFragment;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.danmakuwall.DanmakuwallViewHolder;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.groupbooking.GroupBookingViewHolder;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.pip.PipContainerView;
import com.taobao.movie.android.arch.recyclerview.AsyncListDiffer;
import com.taobao.movie.android.bricks.databinding.ItemFilmdetailDanmakuWallMineDominateBinding;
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

import io.flutter.embedding.android.FlutterImageView;
import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.renderer.FlutterRenderer;

public final class ActionRunnable implements Runnable {

    /**
     * Selects the branch in run. The constructors set it to a value from 0 to 22, one per
     * overload.
     */
    public final int type;
    /**
     * First value handed to the handler. Usually this is the object acted on, but in the Bitmap,
     * binding, RecyclerView, String[] and Location pairings it is the data, and the owning object
     * comes in argument.
     */
    public final Object target;
    /**
     * Second value handed to the handler. run casts it back to the type its constructor declared.
     */
    public final Object argument;

    /**
     * Casts target and argument back to the types fixed by the constructor and calls one static
     * method. Each branch returns right after, so exactly one handler runs per call. A null target
     * or argument passes through the casts unchanged, since casting null never fails in Java.
     */
    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ProfileFragment.showSaleGoodsTip((ProfileFragment) this.target, (String) this.argument);
                return;
            case 1:
                ProfileHeaderBgView.BgImageListener.applyBitmap((ProfileHeaderBgView) this.target, (Bitmap) this.argument);
                return;
            case 2:
                SurpriseRedCouponView.bindAndShow((SurpriseRedCouponView) this.target, (SurpriseRedCouponView.CouponReceiveListener) this.argument);
                return;
            case 3:
                FilmDetailFragment.dispatchTopVideoLayout((FilmDetailFragment) this.target, (RelativeLayout) this.argument);
                return;
            case 4:
                FilmDetailFragment.FilmDetailPageLoader.invokeLoadCallback((FilmDetailFragment.FilmDetailPageLoader) this.target, (FilmDetailFragment) this.argument);
                return;
            case 5:
                // Here the data comes first: the Bitmap is target and the fragment is argument,
                // the reverse of the fragment-first order in type 3.
                FilmDetailFragment.CoverImageListener.applyCoverPalette((Bitmap) this.target, (FilmDetailFragment) this.argument);
                return;
            case 6:
                DanmakuwallViewHolder.startDominateAnimation((ItemFilmdetailDanmakuWallMineDominateBinding) this.target, (DanmakuwallViewHolder) this.argument);
                return;
            case 7:
                GroupBookingViewHolder.refreshAvatarList((RecyclerView) this.target, (GroupBookingViewHolder) this.argument);
                return;
            case 8:
                PipContainerView.bindPlayer((PipContainerView) this.target, (SmartVideoNewPlayController) this.argument);
                return;
            case 9:
                CalendarEventUtil.addTicketToCalendar((Activity) this.target, (TicketDetailMo) this.argument);
                return;
            case 10:
                AsyncListDiffer.Task.applyDiffResult((AsyncListDiffer.Task) this.target, (DiffUtil.DiffResult) this.argument);
                return;
            case 11:
                // The String[] is passed as a single object, not spread as varargs, so the handler
                // receives the same array reference the constructor stored.
                AgooNotifyHandler.decodeImages((String[]) this.target, (DecodeOverListener) this.argument);
                return;
            case 12:
                ScanCodeActivity.onPictureResultHandled((ScanCodeActivity) this.target, (MultiMaScanResult) this.argument);
                return;
            case 13:
                ScanCodeActivity.decodePictureUri((ScanCodeActivity) this.target, (Uri) this.argument);
                return;
            case 14:
                MtopSyncRequestFuture.notifyResultListeners((AsyncResult) this.target, (Result) this.argument);
                return;
            case 15:
                SoLibInstallActivity.dispatchSoLoadResult((SoLibInstallActivity) this.target, (StatusResult) this.argument);
                return;
            case 16:
                RealTimeLogMtopUploader.c((RealTimeLogMtopUploader) this.target, (String) this.argument);
                return;
            case 17:
                TLogInterceptorManager.c((ISpanLogCallback) this.target, (Span) this.argument);
                return;
            case 18:
                TLogMultiProcessReceiver.a((TLogMultiProcessReceiver) this.target, (Intent) this.argument);
                return;
            case 19:
                TMLocation.b((Location) this.target, (TMLocation) this.argument);
                return;
            case 20:
                GalveMexH5Activity.h((GalveMexH5Activity) this.target, (String) this.argument);
                return;
            case 21:
                FlutterImageView.a((FlutterImageView) this.target, (ImageReader) this.argument);
                return;
            // Only type 22 reaches here, because it is the one constructor value that no case
            // lists.
            default:
                FlutterView.b((FlutterView) this.target, (FlutterRenderer) this.argument);
                return;
        }
    }

    /**
     * Each constructor below fixes type to its own code, stores its two values as target and
     * argument, and does nothing else. The compiler picks the overload from the static argument
     * types, and that choice decides which branch run takes.
     */
    public ActionRunnable(ProfileFragment profileFragment, String str) {
        this.type = 0;
        this.target = profileFragment;
        this.argument = str;
    }

    public ActionRunnable(ProfileHeaderBgView profileHeaderBgView, Bitmap bitmap) {
        this.type = 1;
        this.target = profileHeaderBgView;
        this.argument = bitmap;
    }

    public ActionRunnable(SurpriseRedCouponView surpriseRedCouponView, SurpriseRedCouponView.CouponReceiveListener couponReceiveListener) {
        this.type = 2;
        this.target = surpriseRedCouponView;
        this.argument = couponReceiveListener;
    }

    public ActionRunnable(FilmDetailFragment filmDetailFragment, RelativeLayout relativeLayout) {
        this.type = 3;
        this.target = filmDetailFragment;
        this.argument = relativeLayout;
    }

    public ActionRunnable(FilmDetailFragment.FilmDetailPageLoader filmDetailPageLoader, FilmDetailFragment filmDetailFragment) {
        this.type = 4;
        this.target = filmDetailPageLoader;
        this.argument = filmDetailFragment;
    }

    /**
     * Bitmap-first order, matching the Bitmap-first call in run's type 5 branch.
     */
    public ActionRunnable(Bitmap bitmap, FilmDetailFragment filmDetailFragment) {
        this.type = 5;
        this.target = bitmap;
        this.argument = filmDetailFragment;
    }

    public ActionRunnable(ItemFilmdetailDanmakuWallMineDominateBinding itemFilmdetailDanmakuWallMineDominateBinding, DanmakuwallViewHolder danmakuwallViewHolder) {
        this.type = 6;
        this.target = itemFilmdetailDanmakuWallMineDominateBinding;
        this.argument = danmakuwallViewHolder;
    }

    public ActionRunnable(RecyclerView recyclerView, GroupBookingViewHolder groupBookingViewHolder) {
        this.type = 7;
        this.target = recyclerView;
        this.argument = groupBookingViewHolder;
    }

    public ActionRunnable(PipContainerView pipContainerView, SmartVideoNewPlayController smartVideoNewPlayController) {
        this.type = 8;
        this.target = pipContainerView;
        this.argument = smartVideoNewPlayController;
    }

    public ActionRunnable(Activity activity, TicketDetailMo ticketDetailMo) {
        this.type = 9;
        this.target = activity;
        this.argument = ticketDetailMo;
    }

    public ActionRunnable(AsyncListDiffer.Task task, DiffUtil.DiffResult diffResult) {
        this.type = 10;
        this.target = task;
        this.argument = diffResult;
    }

    /**
     * The array reference is stored, not copied, so changes made to the array before run are seen
     * by the handler.
     */
    public ActionRunnable(String[] urls, DecodeOverListener decodeOverListener) {
        this.type = 11;
        this.target = urls;
        this.argument = decodeOverListener;
    }

    /**
     * Two ScanCodeActivity overloads differ only by the second parameter type. A bare null second
     * argument matches both and will not compile without a cast; for example, (Uri) null selects
     * type 13.
     */
    public ActionRunnable(ScanCodeActivity scanCodeActivity, MultiMaScanResult multiMaScanResult) {
        this.type = 12;
        this.target = scanCodeActivity;
        this.argument = multiMaScanResult;
    }

    public ActionRunnable(ScanCodeActivity scanCodeActivity, Uri uri) {
        this.type = 13;
        this.target = scanCodeActivity;
        this.argument = uri;
    }

    public ActionRunnable(AsyncResult asyncResult, Result result) {
        this.type = 14;
        this.target = asyncResult;
        this.argument = result;
    }

    public ActionRunnable(SoLibInstallActivity soLibInstallActivity, StatusResult statusResult) {
        this.type = 15;
        this.target = soLibInstallActivity;
        this.argument = statusResult;
    }

    /**
     * With a String second value, only the first value's static type separates this overload from
     * types 0 and 20.
     */
    public ActionRunnable(RealTimeLogMtopUploader realTimeLogMtopUploader, String str) {
        this.type = 16;
        this.target = realTimeLogMtopUploader;
        this.argument = str;
    }

    public ActionRunnable(ISpanLogCallback spanLogCallback, Span span) {
        this.type = 17;
        this.target = spanLogCallback;
        this.argument = span;
    }

    public ActionRunnable(TLogMultiProcessReceiver tLogMultiProcessReceiver, Intent intent) {
        this.type = 18;
        this.target = tLogMultiProcessReceiver;
        this.argument = intent;
    }

    public ActionRunnable(Location location, TMLocation tmLocation) {
        this.type = 19;
        this.target = location;
        this.argument = tmLocation;
    }

    public ActionRunnable(GalveMexH5Activity galveMexH5Activity, String str) {
        this.type = 20;
        this.target = galveMexH5Activity;
        this.argument = str;
    }

    public ActionRunnable(FlutterImageView flutterImageView, ImageReader imageReader) {
        this.type = 21;
        this.target = flutterImageView;
        this.argument = imageReader;
    }

    /**
     * Sets 22, the value that run handles in its default branch.
     */
    public ActionRunnable(FlutterView flutterView, FlutterRenderer flutterRenderer) {
        this.type = 22;
        this.target = flutterView;
        this.argument = flutterRenderer;
    }
}
