/*
 * Immutable value holding a card id, a data string, a compress code and a force-update flag, with
 * value-based equality, hashing and text form over all four fields.
 */
package unnamed

/**
 * forceUpdate is true when omitted, and two instances that differ only in this flag are unequal.
 */
public class SeedlingUpdateData(private val cardId: Int, private val data: String, private val compress: Int, private val forceUpdate: Boolean = true) {
    public fun getCardId(): Int {
        return this.cardId
    }

    public fun getData(): String {
        return this.data
    }

    public fun getCompress(): Int {
        return this.compress
    }

    public fun getForceUpdate(): Boolean {
        return this.forceUpdate
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SeedlingUpdateData) {
            return false
        }
        if (this.cardId != other.cardId) {
            return false
        }
        if (this.data != other.data) {
            return false
        }
        if (this.compress != other.compress) {
            return false
        }
        if (this.forceUpdate != other.forceUpdate) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        var result = this.cardId
        // Folds the fields in declaration order with multiplier 31, counting the flag as 1 or 0;
        // for example, cardId 1, a data hash of 5, compress 2 and true give ((1*31+5)*31+2)*31+1 =
        // 34659.
        result = 31 * result + this.data.hashCode()
        result = 31 * result + this.compress
        result = 31 * result + (if (forceUpdate) 1 else 0)
        return result
    }

    public override fun toString(): String {
        return "SeedlingUpdateData(cardId=" + this.cardId + ", data=" + this.data + ", compress=" + this.compress + ", forceUpdate=" + this.forceUpdate + ")"
    }
}
