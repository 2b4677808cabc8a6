/*
 * Builds and drives a home recommendation page on a node-tree page framework. The init block
 * registers one parser per tree level, creators for two component types and a component config
 * path, then links page context, container, loader and request builder. The inner loader either
 * preloads page data through a cache-backed request or falls back to the base load. After each
 * parse it searches the node tree for a level-2 node of type 5004 and keeps it as environmentNode,
 * which hasEnvironment reports on. isInited is cleared when a load starts and set when it
 * finishes.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.dolores.preload.IPreloadListener
import com.velnotor.onearch.adapter.GenericPageContainer
import com.velnotor.onearch.adapter.loader.v2.GenericPagerLoader
import com.velnotor.onearch.adapter.parser.component.BasicComponentParser
import com.velnotor.onearch.adapter.parser.item.BasicItemParser
import com.velnotor.onearch.adapter.parser.model.BasicModelParser
import com.velnotor.onearch.adapter.parser.module.BasicModuleParser
import com.velnotor.oneservice.appinfo.AppInfoProviderProxy
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.benefit.component.HomeBenefitComponentCreator
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed.FeedComponentCreator
import com.taobao.movie.android.app.oscar.ui.homepage.v2.fragment.HomeRecommendFragment
import com.taobao.movie.android.onearch.core.OneArchCMSRequest
import com.youku.arch.v3.core.ConfigManager
import com.youku.arch.v3.core.ModelValue
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.PageContainer
import com.youku.arch.v3.core.PageContext
import com.youku.arch.v3.data.Response
import com.youku.arch.v3.io.IRequest
import com.youku.arch.v3.io.IResponse
import com.youku.arch.v3.io.RequestBuilder
import com.youku.arch.v3.page.GenericFragmentPreloadDelegate
import unnamed.ApiResult
import unnamed.DoloresRequestBuilder
import unnamed.HomeRecommendPreloader
import unnamed.Logger4
import unnamed.toCacheRequest
import unnamed.toCmsRequest

class HomeRecommendFragmentDelegate(private val activityField: Activity) :
  GenericFragmentPreloadDelegate(activityField) {

  /**
   * City id for the preload request. When null, the request uses a fixed default city id instead.
   */
  var preloadCityCode: String? = null

  init {
    pageName = "home"
    val configManager = ConfigManager()
    // parser
    configManager.getParserConfig(0).addParser(
      0,
      BasicModelParser()
    )
    configManager.getParserConfig(1).addParser(
      0,
      BasicModuleParser()
    )
    configManager.getParserConfig(2).addParser(
      0,
      BasicComponentParser()
    )
    configManager.getParserConfig(3).addParser(
      0,
      BasicItemParser()
    )
    //creator
    configManager.getCreatorConfig(2)
      .addCreator(
        5011,
        FeedComponentCreator()
      )
    configManager.getCreatorConfig(2)
      .addCreator(
        5049,
        HomeBenefitComponentCreator()
      )
    configManager.setPathConfig(
      "component_config_file",
      "android.resource://home/raw/home_recommend_component_config"
    )

    // configManager must be fully set up before the page context receives it.
    this.configManager = configManager

    pageContext = PageContext().apply {
      // Throws ClassCastException if the activity is not a FragmentActivity.
      setActivity(activityField as FragmentActivity)
      setConfigManager(configManager)
    }

    // The container is created first because the loader wraps it. The loader is then set back on
    // the container, so the two refer to each other.
    pageContainer = GenericPageContainer(pageContext!!, null)
    pageLoader = HomeRecommendPageLoader(pageContainer!!)
    pageContainer!!.setPageLoader(pageLoader!!)
    requestBuilder = HomeRecommendRequestBuilder()
  }

  /**
   * False from the start of load until handleLoadFinish runs.
   */
  var isInited: Boolean = false

  /**
   * Cleared before each parse, then set to the matching level-2 node if one is found.
   */
  var environmentNode: Node? = null
    get() = field


  inner class HomeRecommendPageLoader(pageContainer: PageContainer<ModelValue>) :
    GenericPagerLoader(pageContainer) {

    /**
     * Depth-first search over children. A level-2 child of the wanted type is recorded, only for
     * types 5004 and 5018, and its siblings are skipped. Any other child is searched recursively.
     * A match deeper in a later branch replaces an earlier one. Example: for children [A(level 1,
     * holding B(level 2, 5004))], A is recursed into and B is recorded.
     */
    private fun handleComponentNode(node: Node, componentType: Int) {
      node.children?.let { nodes ->
        var item = nodes.iterator()
        while (item.hasNext()) {
          val node1: Node = item.next()
          if (node1.level == 2 && node1.type == componentType) {
            when (componentType) {
              5004,
              5018 -> {
                this@HomeRecommendFragmentDelegate.environmentNode = node1
              }
              else -> {
              }
            }
            break
          }
          handleComponentNode(node1, componentType)
        }
      }
    }

    /**
     * Does not call super. It only marks the delegate as initialised and logs.
     */
    override fun handleLoadFinish(
      response: IResponse,
      isRefresh: Boolean,
      responseSource: Int
    ) {
      this@HomeRecommendFragmentDelegate.isInited = true
      Logger4.c(
        "HomeRecommendFragmentDelegate",
        "handleLoadFinish"
      )

    }

    /**
     * Copies the component data into the header item, overriding keys they share. Every header
     * gets height 40, type 5050 also gets corner 9, and type 5011 gets gradient colours and a
     * right-side image. If the style is null, the css puts are skipped.
     */
    override fun handleHeaderItemProperty(componentNode: Node, itemNode: Node) {
      if (itemNode.getData() == null) {
        itemNode.data = JSONObject()
      }
      componentNode.data?.let {
        itemNode.data?.putAll(it)
      }
      itemNode.style?.cssMap?.put("headerHeight", "40")
      if (componentNode.type == 5050) {
        itemNode.style?.cssMap?.put("headerCorner", "9")
      }
      if (componentNode.type == 5011) {
        itemNode.data?.apply {
          put("headerBgStartColor", "#00000000")
          put("headerBgEndColor", "#F7F8FA")
          put(
            "titleRightImage",
            "https://gw.alicdn.com/imgextra/i2/O1CN01Shcd3R1SPVW7Kq3ht_!!6000000002239-2-tps-54-54.png"
          )
        }
      }
    }

    /**
     * Type 5011 uses header item type 5108. Every other type keeps the default.
     */
    override fun handleCreateHeaderItemNodeType(componentNode: Node): Int {
      return if (componentNode.type == 5011) {
        5108
      } else super.handleCreateHeaderItemNodeType(componentNode)

    }

    /**
     * Type 5011 uses header component type 5110. Every other type keeps the default.
     */
    override fun handleCreateHeaderComponentNodeType(componentNode: Node): Int {
      return if (componentNode.getType() == 5011) {
        5110
      } else super.handleCreateHeaderComponentNodeType(componentNode)

    }

    /**
     * When preloading is enabled, super.load and its config are bypassed. Data then arrives only
     * through onHitCache.
     */
    override fun load(config: Map<String, Any?>) {
      this@HomeRecommendFragmentDelegate.isInited = false
      if (HomeRecommendPreloader.isPreloadEnabled()) {
        preloadHomeRecommendPageData(this@HomeRecommendFragmentDelegate.preloadCityCode)
      } else {
        super.load(config)
      }
    }

    override fun parseNode(response: JSONObject): Node? {
      // If super returns null, environmentNode keeps the value from the previous parse.
      val node = super.parseNode(response)
      return node?.apply {
        this@HomeRecommendFragmentDelegate.environmentNode = null
        handleComponentNode(this, 5004)
      }
    }


    /**
     * Builds a type-2 request with combo city, channel and fetch parameters and empty custom
     * params. It then preloads it through a cache-backed request.
     */
    private fun preloadHomeRecommendPageData(cityId: String?) {
      val customParams: MutableMap<String, String> = HashMap()
      val requestParams: MutableMap<String, Any> = HashMap()
      requestParams["comboCityId"] = cityId ?: "310100"
      requestParams["comboChannel"] =
        AppInfoProviderProxy.getComboChannel()
      requestParams["dmChannel"] =
        AppInfoProviderProxy.getDMChannel()
      requestParams["fetchType"] = "1"

      val request =
        HomeRecommendFragment.RequestFactory.buildRequest(
          this@HomeRecommendFragmentDelegate.activity,
          2,
          requestParams,
          customParams
        )

      val cmsRequest: OneArchCMSRequest = request.toCmsRequest()
      val doloresRequest =
        DoloresRequestBuilder.withContext(cmsRequest).withCallback(cmsRequest.toCacheRequest())
      doloresRequest.preload(10000, object : IPreloadListener<JSONObject> {
        override fun onFail() {
        }

        // Wraps the cached JSON under a "data" key with source "local" and ret code SUCCESS. This
        // gives it the shape of a normal response before handing it to handleLoadSuccess.
        override fun onHitCache(cache: JSONObject?) {
          val jsonObject = cache as JSONObject?
          if (jsonObject != null) {
            try {
              val temp: Response = Response.Builder()
                .setId(request.id)
                .setTimestamp(System.currentTimeMillis())
                .setSource("local")
                .setJsonObject(JSONObject().apply { put("data", jsonObject) })
                .setRetCode("SUCCESS")
                .setRequest(request)
                .build()
              Logger4.b("onPreloadOver-dolores", "handleLoadSuccess-1")
              handleLoadSuccess(temp, 1)
            } catch (e: Exception) {
              Logger4.c("HomeRecommendFragmentDelegate", "onHitCache-error-$e")


            }
          }
        }

        override fun onPreloadOver(response: ApiResult<JSONObject>?, loadCacheOnly: Boolean) {

        }
      })
    }
  }


  /**
   * Default request builder: a type-1 request with empty request and custom params.
   */
  inner class HomeRecommendRequestBuilder : RequestBuilder {
    override fun build(config: Map<String, Any>): IRequest {
      return HomeRecommendFragment.RequestFactory.buildRequest(
        activity,
        1,
        LinkedHashMap(),
        LinkedHashMap()
      )
    }

  }

  /**
   * True only after a parse found a matching level-2 node.
   */
  fun hasEnvironment(): Boolean {
    return environmentNode != null
  }
}
