/*
 * Routes the app to H5 pages and external app schemes through MovieNavigator, building each target
 * URL from fixed defaults, remote config values, bundle extras and the current environment mode.
 * The two tryOpen methods record a tracking event first. They then either open the scheme at once
 * or show a tip dialog whose right button opens the app or a download page. The secretary
 * launchers pick a help URL by source, wait for login, fetch a user token and append it before
 * opening through openUrlWithVarargParams and openUrlWithParams. The object keeps no fields, and
 * the short methods at the end only forward to the earlier ones.
 */
package com.taobao.movie.android.common.scheme

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.taobao.movie.android.common.orangemodel.MyMemberOrangeModel
import com.taobao.movie.android.common.scan.ScanCodeActivity
import com.taobao.movie.android.dialog.MoTipAlertDialog
import com.taobao.movie.android.integration.orange.ConfigUtil
import com.taobao.movie.android.utils.ApplicationUtil
import com.taobao.movie.appinfo.MovieAppInfo
import mtopsdk.mtop.domain.EnvModeEnum
import unnamed.AppEntry
import unnamed.AppEnvironment
import unnamed.AppInstallChecker
import unnamed.runAfterLoginActivity
import unnamed.Logger4
import unnamed.StringConcatUtils
import unnamed.TipDialogFactory
import unnamed.ToastHelper2
import unnamed.UrlHelper
import unnamed.UrlHelper2
import unnamed.UrlWrapper
import com.taobao.movie.android.common.userprofile.UserProfileManager
import unnamed.UtTracker

/**
 * 页面路由：H5 页面及外部 App 页面的跳转入口。
 */
object PageRouter {

    /**
     * 尝试跳转到支付宝 App 的对应页面
     *
     * @param context android Context，用于打开 Dialog 等模态弹窗
     * @param scheme 待处理的 Scheme
     * @param extras bundle 数据源
     * @return 是否成功跳转
     */
    @JvmStatic
    fun tryOpenAliPayApp(context: Context?, scheme: String?, extras: Bundle?): Boolean {
        // A null or empty scheme or a null context returns false before anything is tracked or
        // shown.
        if (scheme.isNullOrEmpty() || context == null) {
            return false
        }

        // 埋点：尝试打开支付宝 App 跳转记录
        UtTracker.getTracker()
            .page("Page_ALL")
            .o("SchemeTryOpenAliPayAppRecord")
            .A("app.tpp.router.tryopenalipayscheme")
            .y("url", scheme)
            .n()

        // UrlHelper.isNeedAlert decides the path: when true, the scheme is opened directly and the
        // method returns true; when false, a dialog is shown and the method returns false even if
        // the user later opens the app from it.
        val isNeedAlert = UrlHelper.isNeedAlert(scheme, extras)
        if (isNeedAlert) {
            MovieNavigator.openIntent(context, scheme, null, extras)
            // 埋点：成功跳转到支付宝 App 记录
            UtTracker.getTracker()
                .page("Page_ALL")
                .o("SchemeOpenAliPayAppRecord")
                .A("app.tpp.router.openalipayscheme")
                .y("url", scheme, "type", "1")
                .n()
            return true
        } else {
            // The install state is read once, before the dialog is built, so the button acts on
            // the state at call time, not at click time.
            val isAliPayInstalled = AppInstallChecker.isAlipayInstalled()
            val alertDialog: MoTipAlertDialog = TipDialogFactory.createTipDialog(null, "请前往支付宝APP查看哦～")
            alertDialog.setupLeftRightBtn("关闭", "打开支付宝") { index, _ ->
                alertDialog.dismiss()
                // Only index 2 runs the open path; any other index just dismisses the dialog. The
                // event name set on clickCat depends on the branch, and both branches share the
                // url field and the send on the line below.
                if (index == 2) {
                    val clickCat = UtTracker.getTracker().page("Page_ALL")
                    if (isAliPayInstalled) {
                        MovieNavigator.openIntent(context, scheme, null, extras)
                        clickCat.o("SchemeOpenAliPayAppRecord").A("app.tpp.router.openalipayscheme")
                    } else {
                        // 未安装时打开支付宝下载页
                        MovieNavigator.openOutsideUrl("https://d.alipay.com")
                        clickCat.o("SchemeOpenAliPayDownloadRecord").A("app.tpp.router.openalipaydownload")
                    }
                    clickCat.y("url", scheme).n()
                    // Closing a ScanCodeActivity context after the click means the scanner does
                    // not remain on screen behind the opened app.
                    if (context is ScanCodeActivity) {
                        context.finish()
                    }
                }
            }
            // The dialog needs a FragmentActivity host. A non-fragment context falls back to the
            // resumed activity, or to null if that is not a FragmentActivity. Any exception from
            // show is logged, and the method still returns false.
            try {
                if (context is FragmentActivity) {
                    alertDialog.show(context, "AliPayClientDialog")
                } else {
                    val topActivity: Activity? = MovieAppInfo.getInstance().resumedActivity
                    alertDialog.show(if (topActivity is FragmentActivity) topActivity else null, "AliPayClientDialog")
                }
            } catch (e: Exception) {
                Logger4.e("PageRouter", "launchAliPayAppPage-$e")
            }
        }
        // Reached only on the dialog path, which never counts as an opened page, whatever the user
        // chooses later.
        return false
    }

