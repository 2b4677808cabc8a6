/*
 * Base ViewPager adapter whose page count is the size of a public item list. A page matches only
 * when the view and its key object are identical, so subclasses must return the page View itself
 * as the key.
 */
package unnamed;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import java.util.ArrayList;

public abstract class BasePagerAdapter<T> extends PagerAdapter {
    protected Context context;
    public ArrayList<T> items = new ArrayList<>();

    public BasePagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void addItem(T item) {
        this.items.add(item);
    }
}
