package unnamed;

import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;

/** A click listener that drops clicks within 500 ms of the last one; the work is DebounceClickListener's. */
public abstract class DebouncedClickListener extends DebounceClickListener {
}
