/*
 * Mutable one-field wrapper whose public text may be reassigned.
 */
package unnamed;

public class TextHolder {
    public String text;

    public TextHolder(String text) {
        this.text = text;
    }

}
