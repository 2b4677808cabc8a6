/*
 * Loads an artiste's pictures into the inherited picture viewer. onCreate reads the id and avatar
 * from the extras, and finishes the activity when the "artisteid" key is absent. requestData then
 * asks the view model for that artiste's pictures in the current city, with the inner state
 * listener as the callback. That listener decides what counts as empty, builds the empty state,
 * and hands received data to handleImageMoWithFirstPic, which shows the images and switches to the
 * core state. Both a state-view event and the listener's refresh run requestData again.
 */
package com.taobao.movie.android.app.cineaste.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.cineaste.ui.viewmodel.ArtistInfoExtViewModel;
import com.taobao.movie.android.arch.ViewModelExt;
import com.taobao.movie.android.integration.oscar.model.ImagesMo;
import com.taobao.movie.android.picviewer.PictureViewActivity;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.statemanager.manager.StateChanger;
import com.taobao.movie.statemanager.manager.StateEventListener;

import java.util.ArrayList;

import unnamed.CollectionUtils6;
import com.taobao.movie.android.common.listener.MtopResultDefaultListener;
import unnamed.RegionInfoProxy;
import unnamed.StateInfo;
import unnamed.UiUtils;

/**
 * Shows an artiste's pictures, with the avatar placed first.
 */
public class ArtistePictureActivity extends PictureViewActivity implements StateEventListener{
    // hot-patch hook: when a patch supports a method key, it replaces that method's body
    private static transient ISurgeon $surgeonFlag;

    /**
     * Built in onCreate with this activity as both Context and StateChanger, and passed to every
     * request.
     */
    private ArtistePictureStateListener listener;
    protected String artisteId;
    /**
     * May be null when the extra is missing; only the presence of the id key decides whether the
     * page stays open.
     */
    protected String avator;
    protected ArtistInfoExtViewModel artistInfoExtViewModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        // The view model must exist before requestData runs, because requestData calls it
        // directly.
        artistInfoExtViewModel = ViewModelExt.obtainViewModel(this,ArtistInfoExtViewModel.class);
        listener = new ArtistePictureStateListener(this, this);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            // containsKey only checks presence, so an id stored as null or empty still goes on to
            // the request.
            if (bundle.containsKey("artisteid")) {
                artisteId = bundle.getString("artisteid");
                avator = bundle.getString("KEY_ARTISTE_AVATOR");
                requestData();
                // Registering this activity lets any event from a state view, such as the empty
                // state's button, trigger a new request.
                setStateEventListener(this);
            } else {
                finish();
            }
        } else {
            finish();
        }

    }

    protected void handleImageMoWithFirstPic(ImagesMo imageMo, String firstPic) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, imageMo, firstPic});
            return;
        }
        ArrayList<String> images;
        // A null ImagesMo or empty trailer falls back to a new list, so the avatar can still be
        // shown alone.
        if (imageMo == null || CollectionUtils6.isEmpty(imageMo.trailer)) {
            images = new ArrayList();
        } else {
            // This is the trailer list itself, so inserting the avatar changes imageMo's list in
            // place. For example, trailer [a, b] with avatar p becomes [p, a, b].
            images = imageMo.trailer;
        }
        if (!TextUtils.isEmpty(firstPic)) {
            images.add(0, firstPic);
        }

        // With no trailer and no avatar, nothing is shown and the current state view stays as it
        // is.
        if (CollectionUtils6.isEmpty(images)) {
            return;
        }
        showImages(images);
        showState("CoreState");
    }

    @Override
    public void onEventListener(String stateName, View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, stateName, view});
            return;
        }
     requestData();
    }

    public void requestData() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // The city code from the region proxy is sent with the artiste id.
        String cityCode = RegionInfoProxy.INSTANCE.getCityCode();
        artistInfoExtViewModel.getArtistPics(artisteId, cityCode, listener);
    }

    public class ArtistePictureStateListener extends MtopResultDefaultListener {
        private static transient ISurgeon $surgeonFlag;

        public ArtistePictureStateListener(Context context, StateChanger stateChanger) {
            super(context, stateChanger);
        }

        @Override
        public boolean isDataEmpty(Object data) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, data});
            }
            // Data counts as empty only when there is no avatar and no trailer pictures. An avatar
            // alone is enough, which matches handleImageMoWithFirstPic showing a one-item list
            // [avatar].
            if (TextUtils.isEmpty(avator)
                    && ((data == null
                    || CollectionUtils6.isEmpty(((ImagesMo) data).trailer)))) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onDataReceived(boolean isFinish, Object result) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, isFinish, result});
                return;
            }
            // Data can arrive after the activity is gone; in that case this check skips updating
            // the viewer.
            if(UiUtils.isActivityAlive(ArtistePictureActivity.this)) {
                handleImageMoWithFirstPic((ImagesMo) result, avator);
            }
        }

        @Override
        protected StateInfo processEmpty() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                return (StateInfo) surgeon.surgeon$dispatch("2", new Object[]{this});
            }
            // The empty state shows the system-failure message and the network-retry button text
            // from string resources.
            StateInfo stateInfo = new StateInfo("EmptyState");
            stateInfo.message = getString(R.string.error_system_failure);
            stateInfo.buttonText = getString(R.string.error_network_btn);
            return stateInfo;
        }

        @Override
        public void refresh() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this});
                return;
            }
            // Refreshing goes through the same request path as the first load, reusing this
            // listener.
            requestData();
        }
    }
}
