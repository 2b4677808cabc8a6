/*
 * Converts a Node's data into a BasicModelValue, or builds one from the Node when data is null or
 * cannot be converted, then attaches the raw JSON.
 */
package com.velnotor.onearch.adapter.parser.model

import com.alibaba.fastjson.JSON
import com.velnotor.onearch.adapter.pom.BasicModelValue
import com.youku.arch.v3.OneContext
import com.youku.arch.v3.core.Node

/**
 * desc : v3.0 基础版 MODEL解析器
 */
class BasicModelParser : AbsModelParser<BasicModelValue>() {
    override fun parse(node: Node): BasicModelValue {
        // Direct conversion comes first, then a reparse of the reserialized string; a second
        // failure rethrows when debuggable and otherwise yields null, which triggers the fallback.
        var value = node.data?.run {
            try {
                this.toJavaObject(BasicModelValue::class.java)
            } catch (err: Exception) {
                try {
                    JSON.parseObject(this.toJSONString(), BasicModelValue::class.java)
                } catch (err: Exception) {
                    if (OneContext.isDebuggable()) throw err
                    null
                }
            }
        }

        if (value == null) {
            value = BasicModelValue(node)
        }

        // 保存原始的 Node 数据
        if (node.rawJson != null) {
            value.rawJson = node.rawJson
        }

        return value
    }
}
