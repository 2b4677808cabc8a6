package unnamed

import com.alibaba.pictures.cornerstone.common.AuthBindListener

/**
 * The listener of an account-binding task: the cornerstone layer's AuthBindListener.
 */
typealias BindAuthListener = AuthBindListener
