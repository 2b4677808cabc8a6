/*
 * Keeps the on/off state of notification sub-channels in one singleton, seeded from MovieCacheSet
 * or, when nothing is cached, from every NotifyChannel value except MEMBER and REPORT switched on.
 * refreshPushChannelConfig fetches the server state and setPushChannelConfig sends a change. Both
 * run asynchronously through DoloresRequestBuilder, merge the lists into currentConfig with
 * syncChannelConfig, then call notifyPushConfigChange, which caches the config on success and
 * tells every registered listener either way. isSubChannelEnable answers from currentConfig. Every
 * accessor and method first asks InstrumentAPI.support about $surgeonFlag with its own key and,
 * when that is true, returns through surgeon$dispatch and skips the body below.
 */
package com.taobao.movie.android.common.push

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.arch.BaseViewModel
import com.taobao.movie.android.common.push.model.PushChannelStatusModel
import com.taobao.movie.android.common.push.mtop.PushChannelStatusGetRequest
import com.taobao.movie.android.common.push.mtop.PushChannelStatusSetRequest
import com.taobao.movie.android.utils.MovieCacheSet
import unnamed.DoloresRequestBuilder

/**
 * 消息子频道开关配置中心
 */
object PushChannelConfigCenter : BaseViewModel() {

    /**
     * Checked by every member before its own logic, each member passing its own distinct string
     * key.
     */
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    /**
     * Key under which createDefaultConfig reads and notifyPushConfigChange writes the whole
     * PushChannelStatusModel.
     */
    private const val CACHE_CONFIG_KEY : String = "PushChannelConfig"

    /**
     * Holds the latest fetch request so that cancelConfigGetRequest and the next refresh can
     * cancel it; each refresh replaces it.
     */
    var getConfigDolores: DoloresRequestBuilder<PushChannelStatusModel>? = null
        get() {
            `$surgeonFlag`.let {
                if(InstrumentAPI.support(it, "7")) {
                    return it!!.`surgeon$dispatch`("7", this) as DoloresRequestBuilder<PushChannelStatusModel>?
                }
            }
            return field
        }
        set(value) {
            `$surgeonFlag`.let {
                if(InstrumentAPI.support(it, "8")) {
                    it!!.`surgeon$dispatch`("8", this, value)
                    return
                }
            }
            field = value
        }

    /**
     * Holds the latest set request for cancelDataSetRequest; each setPushChannelConfig call
     * overwrites it without cancelling the previous one.
     */
    var setConfigDolores: DoloresRequestBuilder<Boolean>? = null
        get() {
            `$surgeonFlag`.let {
                if(InstrumentAPI.support(it, "9")) {
                    return it!!.`surgeon$dispatch`("9", this) as DoloresRequestBuilder<Boolean>?
                }
            }
            return field
        }
        set(value) {
            `$surgeonFlag`.let {
                if(InstrumentAPI.support(it, "10")) {
                    it!!.`surgeon$dispatch`("10", this, value)
                    return
                }
            }
            field = value
        }

    /**
     * 当前支持的渠道值，取渠道数组
     */
    var ALL_NOTIFY_CHANNEL : ArrayList<String> = ArrayList()
        get() {
            `$surgeonFlag`.let {
                if(InstrumentAPI.support(it, "1")) {
                    return it!!.`surgeon$dispatch`("1", this) as ArrayList<String>
                }
            }
            return field
        }
        set(value) {
            `$surgeonFlag`.let {
                if(InstrumentAPI.support(it, "2")) {
                    it!!.`surgeon$dispatch`("2", this, value)
                    return
                }
            }
            field = value
        }

    /**
     * Callbacks iterate this list directly, so a listener should not add or remove listeners from
     * inside its own callback.
     */
    var changeListenerList = ArrayList<PushChannelConfigChangeListener>()
        get() {
            `$surgeonFlag`.let {
                if(InstrumentAPI.support(it, "3")) {
                    return it!!.`surgeon$dispatch`("3", this) as ArrayList<PushChannelConfigChangeListener>
                }
            }
            return field
        }
        set(value) {
            `$surgeonFlag`.let {
                if(InstrumentAPI.support(it, "4")) {
                    it!!.`surgeon$dispatch`("4", this, value)
                    return
                }
            }
            field = value
        }

