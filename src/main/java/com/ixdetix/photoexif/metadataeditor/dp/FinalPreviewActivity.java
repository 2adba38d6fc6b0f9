/*
 * Shows a side-by-side comparison of the EXIF metadata of one image before and after processing.
 * The left column comes from the original photo's Uri. The right column comes from the file path
 * AppHelper.img_remove_com, which is first looked up in MediaStore to get a content Uri. onCreate
 * binds every view and shows AppHelper.img_uri as the preview. It then calls showExif and
 * showExif_after, which each open their Uri read-only, read tags with ExifInterface and fill their
 * own column; set_latlong turns GPS rationals into degree-minute-second text. Only after both
 * columns are filled does onCreate mark fields that are blank on both sides as "Empty". Back
 * navigation goes through an interstitial ad manager, and a banner ad is requested on every
 * resume.
 */
package com.ixdetix.photoexif.metadataeditor.dp;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdetix.photoexif.metadataeditor.dp.appads.AdNetworkClass;
import com.ixdetix.photoexif.metadataeditor.dp.appads.MyInterstitialAdsManager;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Locale;

public class FinalPreviewActivity extends AppCompatActivity {

    TextView path_tv,path_tv_after, date_time_tv, Orientation_tv, Geolocation_tv, Camera_Maker_tv, Camera_Model_tv, Flash_tv, X_Resolution_tv, Y_Resolution_tv, Zoom_Ratio_tv, White_balance_tv, Focal_Length_tv;
    TextView date_time_tv_after, Orientation_tv_after, Geolocation_tv_after, Camera_Maker_tv_after, Camera_Model_tv_after, Flash_tv_after, X_Resolution_tv_after, Y_Resolution_tv_after, Zoom_Ratio_tv_after, White_balance_tv_after, Focal_Length_tv_after;

    /**
     * Raw GPS tag strings of the original image, filled by showExif and passed to set_latlong;
     * each stays null when its tag is absent.
     */
    String TAG_GPS_LATITUDE,TAG_GPS_LATITUDE_REF,TAG_GPS_LONGITUDE,TAG_GPS_LONGITUDE_REF,TAG_GPS_PROCESSING_METHOD;
    /**
     * The same raw GPS strings for the processed image, kept in separate fields so that reading
     * the second file does not overwrite the first.
     */
    String TAG_GPS_LATITUDE_after,TAG_GPS_LATITUDE_REF_after,TAG_GPS_LONGITUDE_after,TAG_GPS_LONGITUDE_REF_after,TAG_GPS_PROCESSING_METHOD_after;

    ImageView  edit_img_back, select_Img;
    Animation push_animation;
    MyInterstitialAdsManager interstitialAdManager;

