/*
 * Holds a widget code, a private action number and optional string params; equals still compares
 * action.
 */
package unnamed

data class SeedlingCardAction(
    val widgetCode : String,
    private val action : Int,
    val param : Map<String, String>?
)
