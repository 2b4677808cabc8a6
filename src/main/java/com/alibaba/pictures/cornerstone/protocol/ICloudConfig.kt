package com.alibaba.pictures.cornerstone.protocol

/** Remote switches and values, read by group and key; a missing value answers the default. */
interface ICloudConfig {

    fun getString(key: String?, defaultValue: String?): String?

    fun getString(groupName: String?, key: String?, defaultValue: String?): String?

    fun getInt(key: String?, defaultValue: Int): Int

    fun isExpected(key: String?, expectedValue: String, defaultValue: Boolean): Boolean

    fun registerGroupConfigUpdateListener(groupName: String, listener: OnGroupUpdateListener)

    interface OnGroupUpdateListener {
        fun onUpdate(groupName: String, configs: Map<String, String>)
    }
}
