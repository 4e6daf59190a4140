/*
 * Returns the no-backup files directory of the given Context through a shared singleton instance.
 */
package work;

import android.content.Context;

import java.io.File;

public final class NoBackupDir {
    public static final NoBackupDir INSTANCE = new NoBackupDir();

    public final File getNoBackupDir(Context context) {
        File noBackupFilesDir = context.getNoBackupFilesDir();
        return noBackupFilesDir;
    }
}
