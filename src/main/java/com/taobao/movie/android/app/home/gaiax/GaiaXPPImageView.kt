/*
 * An image view for GaiaX templates that reads an image address from bound JSON, picks a loading
 * route by its prefix, and can draw round corners and a border. Binding runs onBindData, then
 * doBindUri, then getUriByCompatibility and the prefix checks, then one of the dispatch lambdas,
 * which ends in either imageLoader (a MoImageView url load with placeholder) or dispatchRes (a
 * drawable set straight from resources). setImageStyle stores the mode and template context that
 * updateMatrix and the load-ready counter later read. The round-corner setters create the delegate
 * that draw and onDraw consult. Each of the class's own methods first offers the call to
 * surgeonFlag through InstrumentAPI and returns early when it is taken.
 */
package com.taobao.movie.android.app.home.gaiax

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.Keep
import androidx.core.content.res.ResourcesCompat
import com.alibaba.fastjson.JSONObject
import com.alibaba.gaiax.context.GXTemplateContext
import com.alibaba.gaiax.render.view.GXRoundBorderDelegate
import com.alibaba.gaiax.render.view.basic.GXIImageView
import com.alibaba.gaiax.template.GXCss
import com.alibaba.gaiax.template.GXMode
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.utils.LogUtil
import com.youku.gaiax.common.utils.Log

/**
 * 一个gaiax版本Img组件自定义控件，展示图片；
 * 支持自定义占位图，圆角边框；
 * url根据格式，执行不同的加载协议
 *
 */
@Keep
class GaiaXPPImageView(context: Context?) : MoImageView(context), GXIImageView {

  /**
   * Prefixes are matched with case-sensitive startsWith, so "HTTPS:x" is not treated as a network
   * address.
   */
  companion object {
    const val LOCAL_PREFIX: String = "local:"
    const val NET_HTTP_PREFIX: String = "http:"
    const val NET_HTTPS_PREFIX: String = "https:"
    const val RES_PREFIX: String = "res:"
    const val GAIAX_RES_PREFIX: String = "gaiax_res:"
    /**
     * Shared by all instances; every method checks it before running its own body.
     */
    @Transient
    private var surgeonFlag: ISurgeon? = null
  }

  /**
   * Written by setPlaceHolderResId and imageLoader, read by imageLoader; it is never cleared, so
   * an id from an earlier bind is applied again when new data has no placeholder.
   */
  private var placeHolderResId: Int? = null
  /**
   * Set only when the css yields a mode; read by updateMatrix.
   */
  private var mode: GXMode? = null
  /**
   * Stays null until one of the three round-corner setters runs; drawing skips all delegate work
   * while it is null.
   */
  private var delegate: GXRoundBorderDelegate? = null
  /**
   * Null until setImageStyle runs, and while null no load is counted.
   */
  private var gxTemplateContext: GXTemplateContext? = null

  /**
   * Both drawables start transparent; a ColorDrawable reports intrinsic size -1, so updateMatrix
   * leaves the matrix alone until a real image arrives.
   */
  init {
    // 占位图
    setImageDrawable(ColorDrawable(Color.TRANSPARENT))
    @Suppress("DEPRECATION")
    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
  }

