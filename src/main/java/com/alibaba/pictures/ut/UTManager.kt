package com.alibaba.pictures.ut

import java.util.concurrent.ConcurrentHashMap

/** The spm B part (the page's code in an spm) of each UT page, as the pages declare it. */
object UTManager {

    @JvmField
    val instance: UTManager = this

    private val pageSpms = ConcurrentHashMap<String, String>()

    /** A null spm forgets the page's one. */
    fun setPageSpm(pageName: String?, spmB: String?) {
        if (pageName == null) {
            return
        }
        if (spmB == null) {
            pageSpms.remove(pageName)
        } else {
            pageSpms[pageName] = spmB
        }
    }

    fun getSpmB(pageName: String?): String? = if (pageName == null) null else pageSpms[pageName]
}
