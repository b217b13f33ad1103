/*
 * Binder stub that serves a certificate through two transactions. Code 1 replies with the bytes
 * from getCertBytes wrapped in an ObjectWrapper; code 2 replies with an int hash. The hash is
 * Arrays.hashCode of the 25 bytes given to the constructor and is computed once. equals and
 * hashCode rely on that hash, and equals then compares the full bytes from getCertBytes.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class GoogleCertificateStub extends BinderBase implements IInterface {

    /**
     * Fixed at construction; it is both hashCode and the quick first check in equals.
     */
    public final int certHash;
    
    public GoogleCertificateStub(byte[] certData) {
            super("com.google.android.gms.common.internal.ICertData", 1);
            // Only exactly 25 bytes are accepted; any other length goes to Checks.failArgument.
            if (certData.length != 25) {
                Checks.failArgument();
                throw null;
            }
            certHash = Arrays.hashCode(certData);
        }
    
    public static byte[] stringToBytes(String str) {
            try {
            // ISO-8859-1 encodes each char as a single byte, so the array has the string's length.
            return str.getBytes("ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
            // The checked exception must be caught; null is returned if it is ever thrown.
            ExceptionUtil.handle(e);
            return null;
            }
        }
    
    @Override
    public final boolean onTransact(int transactionCode, Parcel data, Parcel reply) {
            // Unknown codes return false without writing anything to reply.
            switch (transactionCode) {
            case 1: {
                byte[] certBytes = getCertBytes();
                ObjectWrapper wrappedCert = new ObjectWrapper(certBytes);
                reply.writeNoException();
                ParcelWriter.write(reply, wrappedCert);
                return true;
            }
            case 2: {
                reply.writeNoException();
                reply.writeInt(certHash);
                return true;
            }
            }
            return false;
        }
    
    /**
         * Returns the certificate bytes.
         */
    public abstract byte[] getCertBytes();
    
    @Override
    public final boolean equals(Object obj) {
            if (obj != null && obj instanceof GoogleCertificateStub) {
                try {
                    // Keeps the RemoteException handler below reachable for the compiler.
                    if (false) {
                        throw (RemoteException) null;
                    }
                    GoogleCertificateStub googleCertificateStub = (GoogleCertificateStub) obj;
                    // Different hashes never compare equal; equal hashes still need a byte
                    // comparison, since different arrays can share a hash.
                    if (googleCertificateStub.certHash == certHash) {
                        byte[] otherBytes = googleCertificateStub.getCertBytes();
                        byte[] unwrap = (byte[]) ObjectWrapper.unwrap(new ObjectWrapper(otherBytes));
                        return Arrays.equals(getCertBytes(), unwrap);
                    }
                } catch (RemoteException e) {
                    // A RemoteException is logged and the objects count as not equal.
                    Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
                }
            }
            return false;
        }
    
    @Override
    public final int hashCode() {
            return certHash;
        }
}
