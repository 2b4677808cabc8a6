/*
 * Event object that carries a nullable list of photos to delete. The constructor keeps the list
 * reference it is given, so changes made through that list are seen by readers of getPhotoList.
 */
package com.taobao.movie.android.app.oscar.ui.film.event;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class DeletePhotoEvent {
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private ArrayList<Object> photoList;

    public DeletePhotoEvent(@Nullable ArrayList<Object> photoList) {
        this.photoList = photoList;
    }

    @Nullable
    public final ArrayList<Object> getPhotoList() {
        ISurgeon surgeon = $surgeonFlag;
        // If the static $surgeonFlag hook reports support for id "1", the call goes to the hook
        // and its result is returned instead of the field.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (ArrayList) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.photoList;
    }
}
