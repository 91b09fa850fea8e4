/*
 * Marker interface with no members, extended by KFunction in this package.
 */
package pa.gc

interface KCallable<R> {
}
