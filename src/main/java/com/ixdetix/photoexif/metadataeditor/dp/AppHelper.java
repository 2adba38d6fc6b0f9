package com.ixdetix.photoexif.metadataeditor.dp;

import android.net.Uri;

/**
 * The photo that the screens pass on to each other: the picked one, the original kept before a
 * save, and the file that the save wrote.
 */
public class AppHelper {
    public static String img_path = "";
    public static Uri img_uri;
    public static String img_path_orignal = "";
    public static Uri img_uri_orignal;
    public static String img_remove_com = "";
    public static boolean is_come_from_folder = false;
}
