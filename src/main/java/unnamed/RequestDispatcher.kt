package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import com.alibaba.pictures.dolores.Dolores
import com.alibaba.pictures.dolores.business.AsyncResult
import com.alibaba.pictures.dolores.request.DoloresRequest

/**
 * Sends a request through Dolores and hands back its AsyncResult. With a ViewModel or a Context
 * the request is bound to that lifecycle and cancelled with it. The names (dispatch, execute,
 * request, send, sendRequest, bindLifecycle, create) all do the same.
 */
object RequestDispatcher {

    @JvmStatic
    fun <T> dispatch(request: DoloresRequest<T>): AsyncResult<T> = Dolores.create(request).executeAsync()

    @JvmStatic
    fun <T> dispatch(request: DoloresRequest<T>, viewModel: ViewModel?): AsyncResult<T> =
        Dolores.create(request).withViewModel(viewModel).executeAsync()

    @JvmStatic
    fun <T> dispatch(request: DoloresRequest<T>, context: Context?): AsyncResult<T> =
        Dolores.create(request).withContext(context).executeAsync()

    @JvmStatic
    fun <T> execute(request: DoloresRequest<T>): AsyncResult<T> = dispatch(request)

    @JvmStatic
    fun <T> execute(request: DoloresRequest<T>, viewModel: ViewModel?): AsyncResult<T> = dispatch(request, viewModel)

    @JvmStatic
    fun <T> execute(request: DoloresRequest<T>, context: Context?): AsyncResult<T> = dispatch(request, context)

    @JvmStatic
    fun <T> request(request: DoloresRequest<T>, viewModel: ViewModel?): AsyncResult<T> = dispatch(request, viewModel)

    @JvmStatic
    fun <T> send(request: DoloresRequest<T>, viewModel: ViewModel?): AsyncResult<T> = dispatch(request, viewModel)

    @JvmStatic
    fun <T> sendRequest(request: DoloresRequest<T>, viewModel: ViewModel?): AsyncResult<T> = dispatch(request, viewModel)

    @JvmStatic
    fun <T> sendRequest(request: DoloresRequest<T>, context: Context?): AsyncResult<T> = dispatch(request, context)

    @JvmStatic
    fun <T> bindLifecycle(request: DoloresRequest<T>, viewModel: ViewModel?): AsyncResult<T> = dispatch(request, viewModel)

    @JvmStatic
    fun <R : DoloresRequest<T>, T> create(request: R, viewModel: ViewModel?): AsyncResult<T> = dispatch(request, viewModel)

    /** The request as Dolores takes it, e.g. for prefetching. */
    @JvmStatic
    fun <T> toDoloresRequest(request: DoloresRequest<T>): DoloresRequest<T> = request

    /** A call that is sent by [Call.execute]. */
    @JvmStatic
    fun <T> of(request: DoloresRequest<T>): Call<T> = Call(request)

    class Call<T>(private val request: DoloresRequest<T>) {
        fun execute(): AsyncResult<T> = dispatch(request)
    }
}
