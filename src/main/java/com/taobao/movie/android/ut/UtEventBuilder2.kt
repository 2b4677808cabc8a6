package com.taobao.movie.android.ut

import com.alibaba.pictures.ut.DogCat

/**
 * Builds one click event of the home feed and sends it through [DogCat]: a control name, the
 * "c.d" part of its spm, a jump flag, whether the page spm is put in front, and arguments that are
 * read only when the event is sent.
 */
class UtEventBuilder2 {

    /** The control name of the click. */
    var eventName: String? = null

    /** The "c.d" part of the spm. */
    var controlName: String? = null

    private var navigation = false
    private var autoSpm = false
    private val args = ArrayList<() -> Pair<String, Any?>>()

    fun init(name: String?) {
        eventName = name
    }

    fun setEventName(name: String?): UtEventBuilder2 = apply { eventName = name }

    fun setName(name: String?): UtEventBuilder2 = setEventName(name)

    fun setBlock(name: String?): UtEventBuilder2 = setEventName(name)

    fun setSpm(spm: String?): UtEventBuilder2 = apply { controlName = spm }

    fun spmcd(spm: String?): UtEventBuilder2 = setSpm(spm)

    fun setViewId(spm: String?): UtEventBuilder2 = setSpm(spm)

    /** Marks the click as one that opens another page. */
    fun setNavigation(jump: Boolean): UtEventBuilder2 = apply { navigation = jump }

    fun control(jump: Boolean): UtEventBuilder2 = setNavigation(jump)

    fun withCloud(jump: Boolean): UtEventBuilder2 = setNavigation(jump)

    /** Puts the page's spm in front of the "c.d" part. */
    fun setAutoSpm(auto: Boolean): UtEventBuilder2 = apply { autoSpm = auto }

    fun enableSpmTracking(): UtEventBuilder2 = setAutoSpm(true)

    /** The pair is made when the event is sent, so it reads the values of that moment. */
    fun addParam(supplier: () -> Pair<String, Any?>): UtEventBuilder2 = apply { args.add(supplier) }

    fun addArg(supplier: () -> Pair<String, Any?>): UtEventBuilder2 = addParam(supplier)

    fun addArgSupplier(supplier: () -> Pair<String, Any?>): UtEventBuilder2 = addParam(supplier)

    fun withCustomParams(supplier: () -> Pair<String, Any?>): UtEventBuilder2 = addParam(supplier)

    fun send() {
        val cat = DogCat.instance.newEvent()
        cat.setControlName(eventName)
        controlName?.let { cat.setSpm(it) }
        cat.setFlag(navigation)
        cat.useSpm(autoSpm)
        for (supplier in args) {
            val (key, value) = supplier()
            cat.putArg(key, value?.toString())
        }
        cat.send()
    }
}
