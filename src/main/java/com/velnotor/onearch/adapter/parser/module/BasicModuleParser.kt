/*
 * Builds a BasicModuleValue from a node's data JSON. It tries a direct conversion first and a text
 * round trip second, and if both fail it falls back to a value built from the node itself. The
 * base class then copies the node fields on top.
 */
package com.velnotor.onearch.adapter.parser.module

import com.alibaba.fastjson.JSON
import com.velnotor.onearch.adapter.pom.BasicModuleValue
import com.youku.arch.v3.OneContext
import com.youku.arch.v3.core.Node

class BasicModuleParser : AbsModuleParser<BasicModuleValue>() {

    override fun parse(node: Node): BasicModuleValue {
        var result: BasicModuleValue? = null
        val data = node.data
        if (null != data) {
            try {
                result = data.toJavaObject(BasicModuleValue::class.java)
            } catch (e: Exception) {
                try {
                    // The second attempt serializes the data to text and parses that text again.
                    result = JSON.parseObject(
                        data.toJSONString(),
                        BasicModuleValue::class.java
                    )
                } catch (e1: Exception) {
                    // When OneContext is not debuggable, the failure is swallowed and the fallback
                    // below is used.
                    if (OneContext.isDebuggable()) {
                        throw e1
                    }
                }
            }
        }
        if (null == result) {
            result = BasicModuleValue(node)
        }
        if (null != node.rawJson) {
            result.rawJson = node.rawJson
        }
        return result
    }

}
