/*
 * Backs remote template storage with DAOUtils.remoteDAO(): createTemplateEntityForDB builds
 * YKTemplateEntity rows, insertRemoteTemplateEntityToDB stores them, and the query overrides
 * forward their arguments unchanged to the DAO method of matching name. Entities passed in must
 * come from this class's factory, since inserts cast to YKTemplateEntity.
 */
package com.youku.gaiax.provider.module

import com.youku.gaiax.module.data.source.entity.IRemoteTemplateEntity
import com.youku.gaiax.module.data.source.remote.BaseRemoteDataSource
import com.youku.gaiax.provider.module.source.DAOUtils
import com.youku.gaiax.provider.module.source.db.YKTemplateEntity

class GaiaXRemoteDataSource : BaseRemoteDataSource() {

    override fun insertRemoteTemplateEntityToDB(entity: IRemoteTemplateEntity) {
        // An entity of any other IRemoteTemplateEntity type throws ClassCastException here.
        DAOUtils.remoteDAO().insert(entity as YKTemplateEntity)
    }

    override fun createTemplateEntityForDB(
        templateId: String,
        templateVersion: Int,
        templateBiz: String,
        templateDesc: String,
        templateResourceUrl: String,
        templateLocalUrl: String,
        templatePriority: String,
        templateSupportMinVersion: Long,
        templateSupportMaxVersion: Long,
        templateCreateTime: String,
        templateModifyTime: String,
        templateCreateEmpId: String,
        templateModifyEmpId: String,
        templateStatus: String,
        templateExtInfo: String,
        templateFileType: String
    ): IRemoteTemplateEntity? {
        // Arguments go to the constructor in parameter order; many are Strings, so reordering
        // either side would swap fields without a compile error. This never returns null despite
        // the nullable type.
        return YKTemplateEntity(
            templateId,
            templateVersion,
            templateBiz,
            templateDesc,
            templateResourceUrl,
            templateLocalUrl,
            templatePriority,
            templateSupportMinVersion,
            templateSupportMaxVersion,
            templateCreateTime,
            templateModifyTime,
            templateCreateEmpId,
            templateModifyEmpId,
            templateStatus,
            templateExtInfo,
            templateFileType
        )
    }

    override fun getTemplateWithStatusFromDB(
        templateId: String,
        templateVersion: Int,
        templateBiz: String,
        templateStatus: String
    ): List<IRemoteTemplateEntity> {
        // All four keys are passed in the DAO's order: id, version, biz, status.
        return DAOUtils.remoteDAO()
            .getTemplateWithStatus(templateId, templateVersion, templateBiz, templateStatus)
    }

    override fun getTemplatesWithStatusAndAppVersionFromDB(
        templateId: String,
        templateBiz: String,
        templateStatus: String,
        appVersion: Long
    ): List<IRemoteTemplateEntity> {
        // Unlike the query above, no template version is given; appVersion is passed instead.
        return DAOUtils.remoteDAO()
            .getTemplatesWithStatusAndAppVersion(templateId, templateBiz, templateStatus, appVersion)
    }

    override fun getAllTemplatesWithStatusAndAppVersionFromDB(
        status: String,
        appVersion: Long
    ): List<IRemoteTemplateEntity> {
        // Passes only status and appVersion, with no id or biz.
        return DAOUtils.remoteDAO().getAllTemplatesWithStatusAndAppVersion(status, appVersion)
    }

    override fun getAllTemplatesFromDB(): List<IRemoteTemplateEntity> {
        // Takes no filter at all from the caller.
        return DAOUtils.remoteDAO().getAll()
    }

}
