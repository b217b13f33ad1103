/*
 * A settled state value, handed to a result sink on request.
 */
package unnamed;

public final class WeightResult {
    public final Object state;

    public WeightResult(Object state) {
        this.state = state;
    }

    public void deliver(ResultSink sink) {
        sink.onComplete(state);
    }
}
