/*
 * Keeps one shared count of cancel taps in the MovieCacheSet store under KEY_CANCEL_COUNT, so the
 * value outlives this object. Callers get the instance from getInstance and must call init first,
 * because init is what assigns cache. Without init, the cache calls throw a NullPointerException
 * that is caught: getCancelCount then returns 0 and the writers only log. markUninitialized clears
 * the flag so that the next init fetches the default cache again. Each public method first hands
 * the call to the surgeon when InstrumentAPI.support accepts its id, and returns that result
 * instead.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.MovieCacheSet;

/**
 * 快捷评论点击"取消"按钮的计数器
 */
public class CommentCancelCounter {
	private static transient ISurgeon $surgeonFlag;
	private static CommentCancelCounter instance = null;
	private static final String KEY_CANCEL_COUNT = "fast_comment_cancel_count";
	/**
	 * Guards init, so repeated init calls keep the first cache until markUninitialized clears the
	 * flag.
	 */
	private boolean initialized = false;
	private CommentCancelCounter() {
	}

	public static CommentCancelCounter getInstance() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "1")) {
			return (CommentCancelCounter) surgeon.surgeon$dispatch("1", new Object[0]);
		}
		if (instance == null) {
			instance = new CommentCancelCounter();
		}

		return instance;
	}

	public int getCancelCount() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "4")) {
			return (Integer) surgeon.surgeon$dispatch("4", new Object[]{this});
		}
		int count = 0;
		try {
			count = cache.getInt(KEY_CANCEL_COUNT, 0);
		} catch (Exception e) {
		}
		return count;
	}

	public void increaseCancelCount() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "5")) {
			surgeon.surgeon$dispatch("5", new Object[]{this});
			return;
		}
		try {
			// The count is read and then written, so 4 becomes 5; if the read fails, the write is
			// skipped.
			int count = cache.getInt(KEY_CANCEL_COUNT, 0);
			cache.putInt(KEY_CANCEL_COUNT, (count + 1));
		} catch (Exception e) {
			Logger4.d("increaseCancelCount", e);
		}
	}

	private MovieCacheSet cache = null;

	public void init() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "2")) {
			surgeon.surgeon$dispatch("2", new Object[]{this});
			return;
		}
		if (initialized) {
			return;
		}
		initialized = true;
		cache = MovieCacheSet.getDefault();
	}

	public void markUninitialized() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "3")) {
			surgeon.surgeon$dispatch("3", new Object[]{this});
			return;
		}
		initialized = false;
	}

	public void resetCancelCount() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "6")) {
			surgeon.surgeon$dispatch("6", new Object[]{this});
			return;
		}
		try {
			cache.putInt(KEY_CANCEL_COUNT, 0);
		} catch (Exception e) {
			Logger4.d("resetCancelCount", e);
		}
	}
}
