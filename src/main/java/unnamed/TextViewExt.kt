@file:JvmName("TextViewExt")

package unnamed

import android.widget.TextView

/** Shows the text, or hides the label (GONE) when the text is null or empty: ViewHelper.bindText. */
fun TextView.bindText(text: String?) = ViewHelper.bindText(this, text)

/** The same show-or-hide binding, under the name the order holders use. */
fun TextView.applyText(text: String?) = ViewHelper.bindText(this, text)

/** The value as text, "" for null. */
fun Any?.toText(): String = BooleanUtil.safeToString(this)

/** The value as text, "" for null. */
fun toSafeString(value: Any?): String = BooleanUtil.safeToString(value)

/** Turns the fake-bold paint of the label on or off. */
fun TextView.applyBold(bold: Boolean) {
    paint.isFakeBoldText = bold
}

/** Shows the text in fake bold, or hides the label (GONE) when the text is null or empty. */
fun TextView.setTextBoldAndShow(text: String?) {
    paint.isFakeBoldText = true
    ViewHelper.bindText(this, text)
}
