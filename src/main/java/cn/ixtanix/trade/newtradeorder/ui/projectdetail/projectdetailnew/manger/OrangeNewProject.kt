/*
 * Reads switches from the cloud config proxy to decide, per item, whether the project detail falls
 * back to the old page, whether local or OSS image splitting is allowed, and whether the rich-text
 * cache may be used. Each method reads string values from a named config file, treats
 * comma-separated values as item-id or URL-part blacklists, and logs its decision through
 * ToolP.logDebug. Every method catches exceptions and then returns its default: false for the
 * downgrade, true for the split and cache checks. The object holds no state, so each call reads
 * the config again.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger

import com.alibaba.pictures.cornerstone.Cornerstone

/**
 * Orange 开关：新旧商详降级、图文切片与缓存控制
 */
object OrangeNewProject {

    /**
     * 新旧收敛：是否由 Orange 降级至「旧版商详」（含总开关全量、以及按 itemId 的黑名单）。
     */
    fun shouldDowngradeToOld(itemId: String): Boolean {
        try {
            val switchFile = "project_detail_new_downgrade_old_switch"
            val downgradeAllKey = "downgrade_all_v2"
            val blackIds = "downgrade_black_item_ids_v2"
            // The total switch counts only when its value parses as exactly the integer 1; a null
            // value, "0", or an unparsable string like "on" falls back to 0, so this step does not
            // downgrade.
            if (1 == (Cornerstone.getCloudConfigProxy().getString(switchFile, downgradeAllKey, "0")?.toIntOrNull() ?: 0)) {
                ToolP.logDebug("New商详：Orange总开关 已经强制要求降级到「旧版商详」,当前itemId=$itemId ")
                return true
            }

            // Entries are trimmed before comparison, so the list "123, 456" matches itemId "456";
            // the whole id must match, so "4567" does not match "456".
            val itemIdBlackList = Cornerstone.getCloudConfigProxy().getString(switchFile, blackIds, "")
            // 总开关 off 时：仅当 itemId 在黑名单内才命中
            if (itemIdBlackList != null && itemIdBlackList.split(",").any { it.trim() == itemId }) {
                ToolP.logDebug("New商详：Orange黑名单 已经强制要求降级到「旧版商详」当前itemId=$itemId ,orange black ids=$itemIdBlackList")
                return true
            }

        } catch (e: Exception) {
            // After an exception the checks stop and the method falls through to return false, so
            // a config failure never forces the downgrade.
            e.printStackTrace()
        }
        ToolP.logDebug("New商详：Orange开关 无强制降级至「旧版商详」配置，进「新旧」依赖服务端下发")
        return false
    }


