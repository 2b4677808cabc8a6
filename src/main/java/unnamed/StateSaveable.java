package unnamed;

import android.content.SharedPreferences;

/**
 * Basic interface for objects that could save and Restore states.
 */
public interface StateSaveable {
	/**
	 * Save writes through an editor and restore reads from stored preferences, so both must use
	 * the same keys.
	 */
	public void saveState(SharedPreferences.Editor editor);

	public void restoreState(SharedPreferences store);
}
