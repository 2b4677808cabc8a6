package unnamed

import androidx.annotation.MainThread
import com.alibaba.yymidservice.popup.popupcenter.PlaceHolderData
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

class PendingPopupData<T> {

    private var waiter: CancellableContinuation<in T>? = null
    // Holds PlaceHolderData.INSTANCE once a null value has been delivered
    private var data: Any? = null

    @Suppress("UNCHECKED_CAST")
    suspend fun await(): T? {
        val surgeon = `$surgeonFlag`
        // When InstrumentAPI supports id "2", the surgeon continuation handles the call and the
        // local logic is skipped.
        if (InstrumentAPI.support(surgeon, "2")) {
            return suspendCoroutineUninterceptedOrReturn { continuation ->
                surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, continuation))
            }
        }
        // Once set, data stays non-null, so a value delivered before await returns at once;
        // PlaceHolderData.INSTANCE maps back to null.
        if (data != null) {
            DebugLogger2.INSTANCE.warnIfInvalid("PopupManager", "PopupPendingData await可以执行 此时data=$data")
            return if (data === PlaceHolderData.INSTANCE) null else data as T
        } else {
            // Suspends until setData resumes the stored continuation; a later await replaces it.
            return suspendCancellableCoroutine<T?> {
                System.out.println("PendingData await2")
                DebugLogger2.INSTANCE.warnIfInvalid("PopupManager", "PopupPendingData await还没有赋值数据")
                waiter = it
            }
        }
    }

    @MainThread
    fun setData(eventData: T) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, eventData))
            return
        }
        // Only the first delivery counts. Storing null as PlaceHolderData.INSTANCE still marks the data as
        // set.
        if (data == null) {
            data = eventData ?: PlaceHolderData.INSTANCE
            DebugLogger2.INSTANCE.warnIfInvalid("PopupManager", "PopupPendingData data=$eventData")
            waiter?.resume(eventData)
            waiter = null
        }
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
