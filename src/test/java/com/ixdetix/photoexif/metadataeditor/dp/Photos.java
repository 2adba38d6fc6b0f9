package com.ixdetix.photoexif.metadataeditor.dp;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

import host.MediaProviderStub;

/** Test helper: real JPEGs with EXIF, and the media provider stand-in that finds them. */
final class Photos {
    private Photos() {
    }

    static void reset() {
        Robolectric.setupContentProvider(MediaProviderStub.class, "media");
        // The screens' AsyncTasks run inline; their onPostExecute waits for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // As on a device, Pictures lies in the external storage root, which the FileProvider's
        // external-path starts from.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        AppHelper.img_path = "";
        AppHelper.img_uri = null;
        AppHelper.img_remove_com = "";
    }

    /** Pictures/<camera_nm>, where the app saves its results. */
    static File savedFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                RuntimeEnvironment.getApplication().getString(R.string.camera_nm));
    }

    /** A 64x48 JPEG at path with the given tag/value pairs. */
    static File jpeg(File file, String... tags) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        for (int i = 0; i < tags.length; i += 2) {
            exif.setAttribute(tags[i], tags[i + 1]);
        }
        exif.saveAttributes();
        return file;
    }

    static File source() throws Exception {
        return source(new File(RuntimeEnvironment.getApplication().getCacheDir(), "source.jpg"));
    }

    /** A photo with maker, model, date, zoom and a position in Tokyo (35° N, 139° E). */
    static File source(File file) throws Exception {
        return jpeg(file,
                ExifInterface.TAG_MAKE, "Acme", ExifInterface.TAG_MODEL, "X100",
                ExifInterface.TAG_DATETIME, "2020:01:02 03:04:05", ExifInterface.TAG_FLASH, "1",
                ExifInterface.TAG_DIGITAL_ZOOM_RATIO, "2", ExifInterface.TAG_APERTURE_VALUE, "28/10",
                ExifInterface.TAG_GPS_LATITUDE, "35/1,40/1,3000/100", ExifInterface.TAG_GPS_LATITUDE_REF, "N",
                ExifInterface.TAG_GPS_LONGITUDE, "139/1,45/1,0/1", ExifInterface.TAG_GPS_LONGITUDE_REF, "E");
    }

    /** The media uri of file, as the gallery would hand it back. */
    static Uri mediaUri(File file) {
        return FinalPreviewActivity.getImageUriFromPath(RuntimeEnvironment.getApplication(), file.getAbsolutePath());
    }

    /** Sets AppHelper as a pick of file does. */
    static void pick(File file) {
        AppHelper.img_path = file.getAbsolutePath();
        AppHelper.img_uri = mediaUri(file);
    }
}
