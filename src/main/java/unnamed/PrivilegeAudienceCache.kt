/*
 * Stores PrivilegeAudienceModel objects per privilege id as JSON strings in the SpCacheUtil store
 * of the app context. saveAudience serializes and writes; getAudience reads and deserializes. Both
 * build the storage key through getKey. Each method first defers to the shared static surgeon hook
 * when the hook supports that method's id.
 */
package unnamed

import android.text.TextUtils
import cn.ixtanix.trade.base.PrivilegeAudienceModel
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy
import com.galvemex.android.h5container.utils.SpCacheUtil

/**
 *
 * 用户身份信息缓存
 *
 */
object PrivilegeAudienceCache {
    private fun getKey(privilegeId: String): String {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "5")) {
            return surgeon!!.`surgeon$dispatch`("5", arrayOf<Any?>(this, privilegeId)) as String
        }
        // The key depends on the mix user id at call time. For example, privilegeId "7" with user
        // "u1" gives saved_privilege_u1_7, and with an empty user id it gives saved_privilege_7. A
        // value saved under one user id is not found under another.
        val mixUserId = LoginManagerProxy.getMixUserId()
        return if (TextUtils.isEmpty(mixUserId)) {
            "saved_privilege_" + privilegeId
        } else {
            "saved_privilege_" + mixUserId + "_" + privilegeId
        }
    }

    fun getAudience(privilegeId: String): PrivilegeAudienceModel? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            return surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, privilegeId))
                    as PrivilegeAudienceModel?
        }
        val json = SpCacheUtil.getInstance(AppInfoProxy.getAppContext())
            .getString(getKey(privilegeId))
        // The return type is nullable, and whatever JsonUtils.fromJson yields for an absent or
        // unreadable entry is returned to the caller unchanged.
        return JsonUtils.fromJson(json, PrivilegeAudienceModel::class.java)
    }

    fun saveAudience(privilegeId: String, audience: PrivilegeAudienceModel) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, privilegeId, audience))
            return
        }
        val json = JsonUtils.toJson(audience)
        // Writing under an existing key replaces the earlier audience for that privilege id and
        // user.
        SpCacheUtil.getInstance(AppInfoProxy.getAppContext())
            .putString(getKey(privilegeId), json)
    }

    // Surgeon instrumentation hook
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null
}
