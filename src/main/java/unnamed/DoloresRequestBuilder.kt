/*
 * Wraps a request in a kernel from DoloresKernelManager and exposes that kernel through a
 * chainable builder that is then run synchronously or asynchronously. Every constructor goes
 * through initKernel. initKernel throws when no kernel is created, binds the request and installs
 * the globally configured data transformer if there is one. Both execution paths first offer the
 * kernel to the global request router, and a non-null result from the router replaces the kernel's
 * own run. The companion holds many factory names that all end in the private constructors.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import com.alibaba.pictures.dolores.DoloresBusiness
import com.alibaba.pictures.dolores.DoloresKernel
import com.alibaba.pictures.dolores.business.AsyncResult
import com.alibaba.pictures.dolores.business.DoloresKernelManager
import com.alibaba.pictures.dolores.business.Result
import com.alibaba.pictures.dolores.cache.CacheProperty
import com.alibaba.pictures.dolores.expection.DoloresException
import com.alibaba.pictures.dolores.lifecycle.DoloresClearStoreProvider
import com.alibaba.pictures.dolores.preload.IPreloadListener
import com.alibaba.pictures.dolores.request.DoloresRequest
import com.alibaba.pictures.dolores.transfer.IRemoteDataTransformer
import com.alibaba.pictures.request.BaseHttpRequest
import com.alibaba.pictures.request.BaseMtopRequest
import com.alibaba.pictures.request.BaseRequest
import com.alibaba.pictures.request.RequestConfig
import java.lang.reflect.Type

/**
 * DoloresRequest 请求的执行类
 */
class DoloresRequestBuilder<BizResponse> {

    /**
     * Set only by initKernel, which throws before a null could be kept, so every constructed
     * builder holds a kernel and the null-safe calls below always reach it.
     */
    private var doloresKernel: DoloresKernel<BizResponse>? = null

    private var enablePrefetch = false

    /**
     * Each request kind resolves to its own overload, but all four pass the request to initKernel,
     * so BaseRequest, BaseMtopRequest and BaseHttpRequest must all be DoloresRequest subtypes.
     */
    private constructor(request: BaseRequest<BizResponse>) {
        initKernel(request)
    }

    private constructor(request: BaseMtopRequest<BizResponse>) {
        initKernel(request)
    }

    private constructor(request: BaseHttpRequest<BizResponse>) {
        initKernel(request)
    }

    private constructor(request: DoloresRequest<BizResponse>) {
        initKernel(request)
    }

    private fun initKernel(
        request: DoloresRequest<BizResponse>
    ) {
        // A null kernel becomes a DoloresException below, so construction fails instead of
        // yielding a builder whose calls do nothing.
        this.doloresKernel = DoloresKernelManager.createKernel(request)

        if (doloresKernel == null) {
            throw DoloresException("DoloresKernel prepare fail,mDoloresKernel = null, you need check it!!")
        } else {
            doloresKernel?.bindRequest(request)
        }

        // Runs after binding, so a factory-made transformer is installed first. A later
        // withTransformer call from the caller sets the kernel's transformer again. A null
        // transformer from the factory is ignored by withTransformer.
        DoloresBusiness.getConfig().getDataTransformerFactory()?.let { factory ->
            withTransformer(factory.createDataTransformer(request))
        }
    }

    /**
     * 异步的执行方式
     */
    fun executeAsync(): AsyncResult<BizResponse> {
        // Defaults to delivering callbacks on the main thread.
        return executeAsync(true)
    }

    /**
     * The router gets the first chance when it is configured. Only if it is absent or returns null
     * does the kernel execute with the same flag.
     */
    fun executeAsync(enableMainThreadCallback: Boolean): AsyncResult<BizResponse> {
        DoloresBusiness.getConfig().getRequestRouter()?.let { iActionRouter ->
            iActionRouter.onAsyncRequestIntercept(doloresKernel, enableMainThreadCallback)
                ?.let {
                    // Non-local return out of executeAsync itself, skipping the kernel.
                    return it
                }
        }

        return doloresKernel?.executeAsync(enableMainThreadCallback) ?: AsyncResult<BizResponse>()
    }

    /** The same as executeAsync(), under the names some callers use. */
    fun execute(): AsyncResult<BizResponse> = executeAsync()

    /**
     * Also sends the request with main-thread callbacks.
     */
    fun async(): AsyncResult<BizResponse> = executeAsync()

