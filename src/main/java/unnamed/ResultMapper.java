package unnamed;

/**
 * Produces a result for the given context.
 */
public interface ResultMapper {
    Object map(CallContext context);
}
