/*
 * Declares the roles of a now-showing home component under the IContract pattern. Model and
 * Presenter add no members. View exposes its RecyclerView and HomeMovieListAdapter, accepts an
 * extra video view, and takes a ShowMo to bind or a ShowModuleVO to render.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.nowshowing;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.app.oscar.ui.homepage.item.preview.HomeMovieListAdapter;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.uiInfo.ShowModuleVO;
import com.youku.arch.v3.view.IContract;

import org.jetbrains.annotations.NotNull;

public interface HomeNowShowingContract extends IContract {

    public interface Model {

    }

    public interface View {

        @NotNull
        public RecyclerView getRecyclerView();

        @NotNull
        public HomeMovieListAdapter getListAdapter();

        /**
         * All View parameters and return values are marked non-null.
         */
        public void addVideoView(@NotNull android.view.View view);

        public void bindShowMo(@NotNull ShowMo showMo);

        public void renderShows(@NotNull ShowModuleVO showModuleVO);

    }

    public interface Presenter  {
    }
}
