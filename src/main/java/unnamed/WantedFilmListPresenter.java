/*
 * Presenter for a user's wanted-film list. It reads the user ids and the starting page from a
 * Bundle, creates a WantedFilmListLoader on the first refresh and keeps the films loaded so far in
 * wantedFilms, which the loader fills and removeFilm trims. filterNewFilms drops films already
 * handed out, tracked in loadedIds until the next successful refresh. The page index is cached per
 * user unless the bundle's formpersonal flag is set. Deletion goes through FilmWantRepository, and
 * a DeleteWantedCallback reports the result to the view.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.repository.wantsee.FilmWantRepository;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.app.ui.film.wantsee.presenter.IWantedFilmListView;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.shawshank.ShawshankEncryptor;

import java.util.ArrayList;
import java.util.List;

public class WantedFilmListPresenter extends AbstractLceePresenter<IWantedFilmListView> {
    private static transient ISurgeon $surgeonFlag;
    private boolean fromPersonal;
    /**
     * Created by the first refresh; before that, hasMore and isLoading return false and
     * setRefreshEnabled does nothing.
     */
    private AbstractLceePresenter<IWantedFilmListView>.ViewStateCallback<FilmListInfo> loader;
    /**
     * Ids already returned by filterNewFilms, each followed by ";", e.g. "a1;b2;". Membership is
     * tested on whole segments. Reset to null by a successful refresh.
     */
    private String loadedIds;
    /**
     * Starts at 1 when fromPersonal is set, otherwise it is restored from the cache; it is sent
     * with every loader request.
     */
    public int pageIndex;
    /**
     * Shared with the loader: set to null by a successful refresh, rebuilt from the next first
     * page and appended to by later pages.
     */
    public FilmListInfo wantedFilms;
    public String userId;
    public String mixUserId;

    /**
     * Listener for one delete request; filmId is passed back to the view on success.
     */
    public class DeleteWantedCallback implements MtopResultListener {
        private static transient ISurgeon $surgeonFlag;
        private final String filmId;

        public DeleteWantedCallback(String str) {
            this.filmId = str;
        }

        /**
         * Cache hits are ignored unless $surgeonFlag supports key "2".
         */
        @Override
        public void hitCache(boolean z, Object obj) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "2")) {
                iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(z), (Boolean) obj});
            }
        }

        /**
         * A failure closes the progress dialog and reports deleteWantedFilmFail, but only while a
         * view is attached.
         */
        @Override
        public void onFail(int i, int i2, String str) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "4")) {
                iSurgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2), str});
            } else if (WantedFilmListPresenter.this.isViewAttached()) {
                ((IWantedFilmListView) WantedFilmListPresenter.this.getView()).dismissProgressDialog();
                ((IWantedFilmListView) WantedFilmListPresenter.this.getView()).deleteWantedFilmFail();
            }
        }

        /**
         * Shows a progress dialog with an empty message before the request; the view must be
         * attached at that point.
         */
        @Override
        public void onPreExecute() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                iSurgeon.surgeon$dispatch("1", new Object[]{this});
            } else {
                ((IWantedFilmListView) WantedFilmListPresenter.this.getView()).showProgressDialog("");
            }
        }

        @Override
        public void onSuccess(Object obj) {
            Boolean bool = (Boolean) obj;
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "3")) {
                iSurgeon.surgeon$dispatch("3", new Object[]{this, bool});
            } else if (WantedFilmListPresenter.this.isViewAttached()) {
                ((IWantedFilmListView) WantedFilmListPresenter.this.getView()).dismissProgressDialog();
                // A null or false result counts as failure; only true reports
                // deleteWantedFilmSuccess with the film id.
                if (bool == null || !bool.booleanValue()) {
                    ((IWantedFilmListView) WantedFilmListPresenter.this.getView()).deleteWantedFilmFail();
                } else {
                    ((IWantedFilmListView) WantedFilmListPresenter.this.getView()).deleteWantedFilmSuccess(this.filmId, true);
                }
            }
        }
    }

    // Per-user cache key under which the page index is stored
    private String buildCacheKey() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            return (String) iSurgeon.surgeon$dispatch("11", new Object[]{this});
        }
        // The user id is joined to "wantedfilmlist", so user "42" gives "42wantedfilmlist" before
        // encryption. getView() must return a view here.
        return ShawshankEncryptor.ShawshankDefaultEncryptor.encryptWithSecurityGuard(((IWantedFilmListView) getView()).getActivity(), LoginManagerProxy.instance.getUserId() + "wantedfilmlist");
    }

    /**
     * Only defers to the base class; the loader, wantedFilms and loadedIds are not cleared here.
     */
    @Override
    public void detachView(boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, Boolean.valueOf(z)});
            return;
        }
        super.detachView(z);
    }

    /**
     * Returns the films of this page whose ids are not yet in loadedIds, then appends their ids.
     * An empty page gives null. While loadedIds is empty, the whole page is returned and its ids
     * are recorded. filmListInfo must not be null.
     */
    public List<ShowMo> filterNewFilms(FilmListInfo filmListInfo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            return (List) iSurgeon.surgeon$dispatch("10", new Object[]{this, filmListInfo});
        } else if (CollectionUtils6.isEmpty(filmListInfo.filmList)) {
            return null;
        } else {
            // A null loadedIds, as left by refresh, becomes empty so the lookup below can prefix
            // it.
            if (TextUtils.isEmpty(this.loadedIds)) {
                this.loadedIds = "";
            }
            List<ShowMo> arrayList = new ArrayList();
            List<ShowMo> list = filmListInfo.filmList;
            int size = filmListInfo.filmList.size();
            StringBuilder stringBuilder = new StringBuilder();
            // Keep only films whose id has not been seen yet and remember their ids
            for (int i = 0; i < size; i++) {
                ShowMo showMo = (ShowMo) list.get(i);
                // The ";" prefix makes the test match whole ids: with loadedIds "a1;b2;", the text
                // ";a1;b2;" contains ";b2;" but not ";2;". loadedIds is extended only after the
                // loop, so an id repeated within one page is kept both times.
                if (!(";" + this.loadedIds).contains(";" + showMo.id + ";")) {
                    stringBuilder.append(showMo.id).append(";");
                    arrayList.add(showMo);
                }
            }
            String ids = this.loadedIds;
            // New ids are appended in page order; for example, "a1;" plus "c3;d4;" gives
            // "a1;c3;d4;".
            this.loadedIds = ids == null ? stringBuilder.toString() : ids.concat(stringBuilder.toString());
            return arrayList;
        }
    }

    /**
     * Delegates to the loader's isValid, and gives false before the first refresh creates the
     * loader.
     */
    @Override
    public boolean hasMore() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("6", new Object[]{this})).booleanValue();
        } else if (this.loader != null) {
            return this.loader.isValid();
        } else {
            return false;
        }
    }

    /**
     * A null bundle leaves userId, mixUserId and pageIndex unchanged. Without formpersonal, the
     * page index is read from the per-user cache key and defaults to 1. This needs an attached
     * view, because buildCacheKey uses it.
     */
    @Override
    public void initParam(Bundle bundle) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, bundle});
        } else if (bundle != null) {
            this.userId = bundle.getString("userId");
            this.mixUserId = bundle.getString("mixUserId");
            boolean z2 = bundle.getBoolean("formpersonal");
            this.fromPersonal = z2;
            if (this.fromPersonal) {
                this.pageIndex = 1;
            } else {
                this.pageIndex = MovieCacheSet.getDefault().getInt(buildCacheKey(), 1);
            }
        }
    }

    /**
     * A null film is ignored. The user comment's id is sent when the film has one, otherwise null.
     * wantedFilms is not changed here.
     */
    public void deleteWantedFilm(ShowMo showMo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            iSurgeon.surgeon$dispatch("12", new Object[]{this, showMo});
        } else if (showMo == null) {
        } else {
            FilmWantRepository filmWantRepository = FilmWantRepository.INSTANCE;
            String str = showMo.id;
            ShowComment showComment = showMo.userComment;
            filmWantRepository.deleteWantedFilm(str, showComment != null ? showComment.id : null, new DeleteWantedCallback(str));
        }
    }

    /**
     * Gives false before the first refresh creates the loader.
     */
    public boolean isLoading() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("3", new Object[]{this})).booleanValue();
        } else if (this.loader == null) {
            return false;
        } else {
            return this.loader.publish();
        }
    }

    public boolean refresh() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("2", new Object[]{this})).booleanValue();
        }
        // The loader is built from the view's activity, so the first refresh must run with a view
        // attached.
        if (this.loader == null) {
            this.loader = new WantedFilmListLoader(this, ((IWantedFilmListView) getView()).getActivity());
            this.loader.setShowLoading(true);
        }
        // When clearResult returns false, loadedIds and wantedFilms stay as they were. On true
        // both are cleared, so the next page starts a new list and a new id filter.
        boolean clearResult = this.loader.clearResult();
        if (!clearResult) {
            return clearResult;
        }
        this.loadedIds = null;
        this.wantedFilms = null;
        return clearResult;
    }

    /**
     * Removes only the first film whose id equals str and decrements count when it is positive:
     * count 5 becomes 4, while 0 stays 0. soldCount is not changed. A null or empty id, or a
     * missing or empty list, does nothing.
     */
    public void removeFilm(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this, str});
        } else if (this.wantedFilms != null && !CollectionUtils6.isEmpty(this.wantedFilms.filmList) && !TextUtils.isEmpty(str)) {
            for (int i = 0; i < this.wantedFilms.filmList.size(); i++) {
                if (str.equals(((ShowMo) this.wantedFilms.filmList.get(i)).id)) {
                    this.wantedFilms.filmList.remove(i);
                    if (this.wantedFilms.count > 0) {
                        FilmListInfo filmListInfo = this.wantedFilms;
                        filmListInfo.count--;
                        return;
                    }
                    return;
                }
            }
        }
    }

    @Override
    public void onViewContentInited() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        super.onViewContentInited();
    }

    /**
     * Stores i as the page sent with later loads. Unless fromPersonal is set, it also writes i
     * under the per-user cache key, so that initParam restores it next time.
     */
    public void setPageIndex(int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this, Integer.valueOf(i)});
            return;
        }
        this.pageIndex = i;
        if (!this.fromPersonal) {
            MovieCacheSet.getDefault().putInt(buildCacheKey(), i);
        }
    }

    /**
     * Ignored before the first refresh creates the loader.
     */
    public void setRefreshEnabled(boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "14")) {
            iSurgeon.surgeon$dispatch("14", new Object[]{this, Boolean.valueOf(z)});
        } else if (this.loader != null) {
            this.loader.setRefresh(z);
        }
    }

    /**
     * Unlike isLoading, this reads the loader directly, so refresh must already have created it.
     */
    public boolean isLoadingMore() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "15")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("15", new Object[]{this})).booleanValue();
        }
        return this.loader.isLoading();
    }
}
