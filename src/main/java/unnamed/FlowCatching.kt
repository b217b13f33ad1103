/*
 * Collects an upstream flow into a collector and returns the failure it ended with, or null when
 * it completed normally.
 */
package unnamed

object FlowCatching {
    @JvmStatic
    suspend fun collectCatching(upstream: FlowSource, collector: FlowCollector): Throwable? {
        return try {
            upstream.run(collector)
            null
        } catch (e: Throwable) {
            e
        }
    }
}
