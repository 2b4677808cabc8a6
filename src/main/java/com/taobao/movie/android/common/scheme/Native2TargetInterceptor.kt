/*
 * Maps incoming in-app links to target pages by registering an ordered list of rule items and then
 * routing each matched rule. initRules first hands the interceptor to PageDegradePrePlanHandler,
 * then passes one configuration block per slot to item, which forwards it to addRule. Slots 1 and
 * 10 to 13 are written out inline, and the rest come from the buildLocalConfig values at the end
 * of the file. When a rule matches, dispatchMatch branches on its outActionTpp: three values get
 * custom handling built from the bundle, and every other value goes to the base class.
 */
package com.taobao.movie.android.common.scheme

import android.content.Context
import android.net.Uri
import android.os.Bundle
import cn.ixtanix.commonbusiness.imagebrowse.bean.PicInfo
import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import com.alibaba.pictures.cornerstone.protocol.INavigator
import unnamed.AppEntry
import unnamed.Logger4
import unnamed.NavRuleInterceptor
import unnamed.NavigatorProxy
import unnamed.setRuleKeys

/**
 * desc: 路由映射拦截
 */
class Native2TargetInterceptor : NavRuleInterceptor() {

    /**
     * Slots run from 1 to 49 in call order. Slot 1 and slots 10 to 13 are inline blocks, which is
     * why no buildLocalConfig10 to buildLocalConfig13 exists. Keep each item call at its position
     * when editing, because the buildLocalConfig names track these positions.
     */
    override fun initRules() {
        // This call runs before any addRule call made by this method, so it sees the interceptor
        // before any local rule has been added.
        PageDegradePrePlanHandler.updatePrePlanConfig(this)
        // Slot 1 sets only the two action names and carries no outUrl and no parameter mapping.
        item {
            inActionDmV1 = "HomePage"
            outActionTpp = "damai"
        }
        // Each buildLocalConfig value has the plain type (ItemConfig) -> Unit. Kotlin accepts it
        // where item expects ItemConfig.() -> Unit, so these values and the inline lambdas are
        // interchangeable.
        item(buildLocalConfig2)
        item(buildLocalConfig3)
        item(buildLocalConfig4)
        item(buildLocalConfig5)
        item(buildLocalConfig6)
        item(buildLocalConfig7)
        item(buildLocalConfig8)
        item(buildLocalConfig9)
        item {
            inActionDmV1 = "BroadcastListPage"
            inActionDmInner = "grab"
            outUrl = "https://m.tickets.example/shows/broadlist.html?needCity=true"
            // Maps the incoming topProjectId to projectid on the target, then sets required to
            // false on the same ParamsRule. Every inline rule maps exactly one key this way.
            paramsRule {
                "topProjectId".."projectid" rule this
                required = false
            }
        }
        // Slots 11 and 12 share the same outUrl and the same contentId mapping; only their
        // incoming action names differ.
        item {
            inActionDmV1 = "DiscoverContentDetail"
            inActionDmInner = "discover_content_detail"
            outUrl = "https://m.tickets.example/shows/pages/content-detail.html"
            paramsRule {
                "contentId".."contentId" rule this
                required = false
            }
        }
        item {
            inActionDmV1 = "DiscoverMediaDetail"
            inActionDmInner = "discover_media_pager"
            outUrl = "https://m.tickets.example/shows/pages/content-detail.html"
            paramsRule {
                "contentId".."contentId" rule this
                required = false
            }
        }
        // Slot 13 renames the key, so an incoming id=42 reaches the dramas page as ipId=42.
        item {
            inActionDmV1 = "IpDramaPage"
            inActionDmInner = "ipdrama"
            outUrl = "https://m.tickets.example/shows/dramas.html?needCity=true"
            paramsRule {
                "id".."ipId" rule this
                required = false
            }
        }
        // Slot 14 resumes the external values right after the four inline rules. From here on,
        // each slot number matches its buildLocalConfig name.
        item(buildLocalConfig14)
        item(buildLocalConfig15)
        item(buildLocalConfig16)
        item(buildLocalConfig17)
        item(buildLocalConfig18)
        item(buildLocalConfig19)
        item(buildLocalConfig20)
        item(buildLocalConfig21)
        item(buildLocalConfig22)
        item(buildLocalConfig23)
        item(buildLocalConfig24)
        item(buildLocalConfig25)
        item(buildLocalConfig26)
        item(buildLocalConfig27)
        item(buildLocalConfig28)
        item(buildLocalConfig29)
        item(buildLocalConfig30)
        item(buildLocalConfig31)
        item(buildLocalConfig32)
        item(buildLocalConfig33)
        item(buildLocalConfig34)
        item(buildLocalConfig35)
        item(buildLocalConfig36)
        item(buildLocalConfig37)
        item(buildLocalConfig38)
        item(buildLocalConfig39)
        item(buildLocalConfig40)
        item(buildLocalConfig41)
        item(buildLocalConfig42)
        item(buildLocalConfig43)
        item(buildLocalConfig44)
        item(buildLocalConfig45)
        item(buildLocalConfig46)
        item(buildLocalConfig47)
        item(buildLocalConfig48)
        item(buildLocalConfig49)
    }

