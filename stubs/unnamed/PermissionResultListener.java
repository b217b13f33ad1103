/*
 * Stand-in for the Flutter embedding's listener of runtime-permission results (the host is not
 * served by any registry): the activity hands each result on, and a listener answers true when it
 * took the result.
 */
package unnamed;

public interface PermissionResultListener {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
