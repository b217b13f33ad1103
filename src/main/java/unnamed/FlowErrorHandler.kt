/*
 * What a catching flow does with the failure of its upstream, given the downstream collector.
 */
package unnamed

fun interface FlowErrorHandler {
    suspend fun handle(collector: FlowCollector, e: Throwable)
}
