/*
 * Pager adapter that shows a list of TabPage views and uses each page's own View as the page key.
 * A null list gives zero pages, and instantiateItem, destroyItem and getPageTitle check the
 * position against the list first.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public class PagerPageAdapter extends PagerAdapter {

    private List<TabPage> pages;


    public PagerPageAdapter(List<TabPage> pages) {
        this.pages = pages;
    }


    @Override
    public int getCount() {
        Exist.mark(Exist.check() ? 1 : 0);
        return pages != null ? pages.size() : 0;
    }


    @Override
    public boolean isViewFromObject(View pager, Object view) {
        Exist.mark(Exist.check() ? 1 : 0);
        // instantiateItem returns the page view itself, so an identity comparison is enough here.
        return pager == view;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Exist.mark(Exist.check() ? 1 : 0);
        View view = null;
        if (pages != null && position < pages.size()) {
            // Each TabPage supplies its own view, which destroyItem removes again when the pager
            // drops the page. An out-of-range position adds nothing and returns null.
            container.addView(pages.get(position).getView());
            view = pages.get(position).getView();
        }
        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (pages != null && position < pages.size()) {
            container.removeView(pages.get(position).getView());
        }
    }


    @Override
    public CharSequence getPageTitle(int position) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Out-of-range positions and a null list give an empty title.
        return (pages != null && position < pages.size()) ? pages.get(position).getTitle() : "";
    }

}
