/*
 * Accepts a file name only when it ends in ".cr", case-sensitively, without looking at the
 * directory; the owner passed in is kept in a field.
 */
package cn.talvirix.sse309.hdd.common;

import java.io.File;
import java.io.FilenameFilter;

class CrFileFilter implements FilenameFilter {

    final PushManager2 owner;

    CrFileFilter(final PushManager2 instance) {
        owner = instance;
    }

    @Override
    public boolean accept(final File dir, final String name) {
        return name.endsWith(".cr");
    }

}
