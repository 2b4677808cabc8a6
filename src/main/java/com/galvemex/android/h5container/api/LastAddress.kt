/*
 * Read-only holder pairing a latitude and longitude with an Android Address.
 */
package com.galvemex.android.h5container.api

import android.location.Address

class LastAddress(val latitude:Double, val longitude:Double, val address: Address)
