// Stand-in for the video ad SDK's disk cache: each file in its folder but the journal is an entry, the
// least recently modified dropped first; the journal lists what was removed and is rebuilt when due.
package com.socdm.d.adgeneration.video.cache;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;
import java.util.Comparator;

public final class DiskLruCache {
    static final String JOURNAL_FILE = "journal";
    static final int REDUNDANT_OP_COMPACT_THRESHOLD = 2000;

    private final File directory;
    private final long maxSize;
    /** The journal writer; null once closed. */
    Writer j;
    int redundantOpCount;

    public DiskLruCache(File directory, long maxSize) throws IOException {
        this.directory = directory;
        this.maxSize = maxSize;
        directory.mkdirs();
        j = new BufferedWriter(new FileWriter(new File(directory, JOURNAL_FILE), true));
    }

    private File[] entries() {
        File[] files = directory.listFiles(file -> !file.getName().equals(JOURNAL_FILE));
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        return files;
    }

    /** Trims the cache to its size limit. */
    void g() throws IOException {
        File[] entries = entries();
        long size = 0;
        for (File entry : entries) size += entry.length();
        for (int i = 0; i < entries.length && size > maxSize; i++) {
            size -= entries[i].length();
            entries[i].delete();
            j.write("REMOVE " + entries[i].getName() + "\n");
            redundantOpCount++;
        }
        j.flush();
    }

    /** Whether the journal holds so many redundant lines that it must be rebuilt. */
    boolean e() {
        return redundantOpCount >= REDUNDANT_OP_COMPACT_THRESHOLD && redundantOpCount >= entries().length;
    }

    /** Rebuilds the journal from the entries on disk. */
    void d() throws IOException {
        j.close();
        j = new BufferedWriter(new FileWriter(new File(directory, JOURNAL_FILE)));
        for (File entry : entries()) j.write("CLEAN " + entry.getName() + " " + entry.length() + "\n");
        j.flush();
    }

    static void access$1500(DiskLruCache cache, int redundantOpCount) {
        cache.redundantOpCount = redundantOpCount;
    }
}
