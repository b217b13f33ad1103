/*
 * Unsupported-operation error that carries the missing Requirement and gives "Missing " plus its
 * text as the message.
 */
package unnamed;

public final class MissingDependencyException extends UnsupportedOperationException {

    public final Requirement missing;

    public MissingDependencyException(Requirement missing) {
        this.missing = missing;
    }

    @Override
    public final String getMessage() {
        return "Missing " + missing;
    }

}