    /**
     * Passed as actionType to listeners after a server fetch, matching the listener's documented
     * value 0.
     */
    @JvmStatic
    var ACTION_TYPE_GET = 0
        get() {
            `$surgeonFlag`.let {
                if(InstrumentAPI.support(it, "11")) {
                    return it!!.`surgeon$dispatch`("11") as Int
                }
            }
            return field
        }
        set(value) {
            `$surgeonFlag`.let {
                if(InstrumentAPI.support(it, "12")) {
                    it!!.`surgeon$dispatch`("12", value)
                    return
                }
            }
            field = value
        }

    /**
     * Passed as actionType to listeners after a set request, matching the listener's documented
     * value 1.
     */
    @JvmStatic
    var ACTION_TYPE_SET = 1
        get() {
            `$surgeonFlag`.let {
                if(InstrumentAPI.support(it, "13")) {
                    return it!!.`surgeon$dispatch`("13") as Int
                }
            }
            return field
        }
        set(value) {
            `$surgeonFlag`.let {
                if(InstrumentAPI.support(it, "14")) {
                    it!!.`surgeon$dispatch`("14", value)
                    return
                }
            }
            field = value
        }

    /**
     * Must stay above currentConfig: initializers run in source order, and createDefaultConfig
     * copies ALL_NOTIFY_CHANNEL, so moving this block below would give an empty default on list.
     */
    init {
        // With values A, MEMBER, B, REPORT the list becomes [A.value, B.value].
        NotifyChannel.values().forEach {
            if(it != NotifyChannel.MEMBER && it != NotifyChannel.REPORT) {
                ALL_NOTIFY_CHANNEL.add(it.value)
            }
        }
    }

    //默认配置
    var currentConfig: PushChannelStatusModel = createDefaultConfig()
        get() {
            `$surgeonFlag`.let {
                if(InstrumentAPI.support(it, "5")) {
                    return it!!.`surgeon$dispatch`("5", this) as PushChannelStatusModel
                }
            }
            return field
        }
        set(value) {
            `$surgeonFlag`.let {
                if(InstrumentAPI.support(it, "6")) {
                    it!!.`surgeon$dispatch`("6", this, value)
                    return
                }
            }
            field = value
        }

    private fun createDefaultConfig() : PushChannelStatusModel {
        `$surgeonFlag`.let {
            if(InstrumentAPI.support(it, "15")) {
                return it!!.`surgeon$dispatch`("15", this) as PushChannelStatusModel
            }
        }
        // A cached config is used as-is; only when none is stored is a model built with a copy of
        // ALL_NOTIFY_CHANNEL as on and an empty off, so later edits to currentConfig do not touch
        // ALL_NOTIFY_CHANNEL.
        var buffer: PushChannelStatusModel? = MovieCacheSet.getDefault().getConfigObject(CACHE_CONFIG_KEY, PushChannelStatusModel::class.java)
        if(buffer == null) {
            buffer = PushChannelStatusModel().apply {
                on = ArrayList(ALL_NOTIFY_CHANNEL)
                off = ArrayList()
            }
        }
        return buffer!!
    }

    /**
     * 判断配置是否有变化
     */
    private fun isConfigChange(config1 : PushChannelStatusModel?, config2 : PushChannelStatusModel?) : Boolean {
        `$surgeonFlag`.let {
            if(InstrumentAPI.support(it, "24")) {
                return it!!.`surgeon$dispatch`("24", this, config1, config2) as Boolean
            }
        }
        // A null server config counts as no change, and a non-null one against a null local config
        // counts as a change; otherwise a change means either list differs, e.g. on [a, b] vs [b,
        // a] with equal off lists gives false.
        if(config2 != null) {
            if(config1 == null) {
                return true
            }
            val isON = isStringArraySame(config1.on, config2.on)
            val isOFF = isStringArraySame(config1.off, config2.off)
            return !(isON && isOFF)
        }
        return false
    }

