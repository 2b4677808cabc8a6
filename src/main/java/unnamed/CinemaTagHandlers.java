/*
 * Provides two shared RxJava handlers: ERROR_PRINTER is an error Consumer that prints the stack
 * trace, and TAG_FILTER is a Predicate that keeps the tags CinemaView.filterTag accepts.
 */
package unnamed;

import com.taobao.movie.android.app.search.v2.component.cinema.CinemaView;
import com.taobao.movie.android.integration.profile.model.TagVO;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

public final class CinemaTagHandlers implements Consumer, Predicate {
    public static final CinemaTagHandlers ERROR_PRINTER = new CinemaTagHandlers(0);
    public static final CinemaTagHandlers TAG_FILTER = new CinemaTagHandlers(1);

    public CinemaTagHandlers(int i) {
    }

    /**
     * The item is cast to Throwable, so an item of any other type throws ClassCastException.
     */
    @Override
    public void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }

    @Override
    public boolean test(Object obj) {
        return CinemaView.filterTag((TagVO) obj);
    }
}
