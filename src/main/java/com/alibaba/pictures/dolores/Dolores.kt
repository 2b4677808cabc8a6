package com.alibaba.pictures.dolores

import android.content.Context

import androidx.lifecycle.ViewModel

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

import kotlin.jvm.JvmStatic

/**
 * An elegant tool for Http Invocation.
 *
 *
 * [한국어] Http 호출 요청에 대한 Facade
 */
class Dolores<BizResponse> {

  /**
   * Set only in initKernel, which throws when creation fails, so it is non-null once construction
   * finishes.
   */
  private var kernel: DoloresKernel<BizResponse>? = null

  /**
   * Every overload funnels into initKernel; the factory methods pick the constructor from the
   * argument's static type.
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

  private fun initKernel(request: DoloresRequest<BizResponse>) {

    /*
     * [en] Trying to adapt to multiple request mode, preparing kernel.
     * [한국어] 다중 요청 구조를 대응하기 위해 kernel을 prepare
     * [日本語] 多重リクエスト構造を対応するためにkernelをpreapare
     * [Português] para ser compatible com estrutura de 'request' multiplos, preparado o kernel.
     */

    kernel = DoloresKernelManager.createKernel(request)

    // Failing here means no Dolores instance ever exists without a kernel.
    if (kernel == null) {
      throw DoloresException("DoloresKernel prepare fail,mDoloresKernel = null, you need check it!!")
    }

    // The request is bound before the transformer factory is given the same request.
    kernel?.bindRequest(request)