    /**
     * 尝试跳转到大麦 App 的对应页面
     *
     * @param context android Context，用于打开 Dialog 等模态弹窗
     * @param scheme 待处理的 Scheme
     * @param extras bundle 数据源
     * @return 是否成功跳转
     */
    @JvmStatic
    fun tryOpenDamaiApp(context: Context?, scheme: String?, extras: Bundle?): Boolean {
        if (scheme.isNullOrEmpty() || context == null) {
            return false
        }

        // 埋点：尝试打开大麦 App 场景跳转记录
        UtTracker.getTracker()
            .page("Page_ALL")
            .o("SchemeTryOpenDamaiAppRecord")
            .A("app.tpp.router.tryopendmscheme")
            .y("url", scheme)
            .n()

        // Same flow as tryOpenAliPayApp: direct open and true when isNeedAlert holds; otherwise a
        // dialog and false.
        val isNeedAlert = UrlHelper.isNeedAlert(scheme, extras)
        if (isNeedAlert) {
            MovieNavigator.openIntent(context, scheme, null, extras)
            // 埋点：成功跳转到大麦 App 场景记录
            UtTracker.getTracker()
                .page("Page_ALL")
                .o("SchemeOpenDamaiAppRecord")
                .A("app.tpp.router.opendmscheme")
                .y("url", scheme, "type", "1")
                .n()
            return true
        } else {
            // The install check is captured here, before the dialog is shown, and is then read
            // inside the click callback.
            val isDamaiInstalled = ApplicationUtil.isDamaiInstalled()
            val alertDialog: MoTipAlertDialog = TipDialogFactory.createTipDialog(null, "请前往大麦APP查看哦～")
            alertDialog.setupLeftRightBtn("关闭", "打开大麦") { index, _ ->
                alertDialog.dismiss()
                if (index == 2) {
                    val clickCat = UtTracker.getTracker().page("Page_ALL")
                    if (isDamaiInstalled) {
                        clickCat.o("SchemeOpenDamaiAppRecord").A("app.tpp.router.opendmscheme")
                        MovieNavigator.openIntent(context, scheme, null, extras)
                    } else {
                        // 未安装时打开大麦下载落地页
                        clickCat.o("SchemeOpenDamaiDownloadRecord").A("app.tpp.router.opendmdownload")
                        // Without the app installed, the landing page opens as a normal URL
                        // through navigateToUrl rather than through openOutsideUrl.
                        MovieNavigator.navigateToUrl(context, "https://pages.ixtanix.cn/landing", null)
                    }
                    clickCat.y("url", scheme).n()
                    if (context is ScanCodeActivity) {
                        context.finish()
                    }
                }
            }
            // Same host selection as the other dialog: the context itself if it is a
            // FragmentActivity, else the resumed activity when it is one, else null. Failures are
            // only logged.
            try {
                if (context is FragmentActivity) {
                    alertDialog.show(context, "DMClientDialog")
                } else {
                    val topActivity: Activity? = MovieAppInfo.getInstance().resumedActivity
                    alertDialog.show(if (topActivity is FragmentActivity) topActivity else null, "DMClientDialog")
                }
            } catch (e: Exception) {
                Logger4.e("PageRouter", "launchDMAppPage-$e")
            }
        }
        return false
    }

    /**
     * Opens a fixed page through openUrlWithParams with no title, flag or parameters.
     */
    @JvmStatic
    fun openDownloadAccountInfoPage(context: Context) {
        openUrlWithParams(context, "https://m.movie-tickets.example/tickets/movie/pages/download-account-info/index.html")
    }

