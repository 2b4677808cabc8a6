package unnamed;

/**
 * Notified when a title layout changes size.
 */
public interface TitleLayoutListener {

    /**
     * size changed callback
     */
    void           onSizeChanged(int w, int h);
}
