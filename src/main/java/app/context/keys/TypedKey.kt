package app.context.keys

import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin
import kotlin.coroutines.CoroutineContext

/**
 * Creates a typed key.
 * @param baseKey the base key associated with this typed key.
 * @param safeCast a callback that takes a context element and returns an element of this type.
 */
@ExperimentalStdlibApi
@SinceKotlin("1.3")
abstract class TypedKey<B : CoroutineContext.Element, E : B>
/**
 * Chained typed keys all share the root of the first key that is not a TypedKey, so matches()
 * accepts that single root key at every level of the chain.
 */
public constructor(
        baseKey: CoroutineContext.Key<B>,
        private val safeCast: (element: CoroutineContext.Element) -> E?
) : CoroutineContext.Key<E> {

	/**
	 * The root key: the base key's root key if the base key is itself a typed key, otherwise the base key.
	 */
	public val rootKey: CoroutineContext.Key<*> = if (baseKey is TypedKey<*, *>) baseKey.rootKey else baseKey

	/**
	 * Determines if this key matches the given key parameter.
	 * @param key the key to compare this key to
	 *
	 * @return `true` if the given key is this key or this key's root key.
	 */
	public fun matches(key: CoroutineContext.Key<*>): Boolean = key === this || rootKey === key

	/**
	 * Attempts to cast an element as the key type.
	 * If the cast is successful, an element of this type
	 * will be returned, otherwise `null`.
	 * @param element the element to cast
	 *
	 * @return a successfully cast element, otherwise `null`
	 */
	public fun tryCast(element: CoroutineContext.Element) = safeCast(element)
}
