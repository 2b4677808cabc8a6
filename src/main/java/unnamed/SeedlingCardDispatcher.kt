package unnamed

import android.content.Context
import com.oplus.pantanal.seedling.bean.SeedlingCard
import com.oplus.pantanal.seedling.observer.ISeedlingCardObserver
import com.oplus.pantanal.seedling.update.e
import com.oplus.pantanal.seedling.util.Logger

/**
 * Receives seedling card updates, logs the card count and list, and passes them to e.a().l().e. It
 * then fans them out to every observer registered through addObserver, in registration order.
 */
class SeedlingCardDispatcher : ISeedlingCardObserver {
    private val observers = mutableListOf<ISeedlingCardObserver>()
    /**
     * There is no duplicate check: an observer added twice is notified twice per update.
     */
    fun addObserver(observer: ISeedlingCardObserver) {
        observers.add(observer)
    }

    override fun onCardObserve(context: Context, clientName: String, cards: List<SeedlingCard>) {
        Logger.i(
            "SEEDLING_SUPPORT_SDK(3000004)",
            "SeedlingUpdateManager onCardObserve size:${cards.size},data:${cards}"
        )
        e.a().l().e(clientName, cards)
        observers.forEach { it.onCardObserve(context, clientName, cards) }
    }
}
