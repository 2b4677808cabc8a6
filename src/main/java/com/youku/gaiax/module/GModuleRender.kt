/*
 * Applies template data and styles to the views of a rendered GaiaX tree. processExtendData and
 * processExtendFlexBoxData evaluate a binding's extend expressions into css, grid and scroll
 * settings. processViewData then sends each view to a type-specific bind method, and
 * processViewCss pushes the resulting css onto the view. calculateContainerSize lays out the first
 * item of a scroll or grid container to fix the container's size. Most view calls go through
 * context.withUi, while the data is evaluated before that call. State is shared through GContext
 * fields such as rawJsonData, scrollPosition, templateBiz and scrollDelegate.
 */
package com.youku.gaiax.module

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.visly.stretch.b
import app.visly.stretch.e
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.youku.gaiax.GContext
import com.youku.gaiax.api.bind.IBindData
import com.youku.gaiax.api.data.PipelineParams
import com.youku.gaiax.core.R
import com.youku.gaiax.module.data.style.Direction
import com.youku.gaiax.module.data.style.Padding
import com.youku.gaiax.module.data.template.GBinding
import com.youku.gaiax.module.data.template.GExpression
import com.youku.gaiax.module.data.template.GFlexBox
import com.youku.gaiax.module.data.template.GLayer
import com.youku.gaiax.module.data.template.GStyle
import com.youku.gaiax.module.data.template.GTemplateData
import com.youku.gaiax.module.data.template.flexbox.GFlexBoxMaxSize
import com.youku.gaiax.module.data.template.flexbox.GFlexBoxSize
import com.youku.gaiax.module.data.value.SizeValue
import com.youku.gaiax.module.layout.GNodeData
import com.youku.gaiax.module.layout.GViewData
import com.youku.gaiax.module.layout.GViewDetailData
import com.youku.gaiax.module.loader.function.EmptyVisualNodeTreeCreator
import com.youku.gaiax.module.loader.function.VisualNodeTreeCreator
import com.youku.gaiax.module.render.utils.HighLightUtil
import com.youku.gaiax.module.render.utils.ViewPortUtils
import com.youku.gaiax.module.render.view.GRecyclerAdapter
import com.youku.gaiax.module.render.view.GRecyclerView
import com.youku.gaiax.module.render.view.GRecyclerViewHorizontalTouchManager
import com.youku.gaiax.module.render.view.isImageView
import com.youku.gaiax.module.render.view.isTextView
import com.youku.gaiax.module.render.view.setGridContainerDirection
import com.youku.gaiax.module.render.view.setGridContainerLineSpacing
import com.youku.gaiax.module.render.view.setHorizontalScrollContainerLineSpacing
import com.youku.gaiax.module.render.view.setScrollContainerDirection
import com.youku.gaiax.module.render.view.setScrollContainerPadding
import com.youku.gaiax.module.render.view.setVerticalScrollContainerLineSpacing

/**
 * 模版解析器
 */
object GModuleRender {

  /**
   * Runs only when rawJson is an object, the view has both detail and node data, and the binding
   * is a ValueBinding with a non-empty extend. The extend expressions are evaluated against
   * rawJson, then style, flexbox and the grid/scroll configs are updated in that order.
   */
  internal fun processExtendData(ctx: GContext, viewData: GViewData, rawJson: JSON) {
    if (rawJson !is JSONObject) return
    val detailData = viewData.detailData ?: return
    val leafNode = viewData.nodeData ?: return
    val binding = detailData.binding
    if (binding == GBinding.Undefined || binding !is GBinding.ValueBinding || binding.extend.isEmpty()) return
    // A null result from desireExtendData ends the update, so css stays as the template defined
    // it.
    val extendJson = binding.desireExtendData(rawJson) ?: return
    // css转化
    detailData.css.style.update(extendJson)
    // The flexbox update also receives the detail data, the leaf node and the full rawJson, beside
    // the evaluated extend object.
    detailData.css.flexBox.update(ctx, extendJson, detailData, leafNode, rawJson)
    processScrollAndGridExtendData(ctx, extendJson, rawJson, viewData)
  }

