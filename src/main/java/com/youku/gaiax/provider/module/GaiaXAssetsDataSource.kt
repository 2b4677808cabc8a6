/*
 * Declares the business names whose templates are bundled in assets, currently only "tpp", and
 * counts the templates for each one.
 */
package com.youku.gaiax.provider.module

import com.youku.gaiax.module.data.source.assets.BaseAssetsDataSource

class GaiaXAssetsDataSource : BaseAssetsDataSource() {

    companion object {

        /**
         * 所有的biz业务
         */
        private const val TPP = "tpp"

        /** 所有的业务标识，如果后续想要新增，可以直接更改下方 */
        fun getAllBizNames(): List<String> {
            val list = arrayListOf<String>().apply {
                add("tpp")
            }
            return list
        }

        /** 每个业务对应的assets模板数量 */
        fun getAllAssetsTemplateNums(): HashMap<String, Int> {
            val value = HashMap<String, Int>()
            getAllBizNames().forEach {
                // Each biz name is passed as the path, so "tpp" maps to the count found under that
                // path.
                value[it] = BaseAssetsDataSource.getAssetsTemplateNumSizeByPath(it)
            }
            return value
        }

    }

    /**
     * 获得所有的业务
     */
    override fun getAllBizs(): List<String> {
        // Same list as the companion, so both stay in step.
        return getAllBizNames()
    }

}
