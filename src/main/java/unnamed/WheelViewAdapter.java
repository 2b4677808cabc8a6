package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel view adapter interface.
 */
public interface WheelViewAdapter {
    /**
     * Gets the view for an empty wheel item
     * @param cachedView the cached view
     * @param parent
     *            the parent of view
     * @return the empty item view
     */
    View getEmptyItemView(View cachedView, ViewGroup parent);

	/**
	 * Gets wheel item view
	 * @param index the item index
	 * @param cachedView the cached view
	 * @param parent the parent of view
	 * @return the wheel item view
	 */
	View getItemView(int index, View cachedView, ViewGroup parent);

	/**
	 * Adds wheel data observer
	 * @param observer the observer
	 */
	void registerDataSetObserver(DataSetObserver observer);
	
	/**
	 * Removes wheel data observer
	 * @param observer the observer
	 */
	void unregisterDataSetObserver(DataSetObserver observer);

	/**
	 * Returns items count
	 * @return the items count
	 */
	int getItemsCount();
}
