// Stand-in for the dynamic-UI ability kit (com.taobao.android.abilitykit): the callback an ability call reports to; with no abilities it is never called.
package com.taobao.android.abilitykit;

public interface AKIAbilityCallback {
}