    // The factory may be absent or return null; withDataTransformer then sets nothing and leaves
    // the kernel unchanged.
    withDataTransformer(DoloresBusiness.getConfig().getDataTransformerFactory()?.createDataTransformer(request))
  }

  /**
   * Execute a Http request in asynchronous way.
   *
   * [한국어] Http Request를 비 동기 방식으로 샐행한다.
   * [Português] Request de Http in modo asynchronous .
   *
   * @return A instance encapsulation an async operation.
   */
  fun executeAsync(): AsyncResult<BizResponse> {
    return executeAsyncRouted(true)
  }

  /**
   * Execute a Http request in asynchronous way.
   *
   * [한국어] Http Request를 비 동기 방식으로 샐행한다.
   * [Português]  Request de Http in modo asynchronous .
   *
   * @param routed passed to the request router and the kernel.
   * @return A instance encapsulation an async operation.
   */
  fun executeAsyncRouted(routed: Boolean = true): AsyncResult<BizResponse> {
    // The router gets the first chance; a non-null result from it means the kernel never executes.
    val requestRouter = DoloresBusiness.getConfig().getRequestRouter()
    var result: AsyncResult<BizResponse>? = null
    val dolores = this.kernel
    if (requestRouter != null) {
      result = requestRouter.onAsyncRequestIntercept(dolores, routed)
      if (result != null) {
        return result
      }
    }

    if (dolores != null) {
      result = dolores.executeAsync(routed)
      if (result != null) {
        return result
      }
    }

    // Callers always get a non-null AsyncResult, even when neither the router nor the kernel
    // produced one.
    return AsyncResult()
  }

  /**
   * Add network request context for binding the lifecycle of network request.
   *
   * [Português] Adicionado um net request context para acoplar o lifecycle do request.
   *
   * @param context context
   */
  fun withContext(context: Context?): Dolores<BizResponse> {
    // Builder methods return this for chaining; null arguments reach the kernel as they are,
    // unlike in withDataTransformer.
    kernel?.bindContext(context)
    return this
  }

  /**
   * Add viewModel for binding the lifecycle of network request.
   *
   * [한국어] request 생명주기를 바인드하기 위해 viewModel을 추가한다.
   * [Português]  Adicionado um net viewModel para acoplar o lifecycle do request.
   *
   * @param viewModel viewModel
   */
  fun withViewModel(viewModel: ViewModel?): Dolores<BizResponse> {
    kernel?.bindViewModel(viewModel)
    return this
  }

  /**
   * Add clearStoreProvider for binding the lifecycle of network request.
   *
   * @param clearStoreProvider clearStoreProvider
   */
  fun withClearStoreProvider(clearStoreProvider: DoloresClearStoreProvider?): Dolores<BizResponse> {
    kernel?.bindClearStoreProvider(clearStoreProvider)
    return this

  }

  /**
   * [en] Clear the kernel of this request.
   */
  fun clear() {
    kernel?.clear(true)
  }

  /**
   * Add preload.
   *
   * @param waitDuration wait duration
   * @param listener The callback method of preload.
   */
  fun preload(waitDuration: Long = 500, listener: IPreloadListener<BizResponse>? = null) {
    kernel?.preload(waitDuration, listener)
  }

  /**
   * Set the response type of the request.
   *
   * @param responseType response type
   */
  fun withResponseType(responseType: Type?): Dolores<BizResponse> {
    kernel?.setResponseType(responseType)
    return this
  }

  /**
   * Set the cache property for the http request
   *
   * [한국어] http 호출에 대한 캐시설정
   * [日本語] httprequestに対するcache設定
   * [Português] configuração de cache para Chamada go Http.
   *
   * @param cacheProperty Cache parameter is set.
   */
  fun withCacheProperty(cacheProperty: CacheProperty?): Dolores<BizResponse> {
    kernel?.setCacheProperty(cacheProperty)
    return this
  }

  /**
   * Set the data tranformer for tranform the server data.
   * If the transformer is null, nothing is set.
   * @param dataTransformer be used.
   * @return Dolores
   */
  fun withDataTransformer(dataTransformer: IRemoteDataTransformer<BizResponse>?): Dolores<BizResponse> {
    // Because null is skipped, a later call cannot clear a transformer set earlier, such as the
    // factory's.
    dataTransformer?.run {
      kernel?.setDataTransformer(this)
    }
    return this
  }

  /**
   * Add request config to kernel.
   *
   * [en] app config to kernel
   * [한국어] request에 대한 config 설정
   * [日本語] request相関のconfig設定
   * [Português] config para request.
   *
   * @param config configuation for Request
   */
  fun withRequestConfig(config: RequestConfig?): Dolores<BizResponse> {
    kernel?.setRequestConfig(config)
    return this
  }

  /**
   * Execute a Http request in synchronous way.
   *
   * [한국어] Http Request를 동기 방식으로 샐행한다.
   * [Português]  Request de Http in modo sincronized .
   *
   * @return A instance encapsulation a result of the operation.
   */
  fun executeSync(): Result<BizResponse> {
    // Same order as executeAsyncRouted, but routed is always true here.
    val kernel = this.kernel
    var result: Result<BizResponse>? = null

    val requestRouter = DoloresBusiness.getConfig().getRequestRouter()

    if (requestRouter != null) {
      result = requestRouter.onSyncRequestIntercept(kernel, true)
      if (result != null) {
        return result
      }
    }

    if (kernel != null && result == null) {
      result = kernel.executeSync(true)
    }

    // Guarantees a non-null Result for callers.
    if (result == null) {
      result = Result()
    }
    return result
  }

  /**
   * All constructors are private, so these factories are the only way to build a Dolores.
   */
  companion object {

    /**
     * Create a request from DoloresRequest.
     * [en] create a request
     * [한국어] DoloresRequest 요청을 기반으로 request를 생성한다
     * [日本語] DoloresRequestに基づいて、リクエストを作成します
     * [Português] criar um request.
     *
     * @param request request.
     * @param <BizResponseT> BizResponseT
     * @return Dolores
     */
    @JvmStatic
    fun <BizResponseT> create(request: DoloresRequest<BizResponseT>): Dolores<BizResponseT> {
      return Dolores(request)
    }

    /**
     * Create a request from HTTP.
     *
     * [en] create a request
     * [한국어] HTTP 요청을 기반으로 request를 생성한다
     * [日本語] httpリクエストに基づいて、リクエストを作成します
     * [Português] criar um request.
     *
     * @param request request.
     * @param <BizResponseT> BizResponseT
     * @return Dolores
     */
    @JvmStatic
    fun <BizResponseT> createHttp(request: BaseHttpRequest<BizResponseT>): Dolores<BizResponseT> {
      return Dolores(request)
    }

    /**
     * Create a request from Mtop API.
     *
     * [en] create a request
     * [한국어] Mtop API 요청을 기반으로 request를 생성한다
     * [Português]  criar um request.
     *
     * @param request mtop http request params.
     * @return Dolores
     */
    @JvmStatic
    fun <BizResponseT> createMtop(request: BaseMtopRequest<BizResponseT>): Dolores<BizResponseT> {
      return Dolores(request)
    }

    /**
     * Create a request from BasRequest.
     * [en] create a request
     * [한국어] BaseRequest 요청을 기반으로 request를 생성한다
     * [日本語] BaseRequestに基づいて、リクエストを作成します
     * [Português] criar um request.
     *
     * @param request request.
     * @param <BizResponseT> BizResponseT
     * @return Dolores
     */
    @JvmStatic
    fun <BizResponseT> ofRequest(request: DoloresRequest<BizResponseT>): Dolores<BizResponseT> {
      return Dolores(request)
    }

    /** The same as [ofRequest]. */
    @JvmStatic
    fun <BizResponseT> of(request: DoloresRequest<BizResponseT>): Dolores<BizResponseT> {
      return Dolores(request)
    }

    @JvmStatic
    fun <BizResponseT> ofBaseRequest(request: BaseRequest<BizResponseT>): Dolores<BizResponseT> {
      return Dolores(request)
    }

    @JvmStatic
    fun <BizResponseT> createFromBase(request: BaseRequest<BizResponseT>): Dolores<BizResponseT> {
      return Dolores(request)
    }
  }
}
