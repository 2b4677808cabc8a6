/*
 * Popup element reporting type "meta" and a null extension; only the info argument reaches the
 * base.
 */
package unnamed;

class MetaComponent extends PopupElement {

    MetaComponent(ElementParser.ElementAnalyzer analyzer, PopupElement.ElementInfo info) {
        super(info);
    }

    @Override
    public String type() {
        return "meta";
    }

    @Override
    public String extend() {
        return null;
    }
}