    /**
     * Sends the request, not just assembles it, exactly like execute().
     */
    fun build(): AsyncResult<BizResponse> = executeAsync()

    /**
     * 设置请求的 Context
     */
    fun withContext(context: Context?): DoloresRequestBuilder<BizResponse> {
        // Null is forwarded to the kernel, not skipped. Returning this lets the calls chain.
        doloresKernel?.bindContext(context)
        return this
    }

    fun withViewModel(viewModel: ViewModel?): DoloresRequestBuilder<BizResponse> {
        doloresKernel?.bindViewModel(viewModel)
        return this
    }

    /**
     * Alias of withViewModel.
     */
    fun bindViewModel(viewModel: ViewModel?): DoloresRequestBuilder<BizResponse> = withViewModel(viewModel)

    /**
     * Like the other setters, a null provider is passed on unchanged.
     */
    fun withClearStoreProvider(provider: DoloresClearStoreProvider?): DoloresRequestBuilder<BizResponse> {
        doloresKernel?.bindClearStoreProvider(provider)
        return this
    }

    /**
     * Only raises the flag and sends nothing. The companion's prefetch follows it with preload.
     */
    fun prefetch() {
        enablePrefetch = true
    }

    /** Drops the answer of a request already sent. */
    fun cancel() {
        doloresKernel?.clear(true)
    }

    /**
     * With defaults, the timeout is 500 and there is no listener. Both go straight to the kernel's
     * preload.
     */
    fun preload(
        timeout: Long = 500,
        preloadContext: IPreloadListener<BizResponse>? = null
    ) {
        doloresKernel?.preload(timeout, preloadContext)
    }

    /**
     * 设置请求的 type
     */
    fun withType(type: Type?): DoloresRequestBuilder<BizResponse> {
        // A null type is passed to the kernel as is.
        doloresKernel?.setResponseType(type)
        return this
    }

    /**
     * 设置请求的缓存回调
     */
    fun withCallback(doloresCacheCallback: CacheProperty?): DoloresRequestBuilder<BizResponse> {
        // Despite the parameter name, the value is a CacheProperty stored on the kernel.
        doloresKernel?.setCacheProperty(doloresCacheCallback)
        return this
    }

    /**
     * 设置数据解析器，传入 null 时不做修改
     */
    fun withTransformer(transformer: IRemoteDataTransformer<BizResponse>?): DoloresRequestBuilder<BizResponse> {
        // Null keeps whatever transformer is set, such as the one initKernel installed.
        transformer?.let {
            doloresKernel?.setDataTransformer(transformer)
        }
        return this
    }

    /**
     * 设置网络请求过滤器
     */
    fun withFilter(filter: MtopRequestConfig?): DoloresRequestBuilder<BizResponse> {
        // The four flags are the kernel config's cache, retry, compress and sign switches.
        doloresKernel?.setRequestConfig(filter?.let {
            // Built only for a non-null filter. A null filter makes setRequestConfig receive null,
            // not an empty RequestConfig.
            RequestConfig().apply {
                enableCache = it.firstFlag
                enableRetry = it.secondFlag
                enableCompress = it.thirdFlag
                enableSign = it.fourthFlag
                headers = it.headers
            }
        })
        return this
    }

    /**
     * 同步的执行方式
     */
    fun executeSync(): Result<BizResponse> {
        // Defaults byMemory to true.
        return executeSync(true)
    }

    /**
     * Same order as executeAsync: the router's non-null result wins, otherwise the kernel runs,
     * with an empty Result as the fallback.
     */
    fun executeSync(byMemory: Boolean): Result<BizResponse> {
        DoloresBusiness.getConfig().getRequestRouter()?.let { iActionRouter ->
            val result: Result<BizResponse>? =
                iActionRouter.onSyncRequestIntercept(doloresKernel, byMemory)
            if (result != null) {
                return result
            }
        }
        return doloresKernel?.executeSync(byMemory) ?: Result()
    }

