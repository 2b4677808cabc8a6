// Stand-in for the tracking arguments that the analytics back end gives a recommended (referral) project card, which
// can't be had: none.
package unnamed

object TrackArgsProvider {

    @JvmStatic
    fun getArgs(): Map<String, String> = emptyMap()
}
