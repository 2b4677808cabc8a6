/*
 * Mutable text pair; the one-argument constructor sets subtitle to an empty string rather than
 * leaving it null.
 */
package unnamed;

public class LabeledText {
    public String text;
    public String subtitle;

    public LabeledText(String text){
        this.text = text;
        this.subtitle = "";
    }

    public LabeledText(String text,String subtitle){
        this.text = text;
        this.subtitle = subtitle;
    }
}
