// Stand-in for the dynamic-UI ability kit (com.taobao.android.abilitykit): the engine handle that a builder hands out; no abilities are registered, so it is a type only.
package com.taobao.android.abilitykit;

public class AbilityEngine {
}
