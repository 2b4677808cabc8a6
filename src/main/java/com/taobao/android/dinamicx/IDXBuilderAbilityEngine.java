/*
 * Builds an AbilityEngine for a given source object.
 */
package com.taobao.android.dinamicx;

import com.taobao.android.abilitykit.AbilityEngine;

public interface IDXBuilderAbilityEngine {
    AbilityEngine buildAbilityEngine(Object sourceObject);
}
