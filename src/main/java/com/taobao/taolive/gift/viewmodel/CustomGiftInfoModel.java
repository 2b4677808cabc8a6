/*
 * Tracks how many free uses a custom gift has left (starting at 1) and whether it can still be
 * picked; reduce() lowers the count, reports it to a weakly held listener, then turns off
 * selectable at zero.
 */
package com.taobao.taolive.gift.viewmodel;

import java.io.Serializable;
import java.lang.ref.WeakReference;

public class CustomGiftInfoModel implements Serializable {

    private WeakReference<OnModelChange> mListenerRef;

    public int totalSendCount;
    public int mCurrentFreeGiftCount=1;
    public boolean selectable=true; //是否可选

    public void setOnModelChangeListener(OnModelChange listener){
        if(listener==null){
            mListenerRef=null;
        }
        mListenerRef=new WeakReference<>(listener);
    }
    /**
     * From the default count of 1, one call yields 0, tells the listener 0 and clears selectable;
     * later calls stay at 0 but still notify.
     */
    public void reduce() {
        if(mCurrentFreeGiftCount>0){
            mCurrentFreeGiftCount--;
        }
        if(mListenerRef!=null&&mListenerRef.get()!=null){
            mListenerRef.get().onReduce(mCurrentFreeGiftCount);
        }
        if(mCurrentFreeGiftCount<1){
            selectable=false;
        }

    }

    public interface OnModelChange{
        void onReduce(int currentFreeCount);
    }

    public boolean isEnough(){
        return mCurrentFreeGiftCount>0;
    }
}