    private fun isStringArraySame(array1 : List<String>?, array2 : List<String>?) : Boolean {
        `$surgeonFlag`.let {
            if(InstrumentAPI.support(it, "25")) {
                return it!!.`surgeon$dispatch`("25", this, array1, array2) as Boolean
            }
        }
        // Compares as unordered collections: equal size, then every element of array1 must be in
        // array2. Duplicates are not counted, so [a, a] and [a, b] compare as the same.
        if(array1 == null && array2 == null) {
            return true
        }
        if(array1 == null || array2 == null) {
            return false
        }
        if(array1.size != array2.size) {
            return false
        }
        array1.forEach {
            if(!array2.contains(it)) {
                return false
            }
        }
        return true
    }

    private fun notifyPushConfigChange(actionType : Int, updateSuccess : Boolean) {
        `$surgeonFlag`.let {
            if(InstrumentAPI.support(it, "17")) {
                it!!.`surgeon$dispatch`("17", this, actionType, updateSuccess)
                return
            }
        }
        // Only a successful update is persisted, so an unchanged fetch or a failed request leaves
        // the cached copy as it was.
        if(updateSuccess) {
            //存储配置
            MovieCacheSet.getDefault().putConfigObject(CACHE_CONFIG_KEY, currentConfig)
        }
        if(changeListenerList.size >= 0) {
            // Listeners hear about every outcome, failures included, and receive the live
            // currentConfig object itself.
            changeListenerList.forEach {
                it.onPushChannelConfigChange(actionType, updateSuccess, currentConfig)
            }
        }
    }

    /**
     * Merges lists into currentConfig in place: each on channel is added to on if missing and
     * removed from off, then each off channel the reverse. Off is applied last, so a channel in
     * both inputs ends up off. A null currentConfig.on or off list is skipped.
     */
    private fun syncChannelConfig(on : ArrayList<String>?, off : ArrayList<String>?) {
        `$surgeonFlag`.let {
            if(InstrumentAPI.support(it, "27")) {
                it!!.`surgeon$dispatch`("27", this, on, off)
                return
            }
        }
        on?.forEach { channel ->
            currentConfig.on?.let {
                if(!it.contains(channel)) {
                    it.add(channel)
                }
            }
            currentConfig.off?.let {
                if(it.contains(channel)) {
                    it.remove(channel)
                }
            }
        }
        off?.forEach { channel ->
            currentConfig.on?.let {
                if(it.contains(channel)) {
                    it.remove(channel)
                }
            }
            currentConfig.off?.let {
                if(!it.contains(channel)) {
                    it.add(channel)
                }
            }
        }
    }

    /**
     * 子频道是否是开启的，默认是开启的
     */
    fun isSubChannelEnable(notifyChannel: NotifyChannel) : Boolean {
        `$surgeonFlag`.let {
            if(InstrumentAPI.support(it, "23")) {
                return it!!.`surgeon$dispatch`("23", this, notifyChannel) as Boolean
            }
        }
        // Only the off list decides: a channel absent from both lists, or a null off list, counts
        // as enabled, so MEMBER and REPORT are enabled unless switched off.
        currentConfig.off?.let {
            return !it.contains(notifyChannel.value)
        }
        return true
    }

    /**
     * 拉取服务器配置
     */
    fun refreshPushChannelConfig() {
        `$surgeonFlag`.let {
            if(InstrumentAPI.support(it, "16")) {
                it!!.`surgeon$dispatch`("16", this)
                return
            }
        }
        // Cancels any earlier fetch before its reference is replaced below.
        cancelConfigGetRequest()
        getConfigDolores = DoloresRequestBuilder.create(
                PushChannelStatusGetRequest())
                .withViewModel(this)
                .apply {
                    executeAsync()
                            .doOnKTSuccess {
                                //如果有改变的话，同步渠道配置，并且发送通知
                                val isChanged = isConfigChange(currentConfig, it)
                                // The merge runs only on a difference, and isChanged doubles as
                                // the success flag, so an identical server config reports false
                                // and is not cached.
                                if(isChanged) {
                                    syncChannelConfig(it.on, it.off)
                                }
                                notifyPushConfigChange(ACTION_TYPE_GET, isChanged)
                            }
                            .doOnKTFail {
                                // A failed fetch keeps currentConfig unchanged and reports false.
                                notifyPushConfigChange(ACTION_TYPE_GET, false)
                            }
                }
    }

