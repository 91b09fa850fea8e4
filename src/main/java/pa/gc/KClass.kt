package pa.gc

/**
 * Extends this package's member-less KClassifier, so it declares no methods.
 */
interface KClass<T> : KClassifier {
}
