// Stand-in for the flexbox layout engine's size pair (app.visly.stretch): a = width, b = height.
package app.visly.stretch;

public class e<T> {
    private T width;
    private T height;

    public e(T width, T height) {
        this.width = width;
        this.height = height;
    }

    /** The width. */
    public T a() {
        return width;
    }

    /** The height. */
    public T b() {
        return height;
    }

    /** Sets the width. */
    public void a(T width) {
        this.width = width;
    }

    /** Sets the height. */
    public void b(T height) {
        this.height = height;
    }
}