    /**
     * 设置子频道开关配置
     */
    fun setPushChannelConfig(onConfig : ArrayList<String>?, offConfig : ArrayList<String>?) {
        `$surgeonFlag`.let {
            if(InstrumentAPI.support(it, "26")) {
                it!!.`surgeon$dispatch`("26", this, onConfig, offConfig)
                return
            }
        }
        val request = PushChannelStatusSetRequest().apply {
            // ArrayList.toString gives "[x, y]"; stripping the brackets sends "x, y", with a comma
            // and space between channels. A null or empty list sends null.
            this.on = if(onConfig.isNullOrEmpty()) null else onConfig.toString().replace("[", "").replace("]", "")
            this.off = if(offConfig.isNullOrEmpty()) null else offConfig.toString().replace("[", "").replace("]", "")
        }
        setConfigDolores = DoloresRequestBuilder.create(
                request)
                .withViewModel(this)
                .apply {
                    executeAsync()
                            .doOnKTSuccess {
                                // The local config changes only after the request succeeds, and it
                                // uses the caller's lists, not a server reply.
                                syncChannelConfig(onConfig, offConfig)
                                notifyPushConfigChange(ACTION_TYPE_SET, true)
                            }
                            .doOnKTFail {
                                // On failure currentConfig is left as it was.
                                notifyPushConfigChange(ACTION_TYPE_SET, false)
                            }
                }

    }

    /**
     * No duplicate check, so a listener added twice is called twice per change.
     */
    fun addPushConfigChangeListener(listener: PushChannelConfigChangeListener) {
        `$surgeonFlag`.let {
            if(InstrumentAPI.support(it, "18")) {
                it!!.`surgeon$dispatch`("18", this, listener)
                return
            }
        }
        changeListenerList.add(listener)
    }

    fun removePushConfigChangeListener(listener: PushChannelConfigChangeListener) {
        `$surgeonFlag`.let {
            if(InstrumentAPI.support(it, "19")) {
                it!!.`surgeon$dispatch`("19", this, listener)
                return
            }
        }
        // Removes only the first matching entry, so a listener added twice needs two removals.
        changeListenerList.remove(listener)
    }

    fun clearAllListener() {
        `$surgeonFlag`.let {
            if(InstrumentAPI.support(it, "20")) {
                it!!.`surgeon$dispatch`("20", this)
                return
            }
        }
        changeListenerList.clear()
    }

    /**
     * 取消获取配置的请求
     */
    fun cancelConfigGetRequest() {
        `$surgeonFlag`.let {
            if(InstrumentAPI.support(it, "21")) {
                it!!.`surgeon$dispatch`("21", this)
                return
            }
        }
        // Does nothing when no fetch has been started.
        getConfigDolores?.cancel()
    }

    fun cancelDataSetRequest() {
        `$surgeonFlag`.let {
            if(InstrumentAPI.support(it, "22")) {
                it!!.`surgeon$dispatch`("22", this)
                return
            }
        }
        // Cancels only the most recent set request stored in setConfigDolores.
        setConfigDolores?.cancel()
    }

    /**
     * Called from notifyPushConfigChange once for every finished fetch or set request, whether it
     * succeeded or failed.
     */
    interface PushChannelConfigChangeListener {

        /**
         * @param actionType 0 = 获取服务器数据, 1 = 设置本地数据
         * @param success 配置是否有更新
         * @param statusModel 变化之后的数据
         */
        fun onPushChannelConfigChange(actionType : Int, success : Boolean, statusModel: PushChannelStatusModel?)

    }

}
