/*
 * Tests what calling a_2 does to a DiskLruCache built over a temporary folder of two 10-byte
 * files. Once j is closed and null, the files are left as they are. Otherwise the least recently
 * modified entry is deleted and logged in the journal, and after access$1500 the journal is
 * rewritten.
 */
package com.socdm.d.adgeneration.video.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CleanupTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Two 10-byte entries, the older one first. */
    private File[] entries() throws Exception {
        File older = folder.newFile("older");
        File newer = folder.newFile("newer");
        Files.write(older.toPath(), new byte[10]);
        Files.write(newer.toPath(), new byte[10]);
        // The modification times, in milliseconds, order the two entries, and the older one is the
        // first removed.
        older.setLastModified(1_000_000L);
        newer.setLastModified(2_000_000L);
        return new File[] { older, newer };
    }

    private String journal() throws Exception {
        return new String(Files.readAllBytes(new File(folder.getRoot(), DiskLruCache.JOURNAL_FILE).toPath()));
    }

    @Test
    public void aClosedCacheIsLeftAlone() throws Exception {
        File[] entries = entries();
        // The two entries total 20 bytes against the 10 passed here, so one of them has to go.
        DiskLruCache cache = new DiskLruCache(folder.getRoot(), 10);
        cache.j.close();
        cache.j = null;
        new a_2(cache).call();
        assertTrue(entries[0].exists());
    }

    @Test
    public void anOpenCacheIsTrimmedAndItsJournalRebuiltWhenDue() throws Exception {
        File[] entries = entries();
        DiskLruCache cache = new DiskLruCache(folder.getRoot(), 10);
        new a_2(cache).call();
        assertFalse(entries[0].exists());
        assertTrue(entries[1].exists());
        // The journal starts empty, so its whole text is this one REMOVE line.
        assertEquals("REMOVE older\n", journal());
        assertEquals(1, cache.redundantOpCount);

        Files.write(entries[0].toPath(), new byte[10]);
        // Given the latest time, older now outranks newer, so newer is the one removed next.
        entries[0].setLastModified(3_000_000L);
        DiskLruCache.access$1500(cache, 1999);
        new a_2(cache).call();
        assertFalse(entries[1].exists());
        // The rewritten journal lists only the surviving entry with its size, and the
        // redundant-operation count restarts at 0.
        assertEquals("CLEAN older 10\n", journal());
        assertEquals(0, cache.redundantOpCount);
    }
}
