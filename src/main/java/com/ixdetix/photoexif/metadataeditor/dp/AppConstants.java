/*
 * Error texts that the location dialog puts on a box whose degrees or minutes fall outside their
 * range.
 */
package com.ixdetix.photoexif.metadataeditor.dp;

public class AppConstants {
    public static final String error_latitude_range = "Latitude must be between -90 and 90";
    public static final String error_longitude_range = "Longitude must be between -180 and 180";
    public static final String error_minutes_range = "Minutes must be between 0 and 59";
}
