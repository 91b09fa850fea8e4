/*
 * An open class with no members that sits between TypeBase and LeafBase.
 */
package app.io

public open class IntermediateBase : TypeBase()
