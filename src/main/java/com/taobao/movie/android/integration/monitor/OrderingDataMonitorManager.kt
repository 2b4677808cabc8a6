/*
 * Keeps the latest OrderingDataModel for each API name in a concurrent map, shared through one
 * lazily created instance. Callers store records with putData and read them back by name. The
 * ticket and sale getters look up fixed API names.
 */
package com.taobao.movie.android.integration.monitor

import java.util.concurrent.ConcurrentHashMap

/**
 * 监控电影下单接口的异常信息
 */
class OrderingDataMonitorManager {

    var dataMap = ConcurrentHashMap<String, OrderingDataModel>()

    fun getData(apiName: String): OrderingDataModel? {
        return dataMap[apiName]
    }

    fun putData(apiName: String, data: OrderingDataModel): OrderingDataModel? {
        // Replaces any earlier record for the same name and returns the replaced one, or null if
        // there was none.
        return dataMap.put(apiName, data)
    }

    //-----ticket下单接口业务信息 start-----//

    fun getTicketOrderModel(): OrderingDataModel? {
        return getData("mtop.film.mtopmarketingapi.cacpaymentsolution")
    }

    fun getTicketCacpaymentModel(): OrderingDataModel? {
        return getData("mtop.film.mtopmarketingapi.cacpaymentsolution")
    }

    //-----ticket下单接口业务信息 end-----//

    //----sale下单接口业务信息 start----//

    fun getSaleOrderModel(): OrderingDataModel? {
        return getData("mtop.film.mtopsaleapi.createsaleorder")
    }

    fun getSaleCacpaymentModel(): OrderingDataModel? {
        return getData("mtop.film.mtopsaleapi.salepaymentsolution")
    }

    //----sale下单接口业务信息 end----//

    companion object {
        private var orderingDataMonitorManager: OrderingDataMonitorManager? = null
        val instance: OrderingDataMonitorManager?
            get() {
                if (orderingDataMonitorManager == null) {
                    synchronized(OrderingDataMonitorManager::class.java) {
                        // Checked again inside the lock so that two threads passing the first
                        // check together still create only one instance.
                        if (orderingDataMonitorManager == null) {
                            orderingDataMonitorManager = OrderingDataMonitorManager()
                        }
                    }
                }
                return orderingDataMonitorManager
            }
    }
}
