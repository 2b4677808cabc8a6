/*
 * Adapts a filter model to the generic getter so that it yields the model's currently selected
 * city cluster.
 */
package unnamed

import cn.ixtanix.projectfiltercopy.bean.Type
import cn.ixtanix.projectfiltercopy.floatview.citycluster.data.CityClusterBean
import cn.ixtanix.projectfiltercopy.model.FilterModel
import cn.ixtanix.projectfiltercopy.model.GetTFromModel

class CityClusterFromModel(model: FilterModel?) : GetTFromModel<CityClusterBean>(model) {

    /**
     * The type argument is ignored.
     */
    override fun getT(type: Type): CityClusterBean? {
        return mModel.mSelectedCityCluster
    }
}