  /**
   * Uses the same guard chain as processExtendData but refreshes only the flexbox part; style,
   * grid and scroll configs are left untouched.
   */
  internal fun processExtendFlexBoxData(ctx: GContext, viewData: GViewData, rawJson: JSON) {
    if (rawJson !is JSONObject) return
    val detailData = viewData.detailData ?: return
    val leafNode = viewData.nodeData ?: return
    val binding = detailData.binding
    if (binding == GBinding.Undefined || binding !is GBinding.ValueBinding || binding.extend.isEmpty()) return
    val extendJson = binding.desireExtendData(rawJson) ?: return
    // css转化
    detailData.css.flexBox.update(ctx, extendJson, detailData, leafNode, rawJson)
  }

  /**
   * Each extend key holds an expression string that is evaluated again against rawJson. A result
   * of the wrong type is ignored and the previous value stays: a "column" expression yielding 3
   * sets column to 3, while one yielding the string "3" changes nothing.
   */
  private fun processScrollAndGridExtendData(ctx: GContext, extendJson: JSONObject,
                                             rawJson: JSONObject, viewData: GViewData) {
    viewData.gridConfig?.apply {
      extendJson.getString("column")?.let { expression ->
        val column = GExpression.create(expression).desireData(rawJson) as? Int
        if (column != null) {
          this.column = column
        }
      }
    }

    viewData.scrollConfig?.apply {
      extendJson.getString("responsive-rule")?.let { expression ->
        val rule = GExpression.create(expression).desireData(rawJson) as? String
        if (rule != null) {
          this.rasterizeRule = rule
        }
      }
    }
  }

  /**
   * Binds only when the binding is a ValueBinding, the view is still reachable and it implements
   * IBindData. The first matching type in the chain below wins. Every type except scroll and grid
   * needs a JSONObject, and scroll and grid need a JSONArray; any other pairing binds nothing.
   */
  fun processViewData(viewData: GViewData, rawJson: JSON, context: GContext) {
    // 模版解析
    val detailData = viewData.detailData ?: return
    // 绑定数据
    val binding: GBinding.ValueBinding = when (val detailBinding = detailData.binding) {
      is GBinding.ValueBinding -> {
        detailBinding
      }
      else -> {
        return
      }
    }

    // A missing reference, or one whose get() yields null, ends binding silently.
    val view = viewData.viewRef?.get() ?: return

    if (view !is IBindData) {
      return
    }
    if (viewData.isCustomType && rawJson is JSONObject) {
      bindCustom(context, detailData, view, binding, rawJson)
    } else if (viewData.isTextType && rawJson is JSONObject) {
      bindText(context, detailData, view, binding, rawJson)
    } else if (viewData.isRichTextType && rawJson is JSONObject) {
      bindRichText(context, detailData, view, binding, rawJson)
    } else if ((viewData.isViewType || viewData.isGaiaXTemplateType) && rawJson is JSONObject) {
      bindView(context, binding, rawJson, view)
    } else if (viewData.isImageType && rawJson is JSONObject) {
      bindImage(context, binding, rawJson, view)
    } else if (viewData.isIconFontType && rawJson is JSONObject) {
      bindIconFont(context, binding, rawJson, view)
    } else if ((viewData.isScrollType || viewData.isGridType)
      && rawJson is JSONArray
    ) {
      // The node's layout may be null here; bindScroll then skips the forced adapter refresh.
      bindScroll(viewData, view, context, binding, rawJson, viewData.nodeData?.layout)
    }
  }

  /**
   * Unlike the image, view and icon-font paths, the evaluated data is passed on even when empty,
   * so a custom view is always called.
   */
  private fun bindCustom(
    context: GContext,
    detailData: GViewDetailData,
    view: IBindData,
    binding: GBinding.ValueBinding,
    rawJson: JSONObject
  ) {
    // The binding is evaluated before withUi; only the onBindData call is wrapped in
    // context.withUi.
    val data = binding.desireData(rawJson)
    context.withUi {
      data.let {
        view.onBindData(it)
      }
    }
  }

