/*
 * Stand-in for a Flutter semantics node under its shipped name (the Flutter host is not served by
 * any registry): its id b.
 */
package io.flutter.view;

public class d {
    public int b;
}
