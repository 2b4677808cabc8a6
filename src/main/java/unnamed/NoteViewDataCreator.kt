/*
 * Supplies data items for NoteBean cards under the sort name "footer". create reads the type and
 * content from the provider's projectAllRecommendDetailModel, defaulting the type to 2, and passes
 * them to CardBuilder.buildCards. buildCards turns each card into a NoteItem with view type 37
 * after adjusting its hwRatio. Any type other than 2, or a missing card list, yields null instead
 * of a list. Each method first defers to a surgeon handler when one supports its key.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectAllRecommendDetailModel
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.ViewDataCreator

import com.alibaba.pictures.bricks.bean.NoteBean
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class NoteViewDataCreator: ViewDataCreator<NoteBean> {
    private var surgeonFlag : ISurgeon? = null

    override fun sortName(): String {
        val surgeonFlag = surgeonFlag
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            val `object` = surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any>(this)) as String
            return `object`
        }
        return "footer"
    }

    override fun create(provider: IModelResProvider): List<DataItem<NoteBean>>? {
        val surgeonFlag = surgeonFlag
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            val `object` = surgeonFlag!!.`surgeon$dispatch`(
                "2",
                arrayOf<Any>(this, provider)
            ) as List<DataItem<NoteBean>>?
            return `object`
        }

        // A missing recommend model gives type 2 with null content, which buildCards turns into
        // null.
        return CardBuilder.buildCards(
            type = provider.projectAllRecommendDetailModel?.type ?: 2,
            model = provider.projectAllRecommendDetailModel?.content
        )
    }



    companion object CardBuilder {
        private var builderSurgeonFlag : ISurgeon? = null

        fun buildCards(type: Int, model: ProjectAllRecommendDetailModel.ContentModel?): List<DataItem<NoteBean>>? {
            val builderSurgeonFlag = builderSurgeonFlag
            if (InstrumentAPI.support(builderSurgeonFlag, "1")) {
                val `object` = builderSurgeonFlag!!.`surgeon$dispatch`(
                    "1",
                    arrayOf<Any?>(CardBuilder, type, model)
                ) as List<DataItem<NoteBean>>?
                return `object`
            }
            val itemList = ArrayList<DataItem<NoteBean>>()
            when (type) {
                2 -> {
                    model?.card?.let { list ->
                        list.forEachIndexed { index, data ->
                            //每隔 5 张且比例为 1 的卡片改为 4/3，其余统一为 1
                            data.hwRatio = if (index % 5 == 0 && data.hwRatio == 1f) {
                                4f / 3f
                            }
                            else
                                1f
                            itemList.add(NoteItem(37, data))
                        }
                        return itemList
                    }
                }
                else -> {
                    return null
                }
            }


            return null
        }
    }
}
