package unnamed

import android.content.Context
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.youku.gaiax.api.data.EventParams
import com.youku.gaiax.api.data.TrackParams

/**
 * Holds the ids a template card was created with; subclasses supply binding, event and tracking
 * handling for each item index.
 */
abstract class BaseTemplateCard(context: Context, bizId: String, templateId: String, extra: String?) {
    /**
     * The given Context is kept as passed and returned by getContext.
     */
    private val mContext = context

    //业务id
    private val mBizId: String = bizId

    //模板id
    private val mTemplateId: String = templateId

    //其他数据
    private var mExtra: String? = extra

    /**
     * 获取业务id
     *
     * @return 业务id
     */
    fun getBizId(): String {

        return mBizId
    }

    /**
     * 获取App上下文
     *
     * @return App上下文
     */
    fun getContext(): Context {

        return mContext
    }

    /**
     * 获取模板id
     *
     * @return 模板id
     */
    fun getTemplateId(): String {

        return mTemplateId
    }

    /**
     * 获取额外参数
     *
     * @return 额外参数
     */
    fun getExtra(): String? {

        // Null when the card was created without extra data.
        return mExtra
    }

    /**
     * 绑定数据
     *
     * @param rootView 根View
     * @param bindData 绑定数据
     */
    abstract fun bindView(rootView: View, bindData: JSONObject, index: Int)

    /**
     * 绑定事件
     *
     * @param eventParams 事件参数
     * @param eventsExt 事件
     * @param index     index
     */
    abstract fun onEvent(eventParams: EventParams, eventsExt: JSONObject, index: Int)

    /**
     * 埋点上报
     *
     * @param trackParams 埋点参数
     * @param eventsExt 事件
     * @param index     index
     */
    abstract fun onTrack(trackParams: TrackParams, eventsExt: JSONObject, index: Int)

    /**
     * 业务层默认上报
     *
     * @param eventsExt 上报数据
     */
    fun dispatchTrackData(eventsExt: JSONObject?) {

    }
}
