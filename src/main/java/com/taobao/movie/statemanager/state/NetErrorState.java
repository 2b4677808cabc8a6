package com.taobao.movie.statemanager.state;

import android.view.View;

import com.taobao.movie.statemanager.R;

public class NetErrorState extends ErrorState {

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        // Defaults are set right after binding, using the context stored by createView. Callers
        // can override them later with setViewProperty.
        setViewProperty(new SimpleProperty("NetErrorState")
                .setHintText(context.getString(R.string.statemanager_network_error))
                .setButtonLabel(context.getString(R.string.statemanager_refresh))
                .setShowImage(true));
    }

    @Override
    public String getState() {
        return "NetErrorState";
    }

    public static class ChangerProperty extends SimpleProperty {
        /**
         * Named after this state so the property matches it.
         */
        public ChangerProperty() {
            super("NetErrorState");
        }
    }
}
