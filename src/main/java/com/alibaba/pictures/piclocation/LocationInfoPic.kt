/*
 * Holds one located place as public mutable fields: coordinates, city id and name, address, a
 * status and a find time. The constructors set only the coordinates and the city fields, so
 * address, status and time keep their defaults until callers assign them. toString first checks
 * the shared surgeon flag and, if it supports key "1", returns that result; otherwise it builds
 * text from coordinates, city and address.
 */
package com.alibaba.pictures.piclocation

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import unnamed.StringBuilderFactory

open class LocationInfoPic {
    @JvmField
    var latitude: Double = 0.toDouble()
    @JvmField
    var longitude: Double = 0.toDouble()
    @JvmField
    var cityId: String? = null
    @JvmField
    var cityName: String? = null
    @JvmField
    var address: String? = null
    @JvmField
    var status: LocationDataStatus? = null
    /** When the place was found (System.currentTimeMillis()); 0 when unknown. */
    @JvmField
    var time: Long = 0L

    /**
     * Passes empty strings rather than null, so cityId and cityName start out non-null.
     */
    constructor(latitude: Double, longitude: Double) : this(latitude, longitude, "", "")

    constructor(latitude: Double, longitude: Double, cityId: String, cityName: String) {
        this.latitude = latitude
        this.longitude = longitude
        this.cityId = cityId
        this.cityName = cityName
    }

    override fun toString(): String {
        // Read once into a local so the support check and the dispatch both use the same
        // reference.
        val surgeon = `$surgeonFlag`
        // Delegate to an installed hot patch when one is present
        return if (InstrumentAPI.support(surgeon, "1")) {
            // The key must match the one just checked, and the result is cast to String, so the
            // handler must return one.
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any>(this)) as String
        } else StringBuilderFactory.newBuilder("LocationInfoPic{latitude=").append(this.latitude).append(", \'\n\' + longitude=").append(this.longitude).append(", \'\n\' +cityId=").append(this.cityId).append(", \'\n\' cityName=").append(this.cityName).append(",\naddress=")
            .append(this.address).append('}').toString()
    }

    companion object {
        /**
         * Held in the companion, so one flag serves every instance; nothing in this class assigns
         * it.
         */
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
