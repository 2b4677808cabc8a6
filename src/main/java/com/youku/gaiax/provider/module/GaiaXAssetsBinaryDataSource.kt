/*
 * Stores and looks up assets-binary templates by forwarding each base-class hook to one call on
 * DAOUtils.assetsDao(), wrapping inserts in YKAssetsTemplateEntity.
 */
package com.youku.gaiax.provider.module

import com.youku.gaiax.module.data.source.assets.BaseAssetsBinarySource
import com.youku.gaiax.module.data.source.entity.IAssetsBinaryTemplateEntity
import com.youku.gaiax.provider.module.source.DAOUtils
import com.youku.gaiax.provider.module.source.db.YKAssetsTemplateEntity

class GaiaXAssetsBinaryDataSource : BaseAssetsBinarySource() {

    override fun insertAssetsBinaryTemplateEntityToDB(
        templateId: String,
        templateBiz: String,
        templateInfoPath: String,
        appVersion: Long
    ) {
        DAOUtils.assetsDao()
            .insert(YKAssetsTemplateEntity(templateId, templateBiz, templateInfoPath, appVersion))
    }

    override fun getAssetsBinaryTemplateFromDB(
        templateBiz: String,
        templateId: String
    ): IAssetsBinaryTemplateEntity? {
        // The DAO takes biz before id; when several rows match only the first is returned, and no
        // match gives null.
        return DAOUtils.assetsDao().getTemplate(templateBiz, templateId).firstOrNull()
    }

    override fun getAllAssetsBinaryTemplatesWithAppVersionFromDB(appVersion: Long): List<IAssetsBinaryTemplateEntity> {
        // Returns the DAO's list as is, typed as the entity interface.
        return DAOUtils.assetsDao().getAllTemplatesWithAppVersion(appVersion)
    }

}
