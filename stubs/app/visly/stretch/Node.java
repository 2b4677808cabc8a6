// Stand-in for the flexbox layout engine's node (app.visly.stretch): a tree of styled nodes; the stand-in layout gives the root the offered size and stacks the shown children in a column, splitting the height by flex-grow.
package app.visly.stretch;

import java.util.ArrayList;
import java.util.List;

public class Node {
    private final String id;
    private Style style;
    private final List<Node> children;
    private boolean dirty = true;

    public Node(String id, Style style, List<Node> children) {
        this.id = id;
        this.style = style != null ? style : new Style();
        this.children = children != null ? children : new ArrayList<Node>();
    }

    public String getId() {
        return id;
    }

    public Style getStyle() {
        return style;
    }

    public void setStyle(Style style) {
        this.style = style;
        dirty = true;
    }

    public List<Node> getChildren() {
        return children;
    }

    public void addChild(Node child) {
        children.add(child);
        dirty = true;
    }

    public void markDirty() {
        dirty = true;
    }

    public boolean isDirty() {
        return dirty;
    }

    /**
     * Unlike the Stretch engine's flexbox layout, this stub reads only display and flex-grow from
     * each style; sizes, direction, alignment and spacing are ignored.
     */
    public b computeLayout(e<Float> size) {
        float w = size != null && size.a() != null && !size.a().isNaN() ? size.a() : 0f;
        float h = size != null && size.b() != null && !size.b().isNaN() ? size.b() : 0f;
        dirty = false;
        return layout(0f, 0f, w, h);
    }

    private b layout(float x, float y, float w, float h) {
        float grow = 0f;
        for (Node c : children) {
            if (c.style.getDisplay() != Display.None) {
                grow += c.style.getFlexGrow();
            }
        }
        List<b> out = new ArrayList<>();
        float top = 0f;
        for (Node c : children) {
            if (c.style.getDisplay() == Display.None) {
                out.add(new b(0f, 0f, 0f, 0f, c.layoutChildren()));
                continue;
            }
            // With no growing child, each child here gets height 0.
            float ch = grow > 0 ? h * c.style.getFlexGrow() / grow : 0f;
            out.add(c.layout(0f, top, w, ch));
            top += ch;
        }
        return new b(x, y, w, h, out);
    }

    private List<b> layoutChildren() {
        List<b> out = new ArrayList<>();
        for (Node c : children) {
            out.add(c.layout(0f, 0f, 0f, 0f));
        }
        return out;
    }
}
