package unnamed

/** The app's task runner (execute in the background, postToMain) under the name its callers use. */
typealias BackgroundTaskRunner = EventBus2
