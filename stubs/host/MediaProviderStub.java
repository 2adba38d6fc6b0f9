/*
 * Host stand-in, not the app's code: the device's media provider (authority "media"), which
 * Robolectric lacks. It works over real files: a file gets an id the first time it is queried by
 * its _data path; query by path or by id answers _id and _data for files that exist; openFile and
 * delete take a uri that ends in such an id.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

public class MediaProviderStub extends ContentProvider {
    private final Map<Long, String> paths = new HashMap<>();
    private long lastId;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};
        MatrixCursor cursor = new MatrixCursor(columns);
        Long id = idOf(uri);
        String path = id != null ? paths.get(id) : null;
        if (id == null && (MediaStore.MediaColumns.DATA + "=?").equals(selection)) {
            path = selectionArgs[0];
            for (Map.Entry<Long, String> entry : paths.entrySet()) {
                if (entry.getValue().equals(path)) {
                    id = entry.getKey();
                }
            }
            if (id == null && new File(path).isFile()) {
                id = ++lastId;
                paths.put(id, path);
            }
        }
        if (id != null && path != null && new File(path).isFile()) {
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = MediaStore.MediaColumns._ID.equals(columns[i]) ? id : path;
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Long id = idOf(uri);
        if (id == null || paths.get(id) == null) {
            throw new FileNotFoundException("No media file for " + uri);
        }
        return ParcelFileDescriptor.open(new File(paths.get(id)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Long id = idOf(uri);
        String path = id != null ? paths.remove(id) : null;
        return path != null && new File(path).delete() ? 1 : 0;
    }

    private static Long idOf(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+") ? Long.valueOf(last) : null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
