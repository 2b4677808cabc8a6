/*
 * Shared RxJava consumer that calls onStateChange(0) on each listener it receives; the private
 * constructor leaves INSTANCE as the only object.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.homepage.behavior.MyHeaderBehavior;

import io.reactivex.functions.Consumer;

public final class NestedScrollIdleConsumer implements Consumer<MyHeaderBehavior.OnNestedScrollStateListener> {
    public static final NestedScrollIdleConsumer INSTANCE = new NestedScrollIdleConsumer();

    private NestedScrollIdleConsumer() {
    }

    @Override
    public final void accept(MyHeaderBehavior.OnNestedScrollStateListener onNestedScrollStateListener) {
        onNestedScrollStateListener.onStateChange(0);
    }
}
