package unnamed

import com.taobao.phenix.intf.event.FailPhenixEvent

/** The image library's "image failed to load" event. */
typealias ImageFailEvent = FailPhenixEvent
