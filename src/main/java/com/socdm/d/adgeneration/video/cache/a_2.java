package com.socdm.d.adgeneration.video.cache;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Cleanup task for the cache; runs under the cache's lock so it cannot interleave with other cache
 * operations.
 */
class a_2 implements Callable<Void> {
    private DiskLruCache a;

    a_2(DiskLruCache cache) {
        this.a = cache;
    }

    @Override
    public Void call() throws IOException {
        synchronized (a) {
            // A null j means the cache is already closed, so there is nothing to clean.
            if (a.j == null) {
                return null;
            }
            a.g();
            if (a.e()) {
                a.d();
                DiskLruCache.access$1500(a, 0);
            }
            return null;
        }
    }
}
