/*
 * The lowest open class of the TypeBase chain, adding no members of its own.
 */
package app.io

public open class LeafBase : IntermediateBase()
