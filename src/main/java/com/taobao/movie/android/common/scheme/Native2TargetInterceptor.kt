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

/**
 * desc: 路由映射拦截
 */
class Native2TargetInterceptor : NavRuleInterceptor() {

    override fun buildLocalConfig() {
        PageDegradePrePlanHandler.register(this)
        item {
            inActionDmV1 = "HomePage"
            outActionTpp = "damai"
        }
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
            paramsRule {
                "topProjectId".."projectid" rule this
                required = false
            }
        }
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
        item {
            inActionDmV1 = "IpDramaPage"
            inActionDmInner = "ipdrama"
            outUrl = "https://m.tickets.example/shows/dramas.html?needCity=true"
            paramsRule {
                "id".."ipId" rule this
                required = false
            }
        }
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

    override fun dispatchMatch(
            context: Context?,
            matchConfig: N2TRuleConfig.ItemConfig,
            pageUri: Uri,
            bundle: Bundle?,
            requestCode: Int?
    ): Boolean {
        return when (matchConfig.outActionTpp) {
            "h5jump" -> {
                bundle?.getString("url")?.let { realUrl ->
                    NavigatorProxy.handleH5Url(context, realUrl, null, requestCode)
                    Logger4.log(tag, "matched-tpp页面-h5容器:matchConfig:originUri=${pageUri}---tppAction=${matchConfig.outActionTpp}")
                    true
                } ?: super.dispatchMatch(context, matchConfig, pageUri, bundle, requestCode)
            }

            "homepage" -> {
                var userId = bundle?.getString("userid")
                if (userId.isNullOrEmpty()) {
                    userId = bundle?.getString("userId")
                }
                if (userId.isNullOrEmpty().not()) {
                    val h5Url = PageRouter.buildH5Url("https://m.tickets.example/app/dmfe/show/pages/my/index.html?hid=${userId}")
                    NavigatorProxy.handleH5Url(context, h5Url, null, requestCode)
                    true
                } else {
                    if (pageUri.authority == "userprofile") {
                        val realContext = context ?: AppEntry.application
                        PageRouter.openBrandOrArtistPage(realContext, bundle)
                        true
                    } else {
                        false
                    }
                }
            }

            "imageViewer" -> {
                bundle?.getParcelableArrayList<PicInfo>("pic_info")?.let { picInfoList ->
                    val imageUrlList = ArrayList<String>()
                    for (picInfo in picInfoList) {
                        imageUrlList.add(picInfo.picUrl)
                    }
                    val paramBundle = Bundle()
                    paramBundle.putStringArrayList("imgUrls", imageUrlList)
                    paramBundle.putInt("position", bundle.getInt("position"))

                    Logger4.log(tag, "matched-tpp页面-图片浏览器:matchConfig:originUri=${pageUri}---tppAction=${matchConfig.outActionTpp}")
                    NavigatorProxy.from(context).withAction("imageViewer", INavigator.ActionBizType.TPP)
                        .withParams(paramBundle)
                        .toPage(requestCode)
                    true
                } ?: super.dispatchMatch(context, matchConfig, pageUri, bundle, requestCode)
            }

            else -> {
                super.dispatchMatch(context, matchConfig, pageUri, bundle, requestCode)
            }
        }
    }
}
