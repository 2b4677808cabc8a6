package unnamed;

import com.alibaba.pictures.dolores.business.SuccessAction;
import com.taobao.movie.android.integration.oscar.model.UpcomingFilmList;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.net.listener.MtopResultListener;

import java.util.List;

/**
 * Adapts a SuccessAction onto an MtopResultListener (MtopResultBinder). The kind only tells the
 * call sites apart; a null listener drops the result. The film list requests of OscarMtopRequests
 * hand on a FilmListInfo, as their Shawshank paths and cached answers (MtopListenerAdapter) do:
 * kinds 11 and 12 (queryFilmList, fetchFilmListByPage) wrap the list of shows, kind 13
 * (fetchUpcomingFilmList) the upcoming films. Every other kind hands the result on unchanged.
 */
public final class ResultSuccessAction implements SuccessAction {
    public final int kind;
    public final MtopResultListener listener;

    public ResultSuccessAction(MtopResultListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object result) {
        if (this.listener != null) {
            if (kind == 11 || kind == 12) {
                FilmListInfo filmListInfo = new FilmListInfo();
                filmListInfo.filmList = (List<ShowMo>) result;
                if (filmListInfo.filmList != null) {
                    ScoreUtil.normalizeShowListNames(filmListInfo.filmList);
                }
                result = filmListInfo;
            } else if (kind == 13) {
                UpcomingFilmList list = (UpcomingFilmList) result;
                FilmListInfo filmListInfo = new FilmListInfo();
                filmListInfo.filmList = list.soonShows;
                filmListInfo.soonShowModule = list.soonShowModule;
                filmListInfo.count = list.count;
                filmListInfo.hotPreviewModule = list.hotPreviewModule;
                if (filmListInfo.filmList != null) {
                    ScoreUtil.normalizeShowListNames(filmListInfo.filmList);
                }
                result = filmListInfo;
            }
            this.listener.onSuccess(result);
        }
    }
}