    @JvmStatic
    fun openAlfheimPage(context: Context) {
        openUrlWithParams(context, "https://m.movie-tickets.example/tickets/dianying/pages/alfheim/content.html?id=20644")
    }

    /**
     * 按当前环境把 url 规整为线上（https://m.）或预发（https://m.wapa.）地址
     */
    @JvmStatic
    fun normalizeHostForEnv(url: String): String {
        var normUrl = url
        val envMod = MovieAppInfo.getInstance().envModeEnum
        if (normUrl.startsWith("https://") || normUrl.startsWith("http://")) {
            if (envMod == EnvModeEnum.ONLINE) {
                normUrl = normUrl.replaceFirst("https://m.wapa.", "https://m.")
            } else if (!normUrl.startsWith("https://m.wapa.")) {
                // The startsWith check stops a URL that already has the "m.wapa." host from being
                // replaced again.
                normUrl = normUrl.replaceFirst("https://m.", "https://m.wapa.")
            }
        } else {
            // A URL with no scheme is treated as a host-relative path and gets the environment
            // prefix in front.
            normUrl = StringConcatUtils.concat(if (envMod == EnvModeEnum.ONLINE) "https://m." else "https://m.wapa.", normUrl)
        }
        return normUrl
    }

    /**
     * 大麦 webview scheme 缺少 keepOrigin 参数时补上 keepOrigin=1
     */
    @JvmStatic
    fun addKeepOriginParam(url: String): String {
        var realScheme = url
        // When this config switch equals "true", the URL is returned untouched and no parsing
        // happens.
        if (AppEntry.getConfigCenter().isExpected("h5_launch_dm_web_scheme_skip_opt", "true", false)) {
            return realScheme
        }
        try {
            if (realScheme.startsWith("damai://V1/webview")) {
                val uriTemp = Uri.parse(realScheme)
                var keepOrigin = uriTemp.getQueryParameter("keepOrigin")
                // Both spellings count. The parameter is added only when neither "keepOrigin" nor
                // "keeporigin" is present, so an existing value of either casing is never
                // overwritten.
                keepOrigin = keepOrigin ?: uriTemp.getQueryParameter("keeporigin")
                // 没有 keepOrigin 参数时，加一个 keepOrigin 参数
                keepOrigin ?: run {
                    realScheme = UrlHelper.addParams(realScheme, "keepOrigin", "1")
                }
            }
        } catch (e: Exception) {
            // On a parse or add failure, realScheme still holds its last value, so the caller gets
            // the URL unchanged.
            Logger4.d("handleKeepOriginParams", e)
        }
        return realScheme
    }

    /**
     * 打开品牌或艺人页面
     */
    @JvmStatic
    fun openBrandOrArtistPage(context: Context, bundle: Bundle?) {
        // A brand id takes priority over an artist id; with neither, the plain brand list page
        // opens.
        val brandId = getBundleStringOrFallback("brandid", "brandId", bundle)
        val url: String = if (!brandId.isNullOrEmpty()) {
            StringConcatUtils.concat("https://m.movie-tickets.example/shows/brand.html?needCity=true&brandId=", brandId)
        } else {
            val artistId = getBundleStringOrFallback("artistid", "artistId", bundle)
            if (!artistId.isNullOrEmpty()) {
                StringConcatUtils.concat("https://m.movie-tickets.example/shows/artist.html?needCity=true&artistId=", artistId)
            } else {
                "https://m.movie-tickets.example/shows/brand.html?needCity=true"
            }
        }
        // Opens with an empty title and the flag false, and with no extra parameters.
        openUrlWithParams(context, url, "", false)
    }

    private fun getBundleStringOrFallback(key: String, fallbackKey: String, bundle: Bundle?): String? {
        if (null == bundle) {
            return null
        }
        // The lowercase key wins when it holds a non-empty value; otherwise the camel-case key is
        // returned, which may itself be null or empty.
        return bundle.getString(key).takeUnless { it.isNullOrEmpty() } ?: bundle.getString(fallbackKey)
    }

