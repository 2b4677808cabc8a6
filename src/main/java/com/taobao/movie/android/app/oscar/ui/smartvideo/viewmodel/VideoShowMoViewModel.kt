package com.taobao.movie.android.app.oscar.ui.smartvideo.viewmodel

import androidx.lifecycle.MutableLiveData
import com.taobao.movie.android.arch.BaseViewModel
import com.taobao.movie.android.integration.oscar.model.ShowMo

class VideoShowMoViewModel:BaseViewModel(){
    /**
     * Setting swaps the held LiveData, so observers attached to the previous instance stop getting
     * updates.
     */
    var currentShowMo = MutableLiveData<ShowMo>()
}
