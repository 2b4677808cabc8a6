package unnamed

/**
 * The app's shared services under the names some callers use (the same ones AppEntry gives):
 * resources, logger, app info, local preferences and cloud config.
 */
object AppServices {

    @JvmStatic
    fun resources(): ColorResolver = ColorResolver

    @JvmStatic
    fun logger(): LoggerDelegate = LoggerDelegate

    @JvmStatic
    fun appInfo(): AppEnvironment = AppEnvironment

    @JvmStatic
    fun preferences(): ConfigHolder = ConfigHolder

    @JvmStatic
    fun config(): ConfigCenter2 = ConfigCenter2.getInstance()

    @JvmStatic
    fun configs(): ConfigCenter2 = ConfigCenter2.getInstance()
}
