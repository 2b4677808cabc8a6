package unnamed;

/**
 * Mutable holder: text starts null and flag starts false.
 */
public class TextFlagHolder extends BaseHolder<Object> {

    public String text;

    public boolean flag;
}
