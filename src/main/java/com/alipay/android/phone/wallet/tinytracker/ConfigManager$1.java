/*
 * Declares an empty package-private class with no fields, methods or constructors.
 */
package com.alipay.android.phone.wallet.tinytracker;

class ConfigManager$1 {
}
