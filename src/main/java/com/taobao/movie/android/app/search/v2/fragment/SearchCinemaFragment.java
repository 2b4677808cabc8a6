/*
 * Sets up the cinema search tab; its request pattern name and tab title each depend on a
 * base-class flag. mIsPioneerOpen picks the pattern, and mIsTPPClient picks between the CINEMA and
 * CINEMA5 titles. It adds a component creator for each of 5091 and 7864, asks for 15 items per
 * page, and without mIsTPPClient fills in the end-of-list text from the search input before
 * handing that input on.
 */
package com.taobao.movie.android.app.search.v2.fragment;

import com.alibaba.pictures.bricks.bean.InputInfo;
import com.taobao.movie.android.app.search.v2.SearchResultTabEnum;
import com.taobao.movie.android.app.search.v2.component.MovieSearchComponentCreator;

public class SearchCinemaFragment extends MovieSearchBaseFragment {
    @Override
    protected String getRequestPatternName() {
        if (mIsPioneerOpen) {
            return "searchCinemaPioneer";
        } else {
            return "taopiaopiao_search_cinema";
        }
    }

    @Override
    public String getTabTitle() {
        if (mIsTPPClient) {
            return SearchResultTabEnum.CINEMA.content;
        } else {
            return SearchResultTabEnum.CINEMA5.content;
        }
    }

    @Override
    protected void initConfigManager() {
        super.initConfigManager();
        if (getPageContext().getConfigManager() != null) {
            // Each id gets its own MovieSearchComponentCreator instance in creator config 2, and
            // only when a config manager exists.
            getPageContext().getConfigManager().getCreatorConfig(2)
                    .addCreator(5091, new MovieSearchComponentCreator());
            getPageContext().getConfigManager().getCreatorConfig(2)
                    .addCreator(7864, new MovieSearchComponentCreator());
        }
    }

    @Override
    protected String getEmptyPageDesSuffix() {
        return "影院";
    }

    @Override
    protected int getRequestPageSize() {
        return 15;
    }

    @Override
    public void dispatchInputWord(InputInfo inputInfo) {
        // Without mIsTPPClient, a null input returns without calling super; otherwise the
        // noMoreNodeData content becomes the input text in quotes plus a fixed suffix, so input
        // abc gives "abc" followed by that suffix. With mIsTPPClient set, super receives the input
        // unchanged, null included.
        if (!mIsTPPClient) {
            if (inputInfo == null) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("\"");
            sb.append(inputInfo.inputText);
            sb.append("\"相关影院只有这么多啦");
            noMoreNodeData.put("content", sb.toString());
        }
        super.dispatchInputWord(inputInfo);
    }
}
