package unnamed;

import com.taobao.movie.android.app.ui.filmdetail.block.common.RefreshWantedEvent;

/**
 * The "wanted state changed" event: posting it tells the pages that show a film's wanted state to
 * refresh (subscribers of RefreshWantedEvent receive it).
 */
public class ObjectBaseHolder extends RefreshWantedEvent {
}