    /**
     * Hands the block straight to addRule, so the order of item calls is the order of addRule
     * calls.
     */
    fun item(block: N2TRuleConfig.ItemConfig.() -> Unit) = addRule(block)

    /** "inKey".."outKey" rule this: the rule carries inKey to the target under outKey. */
    private infix fun ClosedRange<String>.rule(paramsRule: N2TRuleConfig.ParamsRule) =
        paramsRule.setRuleKeys("\$this\$paramsRule", start, endInclusive)

    /**
     * Returns true when a branch here has started navigation. The h5jump and imageViewer branches
     * fall back to the base class when their bundle data is missing, while homepage returns false
     * itself and never consults the base class.
     */
    override fun dispatchMatch(
            context: Context?,
            matchConfig: N2TRuleConfig.ItemConfig,
            pageUri: Uri,
            bundle: Bundle?,
            requestCode: Int?
    ): Boolean {
        // Branches on the rule's outActionTpp alone. pageUri is read only by the homepage branch
        // for its authority; otherwise it goes only to the log or to the base class.
        return when (matchConfig.outActionTpp) {
            "h5jump" -> {
                // Needs a non-null "url" string in the bundle, and an empty string still counts as
                // present. A null bundle or a missing key falls through to super.
                bundle?.getString("url")?.let { realUrl ->
                    NavigatorProxy.handleH5Url(context, realUrl, null, requestCode)
                    // Logs only after handleH5Url returns, so the entry records a jump that was
                    // already dispatched.
                    Logger4.log(tag, "matched-tpp页面-h5容器:matchConfig:originUri=${pageUri}---tppAction=${matchConfig.outActionTpp}")
                    true
                } ?: super.dispatchMatch(context, matchConfig, pageUri, bundle, requestCode)
            }

            "homepage" -> {
                // Tries two spellings: "userid" first, then "userId" when the first is null or
                // empty. For example, a bundle holding only userId=88 yields 88.
                var userId = bundle?.getString("userid")
                if (userId.isNullOrEmpty()) {
                    userId = bundle?.getString("userId")
                }
                // With a user id, the H5 profile page is built with the id as hid, for example
                // hid=88, and passed through PageRouter.buildH5Url before navigation.
                if (userId.isNullOrEmpty().not()) {
                    val h5Url = PageRouter.buildH5Url("https://m.tickets.example/app/dmfe/show/pages/my/index.html?hid=${userId}")
                    NavigatorProxy.handleH5Url(context, h5Url, null, requestCode)
                    true
                } else {
                    // Without a user id, only links whose authority is userprofile are handled,
                    // through openBrandOrArtistPage with the original bundle.
                    if (pageUri.authority == "userprofile") {
                        // A null context falls back to the application object on this path only;
                        // the H5 path above passes context through unchanged, even when null.
                        val realContext = context ?: AppEntry.application
                        PageRouter.openBrandOrArtistPage(realContext, bundle)
                        true
                    } else {
                        // Returning false here does not hand the link to the base class.
                        false
                    }
                }
            }

            "imageViewer" -> {
                // Requires a "pic_info" list of PicInfo. Inside let, the bundle is non-null
                // because the list was read from it. An empty list still opens the viewer, with no
                // URLs.
                bundle?.getParcelableArrayList<PicInfo>("pic_info")?.let { picInfoList ->
                    val imageUrlList = ArrayList<String>()
                    // Copies only the picUrl of each PicInfo, keeping list order, so index i in
                    // imgUrls is picture i.
                    for (picInfo in picInfoList) {
                        imageUrlList.add(picInfo.picUrl)
                    }
                    val paramBundle = Bundle()
                    paramBundle.putStringArrayList("imgUrls", imageUrlList)
                    // Bundle.getInt returns 0 when "position" is absent. For example, with three
                    // pictures, position 2 is passed unchanged and is the index of the third URL.
                    paramBundle.putInt("position", bundle.getInt("position"))

                    Logger4.log(tag, "matched-tpp页面-图片浏览器:matchConfig:originUri=${pageUri}---tppAction=${matchConfig.outActionTpp}")
                    // Reaches the viewer as the TPP action "imageViewer" with only imgUrls and
                    // position; no other bundle entries are forwarded.
                    NavigatorProxy.from(context).withAction("imageViewer", INavigator.ActionBizType.TPP)
                        .withParams(paramBundle)
                        .toPage(requestCode)
                    true
                } ?: super.dispatchMatch(context, matchConfig, pageUri, bundle, requestCode)
            }

            else -> {
                // Every outActionTpp other than the three above, including null, is left to the
                // base class.
                super.dispatchMatch(context, matchConfig, pageUri, bundle, requestCode)
            }
        }
    }
}

