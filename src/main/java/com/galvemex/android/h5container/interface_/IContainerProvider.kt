/*
 * Declares an empty interface with no members, usable only as a marker type.
 */
package com.galvemex.android.h5container.interface_

interface IContainerProvider {

}
