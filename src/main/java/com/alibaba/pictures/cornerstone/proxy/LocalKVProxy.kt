/*
 * Forwards each device-stored read and write to the IKVData service held by BaseServiceProxy. The
 * init block points it at the "cornerstone_kv" group. setDefaultGroupName swaps the service for a
 * new LocalKVImpl, so every later call from any caller goes to the new group, and keys put under
 * the old one are no longer seen through this object. getKVData hands out a separate store without
 * touching the default, so several groups can be used side by side.
 */
package com.alibaba.pictures.cornerstone.proxy

import com.alibaba.pictures.cornerstone.impl.LocalKVImpl
import com.alibaba.pictures.cornerstone.protocol.IKVData

/** Key-value data kept on the device, in the default group unless one is named. */
object LocalKVProxy : BaseServiceProxy<IKVData>(), IKVData {

    /**
     * Set on first use of the object, so forwarding calls never meet an empty service.
     */
    init {
        setService(LocalKVImpl("cornerstone_kv"))
    }

    @JvmStatic
    fun getInstance(): LocalKVProxy = this

    /** Later calls go to the preferences file of this group. */
    fun setDefaultGroupName(defaultGroupName: String) {
        // Replaces rather than adds: only one default group is reached through this object at a
        // time.
        setService(LocalKVImpl(defaultGroupName))
    }

    /** The data of another group, kept apart from the default one. */
    fun getKVData(groupName: String): IKVData = LocalKVImpl(groupName)

    override fun getBoolean(key: String?, defaultValue: Boolean): Boolean = getService().getBoolean(key, defaultValue)

    override fun getString(key: String?, defaultValue: String?): String? = getService().getString(key, defaultValue)

    override fun isExpected(key: String?, expectedValue: String, defaultValue: Boolean): Boolean =
        getService().isExpected(key, expectedValue, defaultValue)

    override fun getInt(key: String?, defaultValue: Int): Int = getService().getInt(key, defaultValue)

    override fun getLong(key: String?, defaultValue: Long): Long = getService().getLong(key, defaultValue)

    override fun getFloat(key: String?, defaultValue: Float): Float = getService().getFloat(key, defaultValue)

    /**
     * The class and extra arguments pass straight through; turning the stored value into a T is
     * the implementation's job.
     */
    override fun <T> getConfigObj(key: String?, objCls: Class<T>?, extra: String?): T? = getService().getConfigObj(key, objCls, extra)

    override fun putBoolean(key: String?, value: Boolean) = getService().putBoolean(key, value)

    override fun putString(key: String?, value: String?) = getService().putString(key, value)

    override fun putInt(key: String?, value: Int) = getService().putInt(key, value)

    override fun putLong(key: String?, value: Long) = getService().putLong(key, value)

    override fun putFloat(key: String?, value: Float) = getService().putFloat(key, value)

    override fun putConfigObj(key: String?, value: Any?) = getService().putConfigObj(key, value)

    /**
     * Removes the key from the current default group only, not from stores handed out by
     * getKVData.
     */
    override fun removeKey(key: String?) = getService().removeKey(key)

    override fun containsKey(key: String?): Boolean = getService().containsKey(key)
}
