/*
 * A cold flow: run collects it into the collector, suspending until the flow completes.
 */
package unnamed

interface FlowSource {
    suspend fun run(collector: FlowCollector)
}
