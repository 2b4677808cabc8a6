/*
 * Decides, for a given item, whether the detail page must fall back to the old version, whether
 * local or OSS image splitting may be used, and whether the image cache may be used. Each method
 * first checks `$surgeonFlag` with its own key ("1" to "4"). If that check passes, the call is
 * handed to the flag and its result is returned. Otherwise the method reads remote config values
 * through AppEntry.notifyGroups. An exception during those reads is printed and the method returns
 * its default: false for the downgrade check and true for the other three.
 */
package unnamed

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

/**
 * 新商详灰度总开关
 */
object DetailDowngradeSwitch {

    /**
     * Shared by all four methods; each passes its arguments, with this first, to surgeon$dispatch
     * and casts the returned value to Boolean.
     */
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    /**
     * 判断itemId是否需要降级到旧版商详
     *
     * @param itemId 需要判断的itemId
     */
    fun shouldDowngradeToOld(itemId: String): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            return surgeon!!.`surgeon$dispatch`("1", arrayOf(this, itemId)) as Boolean
        }
        // Any exception thrown by a config read skips the remaining checks and ends at the final
        // log line and false.
        try {
            //强制降级的总开关
            val orange_downgrade_all = AppEntry.notifyGroups
                .getInt("project_detail_new_downgrade_old_switch", "downgrade_all_v2", 0)
            // Only the exact value 1 forces the downgrade; the fallback 0 or any other number
            // moves on to the blacklist.
            if (orange_downgrade_all == 1) {
                ProjectDetailHelper
                    .logDebug("New商详：Orange总开关 已经强制要求降级到「旧版商详」,当前itemId=$itemId ")
                return true
            }
            //黑名单配置，如0001，0002，0003
            val blackIds = AppEntry.notifyGroups
                .getString("project_detail_new_downgrade_old_switch", "downgrade_black_item_ids_v2", "")
            // The blacklist is comma-separated, and each entry is trimmed before an exact
            // comparison: "0001, 0002" matches itemId "0002" because " 0002" is trimmed. The
            // itemId itself is not trimmed.
            if (blackIds != null && blackIds.split(",").any { it.trim() == itemId }) {
                ProjectDetailHelper
                    .logDebug("New商详：Orange黑名单 已经强制要求降级到「旧版商详」当前itemId=$itemId ,orange black ids=$blackIds")
                return true
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Also reached after a caught exception, so a failed config read means no forced
        // downgrade.
        ProjectDetailHelper.logDebug("New商详：Orange开关 无强制降级至「旧版商详」配置，进「新旧」依赖服务端下发")
        return false
    }

    /**
     * 判断是否可以使用图文混排的本地切片
     *
     * @param itemId 需要判断的itemId
     */
    fun canSplitLocally(itemId: String, imgUrl: String): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "3")) {
            return surgeon!!.`surgeon$dispatch`("3", arrayOf(this, itemId, imgUrl)) as Boolean
        }
        try {
            //项目维度
            val skipLocalSplitItemIds = AppEntry.notifyGroups
                .getString("project_rich_img_switch", "skip_local_split_item_ids", "")
            // The item-level list is checked before the URL keys, so a listed item is refused
            // whatever its image URL.
            if (skipLocalSplitItemIds != null && skipLocalSplitItemIds.split(",").any { it.trim() == itemId }) {
                ProjectDetailHelper
                    .logDebug("New商详：Orange开关 项目维度本地切片被禁用：当前itemId=$itemId , orange black ids=$skipLocalSplitItemIds")
                return false
            }
            //url维度
            val skip_local_split_url_keys = AppEntry.notifyGroups
                .getString("project_rich_img_switch", "skip_local_split_url_keys", "")
            // URL keys are matched as raw substrings without trimming. Blank entries are skipped
            // because every string contains an empty string, so "a,,b" would otherwise disable
            // splitting for every URL.
            if (!skip_local_split_url_keys.isNullOrEmpty()) {
                val urlparts = skip_local_split_url_keys.split(",")
                for (urlpart in urlparts) {
                    if (urlpart.isNotBlank() && imgUrl.contains(urlpart)) {
                        ProjectDetailHelper
                            .logDebug("New商详：Orange开关 Url维度本地切片被禁用：当前imgurl=$imgUrl , orange skip urlpart=$skip_local_split_url_keys")
                        return false
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Splitting is allowed by default, including when a config read throws.
        return true
    }

    /**
     * 判断是否可以使用图文混排的OSS分片
     *
     * @param itemId 需要判断的itemId
     */
    fun canSplitOnOss(itemId: String, imgUrl: String): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            return surgeon!!.`surgeon$dispatch`("2", arrayOf(this, itemId, imgUrl)) as Boolean
        }
        try {
            val skipOssSplitItemIds = AppEntry.notifyGroups
                .getString("project_rich_img_switch", "skip_oss_split_item_ids", "")
            // Same item-level rule as canSplitLocally, but it reads the skip_oss_* keys and uses
            // dispatch key "2".
            if (skipOssSplitItemIds != null && skipOssSplitItemIds.split(",").any { it.trim() == itemId }) {
                ProjectDetailHelper
                    .logDebug("New商详：Orange开关 项目维度OSS分片被禁用：当前itemId=$itemId , orange black ids=$skipOssSplitItemIds")
                return false
            }
            //url维度
            val skip_oss_split_url_keys = AppEntry.notifyGroups
                .getString("project_rich_img_switch", "skip_oss_split_url_keys", "")
            // The same untrimmed substring match applies here, e.g. the key "/raw/" disables OSS
            // splitting for any imgUrl containing "/raw/".
            if (!skip_oss_split_url_keys.isNullOrEmpty()) {
                val urlparts = skip_oss_split_url_keys.split(",")
                for (urlpart in urlparts) {
                    if (urlpart.isNotBlank() && imgUrl.contains(urlpart)) {
                        ProjectDetailHelper
                            .logDebug("New商详：Orange开关 Url维度OSS分片被禁用：当前imgurl=$imgUrl , orange skip urlpart=$skip_oss_split_url_keys")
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
     * 图文混排是否可以使用缓存
     *
     * @param itemId 需要判断的itemId
     */
    fun canUseImageCache(itemId: String): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "4")) {
            return surgeon!!.`surgeon$dispatch`("4", arrayOf(this, itemId)) as Boolean
        }
        try {
            //全量维度
            if (AppEntry.notifyGroups.getInt("project_rich_img_switch", "skip_img_cache", 0) == 1) {
                ProjectDetailHelper
                    .logDebug("New商详：维度：全量；图文混排禁用缓存（本地切片的磁盘缓存、网络请求的缓存）,当前itemId=$itemId ")
                return false
            }
            //项目维度
            val skip_img_cache_item_ids = AppEntry.notifyGroups
                .getString("project_rich_img_switch", "skip_img_cache_item_ids", "")
            // Unlike the other lists, a null or empty value is skipped before splitting, so only a
            // non-empty list can match.
            if (!skip_img_cache_item_ids.isNullOrEmpty() && skip_img_cache_item_ids.split(",").any { it.trim() == itemId }) {
                ProjectDetailHelper
                    .logDebug("New商详：维度：项目级；图文混排禁用缓存（本地切片的磁盘缓存、网络请求的缓存）,当前itemId=$itemId ")
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Logged on every path that allows the cache, including after a caught exception.
        ProjectDetailHelper.logDebug("New商详：图文混排可以使用缓存（本地切片的磁盘缓存、网络请求的缓存）,当前itemId=$itemId ")
        return true
    }

}
