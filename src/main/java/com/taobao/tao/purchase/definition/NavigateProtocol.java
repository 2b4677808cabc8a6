/*
 * Injectable contract that opens another screen from a Context with Bundle data and a request code
 * for the result, as the address handler does with code 52.
 */
package com.taobao.tao.purchase.definition;

import android.content.Context;
import android.os.Bundle;

import com.taobao.tao.purchase.inject.Definition;

public interface NavigateProtocol extends Definition {
  void navigateForResult(Context context, Bundle data, int requestCode);
}
