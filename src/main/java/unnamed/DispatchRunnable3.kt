/*
 * Packs three arguments and a case number into one Runnable, so that a later run() call forwards
 * them to one of twenty-eight callbacks. Each public constructor fixes the case number from its
 * parameter types and stores the values in arg1 to arg3. run() switches on that number, casts the
 * fields back to the types that constructor accepted and makes the matching call. Fields never
 * change after construction, so every run() on one instance repeats the same call with the same
 * values. Nothing is caught, so an exception from a target reaches whoever invoked run().
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.ConditionVariable
import android.os.Handler
import android.taobao.windvane.jsbridge.WVCallBackContext
import android.view.KeyEvent
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import cn.ixtanix.commonbusiness.yymember.view.MemberAuthPopWindow
import cn.ixtanix.tetris.page.CdnTextFetcher
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom.BottomViewPage
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.buy.adapter.ScenicBuyNoticeContentAdapter
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.model.ScenicDetailBuyNoticeVO
import cn.ixtanix.ultron.ordercheck.OrderInfoCheckActivity

import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.bricks.component.artist.head.ArtistHeaderView
import com.alibaba.pictures.bricks.component.artist.head.bean.ArtistHeadBean
import com.alibaba.pictures.bricks.component.channel.brandandvenue.BrandAndVenueView
import com.alipay.android.msp.utils.ExceptionUtils
import com.braletro.FBDocument
import com.braletro.FBDocumentAssistor
import com.braletro.support.utility.Fn
import com.taobao.movie.android.app.home.redpacket.HomeEnvDrawRedPacketActivity
import com.taobao.movie.android.app.home.redpacket.TinyRedPacketActivity
import com.taobao.movie.android.app.home.util.TabThemeHelper
import com.taobao.movie.android.app.member.ui.template.FilmCommentTemplateBaseViewHolder
import com.taobao.movie.android.app.oscar.ui.film.widget.HalfSolidTagViewV2
import com.taobao.movie.android.app.oscar.ui.film.widget.TagType
import com.taobao.movie.android.app.oscar.ui.homepage.frame.MaskView
import com.taobao.movie.android.app.oscar.ui.homepage.tab.HomeTopThemeModuleImpl
import com.taobao.movie.android.app.product.ui.fragment.profile.ProfileHeaderItem
import com.taobao.movie.android.app.ui.filmcomment.view.FilmCommentDetailItem
import com.taobao.movie.android.app.ui.filmdetail.v2.component.filmheadinfo.FilmDetailBaseInfoViewHolder
import com.taobao.movie.android.app.ui.filmdetail.v2.component.filmheadinfo.model.FilmBaseInfoMo
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.integration.oscar.uiInfo.HomeConfigVO
import com.taobao.movie.android.model.comment.ShowComment
import com.taobao.movie.android.utils.ImageHelper
import com.taobao.movie.android.utils.ImageHelper2
import com.taobao.opentracing.api.Span
import com.taobao.tao.log.LogLevel
import com.taobao.tao.log.logger.SpanLogger
import com.taobao.tao.log.uploader.service.CommonUDFUploader
import com.taobao.tao.log.uploader.service.TLogFileUploaderCallBack
import com.taobao.tao.log.uploader.service.TLogUploadMsg
import com.galvemex.android.h5container.api.TMClipBoardPlugin
import com.youku.gaiax.js.api.IGaiaXPromise
import com.youku.gaiax.provider.module.js.GaiaXBuildInProviderModule

import io.flutter.embedding.android.KeyEmbedderResponder
import io.flutter.embedding.android.KeyboardMap

import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

// Runnable that hands its three stored arguments to one of several static callbacks, chosen by caseId.
class DispatchRunnable3 private constructor(caseId: Int, arg1: Any?, arg2: Any?, arg3: Any?) : Runnable {

    /**
     * Case number from 0 to 27, set only through the private primary constructor, which is
     * reachable solely from the secondary constructors below. run() depends on it to know which
     * types arg1 to arg3 hold.
     */
    val caseId = caseId
    /**
     * Stored as Any? so one class can carry every argument combination. The real type depends on
     * caseId, and any field may be null because every constructor parameter is nullable.
     */
    val arg1 = arg1
    val arg2 = arg2
    val arg3 = arg3

    /**
     * Each constructor hardcodes the next case number in declaration order, 0 through 27. Its
     * position in this list must therefore match the branch of the same number in run(), or the
     * casts there will hit the wrong types.
     */
    public constructor(arg1: CdnTextFetcher?, arg2: String?, arg3: MemberAuthPopWindow?) : this(0, arg1 = arg1, arg2 = arg2, arg3 = arg3)
    public constructor(arg1: BottomViewPage?, arg2: ProjectDetailNewBean?, arg3: Boolean?) : this(1, arg1 = arg1, arg2 = arg2, arg3 = arg3)
    public constructor(arg1: ScenicBuyNoticeContentAdapter.ScenicBuyNoticeContentViewHolder?, arg2: ScenicBuyNoticeContentAdapter?, arg3: ScenicDetailBuyNoticeVO?) : this(2, arg1 = arg1, arg2 = arg2, arg3 = arg3)
    public constructor(arg1: List<*>?, arg2: Handler?, arg3: OrderInfoCheckActivity?) : this(3, arg1 = arg1, arg2 = arg2, arg3 = arg3)
    public constructor(arg1: TextView?, arg2: ArtistHeaderView?, arg3: ArtistHeadBean?) : this(4, arg1 = arg1, arg2 = arg2, arg3 = arg3)
    /**
     * Parameters come positionally as Drawable, view, String, but the String is stored in arg2 and
     * the view in arg3. Case 5 reads them back as arg1, arg3, arg2, so the callee still sees the
     * Drawable, view, String order.
     */
    public constructor(arg1: Drawable?, arg3: BrandAndVenueView?, arg2: String?) : this(5, arg1 = arg1, arg2 = arg2, arg3 = arg3)
    /**
     * Worked example: constructing with ("x", "y", t) stores arg1 = "y", arg2 = "x", arg3 = t.
     * Case 6 then passes arg2, arg1, arg3, so the target receives ("x", "y", t) exactly as given.
     */
    public constructor(arg2: String?, arg1: String?, arg3: Throwable?) : this(6, arg1 = arg1, arg2 = arg2, arg3 = arg3)
    /**
     * Shares its FBDocument first parameter with the case-9 constructor, and the second and third
     * parameter types choose between them. Case 7 is the only branch that casts to a non-null type
     * and calls a method on the stored object instead of a static one.
     */
    public constructor(arg1: FBDocument?, arg2: String?, arg3: String?) : this(7, arg1 = arg1, arg2 = arg2, arg3 = arg3)
    public constructor(arg1: AtomicReference<*>?, arg2: Fn<*>?, arg3: ConditionVariable?) : this(8, arg1 = arg1, arg2 = arg2, arg3 = arg3)
    public constructor(arg1: FBDocument?, arg2: AccessibilityManager?, arg3: AccessibilityEvent?) : this(9, arg1 = arg1, arg2 = arg2, arg3 = arg3)
    public constructor(arg1: HomeEnvDrawRedPacketActivity?, arg2: ImageView?, arg3: Bitmap?) : this(10, arg1 = arg1, arg2 = arg2, arg3 = arg3)
    /**
     * Same ImageView and Bitmap tail as the case-10 constructor, so the first parameter type alone
     * decides between cases 10 and 11.
     */
    public constructor(arg1: TinyRedPacketActivity.ImageDownloadCallback?, arg2: ImageView?, arg3: Bitmap?) : this(11, arg1 = arg1, arg2 = arg2, arg3 = arg3)
    public constructor(arg1: TabThemeHelper?, arg2: HomeConfigVO.BottomTabVO?, arg3: Context?) : this(12, arg1 = arg1, arg2 = arg2, arg3 = arg3)
    /**
     * Both TabThemeHelper constructors are told apart by their second and third types: a
     * BottomTabVO with a Context gives case 12, and a Map with a BottomTabVO gives case 13.
     */
    public constructor(arg1: TabThemeHelper?, arg2: Map<*, *>?, arg3: HomeConfigVO.BottomTabVO?) : this(13, arg1 = arg1, arg2 = arg2, arg3 = arg3)
    public constructor(arg1: FilmCommentTemplateBaseViewHolder?, arg2: Ref.IntRef?, arg3: StringBuilder?) : this(14, arg1 = arg1, arg2 = arg2, arg3 = arg3)
    public constructor(arg1: HalfSolidTagViewV2?, arg2: TagType?, arg3: Int?) : this(15, arg1 = arg1, arg2 = arg2, arg3 = arg3)
    /**
     * The String comes first positionally but lands in arg2. Case 16 passes arg2 before arg1, so
     * the callee gets the String, module and MaskView in this constructor's order.
     */
    public constructor(arg2: String?, arg1: HomeTopThemeModuleImpl?, arg3: MaskView?) : this(16, arg1 = arg1, arg2 = arg2, arg3 = arg3)
    public constructor(arg1: ProfileHeaderItem?, arg2: String?, arg3: ProfileHeaderItem.ViewHolder?) : this(17, arg1 = arg1, arg2 = arg2, arg3 = arg3)
    public constructor(arg1: AppCompatActivity?, arg2: Uri?, arg3: Function2<*, *, *>?) : this(18, arg1 = arg1, arg2 = arg2, arg3 = arg3)
    /**
     * Cases 18 and 19 both call into PageRouter2, and only which of these two constructors built
     * the instance selects between them.
     */
    public constructor(arg1: Function2<*, *, *>?, arg2: Ref.ObjectRef<*>?, arg3: Ref.ObjectRef<*>?) : this(19, arg1 = arg1, arg2 = arg2, arg3 = arg3)
    public constructor(arg1: FilmCommentDetailItem.ViewHolder?, arg2: ShowComment?, arg3: RecyclerItem?) : this(20, arg1 = arg1, arg2 = arg2, arg3 = arg3)
    public constructor(arg1: TextView?, arg2: FilmDetailBaseInfoViewHolder?, arg3: FilmBaseInfoMo?) : this(21, arg1 = arg1, arg2 = arg2, arg3 = arg3)
    /**
     * The Bitmap is second positionally but stored in arg3. Case 22 passes arg1, arg3, arg2, which
     * restores the listener, Bitmap, String order.
     */
    public constructor(arg1: ImageHelper.DownloadImgListener?, arg3: Bitmap?, arg2: String?) : this(22, arg1 = arg1, arg2 = arg2, arg3 = arg3)
    public constructor(arg1: Span?, arg2: String?, arg3: LogLevel?) : this(23, arg1 = arg1, arg2 = arg2, arg3 = arg3)
    public constructor(arg1: Context?, arg2: TLogUploadMsg?, arg3: TLogFileUploaderCallBack?) : this(24, arg1 = arg1, arg2 = arg2, arg3 = arg3)
    public constructor(arg1: TMClipBoardPlugin?, arg2: JSONObject?, arg3: WVCallBackContext?) : this(25, arg1 = arg1, arg2 = arg2, arg3 = arg3)
    /**
     * The String is stored in arg2 and the JSONObject in arg1. Case 26 passes arg2 first, so the
     * callee receives them in this constructor's order.
     */
    public constructor(arg2: String?, arg1: JSONObject?, arg3: IGaiaXPromise?) : this(26, arg1 = arg1, arg2 = arg2, arg3 = arg3)
    /**
     * Case 27 is the last number handed out and has no explicit branch in run(). It is served by
     * the else branch.
     */
    public constructor(arg1: KeyEmbedderResponder?, arg2: KeyboardMap.KeyPair?, arg3: KeyEvent?) : this(27, arg1 = arg1, arg2 = arg2, arg3 = arg3)

    /**
     * Casts such as "as String?" let a null through but would throw ClassCastException for a value
     * of another type. Each case number is tied to one constructor signature, so the stored types
     * match the cast in that case's branch. Every branch ends in Unit, so nothing the callee
     * returns leaves run().
     */
    override fun run(): Unit {
        when (this.caseId) {
            0 -> {
                MemberAuthPopWindow.onCdnTextFetched(this.arg1 as CdnTextFetcher?, this.arg2 as String?, this.arg3 as MemberAuthPopWindow?)
                Unit
            }
            1 -> {
                BottomViewPage.updateWantSeeState(this.arg1 as BottomViewPage?, this.arg2 as ProjectDetailNewBean?, this.arg3 as Boolean?)
                Unit
            }
            2 -> {
                ScenicBuyNoticeContentAdapter.applyExpandCover(this.arg1 as ScenicBuyNoticeContentAdapter.ScenicBuyNoticeContentViewHolder?, this.arg2 as ScenicBuyNoticeContentAdapter?, this.arg3 as ScenicDetailBuyNoticeVO?)
                Unit
            }
            3 -> {
                OrderInfoCheckActivity.staggerAnimations(this.arg1 as List<*>?, this.arg2 as Handler?, this.arg3 as OrderInfoCheckActivity?)
                Unit
            }
            4 -> {
                ArtistHeaderView.onArtistNameLayout(this.arg1 as TextView?, this.arg2 as ArtistHeaderView?, this.arg3 as ArtistHeadBean?)
                Unit
            }
            5 -> {
                // The arg3-before-arg2 order undoes the swap made when the case-5 constructor
                // stored its arguments.
                BrandAndVenueView.BannerImageListener.applyDownloadedBanner(this.arg1 as Drawable?, this.arg3 as BrandAndVenueView?, this.arg2 as String?)
                Unit
            }
            6 -> {
                // arg2 goes first here to reverse the storage order of the case-6 constructor, as
                // traced in the example there.
                ExceptionUtils.a(this.arg2 as String?, this.arg1 as String?, this.arg3 as Throwable?)
                Unit
            }
            // A null arg1 fails at the non-null cast before any call is made, unlike the nullable
            // casts in every other branch.
            7 -> {
                (this.arg1 as FBDocument).a(this.arg2 as String?, this.arg3 as String?)
                Unit
            }
            8 -> {
                FBDocument.a(this.arg1 as AtomicReference<*>?, this.arg2 as Fn<*>?, this.arg3 as ConditionVariable?)
                Unit
            }
            9 -> {
                FBDocumentAssistor.a(this.arg1 as FBDocument?, this.arg2 as AccessibilityManager?, this.arg3 as AccessibilityEvent?)
                Unit
            }
            10 -> {
                HomeEnvDrawRedPacketActivity.BitmapDownloadListener.applyBitmapToView(this.arg1 as HomeEnvDrawRedPacketActivity?, this.arg2 as ImageView?, this.arg3 as Bitmap?)
                Unit
            }
            11 -> {
                TinyRedPacketActivity.ImageDownloadCallback.setDownloadedBitmap(this.arg1 as TinyRedPacketActivity.ImageDownloadCallback?, this.arg2 as ImageView?, this.arg3 as Bitmap?)
                Unit
            }
            12 -> {
                TabThemeHelper.prepareTheme(this.arg1 as TabThemeHelper?, this.arg2 as HomeConfigVO.BottomTabVO?, this.arg3 as Context?)
                Unit
            }
            13 -> {
                TabThemeHelper.dispatchThemeLoaded(this.arg1 as TabThemeHelper?, this.arg2 as Map<*, *>?, this.arg3 as HomeConfigVO.BottomTabVO?)
                Unit
            }
            14 -> {
                FilmCommentTemplateBaseViewHolder.invokeInitCommentContentLambda(this.arg1 as FilmCommentTemplateBaseViewHolder?, this.arg2 as Ref.IntRef?, this.arg3 as StringBuilder?)
                Unit
            }
            15 -> {
                HalfSolidTagViewV2.applyTagStyle(this.arg1 as HalfSolidTagViewV2?, this.arg2 as TagType?, this.arg3 as Int?)
                Unit
            }
            16 -> {
                // The String is read from arg2 and passed first, matching the case-16
                // constructor's parameter order.
                HomeTopThemeModuleImpl.downloadTopThemeImage(this.arg2 as String?, this.arg1 as HomeTopThemeModuleImpl?, this.arg3 as MaskView?)
                Unit
            }
            17 -> {
                ProfileHeaderItem.showNickTipPopup(this.arg1 as ProfileHeaderItem?, this.arg2 as String?, this.arg3 as ProfileHeaderItem.ViewHolder?)
                Unit
            }
            18 -> {
                PageRouter2.readContact(this.arg1 as AppCompatActivity?, this.arg2 as Uri?, this.arg3 as Function2<*, *, *>?)
                Unit
            }
            19 -> {
                PageRouter2.notifyContact(this.arg1 as Function2<*, *, *>?, this.arg2 as Ref.ObjectRef<*>?, this.arg3 as Ref.ObjectRef<*>?)
                Unit
            }
            20 -> {
                FilmCommentDetailItem.ViewHolder.performLike(this.arg1 as FilmCommentDetailItem.ViewHolder?, this.arg2 as ShowComment?, this.arg3 as RecyclerItem?)
                Unit
            }
            21 -> {
                FilmDetailBaseInfoViewHolder.onFilmNameLayout(this.arg1 as TextView?, this.arg2 as FilmDetailBaseInfoViewHolder?, this.arg3 as FilmBaseInfoMo?)
                Unit
            }
            22 -> {
                // arg3, the Bitmap, is passed before arg2, the String, to mirror the case-22
                // constructor.
                ImageHelper2.deliverResult(this.arg1 as ImageHelper.DownloadImgListener?, this.arg3 as Bitmap?, this.arg2 as String?)
                Unit
            }
            23 -> {
                SpanLogger.a(this.arg1 as Span?, this.arg2 as String?, this.arg3 as LogLevel?)
                Unit
            }
            24 -> {
                CommonUDFUploader.a(this.arg1 as Context?, this.arg2 as TLogUploadMsg?, this.arg3 as TLogFileUploaderCallBack?)
                Unit
            }
            25 -> {
                TMClipBoardPlugin.handleClipboardRequest(this.arg1 as TMClipBoardPlugin?, this.arg2 as JSONObject?, this.arg3 as WVCallBackContext?)
                Unit
            }
            26 -> {
                // Passing arg2 before arg1 restores the case-26 constructor's
                // String-then-JSONObject order.
                GaiaXBuildInProviderModule.a(this.arg2 as String?, this.arg1 as JSONObject?, this.arg3 as IGaiaXPromise?)
                Unit
            }
            else -> {
                // Reached only with caseId 27, because no constructor sets a number outside 0 to
                // 27 and all the others have their own branch.
                KeyEmbedderResponder.a(this.arg1 as KeyEmbedderResponder?, this.arg2 as KeyboardMap.KeyPair?, this.arg3 as KeyEvent?)
                Unit
            }
        }
    }

}
