/*
 * Stand-in for the Play services transport's backend factory (not served by any registry): the
 * type a backend class named in the manifest's service metadata must have; it creates the backend.
 */
package com.google.android.datatransport.cct;

import unnamed.BackendCreationContext;
import unnamed.EventBackend;

public interface CctBackendFactory {
    EventBackend create(BackendCreationContext context);
}
