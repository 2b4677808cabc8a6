/*
 * RxJava Consumer that replays one nested pre-scroll onto each OnNestScrollChangedListener it
 * accepts, with dx, dy and consumed fixed at construction. Every accepted item must be such a
 * listener, or the cast throws ClassCastException.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.homepage.behavior.MyHeaderBehavior;

import io.reactivex.functions.Consumer;

public final class NestScrollConsumer implements Consumer {

    /**
     * Chooses the switch branch in accept: 0 takes the first case and any other value takes the
     * default.
     */
    public final int mode;
    public final int dx;

    public final int dy;

    public final int consumed;

    public NestScrollConsumer(int dx, int dy, int consumed, int mode) {
        this.mode = mode;
        this.dx = dx;
        this.dy = dy;
        this.consumed = consumed;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                ((MyHeaderBehavior.OnNestScrollChangedListener) obj).onNestedPreScroll(this.dx, this.dy, this.consumed);
                return;
            default:
                ((MyHeaderBehavior.OnNestScrollChangedListener) obj).onNestedPreScroll(this.dx, this.dy, this.consumed);
                return;
        }
    }
}
