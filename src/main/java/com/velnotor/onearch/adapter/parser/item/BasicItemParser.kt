/*
 * Builds a BasicItemValue whose value field holds the Node's data converted to a class named in
 * the config, plus render entries and the raw JSON.
 */
package com.velnotor.onearch.adapter.parser.item

import com.alibaba.fastjson.JSON
import com.velnotor.onearch.adapter.pom.BasicItemValue
import com.youku.arch.v3.OneContext
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.Render
import com.youku.arch.v3.util.ReflectionUtil

/**
 * desc : v3.0 基础版 item解析器
 */
class BasicItemParser : AbsItemParser<BasicItemValue>() {
    private fun setRawJson(value: BasicItemValue?, node: Node) {
        if (value != null && node.rawJson != null) {
            value.rawJson = node.rawJson
        }
    }

    override fun parse(node: Node): BasicItemValue {
        // A fresh value is made every time, so conversion failures below still return a usable
        // object.
        val value = BasicItemValue()

        // The bean string names the class that is resolved by reflection; without it value.value
        // is left unset, and null data sets it to null. Errors are printed when debuggable and
        // never rethrown.
        node.config?.getString("bean")?.also {
            try {
                val clazz = ReflectionUtil.tryGetClassForName(it)
                value.value = node.data?.toJavaObject(clazz)
            } catch (err: Exception) {
                if (OneContext.isDebuggable()) err.printStackTrace()
            }
        }

        node.rawJson?.run {
            this.getJSONArray("render")?.apply {
                try {
                    value.renders = JSON.parseArray(
                        this.toJSONString(),
                        Render::class.java
                    )
                } catch (err: Exception) {
                    if (OneContext.isDebuggable()) err.printStackTrace()
                }
            }
        }

        setRawJson(value, node)

        return value
    }
}
