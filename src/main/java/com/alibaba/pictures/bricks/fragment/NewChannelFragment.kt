package com.alibaba.pictures.bricks.fragment

import android.os.Bundle
import cn.ixtanix.channel.atmosphere.ChannelTopBlockStyle
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.bricks.bean.tab.PageTabBean
import com.alibaba.pictures.bricks.channel.activity.BricksChannelPageTabFragment
import com.velnotor.onearch.adapter.BaseFragment
import com.velnotor.onearch.adapter.GenericPageContainer
import com.velnotor.onearch.adapter.loader.v2.GenericPagerLoader
import com.youku.arch.v3.core.ModelValue
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.PageContainer
import com.youku.arch.v3.io.IRequest
import com.youku.arch.v3.io.IResponse
import com.youku.arch.v3.io.RequestBuilder
import com.youku.arch.v3.util.PageUtil
import unnamed.ArgsBuilder
import unnamed.MecRequestFactory

/**
 * One tab of a channel page: the OneArch page its tab names (patternName, patternVersion and the
 * tab's arguments), asked from the MEC gateway. Subclasses hook into the parsed page, each
 * component and a successful load.
 */
open class NewChannelFragment : BaseFragment() {

    /** Whether the page's filter component (7587) sits at its top. */
    var filterItemComponentIsTop = false

    override fun getConfigPath(): String {
        return "://bricks/raw/channel_component_config"
    }

    override fun getPageName(): String {
        return "channel"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments of a page opened by url are flat extras; they become the page argument once.
        val bundle = pageContext.bundle ?: Bundle().also { pageContext.bundle = it }
        if (!bundle.containsKey(ArgsBuilder.KEY_PAGE_ARGS)) {
            bundle.putAll(ArgsBuilder.convertArguments(arguments))
        }
    }

    /** The top block of the channel page goes back to its normal style while this tab shows. */
    open fun switchRootPageTopBlockStyle() {
        (parentFragment as? BricksChannelPageTabFragment)?.renderTopBlockAtmosphere(ChannelTopBlockStyle.NORMAL_BLACK_FONT)
    }

    /** The page's node tree right after parsing; nothing here. */
    open fun afterParseNode(node: Node?) {
    }

    /** Each component node before it is handled; nothing here. */
    open fun movieHandleComponentNode(loader: GenericPagerLoader?, componentNode: Node) {
    }

    /** After a successful load; nothing here. */
    open fun movieHandleLoadSuccess(loader: GenericPagerLoader?) {
    }

    override fun createRequestBuilder(params: Map<String, Any>?): RequestBuilder {
        return ChannelPageRequestBuilder()
    }

    override fun createPageLoader(container: GenericPageContainer): GenericPagerLoader {
        return ChannelPageLoader(container)
    }

    inner class ChannelPageRequestBuilder : RequestBuilder {
        override fun build(config: Map<String, Any>): IRequest {
            val pageArgument = ArgsBuilder.getPageArgument(pageContext.bundle)
            val pageArgs = mutableMapOf<String, Any>()
            pageArgs["patternName"] = pageArgument?.patternName ?: ""
            pageArgs["patternVersion"] = pageArgument?.patternVersion ?: ""
            val args = mutableMapOf<String, Any>()
            pageArgument?.parseArg2Json()?.let { innerArgs ->
                innerArgs.remove("patternName")
                innerArgs.remove("patternVersion")
                args.putAll(innerArgs.innerMap)
            }
            return MecRequestFactory.buildRequest(activity, 2L, args, pageArgs)
        }
    }

    inner class ChannelPageLoader(pageContainer: PageContainer<ModelValue>) : GenericPagerLoader(pageContainer) {

        override fun parseNode(response: JSONObject): Node {
            val node = super.parseNode(response)
            afterParseNode(node)
            return node
        }

        override fun handleComponentNode(componentIterator: MutableListIterator<Node>, componentNode: Node) {
            if (componentNode.type == 7587) {
                // 筛选组件置顶
                val pageNode = componentNode.parent?.parent?.takeIf { it.level == 0 }
                if (pageNode != null && PageUtil.isValidTopComponent(pageNode, 7587)) {
                    filterItemComponentIsTop = true
                }
            }
            movieHandleComponentNode(this, componentNode)
            super.handleComponentNode(componentIterator, componentNode)
        }

        override fun handleLoadSuccess(response: IResponse, index: Int) {
            super.handleLoadSuccess(response, index)
            movieHandleLoadSuccess(this)
        }
    }

    companion object {
        fun newInstance(tab: PageTabBean?): NewChannelFragment {
            val fragment = NewChannelFragment()
            // A null tab throws here. Null pattern fields become empty strings.
            fragment.arguments = ArgsBuilder.buildArguments(
                tab!!.patternName ?: "",
                tab.patternVersion ?: "",
                tab.spmb ?: "",
                tab.objArgs
            )
            return fragment
        }
    }
}
