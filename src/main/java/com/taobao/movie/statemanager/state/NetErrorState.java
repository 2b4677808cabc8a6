package com.taobao.movie.statemanager.state;

import android.view.View;

import com.taobao.movie.statemanager.R;

public class NetErrorState extends ErrorState {

    @Override
    public void bindViews(View rootView) {
        super.bindViews(rootView);
        // Defaults are set right after binding, using the context stored by createView. Callers
        // can override them later with setProperty.
        setProperty(new SimpleProperty("NetErrorState")
                .setHintText(context.getString(R.string.statemanager_network_error))
                .setButtonLabel(context.getString(R.string.statemanager_refresh))
                .setShowImage(true));
    }

    @Override
    public String getName() {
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
