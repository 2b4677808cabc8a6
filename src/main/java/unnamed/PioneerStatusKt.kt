@file:JvmName("PioneerStatusKt")

package unnamed

// 是否开启先锋 true打开  false关闭
val AppEnvironment.isPioneerOpen: Boolean
    get() = this.appConfigProvider!!.getIsPioneerOpen()
