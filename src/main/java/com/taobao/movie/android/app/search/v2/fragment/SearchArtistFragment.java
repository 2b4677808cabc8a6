/*
 * Sets up the artist search tab. It supplies the tab title, request pattern name, a page size of
 * 10 and the empty-page suffix. After the base config manager setup has run, it adds a
 * MovieSearchComponentCreator for component 5092 to creator config 2.
 */
package com.taobao.movie.android.app.search.v2.fragment;

import com.taobao.movie.android.app.search.v2.SearchResultTabEnum;
import com.taobao.movie.android.app.search.v2.component.MovieSearchComponentCreator;

public class SearchArtistFragment extends MovieSearchBaseFragment {
    @Override
    public String getTabTitle() {
        return SearchResultTabEnum.ARTIST.content;
    }

    @Override
    protected void initConfigManager() {
        super.initConfigManager();
        // When the page context has no config manager, no creator is added and nothing fails.
        if (getPageContext().getConfigManager() != null) {
            getPageContext().getConfigManager().getCreatorConfig(2)
                    .addCreator(5092, new MovieSearchComponentCreator());
        }
    }

    @Override
    protected String getEmptyPageDesSuffix() {
        return "艺人";
    }

    @Override
    protected int getRequestPageSize() {
        return 10;
    }

    @Override
    protected String getRequestPatternName() {
        return "taopiaopiao_search_artiste";
    }
}
