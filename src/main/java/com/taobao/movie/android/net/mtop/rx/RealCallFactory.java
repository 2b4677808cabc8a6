/*
 * Hands out one Shawshank per int key from a process-wide SparseArray that is built on first use.
 * An entry is created the first time its key is asked for and replaced once its isStale() reports
 * true. getShawShank is synchronized, so a lookup and a replacement on the shared array cannot
 * interleave.
 */
package com.taobao.movie.android.net.mtop.rx;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.shawshank.Shawshank;

public class RealCallFactory {
    private static transient ISurgeon $surgeonFlag;
    private static SparseArray<Shawshank> shawshanks;

    @NonNull
    public static synchronized Shawshank getShawShank(int key) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Shawshank) surgeon.surgeon$dispatch("1", new Object[]{key});
        }
        Shawshank shawshank;
        // On the very first call the array is created and seeded with a fresh instance for this
        // key; the checks below then find that instance present.
        if(shawshanks == null) {
            shawshanks = new SparseArray<>();
            shawshank = push(key, shawshanks);
        } else {
            shawshank = shawshanks.get(key);
        }
        if(shawshank == null) {
            shawshank = push(key, shawshanks);
        } else if(shawshank.isStale()){
            shawshanks.remove(key);
            shawshank = push(key, shawshanks);
        }
        return shawshank;
    }

    @NonNull
    private static Shawshank push(int key, @NonNull SparseArray<Shawshank> shawshanks) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Shawshank) surgeon.surgeon$dispatch("2", new Object[]{key, shawshanks});
        }
        Shawshank shawshank;
        shawshank = new Shawshank();
        shawshanks.put(key, shawshank);
        return shawshank;
    }
}
