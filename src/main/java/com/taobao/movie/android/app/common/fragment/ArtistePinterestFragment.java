/*
 * Shows a grid of one artiste's photos, fetched by artiste id and the current city code through
 * ArtistInfoExtViewModel.getArtistPics. onCreate keeps the id and obtains the view model only when
 * the "artisteid" argument exists, and otherwise finishes the activity. initViewContent creates
 * the ArtistePicsController and triggers requestData. The controller reads the response's trailer
 * list, loads it into the inherited adapter through loadTrailers, and repeats the request on
 * refresh.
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
import unnamed.RegionInfoProxy;
import unnamed.StateInfo;

/**
 * 明星的照片
 */
public class ArtistePinterestFragment extends PinterestFragment {

    /**
     * When InstrumentAPI.support matches this flag and a method's id string, that method hands its
     * call to surgeon$dispatch and skips its own body.
     */
    private static transient /* synthetic */ ISurgeon $surgeonFlag;
    protected String artisteId;
    private ArtistInfoExtViewModel artistInfoExtViewModel;
    private ArtistePicsController listener;

    @Override
    public void initViewContent(View contentView, Bundle savedInstanceState) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2",new Object[]{this,contentView,savedInstanceState});
            return;
        }
        super.initViewContent(contentView, savedInstanceState);

        // Built before requestData so the view model receives a live callback.
        listener = new ArtistePicsController(getActivity(), this);

        // Existing adapter items mark the controller as already having data before the request is
        // sent.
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
        // The view model is obtained only in this branch, so after the finish path requestData
        // returns at its null check.
        if (bundle != null && bundle.containsKey("artisteid")) {
            artisteId = bundle.getString("artisteid");
            artistInfoExtViewModel = ViewModelExt.obtainViewModel(ArtistePinterestFragment.this, ArtistInfoExtViewModel.class);
        } else {
            getActivity().finish();
        }

    }

    public void requestData() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3",new Object[]{this});
            return;
        }
        if (artistInfoExtViewModel == null) {
            return;
        }
        // The city code is read again on each request, so a refresh uses whatever code
        // RegionInfoProxy holds at that moment.
        String cityCode = RegionInfoProxy.instance.getCityCode();
        artistInfoExtViewModel.getArtistPics(artisteId, cityCode, listener);
    }

    public class ArtistePicsController  extends MtopResultDefaultListener {

        private static transient /* synthetic */ ISurgeon $surgeonFlag;

        public ArtistePicsController(Context context, StateChanger changer) {
            super(context, changer);
        }

        @Override
        public boolean isDataEmpty( Object mtopResponse) {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                return ((Boolean) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, mtopResponse})).booleanValue();
            }
            ImagesMo data = (ImagesMo) mtopResponse;
            // Empty only if the adapter shows nothing and trailer is null or empty: 0 items with
            // an empty trailer list gives true, while 8 shown items with the same response gives
            // false, keeping the old grid.
            if (adapter.getItemCount() == 0 && (data == null || data.trailer == null || data.trailer.size() <= 0)) {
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
                // The trailer list is loaded under an empty feed id; a null response loads
                // nothing, but the core state is still shown.
                loadTrailers("", data.trailer);
            }
            showState("CoreState");
        }

        @Override
        protected StateInfo processEmpty() {
            if (InstrumentAPI.support($surgeonFlag, "2")) {
                return (StateInfo) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
            }
            // Both the message and the button text come from the failure and network error
            // strings.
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
            // Sends the same artiste id with a freshly read city code.
            requestData();
        }


    }
}
