/*
 * Why a web view's SSL certificate was refused.
 */
package unnamed;

public enum CertificateStatus {
    DATE_INVALID,
    EXPIRED,
    ID_MISMATCH,
    INVALID,
    NOT_YET_VALID,
    UNTRUSTED,
    UNKNOWN
}
