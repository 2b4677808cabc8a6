package com.taobao.movie.android.ut

import android.view.View
import com.alibaba.pictures.ut.DogCat

/**
 * Builds one exposure event of a view and hands it to [DogCat]: a name, the "c.d" part of the spm
 * (or only its "c" part), an item id that keeps the same item from being counted twice, and
 * arguments that are read only when [expose] runs.
 */
class ExposureTracker {

    private var view: View? = null
    private var name: String? = null
    private var spm: String? = null
    private var spmC: String? = null
    private var itemId: String? = null
    private var argMap: Map<String, String>? = null
    private val args = ArrayList<() -> Pair<String, Any?>>()

    fun setView(view: View?): ExposureTracker = apply { this.view = view }

    fun bindView(view: View?): ExposureTracker = setView(view)

    fun setName(name: String?): ExposureTracker = apply { this.name = name }

    fun setEventName(name: String?): ExposureTracker = setName(name)

    fun setSpm(spm: String?): ExposureTracker = apply { this.spm = spm }

    fun setTrackKey(spm: String?): ExposureTracker = setSpm(spm)

    /** Used as the spm when no full "c.d" spm is set. */
    fun setSpmC(spmC: String?): ExposureTracker = apply { this.spmC = spmC }

    fun setItemId(itemId: String?): ExposureTracker = apply { this.itemId = itemId }

    fun setArgs(args: Map<String, String>?): ExposureTracker = apply { argMap = args }

    /** The pair is made when the exposure is sent, so it reads the values of that moment. */
    fun addArg(supplier: () -> Pair<String, Any?>): ExposureTracker = apply { args.add(supplier) }

    fun addParam(supplier: () -> Pair<String, Any?>): ExposureTracker = addArg(supplier)

    fun expose() {
        val dog = DogCat.instance.exposure(view)
        dog.setExposureName(name)
        (spm ?: spmC)?.let { dog.setSpm(it) }
        itemId?.let { dog.uniqueKey(it) }
        argMap?.let { dog.setArgs(it) }
        for (supplier in args) {
            val (key, value) = supplier()
            dog.putArg(key, value?.toString())
        }
        dog.expose()
    }

    companion object {
        @JvmStatic
        fun getInstance(): ExposureTracker = ExposureTracker()
    }
}
