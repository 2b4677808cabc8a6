/*
 * Builds the home screen's bottom tab list once per process and lets skin icons replace the
 * bundled ones later. The constructor zips parallel arrays of titles, tags, fragment classes and
 * icon names into TabItemInfo entries, decoding each icon from a drawable found by name.
 * loadTabIcons hands this instance to TabIconLoadCallback, which writes new bitmaps into the same
 * tabItems list that getTabItems returns, so anyone holding the list sees the change.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.app.Fragment;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmListModeFragment;
import com.taobao.movie.android.app.product.ui.fragment.ProfileFragment;
import com.taobao.movie.android.app.ui.article.fragment.ArticleFragment;
import com.taobao.movie.android.app.ui.cinema.fragment.CinemaListFragment;
import com.taobao.movie.android.commonui.skin.definition.SkinType;
import com.taobao.movie.android.app.home.MovieBaseApplication;

import java.util.ArrayList;
import java.util.List;

public class MainTabConfig {
    private static MainTabConfig instance;
    List<TabItemInfo> tabItems;
    /**
     * Index i of both icon-name arrays must match tab i; TabIconLoadCallback also uses these names
     * as keys into the loaded bitmap map.
     */
    String[] normalIconNames = new String[] {
            SkinType.Key.FilmNormal.getDesc(), SkinType.Key.CinemaNormal.getDesc(),
            SkinType.Key.DiscoveryNormal.getDesc(), SkinType.Key.MineNormal.getDesc()
    };
    String[] selectedIconNames = new String[] {
            SkinType.Key.FileSelected.getDesc(), SkinType.Key.CinemaSelected.getDesc(),
            SkinType.Key.DiscoverySelected.getDesc(), SkinType.Key.MineSelected.getDesc()
    };

    private MainTabConfig(Context context) {
        String[] titles = context.getResources().getStringArray(R.array.home_main_tab_desc);
        String[] tags = new String[] {
                "", "BADGE_ID_TAB_CINEMA", "", "TBMOVIE_TAB_PROFILE"
        };
        Class<Fragment>[] clsArr = new Class[] {
                FilmListModeFragment.class, CinemaListFragment.class, ArticleFragment.class, ProfileFragment.class
        };

        // Titles come from resources, so a resource edit can change their count. A mismatch, or an
        // empty set, fails construction with a RuntimeException instead of building a partial
        // list.
        if (normalIconNames.length != clsArr.length
                || selectedIconNames.length != clsArr.length
                || titles.length != clsArr.length) {
            throw new RuntimeException("主页Tab配置错误");
        } else if (clsArr.length == 0) {
            throw new RuntimeException("主页Tab配置为空");
        }
        tabItems = new ArrayList<TabItemInfo>();

        for (int i = 0; i < clsArr.length; i++) {
            TabItemInfo tabItemInfo = new TabItemInfo();
            tabItemInfo.title = titles[i];
            tabItemInfo.tag = tags[i];
            // The drawable name is resolved against the application's package name.
            tabItemInfo.normalIcon = BitmapFactory.decodeResource(context.getResources(),
                    context.getResources().getIdentifier(normalIconNames[i], "drawable",
                            MovieBaseApplication.getInstance().getPackageName()));
            tabItemInfo.selectedIcon = BitmapFactory.decodeResource(context.getResources(),
                    context.getResources().getIdentifier(selectedIconNames[i], "drawable",
                            MovieBaseApplication.getInstance().getPackageName()));
            tabItemInfo.fragmentClass = clsArr[i];

            tabItems.add(tabItemInfo);
        }
    }

    /**
     * Synchronized lazy singleton: only the context from the first call builds it, and later
     * contexts are ignored.
     */
    synchronized public static MainTabConfig getInstance(Context context) {
        if (instance == null) {
            instance = new MainTabConfig(context);
        }

        return instance;
    }

    public List<TabItemInfo> getTabItems() {

        return tabItems;

    }

    public void loadTabIcons(Context context) {
        SkinBitmapLoader.getInstance().loadBitmaps(SkinType.Style.HomeTab.getDesc(),
                new TabIconLoadCallback(this, context));
    }
}
