/*
 * A family member and whether a fingerprint is enrolled for them.
 */
package unnamed;

public final class FingerprintMember {
    public final String memberId;
    public final boolean hasFingerprint;

    public FingerprintMember(String memberId, boolean hasFingerprint) {
        this.memberId = memberId;
        this.hasFingerprint = hasFingerprint;
    }
}
