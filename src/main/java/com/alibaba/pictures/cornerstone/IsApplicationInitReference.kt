/*
 * Exposes an AppEntry's application property as a Kotlin mutable property reference, so get and
 * set read and write that property on the AppEntry given at construction.
 */
package com.alibaba.pictures.cornerstone

import android.annotation.SuppressLint
import android.app.Application
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import kotlin.jvm.internal.MutablePropertyReference0Impl
import unnamed.AppEntry

class IsApplicationInitReference internal constructor(appEntry: AppEntry) :
    MutablePropertyReference0Impl(
        appEntry,
        AppEntry::class.java,
        "application",
        "getApplication()Landroid/app/Application;",
        0
    ) {

    @SuppressLint("MemberName")
    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

    override fun get(): Any? {
        if (InstrumentAPI.support(`$surgeonFlag`, "1")) return `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this)) else
        return (this.receiver as AppEntry).application
    }


    /**
     * The value is cast to Application, so passing null or another type throws. When id "2" is
     * supported, the dispatch takes the write instead.
     */
    override fun set(value: Any?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "2"))
        {
            `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf(this, value))
        } else

        (this.receiver as AppEntry).application = value as Application
    }

}
