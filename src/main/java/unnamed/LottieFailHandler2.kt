/*
 * Holds a failure listener that takes an Int reason and a concurrent String-to-Boolean map; the
 * view argument is not kept.
 */
package unnamed

import com.airbnb.lottie.LottieAnimationView
import java.util.concurrent.ConcurrentHashMap

public class LottieFailHandler2 public constructor(lottieAnimationView: LottieAnimationView, failListener: (reason: Int) -> Unit) {
    private final val failListener: (reason: Int) -> Unit = failListener

    private final val exposedMap: ConcurrentHashMap<String, Boolean> = ConcurrentHashMap()
}