    /**
     * 组装会员中心 H5 页面 URL
     */
    @JvmStatic
    fun getMemberCenterUrl(openFromOrder: Boolean): String? {
        // Later sources override in order: this prepared default, then a non-empty config URL,
        // then, when not opened from an order, a non-empty banner URL from the member result.
        var memberUrl = UrlHelper2.prepare("https://m.movie-tickets.example/movies/vip/center.html?hidenavbar=1&disableNav=YES&refreshable=true&hidestatusbar=1&pullRefresh=YES&__webview_options__=transparentTitle%3Dalways%26pullRefresh%3DYES%26titlePenetrate%3DYES")
        val orangeModel = ConfigUtil.getConfigCenterObj(MyMemberOrangeModel::class.java, "mymember1055")
        val orangeMemberCenterUrl = orangeModel?.url?.takeIf { it.isNotEmpty() }
        if (null != orangeMemberCenterUrl) {
            memberUrl = orangeMemberCenterUrl
        }
        // The banner override applies only outside the order flow. The order flow keeps the
        // default or config URL and appends hideBackBtn=1 once.
        if (!openFromOrder) {
            val memberResult = UserProfileManager.getInstance().getMemberChangeResult(false)
            val urlFormMtopMemberInfo = memberResult?.userBanner?.url2?.takeIf { it.isNotEmpty() }
            if (null != urlFormMtopMemberInfo) {
                memberUrl = urlFormMtopMemberInfo
            }
        } else {
            // The contains check keeps a repeated call, or a config URL that already has the flag,
            // from gaining a second copy. The "&" assumes the URL already has a query part.
            if (!memberUrl.contains("hideBackBtn=1")) {
                memberUrl = StringConcatUtils.concat(memberUrl, "&hideBackBtn=1")
            }
        }
        // UrlWrapper.wrap is applied to whichever URL won the overrides above.
        return UrlWrapper.wrap(memberUrl)
    }

    @JvmStatic
    fun openMemberCenterPage(context: Context) {
        // Passes false, so a banner URL from the member result can replace the configured center
        // URL.
        MovieNavigator.canOpenUrl(context, getMemberCenterUrl(false))
    }

    @JvmStatic
    fun openMemberPage(context: Context) {
        MovieNavigator.canOpenUrl(context, "tbmovie://taobao.com/member")
    }

    /**
     * 打开注销账号页面
     */
    @JvmStatic
    fun openCancelAccountPage(context: Context?) {
        // With the unregister switch on, the site-account page is used, and the host is chosen by
        // environment mode. With it off, one fixed page is used in every environment.
        if (AppEntry.getConfigCenter().isExpected("user_tpp_unregister", "true", false)) {
            if (EnvModeEnum.ONLINE == MovieAppInfo.getInstance().envModeEnum) {
                MovieNavigator.canOpenUrl(context, "https://passport.taobao.com/ac/h5/cancel_site_account.htm?fromSite=0&bizcode=taopiaopiao")
            } else {
                MovieNavigator.canOpenUrl(context, "https://passportpre.taobao.com/ac/h5/cancel_site_account.htm?fromSite=0&bizcode=taopiaopiao")
            }
        } else {
            MovieNavigator.canOpenUrl(context, "https://passport.taobao.com/ac/h5/cancel_account.htm?fromSite=0")
        }
    }

    @JvmStatic
    fun openCertificatePage(context: Context?) {
        MovieNavigator.canOpenUrl(context, UrlHelper2.prepare("https://m.movie-tickets.example/shows/mine/certificate.html"))
    }

    @JvmStatic
    fun openSaveCommentPage(context: Context, commentType: String?, itemId: String?, targetId: String?,
                            performTime: String?, projectName: String?, verticalPic: String?,
                            venueName: String?, showTime: String?, grade: String?) {
        MovieNavigator.canOpenUrl(context, UrlHelper.addParam(UrlHelper2.prepare("https://m.movie-tickets.example/shows/pages/save-comment.html"),
                false,
                "commentType", commentType,
                "itemId", itemId,
                "targetId", targetId,
                "performTime", performTime,
                "projectName", projectName,
                "verticalPic", verticalPic,
                "venueName", venueName,
                "showTime", showTime,
                "grade", grade))
    }

    @JvmStatic
    fun openTicketDetailPage(context: Context, performId: String, productSystemId: String) {
        // The config value falls back to the detail page default. The null check skips navigation
        // when the config center returns null.
        val url = AppEntry.getConfigCenter().getString("config_perform_ticket_detail_url", "https://m.movie-tickets.example/shows/ticket/detail.html")
        if (url != null) {
            MovieNavigator.canOpenUrl(context, UrlHelper.addParam(UrlHelper2.prepare(url),
                    false,
                    "performId", performId,
                    "productSystemId", productSystemId))
        }
    }

