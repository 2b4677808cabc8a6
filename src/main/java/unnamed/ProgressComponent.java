/*
 * Popup element of type "progress" whose extend value is the extendValue field, null until
 * assigned.
 */
package unnamed;

public class ProgressComponent extends PopupElement {

    String extendValue;

    @Override
    public String type() {
        return "progress";
    }

    public ProgressComponent(ElementInfo info) {
        super(info);
    }

    @Override
    public String extend() {
        return extendValue;
    }
}
