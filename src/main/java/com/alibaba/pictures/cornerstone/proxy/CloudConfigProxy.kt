package com.alibaba.pictures.cornerstone.proxy

import android.app.Application
import com.alibaba.pictures.cornerstone.protocol.ICloudConfig

/**
 * Remote configuration. The app sets its config-centre client as the service; until then (and
 * without a network answer) the values set locally with [update] or the callers' defaults are used.
 */
object CloudConfigProxy : BaseServiceProxy<ICloudConfig>(), ICloudConfig {

    private var defaultGroupName: String = "default"
    private val groups = HashMap<String, MutableMap<String, String>>()
    private val listeners = HashMap<String, MutableList<ICloudConfig.OnGroupUpdateListener>>()
    private var checkCacheable = false
    private var application: Application? = null

    @JvmStatic
    fun getInstance(): CloudConfigProxy = this

    /**
     * Called once at start. The config-centre client is an outside SDK that the app sets as the
     * service; until it does, only the local values are read, so this just keeps the application.
     */
    fun init(application: Application) {
        this.application = application
    }

    fun setDefaultGroupName(defaultGroupName: String) {
        this.defaultGroupName = defaultGroupName
    }

    fun startCheckAndUpdateCacheableKV() {
        checkCacheable = true
    }

    fun stopCheckAndUpdateCacheableKV() {
        checkCacheable = false
    }

    /** Stores a group's values (as the config centre delivers them) and tells its listeners. */
    fun update(groupName: String, configs: Map<String, String>) {
        val toNotify: List<ICloudConfig.OnGroupUpdateListener>
        synchronized(this) {
            groups.getOrPut(groupName) { HashMap() }.putAll(configs)
            toNotify = listeners[groupName]?.toList() ?: emptyList()
        }
        toNotify.forEach { it.onUpdate(groupName, configs) }
    }

    override fun getString(key: String?, defaultValue: String?): String? = getString(defaultGroupName, key, defaultValue)

    override fun getString(groupName: String?, key: String?, defaultValue: String?): String? {
        if (hasService()) {
            return getService().getString(groupName, key, defaultValue)
        }
        synchronized(this) {
            return groups[groupName ?: defaultGroupName]?.get(key) ?: defaultValue
        }
    }

    override fun getInt(key: String?, defaultValue: Int): Int =
        getString(key, null)?.toIntOrNull() ?: defaultValue

    fun getFloat(key: String?, defaultValue: Float): Float =
        getString(key, null)?.toFloatOrNull() ?: defaultValue

    override fun isExpected(key: String?, expectedValue: String, defaultValue: Boolean): Boolean {
        val value = getString(key, null) ?: return defaultValue
        return value == expectedValue
    }

    override fun registerGroupConfigUpdateListener(groupName: String, listener: ICloudConfig.OnGroupUpdateListener) {
        if (hasService()) {
            getService().registerGroupConfigUpdateListener(groupName, listener)
            return
        }
        synchronized(this) {
            listeners.getOrPut(groupName) { ArrayList() }.add(listener)
        }
    }
}
