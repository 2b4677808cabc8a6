/*
 * Lists the payment apps usable on this device, always starting with Alipay and adding at most one
 * UnionPay variant, then joins their values with commas.
 */
@file:JvmName("InstallAppTypeKt")

package com.taobao.movie.android.integration.product.model

import unnamed.TextViewHelper2
import unnamed.isDowngradeEnabled
import unnamed.isUnionPayInstalled

fun getInstallAppTypeList(): List<InstallAppType> {
  val installTypeList = mutableListOf<InstallAppType>()
  installTypeList.add(InstallAppType.ALIPAY)
  // Downgrade mode returns Alipay alone, skipping both UnionPay checks.
  if (isDowngradeEnabled()) {
    return installTypeList
  }
  if (isUnionPayInstalled()) {
    // CUP_PAY wins when both variants are available.
    if (TextViewHelper2.isCupPayAvailable()) {
      //云闪付
      installTypeList.add(InstallAppType.CUP_PAY)
    } else if (TextViewHelper2.isUnionPayAvailable()) {
      //银联钱包
      installTypeList.add(InstallAppType.UNION_PAY)
    }
  }
  return installTypeList
}

 fun getInstallAppList(): String {
  return getInstallAppTypeList().joinToString(",") { it.value }
}
