package pa.gc

/**
 * This E6 comes from pa.nb, not the E6 in this package.
 */
interface r8<R> : q5<R>, pa.nb.E6<R> {
}
