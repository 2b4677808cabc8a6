/*
 * One Runnable type that packs eight unrelated deferred calls into a type code and four untyped
 * arguments. Each constructor fixes the code from its parameter types and stores the arguments in
 * order. run switches on the code, casts the arguments back to the types that constructor
 * accepted, and makes one static or instance call. Code 7 has no case of its own and is served by
 * the default branch. Since the fields are final and set only in constructors, each object always
 * performs the same call on each run.
 */
package unnamed;

import android.content.Context;

import com.alibaba.pictures.share.common.share.ShareChannel;
import com.alibaba.pictures.share.common.share.ShareContent;
import com.velnotor.onearch.adapter.state.StateViewManager;
import com.braletro.deploy.FBTemplateDecider;
import com.braletro.deploy.callback.FBTemplateDeciderCallbackFileFromPkg;
import com.braletro.deploy.callback.FBTemplateDeciderCallbackFileFromPredef;
import com.braletro.deploy.callback.FBTemplateDeciderCallbackTplFromPkg;
import com.braletro.deploy.model.FBDeployReq;
import com.braletro.deploy.model.FBPackUpdateOptions;
import com.braletro.deploy.model.FBSingleFileAcquireOptions;
import com.taobao.movie.android.app.order.ui.item.OrderingCouponHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.movie.MovieActionCardViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.movie.MovieActionCardViewHolder$setBtnAction$1$2;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityAiyiItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CoverImageListener;
import com.taobao.movie.android.app.presenter.community.FilmFestivalVO;
import com.taobao.movie.android.integration.order.model.CouponItemVO;
import com.taobao.tao.log.utils.TLogFileManager;
import com.youku.arch.v3.IItem;

import java.io.File;

public final class TaskRunnable implements Runnable {
    // Selects which task run() performs.
    public final int type;

    /**
     * Held as Object so one class can carry every call shape; run relies on the constructor having
     * accepted only the types it casts back to.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public TaskRunnable(FBTemplateDecider arg0, FBDeployReq arg1, FBPackUpdateOptions arg2,
            FBTemplateDeciderCallbackFileFromPkg arg3) {
        this.type = 1;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    public TaskRunnable(FBTemplateDecider arg0, FBDeployReq arg1, FBPackUpdateOptions arg2,
            FBTemplateDeciderCallbackTplFromPkg arg3) {
        // Same first three parameter types as type 1; only arg3's callback type selects code 3 and
        // therefore the call to o instead of n.
        this.type = 3;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    public TaskRunnable(FBTemplateDecider arg0, FBDeployReq arg1, FBSingleFileAcquireOptions arg2,
            FBTemplateDeciderCallbackFileFromPredef arg3) {
        this.type = 2;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    public TaskRunnable(OrderingCouponHolder arg0, CouponItemVO arg1, String arg2, String arg3) {
        // Code 4 carries a holder, a coupon item and two strings, later passed unchanged to
        // exposeExchangeEntrance.
        this.type = 4;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    public TaskRunnable(MovieActionCardViewHolder arg0, StateViewManager.IStateFeature arg1, IItem arg2,
            String arg3) {
        this.type = 5;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    public TaskRunnable(ShareDispatcher2 arg0, Context arg1, ShareContent arg2, ShareChannel arg3) {
        this.type = 0;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Code 7 is never matched by a case; run reaches it through default, which casts all four
     * arguments to File.
     */
    public TaskRunnable(File arg0, File arg1, File arg2, File arg3) {
        this.type = 7;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * arg0 is taken as plain Object and passed to bindFestival without a cast, so any object is
     * accepted for it.
     */
    public TaskRunnable(Object arg0, CommunityAiyiItem.ViewHolder arg1, CommunityAiyiItem arg2,
            FilmFestivalVO arg3) {
        this.type = 6;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case returns directly, so exactly one call is made per run; a null argument passes
        // its cast and reaches the target method as null.
        switch (this.type) {
            case 0:
                ShareDispatcher2.share((ShareDispatcher2) this.arg0,
                        (Context) this.arg1,
                        (ShareContent) this.arg2,
                        (ShareChannel) this.arg3);
                return;
            case 1:
                ((FBTemplateDecider) this.arg0)
                        .n((FBDeployReq) this.arg1, (FBPackUpdateOptions) this.arg2,
                                (FBTemplateDeciderCallbackFileFromPkg) this.arg3);
                return;
            case 2:
                ((FBTemplateDecider) this.arg0)
                        .p((FBDeployReq) this.arg1, (FBSingleFileAcquireOptions) this.arg2,
                                (FBTemplateDeciderCallbackFileFromPredef) this.arg3);
                return;
            case 3:
                ((FBTemplateDecider) this.arg0)
                        .o((FBDeployReq) this.arg1, (FBPackUpdateOptions) this.arg2,
                                (FBTemplateDeciderCallbackTplFromPkg) this.arg3);
                return;
            case 4:
                OrderingCouponHolder.exposeExchangeEntrance((OrderingCouponHolder) this.arg0,
                        (CouponItemVO) this.arg1, (String) this.arg2, (String) this.arg3);
                return;
            case 5:
                MovieActionCardViewHolder$setBtnAction$1$2.handleWantClick(
                        (MovieActionCardViewHolder) this.arg0,
                        (StateViewManager.IStateFeature) this.arg1,
                        (IItem) this.arg2, (String) this.arg3);
                return;
            case 6:
                CoverImageListener.bindFestival(this.arg0, (CommunityAiyiItem.ViewHolder) this.arg1,
                        (CommunityAiyiItem) this.arg2, (FilmFestivalVO) this.arg3);
                return;
            // Only the File constructor sets a code outside 0 to 6, so this branch handles exactly
            // type 7 objects.
            default:
                TLogFileManager.c((File) this.arg0, (File) this.arg1, (File) this.arg2,
                        (File) this.arg3);
                return;
        }
    }
}
