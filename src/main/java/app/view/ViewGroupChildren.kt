/*
 * Extension helpers that expose a ViewGroup's children as a lazy Sequence and as a mutable
 * iterator that can remove the current child.
 */
package app.view

import android.view.View
import android.view.ViewGroup

val ViewGroup.children
    get() = object : Sequence<View> {
        override fun iterator(): MutableIterator<View> = childIterator()
    }

fun ViewGroup.childIterator() = object : MutableIterator<View> {
    private var index = 0
    override fun hasNext() = index < this@childIterator.childCount
    // getChildAt returns null past the end, which is turned into an IndexOutOfBoundsException.
    override fun next() = this@childIterator.getChildAt(index++) ?: throw IndexOutOfBoundsException()
    // Stepping the index back after removal makes the next call return the child that shifted into
    // the freed slot.
    override fun remove() = this@childIterator.removeViewAt(--index)
}
