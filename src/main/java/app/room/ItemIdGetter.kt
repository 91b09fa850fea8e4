/*
 * Key selector that returns a Cell's id string unchanged.
 */
package app.room

import app.adapter2.Cell

val ItemIdGetter: (Cell) -> String = {
    it.id
}
