// Stand-in for the cross-engine page container's load listener (com.taobao.vessel.callback).
package com.taobao.vessel.callback;

public interface OnLoadListener {
}
