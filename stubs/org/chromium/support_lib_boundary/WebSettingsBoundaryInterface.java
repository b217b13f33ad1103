/*
 * Stand-in for the WebView support-library boundary interface of the same name (shipped inside the
 * WebView APK, served by no registry): the WebSettings features the app switches through it.
 */
package org.chromium.support_lib_boundary;

public interface WebSettingsBoundaryInterface {
    void setPaymentRequestEnabled(boolean enabled);

    void setWebauthnSupport(int support);
}
