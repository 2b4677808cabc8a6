/*
 * Sets up the information search tab. It supplies the tab title, request pattern name, a page size
 * of 20 and the empty-page suffix. After the base config manager setup, it adds a
 * MovieSearchComponentCreator for component 5093 to creator config 2.
 */
package com.taobao.movie.android.app.search.v2.fragment;

import com.taobao.movie.android.app.search.v2.SearchResultTabEnum;
import com.taobao.movie.android.app.search.v2.component.MovieSearchComponentCreator;

public class SearchInformationFragment extends MovieSearchBaseFragment {
    @Override
    public String getTabTitle() {
        return SearchResultTabEnum.INFORMATION.content;
    }

    @Override
    protected void initConfigManager() {
        super.initConfigManager();
        // If the page context has no config manager, the creator is simply not added.
        if (getPageContext().getConfigManager() != null) {
            getPageContext().getConfigManager().getCreatorConfig(2)
                    .addCreator(5093, new MovieSearchComponentCreator());
        }
    }

    @Override
    protected String getEmptyPageDesSuffix() {
        return "资讯";
    }

    @Override
    protected int getRequestPageSize() {
        return 20;
    }

    @Override
    protected String getRequestPatternName() {
        return "taopiaopiao_search_content";
    }
}
