/*
 * Handles the middle-priority stage of the home page popup flow. popHandle receives the popup
 * response. When the callback reports the home tab and the response has a show list,
 * checkAlertDialog reads the first entry, and mapComponentID2Type dispatches on its eventType to a
 * helper that parses the item value into a typed bean and shows the matching dialog or float. In
 * every other case, showSecondFloorGuide runs the second-floor animation or the location guide
 * instead. setPopupCallback must be called before popHandle, because a null callback counts as
 * "not home tab" and every response then takes the fallback path.
 */
package com.taobao.movie.android.app.home.popup

import android.text.TextUtils

import cn.ixtanix.commonbusiness.coupondialog.net.CouponListResponse
import cn.ixtanix.picpopup.HomeWantSeeBean

import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.picturesbiz.watchword.WatchwordBean
import com.alibaba.pictures.picturesbiz.watchword.WatchwordHelper
import com.alibaba.yymidservice.popup.popupcenter.view.PopupViewHandle
import com.alibaba.yymidservice.popup.request.bean.PopupDetailBean
import com.alibaba.yymidservice.popup.request.bean.PopupResponseBean
import com.taobao.movie.android.app.home.model.NewWelcomeVO
import com.taobao.movie.android.app.home.popup.util.BenefitsFloatHelper
import com.taobao.movie.android.app.home.popup.util.BirthdayHelper
import com.taobao.movie.android.app.home.popup.util.CommentGuideHelper
import com.taobao.movie.android.app.home.popup.util.MasterMemberHelper
import com.taobao.movie.android.app.home.popup.util.MemberUpgradeHelper
import com.taobao.movie.android.app.home.popup.util.MinusOrTipHelper
import com.taobao.movie.android.app.home.popup.util.NewWelcomeHelper
import com.taobao.movie.android.app.home.popup.util.PerformCommentHelper
import com.taobao.movie.android.app.home.popup.util.PerformWantProjectHelper
import com.taobao.movie.android.app.home.popup.util.TicketRemindHelper
import com.taobao.movie.android.app.home.popup.util.TinyRedPacketHelper
import com.taobao.movie.android.common.message.model.NoticeAlertMo
import com.taobao.movie.android.common.sharetoken.ClipBoardHelper
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.integration.oscar.model.BannerMo
import com.taobao.movie.android.integration.oscar.model.CommentGuide
import com.taobao.movie.android.integration.product.model.SoonTickets
import com.taobao.movie.android.integration.profile.model.BenefitsFloatBean
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO
import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo

import kotlin.coroutines.suspendCoroutine

import unnamed.ContinuationHelper
import unnamed.JsonUtils
import unnamed.JsonUtils2
import unnamed.LoadState
import unnamed.Logger4
import unnamed.LoginManagerProxy
import unnamed.PopupManager
import unnamed.PopupManager2
import unnamed.RegionInfoProxy
import unnamed.TransparentVideoPopup

/**
 * 本地需要展示的弹窗UI-中优先级
*/
class MiddlePriortyHandle(mContext: BaseActivity): PopupViewHandle() {
    /**
     * Only parseData logs under this tag; every other log in the class uses "PopupManager".
     */
    private var tag = "MiddlePriortyHandle"
    /**
     * Supplies isHomePageTab and performWantView. While it is null, popHandle never dispatches,
     * and the watchword dialog is told it is not on the home tab.
     */
    private var popupCallback: PopupCallback? = null
    /**
     * The host activity, passed to every helper and to the show report.
     */
    private var activity: BaseActivity = mContext

