/*
 * Holds the text of a tip; showTips skips a message whose text is null or empty.
 */
package unnamed;

public class TipMessage {
    //提示信息
    public String text;

    public TipMessage(String text) {

        this.text = text;
    }
}
