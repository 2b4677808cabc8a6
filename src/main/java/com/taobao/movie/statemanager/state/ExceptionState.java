/*
 * An ErrorState with its own name that applies a default property as soon as its view is built:
 * unknown-error hint text, refresh button text and a visible image.
 */
package com.taobao.movie.statemanager.state;

import android.view.View;

import com.taobao.movie.statemanager.R;

public class ExceptionState extends ErrorState {

    public ExceptionState() {
        ;
    }

    /**
     * 获得state id;
     */
    @Override
    public String getState() {
        return "ExceptionState";
    }

    @Override
    protected void onViewCreated(View itemView) {
        // Must come first so the view fields are bound before setViewProperty writes to them.
        super.onViewCreated(itemView);
        SimpleProperty property = new SimpleProperty("ExceptionState");
        property.hintText = context.getString(R.string.statemanager_unknown_error);
        property.buttonText = context.getString(R.string.statemanager_refresh);
        property.showImage = true;
        setViewProperty(property);
    }

}
