package unnamed;

/** Event bus message: the player entered or left full screen. */
public class FullScreenEvent {

    public final boolean fullScreen;

    public FullScreenEvent(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }
}
