/*
 * Identifies one adapter row by view type, id and an optional payload. Equality and hashing cover
 * all three fields, so two cells differ if any one of them differs.
 */
package app.adapter2

class Cell(val type: Int, val id: String, val extra: Any? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Cell) return false

        if (type != other.type) return false
        if (id != other.id) return false
        if (extra != other.extra) return false

        return true
    }

    /**
     * Folds the fields with the multiplier 31, and a null extra contributes 0.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + id.hashCode()
        result = 31 * result + (extra?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Cell(type=$type, id=$id, extra=$extra)"
    }
}