    /**
     * 本地切片的 kill 开关
     * 返回 false 表示当前项目或图片禁用本地切片
     */
    fun shouldSkipLocalSplit(itemId: String, imgUrl: String): Boolean {
        // Returns false, meaning local splitting is disabled, when the item is blacklisted or the
        // image URL contains a listed part, and true otherwise.
        val orangeSwitchFile = "project_rich_img_switch"
        try {
            val skip_local_split_item_ids = "skip_local_split_item_ids"
            val skip_local_split_url_keys = "skip_local_split_url_keys"

            // The item-id list is checked first, so an item hit returns without reading the URL
            // keys.
            val itemIdBlackList = Cornerstone.getCloudConfigProxy().getString(orangeSwitchFile, skip_local_split_item_ids, "")
            //itemid 直接命中的优先跳过
            if (itemIdBlackList != null && itemIdBlackList.split(",").any { it.trim() == itemId }) {
                ToolP.logDebug("New商详：Orange开关 项目维度本地切片被禁用：当前itemId=$itemId , orange black ids=$itemIdBlackList")
                // 不能切片，保持原样
                return false
            }
            val urlKeysStr = Cornerstone.getCloudConfigProxy().getString(orangeSwitchFile, skip_local_split_url_keys, "")
            if (urlKeysStr != null && urlKeysStr.isNotEmpty()) {
                //如果存在跳过的 urlpart
                for (keyUrl in urlKeysStr.split(",")) {
                    // URL keys are matched as plain substrings and are not trimmed, so with
                    // "cdn-a, cdn-b" the second key is " cdn-b" with its space; blank keys from
                    // ",," are skipped so they do not match every URL.
                    if (keyUrl.isNotBlank() && imgUrl.contains(keyUrl)) {
                        //不能切片，保持原样
                        ToolP.logDebug("New商详：Orange开关 Url维度本地切片被禁用：当前imgurl=$imgUrl , orange skip urlpart=$urlKeysStr")
                        return false
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions fall through to return true, so splitting stays enabled when the config
            // cannot be read.
            e.printStackTrace()
        }
        return true
    }

    /**
     * OSS 分片的 kill 开关
     * 返回 false 表示当前项目或图片禁用 OSS 分片
     */
    fun shouldSkipOssSplit(itemId: String, imgUrl: String): Boolean {
        // Same rules as the local split check but reading the skip_oss_split_* keys, so the two
        // kinds of splitting are disabled separately.
        val orangeSwitchFile = "project_rich_img_switch"
        try {
            val skip_local_split_item_ids = "skip_oss_split_item_ids"
            val skip_local_split_url_keys = "skip_oss_split_url_keys"

            val itemIdBlackList = Cornerstone.getCloudConfigProxy().getString(orangeSwitchFile, skip_local_split_item_ids, "")
            //itemid 直接命中的优先跳过
            if (itemIdBlackList != null && itemIdBlackList.split(",").any { it.trim() == itemId }) {
                ToolP.logDebug("New商详：Orange开关 项目维度OSS分片被禁用：当前itemId=$itemId , orange black ids=$itemIdBlackList")
                // 不能切片，保持原样
                return false
            }
            val urlKeysStr = Cornerstone.getCloudConfigProxy().getString(orangeSwitchFile, skip_local_split_url_keys, "")
            if (urlKeysStr != null && urlKeysStr.isNotEmpty()) {
                //如果存在跳过的 urlpart
                for (keyUrl in urlKeysStr.split(",")) {
                    if (keyUrl.isNotBlank() && imgUrl.contains(keyUrl)) {
                        //不能切片，保持原样
                        ToolP.logDebug("New商详：Orange开关 Url维度OSS分片被禁用：当前imgurl=$imgUrl , orange skip urlpart=$urlKeysStr")
                        return false
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * 是否可以使用缓存（图文缓存的 kill 开关）
     * return true 表示可以使用缓存
     */
    fun canUseImgCache(itemId: String): Boolean {
        val orangeSwitchFile = "project_rich_img_switch"
        try {
            val skip_img_cache = "skip_img_cache"
            val skip_img_cache_item_ids = "skip_img_cache_item_ids"

            // 1、先判断总开关
            val allSwitch = (Cornerstone.getCloudConfigProxy().getString(orangeSwitchFile, skip_img_cache, "0")?.toIntOrNull() ?: 0)
            // A value of 1 disables the cache for every item before the list is read; "0", a
            // missing value or an unparsable value goes on to the per-item list.
            if (1 == allSwitch) {
                ToolP.logDebug("New商详：维度：全量；图文混排禁用缓存（本地切片的磁盘缓存、网络请求的缓存）,当前itemId=$itemId ")
                return false//表示不能使用
            }

            // 2、点对点：总开关 off 时：仅当 itemId 在黑名单内才禁用
            val itemIdBlackList = Cornerstone.getCloudConfigProxy().getString(orangeSwitchFile, skip_img_cache_item_ids, "")
            // The isNotEmpty check means an empty list never matches, even for an empty itemId.
            if (itemIdBlackList != null && itemIdBlackList.isNotEmpty() && itemIdBlackList.split(",").any { it.trim() == itemId }) {
                ToolP.logDebug("New商详：维度：项目级；图文混排禁用缓存（本地切片的磁盘缓存、网络请求的缓存）,当前itemId=$itemId ")
                return false//表示不能使用
            }
        } catch (e: Exception) {
            // Exceptions fall through to return true, so a config failure keeps caching on.
            e.printStackTrace()
        }
        ToolP.logDebug("New商详：图文混排可以使用缓存（本地切片的磁盘缓存、网络请求的缓存）,当前itemId=$itemId ")
        return true
    }

}
