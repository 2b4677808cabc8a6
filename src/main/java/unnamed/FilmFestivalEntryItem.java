/*
 * A homepage show-container item that sets up the holder's title area and soon-show tab when
 * bound. It opens the film festival index page when the title or billboard is clicked. Both
 * methods hand off to surgeon$dispatch when InstrumentAPI.support accepts their key.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.community.FilmFestivalIndexActivity;
import com.taobao.movie.android.app.oscar.ui.community.item.HomepageShowContainerBaseItem;
import com.taobao.movie.android.community.R;

import org.jetbrains.annotations.Nullable;

public final class FilmFestivalEntryItem extends HomepageShowContainerBaseItem implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The cast runs before the dispatch check, so a holder of another type throws
        // ClassCastException on either path; a null holder skips both init calls.
        HomepageShowContainerBaseItem.ViewHolder holder = (HomepageShowContainerBaseItem.ViewHolder) viewHolder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
        } else {
            if (!(holder == null)) {
                holder.initTitleContain();
            }
            if (!(holder == null)) {
                holder.initSoonShowTab();
            }
        }
    }

    @Override
    public void onClick(@Nullable View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, v});
            return;
        }

        // Stays true only when the clicked view's id is the title id or the billboard id. A null
        // view or any other id leaves it false, and nothing opens.
        boolean matched = true;

        Integer viewId = v == null ? null : Integer.valueOf(v.getId());
        int titleId = R.id.tv_homepage_show_container_title;
        if (viewId == null || viewId.intValue() != titleId) {
            int billboardId = R.id.billboard_layout;
            if (viewId == null || viewId.intValue() != billboardId) {
                matched = false;
            }
        }
        if (matched) {
            Context context = v == null ? null : v.getContext();
            if (context != null) {
                // Runs only with a non-null context from the view, and starts the page with the
                // argument "1".
                FilmFestivalIndexActivity.Companion.start(v.getContext(), "1");
            }
        }
    }

    protected FilmFestivalEntryItem() {
        super(null, null);
    }

}
