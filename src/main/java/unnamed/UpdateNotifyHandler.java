package unnamed;

/**
 * The update client's notification UI, named to it by class (RouterConfig.notifyUiClass). There
 * is no update server here, so the client never has a download to tell of.
 */
public final class UpdateNotifyHandler {
}