  /**
   * Casts the view to GRecyclerView, reuses its GRecyclerAdapter or installs a new one, and
   * registers the view in context.containers(). It then copies every container setting from the
   * view data and context onto the adapter.
   */
  private fun bindScroll(
    data: GViewData,
    view: View,
    context: GContext,
    binding: GBinding.ValueBinding,
    array: JSONArray,
    layout: b?) {
    context.withUi {
      (view as GRecyclerView).apply {
        context.containers()?.add(this)
        // An adapter that is already set is cast to GRecyclerAdapter, so a recycler holding
        // another adapter type would throw here.
        val adapter: GRecyclerAdapter = (if (this.adapter != null) {
          this.adapter as GRecyclerAdapter
        } else {
          GRecyclerAdapter(this).also {
            this.adapter = it
          }
        })

        // 刷新adapter
        layout?.d()?.let {
          // Assigning the same adapter again makes RecyclerView drop its current views and lay
          // them out anew. This happens only when the adapter reports that the layout's d() value
          // needs it.
          if (adapter.isNeedForceRefresh(it)) {
            this.adapter = adapter
          }
        }

        adapter.srcData = context.rawJsonData
        adapter.containerLayout = data.nodeData?.layout
        adapter.containerId = data.detailData?.layer?.id
        adapter.containerBinding = data.detailData?.binding as? GBinding.ValueBinding // 由当前的数据容器绑定返回Item真实的数据
        adapter.context = context
        adapter.scrollConfig = data.scrollConfig
        adapter.gridConfig = data.gridConfig
        adapter.templateItems =
          data.containerTemplateItems // 当前View的数据容器对应模版下的一个子的模版
        adapter.templateBiz = context.templateBiz
        adapter.dataCallBack = context.scrollDataDiffCallBack

        // 设置缓存
        val extendJson = context.rawJsonData?.let { binding.desireExtendData(it) }
        // The extend object is evaluated against context.rawJsonData, not the array; when there is
        // no extend or no key, holding-offset is false.
        val holdingOffset = extendJson?.getBooleanValue("holding-offset") ?: false
        // Positions of 0 or below are normalised: with holding-offset they become NO_POSITION,
        // which skips the scroll below; without it they reset to 0. A positive value such as 5 is
        // kept and restored with scrollToPosition(5).
        if (context.scrollPosition <= 0) {
          if (holdingOffset) {
            context.scrollPosition = RecyclerView.NO_POSITION
          } else {
            context.scrollPosition = 0
          }
        }

        if (context.scrollPosition != RecyclerView.NO_POSITION) {
          layoutManager?.scrollToPosition(context.scrollPosition)
        }

        // 避免动态加载数据后自动闪动
        this.itemAnimator = null
        // containerData is assigned after every other adapter field, so whatever this setter
        // triggers already sees the config set above.
        adapter.containerData = array
      }
    }
  }

  /**
   * Empty data is not bound, so the icon font keeps its previous content.
   */
  private fun bindIconFont(
    context: GContext,
    binding: GBinding.ValueBinding,
    rawJson: JSONObject,
    view: IBindData
  ) {
    val data = binding.desireData(rawJson)
    if (data.isNotEmpty()) {
      context.withUi {
        view.onBindData(data)
      }
    }
  }

  /**
   * Same path as bindIconFont: empty data leaves the image untouched.
   */
  private fun bindImage(
    context: GContext,
    binding: GBinding.ValueBinding,
    rawJson: JSONObject,
    view: IBindData
  ) {
    val data = binding.desireData(rawJson)
    if (data.isNotEmpty()) {
      context.withUi {
        view.onBindData(data)
      }
    }
  }

  /**
   * Used for plain views and nested GaiaX templates; empty data skips the call.
   */
  private fun bindView(
    context: GContext,
    binding: GBinding.ValueBinding,
    rawJson: JSONObject,
    view: IBindData
  ) {
    val data = binding.desireData(rawJson)
    if (data.isNotEmpty()) {
      context.withUi {
        view.onBindData(data)
      }
    }
  }

