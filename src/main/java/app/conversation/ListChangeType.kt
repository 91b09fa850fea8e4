package app.conversation

/**
 * Kinds of change to a list.
 */
enum class ListChangeType {
    /**
     * Reordering entries changes their ordinal values.
     */
    ADDED,
    REMOVED,
    UPDATE,
    TOP,
    LABEL_ADDED,
    LABEL_REMOVED,
    ALL_DATA_INVALID,
}