    /**
     * Holds the factories. Since instance returns the companion itself, Java callers can reach the
     * factories either statically or through it.
     */
    companion object {

        /** The factories, for callers that reach them through an instance. */
        @JvmStatic
        val instance: Companion
            get() = this

        /**
         * Any request (BaseRequest, BaseMtopRequest, BaseHttpRequest or another DoloresRequest) made
         * into a builder. The other names below are the same factory under the names callers use.
         */
        @JvmStatic
        fun <T> ofBaseRequest(request: DoloresRequest<T>): DoloresRequestBuilder<T> {
            // The argument is typed as DoloresRequest, so overload resolution always picks the
            // DoloresRequest constructor, whatever subtype is passed.
            return DoloresRequestBuilder(request)
        }

        @JvmStatic
        fun <T> of(request: DoloresRequest<T>): DoloresRequestBuilder<T> = ofBaseRequest(request)

        @JvmStatic
        fun <T> create(request: DoloresRequest<T>): DoloresRequestBuilder<T> = ofBaseRequest(request)

        @JvmStatic
        fun <T> from(request: DoloresRequest<T>): DoloresRequestBuilder<T> = ofBaseRequest(request)

        @JvmStatic
        fun <T> with(request: DoloresRequest<T>): DoloresRequestBuilder<T> = ofBaseRequest(request)

        @JvmStatic
        fun <T> withRequest(request: DoloresRequest<T>): DoloresRequestBuilder<T> = ofBaseRequest(request)

        @JvmStatic
        fun <T> request(request: DoloresRequest<T>): DoloresRequestBuilder<T> = ofBaseRequest(request)

        @JvmStatic
        fun <T> newRequest(request: DoloresRequest<T>): DoloresRequestBuilder<T> = ofBaseRequest(request)

        /**
         * Despite the name, this takes a request and binds no Context. Call the instance
         * withContext afterwards.
         */
        @JvmStatic
        fun <T> withContext(request: DoloresRequest<T>): DoloresRequestBuilder<T> = ofBaseRequest(request)

        /**
         * Despite the name, this binds no ViewModel. It only builds from the request.
         */
        @JvmStatic
        fun <T> withViewModel(request: DoloresRequest<T>): DoloresRequestBuilder<T> = ofBaseRequest(request)

        /**
         * Sends the request ahead of its page, marked as a prefetch, through the kernel's preload
         * (timeout is its wait). The last argument is the callers' default-argument mask and
         * changes nothing here.
         */
        @JvmStatic
        fun <T> prefetch(request: DoloresRequest<T>, timeout: Long, listener: IPreloadListener<T>?, mask: Int) {
            val builder = ofBaseRequest(request)
            builder.prefetch()
            // Runs on a fresh builder and returns nothing, so the caller gets no builder to
            // configure or cancel.
            builder.preload(timeout, listener)
        }

        @JvmStatic
        fun <T> preload(request: DoloresRequest<T>, timeout: Long, listener: IPreloadListener<T>?, mask: Int) {
            // The same as prefetch, but the flag is never raised.
            ofBaseRequest(request).preload(timeout, listener)
        }

        /**
         * BizRequest组装成DoloresRequestBuilder
         */
        @JvmStatic
        fun <BizResponseT> fromBizRequest(request: BaseHttpRequest<BizResponseT?>): DoloresRequestBuilder<BizResponseT?> {
            // Picks the BaseHttpRequest constructor by overload and gives a builder whose response
            // type is nullable.
            return DoloresRequestBuilder(request)
        }

        /**
         * DoloresRequest组装成DoloresRequestBuilder
         */
        @JvmStatic
        fun <BizResponseT> fromDoloresRequest(request: DoloresRequest<BizResponseT?>): DoloresRequestBuilder<BizResponseT?> {
            // Nullable-response counterpart of ofBaseRequest for a DoloresRequest.
            return DoloresRequestBuilder(request)
        }

        /**
         * BaseMtopRequest组装成DoloresRequestBuilder
         */
        @JvmStatic
        fun <BizResponseT> fromMtopRequest(request: BaseMtopRequest<BizResponseT?>): DoloresRequestBuilder<BizResponseT?> {
            // Resolves to the BaseMtopRequest constructor. The response type stays nullable.
            return DoloresRequestBuilder(request)
        }

        /**
         * BaseRequest组装成DoloresRequestBuilder
         */
        @JvmStatic
        fun <BizResponseT> fromBaseRequest(request: BaseRequest<BizResponseT?>): DoloresRequestBuilder<BizResponseT?> {
            // Resolves to the BaseRequest constructor. The response type stays nullable.
            return DoloresRequestBuilder(request)
        }
    }
}
