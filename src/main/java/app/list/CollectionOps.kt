/*
 * A null item or list argument returns the receiver itself rather than a copy, so an identity
 * check shows that nothing changed. Every other call builds a new list or map through
 * toMutableList or toMutableMap.
 */
package app.list

/**
 * 集合操作：从不修改原集合，需要改动时返回修改后的副本。
 */
object CollectionOps {

    val instance get() = this
    fun <T> List<T>.removeWhere(condition: (T) -> Boolean): List<T> = toMutableList().also { it.removeAll(condition) }


    // ── kotlin.collections 扩展 ────────────────────────────────────────
    fun <T> List<T>.appendItem(item: T?): List<T> {
        if (item == null) return this
        return toMutableList().also { it.add(item) }
    }

    fun <T> List<T>.insertItem(index: Int, item: T?): List<T> {
        if (item == null) return this
        return toMutableList().also { it.add(index, item) }
    }

    /**
     * Only the first equal element is removed before appending, so [a, b, a] becomes [b, a, a].
     */
    fun <T> List<T>.moveToEnd(item: T?): List<T> {
        if (item == null) return this
        return toMutableList().also { r ->
            if (r.contains(item)) r.remove(item)
            r.add(item)
        }
    }

    /**
     * index refers to the list after removal: [a, b, c] with index 2 and item a gives [b, c, a].
     * An index past the new size throws IndexOutOfBoundsException.
     */
    fun <T> List<T>.moveItem(index: Int, item: T?): List<T> {
        if (item == null) return this
        return toMutableList().also { r ->
            if (r.contains(item)) r.remove(item)
            r.add(index, item)
        }
    }

    /**
     * Removes only the first equal element and still returns a copy when the item is absent.
     */
    fun <T> List<T>.minusItem(item: T?): List<T> {
        if (item == null) return this
        val newList = toMutableList()
        newList.remove(item)
        return newList
    }

    fun <T> List<T>.plusAll(items: List<T>?): List<T> {
        if (items == null) return this
        return toMutableList().also { it.addAll(items) }
    }

    /**
     * A null result keeps the original element at that position.
     */
    fun <T> List<T>.mapList(block: (T) -> T?): List<T> {
        val list = toMutableList()
        for (i in list.indices) {
            val newItem = block(list[i])
            if (newItem != null) {
                list[i] = newItem
            }
        }
        return list
    }

    // ── Map ────────────────────────────────────────
    fun <T, K> Map<T, K>.plusMap(items: List<Pair<T, K>>?): Map<T, K> {
        if (items == null) return this
        return toMutableMap().also { it.putAll(items) }
    }

    fun <T, K> Map<T, K>.plusEntry(key: T, value: K): Map<T, K> {
        return toMutableMap().also { it[key] = value }
    }

    /**
     * Overwriting values of existing keys is not a structural change, so it is allowed while
     * iterating entries; a null result keeps the old value.
     */
    fun <T, K> Map<T, K>.mapValues(block: (K) -> K?): Map<T, K> {
        val map = toMutableMap()
        for (entry in map.entries) {
            val newValue = block(entry.value)
            if (newValue != null) {
                map[entry.key] = newValue
            }
        }
        return map
    }
}
