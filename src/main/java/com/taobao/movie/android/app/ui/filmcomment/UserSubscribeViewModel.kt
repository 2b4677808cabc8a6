/*
 * Sends follow and unfollow requests for a user and reports each outcome both to a LiveData and to
 * a listener callback. Both operations reuse one request object.
 */
package com.taobao.movie.android.app.ui.filmcomment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taobao.movie.android.app.friend.biz.mtop.request.FocusUserRequest
import com.taobao.movie.android.app.ui.filmcomment.fragment.TitlebarModuleImpl
import com.taobao.movie.android.arch.BaseViewModel
import unnamed.RequestDispatcher

class UserSubscribeViewModel : BaseViewModel() {

    /**
     * Each call sets all three fields before dispatch, so no value carries over from the previous
     * call.
     */
    val request = FocusUserRequest()

    private val _subscribeResult = MutableLiveData<Boolean>()
    val subscribeResult: LiveData<Boolean> = _subscribeResult

    private val _unsubscribeResult = MutableLiveData<Boolean>()
    val unsubscribeResult: LiveData<Boolean> = _unsubscribeResult

    fun subscribe(toMixUserId: String?, listener: TitlebarModuleImpl.AddFocusedListener) {
        // A null id returns at once: no request, no LiveData update, no callback.
        toMixUserId ?: return
        request.apply {
            this.toMixUserId = toMixUserId
            this.isFocused = true
            this.source = 4
        }

        RequestDispatcher.dispatch(request, this).doOnKTSuccess {
            _subscribeResult.value = it
            // A success carrying false updates the LiveData but calls neither onSuccess nor
            // onFailed.
            if (it) {
                listener.onSuccess(true, toMixUserId)
            }
        }.doOnKTFail {
            _subscribeResult.value = false
            listener.onFailed()
        }
    }

    fun unsubscribe(toMixUserId: String?, listener: TitlebarModuleImpl.AddFocusedListener) {
        toMixUserId ?: return
        request.apply {
            this.toMixUserId = toMixUserId
            this.isFocused = false
            this.source = 4
        }

        RequestDispatcher.dispatch(request, this).doOnKTSuccess {
            _unsubscribeResult.value = it
            if (it) {
                listener.onSuccess(false, toMixUserId)
            }
        }.doOnKTFail {
            // Failure posts false, the same value observers see for a false success.
            _unsubscribeResult.value = false
            listener.onFailed()
        }
    }
}
