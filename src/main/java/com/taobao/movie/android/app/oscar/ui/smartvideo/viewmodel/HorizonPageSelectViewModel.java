/*
 * Holds the selected horizontal page index as observable LiveData for its observers.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.taobao.movie.android.arch.BaseViewModel;

public class HorizonPageSelectViewModel extends BaseViewModel {
    public MutableLiveData<Integer> currentIndex=new MutableLiveData<>();
}
