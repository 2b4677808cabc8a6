/*
 * Keeps key-value settings in memory behind IKVData, with typed getters and setters. Every method
 * first offers its call to the patch hook in the companion's $surgeonFlag, using its own id
 * string, and returns the hook's result when the hook supports that id. Setters, removal and
 * containsKey ignore null or empty keys, and getters return their default for them. Config objects
 * pass through JSON: putConfigObj stores the serialized text with putString, getConfigObj reads it
 * back with getString and parses it, and isExpected compares the stored string.
 */
package unnamed

import com.alibaba.pictures.cornerstone.protocol.IKVData
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class MapKvData : IKVData {

    /**
     * All types share one map, and a key holds whatever type was last put under it. A getter for a
     * different type therefore returns its default.
     */
    private val values = HashMap<String, Any?>()

    override fun containsKey(key: String?): Boolean {
        val patch = `$surgeonFlag`
        if (InstrumentAPI.support(patch, "11")) {
            return patch!!.`surgeon$dispatch`("11", arrayOf(this, key)) as Boolean
        }
        if (key.isNullOrEmpty()) return false
        return values.containsKey(key)
    }

    override fun getBoolean(key: String?, defValue: Boolean): Boolean {
        val patch = `$surgeonFlag`
        if (InstrumentAPI.support(patch, "7")) {
            return patch!!.`surgeon$dispatch`("7", arrayOf(this, key, defValue)) as Boolean
        }
        if (key.isNullOrEmpty()) return defValue
        // A missing key, or a value of another type, falls back to defValue. The safe cast never
        // throws.
        return (values[key] as? Boolean) ?: defValue
    }

    override fun <T> getConfigObj(key: String?, clazz: Class<T>?, defValue: String?): T? {
        val patch = `$surgeonFlag`
        if (InstrumentAPI.support(patch, "14")) {
            return patch!!.`surgeon$dispatch`("14", arrayOf(this, key, clazz, defValue)) as T?
        }
        // If the key is missing or holds a non-String value, the defValue text is what gets
        // parsed.
        val data = getString(key, defValue)
        if (clazz == null) return null
        return JsonUtils.fromJson(data, clazz)
    }

    override fun getFloat(key: String?, defValue: Float): Float {
        val patch = `$surgeonFlag`
        if (InstrumentAPI.support(patch, "3")) {
            return patch!!.`surgeon$dispatch`("3", arrayOf(this, key, defValue)) as Float
        }
        if (key.isNullOrEmpty()) return defValue
        // Values are not widened: an Int stored by putInt fails this Float cast, so getFloat
        // returns defValue.
        return (values[key] as? Float) ?: defValue
    }

    override fun getInt(key: String?, defValue: Int): Int {
        val patch = `$surgeonFlag`
        if (InstrumentAPI.support(patch, "1")) {
            return patch!!.`surgeon$dispatch`("1", arrayOf(this, key, defValue)) as Int
        }
        if (key.isNullOrEmpty()) return defValue
        return (values[key] as? Int) ?: defValue
    }

    override fun getLong(key: String?, defValue: Long): Long {
        val patch = `$surgeonFlag`
        if (InstrumentAPI.support(patch, "5")) {
            return patch!!.`surgeon$dispatch`("5", arrayOf(this, key, defValue)) as Long
        }
        if (key.isNullOrEmpty()) return defValue
        // An Int stored under the key is not a Long here either, so getLong returns defValue.
        return (values[key] as? Long) ?: defValue
    }

    override fun getString(key: String?, defValue: String?): String? {
        val patch = `$surgeonFlag`
        if (InstrumentAPI.support(patch, "9")) {
            return patch!!.`surgeon$dispatch`("9", arrayOf(this, key, defValue)) as String?
        }
        if (key.isNullOrEmpty()) return defValue
        // A key that was put with a null value also yields defValue.
        return values[key] as? String ?: defValue
    }

    override fun isExpected(key: String?, expectedValue: String, defValue: Boolean): Boolean {
        val patch = `$surgeonFlag`
        if (InstrumentAPI.support(patch, "13")) {
            return patch!!.`surgeon$dispatch`("13", arrayOf(this, key, expectedValue, defValue)) as Boolean
        }
        // Returns defValue when no string is stored. Otherwise it is true only on an exact match:
        // a stored "1" against an expected "1" gives true, and a stored "01" gives false.
        return getString(key, null)?.let { it == expectedValue } ?: defValue
    }

    override fun putBoolean(key: String?, value: Boolean) {
        val patch = `$surgeonFlag`
        if (InstrumentAPI.support(patch, "8")) {
            patch!!.`surgeon$dispatch`("8", arrayOf(this, key, value))
            return
        }
        if (key.isNullOrEmpty()) return
        values[key] = value
    }

    override fun putConfigObj(key: String?, `object`: Any?) {
        val patch = `$surgeonFlag`
        if (InstrumentAPI.support(patch, "15")) {
            patch!!.`surgeon$dispatch`("15", arrayOf(this, key, `object`))
            return
        }
        if (key.isNullOrEmpty()) return
        // A null object is stored as an empty string rather than removing the key, so containsKey
        // stays true afterwards.
        putString(key, if (`object` != null) {
            JsonUtils.toJson(`object`)
        } else "")
    }

    override fun putFloat(key: String?, value: Float) {
        val patch = `$surgeonFlag`
        if (InstrumentAPI.support(patch, "4")) {
            patch!!.`surgeon$dispatch`("4", arrayOf(this, key, value))
            return
        }
        if (key.isNullOrEmpty()) return
        values[key] = value
    }

    override fun putInt(key: String?, value: Int) {
        val patch = `$surgeonFlag`
        if (InstrumentAPI.support(patch, "2")) {
            patch!!.`surgeon$dispatch`("2", arrayOf(this, key, value))
            return
        }
        if (key.isNullOrEmpty()) return
        values[key] = value
    }

    override fun putLong(key: String?, value: Long) {
        val patch = `$surgeonFlag`
        if (InstrumentAPI.support(patch, "6")) {
            patch!!.`surgeon$dispatch`("6", arrayOf(this, key, value))
            return
        }
        if (key.isNullOrEmpty()) return
        values[key] = value
    }

    override fun putString(key: String?, value: String?) {
        val patch = `$surgeonFlag`
        if (InstrumentAPI.support(patch, "10")) {
            patch!!.`surgeon$dispatch`("10", arrayOf(this, key, value))
            return
        }
        if (key.isNullOrEmpty()) return
        // A null value still creates an entry. containsKey then returns true while getString
        // returns defValue.
        values[key] = value
    }

    override fun removeKey(key: String?) {
        val patch = `$surgeonFlag`
        if (InstrumentAPI.support(patch, "12")) {
            patch!!.`surgeon$dispatch`("12", arrayOf(this, key))
            return
        }
        if (key.isNullOrEmpty()) return
        // Removing a key that is not present leaves the map unchanged.
        values.remove(key)
    }

    companion object {
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
