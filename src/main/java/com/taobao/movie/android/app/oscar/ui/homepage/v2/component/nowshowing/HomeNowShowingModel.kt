/*
 * Turns a now-showing item's child nodes into a ShowModuleVO and a list of action maps with one
 * map per child. parseModelImpl walks the children once. It parses each child's "action" JSON into
 * Actions by key and tags their trackInfo with the child's index. Nodes of type 5006 add shows,
 * and type 5007 nodes supply the total count and pictures. Both properties act like lateinit and
 * throw if read before parseModelImpl stores them. Every member first offers its call to the
 * `$surgeonFlag` hook by key.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.nowshowing

import com.alibaba.fastjson.TypeReference
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.view.AbsModel
import com.velnotor.oneservice.nav.Action
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.uiInfo.ShowModuleVO
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.item.GenericItem
import unnamed.JsonUtils2
import unnamed.appendSpmdIndex

class HomeNowShowingModel : AbsModel<GenericItem<ItemValue>, Any>(), HomeNowShowingContract.Model {
  companion object {
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null
  }
  /**
   * Stays null until the setter runs, which parseModelImpl does only at its end.
   */
  private var _actionMapList:List<HashMap<String, Action>>? = null
  var actionMapList:List<HashMap<String, Action>>
    get() {
      val type = "3"
      val isSwitchOpen =
        InstrumentAPI.support(`$surgeonFlag`, type)
      if (isSwitchOpen) {
        val arrayOfObjects = arrayOf<Any>(this)
        val result =
          `$surgeonFlag`!!.`surgeon$dispatch`(type, arrayOfObjects)
        return result as List<HashMap<String, Action>>
      }
      if (_actionMapList != null) {
        return _actionMapList!!
      } else {
        throw UninitializedPropertyAccessException("lateinit property actionMapList has not been initialized")
      }
    }

    set(value: List<HashMap<String, Action>>) {
      val type = "4"
      val isSwitchOpen =
        InstrumentAPI.support(`$surgeonFlag`, type)
      if (isSwitchOpen) {
        val arrayOfObjects = arrayOf<Any>(this, value)
        `$surgeonFlag`!!.`surgeon$dispatch`(type, arrayOfObjects)
      } else {
        _actionMapList = value
      }
    }
  private var _showModuleVO: ShowModuleVO? = null
  var showModuleVO: ShowModuleVO
    get() {
      val type = "1"
      val isSwitchOpen =
        InstrumentAPI.support(`$surgeonFlag`, type)
      if (isSwitchOpen) {
        val arrayOfObjects = arrayOf<Any>(this)
        val result =
          `$surgeonFlag`!!.`surgeon$dispatch`(type, arrayOfObjects)
        return result as ShowModuleVO
      }
      if (_showModuleVO != null) {
        return _showModuleVO!!
      } else {
        throw UninitializedPropertyAccessException("lateinit property showModuleVO has not been initialized")
      }
    }

    set(value: ShowModuleVO) {
      val type = "2"
      val isSwitchOpen =
        InstrumentAPI.support(`$surgeonFlag`, type)
      if (isSwitchOpen) {
        val arrayOfObjects = arrayOf<Any>(this, value)
        `$surgeonFlag`!!.`surgeon$dispatch`(type, arrayOfObjects)
      } else {
        _showModuleVO = value
      }
    }

    /**
     * Out-of-range indexes and missing keys give null. With three children, getAction(3, k)
     * returns null, but the getter still throws if the list was never set.
     */
    fun getAction(index:Int, key: String): Action? {
      val type = "5"
      val isSwitchOpen = InstrumentAPI.support(`$surgeonFlag`, type)
      if (isSwitchOpen) {
        val arrayOfObjects = arrayOf<Any>(this, Integer.valueOf(index), key)
        val result =
          `$surgeonFlag`!!.`surgeon$dispatch`(type, arrayOfObjects)
        return result as Action?
      }
      return actionMapList
          .takeIf { index >= 0 && index < it.size }
          ?.get(index)
          ?.get(key)
  }

  /**
   * A named subclass keeps the full generic type HashMap<String, Action> available at runtime for
   * fastjson.
   */
  class ActionMapTypeReference : TypeReference<HashMap<String, Action>>()

  override fun parseModelImpl(item: GenericItem<ItemValue>) {
    val type = "6"
    val isSwitchOpen =
        InstrumentAPI.support(`$surgeonFlag`, type)
    if (isSwitchOpen) {
          val arrayOfObjects = arrayOf<Any>(this, item)
          `$surgeonFlag`!!.`surgeon$dispatch`(type, arrayOfObjects)
        } else {
      super.parseModelImpl(item)
      val showModuleVO = ShowModuleVO()
      val showList = ArrayList<ShowMo>()
      val actionMapList = ArrayList<HashMap<String, Action>>()
      item.property.children?.forEachIndexed { index: Int, node: Node ->
        val action = node.data?.get("action")?.toString()
        val actionMap =
          JsonUtils2.parseTypeReference<HashMap<String, Action>>(action, ActionMapTypeReference())
        // The index is the child's position, so the first child's actions get 0 and the second
        // child's get 1.
        actionMap.forEach { (_, action) -> action.trackInfo.appendSpmdIndex(index) }
        // The map is added for every child whatever its type, so list position i always matches
        // child i.
        actionMapList.add(actionMap)
        when (node.type) {
          // If the conversion yields null, the node adds nothing.
          5006 -> node.data?.toJavaObject(ShowMo::class.java)?.let { showList.add(it) }
          // If several 5007 nodes exist, each one overwrites the earlier values, so the last one
          // wins.
          5007 ->
            node.data?.let { data ->
              showModuleVO.apply {
                // A missing "total" gives 0, and a missing "pics" leaves moreImageList null.
                totalCount = data.getIntValue("total")
                moreImageList = data.getJSONArray("pics")?.toJavaList(String::class.java)
              }
            }
          else -> {}
        }
      }
      // The results are stored only after the loop, so a throw during parsing leaves the earlier
      // values in place.
      this.actionMapList = actionMapList
      // This is set even when no 5006 node exists, giving an empty list rather than null.
      showModuleVO.showList = showList
      this.showModuleVO = showModuleVO
    }
  }
}
