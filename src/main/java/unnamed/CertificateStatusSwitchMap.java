/*
 * Maps each CertificateStatus ordinal to a fixed case number from 1 to 7, so a switch branches on
 * stable numbers rather than on ordinals. Each assignment is wrapped on its own, so a constant
 * missing at run time throws NoSuchFieldError, is skipped, and leaves its slot at 0 while the
 * other slots still fill.
 */
package unnamed;

public abstract class CertificateStatusSwitchMap {
    public static final int[] $SwitchMap$unnamed$CertificateStatus = new int[CertificateStatus.values().length];

    static {
        try {
            $SwitchMap$unnamed$CertificateStatus[CertificateStatus.DATE_INVALID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CertificateStatus[CertificateStatus.EXPIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CertificateStatus[CertificateStatus.ID_MISMATCH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CertificateStatus[CertificateStatus.INVALID.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CertificateStatus[CertificateStatus.NOT_YET_VALID.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CertificateStatus[CertificateStatus.UNTRUSTED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CertificateStatus[CertificateStatus.UNKNOWN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
