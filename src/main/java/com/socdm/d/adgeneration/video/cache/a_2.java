/*
 * Under the cache's lock, it returns at once when cache.j is null. Otherwise it calls g(), and
 * when e() is true, it calls d() and then access$1500 with 0.
 */
package com.socdm.d.adgeneration.video.cache;

import java.io.IOException;
import java.util.concurrent.Callable;

class a_2 implements Callable<Void> {
    private DiskLruCache cache;

    a_2(DiskLruCache cache) {
        this.cache = cache;
    }

    @Override
    public Void call() throws IOException {
        synchronized (cache) {
            if (cache.j == null) {
                return null;
            }
            cache.g();
            if (cache.e()) {
                cache.d();
                DiskLruCache.access$1500(cache, 0);
            }
            return null;
        }
    }
}
