/*
 * Supplies state views for a page, using a search-specific empty view for the NO_DATA state and
 * leaving every other state to the default delegate.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import com.velnotor.onearch.adapter.state.StateViewManager
import com.taobao.movie.android.app.search.v2.SearchStateNoDataView
import com.youku.arch.v3.page.state.IStateView
import com.youku.arch.v3.page.state.State

class SearchStateViewFactory : DefaultStateViewDelegate() {

    override fun createStateView(
        context: Context,
        container: ViewGroup,
        state: State,
        listener: StateViewManager.IStateViewListener?
    ): IStateView? {
        // Only NO_DATA gets the search view, which is built from the context alone; container and
        // listener are passed on only for other states.
        return if (state == State.NO_DATA) {
            SearchStateNoDataView(context)
        } else {
            super.createStateView(context, container, state, listener)
        }
    }
}
