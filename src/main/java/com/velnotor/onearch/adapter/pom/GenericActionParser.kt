/*
 * Builds tracking-bearing action objects for the children of a level-2 node, driven by the node's
 * config rule. parse checks the level and the presence of cr. parseConfigRule then walks each
 * child that has data. For the child's type it reads action configs from cr.c, builds each one
 * with createAction and stores the map under the child's data key "action". It also replaces the
 * child's renders from cr.r. createAction resolves the action URL either by a dotted path or by a
 * ${...} template with $urlEncode(...) calls, and fills trackInfo args from the config and from
 * ancestor node data.
 */
package com.velnotor.onearch.adapter.pom

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.youku.arch.v3.OneContext
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.Render
import java.net.URLEncoder
import java.util.regex.Pattern

object GenericActionParser {

    /** Generate an Action from sourceData with actionConfig */
    private fun createAction(
        node: Node,
        sourceData: JSONObject?,
        actionConfig: JSONObject,
        idx: Int? = null
    ): JSONObject {
        val action = JSONObject()
        action["actionType"] = actionConfig.getString("act") ?: "1"

        // parse act URI
        val ack = actionConfig.getString("ack")
        // ack, a dotted path into sourceData, takes priority over acu. acu is a template:
        // unresolved ${...} tags are removed before $urlEncode calls are expanded. Example: acu
        // "x?id=${a.b}" with sourceData {a:{b:7}} gives "x?id=7".
        val argsValue =
            if (ack.isNullOrEmpty()) actionConfig.getString("acu")?.let { parseUrlEncode(parseTemplate(it, sourceData, true)) } else getArgsValue(ack, sourceData)
        // An empty resolved URL leaves actionUrl unset.
        if (argsValue.isNullOrEmpty().not()) {
            action["actionUrl"] = argsValue
        }

        // parse track info
        val trackInfo = JSONObject()

        val d = actionConfig.getString("d")
        if (!d.isNullOrEmpty()) {
            // A d ending in an underscore gets the array index appended, so d "item_" at index 2
            // gives "item_2". Without an index, d is kept as is.
            trackInfo["spmd"] = if(d.endsWith("_") && null != idx) "${d}$idx" else d
        }

        val en = actionConfig.getString("en")
        if (en.isNullOrEmpty().not()) {
            trackInfo["exposeEventName"] = en
        }

        val cn = actionConfig.getString("cn")
        if (cn.isNullOrEmpty().not()) {
            trackInfo["clickEventName"] = cn
        }

        val args = JSONObject()
        val agConfig = actionConfig.getJSONObject("ag") ?: JSONObject()
        for (entry in agConfig) {
            val value = entry.value
            if (value is String && value.startsWith("$")) {
                // All $, { and } characters are stripped, so "${comboParent.x.y}" becomes
                // "comboParent.x.y".
                val configValue = value.replace("$", "").replace("{", "").replace("}", "")
                // comboParent paths read from the whole data of this node rather than from the
                // per-action source data, which may be a single array element.
                if (configValue.startsWith("comboParent." )) {
                    val argsKey = configValue.substring(configValue.indexOf(".") + 1, configValue.length)
                    // takeIf stores null instead of an empty string when the path finds nothing.
                    args[entry.key] = getArgsValue(argsKey, node.data).takeIf { it.isNotEmpty() }
                } else {
                    args[entry.key] = getArgsValue(configValue, sourceData).takeIf { it.isNotEmpty() }
                }
            } else {
                // Values that are not templates, including values that are not strings, are copied
                // unchanged.
                args[entry.key] = entry.value
            }
        }

        node.data?.getString("comboDispatchId")?.let {
            args["dispatch_id"] = it
        }
        node.data?.getString("comboDispatchSystem")?.let {
            args["dispatch_system"] = it
        }

        // The degrade flag comes from the great-grandparent's data. When that data exists but
        // comboDegrade is not "true", args report SERVER.
        val degradeValue = node.parent?.parent?.parent?.data
        if (null != degradeValue) {
            // 降级状态下，各种特殊参数
            if ("true" == degradeValue.getString("comboDegrade")) {
                args["comboDegrade"] = "true"
                // degradeLevel is set only when the parent has data. localCache "true" means
                // CLIENT_CACHE; any other value means CDN.
                val level = node.parent?.data
                if (null != level) {
                    if (level.getString("localCache") == "true") {
                        args["degradeLevel"] = "CLIENT_CACHE"
                    } else {
                        args["degradeLevel"] = "CDN"
                    }
                }
            } else {
                // 恢复状态
                args["comboDegrade"] = "false"
                args["degradeLevel"] = "SERVER"
            }
        }

        val siblingData = node.parent?.data
        if (null != siblingData) {
            val bucketData = siblingData.getJSONObject("abBucket")
            if (null != bucketData) {
                // abId and bucketId are written even when missing from abBucket, in which case
                // they hold null.
                args["abId"] = bucketData.getString("abId")
                args["bucketId"] = bucketData.getString("bucketId")
            }
            siblingData.getString("serverDegradeLevel")?.let {
                args["serverDegradeLevel"] = it
            }
        }

        trackInfo["args"] = args
        action["trackInfo"] = trackInfo
        return action
    }

