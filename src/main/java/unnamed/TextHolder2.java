/*
 * Mutable holder for one string, set at construction and open to later change.
 */
package unnamed;

public class TextHolder2 {
    public String text = null;

    public TextHolder2(String text) {
        this.text = text;
    }
}