  /**
   * Tries three routes in order. The first is highlighting, used only when value is a String and
   * HighLightUtil returns non-null. The second is the pipeline dispatcher, when one is set. The
   * last is a plain value.
   */
  private fun bindRichText(
    context: GContext,
    detailData: GViewDetailData,
    view: IBindData,
    binding: GBinding.ValueBinding,
    rawJson: JSONObject
  ) {
    val data = binding.desireData(rawJson)
    val value = data["value"]
    if(value is String ){
      HighLightUtil.getHighLightContent(binding, rawJson, value)?.let {
        val rst = JSONObject().apply {
          put("value",it)
          //处理循环列表朗读，列表数据已经提前传入
          put("accessibilityDesc", data["accessibilityDesc"])
          put("accessibilityEnable", data["accessibilityEnable"])
        }
        context.withUi {
          view.onBindData(rst)
        }
        return
      }
    }

    context.pipelineDispatcher?.let {
      val pipelineParams = PipelineParams().apply {
        this.data = data["value"]
        // The cast requires the IBindData view to also be an Android View.
        this.view = view as View
        this.viewId = detailData.layer.id
        this.extend = binding.desireExtendData(rawJson)
        this.position = context.indexPosition
      }

      it.process(pipelineParams)?.let {
        val rst = JSONObject().apply {
          put("value", it)
          //处理循环列表朗读，列表数据已经提前传入
          put("accessibilityDesc", data["accessibilityDesc"])
          put("accessibilityEnable", data["accessibilityEnable"])
        }
        context.withUi {
          view.onBindData(rst)
        }
      }
      // Returning here means a null pipeline result binds nothing, and the plain route below is
      // not reached.
      return
    }

    // This route passes only the value key, without the accessibility fields.
    val rst = JSONObject()
    rst["value"] = data["value"]
    context.withUi {
      view.onBindData(rst)
    }
  }

  /**
   * When a dispatcher exists and returns non-null, a new object with value and accessibility
   * fields is bound. Otherwise, including when no dispatcher is set, the whole evaluated data is
   * bound unchanged.
   */
  private fun bindText(
    context: GContext,
    detailData: GViewDetailData,
    view: IBindData,
    binding: GBinding.ValueBinding,
    rawJson: JSONObject
  ) {
    val data = binding.desireData(rawJson)
    context.pipelineDispatcher?.let {
      val pipelineParams = PipelineParams().apply {
        this.data = data["value"]
        this.view = view as View
        this.viewId = detailData.layer.id
        this.extend = binding.desireExtendData(rawJson)
        this.position = context.indexPosition
      }

      it.process(pipelineParams)?.let {
        val rst = JSONObject()
        rst["value"] = it
        //处理循环列表朗读，列表数据已经提前传入
        rst["accessibilityDesc"] = data["accessibilityDesc"]
        rst["accessibilityEnable"] = data["accessibilityEnable"]
        context.withUi {
          view.onBindData(rst)
        }
        return
      }
    }
    context.withUi {
      view.onBindData(data)
    }
  }

  /**
   * Returns when the view or detail data is gone. All four css steps run in one withUi block, in
   * this order: container, text, image, then common.
   */
  fun processViewCss(
    context: GContext,
    child: GViewData
  ) {
    val view = child.viewRef?.get() ?: return
    val detailData = child.detailData ?: return
    val css = detailData.css
    context.withUi {
      // 绑定容器数据
      bindContainerViewCss(context, view, detailData.layer, child.nodeData?.layout, child)
      // 绑定文本数据
      bindTextViewCss(view, css.style, css.flexBox)
      // 绑定图片数据
      bindImageViewCss(view, css.style)
      // 绑定view公共的数据
      bindCommonCss(view, detailData, css.style, css.flexBox)
    }
  }

