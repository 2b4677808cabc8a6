/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.alipay.mobile.map.web.widget.drawable;

class BubbleDrawable$1 {
}