/*
 * The numbered rules of initRules. The rule files carry three numberings: the Item files and the
 * ones with a surgeon hook (4, 35-48) count as initRules does; 5-8, 13 and 14 count one lower (their 9
 * is the BroadcastListPage rule written out in initRules, their 15/16 equal Item16/17); the
 * internal ones (22-34) count two lower (their 33/34 equal 35/36). No rule of the tree fills
 * slots 3, 5, 22, 23 and 49: those add a rule that matches no link.
 */
private val buildLocalConfig2: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorItem2
private val buildLocalConfig3: (N2TRuleConfig.ItemConfig) -> Unit = {}
private val buildLocalConfig4: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorBuildLocalConfig4
private val buildLocalConfig5: (N2TRuleConfig.ItemConfig) -> Unit = {}
private val buildLocalConfig6: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorBuildLocalConfig5
private val buildLocalConfig7: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorBuildLocalConfig6
private val buildLocalConfig8: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorBuildLocalConfig7
private val buildLocalConfig9: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorBuildLocalConfig8
private val buildLocalConfig14: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorBuildLocalConfig13
private val buildLocalConfig15: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorBuildLocalConfig14
/**
 * Slots 16 to 21 take the Item values with matching numbers.
 * Native2TargetInterceptorBuildLocalConfig15 and 16 are not referenced anywhere in this file.
 */
private val buildLocalConfig16: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorItem16
private val buildLocalConfig17: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorItem17
private val buildLocalConfig18: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorItem18
private val buildLocalConfig19: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorItem19
private val buildLocalConfig20: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorItem20
private val buildLocalConfig21: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorItem21
private val buildLocalConfig22: (N2TRuleConfig.ItemConfig) -> Unit = {}
private val buildLocalConfig23: (N2TRuleConfig.ItemConfig) -> Unit = {}
/**
 * Slots 24 to 34 reference values numbered two lower; for example, slot 34 takes
 * BuildLocalConfig32. The names BuildLocalConfig33 and 34 are not referenced here.
 */
private val buildLocalConfig24: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorBuildLocalConfig22
private val buildLocalConfig25: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorBuildLocalConfig23
private val buildLocalConfig26: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorBuildLocalConfig24
private val buildLocalConfig27: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorBuildLocalConfig25
private val buildLocalConfig28: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorBuildLocalConfig26
private val buildLocalConfig29: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorBuildLocalConfig27
private val buildLocalConfig30: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorBuildLocalConfig28
private val buildLocalConfig31: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorBuildLocalConfig29
private val buildLocalConfig32: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorBuildLocalConfig30
private val buildLocalConfig33: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorBuildLocalConfig31
private val buildLocalConfig34: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorBuildLocalConfig32
/**
 * From slot 35 to 48, the slot and the referenced value carry the same number.
 */
private val buildLocalConfig35: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorBuildLocalConfig35
private val buildLocalConfig36: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorBuildLocalConfig36
private val buildLocalConfig37: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorBuildLocalConfig37
private val buildLocalConfig38: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorBuildLocalConfig38
private val buildLocalConfig39: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorBuildLocalConfig39
private val buildLocalConfig40: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorBuildLocalConfig40
private val buildLocalConfig41: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorBuildLocalConfig41
private val buildLocalConfig42: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorBuildLocalConfig42
private val buildLocalConfig43: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorBuildLocalConfig43
private val buildLocalConfig44: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorBuildLocalConfig44
private val buildLocalConfig45: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorBuildLocalConfig45
private val buildLocalConfig46: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorBuildLocalConfig46
private val buildLocalConfig47: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorBuildLocalConfig47
private val buildLocalConfig48: (N2TRuleConfig.ItemConfig) -> Unit = Native2TargetInterceptorBuildLocalConfig48
/**
 * Slot 49 is the last item call in initRules, and its empty block still passes through item and
 * addRule like any other slot.
 */
private val buildLocalConfig49: (N2TRuleConfig.ItemConfig) -> Unit = {}
