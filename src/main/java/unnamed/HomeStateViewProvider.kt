package unnamed

/**
 * The state views of the home ("dm_home") page: the app's default ones, which
 * MovieBaseApplication registers for every other page too.
 */
class HomeStateViewProvider : DefaultStateViewDelegate()
