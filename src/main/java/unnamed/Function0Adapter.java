/*
 * Lets two different owners act as a Kotlin no-argument function. The constructor overload fixes
 * an index and stores the owner, and invoke casts the owner back and returns whatever that owner's
 * static handler returns.
 */
package unnamed;

import com.alibaba.pictures.bricks.search.SearchScriptFragment;
import com.taobao.movie.android.app.search.v2.component.film.FilmPresent;

import kotlin.jvm.functions.Function0;

public final class Function0Adapter implements Function0 {
  public final int index;

  public final java.lang.Object target;

  public Function0Adapter(SearchScriptFragment.SearchScriptPageLoader target) {
    index = 0;
    this.target = target;
  }

  public Function0Adapter(FilmPresent target) {
    index = 1;
    this.target = target;
  }

  @Override
  public final java.lang.Object invoke() {
    switch (index) {
      case 0:
      return com.alibaba.pictures.bricks.search.SearchScriptFragment.SearchScriptPageLoader.onPageLoad((com.alibaba.pictures.bricks.search.SearchScriptFragment.SearchScriptPageLoader)target);
    
      // Only index 1 reaches default, which passes the target to FilmPresent.launchCinemaList; a
      // new overload needs its own case above this one.
      default:
      return (java.lang.Object)com.taobao.movie.android.app.search.v2.component.film.FilmPresent.launchCinemaList((com.taobao.movie.android.app.search.v2.component.film.FilmPresent)target);
    }
  }
}
