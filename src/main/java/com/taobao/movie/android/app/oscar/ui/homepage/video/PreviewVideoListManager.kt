/*
 * Controls preview video playback for a list. Playback is allowed only while the lifecycle owner
 * is at least RESUMED and the tab is selected. Selecting the tab triggers an activation check,
 * while deselecting it or pausing the owner pauses playback, and resuming checks activation again.
 * Selecting an item stops the current player and hands playback to that item's controller.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.video

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.alibaba.pictures.videobase.controller.BaseVideoViewController
import com.alibaba.pictures.videobase.manager.VideoListManager
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

import unnamed.AppEntry
import unnamed.LifecycleDispatch

class PreviewVideoListManager(lifecycleOwner: LifecycleOwner) : VideoListManager(lifecycleOwner) {

    companion object {
		@Transient
		private var surgeonFlag: ISurgeon? = null
    }

    var isTabSelect: Boolean = false

        get() {
			if (InstrumentAPI.support(surgeonFlag, "1")) {
				return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this)) as Boolean
			}
			return field
		}
		set(value) {
			if (InstrumentAPI.support(surgeonFlag, "2")) {
				surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this, value))
				return
			}
			field = value
			if (value) {
                // Checks activation with a 200L argument, while resuming and item selection use
                // the no-argument form.
                checkActivation(200L)
            } else {
                pause()
            }
        }

    override fun checkCanPlay(): Boolean {
		if (InstrumentAPI.support(surgeonFlag, "3")) {
			return surgeonFlag!!.`surgeon$dispatch`("3", arrayOf(this)) as Boolean
		}
		// Reads isTabSelect through its getter, so that check also passes through the hook. For
		// example, an owner at RESUMED with isTabSelect false returns false.
		return lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && isTabSelect
    }

    /**
     * 当区域item被选中时，接管播放器
     */
    fun onItemSelect(videoViewController: BaseVideoViewController) {
		if (InstrumentAPI.support(surgeonFlag, "4")) {
			surgeonFlag!!.`surgeon$dispatch`("4", arrayOf(this, videoViewController))
			return
		}
		// The old controller is stopped before viewController is switched, and then activation is
		// checked for the new one.
		stop(false)
        viewController = videoViewController
        checkActivation()
    }


    override fun onPause(owner: LifecycleOwner) {
		if (InstrumentAPI.support(surgeonFlag, "7")) {
			surgeonFlag!!.`surgeon$dispatch`("7", arrayOf(this, owner))
			return
		}
		LifecycleDispatch.onPause(this, owner)
        AppEntry.getDispatcher().getTopActivity()
        pause()
    }

    override fun onResume(owner: LifecycleOwner) {
        if (InstrumentAPI.support(surgeonFlag, "6")) {
            surgeonFlag!!.`surgeon$dispatch`("6", arrayOf(this, owner))
            return
        }
        LifecycleDispatch.onResume(this, owner)
        AppEntry.getDispatcher().getTopActivity()
        checkActivation()
    }


    /**
     * The body is empty, so the parent's onStart logic does not run here.
     */
    override fun onStart(owner: LifecycleOwner) {
		if (InstrumentAPI.support(surgeonFlag, "5")) {
			surgeonFlag!!.`surgeon$dispatch`("5", arrayOf(this, owner))
			return
		}
	}
}