    @JvmStatic
    fun showUnrecognizedIdentityToast(message: String? = null) {
        // The toast always shows the same fixed text; the message argument does not change it.
        ToastHelper2.showToast(0, "小蜜现在无法识别你的身份，请点击链接再次尝试！", false)
    }

    /**
     * 打开大麦客服（小蜜）页面
     *
     * @param context Activity 上下文
     * @param extras bundle 数据源
     */
    @JvmStatic
    fun launchDMOfficialSecretaryPage(context: Activity?, extras: Bundle?) {
        // 默认的大麦小蜜 H5 页面
        val defaultDmHelpUrl = "https://ai-alimebot.lydaas.com/intl/index.htm?"

        // helpUrl starts as the normalized old default. In the new-system branch it stays that
        // value unless fromId matches one of the two ids below.
        var helpUrl = UrlWrapper.normalize(defaultDmHelpUrl)
        val projectId = extras?.getString("projectId")
        val orderId = extras?.getString("orderId")
        val question = extras?.getString("question")
        // Coming from the item detail page, fromId becomes one of two fixed ids chosen by whether
        // a question is present. From any other source, the "from" extra is passed on unchanged
        // and may be null.
        val fromId = if ("damai_itemdetail" == extras?.getString("from")) {
            if (question.isNullOrEmpty()) "5GwrS0gOFG" else "rfNdHHuM9P"
        } else {
            extras?.getString("from")
        }
        // The switch is read once here, before login, and the block below uses that captured
        // value.
        val newSystemSwitchDM = AppEntry.getConfigCenter().isExpected("new_system_official_secretary_switch_dm", "true", false)

        // A null context makes the whole method do nothing; otherwise the navigation runs inside
        // the block given to runAfterLoginActivity.
        if (context != null) {
            context.runAfterLoginActivity {
                if (newSystemSwitchDM) {
                    when (fromId) {
                        "5GwrS0gOFG" -> helpUrl = ConfigUtil.getConfigCenterString("help_center_url_config_for_damai_project_detail_url",
                                "https://chat-scsp.quickservice.lydaas.com/index.html?instanceId=INSTANCE_ID_1&xsp_tenantid=TENANT_ID_1&terminalType=1&preview=1&lang=zh_CN&channelTag=CHANNEL_TAG_1")
                        "rfNdHHuM9P" -> helpUrl = ConfigUtil.getConfigCenterString("help_center_url_config_for_damai_project_detail_common_problem_url",
                                "https://chat-scsp.quickservice.lydaas.com/index.html?instanceId=INSTANCE_ID_1&xsp_tenantid=TENANT_ID_1&terminalType=1&preview=1&lang=zh_CN&channelTag=CHANNEL_TAG_2")
                    }
                    // Reached only when a config lookup above returned empty; the fixed URL below
                    // is then used.
                    if (TextUtils.isEmpty(helpUrl)) {
                        helpUrl = "https://chat-scsp.quickservice.lydaas.com/index.html?instanceId=INSTANCE_ID_1&xsp_tenantid=TENANT_ID_1&terminalType=1&preview=1&lang=zh_CN&channelTag=CHANNEL_TAG_3"
                    }
                    // In the new-system branch the question goes as client_question, and no token
                    // or "from" parameter is added.
                    if (TextUtils.isEmpty(question)) {
                        openUrlWithVarargParams(context, helpUrl, "", false, "orderId", orderId, "projectId", projectId, "v", "3")
                    } else {
                        openUrlWithVarargParams(context, helpUrl, "", false, "orderId", orderId, "projectId", projectId, "client_question", question, "v", "3")
                    }
                } else {
                    // The old path opens only after a token arrives. The question goes as
                    // attemptquery, and the token and fromId are added. A failed fetch shows the
                    // identity toast and opens nothing.
                    AliMeUserTokenAccessor.fetchToken(context)
                            .doOnKTSuccess { v ->
                                // question 用于小蜜 H5 的问题拼接
                                if (TextUtils.isEmpty(question)) {
                                    openUrlWithVarargParams(context, helpUrl, "", false,
                                            "orderId", orderId,
                                            "projectId", projectId,
                                            "_user_access_token", v.token,
                                            "from", fromId,
                                            "v", "3")
                                } else {
                                    openUrlWithVarargParams(context, helpUrl, "", false,
                                            "orderId", orderId,
                                            "projectId", projectId,
                                            "attemptquery", question,
                                            "_user_access_token", v.token,
                                            "from", fromId,
                                            "v", "3")
                                }
                                Unit
                            }
                            .doOnKTFail { t ->
                                showUnrecognizedIdentityToast()
                                Unit
                            }
                }
            }
        }
    }