    /**
     * Looks only at the first entry of the list. It returns the helper's result when that entry's
     * sceneType is "home" and its item value is non-null. An empty list, another scene, a null
     * value or a caught exception all end in the second-floor fallback, which returns
     * LoadState.Empty.
     */
    private suspend  fun checkAlertDialog(componentInfo: ArrayList<PopupDetailBean>): Any? {
        // 根据弹窗类型 展示弹窗（先不判断弹框优先级）
        var componentMap:Map<String,JSONObject>? = null
        if (componentInfo != null && componentInfo.size > 0) {
            val popupDetailBeanDetail = componentInfo[0]
            if (popupDetailBeanDetail != null) {
                try {
                    // The "action" map is forwarded to each helper as componentInfo. "as?" gives
                    // null when the value is not a Map, but the key and value types are not
                    // checked at runtime.
                    componentMap = popupDetailBeanDetail.item?.value?.get("action") as? Map<String, JSONObject>

                    if(popupDetailBeanDetail?.sceneType=="home" && popupDetailBeanDetail.item.value != null){
                        // Returning here skips the fallback below, so the second floor is never
                        // shown when a home-scene entry was dispatched.
                        return  mapComponentID2Type(popupDetailBeanDetail.eventType,popupDetailBeanDetail.item.value!!,popupDetailBeanDetail.pkId,popupDetailBeanDetail.needReport,componentMap)
                    }
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                    Logger4.c("PopupManager","MiddlePriortyHandle checkAlertDialog try catch "+Unit)
                }
            }
        }
        // The block resumes the continuation before it finishes, so this call does not wait. It
        // runs the fallback and returns LoadState.Empty straight away.
        return suspendCoroutine { continuation ->
            Logger4.c("PopupManager","MiddlePriortyHandle 弹窗接口数据不满足展示条件-触发执行二楼动画条件")
            //展示二楼布局
            showSecondFloorGuide()
            ContinuationHelper.safeResume(continuation, LoadState.Empty)
        }
    }
    /**
     * Turns the untyped map into clzz by serializing it to a JSON string and parsing that string
     * back. A null input or a parse error gives null, and the error is logged. Callers must handle
     * a null bean.
     */
    private fun <T>parseData(data: Any?, clzz: Class<T>):T?{
        if(data != null){
            try {
                var str = JsonUtils2.toJsonStringSafe(data)
                var heightBean = JsonUtils2.parseClassObject(str,clzz)
                return heightBean
            } catch (e: Exception) {
                Logger4.c(tag,"getPopWindowData="+e.message)
                return null
            }
        }
        return null
    }

