/*
 * Appends a tip component to the end of the container's last module, with a message built from the
 * page bundle's keyword. inject first rebuilds the shared payload from that keyword. It then stops
 * early if a component of type 1011 or 3 already exists, if there are no modules, if the last
 * module has no components, or if the page loader is not a GenericPagerLoader. getPlaceholderNode
 * builds a two-level node whose child holds that payload, so inject must refresh payload before
 * the node is built.
 */
package unnamed

import com.alibaba.fastjson.JSONObject
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.loader.v2.GenericPagerLoader
import com.youku.arch.v3.IContainer
import com.youku.arch.v3.core.Config
import com.youku.arch.v3.core.ModelValue
import com.youku.arch.v3.core.ModuleValue
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.util.IdGenerator
import com.youku.arch.v3.util.PageUtil

/**
 * 提示词注入
 *   在最后一个模块末尾追加类型为 3 的提示组件，内容带上搜索词
 */
object KeywordTipInjector {
    private var surgeonFlag : ISurgeon? = null
    /**
     * Shared between inject and getPlaceholderNode and replaced on each inject call, so a missing
     * keyword leaves an empty object rather than the previous message.
     */
    private var payload: JSONObject = JSONObject()

    fun inject(container: IContainer<ModelValue>) {
        val surgeonFlag = surgeonFlag
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any>(
                this,
                container
            ))
            return
        }

        //处理提示词
        payload = JSONObject()
        // With no bundle or no keyword entry, content stays unset and the tip is still added with
        // empty data.
        container.pageContext.bundle?.get("keyword")?.let { keyword ->
            payload.put("content", "\"$keyword\"相关剧本杀只有这么多啦～")
        }

        //已有 1011 组件时不再提示
        if (PageUtil.hasTargetComponent(container, 1011)) {
            return
        }

        container.modules.apply {
            if (isEmpty()) return@inject
            val module = last()
            if (module.components.isEmpty()) return@inject
            // Skips when a type 3 component is already present, which keeps repeat calls from
            // appending a second tip.
            if (PageUtil.hasTargetComponent(container, 3)) return@inject

            container.pageLoader?.let {
                if (it is GenericPagerLoader) {
                    val node = getPlaceholderNode(module.property, JSONObject())
                    val component = module.createComponent(
                        Config(container.pageContext, node.type, node)
                    )
                    component?.let {
                        // Inserting at index components.size places the new component after all
                        // existing ones.
                        module.addComponent(module.components.size, component, true)
                    }
                }
            }

        }

    }

    private fun getPlaceholderNode(parent: ModuleValue?, nodeData: JSONObject): Node {
        val surgeonFlag = surgeonFlag
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            val `object` = surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(
                this,
                parent,
                nodeData
            )) as Node
            return `object`
        }
        //新组件
        val node = Node().apply {
            level = 2
            type = 3
            this.id = IdGenerator.getId()
            this.data = nodeData
            this.parent = parent
            this.children = ArrayList()
            val parentNode = this
            children!!.add(
                //提示内容
                Node().apply {
                    level = 3
                    data = payload
                    this.parent = parentNode
                    type = 3
                    this.id = IdGenerator.getId()
                })
        }
        return node
    }



}
