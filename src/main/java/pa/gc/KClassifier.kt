/*
 * Marker interface for classifiers, declaring no members.
 */
package pa.gc

interface KClassifier {
}
