/*
 * Host stand-in, not the app's code: under Robolectric libcore.io.Linux.dup is a native stub that
 * returns null, and new ExifInterface(FileDescriptor) dups the descriptor it is given. This shadow
 * reopens the same file through /proc/self/fd/<n> with the same read/write mode instead.
 */
package host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLinux;

import java.io.FileDescriptor;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

@Implements(className = "libcore.io.Linux", isInAndroidSdk = false)
public class ShadowLinuxDup extends ShadowLinux {

    @Implementation
    public FileDescriptor dup(FileDescriptor fd) throws Exception {
        Field field = FileDescriptor.class.getDeclaredField("fd");
        field.setAccessible(true);
        int n = field.getInt(fd);
        int flags = 0;
        for (String line : Files.readAllLines(Paths.get("/proc/self/fdinfo/" + n))) {
            if (line.startsWith("flags:")) {
                flags = Integer.parseInt(line.substring(6).trim(), 8);
            }
        }
        // O_ACCMODE: 0 is read-only, 1 and 2 can write.
        String mode = (flags & 3) == 0 ? "r" : "rw";
        return new RandomAccessFile("/proc/self/fd/" + n, mode).getFD();
    }
}