    /** Get value from source data according to combo parent path */
    private fun getArgsValue(comboParentPath: String, comboParentData: JSONObject?): String {
        var argsValue = ""
        // Resolves one dot segment at a time. A JSONObject value recurses with the rest of the
        // path, a String value ends the walk, and anything else gives "". Example: "a.b" on
        // {a:{b:"x"}} gives "x".
        val key = comboParentPath.split(".").first()
        when (val value = comboParentData?.get(key)) {
            is JSONObject -> {
                val nextPath = comboParentPath.substring(comboParentPath.indexOf(".") + 1, comboParentPath.length)
                argsValue = getArgsValue(nextPath, value)
            }
            is String -> {
                argsValue = value
            }
        }
        return argsValue
    }

    /** Get value from a Map with specific path */
    private fun getValue(path: String, map: Map<String, Any?>?): Any? {
        // Unlike getArgsValue, this returns any value type. A missing key or an intermediate that
        // is not a map yields null. Example: "a.b" on {a:{b:5}} gives 5.
        if (path.isEmpty() || map.isNullOrEmpty()) return null
        if (!path.contains(".")) return map[path]

        val key = path.substring(0, path.indexOf("."))
        if (map[key] !is Map<*, *>) return null

        val nextPath = path.substring(path.indexOf(".") + 1)
        val nextMap = map[key] as? Map<String, Any?>
        return getValue(nextPath, nextMap)
    }

    /** Parse config rule and bind all actions into nodes */
    private fun parseConfigRule(node: Node) {
        val configRule = node.cr ?: return

        val configMap = configRule.getJSONObject("c") ?: JSONObject()
        val rendersMap = configRule.getJSONObject("r") ?: JSONObject()

        node.children?.forEach {
            // Children without data are skipped entirely, including their renders.
            val sourceData = it.data ?: return@forEach

            // 解析c配置，创建Action和add到Node
            configMap.getJSONObject(it.type.toString())?.let { actionsConfig ->
                val actionMap = JSONObject()
                actionsConfig.entries.forEach { configEntry ->
                    val actionConfig = configEntry.value as JSONObject
                    val actionKey = configEntry.key
                    // A key ending in [] names an array in the child data, and each element
                    // becomes its own source. For example, "items[]" with two elements yields
                    // actions items_0 and items_1.
                    if (actionKey.endsWith("[]")) {
                        // 数组
                        val jsonKey = actionKey.replace("[]", "")
                        it.data?.getJSONArray(jsonKey)?.let { actionDataList ->
                            actionDataList.indices.forEach { actionIndex ->
                                val actionData = actionDataList.getJSONObject(actionIndex)
                                actionMap["${jsonKey}_$actionIndex"] = createAction(it, actionData, actionConfig, actionIndex)
                            }
                        }
                    } else {
                        actionMap[actionKey] = createAction(it, sourceData, actionConfig)
                    }
                }
                // Overwrites any existing action entry in the child's data.
                it.data?.put("action", actionMap)
            }

            // 解析r配置，创建Render和add到Node
            rendersMap.getJSONArray(it.type.toString())?.let { renders ->
                it.renders = JSON.parseArray(renders.toJSONString(), Render::class.java)
            }
        }
    }

    /** Parse template string with source data */
    private fun parseTemplate(template: String, sourceData: Map<String, Any?>?, removeUnknownTag: Boolean): String {
        // With null source data the template comes back untouched, tags included.
        if (template.isEmpty() || sourceData == null) return template
        // Replacements are applied to the trimmed copy, while matching scans the original
        // template.
        var result = template.trim()
        val regex = "\\$\\{([^\\}]+)\\}"
        val matchResult = Pattern.compile(regex).matcher(template)
        while (matchResult.find()) {
            val field = matchResult.group()
            // Reduces "${a.b}" to the path "a.b".
            val parse = field.replace(Regex(regex), "\$1")
            val value = getValue(parse, sourceData)
            when {
                // Found values are trimmed of spaces and control characters. A missing path
                // deletes the tag only when removeUnknownTag is set; otherwise the tag stays.
                null != value -> result = result.replace(field, value.toString().trim { it <= ' ' })
                removeUnknownTag -> result = result.replace(field, "")
            }
        }
        return result
    }

    /** Parse url encode function in string */
    private fun parseUrlEncode(value: String?): String? {
        if (null == value || value.isEmpty()) {
            return value
        }

        if (value.contains("\$urlEncode").not()) {
            return value
        }

        var result = value

        try {
            // Each $urlEncode(text) is replaced by text in UTF-8 form encoding, so $urlEncode(a b)
            // becomes a+b. The argument cannot contain ')'.
            val matchResult = Pattern.compile("\\\$urlEncode\\(([^\\)]+)\\)").matcher(value)
            while (matchResult.find()) {
                val field = matchResult.group()
                val parse = field.replace(Regex("\\\$urlEncode\\(([^\\)]+)\\)"), "\$1")
                result = result?.replace(field, URLEncoder.encode(parse, "UTF-8"))
            }
        } catch (e: Exception) {
            // The error is rethrown only when debuggable. Otherwise the partly replaced result is
            // returned.
            if (OneContext.isDebuggable()) {
                throw e
            }
        }
        return result
    }

    fun parse(node: Node) {
        // Only level 2 nodes that carry a config rule are processed; all others are left
        // unchanged.
        if(node.level != 2 || null == node.cr) {
            return
        }
        parseConfigRule(node)
    }
}
