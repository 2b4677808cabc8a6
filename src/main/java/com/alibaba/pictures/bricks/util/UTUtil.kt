package com.alibaba.pictures.bricks.util

import unnamed.UtTracker

/** Exposure events sent without a view, through the app's tracker hub. */
object UTUtil {
    @JvmField
    val instance: UTUtil = this

    /** An exposure of item [id] in [block] of [page]; the version, delay and event id go with it. */
    fun commitExposure(id: String, block: String, page: String, version: String, delayMs: Long, args: Map<String, String>, eventId: Int) {
        UtTracker.instance.customBuilder().setPage(page).setSpm(block, id).setArgs(args)
            .setExposureEvent(eventId, version, delayMs).commitExpose()
    }
}