    /**
     * A null eventType becomes the empty string before matching. Most branches return
     * LoadState.Empty whatever the helper does. BirthDay and MemberUpgrade always return the
     * helper's result. PerformCommentGuide, PerformWantFloatLayer and AlphaVideo return it only
     * when their inputs are present. An unmatched id falls through to the second-floor fallback.
     * An exception returns Empty without that fallback.
     */
    private suspend fun mapComponentID2Type(
        eventType: String?,
        data: JSONObject,
        pkId: String?,
        needReport: Boolean,
        componentInfo: Map<String, JSONObject>?,
    ):Any?{
        try {
            var componentID:String = eventType ?: ""
            when(componentID){
                PopupType.TicketRemind.componentId ->{
                    //观影提醒弹窗
                    Logger4.c("PopupManager","MiddlePriortyHandle TicketRemind")
                    var ticketList = parseData(data, SoonTickets::class.java)
                    // ticketList may be null here and is still handed to the helper. The callback
                    // ignores isShow and data: any call to it reports the show when needReport is
                    // set.
                    TicketRemindHelper.instance.processData(ticketList,pkId,componentInfo, fun(isShow:Boolean, data: JSONObject?){
                        if(needReport){
                            // Reports through reportPopupShow whenever the helper calls back,
                            // whether or not isShow is true.
                            reportPopupShow(pkId)
                        }
                    })
                    Logger4.c("PopupManager","MiddlePriortyHandle TicketRemind ShowNext开始")
                    return LoadState.Empty
                }
                PopupType.RedPacket.componentId ->{
                    //小红包
                    Logger4.c("PopupManager","MiddlePriortyHandle RedPacket")
                    var redData = parseData(data, TinyRedPacketMo::class.java)
                    // This branch passes no callback, so the red packet is never reported, even
                    // when needReport is true.
                    TinyRedPacketHelper.getInstance().start(redData)
                    return LoadState.Empty
                }
                PopupType.BirthDay.componentId ->{
                    //会员生日礼包
                    Logger4.c("PopupManager","MiddlePriortyHandle BirthDay")
                    var memberChangeResultVO = parseData(data, MemberChangeResultVO::class.java)
                    // Returns the helper's result, so a null memberChangeResultVO is left for the
                    // helper to handle.
                    return BirthdayHelper.instance.showBirthday(activity,memberChangeResultVO,pkId,componentInfo,fun(isShow:Boolean, data: JSONObject?){
                        if(needReport){
                            reportPopupShow(pkId)
                        }
                    })
                }
                PopupType.MemberUpgrade.componentId ->{
                    //会员升级
                    Logger4.c("PopupManager","MiddlePriortyHandle MemberUpgrade")
                    var memberChangeResultVO = parseData(data, MemberChangeResultVO::class.java)
                    // No report callback is passed to the helper, so needReport is ignored for
                    // this type.
                    return MemberUpgradeHelper.instance.memberUpgradeShow(activity,memberChangeResultVO,pkId,componentInfo)
                }
                PopupType.MasterMember.componentId ->{
                    //单片超前弹窗
                    Logger4.c("PopupManager","MiddlePriortyHandle MasterMember")
                    var noticeAlertMo = parseData(data, NoticeAlertMo::class.java)
                    // The master-member dialog is attempted only when the parse succeeds. Either
                    // way, the branch returns Empty.
                    if(noticeAlertMo != null){
                        MasterMemberHelper.instance.masterShow(activity, noticeAlertMo,pkId,componentInfo,fun(isShow:Boolean, data: JSONObject?){
                            if(needReport){
                                reportPopupShow(pkId)
                            }
                        })
                    }
                    return LoadState.Empty
                }
                PopupType.CommentGuide.componentId ->{
                    //评论激励弹窗
                    Logger4.c("PopupManager","MiddlePriortyHandle CommentGuide")
                    val guide = parseData(data, CommentGuide::class.java)
                    // guide may be null and is passed through unchecked.
                    CommentGuideHelper.getInstance().commentShow(activity, guide,pkId,componentInfo,fun(isShow:Boolean, data: JSONObject?){
                        if(needReport){
                            reportPopupShow(pkId)
                        }
                    })
                    return LoadState.Empty
                }
                PopupType.PerformCommentGuide.componentId ->{
                    // 演出 - 点评卡券
                    Logger4.c("PopupManager","MiddlePriortyHandle PerformCommentGuide")
                    // Parses only the nested "content" object, not the whole item value. If it is
                    // missing or is not a JSONObject, nothing is shown. This type never reports.
                    if(data?.get("content") is  JSONObject){
                        var content = data?.get("content") as JSONObject
                        val bean = JsonUtils.fromJsonObject(
                            content,
                            CouponListResponse.ContentList::class.java
                        )
                        if(bean != null){
                            return PerformCommentHelper.getInstance().showEvaluatePopup(activity,bean,componentInfo)
                        }
                    }
                    return LoadState.Empty
                }
                PopupType.PerformWantFloatLayer.componentId ->{
                    //想消悬浮
                    Logger4.c("PopupManager","MiddlePriortyHandle PerformWantFloatLayer")
                    var homeWantSeeBean = parseData(data, HomeWantSeeBean::class.java)
                    // Needs both a parsed bean and a performWantView from the callback. needReport
                    // is passed to the helper as well as checked in the callback.
                    if(homeWantSeeBean!=null && popupCallback?.performWantView != null){
                        return PerformWantProjectHelper.instance.wantUpdateView(activity,popupCallback?.performWantView,homeWantSeeBean,pkId,needReport,componentInfo,fun(isShow:Boolean, data: JSONObject?){
                            if(needReport){
                                reportPopupShow(pkId)
                            }
                        })
                    }
                    return LoadState.Empty
                }
                PopupType.NewerGift.componentId ->{
                    //新手礼包
                    Logger4.c("PopupManager","MiddlePriortyHandle NewerGift")
                    var newWelcomeVO = parseData(data, NewWelcomeVO::class.java)
                    if(newWelcomeVO != null){
                        // Shown only when the parse succeeded. needReport controls the report, as
                        // in the other branches.
                        NewWelcomeHelper.getInstance().showWelcome(activity,newWelcomeVO,pkId,componentInfo,fun(isShow:Boolean, data: JSONObject?){
                            if(needReport){
                                reportPopupShow(pkId)
                            }
                        })
                    }
                    return LoadState.Empty
                }
                PopupType.MinusDialog.componentId ->{
                    //减法弹窗
                    Logger4.c("PopupManager","MiddlePriortyHandle MinusDialog")
                    var bannerMo = parseData(data, BannerMo::class.java)
                    if(bannerMo!=null){
                        // MinusOrTipHelper is called on the object itself, not through an instance
                        // accessor as the other helpers are.
                        MinusOrTipHelper.minusShow(activity,bannerMo,pkId,componentInfo,fun(isShow:Boolean, data: JSONObject?){
                            if(needReport){
                                reportPopupShow(pkId)
                            }
                        })
                    }
                    return LoadState.Empty
                }
                PopupType.AlphaVideo.componentId ->{
                    //透明视频弹窗显示
                    Logger4.c("PopupManager","MiddlePriortyHandle AlphaVideo")
                    var bannerMo = parseData(data, BannerMo::class.java)
                    if(bannerMo != null){
                        // A new popup is created for each show, and its show delegate must be set
                        // before showTransparentVideo is called.
                        var transparentVideoPopup = TransparentVideoPopup()
                        transparentVideoPopup.setShowDelegate(PopupManager2.instance.getTransVideoShowDelegate())
                        return transparentVideoPopup.showTransparentVideo(activity, bannerMo, pkId,componentInfo,fun(isShow:Boolean, data: JSONObject?){
                            if(needReport){
                                reportPopupShow(pkId)
                            }
                        })
                    }
                    return LoadState.Empty
                }
                PopupType.MARKET_WATCHWORD.componentId ->{
                    //口令弹窗
                    Logger4.c("PopupManager","MiddlePriortyHandle 口令")
                    // Parses the map directly with JsonUtils instead of going through parseData,
                    // so a parse exception here reaches the outer catch.
                    var watchwordBean = JsonUtils.fromJsonObject(data,WatchwordBean::class.java)
                    if(watchwordBean != null){
                        //口令弹窗展示时 原剪切板内容置空
                        ClipBoardHelper.clearClipboard()
                        WatchwordHelper.getInstance().showWatchwordDialog(activity,watchwordBean, popupCallback?.isHomePageTab() ?: false , "Page_MVHomePage",
                        fun(isShow:Boolean,data: JSONObject?){

                            // Unlike the other branches, this one also skips the report when pkId
                            // is null or empty.
                            if(needReport&&!TextUtils.isEmpty(pkId)){
                                reportPopupShow(pkId)
                            }
                        })
                    }
                    return LoadState.Empty
                }
                PopupType.BENEFITS_FLOAT.componentId ->{
                    Logger4.c("PopupManager","MiddlePriortyHandle 权益浮层.BENEFITS_FLOAT")
                    // Parsed directly, like the watchword branch, so a parse failure goes to the
                    // outer catch.
                    var bean = JsonUtils.fromJsonObject(
                        data,
                        BenefitsFloatBean::class.java
                    )
                    if(bean != null){
                        BenefitsFloatHelper.instance.showBenefitsFloat(activity,bean,pkId,componentInfo,fun(isShow:Boolean, data: JSONObject?){
                            if(needReport){
                                reportPopupShow(pkId)
                            }
                        })
                    }
                    return LoadState.Empty
                }
                PopupType.LOGIN_REMIND_FLOAT.componentId ->{
                    Logger4.c("PopupManager","MiddlePriortyHandle 登录召回.BENEFITS_FLOAT")
                    // Uses the same BenefitsFloatBean as BENEFITS_FLOAT. The difference is the
                    // helper, and the extra login check below.
                    var bean = JsonUtils.fromJsonObject(
                        data,
                        BenefitsFloatBean::class.java
                    )
                    // The float is shown only to a user who is not logged in. Otherwise this
                    // returns Empty and shows nothing.
                    if(bean != null && !LoginManagerProxy.getInstance().isLogin()){
                        LoginRemindFloatHelper.getInstance().showFloat(activity,bean,pkId,componentInfo,fun(isShow:Boolean, data: JSONObject?){
                            if(needReport){
                                reportPopupShow(pkId)
                            }
                        })
                    }
                    return LoadState.Empty
                }
            }
            // Reached only when eventType matched none of the branches above. Every matched branch
            // has already returned.
            Logger4.c("PopupManager","MiddlePriortyHandle 服务端返回eventType无法识别-触发执行二楼动画条件")
            showSecondFloorGuide()
            return LoadState.Empty
        }
        catch (ex: java.lang.Exception) {
            // A failure in any branch returns Empty without running showSecondFloorGuide, so
            // nothing is shown.
            ex.printStackTrace()
            Logger4.c("PopupManager","MiddlePriortyHandle mapComponentID2Type try catch "+Unit)
            return LoadState.Empty
        }
    }

