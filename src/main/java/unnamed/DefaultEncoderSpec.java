/*
 * The shared empty repeated float field, which cannot be changed (ua3's).
 */
package unnamed;

public final class DefaultEncoderSpec {
    public static final ua3 EMPTY = ua3.e0;

    private DefaultEncoderSpec() {
    }
}
