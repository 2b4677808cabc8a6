/*
 * Wraps the Application through BaseDelegate and offers two stage callbacks, onStage and
 * onStageStart. Each one only hands the call to surgeon$dispatch when InstrumentAPI reports
 * support for id "1" or "2" respectively, and otherwise returns without doing anything.
 */
package com.taobao.movie.android.app.home.launch.base;

import android.app.Application;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ApplicationContextDelegate extends BaseDelegate<Application> {
    private static transient ISurgeon $surgeonFlag;

    public ApplicationContextDelegate(@NonNull Application application) {
        super(application);
    }

    public void onStage(@NonNull String string){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, string});
        }
    }
    public void onStageStart(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
        }
    }
}
