/*
 * Shows a grid of photos for an artiste identified by a combo id, a film id or both, loaded
 * through ArtistInfoExtViewModel.getArtistPicsV2. onCreate reads the ids and page size from the
 * arguments, sets the title and obtains the view model. initViewContent then creates the
 * ArtisteAlbumPicsController and calls requestData, which sends both ids, the page size and that
 * controller to the view model. The inner controller shares the fragment's adapter: it judges
 * emptiness, feeds photoList into loadTrailers, switches the page state, and re-runs requestData
 * on refresh.
 */
package com.taobao.movie.android.app.common.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.cineaste.ui.viewmodel.ArtistInfoExtViewModel;
import com.taobao.movie.android.arch.ViewModelExt;
import com.taobao.movie.android.integration.oscar.model.ImagesMo;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.statemanager.manager.StateChanger;

import com.taobao.movie.android.common.listener.MtopResultDefaultListener;
import unnamed.StateInfo;

/**
 * 演出相关图片
 */
public class ArtisteAlbumPinterestFragment extends PinterestFragment {

    /**
     * In every instrumented method, InstrumentAPI.support is checked first for this flag and the
     * method's id string; when it matches, the call goes to surgeon$dispatch with this and the
     * arguments, and the normal body is skipped.
     */
    private static transient /* synthetic */ ISurgeon $surgeonFlag;
    protected String comboArtisteId;
    protected String filmArtisteId;

    private ArtistInfoExtViewModel artistInfoExtViewModel;

    /**
     * Kept as a String because it is both sent to getArtistPicsV2 and shown in the title; it is
     * "100" when the argument is missing.
     */
    protected String pageSize;
    /**
     * Null until initViewContent creates it; requestData passes whatever this holds at call time.
     */
    private ArtisteAlbumPicsController listener;

    @Override
    public void initViewContent(View contentView, Bundle savedInstanceState) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2",new Object[]{this,contentView,savedInstanceState});
            return;
        }
        super.initViewContent(contentView, savedInstanceState);

        // The controller must exist before requestData runs, since it is the callback handed to
        // the view model.
        listener = new ArtisteAlbumPicsController(getActivity(), this);

        // If the adapter already holds items, such as when the view is rebuilt, the controller is
        // told data is shown before the new request goes out.
        if (adapter.getItemCount() > 0) {
            listener.setHasData(true);
        }

        requestData();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1",new Object[]{this,savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            if(bundle.containsKey("comboArtisteId")){
                comboArtisteId = bundle.getString("comboArtisteId");
            }
            if(bundle.containsKey("filmArtisteId")){
                filmArtisteId = bundle.getString("filmArtisteId");
            }
            // The title is built from pageSize, e.g. "100" gives 共100张照片, whatever number of
            // photos actually comes back.
            pageSize = bundle.getString("pageSize","100");
            StringBuilder sb = new StringBuilder();
            sb.append("共");
            sb.append(pageSize);
            sb.append("张照片");
            this.title =sb.toString();
            setTitlebarTitle(title);
        }
        // At least one id is required; with neither, the host activity is finished and the view
        // model is never obtained, so requestData does nothing. If getActivity() is null, this
        // check is skipped and setup goes on.
        if (comboArtisteId==null && filmArtisteId==null && getActivity() != null) {
            getActivity().finish();
            return;
        }
        artistInfoExtViewModel = ViewModelExt.obtainViewModel(ArtisteAlbumPinterestFragment.this, ArtistInfoExtViewModel.class);
    }


    public void requestData() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3",new Object[]{this});
            return;
        }
        // Null when onCreate returned early, which makes this call a no-op.
        if (artistInfoExtViewModel != null) {
            artistInfoExtViewModel.getArtistPicsV2(comboArtisteId,filmArtisteId, pageSize, listener);
        }
    }

    public class ArtisteAlbumPicsController  extends MtopResultDefaultListener {

        private static transient /* synthetic */ ISurgeon $surgeonFlag;

        public ArtisteAlbumPicsController(Context context, StateChanger changer) {
            super(context, changer);
        }

        @Override
        public boolean isDataEmpty( Object mtopResponse) {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                return ((Boolean) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, mtopResponse})).booleanValue();
            }
            ImagesMo data = (ImagesMo) mtopResponse;
            // Empty only when nothing is shown yet and the response has no photos: 0 adapter items
            // with a 0-size photoList gives true, but 12 items with an empty response gives false,
            // so earlier photos stay on screen.
            if (adapter.getItemCount() == 0 && (data == null || data.photoList == null || data.photoList.size() <= 0)) {
                return true;
            }
            return false;
        }

        @Override
        public void onDataReceived(boolean fromCache, Object dm) {
            if (InstrumentAPI.support($surgeonFlag, "3")) {
                $surgeonFlag.surgeon$dispatch("3",new Object[]{this,fromCache,dm});
                return;
            }
            ImagesMo data = (ImagesMo) dm;
            if (data != null) {
                // An empty feed id is passed; a null response skips loading but still switches to
                // the core state.
                loadTrailers("", data.photoList);
            }
            showState("CoreState");
        }

        @Override
        protected StateInfo processEmpty() {
            if (InstrumentAPI.support($surgeonFlag, "2")) {
                return (StateInfo) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
            }
            // The empty state reuses the system-failure message and the network retry button text.
            StateInfo stateInfo = new StateInfo("EmptyState");
            stateInfo.message = getString(R.string.error_system_failure);
            stateInfo.buttonText = getString(R.string.error_network_btn);
            return stateInfo;
        }

        @Override
        public void refresh() {
            if (InstrumentAPI.support($surgeonFlag, "4")) {
                $surgeonFlag.surgeon$dispatch("4",new Object[]{this});
                return;
            }
            // Repeats the request with the current ids, page size and listener.
            requestData();
        }


    }
}
