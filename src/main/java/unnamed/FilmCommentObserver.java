/*
 * Routes each value an androidx Observer receives to one of five static FilmCommentEditNewFragment
 * handlers, chosen by the eventType fixed at construction, so one class serves several observed
 * streams. Each case casts obj to the type its handler takes, so a value of another type throws
 * ClassCastException.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmCommentEditNewFragment;
import com.taobao.movie.android.integration.cineamappraise.EvaluateQuestionVO;
import com.taobao.movie.android.model.comment.ShowComment;

import java.util.List;

public final class FilmCommentObserver implements Observer {
        public final int eventType;
        public final FilmCommentEditNewFragment fragment;

        public FilmCommentObserver(FilmCommentEditNewFragment filmCommentEditNewFragment, int i) {
            this.eventType = i;
            this.fragment = filmCommentEditNewFragment;
        }

        @Override
        public final void onChanged(Object obj) {
            switch (this.eventType) {
                case 0:
                    FilmCommentEditNewFragment.initListener$lambda3(this.fragment, (String) obj);
                    return;
                case 1:
                    FilmCommentEditNewFragment.initListener$lambda16(this.fragment, (ShowComment) obj);
                    return;
                case 2:
                    FilmCommentEditNewFragment.initListener$lambda4(this.fragment, (List) obj);
                    return;
                case 3:
                    FilmCommentEditNewFragment.initListener$lambda5(this.fragment, (EvaluateQuestionVO) obj);
                    return;
                // Every eventType outside 0 to 3, negative ones included, lands here and is cast
                // to String.
                default:
                    FilmCommentEditNewFragment.initListener$lambda6(this.fragment, (String) obj);
                    return;
            }
        }
    }
