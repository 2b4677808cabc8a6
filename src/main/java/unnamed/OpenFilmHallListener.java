/*
 * Shared, stateless click listener that opens CommunityFilmHallDetailActivity from the clicked
 * view's context, with extra "source" set to 2. Its private constructor leaves INSTANCE as the
 * only object.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taobao.movie.android.app.oscar.ui.community.CommunityFilmHallDetailActivity;

public final class OpenFilmHallListener implements View.OnClickListener {
    public static final OpenFilmHallListener INSTANCE = new OpenFilmHallListener();

    @Override
    public final void onClick(View v) {
        Intent it = new Intent(v.getContext(), CommunityFilmHallDetailActivity.class);
        it.putExtra("source", 2);
        v.getContext().startActivity(it);
    }

    private OpenFilmHallListener() {
    }
}
