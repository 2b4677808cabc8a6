/*
 * Relays exchange popup results to the fragment's callbacks: success sends 0 and failure sends -1,
 * both with null data. Remind results are ignored.
 */
package unnamed

import cn.ixtanix.commonbusiness.vipexchange.VIPCreditExchangePopFragment

class VipExchangeResultListener(private val fragment: VIPCreditExchangePopFragment) : VIPCreditExchangePopFragment.IExchangeResult {
    override fun exchangeResult(isExchange: Boolean) {
        fragment.notifyCallbacks(
            if (isExchange) 0 else -1, null)
    }

    override fun remindResult(isSetRemind: Boolean) {}
}
