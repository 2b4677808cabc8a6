package mtopsdk.mtop.xcommand;

/** A command the gateway sent with an answer; value is its text. */
public class NewXcmdEvent {
    private final String value;

    public NewXcmdEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
