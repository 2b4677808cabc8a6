/*
 * Lets one class stand in for six different Kotlin one-argument callbacks. Each constructor
 * records a kind number and the object the callback belongs to. invoke switches on that kind,
 * casts its argument to the type that target expects, and forwards the call to the matching
 * handler. The return value differs by kind, so a caller can rely only on what its own kind
 * returns.
 */
package unnamed;

import android.animation.Animator;
import android.view.MotionEvent;

import cn.ixtanix.commonbusiness.seatbiz.seat.qilin.loader.prepare.SeatPrepare;

import com.taobao.movie.android.app.cineaste.ui.fragment.FilmSearchFragment;
import com.taobao.movie.android.app.order.ui.fragment.OrderingNewFragment$PayResultCallback;
import com.taobao.movie.android.app.oscar.ui.film.fragment.NowPlayingFilmListFragment;
import com.taobao.movie.android.app.ui.cinema.fragment.CinemaListWithFilmFragment;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.behavior.FilmDetailScrollViewBehavior;
import com.taobao.movie.android.utils.UnionPayResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FunctionAdapter implements Function1 {
    public FunctionAdapter(SeatPrepare seatPrepare) {
        this.kind = 0;
        this.target = seatPrepare;
    }

    public FunctionAdapter(FilmSearchFragment filmSearchFragment) {
        this.kind = 1;
        this.target = filmSearchFragment;
    }

    public FunctionAdapter(OrderingNewFragment$PayResultCallback cineaste) {
        this.kind = 2;
        this.target = cineaste;
    }

    public FunctionAdapter(NowPlayingFilmListFragment nowPlayingFilmListFragment) {
        this.kind = 3;
        this.target = nowPlayingFilmListFragment;
    }

    public FunctionAdapter(CinemaListWithFilmFragment cinemaListWithFilmFragment) {
        this.kind = 4;
        this.target = cinemaListWithFilmFragment;
    }

    public FunctionAdapter(FilmDetailScrollViewBehavior iManualScrolling) {
        this.kind = 5;
        this.target = iManualScrolling;
    }

    /**
     * Fixed by the constructor overload used: 0 SeatPrepare, 1 FilmSearchFragment, 2 the pay
     * result callback, 3 NowPlayingFilmListFragment, 4 CinemaListWithFilmFragment, 5
     * FilmDetailScrollViewBehavior.
     */
    public final int kind;
    public final Object target;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 and 2 return fixed values, TRUE and Unit.INSTANCE. Kinds 1, 3 and 4 return
        // whatever their handler returns, and kind 5 falls to default and returns null. An
        // argument of the wrong type throws ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                SeatPrepare.onPrepareResult((SeatPrepare) this.target, obj);
                return Boolean.TRUE;
            case 1:
                return FilmSearchFragment.handleTouchEvent((FilmSearchFragment) this.target, (MotionEvent) obj);
            case 2:
                ((OrderingNewFragment$PayResultCallback) this.target).onPayResult((UnionPayResult) obj);
                return Unit.INSTANCE;
            case 3:
                return NowPlayingFilmListFragment.onStateChanged((NowPlayingFilmListFragment) this.target, (Boolean) obj);
            case 4:
                return CinemaListWithFilmFragment.onStateChanged((CinemaListWithFilmFragment) this.target, (Boolean) obj);
            default:
                // Only kind 5 reaches this branch, since the constructors set no value other than
                // 0 through 5.
                FilmDetailScrollViewBehavior.onAnimatorEvent((FilmDetailScrollViewBehavior) this.target, (Animator) obj);
                return null;
        }
    }
}
