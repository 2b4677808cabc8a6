/*
 * Loads two overseas code lists, one for phone area codes and one for country codes. Each list is
 * parsed with fastjson from a bundled asset and can be replaced by a remote config value when that
 * list's switch reads "on". Both getters follow the same path: parse the asset, then parse the
 * config string if the switch is on, and keep the config result only when its countrycodes list is
 * non-empty. The chosen result is stored in a private field and returned on later calls without
 * parsing again. If both sources fail, the field stays null, so the next read repeats the whole
 * load.
 */
package unnamed

import cn.ixtanix.common.util.FileUtil
import cn.ixtanix.ultron.secondpage.phonecode.bean.DmOverseaCountryCodeList
import com.alibaba.fastjson.JSON

/**
 * 国际手机的管理类
 */
object DmPhoneCodeManager {
    /**
     * 缓存国家代码
     */
    private var countryCodeCache: DmOverseaCountryCodeList? = null

    /**
     * 缓存手机区号
     */
    private var phoneCodeCache: DmOverseaCountryCodeList? = null

    /**
     * 获取手机区号配置列表
     */
    val phoneCodeList: DmOverseaCountryCodeList?
        get() {
            if (phoneCodeCache == null) {
                var countryInfo: DmOverseaCountryCodeList? = null
                // Kept separate from countryInfo so that a failed or empty remote parse cannot
                // overwrite the asset result.
                var orangeInfo: DmOverseaCountryCodeList? = null
                // step1：从本地asset获取数据
                try {
                    val inputStream = AppEntry.application.assets.open("dm_oversea_phone_code.json")
                    val jsonString = FileUtil.inputStreamToString(inputStream)
                    // Any exception from opening, reading or parsing leaves countryInfo null and
                    // is only logged, so the remote branch can still supply data.
                    countryInfo = JSON.parseObject(jsonString, DmOverseaCountryCodeList::class.java)
                } catch (e: Exception) {
                    AppEntry.deviceInfo
                            .e("DmPhoneCodeManager", "get local phone code error:  " + e.message)
                }
                // step2：获取orange的配置信息
                if ("on" == OrangeConfig2.getInstance().getString(
                                "android_dm_oversea_phonecode",
                                "open_overseas_phone_code",
                                "off"
                        )
                ) {
                    // The switch defaults to "off", so the remote string is read only when the
                    // config holds exactly "on".
                    AppEntry.deviceInfo.d("DmPhoneCodeManager", "get orange phone code by orange")
                    try {
                        // A parse exception here is logged and leaves orangeInfo null, so the
                        // asset result stays in place.
                        orangeInfo = JSON.parseObject(
                                OrangeConfig2.getInstance()
                                        .getString("android_dm_oversea_phonecode", "dm_oversea_phone_code", ""),
                                DmOverseaCountryCodeList::class.java
                        )
                    } catch (e: Exception) {
                        AppEntry.deviceInfo.e(
                                "DmPhoneCodeManager",
                                "get orange phone code error:  " + e.message
                        )
                    }
                }
                // orange有数据时使用orange的，否则使用本地的
                if (orangeInfo != null && !orangeInfo.countrycodes.isNullOrEmpty()) {
                    // Example: the switch is "on", the asset parses and the remote list has
                    // countrycodes entries, so the remote list wins. If the remote countrycodes
                    // list is empty, the asset data stays.
                    countryInfo = orangeInfo
                }
                // 设置缓存
                phoneCodeCache = countryInfo
            }
            return phoneCodeCache
        }

    /**
     * 获取国家配置列表
     */
    val countryCodeList: DmOverseaCountryCodeList?
        get() {
            // Same load order as phoneCodeList, but with the country asset file, the
            // open_overseas_country_code switch and the dm_oversea_country_code key.
            if (countryCodeCache == null) {
                var countryInfo: DmOverseaCountryCodeList? = null
                var orangeInfo: DmOverseaCountryCodeList? = null
                // step1：从本地asset获取数据
                try {
                    val inputStream = AppEntry.application.assets.open("dm_oversea_country_code.json")
                    val jsonString = FileUtil.inputStreamToString(inputStream)
                    countryInfo = JSON.parseObject(jsonString, DmOverseaCountryCodeList::class.java)
                } catch (e: Exception) {
                    AppEntry.deviceInfo
                            .e("DmPhoneCodeManager", "get local phone code error:  " + e.message)
                }
                // step2：获取orange的配置信息
                if ("on" == OrangeConfig2.getInstance().getString(
                                "android_dm_oversea_phonecode",
                                "open_overseas_country_code",
                                "off"
                        )
                ) {
                    AppEntry.deviceInfo.d("DmPhoneCodeManager", "get orange phone code by orange")
                    try {
                        orangeInfo = JSON.parseObject(
                                OrangeConfig2.getInstance()
                                        .getString("android_dm_oversea_phonecode", "dm_oversea_country_code", ""),
                                DmOverseaCountryCodeList::class.java
                        )
                    } catch (e: Exception) {
                        AppEntry.deviceInfo.e(
                                "DmPhoneCodeManager",
                                "get orange phone code error:  " + e.message
                        )
                    }
                }
                // orange有数据时使用orange的，否则使用本地的
                if (orangeInfo != null && !orangeInfo.countrycodes.isNullOrEmpty()) {
                    // Remote data replaces the asset data only when its countrycodes list has at
                    // least one entry.
                    countryInfo = orangeInfo
                }
                // 设置缓存
                countryCodeCache = countryInfo
            }
            return countryCodeCache
        }
}