  @Override
  override fun onBindData(data: JSONObject?) {
    // When surgeonFlag supports this key, the whole call with this view and its arguments goes to
    // it and the local body is skipped; the same guard opens every method below.
    if (InstrumentAPI.support(surgeonFlag, "13")) {
      surgeonFlag!!.`surgeon$dispatch`(
        "13",
        arrayOf(this, data)
      )
      return
    }
    // Network and local addresses both end in imageLoader; the view argument of each lambda is
    // unused because the calls act on this view.
    doBindUri(
      this,
      data,
      dispatchNet = { view: ImageView, url: String ->
        imageLoader(url, data)
        LogUtil.log(
          "GaiaxProxyImageLoaderImp",
          "dispatchNet：$url"
        )
      },
      dispatchLocal = { view: ImageView, url: String ->
        imageLoader(url, data)
        LogUtil.log(
          "GaiaxProxyImageLoaderImp",
          "dispatchLocal：$url"
        )
      },
      // Gaiax 资源图片uri协议
      dispatchRes = { view: ImageView, res: String ->
        if (res.startsWith(GAIAX_RES_PREFIX)) {
          // Example: "gaiax_res:logo" arrives here through the no-prefix branch of doBindUri and
          // becomes dispatchRes(view, "logo"), which sets the drawable directly, so no placeholder
          // is applied and the load counter is not bumped.
          dispatchRes(view, res.replace(GAIAX_RES_PREFIX, ""))
          LogUtil.log(
            "GaiaxProxyImageLoaderImp",
            "dispatchRes：$res"
          )
        } else {
          // 非 gaiax_res 前缀，按图片地址加载
          imageLoader(res, data)
          LogUtil.log(
            "GaiaxProxyImageLoaderImp",
            "dispatchRes uri：$res"
          )
        }
      },
      dispatchDefault = { view: ImageView, uri: String ->
        // 类型不支持
        imageLoader(uri, data)
        if (uri.isEmpty()) {
          // doBindUri always passes "" to this lambda, so after imageLoader gets an empty url the
          // image is always reset to transparent.
          setImageDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        LogUtil.log(
          "GaiaxProxyImageLoaderImp",
          "dispatchDefault：$uri"
        )
      },
      holderUri = { view: ImageView, placehold: String ->
        setPlaceHolderResId(getResIdByUri(view, placehold))
      }
    )
  }

  @Override
  override fun onResetData() {
    // There is no local reset, so placeHolderResId, mode and delegate carry over into the next
    // bind.
    if (InstrumentAPI.support(surgeonFlag, "23")) {
      surgeonFlag!!.`surgeon$dispatch`(
        "23",
        arrayOf(this)
      )
      return
    }
    // 无需重置
  }

  @Override
  override fun setImageStyle(gxTemplateContext: GXTemplateContext, gxCss: GXCss) {
    if (InstrumentAPI.support(surgeonFlag, "16")) {
      surgeonFlag!!.`surgeon$dispatch`(
        "16",
        arrayOf(this, gxTemplateContext, gxCss)
      )
      return
    }
    val mode: GXMode? = gxCss.b().M()
    // When the css gives no mode, scaleType falls back to FIT_XY but the previously stored mode is
    // kept.
    if (mode != null) {
      this.mode = mode
      scaleType = mode.b()
    } else {
      scaleType = ImageView.ScaleType.FIT_XY
    }
    // Kept so the onResourceReady callback in imageLoader can update the count on this context.
    this.gxTemplateContext = gxTemplateContext
  }

  @Override
  override fun setRoundCornerRadius(radius: FloatArray) {
    if (InstrumentAPI.support(surgeonFlag, "19")) {
      surgeonFlag!!.`surgeon$dispatch`(
        "19",
        arrayOf(this, radius)
      )
      return
    }
    // Each of the three setters creates the delegate on first use and reuses it after that.
    if (delegate == null) {
      delegate = GXRoundBorderDelegate()
    }
    delegate?.f(radius)
  }

  fun setRoundCornerRadius(radiusTL: Float, radiusTR: Float, radiusBL: Float, radiusBR: Float) {
    if (InstrumentAPI.support(surgeonFlag, "20")) {
      surgeonFlag!!.`surgeon$dispatch`(
        "20",
        arrayOf(this, radiusTL, radiusTR, radiusBL, radiusBR)
      )
      return
    }
    if (delegate == null) {
      delegate = GXRoundBorderDelegate()
    }
    delegate?.e(radiusTL, radiusTR, radiusBL, radiusBR)

  }

  @Override
  override fun setRoundCornerBorder(color: Int, width: Float, radius: FloatArray) {
    if (InstrumentAPI.support(surgeonFlag, "21")) {
      surgeonFlag!!.`surgeon$dispatch`(
        "21",
        arrayOf(this, color, width, radius)
      )
      return
    }
    if (delegate == null) {
      delegate = GXRoundBorderDelegate()
    }
    delegate?.d(color, width, radius)
  }

  @Override
  override fun onDraw(canvas: Canvas) {
    if (InstrumentAPI.support(surgeonFlag, "18")) {
      surgeonFlag!!.`surgeon$dispatch`(
        "18",
        arrayOf(this, canvas)
      )
      return
    }
    super.onDraw(canvas)

    // super.onDraw runs first; the delegate's extra drawing runs only when its check returns true.
    val w = measuredWidth.toFloat()
    val h = measuredHeight.toFloat()
    val delegate = this.delegate ?: return
    if (delegate.b(canvas, w, h)) {
      delegate.c(canvas, w, h)
    }
  }

  @Override
  override fun draw(canvas: Canvas) {
    if (InstrumentAPI.support(surgeonFlag, "17")) {
      surgeonFlag!!.`surgeon$dispatch`(
        "17",
        arrayOf(this, canvas)
      )
      return
    }
    val w = measuredWidth.toFloat()
    val h = measuredHeight.toFloat()
    // Without a delegate this is a plain draw; when the delegate's check passes, super.draw runs
    // once inside the lambda given to the delegate instead of directly.
    val delegate = this.delegate ?: return super.draw(canvas)
    if (delegate.b(canvas, w, h)) {
      delegate.a(canvas, w, h) { super.draw(canvas) }
    } else {
      super.draw(canvas)
    }
  }

  @Override
  override fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean {
    if (InstrumentAPI.support(surgeonFlag, "15")) {
      return surgeonFlag!!.`surgeon$dispatch`(
        "15",
        arrayOf(this, left, top, right, bottom)
      ) as Boolean
    }
    // The matrix is recomputed before the new frame is applied.
    updateMatrix(this, drawable)
    return super.setFrame(left, top, right, bottom)
  }

  private fun updateMatrix(view: ImageView, drawable: Drawable?) {
    if (InstrumentAPI.support(surgeonFlag, "14")) {
      surgeonFlag!!.`surgeon$dispatch`(
        "14",
        arrayOf(this, view, drawable)
      )
      return
    }
    // Only MATRIX scale type with a drawable of positive intrinsic size is handled; width comes
    // from layoutParams minus padding, e.g. a width of 200 with padding 10 and 10 gives vw = 180.
    if (drawable != null && view.scaleType == ImageView.ScaleType.MATRIX) {
      val vw = view.layoutParams.width - view.paddingLeft - view.paddingRight
      val vh = view.layoutParams.height - view.paddingTop - view.paddingBottom
      val dw = drawable.intrinsicWidth
      val dh = drawable.intrinsicHeight
      if (dw > 0 && dh > 0) {
        // If no mode has been stored, null is assigned as the matrix.
        view.imageMatrix = mode?.a(vw, vh, dw, dh)
      }
    }
  }

  private fun getLocalUri(uri: String): String {
    return if (InstrumentAPI.support(surgeonFlag, "7")) {
      surgeonFlag!!.`surgeon$dispatch`("7",
        arrayOf(this, uri)) as String
    } else {
      // replace removes every occurrence, e.g. "local:a.png" becomes "a.png".
      uri.replace(LOCAL_PREFIX, "")
    }
  }

  fun isLocalUri(uri: String): Boolean {
    return if (InstrumentAPI.support(surgeonFlag, "6")) {
      surgeonFlag!!.`surgeon$dispatch`("6",
        arrayOf(this, uri)) as Boolean
    } else {
      uri.startsWith(LOCAL_PREFIX)
    }
  }

  private fun getResUri(uri: String): String {
    return if (InstrumentAPI.support(surgeonFlag, "8")) {
      surgeonFlag!!.`surgeon$dispatch`("8",
        arrayOf(this, uri)) as String
    } else {
      // 资源图片
      uri.replace(RES_PREFIX, "")
    }
  }

  fun isResUri(uri: String): Boolean {
    return if (InstrumentAPI.support(surgeonFlag, "5")) {
      surgeonFlag!!.`surgeon$dispatch`("5",
        arrayOf(this, uri)) as Boolean
    } else {
      uri.startsWith(RES_PREFIX)
    }
  }

  fun isNetUri(uri: String): Boolean {
    return if (InstrumentAPI.support(surgeonFlag, "4")) {
      surgeonFlag!!.`surgeon$dispatch`("4",
        arrayOf(this, uri)) as Boolean
    } else {
      uri.startsWith(
        NET_HTTP_PREFIX
      ) || uri.startsWith(
        NET_HTTPS_PREFIX
      )
    }
  }

  private fun getUriByCompatibility(data: JSONObject?): String {
    return if (InstrumentAPI.support(surgeonFlag, "3")) {
      surgeonFlag!!.`surgeon$dispatch`("3",
        arrayOf(this, data)) as String
    } else {
      // "url" wins whenever it is non-empty before trimming: {"url":"  ","value":"res:a"} returns
      // "" because the blank url is trimmed, while {"value":" res:a "} returns "res:a"; null data
      // gives "".
      val uri = data?.getString("url")

      // 兼容 url 和 value 属性
      val compatibilityValue = data?.getString("value")
      when {
        uri != null && uri.isNotEmpty() -> {
          uri.trim()
        }
        compatibilityValue != null && compatibilityValue.isNotEmpty() -> {
          compatibilityValue.trim()
        }
        else -> {
          ""
        }
      }
    }
  }

  fun getResIdByUri(view: ImageView, uri: String): Int {
    return if (InstrumentAPI.support(surgeonFlag, "12")) {
      surgeonFlag!!.`surgeon$dispatch`("12",
        arrayOf(this, view, uri)) as Int
    } else {
      // getIdentifier returns 0 for an unknown name, and any exception also yields 0.
      return try {
        view.resources.getIdentifier(uri, "drawable", view.context.packageName)
      } catch (e: Exception) {
        e.printStackTrace()
        return 0
      }
    }
  }

  fun doBindUri(
    view: ImageView,
    data: JSONObject?,
    dispatchNet: (view: ImageView, uri: String) -> Unit,
    dispatchLocal: (view: ImageView, uri: String) -> Unit,
    dispatchRes: (view: ImageView, uri: String) -> Unit,
    dispatchDefault: (view: ImageView, uri: String) -> Unit,
    holderUri: ((view: ImageView, uri: String) -> Unit)? = null,
  ) {
    if (InstrumentAPI.support(surgeonFlag, "9")) {
      surgeonFlag!!.`surgeon$dispatch`(
        "9",
        arrayOf(this, view, data, dispatchNet, dispatchLocal, dispatchRes, dispatchDefault, holderUri)
      )
      return
    }
    val uri = getUriByCompatibility(data)

    if (Log.isLog()) {
      Log.d("[GaiaX][Image]", "doBindUri() called with: uri = $uri")
    }
    when {
      // http类型
      (isNetUri(uri)) -> {
        // Only the network branch hands the placeholder to holderUri; imageLoader reads the same
        // key again for every route that reaches it.
        val placeholder = data?.getString("placeholder")
        if (placeholder != null) {
          holderUri?.invoke(view, placeholder)
        }
        dispatchNet(view, uri)
      }
      isLocalUri(uri) -> {
        dispatchLocal(view, getLocalUri(uri))
      }
      isResUri(uri) -> {
        dispatchRes(view, getResUri(uri))
      }
      // 无前缀时按资源处理
      uri.isNotEmpty() -> {
        dispatchRes(view, uri)
      }
      else -> {
        // 解绑，置空图片
        dispatchDefault(view, "")
      }
    }
  }

  fun getDrawableByResId(view: ImageView, resId: Int): Drawable? {
    return if (InstrumentAPI.support(surgeonFlag, "11")) {
      surgeonFlag!!.`surgeon$dispatch`("11",
        arrayOf(this, view, resId)) as Drawable?
    } else {
      // The drawable is resolved with the view's theme.
      return ResourcesCompat.getDrawable(view.resources, resId, view.context.theme)
    }
  }

  fun dispatchRes(view: ImageView, resName: String): Drawable? {
    return if (InstrumentAPI.support(surgeonFlag, "10")) {
      surgeonFlag!!.`surgeon$dispatch`("10",
        arrayOf(this, view, resName)) as Drawable?
    } else {
      try {
        // An unknown name gives id 0; the getDrawable call then throws, and the catch returns null
        // and leaves the current image as it was.
        val resId = view.resources.getIdentifier(resName, "drawable", view.context.packageName)
        val drawable: Drawable? = ResourcesCompat.getDrawable(view.resources, resId, view.context.theme)
        view.setImageDrawable(drawable)
        return drawable
      } catch (e: Exception) {
        e.printStackTrace()
        return null
      }
    }
  }

  /**
   * Only stores the id; it takes effect at the next imageLoader call.
   */
  fun setPlaceHolderResId(placeHolderResId: Int?) {
    if (InstrumentAPI.support(surgeonFlag, "2")) {
      surgeonFlag!!.`surgeon$dispatch`(
        "2",
        arrayOf(this, placeHolderResId)
      )
      return
    }
    this.placeHolderResId = placeHolderResId
  }

  fun imageLoader(uri: String, data: JSONObject?) {
    if (InstrumentAPI.support(surgeonFlag, "22")) {
      surgeonFlag!!.`surgeon$dispatch`(
        "22",
        arrayOf(this, uri, data)
      )
      return
    }
    // A placeholder in the data replaces the stored id; otherwise the stored id, if any, is used
    // as both the placeholder and the error image.
    val holderUri = data?.getString("placeholder")
    if (holderUri != null) {
      placeHolderResId = getResIdByUri(this, holderUri)
    }
    placeHolderResId?.let {
      setPlaceholderResId(it)
      setErrorResId(it)
    }
    url = uri
    // A new listener is installed on each load and captures this call's uri for its log line.
    setRequestListener(object : MoImageView.SimpleRequestListener {
      override fun onLoadFailed(e: Exception?, model: String?): Boolean {
        return false
      }

      override fun onResourceReady(
        resource: Any?,
        model: String?,
        target: Int,
        isFirstResource: Int
      ): Boolean {
        LogUtil.log(
          "GaiaxProxyImageLoaderImp",
          "onResourceReady：$uri"
        )
        // 图片加载完成计数
        gxTemplateContext?.let { it.E(it.c() + 1) }
        return false
      }

    })
  }

  /**
   * Returns the stored id, which may come from an earlier bind.
   */
  fun getPlaceHolderResId(): Int? {
    return if (InstrumentAPI.support(surgeonFlag, "1")) {
      surgeonFlag!!.`surgeon$dispatch`("1",
        arrayOf(this)) as Int?
    } else {
      placeHolderResId
    }
  }
}