    RelativeLayout Captured_Time, Orientation,  Geolocation, Camera_Maker, Camera_Model, Flash,  X_Resolution, Y_Resolution, Zoom_Ratio, White_balance, Focal_Length;
    RelativeLayout Captured_Time_after, Orientation_after,  Geolocation_after, Camera_Maker_after, Camera_Model_after, Flash_after,  X_Resolution_after, Y_Resolution_after, Zoom_Ratio_after, White_balance_after, Focal_Length_after;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_preview);
        // The ad manager is created before any view is bound, so interstitialAdManager is already
        // non-null when onBackPressed runs.
        LoadInterstitialAd();

        push_animation = AnimationUtils.loadAnimation(this, R.anim.view_push);
        edit_img_back = findViewById(R.id.edit_img_back);
        // The back arrow plays the push animation and then calls onBackPressed, so it takes the
        // same ad path as the system back button.
        edit_img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                onBackPressed();
            }
        });

        select_Img = findViewById(R.id.select_Img);
        Captured_Time = findViewById(R.id.Captured_Time);
        Orientation = findViewById(R.id.Orientation);
        Geolocation = findViewById(R.id.Geolocation);
        Camera_Maker = findViewById(R.id.Camera_Maker);
        Camera_Model = findViewById(R.id.Camera_Model);
        Flash = findViewById(R.id.Flash);
        X_Resolution = findViewById(R.id.X_Resolution);
        Y_Resolution = findViewById(R.id.Y_Resolution);
        Zoom_Ratio = findViewById(R.id.Zoom_Ratio);
        White_balance = findViewById(R.id.White_balance);
        Focal_Length = findViewById(R.id.Focal_Length);

        Captured_Time_after = findViewById(R.id.Captured_Time_after);
        Orientation_after = findViewById(R.id.Orientation_after);
        Geolocation_after = findViewById(R.id.Geolocation_after);
        Camera_Maker_after = findViewById(R.id.Camera_Maker_after);
        Camera_Model_after = findViewById(R.id.Camera_Model_after);
        Flash_after = findViewById(R.id.Flash_after);
        X_Resolution_after = findViewById(R.id.X_Resolution_after);
        Y_Resolution_after = findViewById(R.id.Y_Resolution_after);
        Zoom_Ratio_after = findViewById(R.id.Zoom_Ratio_after);
        White_balance_after = findViewById(R.id.White_balance_after);
        Focal_Length_after = findViewById(R.id.Focal_Length_after);

        path_tv = findViewById(R.id.path_tv);
        date_time_tv = findViewById(R.id.date_time_tv);
        Orientation_tv = findViewById(R.id.Orientation_tv);
        Geolocation_tv = findViewById(R.id.Geolocation_tv);
        Camera_Maker_tv = findViewById(R.id.Camera_Maker_tv);
        Camera_Model_tv = findViewById(R.id.Camera_Model_tv);
        Flash_tv = findViewById(R.id.Flash_tv);
        X_Resolution_tv = findViewById(R.id.X_Resolution_tv);
        Y_Resolution_tv = findViewById(R.id.Y_Resolution_tv);
        Zoom_Ratio_tv = findViewById(R.id.Zoom_Ratio_tv);
        White_balance_tv = findViewById(R.id.White_balance_tv);
        Focal_Length_tv = findViewById(R.id.Focal_Length_tv);

        path_tv_after = findViewById(R.id.path_tv_after);
        date_time_tv_after = findViewById(R.id.date_time_tv_after);
        Orientation_tv_after = findViewById(R.id.Orientation_tv_after);
        Geolocation_tv_after = findViewById(R.id.Geolocation_tv_after);
        Camera_Maker_tv_after = findViewById(R.id.Camera_Maker_tv_after);
        Camera_Model_tv_after = findViewById(R.id.Camera_Model_tv_after);
        Flash_tv_after = findViewById(R.id.Flash_tv_after);
        X_Resolution_tv_after = findViewById(R.id.X_Resolution_tv_after);
        Y_Resolution_tv_after = findViewById(R.id.Y_Resolution_tv_after);
        Zoom_Ratio_tv_after = findViewById(R.id.Zoom_Ratio_tv_after);
        White_balance_tv_after = findViewById(R.id.White_balance_tv_after);
        Focal_Length_tv_after = findViewById(R.id.Focal_Length_tv_after);

        // The preview is decoded from AppHelper.img_uri, which is neither of the two Uris whose
        // metadata is shown below; if it is null or decoding throws, the ImageView keeps its
        // layout default.
        Bitmap bitmap1 = null;
        try {
            if (AppHelper.img_uri != null) {
                bitmap1 = MediaStore.Images.Media.getBitmap(this.getContentResolver(), AppHelper.img_uri);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (bitmap1 != null) {
            select_Img.setImageBitmap(bitmap1);
        }

        // The original is read straight from its Uri. The result path must first be resolved
        // through MediaStore; if it is not indexed there, getImageUriFromPath returns null and
        // showExif_after only shows the "photoUri == null" toast, leaving the right column blank.
        showExif(AppHelper.img_uri_orignal);
        showExif_after( getImageUriFromPath(this,AppHelper.img_remove_com));


        // Mark a field "Empty" only when both the original and the result lack it
        if (date_time_tv.getText().toString().equals("") && date_time_tv_after.getText().toString().equals("")) {
            date_time_tv.setText("Empty");
            date_time_tv_after.setText("Empty");
        }


        // This relies on ExifInterface.getAttribute returning null for an absent tag:
        // setText(null) leaves a TextView with empty text, so the comparison with "" detects
        // missing values.
        if (Orientation_tv.getText().toString().equals("") && Orientation_tv_after.getText().toString().equals("")) {
            Orientation_tv.setText("Empty");
            Orientation_tv_after.setText("Empty");
        }


        // set_latlong always writes text once a file is read, so the geolocation rows stay blank,
        // and get "Empty", only when both reads failed or had no Uri.
        if (Geolocation_tv.getText().toString().equals("") && Geolocation_tv_after.getText().toString().equals("") ) {
            Geolocation_tv.setText("Empty");
            Geolocation_tv_after.setText("Empty");
        }


        if (Camera_Maker_tv.getText().toString().equals("") && Camera_Maker_tv_after.getText().toString().equals("")) {
            Camera_Maker_tv.setText("Empty");
            Camera_Maker_tv_after.setText("Empty");
        }

        if (Camera_Model_tv.getText().toString().equals("") && Camera_Model_tv_after.getText().toString().equals("")) {
            Camera_Model_tv.setText("Empty");
            Camera_Model_tv_after.setText("Empty");
        }

        if (Flash_tv.getText().toString().equals("") && Flash_tv_after.getText().toString().equals("") ) {
            Flash_tv.setText("Empty");
            Flash_tv_after.setText("Empty");
        }


        if (X_Resolution_tv.getText().toString().equals("") && X_Resolution_tv_after.getText().toString().equals("")) {
            X_Resolution_tv.setText("Empty");
            X_Resolution_tv_after.setText("Empty");
        }

        if (Y_Resolution_tv.getText().toString().equals("") && Y_Resolution_tv_after.getText().toString().equals("")) {
            Y_Resolution_tv.setText("Empty");
            Y_Resolution_tv_after.setText("Empty");
        }

        if (Zoom_Ratio_tv.getText().toString().equals("") && Zoom_Ratio_tv_after.getText().toString().equals("")) {
            Zoom_Ratio_tv.setText("Empty");
            Zoom_Ratio_tv_after.setText("Empty");
        }


        if (White_balance_tv.getText().toString().equals("") && White_balance_tv_after.getText().toString().equals("") ) {
            White_balance_tv.setText("Empty");
            White_balance_tv_after.setText("Empty");
        }

        if (Focal_Length_tv.getText().toString().equals("") && Focal_Length_tv_after.getText().toString().equals("")) {
            Focal_Length_tv.setText("Empty");
            Focal_Length_tv_after.setText("Empty");
        }

    }

    //Show Exif Information
//    Original Img
    void showExif(Uri photoUri) {
        // A null Uri skips every read and only shows a toast, so the whole original column stays
        // blank and later checks may fill it with "Empty".
        if (photoUri != null) {
            try (ParcelFileDescriptor parcelFileDescriptor
                        = getContentResolver().openFileDescriptor(photoUri, "r")) {
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                // The descriptor belongs to the try-with-resources block and is closed when the
                // block ends, so all tag reads must happen inside it.
                ExifInterface exifInterface = new ExifInterface(fileDescriptor);

                // The path label shows AppHelper.img_path, not a value taken from photoUri, so it
                // is only correct if the caller keeps the two in step.
                path_tv.setText(AppHelper.img_path);
///// Height
                String attr_Height = exifInterface.getAttribute(ExifInterface.TAG_IMAGE_LENGTH);
                // TAG_IMAGE_LENGTH is the pixel height, so it fills the Y row; TAG_IMAGE_WIDTH
                // fills the X row below.
                Y_Resolution_tv.setText(attr_Height);
/// Width
                String attr_Width = exifInterface.getAttribute(ExifInterface.TAG_IMAGE_WIDTH);
                X_Resolution_tv.setText(attr_Width);
// Date
                String attr_DATETIME = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
                date_time_tv.setText(attr_DATETIME);
/// Camera Maker
                String attr_Make = exifInterface.getAttribute(ExifInterface.TAG_MAKE);
                Camera_Maker_tv.setText(attr_Make);
/// Camera Model
                String attr_Model = exifInterface.getAttribute(ExifInterface.TAG_MODEL);
                Camera_Model_tv.setText(attr_Model);
// Orientation
                String attr_Orientation = exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION);
                Orientation_tv.setText(attr_Orientation);
/// Flash
                String attr_Flash = exifInterface.getAttribute(ExifInterface.TAG_FLASH);
                Flash_tv.setText(attr_Flash);
/// Focal Length
                String attr_Foc_length = exifInterface.getAttribute(ExifInterface.TAG_FOCAL_LENGTH);
                Focal_Length_tv.setText(attr_Foc_length);
 /// White Blance
                String attr_White_Blance = exifInterface.getAttribute(ExifInterface.TAG_WHITE_BALANCE);
                White_balance_tv.setText(attr_White_Blance);

                // These fields feed set_latlong; they are read again below only to build the
                // labelled text.
                TAG_GPS_LATITUDE = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
                TAG_GPS_LATITUDE_REF = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
                TAG_GPS_LONGITUDE = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
                TAG_GPS_LONGITUDE_REF = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
                TAG_GPS_PROCESSING_METHOD = exifInterface.getAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD);

                // String concatenation turns an absent tag into the literal text "null", so an
                // image without GPS still produces a non-empty string here.
                String stringLatitude =
                        "GPS_LATITUDE: " + exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
                stringLatitude = stringLatitude
                        + "  "
                        + exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);

                String stringLongitude =
                        "\nGPS_LONGITUDE: " + exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
                stringLongitude = stringLongitude
                        + "  "
                        + exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);

                String stringProvider =
                        "\nGPS_PROCESSING_METHOD: " + exifInterface.getAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD);

                String attr_geolocation = stringLatitude + stringLongitude + stringProvider;
                // The set_latlong call just below replaces this labelled text, so only the
                // degree-minute-second form stays on screen.
                Geolocation_tv.setText(""+attr_geolocation);

                set_latlong(Geolocation_tv,TAG_GPS_LATITUDE,TAG_GPS_LONGITUDE,TAG_GPS_LATITUDE_REF,TAG_GPS_LONGITUDE_REF);

                String attr_Zoom_Ratio = exifInterface.getAttribute(ExifInterface.TAG_DIGITAL_ZOOM_RATIO);
                Zoom_Ratio_tv.setText(attr_Zoom_Ratio);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(),
                        "Something wrong:\n" + e.toString(), Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(),
                        "Something wrong:\n" + e.toString(), Toast.LENGTH_LONG).show();
            }

        } else {
            Toast.makeText(getApplicationContext(),
                    "photoUri == null", Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Formats signed decimal degrees as degrees, minutes and seconds. For example, 37.7749 gives
     * 0.7749 * 60 = 46.494, so 46 minutes, then 0.494 * 60 = 29.64 seconds, giving 37° 46' 29.64"
     * N. Longitudes go through AppHelper.convertToLongitudeFormat.
     */
    public static String convertToLatitudeFormat(double latitude) {
        // Out-of-range input is not rejected; it is shown as zero degrees north.
        if (latitude < -90 || latitude > 90) {
            return "0\u00b0 0' 0.00\" N";
        }
        // 'N' for non-negative values, 'S' otherwise
        char directionFlag;
        if (latitude >= 0) {
            directionFlag = 'N';
        } else {
            directionFlag = 'S';
        }

        latitude = Math.abs(latitude);
        // fractional degrees converted to minutes
        double degreeFraction = latitude - ((int) latitude);
        double minutesDecimal = (degreeFraction * 60);
        // whole minutes
        int minutes = (int) minutesDecimal;
        // remaining seconds
        double seconds = (minutesDecimal - minutes) * 60;
        // Locale.getDefault() controls the decimal separator, so in some locales the seconds
        // appear with a comma, for example 29,64.
        return String.format(Locale.getDefault(), "%d\u00b0 %d' %.2f\" %c", (int) latitude, minutes, seconds, directionFlag);
    }
    /**
     * Parses an EXIF GPS value of three rationals, "deg/den,min/den,sec/den", into decimal
     * degrees. For example, "37/1,46/1,2964/100" gives 37 + 46/60 + 29.64/3600 = 37 + 0.766667 +
     * 0.008233 = 37.7749. Any parse failure is caught and yields 0, which set_latlong cannot tell
     * apart from a real zero.
     */
    private static double convertToDegree(String stringDMS) {
        double result;

        double D;
        try {
            // With a limit of 3, a fourth component stays inside DMS[2] and makes parseDouble
            // throw. Fewer than three parts, or a part without a slash, throws
            // ArrayIndexOutOfBoundsException; both cases reach the catch.
            String[] DMS = stringDMS.split(",", 3);

            String[] stringD = DMS[0].split("/", 2);
            String[] stringM = DMS[1].split("/", 2);
            String[] stringS = DMS[2].split("/", 2);

            // This is double division, so a zero denominator gives Infinity or NaN instead of an
            // exception; an infinite result is out of range and is later shown as the zero-degree
            // fallback.
            D = Double.parseDouble(stringD[0])
                    / Double.parseDouble(stringD[1]);
            double M = Double.parseDouble(stringM[0])
                    / Double.parseDouble(stringM[1]);
            double S = Double.parseDouble(stringS[0])
                    / Double.parseDouble(stringS[1]);

            result = D + (M / 60) + (S / 3600);

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;

    }

    // After Img
    void showExif_after(Uri photoUri) {
        // Mirrors showExif tag for tag, but writes to the _after views and fields. Its Uri comes
        // from getImageUriFromPath, so a null here usually means the path was not found in
        // MediaStore.
        if (photoUri != null) {
            try (ParcelFileDescriptor parcelFileDescriptor
                        = getContentResolver().openFileDescriptor(photoUri, "r")) {
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                ExifInterface exifInterface = new ExifInterface(fileDescriptor);

                // The label shows the processed file's path string directly, the same value that
                // was resolved to photoUri.
                path_tv_after.setText(AppHelper.img_remove_com);
///// Height
                String attr_Height = exifInterface.getAttribute(ExifInterface.TAG_IMAGE_LENGTH);
                Y_Resolution_tv_after.setText(attr_Height);
/// Width
                String attr_Width = exifInterface.getAttribute(ExifInterface.TAG_IMAGE_WIDTH);
                X_Resolution_tv_after.setText(attr_Width);
// Date
                String attr_DATETIME = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
                date_time_tv_after.setText(attr_DATETIME);
/// Camera Maker
                String attr_Make = exifInterface.getAttribute(ExifInterface.TAG_MAKE);
                Camera_Maker_tv_after.setText(attr_Make);
/// Camera Model
                String attr_Model = exifInterface.getAttribute(ExifInterface.TAG_MODEL);
                Camera_Model_tv_after.setText(attr_Model);
// Orientation
                String attr_Orientation = exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION);
                Orientation_tv_after.setText(attr_Orientation);
/// Flash
                String attr_Flash = exifInterface.getAttribute(ExifInterface.TAG_FLASH);
                Flash_tv_after.setText(attr_Flash);
/// Focal Length
                String attr_Foc_length = exifInterface.getAttribute(ExifInterface.TAG_FOCAL_LENGTH);
                Focal_Length_tv_after.setText(attr_Foc_length);
 /// White Blance
                String attr_White_Blance = exifInterface.getAttribute(ExifInterface.TAG_WHITE_BALANCE);
                White_balance_tv_after.setText(attr_White_Blance);

                // Stored separately from the original's GPS fields so that set_latlong below
                // formats this image's coordinates.
                TAG_GPS_LATITUDE_after = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
                TAG_GPS_LATITUDE_REF_after = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
                TAG_GPS_LONGITUDE_after = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
                TAG_GPS_LONGITUDE_REF_after = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
                TAG_GPS_PROCESSING_METHOD_after = exifInterface.getAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD);

                String stringLatitude =
                        "GPS_LATITUDE: " + exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
                stringLatitude = stringLatitude
                        + "  "
                        + exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);

                String stringLongitude =
                        "\nGPS_LONGITUDE: " + exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
                stringLongitude = stringLongitude
                        + "  "
                        + exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);

                String stringProvider =
                        "\nGPS_PROCESSING_METHOD: " + exifInterface.getAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD);

                String attr_geolocation_after = stringLatitude + stringLongitude + stringProvider;
                // As in showExif, this text is replaced at once by set_latlong's formatted output.
                Geolocation_tv_after.setText(""+attr_geolocation_after);

                set_latlong(Geolocation_tv_after,TAG_GPS_LATITUDE_after,TAG_GPS_LONGITUDE_after,TAG_GPS_LATITUDE_REF_after,TAG_GPS_LONGITUDE_REF_after);

                String attr_Zoom_Ratio = exifInterface.getAttribute(ExifInterface.TAG_DIGITAL_ZOOM_RATIO);
                Zoom_Ratio_tv_after.setText(attr_Zoom_Ratio);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(),
                        "Something wrong:\n" + e.toString(), Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(),
                        "Something wrong:\n" + e.toString(), Toast.LENGTH_LONG).show();
            }

        } else {
            Toast.makeText(getApplicationContext(),
                    "photoUri == null", Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Finds the MediaStore row whose DATA column equals imagePath exactly and builds its content
     * Uri by appending the row ID to the external images Uri. It returns null when the query gives
     * no cursor or no matching row. If several rows match, the first is used.
     */
    public static Uri getImageUriFromPath(Context ctx, String imagePath) {
        String[] projection = new String[] { MediaStore.Images.ImageColumns._ID };
        String selection = MediaStore.Images.ImageColumns.DATA + "=?";
        String[] selectionArgs = new String[] { imagePath };

        Cursor cursor = ctx.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                selection, selectionArgs, null);

        Uri imageUri = null;

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // The index lookup works because _ID is the only column in the projection.
                long photoId = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                imageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        String.valueOf(photoId));

            }
            // The cursor is closed whether or not a row matched, before the possibly null Uri is
            // returned.
            cursor.close();
        }
        return imageUri;
    }

    /**
     * Writes formatted coordinates into textView. All four tags must be non-null to be parsed.
     * Otherwise both values stay 0, and the view shows 0° 0' 0.00" N plus the longitude format of
     * 0.
     */
    public void set_latlong(TextView textView, String TAG_GPS_LATITUDE, String TAG_GPS_LONGITUDE, String TAG_GPS_LATITUDE_REF, String TAG_GPS_LONGITUDE_REF) {
        double lat_val = 0;
        double lon_val = 0;

        if (TAG_GPS_LATITUDE != null
                && TAG_GPS_LONGITUDE != null
                && TAG_GPS_LATITUDE_REF != null
                && TAG_GPS_LONGITUDE_REF != null) {

            lat_val = convertToDegree(TAG_GPS_LATITUDE);
            lon_val = convertToDegree(TAG_GPS_LONGITUDE);

            // Only the exact strings "S" and "W" flip the sign. For example, latitude
            // "33/1,52/1,0/1" with ref "S" becomes -33.8667 and is printed with S.
            if (TAG_GPS_LATITUDE_REF.equals("S")) {
                lat_val = -lat_val;
            }

            if (TAG_GPS_LONGITUDE_REF.equals("W")) {
                lon_val = -lon_val;
            }
        }

        // Latitude is formatted by this class. Longitude is formatted by
        // AppHelper.convertToLongitudeFormat, which receives the signed value.
        textView.setText("Latitude :" + convertToLatitudeFormat(lat_val) + "\n"
                + "Longitude :" + AppHelper.convertToLongitudeFormat(lon_val));
    }

    @Override public void onResume() {
        // The banner is requested again on every resume, not only on first creation.
        super.onResume();
        AdMobConsent();
    }

    /**
     * Its only action is to request the banner ad.
     */
    private void AdMobConsent() {
        LoadBannerAd();
    }

    private void LoadBannerAd() {
        RelativeLayout adLayout = findViewById(R.id.ad_layout);
        // The banner is placed in the ad_layout container from this activity's layout.
        AdNetworkClass.ShowBannerAd(this, adLayout);
    }

    private void LoadInterstitialAd() {
        // The success callback closes this screen through BackScreen; the failure callback does
        // nothing, leaving onBackPressed's own back handling to close the activity.
        interstitialAdManager = new MyInterstitialAdsManager(this) {
            @Override
            public void onSuccessInterstitialAd() {
                FinalPreviewActivity.this.BackScreen();
            }

            @Override
            public void onFailedInterstitialAd() {

            }
        };
    }


    @Override
    public void onBackPressed() {
        // The interstitial is shown only when the manager exists; otherwise BackScreen finishes
        // the activity directly.
        if (interstitialAdManager!=null){
            interstitialAdManager.ShowInterstitialAd(this);
        }else {
            BackScreen();
        }
        // This runs in both branches, straight after the ad request, so the default back handling
        // proceeds without waiting for the ad to finish.
        super.onBackPressed();
        // Passing 0 for both animations removes the exit transition.
        overridePendingTransition(0, 0);
    }

    /**
     * Sets the shared EUGeneralHelper.is_show_open_ad flag before finishing, then removes the exit
     * transition the same way onBackPressed does.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }
}
