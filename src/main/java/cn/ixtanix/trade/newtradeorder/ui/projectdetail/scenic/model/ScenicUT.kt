/*
 * Sends exposure and click tracking events for the "choiceness" area of the "scenic" page through
 * UtTracker's builder chain. Each call picks an action name, fills a string map with only the
 * optional values that are non-null, then sets location and params and sends. Item events tell a
 * top-shown item from a normal one by action prefix plus position index, while the more-entry
 * events use the fixed actions "more" and "topmore". Exposure calls pass the shown view and click
 * calls pass none. The object keeps no state, so calls need no order.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.model

import android.view.View

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean.ScenicItem

import unnamed.StringUtils3
import unnamed.UtTracker

object ScenicUT {

    private const val PAGE_NAME = "scenic"

    /**
     * The action is "topshow_" or "show_" joined with the index; for example, topShow false with
     * index 3 gives the "show_" prefix with 3.
     */
    fun exposeItem(view: View?, topShow: Boolean, itemId: String?, index: Int, bean: ScenicItem) {
        var action = if (topShow) {
            StringUtils3.concat("topshow_", index)
        } else {
            StringUtils3.concat("show_", index)
        }
        val params = HashMap<String, String>()
        // A null itemId leaves the "item_id" key out of the map instead of sending an empty value,
        // and the same holds for a null viewId.
        itemId?.let {
            params["item_id"] = it
        }
        bean.viewId?.let {
            params["view_id"] = it
        }
        UtTracker.instance.expose(view).location(PAGE_NAME, "choiceness", action).params(params).send()
    }

    /**
     * This builds the same action and params as exposeItem for the same item, so exposure and
     * click share one location, but it uses click() without a view and withFlag(true).
     */
    fun clickItem(topShow: Boolean, itemId: String?, index: Int, bean: ScenicItem) {
        var action = if (topShow) {
            StringUtils3.concat("topshow_", index)
        } else {
            StringUtils3.concat("show_", index)
        }
        val params = HashMap<String, String>()
        itemId?.let {
            params["item_id"] = it
        }
        bean.viewId?.let {
            params["view_id"] = it
        }
        UtTracker.instance.click().location(PAGE_NAME, "choiceness", action).withFlag(true).params(params).send()
    }

    /**
     * The three labels go under "titlelabel", "tag2_name" and "tag3_name" and are each skipped
     * when null, so all-null input sends an empty map.
     */
    fun exposeMoreView(view: View?, titleLabel: String?, tag2Name: String?, tag3Name: String?) {
        val params = HashMap<String, String>()
        titleLabel?.let {
            params["titlelabel"] = it
        }
        tag2Name?.let {
            params["tag2_name"] = it
        }
        tag3Name?.let {
            params["tag3_name"] = it
        }
        UtTracker.instance.expose(view).location(PAGE_NAME, "choiceness", "more").params(params).send()
    }

    fun clickMoreView(titleLabel: String?, tag2Name: String?, tag3Name: String?) {
        val params = HashMap<String, String>()
        titleLabel?.let {
            params["titlelabel"] = it
        }
        tag2Name?.let {
            params["tag2_name"] = it
        }
        tag3Name?.let {
            params["tag3_name"] = it
        }
        // This more-entry click passes withFlag(false), unlike clickItem.
        UtTracker.instance.click().location(PAGE_NAME, "choiceness", "more").withFlag(false).params(params).send()
    }

    /**
     * The params are the same as in exposeMoreView, but the action "topmore" keeps this entry
     * separate from the plain "more" one.
     */
    fun exposeMoreViewSpec(view: View?, titleLabel: String?, tag2Name: String?, tag3Name: String?) {
        val params = HashMap<String, String>()
        titleLabel?.let {
            params["titlelabel"] = it
        }
        tag2Name?.let {
            params["tag2_name"] = it
        }
        tag3Name?.let {
            params["tag3_name"] = it
        }
        UtTracker.instance.expose(view).location(PAGE_NAME, "choiceness", "topmore").params(params).send()
    }

    /**
     * This is the click side of exposeMoreViewSpec, with the "topmore" action and withFlag(false).
     */
    fun clickMoreViewSpec(titleLabel: String?, tag2Name: String?, tag3Name: String?) {
        val params = HashMap<String, String>()
        titleLabel?.let {
            params["titlelabel"] = it
        }
        tag2Name?.let {
            params["tag2_name"] = it
        }
        tag3Name?.let {
            params["tag3_name"] = it
        }
        UtTracker.instance.click().location(PAGE_NAME, "choiceness", "topmore").withFlag(false).params(params).send()
    }

}
