/*
 * Supplies two lists of overseas codes, one for phone numbers and one for countries, and caches
 * each in a companion field after the first non-null load. Each getter parses a bundled JSON
 * asset. When a cloud-config switch reads "on", it also parses a JSON list from cloud config. The
 * cloud list wins when it parses and has a non-empty countrycodes; otherwise the asset list is
 * used. Read or parse exceptions are logged and treated as null. The private constructor leaves
 * the companion as the only entry point.
 */
package cn.ixtanix.ultron.secondpage.phonecode

import cn.ixtanix.common.util.FileUtil
import cn.ixtanix.ultron.secondpage.phonecode.bean.DmOverseaCountryCodeList

import com.alibaba.fastjson.JSON
import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.cornerstone.proxy.CloudConfigProxy

class DmPhoneCodeManager {

    companion object{

        /**
         * Null means not loaded yet, or that both sources failed. A null result makes the next
         * access load again.
         */
        private var phoneCodeCache: DmOverseaCountryCodeList? = null
        private var countryCodeCache: DmOverseaCountryCodeList? = null

        /**
         * Both switches and both list values live in this one cloud-config group.
         */
        private const val configGroup = "android_dm_oversea_phonecode"
        private const val phoneCodeSwitchKey = "open_overseas_phone_code" // 配置【on】，表示开启
        private const val phoneCodeListKey = "dm_oversea_phone_code" // 手机号国家code
        private const val countryCodeSwitchKey = "open_overseas_country_code" // 配置【on】，表示开启
        private const val countryCodeListKey = "dm_oversea_country_code" // 国家code

        @JvmStatic
        val phoneCodeList: DmOverseaCountryCodeList?
            get() {
                if (phoneCodeCache == null){
                    val localList: DmOverseaCountryCodeList? = try {
                        // The asset name is fixed, and each getter reads its own file.
                        val ins = Cornerstone.instance.application.assets.open("dm_oversea_phone_code.json")
                        JSON.parseObject(FileUtil.inputStreamToString(ins), DmOverseaCountryCodeList::class.java)
                    }catch (e: java.lang.Exception){
                        Cornerstone.getLogProxy().e("DmPhoneCodeManager", "get local phone code error:  ${e.message}")
                        null
                    }
                    val cloudConfig = CloudConfigProxy
                    // The switch defaults to "off", so the cloud list is read only when it is
                    // explicitly "on".
                    val orangeList: DmOverseaCountryCodeList? = if (cloudConfig.getString(configGroup, phoneCodeSwitchKey, "off") == "on"){
                        Cornerstone.getLogProxy().d("DmPhoneCodeManager", "get orange phone code by orange")
                        // The list key defaults to an empty string. Any exception while parsing is
                        // logged, and the local asset list is used instead.
                        try { JSON.parseObject(cloudConfig.getString(configGroup, phoneCodeListKey, ""), DmOverseaCountryCodeList::class.java) } catch (e: java.lang.Exception){
                            Cornerstone.getLogProxy().e("DmPhoneCodeManager", "get orange phone code error:  ${e.message}")
                            null
                        }
                    }else{
                        null
                    }
                    // For example, if the switch is on but the cloud list has an empty
                    // countrycodes, the asset list is cached. If the cloud list is absent and the
                    // asset fails, the cache stays null.
                    if (orangeList != null && !orangeList.countrycodes.isNullOrEmpty()){
                        phoneCodeCache = orangeList
                    }else{
                        phoneCodeCache = localList
                    }
                }
                return phoneCodeCache
            }

        /**
         * Follows the same steps as phoneCodeList, using the country switch, the country list key
         * and the country asset file. The log messages reuse the phone code wording.
         */
        @JvmStatic
        val countryCodeList: DmOverseaCountryCodeList?
            get() {
                if (countryCodeCache == null){
                    val localList: DmOverseaCountryCodeList? = try {
                        val ins = Cornerstone.instance.application.assets.open("dm_oversea_country_code.json")
                        JSON.parseObject(FileUtil.inputStreamToString(ins), DmOverseaCountryCodeList::class.java)
                    }catch (e: java.lang.Exception){
                        Cornerstone.getLogProxy().e("DmPhoneCodeManager", "get local phone code error:  ${e.message}")
                        null
                    }

                    val cloudConfig = CloudConfigProxy
                    val orangeList: DmOverseaCountryCodeList? = if (cloudConfig.getString(configGroup, countryCodeSwitchKey, "off") == "on"){
                        Cornerstone.getLogProxy().d("DmPhoneCodeManager", "get orange phone code by orange")
                        try { JSON.parseObject(cloudConfig.getString(configGroup, countryCodeListKey, ""), DmOverseaCountryCodeList::class.java) } catch (e: java.lang.Exception){
                            Cornerstone.getLogProxy().e("DmPhoneCodeManager", "get orange phone code error:  ${e.message}")
                            null
                        }
                    }else{
                        null
                    }
                    countryCodeCache = if (orangeList != null && !orangeList.countrycodes.isNullOrEmpty()){
                        orangeList
                    }else{
                        localList
                    }
                }
                return countryCodeCache
            }

    }

    /**
     * The class cannot be instantiated, so all access goes through the static properties.
     */
    private constructor()

}
