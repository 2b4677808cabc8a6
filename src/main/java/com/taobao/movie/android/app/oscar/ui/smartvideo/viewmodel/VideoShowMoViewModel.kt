package com.taobao.movie.android.app.oscar.ui.smartvideo.viewmodel

import androidx.lifecycle.MutableLiveData
import com.taobao.movie.android.arch.BaseViewModel
import com.taobao.movie.android.integration.oscar.model.ShowMo

class VideoShowMoViewModel:BaseViewModel(){
    private var currentShowMoField = MutableLiveData<ShowMo>()

    /**
     * This swaps the held LiveData, so observers attached to the previous instance stop getting
     * updates.
     */
    fun setCurrentShowMo(currentShowMo: MutableLiveData<ShowMo>){
        currentShowMoField = currentShowMo
    }

    fun getCurrentShowMo():MutableLiveData<ShowMo> = currentShowMoField
}