    /**
     * A null city code is sent as the empty string. Example: cityCode null with pkId "p1" reports
     * ("", "p1").
     */
    private fun reportPopupShow(pkId: String?) {
        PopupManager.getInstance().report(
            activity,
            RegionInfoProxy.getInstance().cityCode ?: "",
            pkId, null
        )
    }

    /**
     * Does nothing unless the manager reports that showing on the foreground is allowed. The
     * second-floor animation needs both a banner and an animation object. If either is missing,
     * the location guide is shown instead, when one is set.
     */
    private fun showSecondFloorGuide() {
        //展示二楼布局
        var popupManager2 = PopupManager2.instance
        // 展示位于前台
        if (popupManager2.shouldShowOnForeground()) {
            // 服务端无弹窗数据，展示二楼数据
            var secondFloorBanner = popupManager2.getSecondFloorBanner()
            var isShowSecondFloor = false
            if (secondFloorBanner != null) {
                Logger4.c("PopupManager","MiddlePriortyHandle 开始执行二楼触发动画")
                //触发拉起二楼动画逻辑
                val secondFloorAnim = popupManager2.getSecondFloorAnim()
                if (secondFloorAnim != null) {
                    // The flag is set only when the animation actually starts. A banner without an
                    // animation object still leads to the location guide.
                    isShowSecondFloor = true
                    secondFloorAnim.showAnimTips(secondFloorBanner)
                }
            }
            //二楼数据为空，展示定位引导
            if(!isShowSecondFloor){
                Logger4.c("PopupManager","showLocationGuideTips")
                // The safe call skips the guide silently when no location guide is registered.
                popupManager2.locationGuide?.showLocationGuide()
                Logger4.c("PopupManager","MiddlePriortyHandle 不满足展示二楼触发动画条件（二楼数据是null）")
            }
        } else {
            Logger4.c("PopupManager","MiddlePriortyHandle 不满足展示二楼触发动画条件（第一次启动或前后台切换后）")
        }
    }

