/*
 * The list builder that ImmutableListBase.builder hands out, under the name decoders use for it.
 */
package unnamed;

public final class ListBuilder extends ImmutableListBuilder {
}
