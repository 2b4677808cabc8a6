/*
 * Saves and loads one PrivilegeAudienceModel per privilege id as JSON in SpCacheUtil, using the
 * application context. savePrivilegeAudience serialises the model with JsonUtil, and
 * getPrivilegeAudience parses the stored string back with the same utility.
 */
package cn.ixtanix.trade.base

import cn.ixtanix.common.util.JsonUtil
import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy
import com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy
import com.galvemex.android.h5container.utils.SpCacheUtil

object PrivilegeAudienceMgr {
    private fun getKey(privilegeId: String): String {
        val uid = LoginManagerProxy.getMixUserId()
        // Example: privilege "p1" with user "u1" gives "saved_privilege_u1_p1"; with no user id it
        // gives "saved_privilege_p1".
        return if (uid.isNullOrEmpty()) "saved_privilege_${privilegeId}" else "saved_privilege_${uid}_$privilegeId"
    }

    fun getPrivilegeAudience(privilegeId: String): PrivilegeAudienceModel? {
        val strData = SpCacheUtil.getInstance(AppInfoProxy.getAppContext())
                .getString(getKey(privilegeId))
        return JsonUtil.jsonToObj(strData,PrivilegeAudienceModel::class.java)
    }

    fun savePrivilegeAudience(privilegeId: String, audience: PrivilegeAudienceModel) {
        val strData = JsonUtil.objToJson(audience)
        SpCacheUtil.getInstance(AppInfoProxy.getAppContext())
                .putString(getKey(privilegeId), strData)
    }
}
