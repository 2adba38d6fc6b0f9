package com.ixdetix.photoexif.metadataeditor.dp;

public class EUGeneralHelper {
    // Set when a screen is left, cleared while the licence or privacy page is open.
    public static boolean is_show_open_ad = false;
}