    /**
     * 打开客服（小蜜）页面
     *
     * @param context Activity 上下文
     * @param helpKey 来源页面标识，用于选择客服地址
     * @param title 页面标题
     * @param showMenu 透传给页面跳转的开关
     * @param args 追加到 url 上的键值对参数
     */
    @JvmStatic
    fun launchTppOfficialSecretaryPage(context: Activity, helpKey: String?, title: String?,
                                       showMenu: Boolean?, vararg args: String?) {
        // The switch picks between the v2 and older config keys for each helpKey, and also picks
        // the empty-URL fallback and the token API used after login.
        val newSystemSwitch = AppEntry.getConfigCenter().isExpected("new_system_official_secretary_switch", "true", false)

        // help url
        var helpUrl = when (helpKey) {
            // 优惠券详情页面
            "coupondetail" -> {
                if (newSystemSwitch) {
                    ConfigUtil.getConfigCenterString("tpp_official_secretary_url_coupon_detail_v2",
                            "https://chat-scsp.quickservice.lydaas.com/index.html?instanceId=INSTANCE_ID_2&xsp_tenantid=TENANT_ID_2&terminalType=1&preview=1&lang=zh_CN&channelTag=CHANNEL_TAG_4&mv_h5_needlogin=true")
                } else {
                    ConfigUtil.getConfigCenterString("tpp_official_secretary_url_coupon_detail",
                            "https://ai-alimebot.lydaas.com/intl/index.htm?from=9X6xdQ2CUi&attemptquery=couponinfo&biz_type=1&mv_h5_needlogin=true")
                }
            }
            // 大麦演出详情页面
            "damai_itemdetail" -> ConfigUtil.getConfigCenterString("perform_official_secretary_url", "https://ai-alimebot.lydaas.com/intl/index.htm?")
            // 商品详情页面
            "salegoodsdetail" -> {
                if (newSystemSwitch) {
                    ConfigUtil.getConfigCenterString("help_center_url_config_for_goods_detail_v2",
                            "https://chat-scsp.quickservice.lydaas.com/index.html?instanceId=INSTANCE_ID_3&xsp_tenantid=TENANT_ID_2&terminalType=1&preview=1&lang=zh_CN&channelTag=CHANNEL_TAG_5&mv_h5_needlogin=true")
                } else {
                    ConfigUtil.getConfigCenterString("helpURL4Goods",
                            "https://ai-alimebot.lydaas.com/intl/index.htm?from=UlxKSdCNK4&bu=tpp&mv_h5_needlogin=true")
                }
            }
            // 扩展券详情页面
            "myextcoupondetail" -> {
                if (newSystemSwitch) {
                    ConfigUtil.getConfigCenterString("tpp_official_secretary_url_ext_coupon_detail_v2",
                            "https://chat-scsp.quickservice.lydaas.com/index.html?instanceId=INSTANCE_ID_2&xsp_tenantid=TENANT_ID_2&terminalType=1&preview=1&lang=zh_CN&channelTag=CHANNEL_TAG_4&mv_h5_needlogin=true")
                } else {
                    ConfigUtil.getConfigCenterString("tpp_official_secretary_url_ext_coupon_detail",
                            "https://ai-alimebot.lydaas.com/intl/index.htm?from=9X6xdQ2CUi&attemptquery=couponinfo&biz_type=2&mv_h5_needlogin=true")
                }
            }
            // 设置页
            "settings" -> {
                if (newSystemSwitch) {
                    // Debug builds pass the configured URL through UrlHelper2.prepare; other
                    // builds use the config value as returned.
                    if (AppEnvironment.info.debugable()) {
                        val url = ConfigUtil.getConfigCenterString("tpp_official_secretary_middle_page_url_v2",
                                "https://chat-scsp.quickservice.lydaas.com/index.html?instanceId=INSTANCE_ID_4&xsp_tenantid=TENANT_ID_2&terminalType=1&preview=1&lang=zh_CN&channelTag=CHANNEL_TAG_6&mv_h5_needlogin=true")
                        UrlHelper2.prepare(url)
                    } else {
                        ConfigUtil.getConfigCenterString("tpp_official_secretary_middle_page_url_v2",
                                "https://chat-scsp.quickservice.lydaas.com/index.html?instanceId=INSTANCE_ID_4&xsp_tenantid=TENANT_ID_2&terminalType=1&preview=1&lang=zh_CN&channelTag=CHANNEL_TAG_6&mv_h5_needlogin=true")
                    }
                } else {
                    // debug 包时对 url 做预处理，否则直接使用
                    if (AppEnvironment.info.debugable()) {
                        val url = ConfigUtil.getConfigCenterString("tpp_official_secretary_middle_page_url",
                                "https://m.movie-tickets.example/shows/mine/customer-service.html?mv_h5_needlogin=true")
                        UrlHelper2.prepare(url)
                    } else {
                        ConfigUtil.getConfigCenterString("tpp_official_secretary_middle_page_url",
                                "https://m.movie-tickets.example/shows/mine/customer-service.html?mv_h5_needlogin=true")
                    }
                }
            }
            // 订单详情页面
            "orderdetail" -> {
                if (newSystemSwitch) {
                    ConfigUtil.getConfigCenterString("help_center_url_config_for_ticket_detail_v2",
                            "https://chat-scsp.quickservice.lydaas.com/index.html?instanceId=INSTANCE_ID_3&xsp_tenantid=TENANT_ID_2&terminalType=1&preview=1&lang=zh_CN&channelTag=CHANNEL_TAG_7&mv_h5_needlogin=true")
                } else {
                    ConfigUtil.getConfigCenterString("helpURL4Ticket",
                            "https://ai-alimebot.lydaas.com/intl/index.htm?sid=SID_PLACEHOLDER&from=UlxKSdCNK4&bu=tpp&mv_h5_needlogin=true")
                }
            }
            else -> ConfigUtil.getConfigCenterString("helpURL77")
        }
        // Covers a null or empty config value, including the else branch, whose key has no
        // default. The fallback depends only on newSystemSwitch.
        if (helpUrl == null || helpUrl.isEmpty()) {
            helpUrl = if (newSystemSwitch) {
                "https://chat-scsp.quickservice.lydaas.com/index.html?instanceId=INSTANCE_ID_4&xsp_tenantid=TENANT_ID_2&terminalType=1&preview=1&lang=zh_CN&channelTag=CHANNEL_TAG_8"
            } else {
                "https://ai-alimebot.lydaas.com/intl/index.htm?sid=SID_PLACEHOLDER&from=tpp_movie_care&bu=tpp&mv_h5_needlogin=true"
            }
        }
        // Normalization happens once here, before login. Only the token is appended after that.
        helpUrl = UrlWrapper.normalize(helpUrl)

        // The token is concatenated with "&", so helpUrl is expected to carry a query already.
        // Each fallback and default above does.
        context.runAfterLoginActivity {
            // -------------------------- Token 模块 --------------------------
            if (newSystemSwitch) {
                // The v2 token is appended as token=result, and the caller's args are then added
                // as key/value pairs. A failed fetch only shows the identity toast.
                AliMeUserTokenAccessorV2.fetchTokenWithTypes(context, "2", "2")
                        .doOnKTSuccess { v ->
                            // 客服系统增加 token
                            helpUrl = "$helpUrl&token=${v.result}"
                            openUrlWithVarargParams(context, helpUrl, title, showMenu, *args)
                            Unit
                        }
                        .doOnKTFail { t ->
                            showUnrecognizedIdentityToast()
                            Unit
                        }
                // -------------------------- Token 模块 --------------------------
            } else {
                // The old accessor's token goes in as _user_access_token; the title, showMenu and
                // args then pass through unchanged.
                AliMeUserTokenAccessor.fetchToken(context)
                        .doOnKTSuccess { v ->
                            // 原来的客服，增加 token
                            helpUrl = "$helpUrl&_user_access_token=${v.token}"
                            openUrlWithVarargParams(context, helpUrl, title, showMenu, *args)
                            Unit
                        }
                        .doOnKTFail { t ->
                            showUnrecognizedIdentityToast()
                            Unit
                        }
            }
        }
    }

