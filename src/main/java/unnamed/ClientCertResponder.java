/*
 * Handles a channel message carrying a ClientCertRequest and answers it in the way that kind
 * selects. Kind 0 cancels the request, 1 ignores it, and any other value proceeds with the private
 * key and certificate list taken from the message. Every message gets exactly one reply through
 * bridge.dispatchValue. A success sends a one-element list holding null, and a failure sends a
 * three-element error list.
 */
package unnamed;

import android.util.Log;
import android.webkit.ClientCertRequest;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.List;

public final class ClientCertResponder implements ChannelMessageHandler {
    /**
     * Chosen once at construction, so each instance always performs the same one of the three
     * actions.
     */
    public final int kind;
    public final ClientCertRequestApi target;

    public ClientCertResponder(ClientCertRequestApi target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispatch(Object obj, PluginBridge bridge) {
        List singletonList;
        int i = kind;
        ClientCertRequestApi api = target;
        switch (i) {
            case 0:
                // Fails with NullPointerException on a null message before the try block, so that
                // failure is not turned into an error reply.
                obj.getClass();
                Object obj2 = ((List) obj).get(0);
                obj2.getClass();
                ClientCertRequest clientCertRequest = (ClientCertRequest) obj2;
                try {
                    // The target is only null-checked here; the action itself is called on the
                    // request.
                    api.getClass();
                    clientCertRequest.cancel();
                    singletonList = ListUtil.single(null);
                } catch (Throwable th) {
                    if (th instanceof ChannelException) {
                        ChannelException error = (ChannelException) th;
                        // A ChannelException keeps its own code, message and details as the three
                        // reply elements.
                        singletonList = ListUtil.of(new Object[]{error.code, error.message, error.details});
                    } else {
                        // Any other throwable is reported as its simple class name, its toString,
                        // and one string joining the cause and the full stack trace.
                        singletonList = ListUtil.of(new String[]{th.getClass().getSimpleName(), th.toString(),
                                TextUtil.concat("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th))});
                    }
                }
                // Sent on both paths, so the caller always receives a reply once the request has
                // been read from the message.
                bridge.dispatchValue(singletonList);
                break;
            case 1:
                obj.getClass();
                Object obj3 = ((List) obj).get(0);
                obj3.getClass();
                ClientCertRequest clientCertRequest2 = (ClientCertRequest) obj3;
                try {
                    api.getClass();
                    clientCertRequest2.ignore();
                    singletonList = ListUtil.single(null);
                } catch (Throwable th2) {
                    if (th2 instanceof ChannelException) {
                        ChannelException error2 = (ChannelException) th2;
                        singletonList = ListUtil.of(new Object[]{error2.code, error2.message, error2.details});
                    } else {
                        singletonList = ListUtil.of(new String[]{th2.getClass().getSimpleName(), th2.toString(),
                                TextUtil.concat("Cause: ", th2.getCause(), ", Stacktrace: ", Log.getStackTraceString(th2))});
                    }
                }
                bridge.dispatchValue(singletonList);
                break;
            default:
                obj.getClass();
                List list = (List) obj;
                Object obj4 = list.get(0);
                obj4.getClass();
                ClientCertRequest clientCertRequest3 = (ClientCertRequest) obj4;
                // The message must hold the request, the key and the certificate list at indexes
                // 0, 1 and 2, and each must be non-null.
                Object obj5 = list.get(1);
                obj5.getClass();
                PrivateKey privateKey = (PrivateKey) obj5;
                Object obj6 = list.get(2);
                obj6.getClass();
                List certificates = (List) obj6;
                try {
                    api.getClass();
                    // The list is copied into an X509Certificate array; an element of another type
                    // throws inside the try and is reported as an error reply.
                    clientCertRequest3.proceed(privateKey, (X509Certificate[]) certificates.toArray(new X509Certificate[0]));
                    singletonList = ListUtil.single(null);
                } catch (Throwable th3) {
                    if (th3 instanceof ChannelException) {
                        ChannelException error3 = (ChannelException) th3;
                        singletonList = ListUtil.of(new Object[]{error3.code, error3.message, error3.details});
                    } else {
                        singletonList = ListUtil.of(new String[]{th3.getClass().getSimpleName(), th3.toString(),
                                TextUtil.concat("Cause: ", th3.getCause(), ", Stacktrace: ", Log.getStackTraceString(th3))});
                    }
                }
                bridge.dispatchValue(singletonList);
                break;
        }
    }
}
