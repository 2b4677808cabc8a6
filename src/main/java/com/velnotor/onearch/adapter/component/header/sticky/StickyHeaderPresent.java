package com.velnotor.onearch.adapter.component.header.sticky;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velnotor.onearch.adapter.pom.StickyHeaderTabValue;
import com.velnotor.onearch.adapter.view.AbsPresenter;
import com.velnotor.onearch.adapter.widget.OneTabLayout;
import com.velnotor.onearch.adapter.widget.RichTitle;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;
import com.youku.arch.v3.event.EventHandler;
import com.youku.arch.v3.page.GenericFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * An anchor-tab header: one tab per entry of the model's tabs, shown in the item's own tab strip
 * and in the page's stuck copy (the page's {@link StickyHeaderFeature#getStickyView()}). Picking
 * a tab scrolls the list to the first row of the component type the tab names, just under the
 * stuck strip. Subclasses make the titles, report tab exposure and react to sticking.
 */
public class StickyHeaderPresent extends AbsPresenter<GenericItem<ItemValue>, StickyHeaderModel, StickyHeaderView>
        implements TabLayout.OnTabSelectedListener {

    /** The tabs of the current item, in strip order. */
    protected List<StickyHeaderTabValue> tabs = new ArrayList<>();

    public StickyHeaderPresent(String mClassName, String vClassName, View view, EventHandler eventHandler,
                               String extra) {
        super(mClassName, vClassName, view, eventHandler, extra);
    }

    @Override
    public void init(GenericItem<ItemValue> item) {
        super.init(item);
        tabs = model == null ? new ArrayList<>() : new ArrayList<>(model.getTabs());
        bindTabs(view == null ? null : view.getTabLayout());
        bindTabs(StickyHeaderView.findTabLayout(getStickyView()));
        fixLastComponentBackground();
    }

    private void bindTabs(@Nullable OneTabLayout tabLayout) {
        if (tabLayout == null) {
            return;
        }
        tabLayout.removeOnTabSelectedListener(this);
        tabLayout.removeAllTabs();
        tabLayout.setTitles(createTitles(tabs), 0);
        tabLayout.addOnTabSelectedListener(this);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                reportExposeUserTrack(tab);
            }
        }
    }

    /** One title per tab with a text (its icon and tip included). */
    @NonNull
    protected List<RichTitle> createTitles(@NonNull List<StickyHeaderTabValue> tabs) {
        List<RichTitle> titles = new ArrayList<>();
        for (StickyHeaderTabValue tab : tabs) {
            if (!TextUtils.isEmpty(tab.getText())) {
                titles.add(new RichTitle(tab.getText(), tab.getIconType(), tab.getIconUrl(), tab.getTip()));
            }
        }
        return titles;
    }

    /** Called once for each tab put in a strip; reports nothing here. */
    protected void reportExposeUserTrack(@NonNull TabLayout.Tab tab) {
    }

    /**
     * Scrolls the page's list to the first row of the tab's component type, with the row's top
     * just under the stuck strip.
     */
    protected void tabSelected(int tabIndex, @NonNull StickyHeaderTabValue value) {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return;
        }
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            if (adapter.getItemViewType(position) == value.getComponentType()) {
                View stickyView = getStickyView();
                int offset = stickyView == null ? 0 : stickyView.getHeight();
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, offset);
                } else {
                    recyclerView.scrollToPosition(position);
                }
                return;
            }
        }
    }

    /** Called after each bind; the header leaves the last component's background alone here. */
    protected void fixLastComponentBackground() {
    }

    /** The header has stuck at the top (index: its adapter position); does nothing here. */
    protected void onSticky(int index, @Nullable View stickyView) {
    }

    /** The header has come loose again; does nothing here. */
    protected void onUnSticky(int index, @Nullable View stickyView) {
    }

    /** The page's view for the stuck copy of the strip, or null when the page has none. */
    @Nullable
    public View getStickyView() {
        GenericFragment fragment = item == null || item.getPageContext() == null ? null : item.getPageContext().getFragment();
        return fragment instanceof StickyHeaderFeature ? ((StickyHeaderFeature) fragment).getStickyView() : null;
    }

    /** The index of the header's component on the page, or -1 before the first bind. */
    public int getRankInAll() {
        return item == null || item.getComponent() == null ? -1 : item.getComponent().getIndex();
    }

    @Nullable
    private RecyclerView getRecyclerView() {
        GenericFragment fragment = item == null || item.getPageContext() == null ? null : item.getPageContext().getFragment();
        return fragment == null ? null : fragment.getRecyclerView();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int index = tab.getPosition();
        int remaining = index;
        for (int i = 0; i < tabs.size(); i++) {
            if (TextUtils.isEmpty(tabs.get(i).getText())) {
                continue;
            }
            if (remaining-- == 0) {
                tabSelected(index, tabs.get(i));
                return;
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        onTabSelected(tab);
    }
}