    /**
     * 把参数拼接到传入的 url 上后跳转
     *
     * @param context 上下文
     * @param url     跳转路径
     * @param title   标题
     * @param needWrapWvUA 透传给跳转的开关，默认是 false
     * @param params  跳转到下页所带的参数
     */
    @JvmStatic
    fun openUrlWithParams(context: Context, url: String, title: String? = null,
                          needWrapWvUA: Boolean? = null, params: Map<String, String>? = null) {
        var url = url
        if (params != null) {
            val builder = StringBuilder()
            // Any "?" in the URL means a query already exists, so the pairs start with "&";
            // otherwise they start a new query with "?".
            val indexSep = url.indexOf("?")
            builder.append(if (indexSep >= 0) "&" else "?")
            var key: String
            var value: String
            for (entry in params.entries) {
                key = entry.key
                value = entry.value
                // Keys and values are appended as given, with no escaping, in the map's iteration
                // order.
                builder.append("$key=$value&")
            }
            // This removes the trailing "&". For an empty map it removes the lone "?" or "&"
            // instead, so nothing is appended. Example: "a.html?x=1" with {k=v} gives
            // "a.html?x=1&k=v".
            if (builder.isNotEmpty()) {
                builder.deleteCharAt(builder.length - 1)
            }
            if (builder.isNotEmpty()) {
                url += builder
            }
        }
        // A null title becomes "" and a null flag becomes false. The URL is passed through
        // UrlHelper2.prepare before MovieNavigator handles it.
        MovieNavigator.handleUrlWithTitleFlag(context, UrlHelper2.prepare(url), title ?: "", needWrapWvUA ?: false)
    }

