/*
 * Stand-in for the WebView support-library boundary interface of the same name (shipped inside the
 * WebView APK, served by no registry). The app only names the type: its provider boundary always
 * throws instead of returning one.
 */
package org.chromium.support_lib_boundary;

public interface WebkitToCompatConverterBoundaryInterface {
}
