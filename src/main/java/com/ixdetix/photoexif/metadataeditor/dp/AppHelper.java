package com.ixdetix.photoexif.metadataeditor.dp;

import android.net.Uri;

import java.util.Locale;

/**
 * The photo that the screens pass on to each other: the picked one, the original kept before a
 * save, and the file that the save wrote; and the longitude format that the screens share.
 */
public class AppHelper {
    public static String img_path = "";
    public static Uri img_uri;
    public static String img_path_orignal = "";
    public static Uri img_uri_orignal;
    public static String img_remove_com = "";
    public static boolean is_come_from_folder = false;

    /**
     * Formats signed decimal degrees of longitude as degrees, minutes and seconds: east is
     * positive, so -2.5 gives 2° 30' 0.00" W. Outside ±180 it gives the zero string.
     */
    public static String convertToLongitudeFormat(double longitude) {
        if (longitude < -180 || longitude > 180) {
            return "0° 0' 0.00\" E";
        }
        char direction = longitude >= 0 ? 'E' : 'W';
        longitude = Math.abs(longitude);
        int degrees = (int) longitude;
        double minutes = (longitude - degrees) * 60;
        int minute = (int) minutes;
        double seconds = (minutes - minute) * 60;
        return String.format(Locale.getDefault(), "%d° %d' %.2f\" %c", degrees, minute, seconds, direction);
    }
}
