/*
 * Reads remote-config switches under one namespace to decide whether rich-text images may be split
 * locally, split by OSS, or cached. Each check first tests the current project id against a
 * comma-separated id list and then, for the split checks, tests the image URL against
 * comma-separated substrings. Any configuration error is caught and printed, and the method then
 * falls through to allowing the feature. Each call reads the config afresh.
 */
package unnamed

/**
 * 图文混排开关
 */
object RichTextImgSwitch {

    /**
     * 是否允许本地切片，如果黑名单中存在当前项目的id或者当前图片地址的包含特征字符串，则不允许
     */
    fun isLocalSplitAllowed(itemId: String, imgUrl: String): Boolean {
        try {
            // A null list makes the safe-call chain yield null, which is not true, so the id test
            // passes.
            val allSkipItemIds =
                ConfigCenter2.getInstance().getString("rich_text_sdk_img_switch", "skip_local_split_item_ids", "")
            // Id entries are trimmed before comparing, so "a, b" blocks both "a" and "b".
            if (allSkipItemIds?.split(",")?.any { it.trim() == itemId } == true) {
                RichLogger.log("RichTextSdk：Orange开关 项目维度本地切片被禁用：当前itemId=${itemId} , orange black ids=${allSkipItemIds}")
                return false
            } else {
                // Only consulted when the id is not blocked; URL pieces are not trimmed, so a
                // piece with a space needs that space in the URL.
                val allSkipImgUrlParts =
                    ConfigCenter2.getInstance().getString("rich_text_sdk_img_switch", "skip_local_split_url_keys", "")
                if (!allSkipImgUrlParts.isNullOrEmpty()) {
                    allSkipImgUrlParts.split(",").apply {
                        // Each comma piece is matched as a substring; an empty piece, e.g. from a
                        // trailing comma, is skipped.
                        if (this.any { it.isNotBlank() && imgUrl.contains(it) }) {
                            RichLogger.log("RichTextSdk：Orange开关 Url维度本地切片被禁用：当前imgurl=${imgUrl} , orange skip urlpart=${allSkipImgUrlParts}")
                            return false
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception while reading or parsing ends up at the default allow below.
            e.printStackTrace()
        }

        // Reached when neither list blocks, or when a lookup threw.
        return true
    }

    /**
     * 是否允许OSS分片，如果黑名单中存在当前项目的id或者当前图片地址的包含特征字符串，则不允许
     */
    fun isOssSplitAllowed(itemId: String, imgUrl: String): Boolean {
        try {
            // Same two-stage check as the local split, but with the OSS-specific id and URL keys.
            val allSkipItemIds =
                ConfigCenter2.getInstance().getString("rich_text_sdk_img_switch", "skip_oss_split_item_ids", "")
            if (allSkipItemIds?.split(",")?.any { it.trim() == itemId } == true) {
                RichLogger.log("RichTextSdk：Orange开关 项目维度OSS分片被禁用：当前itemId=${itemId} , orange black ids=${allSkipItemIds}")
                return false
            } else {
                val allSkipImgUrlParts =
                    ConfigCenter2.getInstance().getString("rich_text_sdk_img_switch", "skip_oss_split_url_keys", "")
                if (!allSkipImgUrlParts.isNullOrEmpty()) {
                    allSkipImgUrlParts.split(",").apply {
                        // A blank piece, as from "a,,b", is ignored rather than matching every
                        // URL.
                        if (this.any { it.isNotBlank() && imgUrl.contains(it) }) {
                            RichLogger.log("RichTextSdk：Orange开关 Url维度OSS分片被禁用：当前imgurl=${imgUrl} , orange skip urlpart=${allSkipImgUrlParts}")
                            return false
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return true
    }

    /**
     * 是否允许使用缓存
     */
    fun isImgCacheAllowed(itemId: String): Boolean {

        try {
            // The integer switch set to 1 turns caching off for every project before any id is
            // looked at; any other value, including the default 0, goes on to the id list.
            if (ConfigCenter2.getInstance()
                    .getInt("rich_text_sdk_img_switch", "skip_img_cache", 0) == 1
            ) {
                RichLogger.log("RichTextSdk：维度：全量；图文混排禁用缓存（本地切片的磁盘缓存、网络请求的缓存）,当前itemId=${itemId} ")
                return false
            } else {
                val skipWhiteIds =
                    ConfigCenter2.getInstance()
                        .getString("rich_text_sdk_img_switch", "skip_img_cache_item_ids", "")
                // An empty or missing id list leaves caching on; entries are trimmed, as in the
                // split checks.
                if (!skipWhiteIds.isNullOrEmpty() && skipWhiteIds.split(",").any { it.trim() == itemId }) {
                    RichLogger.log("RichTextSdk：维度：项目级；图文混排禁用缓存（本地切片的磁盘缓存、网络请求的缓存）,当前itemId=${itemId} ")
                    return false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Logged both when no switch blocks and after a swallowed exception.
        RichLogger.log("RichTextSdk：图文混排可以使用缓存（本地切片的磁盘缓存、网络请求的缓存）,当前itemId=$itemId ")
        return true
    }
}
