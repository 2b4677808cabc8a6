package unnamed

import com.taobao.phenix.intf.event.SuccPhenixEvent

/** The image library's "image loaded" event (the drawable, and whether it is an intermediate one). */
typealias ImageSuccessEvent = SuccPhenixEvent
