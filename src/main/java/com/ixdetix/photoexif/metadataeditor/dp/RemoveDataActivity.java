/*
 * Shows the EXIF tags of the image held in AppHelper, lets the user tick which tags to blank, and
 * writes a new JPEG copy with those tags cleared. onCreate shows a preview and calls showExif,
 * which fills the text views and keeps the ExifInterface in a field. Remove_Dialog asks for
 * confirmation and then starts GetStatusTask. On a worker thread, DoProcess decodes the bitmap
 * again from AppHelper.img_path, builds a tag map from the checkboxes and the stored
 * ExifInterface, and passes it to saveBitmapWithExifAndMetadata. The static process_successfully
 * flag is cleared before that work and set only after the tags are saved, and onPostExecute reads
 * it to choose between FinalPreviewActivity and a failure toast.
 */
package com.ixdetix.photoexif.metadataeditor.dp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdetix.photoexif.metadataeditor.dp.appads.AdNetworkClass;
import com.ixdetix.photoexif.metadataeditor.dp.appads.MyInterstitialAdsManager;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RemoveDataActivity extends AppCompatActivity
{
    ImageView back_btn, remove_btn, select_Img;

    //  Animations
    Animation push_animation;

    /**
     * Each checkbox belongs to the row with the same name without the Remove_ prefix, and tapping
     * that row toggles it. The X_Resolution and Y_Resolution rows have no checkbox, so those
     * values are shown but never part of the removal.
     */
    CheckBox Remove_Time, Remove_Orientation, Remove_Geolocation, Remove_Camera_Maker, Remove_Camera_Model, Remove_Flash, Remove_Zoom_Ratio, Remove_White_balance, Remove_Focal_Length;

    RelativeLayout Captured_Time, Orientation, Geolocation, Camera_Maker, Camera_Model, Flash, X_Resolution, Y_Resolution, Zoom_Ratio, White_balance, Focal_Length;

    /**
     * Filled once by showExif. When a tag is missing, the view shows the literal "empty" or
     * "Empty" instead of a value.
     */
    TextView path_tv, date_time_tv, Orientation_tv, Geolocation_tv, Camera_Maker_tv, Camera_Model_tv, Flash_tv, X_Resolution_tv, Y_Resolution_tv, Zoom_Ratio_tv, White_balance_tv, Focal_Length_tv;

    ProgressDialog pDialog;
    GetStatusTask get_status_task;
    /**
     * Assigned only when showExif opens the image. It stays null if opening failed, and DoProcess
     * then returns without saving. DoProcess reads every source tag value from this object, not
     * from the file.
     */
    ExifInterface exifInterface;
    /**
     * Static, so one value is shared by all instances of this activity. The worker thread writes
     * it inside doInBackground and the UI thread reads it in onPostExecute.
     */
    static boolean process_successfully;

    /**
     * Raw GPS strings as stored in the file, usually three comma-separated rationals such as
     * "40/1,26/1,46/1" for latitude and longitude. Any of them is null when the tag is absent.
     */
    String TAG_GPS_LATITUDE_str, TAG_GPS_LONGITUDE_str, TAG_GPS_LATITUDE_REF_str, TAG_GPS_LONGITUDE_REF_str, TAG_GPS_PROCESSING_METHOD_str;

    // Class Reference Variable
    MyInterstitialAdsManager interstitialAdManager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_remove_data);

        // Load Interstitial Ad
        LoadInterstitialAd();

        //  Animations
        push_animation = AnimationUtils.loadAnimation(this, R.anim.view_push);

        back_btn = findViewById(R.id.back_btn);

        // The back arrow goes through onBackPressed, so the interstitial-ad logic there applies to
        // it as well.
        back_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                view.startAnimation(push_animation);
                RemoveDataActivity.this.onBackPressed();
            }
        });

        remove_btn = findViewById(R.id.remove_btn);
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

        Remove_Time = findViewById(R.id.Remove_Time);
        Remove_Orientation = findViewById(R.id.Remove_Orientation);
        Remove_Geolocation = findViewById(R.id.Remove_Geolocation);
        Remove_Camera_Maker = findViewById(R.id.Remove_Camera_Maker);
        Remove_Camera_Model = findViewById(R.id.Remove_Camera_Model);
        Remove_Flash = findViewById(R.id.Remove_Flash);
        Remove_Zoom_Ratio = findViewById(R.id.Remove_Zoom_Ratio);
        Remove_White_balance = findViewById(R.id.Remove_White_balance);
        Remove_Focal_Length = findViewById(R.id.Remove_Focal_Length);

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

        // This is only a preview. A failed open is printed and skipped, and the tag display below
        // still runs whenever the URI is non-null.
        if (AppHelper.img_uri != null)
        {
            try
            {
                //  Get image
                InputStream imageStream = getContentResolver().openInputStream(AppHelper.img_uri);
                Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                imageStream.close();

                select_Img.setImageBitmap(selectedImage);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        // Saves the path and URI being edited in AppHelper's _orignal fields before any processing
        // starts.
        AppHelper.img_path_orignal = AppHelper.img_path;
        AppHelper.img_uri_orignal = AppHelper.img_uri;

        if (AppHelper.img_uri != null)
        {
            showExif(AppHelper.img_uri);
        }

        // This row handler and the eight after it use the same pattern: a tap flips the checked
        // state of the matching checkbox.
        Captured_Time.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (Remove_Time.isChecked())
                {
                    Remove_Time.setChecked(false);
                }
                else
                {
                    Remove_Time.setChecked(true);
                }
            }
        });

        Orientation.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (Remove_Orientation.isChecked())
                {
                    Remove_Orientation.setChecked(false);
                }
                else
                {
                    Remove_Orientation.setChecked(true);
                }
            }
        });

        Geolocation.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (Remove_Geolocation.isChecked())
                {
                    Remove_Geolocation.setChecked(false);
                }
                else
                {
                    Remove_Geolocation.setChecked(true);
                }
            }
        });

        Camera_Maker.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (Remove_Camera_Maker.isChecked())
                {
                    Remove_Camera_Maker.setChecked(false);
                }
                else
                {
                    Remove_Camera_Maker.setChecked(true);
                }
            }
        });

        Camera_Model.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (Remove_Camera_Model.isChecked())
                {
                    Remove_Camera_Model.setChecked(false);
                }
                else
                {
                    Remove_Camera_Model.setChecked(true);
                }
            }
        });

        Flash.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (Remove_Flash.isChecked())
                {
                    Remove_Flash.setChecked(false);
                }
                else
                {
                    Remove_Flash.setChecked(true);
                }
            }
        });

        Zoom_Ratio.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (Remove_Zoom_Ratio.isChecked())
                {
                    Remove_Zoom_Ratio.setChecked(false);
                }
                else
                {
                    Remove_Zoom_Ratio.setChecked(true);
                }
            }
        });

        White_balance.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (Remove_White_balance.isChecked())
                {
                    Remove_White_balance.setChecked(false);
                }
                else
                {
                    Remove_White_balance.setChecked(true);
                }
            }
        });

        Focal_Length.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (Remove_Focal_Length.isChecked())
                {
                    Remove_Focal_Length.setChecked(false);
                }
                else
                {
                    Remove_Focal_Length.setChecked(true);
                }
            }
        });

        remove_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // At least one box must be ticked before the confirmation dialog opens. Otherwise
                // only a toast is shown and nothing is written.
                if (Remove_Time.isChecked() || Remove_Orientation.isChecked() || Remove_Geolocation.isChecked() || Remove_Camera_Maker.isChecked() || Remove_Camera_Model.isChecked() || Remove_Flash.isChecked() || Remove_Zoom_Ratio.isChecked() || Remove_White_balance.isChecked() || Remove_Focal_Length.isChecked())
                {
                    Remove_Dialog();
                }
                else
                {
                    Toast.makeText(RemoveDataActivity.this, "No Items Selected to remove data....", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * The descriptor is opened read-only and closed by try-with-resources when the block ends. The
     * ExifInterface built from it stays in the field, and DoProcess later calls getAttribute on
     * it.
     */
    void showExif(Uri photoUri)
    {
        if (photoUri != null)
        {
            try (ParcelFileDescriptor pfDescrip = getContentResolver().openFileDescriptor(photoUri, "r"))
            {
                FileDescriptor fileDescriptor = pfDescrip.getFileDescriptor();
                exifInterface = new ExifInterface(fileDescriptor);

                //Set Details of IMages
                path_tv.setText(AppHelper.img_path);

                // getAttribute returns null for a missing tag, and TextView turns a null text into
                // "". The equals("") check after each setText therefore catches both missing tags
                // and empty values.
                Y_Resolution_tv.setText(exifInterface.getAttribute(ExifInterface.TAG_Y_RESOLUTION));
                if (Y_Resolution_tv.getText().toString().equals(""))
                {
                    Y_Resolution_tv.setText("empty");
                }

                X_Resolution_tv.setText(exifInterface.getAttribute(ExifInterface.TAG_X_RESOLUTION));
                if (X_Resolution_tv.getText().toString().equals(""))
                {
                    X_Resolution_tv.setText("empty");
                }

                date_time_tv.setText(exifInterface.getAttribute(ExifInterface.TAG_DATETIME));
                if (date_time_tv.getText().toString().equals(""))
                {
                    date_time_tv.setText("Empty");
                }

                Camera_Maker_tv.setText(exifInterface.getAttribute(ExifInterface.TAG_MAKE));
                if (Camera_Maker_tv.getText().toString().equals(""))
                {
                    Camera_Maker_tv.setText("Empty");
                }

                Camera_Model_tv.setText(exifInterface.getAttribute(ExifInterface.TAG_MODEL));
                if (Camera_Model_tv.getText().toString().equals(""))
                {
                    Camera_Model_tv.setText("Empty");
                }

                Orientation_tv.setText(exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION));
                if (Orientation_tv.getText().toString().equals(""))
                {
                    Orientation_tv.setText("empty");
                }

                Flash_tv.setText(exifInterface.getAttribute(ExifInterface.TAG_FLASH));
                if (Flash_tv.getText().toString().equals(""))
                {
                    Flash_tv.setText("empty");
                }

                Focal_Length_tv.setText(exifInterface.getAttribute(ExifInterface.TAG_FOCAL_LENGTH));
                if (Focal_Length_tv.getText().toString().equals(""))
                {
                    Focal_Length_tv.setText("empty");
                }

                White_balance_tv.setText(exifInterface.getAttribute(ExifInterface.TAG_WHITE_BALANCE));
                if (White_balance_tv.getText().toString().equals(""))
                {
                    White_balance_tv.setText("empty");
                }

                TAG_GPS_LATITUDE_str = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
                TAG_GPS_LATITUDE_REF_str = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
                TAG_GPS_LONGITUDE_str = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
                TAG_GPS_LONGITUDE_REF_str = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
                TAG_GPS_PROCESSING_METHOD_str = exifInterface.getAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD);

                String strGPS = "GPS_LATITUDE: " + exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
                strGPS = strGPS + "  " + exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
                strGPS = strGPS + "\nGPS_LONGITUDE: " + exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
                strGPS = strGPS + "  " + exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
                strGPS = strGPS + "\nGPS_PROCESSING_METHOD: " + exifInterface.getAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD);
                Geolocation_tv.setText("" +strGPS);

                // Starts at 0,0. When any of the four GPS tags is missing, the latitude shows as
                // 0° 0' 0.00" N.
                double[] latlong = {0.0, 0.0};

                if (TAG_GPS_LATITUDE_str != null && TAG_GPS_LONGITUDE_str != null && TAG_GPS_LATITUDE_REF_str != null && TAG_GPS_LONGITUDE_REF_str != null)
                {
                    // For example, "40/1,26/1,46/1" becomes 40 + 26/60 + 46/3600 ≈ 40.446111
                    // degrees.
                    latlong[0] = convertToDegree(TAG_GPS_LATITUDE_str);
                    latlong[1] = convertToDegree(TAG_GPS_LONGITUDE_str);

                    // EXIF stores only the magnitude of each coordinate. The reference letter
                    // gives the sign: S makes latitude negative and W makes longitude negative.
                    if (TAG_GPS_LATITUDE_REF_str.equals("S"))
                    {
                        latlong[0] = -latlong[0];
                    }
                    if (TAG_GPS_LONGITUDE_REF_str.equals("W"))
                    {
                        latlong[1] = -latlong[1];
                    }
                }
                Geolocation_tv.setText("Latitude :"+convertToLatitudeFormat(latlong[0]) + "\nLongitude :" +  AppHelper.convertToLongitudeFormat(latlong[1]));

                Zoom_Ratio_tv.setText(exifInterface.getAttribute(ExifInterface.TAG_DIGITAL_ZOOM_RATIO));
                if (Zoom_Ratio_tv.getText().toString().equals(""))
                {
                    Zoom_Ratio_tv.setText("empty");
                }
            }
            catch (FileNotFoundException e)
            {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Something wrong:\n" + e.toString(), Toast.LENGTH_LONG).show();
            }
            catch (IOException e)
            {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Something wrong:\n" + e.toString(), Toast.LENGTH_LONG).show();
            }

        }
        else
        {
            Toast.makeText(getApplicationContext(), "photoUri == null", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Converts signed decimal degrees to degrees, minutes and seconds. For example, 40.446111
     * gives 40 degrees, then 0.446111 × 60 = 26.7667 gives 26 minutes, then 0.7667 × 60 gives
     * 46.00 seconds, so the result is 40° 26' 46.00" N. The value -33.8688 gives 33° 52' 7.68" S.
     * Values outside -90..90 return the fixed zero string. The default locale sets the decimal
     * separator.
     */
    public static String convertToLatitudeFormat(double value) {
        if (value < -90.0 || value > 90.0)
        {
            return "0° 0' 0.0000\" N";
        }
        char hemisphereChar = (value >= 0) ? 'N' : 'S';
        double absoluteValue = Math.abs(value);
        int degrees = (int) absoluteValue;
        double minutesDecimal = (absoluteValue - degrees) * 60;
        int minutes = (int) minutesDecimal;
        double seconds = (minutesDecimal - minutes) * 60;
        // Seconds are shown with 2 decimal places
        return String.format(Locale.getDefault(), "%d° %d' %.2f\" %c", degrees, minutes, seconds, hemisphereChar);
    }

    /**
     * Returns 0 on any failure, so a malformed coordinate shows the same as a missing one. A
     * missing part makes the array index throw, and bad text makes parseDouble throw; the catch
     * handles both.
     */
    private static double convertToDegree(String stringDMS)
    {
        double result = 0;

        try
        {
            // With the limit of 3, any extra commas stay in the third part. For "1/1,2/1,3/1,4/1",
            // the seconds part is "3/1,4/1", its denominator "1,4/1" fails to parse, and the
            // method returns 0.
            String[] DMS = stringDMS.split(",", 3);

            // Each part must be written as numerator/denominator. A plain "40" leaves no second
            // element, and the lookup of index 1 throws.
            String[] stringD = DMS[0].split("/", 2);
            double D0 = Double.parseDouble(stringD[0]);
            double D1 = Double.parseDouble(stringD[1]);
            double degrees = D0 / D1;

            String[] stringM = DMS[1].split("/", 2);
            double M0 = Double.parseDouble(stringM[0]);
            double M1 = Double.parseDouble(stringM[1]);
            double minutes = M0 / M1;

            String[] stringS = DMS[2].split("/", 2);
            double S0 = Double.parseDouble(stringS[0]);
            double S1 = Double.parseDouble(stringS[1]);
            double seconds = S0 / S1;

            // Minutes are sixtieths of a degree and seconds are 3600ths of a degree, which gives a
            // single decimal value.
            result = degrees + (minutes / 60) + (seconds / 3600);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return 0;
        }

        return result;
    }

    private void DoProcess()
    {
        // The file name is the current time in milliseconds plus ".jpeg", for example
        // "1234567890123.jpeg", so each save creates a new file.
        String fileName = String.valueOf(Calendar.getInstance().getTimeInMillis()) + ".jpeg";

        // The pixels are read from the file path, not from the URI that showExif used. The JPEG
        // written later is a fresh encoding of this bitmap, so only the tags placed in the map
        // below reach the new file.
        Bitmap bitmap = BitmapFactory.decodeFile(AppHelper.img_path);

        // Without the pixels or the source tags there is nothing to save, and the task reports
        // the failure.
        if (bitmap == null || exifInterface == null)
        {
            return;
        }

        // The folder name comes from a string resource. saveBitmapWithExifAndMetadata treats the
        // path as relative to the public Pictures directory.
        String relativePath = getResources().getString(R.string.camera_nm) + "/" + fileName;

        // Every handled tag gets an entry. A ticked tag maps to "". An unticked tag maps to its
        // value in the source, or to "" when the source does not have it. For example, with only
        // Remove_Flash ticked and a source flash of "16", TAG_FLASH maps to "" while TAG_MAKE
        // keeps the source make.
        Map<String, String> metadata = new HashMap<>();

        // The same ticked-or-copy pattern repeats below for orientation, make, model, flash, focal
        // length, white balance and zoom ratio.
        if (Remove_Time.isChecked())
        {
            metadata.put(ExifInterface.TAG_DATETIME, "");
        }
        else
        {
            String datetime = "";

            datetime = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);

            if (datetime != null)
            {
                metadata.put(ExifInterface.TAG_DATETIME, "" + datetime);
            }
            else
            {
                metadata.put(ExifInterface.TAG_DATETIME, "");
            }
        }

        if (Remove_Orientation.isChecked())
        {
            metadata.put(ExifInterface.TAG_ORIENTATION, "");
        }
        else
        {
            String orientation = "";

            orientation = exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION);

            if (orientation != null)
            {
                metadata.put(ExifInterface.TAG_ORIENTATION, "" + orientation);
            }
            else
            {
                metadata.put(ExifInterface.TAG_ORIENTATION, "");
            }
        }
        //Camera Maker
        if (Remove_Camera_Maker.isChecked())
        {
            metadata.put(ExifInterface.TAG_MAKE, "");
        }
        else
        {
            String make = "";

            make = exifInterface.getAttribute(ExifInterface.TAG_MAKE);

            if (make != null)
            {
                metadata.put(ExifInterface.TAG_MAKE, "" + make);
            }
            else
            {
                metadata.put(ExifInterface.TAG_MAKE, "");
            }
        }

        //Camera Model
        if (Remove_Camera_Model.isChecked())
        {
            metadata.put(ExifInterface.TAG_MODEL, "");
        }
        else
        {
            String model = "";

            model = exifInterface.getAttribute(ExifInterface.TAG_MODEL);

            if (model != null)
            {
                metadata.put(ExifInterface.TAG_MODEL, "" + model);
            }
            else
            {
                metadata.put(ExifInterface.TAG_MODEL, "");
            }
        }

        //Flash
        if (Remove_Flash.isChecked())
        {
            metadata.put(ExifInterface.TAG_FLASH, "");
        }
        else
        {
            String flash = "";

            flash = exifInterface.getAttribute(ExifInterface.TAG_FLASH);

            if (flash != null)
            {
                metadata.put(ExifInterface.TAG_FLASH, "" + flash);
            }
            else
            {
                metadata.put(ExifInterface.TAG_FLASH, "");
            }
        }

        //focal length
        if (Remove_Focal_Length.isChecked())
        {
            metadata.put(ExifInterface.TAG_FOCAL_LENGTH, "");
        }
        else
        {
            String focallength = "";

            focallength = exifInterface.getAttribute(ExifInterface.TAG_FOCAL_LENGTH);

            if (focallength != null)
            {
                metadata.put(ExifInterface.TAG_FOCAL_LENGTH, "" + focallength);
            }
            else
            {
                metadata.put(ExifInterface.TAG_FOCAL_LENGTH, "");
            }
        }

        //White Balance
        if (Remove_White_balance.isChecked())
        {
            metadata.put(ExifInterface.TAG_WHITE_BALANCE, "");
        }
        else
        {
            String whitebalance = "";

            whitebalance = exifInterface.getAttribute(ExifInterface.TAG_WHITE_BALANCE);

            if (whitebalance != null)
            {
                metadata.put(ExifInterface.TAG_WHITE_BALANCE, "" + whitebalance);
            }
            else
            {
                metadata.put(ExifInterface.TAG_WHITE_BALANCE, "");
            }
        }

        //DIGITAL ZOOM RATIO
        if (Remove_Zoom_Ratio.isChecked())
        {
            metadata.put(ExifInterface.TAG_DIGITAL_ZOOM_RATIO, "");
        }
        else
        {
            String digital_zoom_ratio = "";

            digital_zoom_ratio = exifInterface.getAttribute(ExifInterface.TAG_DIGITAL_ZOOM_RATIO);

            if (digital_zoom_ratio != null)
            {
                metadata.put(ExifInterface.TAG_DIGITAL_ZOOM_RATIO, "" + digital_zoom_ratio);
            }
            else
            {
                metadata.put(ExifInterface.TAG_DIGITAL_ZOOM_RATIO, "");
            }
        }

        //GEO Location
        if (Remove_Geolocation.isChecked())
        {
            // A single checkbox covers location, so ticking it blanks all five GPS tags together,
            // including the references and the processing method.
            metadata.put(ExifInterface.TAG_GPS_LATITUDE, "");
            metadata.put(ExifInterface.TAG_GPS_LATITUDE_REF, "");
            metadata.put(ExifInterface.TAG_GPS_LONGITUDE, "");
            metadata.put(ExifInterface.TAG_GPS_LONGITUDE_REF, "");
            metadata.put(ExifInterface.TAG_GPS_PROCESSING_METHOD, "");
        }
        else
        {
            // When location is kept, each of the five GPS tags is copied on its own. A tag that is
            // missing becomes "" while the others keep their values.
            String lat = "";
            lat = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            if (lat != null)
            {
                metadata.put(ExifInterface.TAG_GPS_LATITUDE, "" + lat);
            }
            else
            {
                metadata.put(ExifInterface.TAG_GPS_LATITUDE, "");
            }

            String lat_ref = "";
            lat_ref = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            if (lat_ref != null)
            {
                metadata.put(ExifInterface.TAG_GPS_LATITUDE_REF, "" + lat_ref);
            }
            else
            {
                metadata.put(ExifInterface.TAG_GPS_LATITUDE_REF, "");
            }

            String lon = "";
            lon = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            if (lon != null)
            {
                metadata.put(ExifInterface.TAG_GPS_LONGITUDE, "" + lon);
            }
            else
            {
                metadata.put(ExifInterface.TAG_GPS_LONGITUDE, "");
            }

            String lon_ref = "";
            lon_ref = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
            if (lon_ref != null)
            {
                metadata.put(ExifInterface.TAG_GPS_LONGITUDE_REF, "" + lon_ref);
            }
            else
            {
                metadata.put(ExifInterface.TAG_GPS_LONGITUDE_REF, "");
            }

            String pro_method = "";
            pro_method = exifInterface.getAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD);
            if (pro_method != null)
            {
                metadata.put(ExifInterface.TAG_GPS_PROCESSING_METHOD, "" + pro_method);
            }
            else
            {
                metadata.put(ExifInterface.TAG_GPS_PROCESSING_METHOD, "");
            }
        }

        // No checkbox controls aperture, so it is always copied from the source, or set to "" when
        // the source has none.
        String aperture = "";
        aperture = exifInterface.getAttribute(ExifInterface.TAG_APERTURE_VALUE);
        if (aperture != null)
        {
            metadata.put(ExifInterface.TAG_APERTURE_VALUE, "" + aperture);
        }
        else
        {
            metadata.put(ExifInterface.TAG_APERTURE_VALUE, "");
        }

        saveBitmapWithExifAndMetadata(bitmap, relativePath, metadata);
    }

    /**
     * Writes the bitmap as a new JPEG, then opens that file again with ExifInterface to add the
     * tags. Success is reported only through process_successfully. The caller does not get a
     * return value or the exception.
     */
    public static void saveBitmapWithExifAndMetadata(Bitmap bitmap, String fileName, Map<String, String> metadata)
    {
        try {
            // fileName may include a subfolder, which is resolved under the public Pictures
            // directory.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName);
            // The result of mkdirs is ignored. If the folder cannot be created, the
            // FileOutputStream below throws, and the catch handles it.
            file.getParentFile().mkdirs();  // Ensure path exists

            // The path is recorded before anything is written, so AppHelper.img_remove_com holds
            // it even when a later step fails.
            AppHelper.img_remove_com = file.getAbsolutePath();
            // Save the bitmap to a file
            try (FileOutputStream fos = new FileOutputStream(file))
            {
                // Quality 100 keeps the re-encoding as close as JPEG allows. The
                // try-with-resources closes the stream before ExifInterface opens the file again,
                // so it reads a complete image.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            }

            // Open the file using ExifInterface for metadata editing
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());

            // Embed metadata into the image
            for (Map.Entry<String, String> entry : metadata.entrySet())
            {
                // Each value is written as it is, including "" for removed or missing tags.
                exif.setAttribute(entry.getKey(), entry.getValue());
            }

            // Save the modified EXIF data
            exif.saveAttributes();

            // Reached only after compressing, setting the attributes and saving all finish without
            // an IOException.
            process_successfully = true;
        }
        catch (IOException e)
        {
            // process_successfully stays false, so onPostExecute shows the failure.
            e.printStackTrace();
        }
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread, and doInBackground runs on a worker
     * thread. The task returns no result of its own; the outcome travels through the static flag.
     */
    public class GetStatusTask extends AsyncTask<String, Void, String>
    {

        @Override
        protected void onPreExecute()
        {
            // Showing progress dialog before processing the image
            super.onPreExecute();

            pDialog = new ProgressDialog(RemoveDataActivity.this);
            pDialog.setMessage("Wait for a second ...");
            pDialog.setIndeterminate(false);
            // A dialog that cannot be cancelled stops further input until onPostExecute dismisses
            // it.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... arg0)
        {
            // The flag is static and may still be true from an earlier save, so it is cleared
            // here. Otherwise a failed run could open the preview.
            process_successfully = false;
            // DoProcess reads the checkbox states and the cached ExifInterface on this worker
            // thread.
            DoProcess();

            // The return value is ignored, so onPostExecute always receives null.
            return null;
        }


        @Override
        protected void onPostExecute(String result)
        {
            // Dismiss the progress dialog after the image is saved
            if (pDialog != null)
            {
                pDialog.dismiss();
            }

            // Only a finished save replaces this activity with the preview.
            if (process_successfully)
            {
                FinalScreen();
            }
            else
            {
                Toast.makeText(RemoveDataActivity.this, "Process Failed...", Toast.LENGTH_SHORT).show();
            }

        }

    }

    /**
     * A confirmation dialog built from dialog_remove. The yes button starts the save and the no
     * button only closes the dialog.
     */
    public void Remove_Dialog()
    {
        // custom dialog
        final Dialog save_dialog = new Dialog(RemoveDataActivity.this, R.style.TransparentBackground);
        save_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        save_dialog.setContentView(R.layout.dialog_remove);

        Button save = save_dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button discard = save_dialog.findViewById(R.id.dialog_conform_btn_no);

        save.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                view.startAnimation(push_animation);

                // An AsyncTask instance can be executed only once, so each confirmation creates a
                // new task.
                get_status_task = new GetStatusTask();
                get_status_task.execute();

                // The dialog closes right away. The task's own progress dialog covers the time
                // until the save finishes.
                save_dialog.dismiss();
            }
        });

        discard.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                view.startAnimation(push_animation);

                save_dialog.dismiss();
            }
        });

        save_dialog.show();

    }


    @Override
    public void onResume()
    {
        super.onResume();

        // The banner is requested again each time the activity resumes, not only when it is
        // created.
        AdMobConsent();
    }

    private void AdMobConsent()
    {
        // Ads

        LoadBannerAd();
    }

    private void LoadBannerAd()
    {
        // Load Ads

        RelativeLayout ad_layout = findViewById(R.id.ad_layout);

        AdNetworkClass.ShowBannerAd(RemoveDataActivity.this, ad_layout);
    }

    /**
     * Builds the interstitial manager once in onCreate. A successful ad leads to BackScreen, and a
     * failed ad runs no code of its own.
     */
    private void LoadInterstitialAd()
    {
        // Load Ads Interstitial Ad

        interstitialAdManager = new MyInterstitialAdsManager(RemoveDataActivity.this)
        {
            @Override
            public void onSuccessInterstitialAd()
            {
                BackScreen();
            }

            @Override
            public void onFailedInterstitialAd()
            {

            }
        };
    }

    @Override
    public void onBackPressed()
    {
        // press back button

        if (interstitialAdManager != null)
        {
            // Shows the interstitial ad and does not wait for it. The super call below runs either
            // way.
            interstitialAdManager.ShowInterstitialAd(RemoveDataActivity.this);
        }
        else
        {
            BackScreen();
        }

        // Runs after either branch, so the back press always reaches the default handling, which
        // finishes this activity. BackScreen may also call finish.
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    private void BackScreen()
    {
        // Back to Previous Screen

        EUGeneralHelper.is_show_open_ad = true;

        // Sets EUGeneralHelper.is_show_open_ad before closing, and turns off the exit transition.
        finish();
        overridePendingTransition(0, 0);
    }

    private void FinalScreen()
    {
        // Starts the preview and then finishes this activity, so pressing back from the preview
        // does not return to this screen.
        Intent i = new Intent(RemoveDataActivity.this, FinalPreviewActivity.class);
        startActivity(i);
        finish();
    }

}
