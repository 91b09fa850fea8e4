/*
 * The root open class, with no members, that IntermediateBase extends.
 */
package app.io

public open class TypeBase
