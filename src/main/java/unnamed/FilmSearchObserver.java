/*
 * Forwards each observed value to a FilmSearchFragment handler picked by eventType, casting it to
 * the type that handler takes.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.taobao.movie.android.app.cineaste.ui.fragment.FilmSearchFragment;
import com.taobao.movie.android.integration.oscar.model.RankListVO;

public final class FilmSearchObserver implements Observer {
        public final int eventType;
        public final FilmSearchFragment fragment;

        public FilmSearchObserver(FilmSearchFragment filmSearchFragment, int i) {
            this.eventType = i;
            this.fragment = filmSearchFragment;
        }

        @Override
        public final void onChanged(Object obj) {
            int i = this.eventType;
            if (i == 0) {
                FilmSearchFragment.initListener$lambda5(this.fragment, (RankListVO) obj);
            } else if (i != 1) {
                FilmSearchFragment.initListener$lambda2(this.fragment, (Boolean) obj);
            } else {
                FilmSearchFragment.initListener$lambda4(this.fragment, (String) obj);
            }
        }
    }
