/*
 * Extension functions that take a DoloresRequest and either return the Dolores built from it or
 * run it through executeAsync, optionally after attaching a ViewModel or Context. Each one first
 * checks the hot-patch hook with its own call id. When the hook supports that id, it receives the
 * request and any extra argument, and its cast result replaces the normal path.
 */
package com.alibaba.pictures.dolores.request

import android.content.Context
import androidx.lifecycle.ViewModel
import com.alibaba.pictures.dolores.Dolores
import com.alibaba.pictures.dolores.business.AsyncResult
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

// Hot-patch hook; when it supports a call id, the call is dispatched to it instead.
private var surgeonFlag: ISurgeon? = null

fun <BizResponse> DoloresRequest<BizResponse>.async(): AsyncResult<BizResponse> {
    // The hook is read once into a local, so the support check and the dispatch use the same
    // instance.
    val surgeon = surgeonFlag
    if (InstrumentAPI.support(surgeon, "4")) {
        return surgeon!!.`surgeon$dispatch`("4", arrayOf(this)) as AsyncResult<BizResponse>
    }
    return Dolores.ofRequest<BizResponse>(this).executeAsync()
}

/**
 * Unlike the other functions here, this one hands back the Dolores without calling executeAsync on
 * it.
 */
fun <BizResponse> DoloresRequest<BizResponse>.dolores(): Dolores<BizResponse> {
    val surgeon = surgeonFlag
    if (InstrumentAPI.support(surgeon, "5")) {
        return surgeon!!.`surgeon$dispatch`("5", arrayOf(this)) as Dolores<BizResponse>
    }
    return Dolores.ofRequest<BizResponse>(this)
}

fun <BizResponse> DoloresRequest<BizResponse>.asyncWithViewModel(viewModel: ViewModel?): AsyncResult<BizResponse> {
    val surgeon = surgeonFlag
    if (InstrumentAPI.support(surgeon, "1")) {
        return surgeon!!.`surgeon$dispatch`("1", arrayOf(this, viewModel)) as AsyncResult<BizResponse>
    }
    // A null viewModel is passed to withViewModel unchanged, and the same holds for context in
    // asyncWithContext below.
    return Dolores.ofRequest<BizResponse>(this).withViewModel(viewModel).executeAsync()
}

fun <BizResponse> DoloresRequest<BizResponse>.asyncWithContext(context: Context?): AsyncResult<BizResponse> {
    val surgeon = surgeonFlag
    if (InstrumentAPI.support(surgeon, "2")) {
        return surgeon!!.`surgeon$dispatch`("2", arrayOf(this, context)) as AsyncResult<BizResponse>
    }
    return Dolores.ofRequest<BizResponse>(this).withContext(context).executeAsync()
}
