/*
 * Returns this TrackInfo's args as a HashMap, failing via Kotlin null checks labelled with the
 * given expression strings if either value is null.
 */
package unnamed

import com.velnotor.oneservice.ut.TrackInfo
import kotlin.jvm.internal.Intrinsics

inline fun TrackInfo?.argsMap(infoExpression: String?, argsExpression: String?): HashMap<String, String> {
    Intrinsics.checkNotNullExpressionValue(this, infoExpression)
    // The cast fails unless args is null or a HashMap.
    val args: HashMap<String, String>? = this!!.args as HashMap<String, String>?
    Intrinsics.checkNotNullExpressionValue(args, argsExpression)
    return args!!
}
