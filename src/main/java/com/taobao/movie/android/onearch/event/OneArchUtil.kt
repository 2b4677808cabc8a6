/*
 * Extensions on TrackInfo that add tracking arguments and send click and expose events through
 * UserTrackProviderProxy, using "default_block" when no event name is set; each first defers to
 * the ISurgeon hook when InstrumentAPI.support accepts its index.
 */
package com.taobao.movie.android.onearch.event

import android.view.View
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.oneservice.ut.TrackInfo
import com.velnotor.oneservice.ut.UserTrackProviderProxy

@Transient
private var `$surgeonFlag` : ISurgeon? = null

fun TrackInfo.putArg(key: String, value: String): TrackInfo {
	val surgeon = `$surgeonFlag`
	if(InstrumentAPI.support(surgeon, "2")) {
		return surgeon?.`surgeon$dispatch`("2", arrayOf(this, key, value)) as TrackInfo
	}
	// args is created lazily, so the first putArg allocates the map, and a repeated key overwrites
	// the earlier value.
	if(args == null) {
		args = HashMap()
	}
	args?.put(key, value)
	return this
}

/** Same as [putArg]. */
fun TrackInfo.addTrackArg(key: String, value: String): TrackInfo = putArg(key, value)

fun TrackInfo.trackClick(newArgFlag: Boolean = false) {
	val surgeon = `$surgeonFlag`
	if(InstrumentAPI.support(surgeon, "4")) {
		surgeon?.`surgeon$dispatch`("4", arrayOf(this, newArgFlag))
		return
	}
	if(clickEventName.isNullOrEmpty()) {
		clickEventName = "default_block"
	}
	UserTrackProviderProxy.click(this, newArgFlag)
}

fun TrackInfo.trackExpose(view: View?) {
	val surgeon = `$surgeonFlag`
	if(InstrumentAPI.support(surgeon, "3")) {
		surgeon?.`surgeon$dispatch`("3", arrayOf(this, view))
		return
	}
	// A null view sends no expose event and leaves exposeEventName untouched.
	if(view == null) {
		return
	}
	if(exposeEventName.isNullOrEmpty()) {
		exposeEventName = "default_block"
	}
	UserTrackProviderProxy.expose(view, this)
}
