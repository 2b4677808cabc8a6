package unnamed;

import com.taobao.movie.android.app.vinterface.filmcomment.IFilmCommentView;

/** The film comment page, as its presenter names it. */
public interface FilmCommentView extends IFilmCommentView {
}
