/*
 * Declares an empty abstract class with one type parameter, named Any.
 */
package app.ui.widgets

abstract class TypeMarker<Any>
