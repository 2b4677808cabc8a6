/*
 * Gives a single Modifier.Element match and fold helpers that treat it as a one-element chain.
 * Each match applies the predicate once to the element, and each fold applies the operation once
 * with the initial value. The Default variants only delegate to these helpers. then passes the
 * element and another modifier to ModifierMerger.merge.
 */
@file:JvmName("ModifierElementKt")

package unnamed

import androidx.compose.ui.Modifier

fun Modifier.Element.anyMatch(predicate: (Modifier.Element) -> Boolean): Boolean {
    return predicate(this)
}

fun Modifier.Element.allMatch(predicate: (Modifier.Element) -> Boolean): Boolean {
    return predicate(this)
}

fun <R> Modifier.Element.foldInSelf(initial: R, operation: (R, Modifier.Element) -> R): R {
    return operation(initial, this)
}

/**
 * The element comes first and the accumulator second, the reverse of the argument order in
 * foldInSelf.
 */
fun <R> Modifier.Element.foldOutSelf(initial: R, operation: (Modifier.Element, R) -> R): R {
    return operation(this, initial)
}

fun Modifier.Element.anyMatchDefault(function: (Modifier.Element) -> Boolean) =
    this.anyMatch(function)

fun Modifier.Element.allMatchDefault(function: (Modifier.Element) -> Boolean) =
    this.allMatch(function)

fun <R> Modifier.Element.foldInDefault(
    initial: R,
    function: (R, Modifier.Element) -> R
) = this.foldInSelf(initial, function)

fun <R> Modifier.Element.foldOutDefault(
    initial: R,
    function: (Modifier.Element, R) -> R
) = this.foldOutSelf(initial, function)

infix fun Modifier.Element.then(modifier: Modifier) = ModifierMerger.merge(this, modifier)
