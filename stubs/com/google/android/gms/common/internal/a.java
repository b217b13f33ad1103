/*
 * Stand-in for Play services' base service client (the services are not rebuilt here, and the
 * code names this class by its shipped name): the connections still waiting on it (l0), and the
 * bound service's interface (p), which stays null until a service is bound.
 */
package com.google.android.gms.common.internal;

import android.os.IInterface;

import java.util.ArrayList;

public abstract class a {
    public final ArrayList l0 = new ArrayList();
    public IInterface service;

    public IInterface p() {
        return service;
    }
}
