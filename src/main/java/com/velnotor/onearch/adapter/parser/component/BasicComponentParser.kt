/*
 * Converts a Node's data into a BasicComponentValue, or builds one from the Node when that fails,
 * then attaches render entries from the raw JSON and the raw JSON itself.
 */
package com.velnotor.onearch.adapter.parser.component

import com.alibaba.fastjson.JSON
import com.velnotor.onearch.adapter.pom.BasicComponentValue
import com.youku.arch.v3.OneContext
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.Render
import com.youku.arch.v3.util.LogUtil

/**
 * desc : v3.0 基础版 COMPONENT解析器
 */
class BasicComponentParser : AbsComponentParser<BasicComponentValue>() {
    companion object {
        private const val TAG = "BasicComponentParser"
    }

    override fun parse(node: Node): BasicComponentValue {
        val type = node.type
        if (OneContext.isDebuggable()) LogUtil.d(TAG, "parseElement() - type:$type")

        // Direct conversion comes first; if it throws, data is reserialized and parsed as a
        // string. A second failure rethrows when debuggable and otherwise yields null.
        var value = node.data?.run {
            try {
                this.toJavaObject(BasicComponentValue::class.java)
            } catch (err: Exception) {
                try {
                    JSON.parseObject(this.toJSONString(), BasicComponentValue::class.java)
                } catch (err: Exception) {
                    if (OneContext.isDebuggable()) throw err
                    null
                }
            }
        }

        // 从原始 JSON 中解析 render
        node.rawJson?.run {
            this.getJSONArray("render")?.apply {
                try {
                    // Skipped when value is still null; a malformed render array is rethrown when
                    // debuggable and otherwise ignored.
                    value?.renders = JSON.parseArray(
                        this.toJSONString(),
                        Render::class.java
                    )
                } catch (err: Exception) {
                    if (OneContext.isDebuggable()) throw err
                }
            }
        }

        // Covers null data, or both conversions failing in a non-debuggable build.
        if (value == null) {
            value = BasicComponentValue(node)
        }

        // 保存原始的 Node 数据
        if (node.rawJson != null) {
            value.rawJson = node.rawJson
        }

        return value
    }
}
