/*
 * Describes a popup as a UI monitoring element by formatting its name, position and size into
 * space-separated strings. type() and extend() come from the Element contract and are supplied by
 * subclasses. A builder gathers the fields, and ElementInfo copies them once.
 */
package unnamed;

import com.taobao.monitor.terminator.ui.uielement.Element;

public abstract class PopupElement implements Element {
    private final ElementInfo info;

    public PopupElement(ElementInfo elementInfo) {
        this.info = elementInfo;
    }

    @Override // com.taobao.monitor.terminator.ui.uielement.Element
    public String locationBackground() {
        // The format is a literal 0, then x, width, y, height and z; e.g. x 10, width 100, y 20,
        // height 50, z 1 gives "0 10 100 20 50 1".
        return "0 " + this.info.x + " " + this.info.width + " " + this.info.y + " " + this.info.height + " " + this.info.z;
    }

    @Override // com.taobao.monitor.terminator.ui.uielement.Element
    public String toElementString() {
        String location = "0 " + this.info.x + " " + this.info.width + " " + this.info.y + " " + this.info.height + " " + this.info.z;
        // Joins type, name, the same location string and extend with single spaces; a null name
        // prints as "null".
        return type() + " " + this.info.name + " " + location + " " + extend();
    }

    public static class ElementInfo {
        private String name;
        private int x;
        private int width;
        private int y;
        private int height;
        private int z;

        /**
         * Copies the builder's values at construction, so later setter calls do not change this
         * info; ints that were never set stay 0.
         */
        public ElementInfo(ElementBuilder elementBuilder) {
            this.name = elementBuilder.name;
            this.x = elementBuilder.x;
            this.width = elementBuilder.width;
            this.y = elementBuilder.y;
            this.height = elementBuilder.height;
            this.z = elementBuilder.z;
        }
    }

    public static class ElementBuilder {
        private String name;
        private int x;
        private int y;
        private int height;
        private int width;
        private int z;

        public void setZ(int i) {
            this.z = i;
        }

        public void setHeight(int i) {
            this.height = i;
        }

        public void setWidth(int i) {
            this.width = i;
        }

        public void setX(int i) {
            this.x = i;
        }

        public void setName(String str) {
            this.name = str;
        }

        public void setY(int i) {
            this.y = i;
        }
    }
}
