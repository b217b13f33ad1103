/*
 * Stand-in for a Flutter engine platform-view helper (the host is not served by any registry):
 * d sets whether the platform views it manages are shown; the flag is only recorded here.
 */
package io.flutter.plugin.platform;

public final class c {
    public boolean visible = true;

    public void d(boolean visible) {
        this.visible = visible;
    }
}