    /**
     * Must be called before popHandle. Otherwise every response is treated as "not home tab".
     */
    fun setPopupCallback(popupCallback: PopupCallback?) {
        this.popupCallback = popupCallback
    }

    /**
     * Accepts any type and dispatches only a PopupResponseBean. A non-null but empty show list
     * still enters checkAlertDialog, which then runs the fallback itself. Both paths end by
     * calling resetEventStatus(true).
     */
    override suspend fun <T, K> popHandle(resData: T?, event: K?): Any? {
        if (resData is PopupResponseBean) {
            if ( popupCallback?.isHomePageTab()?: false) {
                val componentInfo: ArrayList<PopupDetailBean>? = resData.show
                if (componentInfo != null) {
                    var callState = checkAlertDialog(componentInfo)
                    // Runs only after checkAlertDialog has returned the helper's state, so the
                    // event status is reset after the dispatch, not before it.
                    PopupManager2.instance.resetEventStatus(true)
                    return callState
                }
            }
            //非首页tab执行二楼动画
            Logger4.c("PopupManager","MiddlePriortyHandle 网络接口返回数据show数组是空或非首页tab")
        } else {
            Logger4.c("PopupManager","MiddlePriortyHandle 网络接口返回数据是null或者接口失败")
        }
        //非首页tab执行二楼动画
        showSecondFloorGuide()
        // Reached for a response of another type, a non-home tab, a null callback or a null show
        // list.
        PopupManager2.instance.resetEventStatus(true)
        return LoadState.Empty
    }
}