  // 绑定布局属性
  private fun bindContainerViewCss(context: GContext, view: View, layer: GLayer, layout: b?, data: GViewData) {
    // Non-container layers get no container css. Grid is checked before scroll, so a layer flagged
    // as both is treated as a grid.
    if (!layer.isContainerType) {
      return
    }
    if (layer.isGridContainerType) {
      bindGridContainer(context, view, layout, data)
    } else if (layer.isScrollContainerType) {
      bindScrollContainer(context, view, layout, data)
    }
  }

  // 绑定栅格数据
  private fun bindGridContainer(context: GContext, view: View, layout: b?, data: GViewData) {
    // 栅格处理
    data.gridConfig?.let { gridConfig ->
      // 1.绑定方向和列
      setGridContainerDirection(
        view,
        gridConfig.direction.value,
        gridConfig.column,
        layout
      )
      // 2.绑定间隔,padding可在此处理
      setGridContainerLineSpacing(
        view,
        gridConfig.edgeInsets,
        gridConfig.lineSpacing
      )
    }
  }

  // 设置scroll
  private fun bindScrollContainer(context: GContext, view: View, layout: b?, data: GViewData) {
    // 滚动处理
    data.scrollConfig?.let { scrollConfig ->
      setScrollContainerDirection(
        view,
        scrollConfig.direction.value,
        layout
      )

      val edgeInsets = scrollConfig.edgeInsets
      val lineSpacing = scrollConfig.lineSpacing

      // For horizontal scrolling, the touch manager is attached once. Spacing and padding are then
      // chosen by the top and bottom insets.
      if (scrollConfig.direction == Direction.HORIZONTAL) {
        // 优化联动
        if (view is RecyclerView) {
          // The rv_touch tag marks views that already have a touch manager, so repeated css
          // binding does not delegate touch handling twice.
          if (view.getTag(R.id.rv_touch) == null) {
            val recyclerViewHorizontalTouchManager = GRecyclerViewHorizontalTouchManager(recyclerView = view)
            recyclerViewHorizontalTouchManager.delegateHorizontalTouch()
            view.setTag(R.id.rv_touch, recyclerViewHorizontalTouchManager)
          }
        }

        // With top and bottom both 0, left and right go to the spacing helper and no padding is
        // set. For example, left 12 and right 12 give
        // setHorizontalScrollContainerLineSpacing(view, 12, 12, lineSpacing). With top 4, spacing
        // and all four paddings are set separately.
        if (edgeInsets.top == 0 && edgeInsets.bottom == 0) {
          setHorizontalScrollContainerLineSpacing(
            view,
            edgeInsets.left,
            edgeInsets.right,
            lineSpacing
          )
        } else {
          // Zero spacing skips the spacing helper, but padding is still applied below.
          if (lineSpacing != 0) {
            setHorizontalScrollContainerLineSpacing(
              view,
              lineSpacing
            )
          }
          setScrollContainerPadding(
            view,
            edgeInsets
          )
        }
      } else {
        // Vertical containers set spacing only when it is non-zero and always apply the padding.
        if (lineSpacing != 0) {
          setVerticalScrollContainerLineSpacing(
            view,
            lineSpacing
          )
        }
        setScrollContainerPadding(
          view,
          edgeInsets
        )
      }

      //加入滚动监听
      if (context.scrollDelegate == null) return
      // A scroll listener is added only when a scrollDelegate exists and the view is a
      // RecyclerView.
      view as? RecyclerView?: return

      // Clearing removes every scroll listener on the view, not only ones added here, so repeated
      // binding leaves exactly one.
      view.clearOnScrollListeners()
      view.addOnScrollListener(object: RecyclerView.OnScrollListener(){
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
          // The delegate is read again on each callback, so a delegate cleared later is simply
          // skipped.
          context.scrollDelegate?.onScrolled(recyclerView, dx, dy)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
          context.scrollDelegate?.onScrollStateChanged(recyclerView, newState)
        }
      })
    }
  }

  // 通用样式单
  private fun bindCommonCss(
    view: View,
    detailData: GViewDetailData,
    style: GStyle,
    flexBox: GFlexBox
  ) {
    // 显示
    style.setDisplay(view)
    // 自定义view仅处理display
    if(detailData.isCustomType) return
    // 背景色
    style.setBackgroundColor(view)
    // 逐渐变色
    style.setBackgroundImage(view)
    // 透明度
    style.setOpacity(view)
    // 溢出处理
    style.setOverflow(view)
    // 隐藏
    style.setHidden(view)
    // 背景圆角
    style.setBackgroundCornerRadius(view)
    // 矩形圆角
    style.setBorderRadius(view, flexBox)
  }

  // 图片绑定
  private fun bindImageViewCss(view: View, style: GStyle) {
    // Only image views receive the content mode.
    if (view.isImageView()) {
      style.setMode(view)
    }
  }

  // 文本绑定
  private fun bindTextViewCss(view: View, style: GStyle, flexBox: GFlexBox) {
    // Text styles apply only to text views; line height also reads the flexbox.
    if (view.isTextView()) {
      // padding
      style.setPadding(view)
      // 字号
      style.setFontSize(view)
      // 粗细
      style.setFontWeight(view)
      // 字体
      style.setFontFamily(view)
      // 颜色
      style.setFontColor(view)
      // 行数
      style.setFontLines(view)
      // 溢出省略
      style.setFontTextOverflow(view)
      // 文本处理
      style.setFontTextAlign(view)
      // line-height
      style.setLineHeight(flexBox, view)
      // 文字修饰
      style.setFontTextDecoration(view)
    }
  }

  /**
   * Walks both trees in parallel and copies layout data bottom-up. A mismatch in idPath or child
   * count stops only that subtree, while its siblings are still copied. Children are copied before
   * the parent's own nodeData.
   */
  fun copyViewData(src: GViewData, target: GViewData) {
    if (src.idPath != target.idPath) return
    if (src.children.size != target.children.size) return
    for (index in src.children.indices) {
      val childTarget = target.children[index]
      val childSrc = src.children[index]
      copyViewData(childSrc, childTarget)
    }
    // When src has no nodeData, target gets a GNodeData with a null node and layout.
    target.nodeData = GNodeData(src.nodeData?.node, src.nodeData?.layout)
  }

  /**
   * Fixes the container's height from its first item. The steps are: resolve the item template,
   * apply extend size overrides, set containerWidth once, copy the scroll and grid configs,
   * compute the item viewport, extract the item array, lay out the first item, scale by the line
   * count, and write the result into the container css.
   */
  fun calculateContainerSize(
    context: GContext,
    viewData: GViewData,
    rawJson: JSON,
    rootTemplateData: GTemplateData?,
    templateData: GTemplateData
  ) {
    val dataDetail = viewData.detailData ?: return
    val dependParentDetail = dataDetail.visualParentDetailData
    val parentLayer = dataDetail.layer
    val parentTemplateData =
      context.templateBiz?.let {
        GModuleData.getWithId(
          it,
          parentLayer.id
        )
      } ?: return
    // Only the first child of the parent template is used as the item template; none ends the
    // calculation.
    val parentContainerTemplateItem = parentTemplateData.children.getOrNull(0) ?: return

    // 优先取父模版中的css, 其次取子模版自身的css
    val css = parentTemplateData.css.value[parentContainerTemplateItem.layer.id]
        ?: parentContainerTemplateItem.css.value[parentContainerTemplateItem.layer.id]
        ?: return
    // These objects are changed in place below through their a and b setters, so the extend
    // overrides persist on this css.
    val rawSize = css.flexBox.size
    val rawMaxSize = css.flexBox.maxSize

    // 获取真实的style
    (parentTemplateData.dataBinding.value[parentContainerTemplateItem.layer.id] as? GBinding.ValueBinding)
      ?.let { binding ->
        val extendJson = binding.desireExtendData(context.rawJsonData!!)
        extendJson?.let { ext ->
          // GFlexBoxSize宽高
          (GFlexBoxSize.createForExtend(ext) as? GFlexBoxSize.Value)?.let { sizeExt ->
            if (ext.containsKey("width")) {
              (rawSize as? GFlexBoxSize.Value)?.size?.a(sizeExt.size.a())
            }
            // Each setter call is guarded by the presence of its own key, so an extend with only
            // width leaves the b value as the template had it.
            if (ext.containsKey("height")) {
              (rawSize as? GFlexBoxSize.Value)?.size?.b(sizeExt.size.b())
            }
          }
          // 最大宽高
          (GFlexBoxMaxSize.createForExtend(ext) as? GFlexBoxMaxSize.Value)?.let { sizeExt ->
            if (ext.containsKey("max-width")) {
              (rawMaxSize as? GFlexBoxMaxSize.Value)?.maxSize?.a(sizeExt.maxSize.a())
            }
            if (ext.containsKey("max-height")) {
              (rawMaxSize as? GFlexBoxMaxSize.Value)?.maxSize?.b(sizeExt.maxSize.b())
            }
          }
        }
      }

    // 后面会用到item的宽高, 所以这里先初始化容器的宽度
    if (viewData.containerWidth == null) {
      // Builds an empty node tree from the root template, or from this template when there is no
      // root, and reads the parent layer's layout d() value. A null result leaves containerWidth
      // null, so it is tried again on the next call.
      val parentLeafNode = EmptyVisualNodeTreeCreator(context, rootTemplateData ?: templateData).build().getViewDataById(parentLayer.id)
      val parentData = parentLeafNode?.nodeData
      val width = parentData?.layout?.d()
      viewData.containerWidth = width
    }

    // 伪node计算滚动和栅格的高度
    if (parentLayer.isScrollContainerType) {
      // The config reference is shared with the layer, so the column override below also changes
      // parentLayer.gridConfig.
      viewData.scrollConfig = parentLayer.scrollConfig
    }
    if (parentLayer.isGridContainerType) {
      viewData.gridConfig = parentLayer.gridConfig
      context.gridColumn?.let { c ->
        viewData.gridConfig?.column = c
      }
    }

    // 计算item的viewPort (主要是为了计算item的height)
    val newViewPort = e(
      viewData.containerWidth ?: context.viewPort.a(),
      context.viewPort.b()
    )
    // The item viewport starts from containerWidth (or the context viewport's a()) and the context
    // viewport's b(), narrowed by the template size, max size and configs.
    val itemViewPort =
      ViewPortUtils.getItemViewPort(
        context,
        newViewPort,
        rawSize.getValue(),
        rawMaxSize.getValue(),
        viewData.scrollConfig,
        viewData.gridConfig
      )

    // 计算rawData将上层的数据提取出来
    // 先给一个默认值,原始数据
    var rawData = rawJson

    // rawData starts as rawJson. If the visual parent has a ValueBinding, its container data taken
    // from context.rawJsonData replaces rawData; a null rawJsonData makes the cast throw.
    dependParentDetail?.binding?.apply {
      if (this is GBinding.ValueBinding) {
        // 去上一层的父节点取数据
        desireContainerData(context.rawJsonData as JSON)?.let { rawData = it }
      }
    }

    // Only the first array element, and only if it is an object, is laid out. An empty array or a
    // non-array result leaves containerHeight at -1, so no height is written.
    dataDetail.binding.apply {
      if (this is GBinding.ValueBinding) {
        // 根据上面的数据生成合适的代表层级的数组
        val rst = desireContainerData(rawData)
        // 以第一个数据源来计算高度
        var containerHeight = -1f
        (rst as? JSONArray)?.getOrNull(0)?.let {
          (it as? JSONObject)?.let { content ->
            val newContext = GContext(context.context)
            newContext.viewPort = itemViewPort
            newContext.rawJsonData = content
            newContext.templateBiz = context.templateBiz!!

            newContext.templateId = parentContainerTemplateItem.layer.id

            // 将高度挂载在container上
            if (dataDetail.layer.isGridContainerType && viewData.gridConfig?.direction == Direction.VERTICAL) {
              // Column defaults to the grid config value, else 1, and an integer "column" in the
              // extend evaluated against rawJson overrides it.
              var column = viewData.gridConfig?.column ?: 1
              dataDetail.binding.let {
                if (it is GBinding.ValueBinding && it.extend.isNotEmpty()) {
                  it.desireExtendData(rawJson)?.let { ext ->
                    ext.getInteger("column")?.let { col -> column = col }
                  }
                }
              }
              // 栅格垂直方向
              val lines = Math.ceil(((rst as JSONArray).size * 1f / column) * 1.0).toInt()
              // The item is laid out again only when containerLines is null or differs from lines;
              // otherwise the cached containerHeight is reused. For example, 7 items in 3 columns
              // give ceil(7/3)=3 lines.
              containerHeight = if (viewData.containerLines == null || viewData.containerLines != lines) {
                val leafNode =
                  VisualNodeTreeCreator(
                    newContext,
                    parentContainerTemplateItem
                  ).build()
                val nodeData = leafNode.nodeData
                // The item layout's e() value is cached, or 0 without a layout.
                viewData.containerHeight = nodeData?.layout?.e() ?: 0f
                viewData.containerHeight!!
              } else {
                viewData.containerHeight ?: 0f
              }
              // With an item value of 100, 3 lines and lineSpacing 8, this gives 100*3 + 8*2 =
              // 316, to which top and bottom padding are added.
              containerHeight = containerHeight * lines + 1f * (viewData.gridConfig?.lineSpacing
                  ?: 0) * (lines - 1)
              // 加padding
              containerHeight +=
                (viewData.gridConfig?.edgeInsets ?: Padding(0, 0, 0, 0)).let { it.top + it.bottom }
            } else if (dataDetail.layer.isScrollContainerType && viewData.scrollConfig?.direction == Direction.VERTICAL) {
              // 垂直滚动
              val lines = Math.ceil(1f * (rst as JSONArray).size * 1.0).toInt()
              // Vertical scroll uses one item per line, so lines equals the item count. With 4
              // items of 50 and spacing 10, the result is 50*4 + 10*3 = 230, with no padding
              // added.
              containerHeight = if (viewData.containerLines == null || viewData.containerLines != lines) {
                val leafNode =
                  VisualNodeTreeCreator(
                    newContext,
                    parentContainerTemplateItem
                  ).build()
                val nodeData = leafNode.nodeData
                viewData.containerHeight = nodeData?.layout?.e() ?: 0f
                viewData.containerHeight!!
              } else {
                viewData.containerHeight ?: 0f
              }
              val lineSpacing = viewData.scrollConfig?.lineSpacing ?: 0
              containerHeight = containerHeight * lines + 1f * lineSpacing * (lines - 1)
            } else if (dataDetail.layer.isScrollContainerType && viewData.scrollConfig?.direction == Direction.HORIZONTAL
            ) {
              // 水平滚动
              containerHeight = if (viewData.containerHeight == null) {
                // Horizontal scroll lays out the item only while containerHeight is null and uses
                // that single value with no multiplication.
                val leafNode =
                  VisualNodeTreeCreator(
                    newContext,
                    parentContainerTemplateItem
                  ).build()
                val nodeData = leafNode.nodeData
                viewData.containerHeight = nodeData?.layout?.e() ?: 0f
                viewData.containerHeight!!
              } else {
                viewData.containerHeight ?: 0f
              }
            } else {
              // Other layer and direction pairs keep -1, so the container size is not touched.
              containerHeight = -1f
            }
          }
        }

        // 给容器加上指定高度
        val itemSize = (dataDetail.css.flexBox.size as? GFlexBoxSize.Value)
        // The computed value is written as PX only when the container css has a Value size and a
        // height was computed.
        if (itemSize != null && containerHeight != -1f) {
          itemSize.size.b(SizeValue.PX(containerHeight))
        }
      }
    }
  }
}
