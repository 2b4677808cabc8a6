/*
 * Sets up the film search tab; mIsPioneerOpen picks both the request pattern name and the
 * empty-page suffix, and mIsTPPClient picks between the FILM and FILM2 titles. It adds component
 * creators for 5090 and 7863 and asks for 15 items per page. Without mIsTPPClient, it builds the
 * end-of-list text from the search input before passing that input to the base class.
 */
package com.taobao.movie.android.app.search.v2.fragment;

import com.alibaba.pictures.bricks.bean.InputInfo;
import com.taobao.movie.android.app.search.v2.SearchResultTabEnum;
import com.taobao.movie.android.app.search.v2.component.MovieSearchComponentCreator;

public class SearchFilmFragment extends MovieSearchBaseFragment {
    @Override
    protected String getEmptyPageDesSuffix() {
        if (mIsPioneerOpen) {
            return "电影";
        } else {
            return "影片";
        }
    }

    @Override
    protected String getRequestPatternName() {
        if (mIsPioneerOpen) {
            return "searchShowPioneer";
        } else {
            return "taopiaopiao_search_show";
        }
    }

    @Override
    public String getTabTitle() {
        if (mIsTPPClient) {
            return SearchResultTabEnum.FILM.content;
        } else {
            return SearchResultTabEnum.FILM2.content;
        }
    }

    @Override
    protected void initConfigManager() {
        super.initConfigManager();
        if (getPageContext().getConfigManager() != null) {
            // Both ids are added to creator config 2, each with a separate
            // MovieSearchComponentCreator, and only when a config manager exists.
            getPageContext().getConfigManager().getCreatorConfig(2)
                    .addCreator(5090, new MovieSearchComponentCreator());
            getPageContext().getConfigManager().getCreatorConfig(2)
                    .addCreator(7863, new MovieSearchComponentCreator());
        }
    }

    @Override
    protected int getRequestPageSize() {
        return 15;
    }

    @Override
    public void dispatchInputWord(InputInfo inputInfo) {
        // Without mIsTPPClient, a null input stops here and super is never called; otherwise the
        // noMoreNodeData content becomes the quoted input text plus a fixed suffix, so input abc
        // yields "abc" followed by it. When mIsTPPClient is set, super always receives the input
        // as given.
        if (!mIsTPPClient) {
            if (inputInfo == null) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("\"");
            sb.append(inputInfo.inputText);
            sb.append("\"相关电影只有这么多啦");
            noMoreNodeData.put("content", sb.toString());
        }
        super.dispatchInputWord(inputInfo);
    }
}
