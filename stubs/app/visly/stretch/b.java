// Stand-in for the flexbox layout engine's computed layout (app.visly.stretch): position, size and the children's layouts, tagged with the node's id and path.
package app.visly.stretch;

import java.util.ArrayList;
import java.util.List;

public class b {
    private final float x;
    private final float y;
    private final float width;
    private final float height;
    private final List<b> children;
    private String id;
    private String idPath;

    public b(float x, float y, float width, float height, List<b> children) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.children = children != null ? children : new ArrayList<b>();
    }

    /** Tags the layout with its node's id. */
    public void a(String id) {
        this.id = id;
    }

    /** Tags the layout with its node's id path. */
    public void b(String idPath) {
        this.idPath = idPath;
    }

    /** x. */
    public float b() {
        return x;
    }

    /** y. */
    public float c() {
        return y;
    }

    /** Width. */
    public float d() {
        return width;
    }

    /** Height. */
    public float e() {
        return height;
    }

    /** The children's layouts, in child order. */
    public List<b> f() {
        return children;
    }

    public String getId() {
        return id;
    }

    public String getIdPath() {
        return idPath;
    }
}
