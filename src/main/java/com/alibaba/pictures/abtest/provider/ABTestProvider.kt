package com.alibaba.pictures.abtest.provider

import com.alibaba.pictures.abtest.model.ABTestExperiment
import com.alibaba.pictures.abtest.model.ABTestScenarioResultList
import com.alibaba.pictures.cornerstone.proxy.LogProxy

/**
 * The user's A/B test buckets, by scenario and experiment. The bucket list comes from the server
 * (set with [updateResults]); until it arrives every experiment answers no bucket (null).
 */
object ABTestProvider {

    @JvmStatic
    val instance: ABTestProvider
        get() = this

    private var results: ABTestScenarioResultList? = null
    private val initialised = HashSet<String>()

    /** Takes the server's answer for this user. */
    @JvmStatic
    fun updateResults(results: ABTestScenarioResultList?) {
        this.results = results
    }

    private fun findExperiment(scenarioCode: String?, experimentId: String?): ABTestExperiment? {
        val list = results?.scenarioResultList ?: return null
        for (scenario in list) {
            if (scenario.scenario != scenarioCode) continue
            for (experiment in scenario.experimentList ?: continue) {
                if (experiment.experimentId?.toString() == experimentId) return experiment
            }
        }
        return null
    }

    @JvmStatic
    fun getBucketId(scenarioCode: String?, experimentId: String?): String? =
        findExperiment(scenarioCode, experimentId)?.params?.bucketId

    @JvmStatic
    fun initExperiment(scenarioCode: String?, experimentId: String?) {
        initialised.add("$scenarioCode/$experimentId")
    }

    @JvmStatic
    fun reportExposure(scenarioCode: String?, experimentId: String?, bucketId: String?, isExposure: Boolean?) {
        LogProxy.d("ABTestProvider", "exposure $scenarioCode/$experimentId bucket=$bucketId $isExposure")
    }

    @JvmStatic
    fun triggerVarietyPoint(scenarioCode: String?, experimentId: String?, bucketId: String?, isTrigger: Boolean?) {
        LogProxy.d("ABTestProvider", "trigger $scenarioCode/$experimentId bucket=$bucketId $isTrigger")
    }

    /** All buckets of the user, "experimentId_bucketId" joined by commas, for tracking. */
    @JvmStatic
    fun getABTestBuckets(): String {
        val list = results?.scenarioResultList ?: return ""
        return list.flatMap { it.experimentList ?: emptyList() }
            .filter { it.params?.bucketId != null }
            .joinToString(",") { "${it.experimentId}_${it.params?.bucketId}" }
    }
}
