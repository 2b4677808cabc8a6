/*
 * getT ignores its type argument and always returns mModel's selected city cluster, so every type
 * resolves to the same value.
 */
package cn.ixtanix.projectfiltercopy.floatview.citycluster.data

import cn.ixtanix.projectfiltercopy.bean.Type
import cn.ixtanix.projectfiltercopy.model.FilterModel
import cn.ixtanix.projectfiltercopy.model.GetTFromModel

class CityClusterModel(model: FilterModel?) : GetTFromModel(model) {

    override fun getT(type: Type): Any? {
        return mModel.mSelectedCityCluster
    }
}
