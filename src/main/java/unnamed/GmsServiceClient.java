/*
 * A Play services client whose bound service takes one-way requests through a ServiceProxy.
 */
package unnamed;

public class GmsServiceClient extends com.google.android.gms.common.internal.a {
}