    /**
     * 把成对的 key、value 参数转成 map 后跳转，落单的最后一个参数会被忽略
     */
    @JvmStatic
    fun openUrlWithVarargParams(context: Context, url: String, title: String?,
                                needWrapWvUA: Boolean?, vararg args: String?) {
        var bundleParams: HashMap<String, String>? = null
        // With no args, bundleParams stays null and openUrlWithParams appends nothing.
        if (args.isNotEmpty()) {
            bundleParams = HashMap()
            var i = 0
            while (i < args.size) {
                // A null key or value is stored as "", so the pair still appears in the URL as an
                // empty key or an empty value.
                val key = args[i] ?: ""
                // An odd arg count ends the loop at the unpaired last key. Example: ("a", "1",
                // "b") gives {a=1}.
                val value = if (i + 1 < args.size) args[i + 1] ?: "" else break
                // A repeated key keeps its last value. Because a HashMap is used, the URL order
                // need not follow the order of the args.
                bundleParams[key] = value
                i += 2
            }
        }
        openUrlWithParams(context, url, title, needWrapWvUA, bundleParams)
    }

    // Other names under which pages open the same places.

    @JvmStatic
    fun openMemberCenter(context: Context) = openMemberCenterPage(context)

    /**
     * Forwards to openMemberCenterPage, so it follows the same member-center URL rules.
     */
    @JvmStatic
    fun toMemberCenter(context: Context) = openMemberCenterPage(context)

    @JvmStatic
    fun openMemberHome(context: Context) = openMemberPage(context)

    @JvmStatic
    fun openMemberRights(context: Context) = openMemberPage(context)

    /**
     * Forwards to openMemberPage.
     */
    @JvmStatic
    fun h(context: Context) = openMemberPage(context)

    /**
     * formatUrl and buildH5Url both return normalizeHostForEnv unchanged.
     */
    @JvmStatic
    fun formatUrl(url: String): String = normalizeHostForEnv(url)

    @JvmStatic
    fun buildH5Url(url: String): String = normalizeHostForEnv(url)

    @JvmStatic
    fun toRouterUrl(url: String): String = addKeepOriginParam(url)

    /**
     * Same null-context and login behavior as launchDMOfficialSecretaryPage.
     */
    @JvmStatic
    fun openAlime(context: Activity?, extras: Bundle?) = launchDMOfficialSecretaryPage(context, extras)

    /**
     * This and the two forwarders below pass no extra args, so only the token is added to the help
     * URL.
     */
    @JvmStatic
    fun openPage(context: Activity, helpKey: String?, title: String?, showMenu: Boolean?) =
        launchTppOfficialSecretaryPage(context, helpKey, title, showMenu)

    @JvmStatic
    fun openSecretaryPage(context: Activity, helpKey: String?, title: String?, showMenu: Boolean?) =
        launchTppOfficialSecretaryPage(context, helpKey, title, showMenu)

    @JvmStatic
    fun openFeedbackPage(context: Activity, helpKey: String?, title: String?, showMenu: Boolean?) =
        launchTppOfficialSecretaryPage(context, helpKey, title, showMenu)

    /** openUrlWithParams with the arguments as given; the last one is not used. */
    @JvmStatic
    fun openUrlWithDefaults(context: Context, url: String, title: String?, needWrapWvUA: Boolean?,
                            params: Map<String, String>?, unused: Int) =
        openUrlWithParams(context, url, title, needWrapWvUA, params)
}
