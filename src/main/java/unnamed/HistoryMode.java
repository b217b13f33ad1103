/*
 * The two read patterns of a history sync: read everything then delete once (GET_GET_DEL), or read
 * one chunk, have it persisted and deleted, and repeat (GET_DEL_GET_DEL, for sleep and sport
 * reports).
 */
package unnamed;

public enum HistoryMode {
    GET_GET_DEL,
    GET_DEL_GET_DEL
}
