package unnamed;

/** A named notification from a web page to native pages, e.g. "TppArtHomeRefresh". */
public class NativeNotifyEvent {

    private final String name;

    public NativeNotifyEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
