/*
 * Two-valued policy: ALLOW or PROTOCOL_UNVERIFIED, with no other members.
 */
package unnamed;

public enum ProtocolPolicy {
    ALLOW,
    PROTOCOL_UNVERIFIED
}
