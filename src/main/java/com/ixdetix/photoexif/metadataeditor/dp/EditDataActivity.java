/*
 * Shows the EXIF tags of the image in AppHelper.img_uri, lets the user edit them in small dialogs,
 * and saves a re-encoded JPEG copy that carries the edited tags. showExif fills one TextView per
 * tag and keeps the date and GPS values in fields. Each row's dialog writes its result back into
 * that TextView or those fields, so the screen itself is the working copy. Confirming the save
 * runs GetStatusTask, whose background step PreviewScreen reads those views and fields, decodes
 * AppHelper.img_path and writes the file through saveBitmapWithExifAndMetadata. The static
 * process_successfully flag carries the outcome back to onPostExecute, and back navigation goes
 * through an interstitial ad manager.
 */
package com.ixdetix.photoexif.metadataeditor.dp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdetix.photoexif.metadataeditor.dp.appads.AdNetworkClass;
import com.ixdetix.photoexif.metadataeditor.dp.appads.MyInterstitialAdsManager;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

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

/**
 * Implements both picker listener interfaces so set_dat and set_time can pass the activity itself,
 * and the chosen values come back through onDateSet and onTimeSet.
 */
public class EditDataActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    /**
     * Value cells, one per tag row; PreviewScreen reads their text as the values to save, except
     * the path, width and length cells, which are only displayed.
     */
    TextView path_tv, date_time_tv, Orientation_tv, Geolocation_tv, Camera_Maker_tv, Camera_Model_tv,
            White_balance_tv, X_Resolution_tv, Y_Resolution_tv, Flash_tv, Zoom_Ratio_tv, Focal_Length_tv;
    /**
     * Tappable rows; onCreate wires each one to the dialog that edits its value cell.
     */
    RelativeLayout Captured_Time, Orientation, Geolocation, Camera_Maker, Camera_Model, White_balance, X_Resolution, Y_Resolution, Flash, Zoom_Ratio, Focal_Length;
    ImageView select_Img, Remove_Time, Remove_Orientation, Remove_Geolocation, Remove_Camera_Maker, Remove_Camera_Model, Remove_White_balance, Remove_X_Resolution, Remove_Y_Resolution, Remove_Flash, Remove_Zoom_Ratio, Remove_Focal_Length;
    ImageView remove_btn;


    /**
     * EXIF-format text shared by showExif, the pickers and the location dialog, and read back by
     * PreviewScreen: date_tm is a date-time string, and the coordinates are three comma-separated
     * rationals such as 37/1,46/1,3000/100. The refs are compared against S and W.
     */
    String date_tm,gpsLatitude, gpsLatitudeRef, gpsLongitude, gpsLongitudeRef,gpsProcessingMethod;
    /**
     * Static so the static saveBitmapWithExifAndMetadata can set it; GetStatusTask clears it
     * before each save and reads it in onPostExecute.
     */
    static boolean process_successfully;
    GetStatusTask get_status_task;
    ProgressDialog pDialog;
    /**
     * Last rational strings built by the location dialog's Set button; they are copied into
     * gpsLatitude and gpsLongitude at once.
     */
    String latitude_str = "", longitude_str = "";
    /**
     * Static copy of this activity for the static convertToLatitudeFormat, which needs a Context
     * for its out-of-range toast.
     */
    static Context mContext;
    Animation push_animation;
    ImageView edit_img_back;
    /**
     * Decoded from the uri for the preview only; the save path decodes the file at
     * AppHelper.img_path again.
     */
    Bitmap bm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_data);
        mContext = this;

        // Creates the manager that onBackPressed checks; until this runs the field is null and
        // back goes straight to BackScreen.
        LoadInterstitialAd();

        push_animation = AnimationUtils.loadAnimation(this,
                R.anim.view_push);

        edit_img_back = findViewById(R.id.edit_img_back);
        edit_img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                // Tapping the arrow takes the same ad-then-finish route as the system back key.
                onBackPressed();
            }
        });

        remove_btn = findViewById(R.id.remove_btn);

        // Image
        select_Img = findViewById(R.id.select_Img);

        //Relative Layout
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

        //Remove Button img
        Remove_Time = findViewById(R.id.Remove_Time);
        Remove_Orientation = findViewById(R.id.Remove_Orientation);
        Remove_Geolocation = findViewById(R.id.Remove_Geolocation);
        Remove_Camera_Maker = findViewById(R.id.Remove_Camera_Maker);
        Remove_Camera_Model = findViewById(R.id.Remove_Camera_Model);
        Remove_Flash = findViewById(R.id.Remove_Flash);
        Remove_X_Resolution = findViewById(R.id.Remove_X_Resolution);
        Remove_Y_Resolution = findViewById(R.id.Remove_Y_Resolution);
        Remove_Zoom_Ratio = findViewById(R.id.Remove_Zoom_Ratio);
        Remove_White_balance = findViewById(R.id.Remove_White_balance);
        Remove_Focal_Length = findViewById(R.id.Remove_Focal_Length);


        //Text View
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

        try {
            // The whole image is decoded at full size for the preview. An IOException from opening
            // or closing the stream is only logged, and the screen carries on to read the tags.
            if (AppHelper.img_uri != null) {
                InputStream imageStream = getContentResolver().openInputStream(AppHelper.img_uri);
                bm = BitmapFactory.decodeStream(imageStream);
                imageStream.close();
                select_Img.setImageBitmap(bm);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Records the path and uri this screen was opened with in the _orignal fields; nothing
        // later in this class changes them.
        AppHelper.img_path_orignal = AppHelper.img_path;
        AppHelper.img_uri_orignal = AppHelper.img_uri;

        // showExif is only called with a uri here, so its null toast is not reached from onCreate.
        if (AppHelper.img_uri != null)
            showExif(AppHelper.img_uri);


        //Relative Layout Click
        Captured_Time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a two-step pick: date first, then onDateSet opens the time picker, and
                // only onTimeSet updates the row.
                set_dat();

            }
        });

        Orientation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Orientation, maker and model share the free-text dialog; whatever is typed is
                // stored as is, with no check that Orientation is a number.
                Edit_Dialog("Orientation", Orientation_tv);
            }
        });

        Geolocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current GPS fields, so a second edit starts from the values of the
                // first one rather than from the file.
                Edit_location_Dialog(gpsLatitude,gpsLatitudeRef, gpsLongitude,gpsLongitudeRef,gpsProcessingMethod);
            }
        });

        Camera_Maker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Edit_Dialog("Camera Maker", Camera_Maker_tv);
            }
        });

        Camera_Model.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Edit_Dialog("Camera Model", Camera_Model_tv);
            }
        });

        Flash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flash, zoom ratio and white balance share one layout and, like Edit_Dialog,
                // store the typed text unchecked.
                Edit_flash_Dialog("Flash", Flash_tv);
            }
        });

        Zoom_Ratio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Edit_flash_Dialog("Zoom Ratio", Zoom_Ratio_tv);
            }
        });

        White_balance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Edit_flash_Dialog("White Balance", White_balance_tv);
            }
        });

        Focal_Length.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focal length is edited as a numerator and a denominator and stored as their
                // joined rational text.
                Edit_focal_length_Dialog("Focal Length", Focal_Length_tv);
            }
        });

        remove_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation before anything is written; only the Yes button starts the
                // save.
                Edit_con_Dialog();
            }
        });
    }


    // exif View
    void showExif(Uri photoUri) {
        if (photoUri != null) {
            // Opened read-only; try-with-resources closes the descriptor once the tags have been
            // copied into views and fields, so nothing below keeps the file open.
            try (ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(photoUri, "r")) {
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                ExifInterface exifInterface = new ExifInterface(fileDescriptor);


                // Shows the stored file path, not the uri that the tags are read from.
                path_tv.setText(AppHelper.img_path);


                // ImageLength is the pixel height and ImageWidth the pixel width; they fill the Y
                // and X rows and are never written back by PreviewScreen.
                Y_Resolution_tv.setText(exifInterface.getAttribute("ImageLength"));


                X_Resolution_tv.setText(exifInterface.getAttribute("ImageWidth"));


                date_time_tv.setText(exifInterface.getAttribute("DateTime"));
                // date_tm is seeded from the file, but saving reads date_time_tv, so an untouched
                // date is saved as shown here.
                date_tm = exifInterface.getAttribute("DateTime");


                Camera_Maker_tv.setText(exifInterface.getAttribute("Make"));


                Camera_Model_tv.setText(exifInterface.getAttribute("Model"));

                Orientation_tv.setText(exifInterface.getAttribute("Orientation"));


                Flash_tv.setText(exifInterface.getAttribute("Flash"));


                Focal_Length_tv.setText(exifInterface.getAttribute("FocalLength"));


                White_balance_tv.setText(exifInterface.getAttribute("WhiteBalance"));

                // Raw rational strings are kept unconverted; they seed the location dialog and are
                // written back by PreviewScreen exactly as read when the location is never edited.
                // A missing tag leaves its field null.
                gpsLatitude = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
                gpsLatitudeRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
                gpsLongitude = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
                gpsLongitudeRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);

                gpsProcessingMethod = exifInterface.getAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD);

                String geolocation_text = "GPS_LATITUDE: " + exifInterface.getAttribute(ExifInterface.TAG_GPS_DEST_LATITUDE);
                geolocation_text += "  " + exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
                geolocation_text += "\nGPS_LONGITUDE: " + exifInterface.getAttribute(ExifInterface.TAG_GPS_DEST_LONGITUDE);
                geolocation_text += "  " + exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
                geolocation_text += "\nGPS_PROCESSING_METHOD: " + exifInterface.getAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD);

                Geolocation_tv.setText(geolocation_text);

                // Stays 0,0 unless all four coordinate tags are present, so a photo without GPS
                // shows a zero latitude.
                double[] latLong = new double[]{0.0, 0.0};

                if ((gpsLatitude != null) && (gpsLongitude != null) && (gpsLatitudeRef != null)
                        && (gpsLongitudeRef != null)) {
                    latLong[0] = convertToDegree(gpsLatitude);
                    latLong[1] = convertToDegree(gpsLongitude);

                    // Ref letters are compared case-sensitively; only an exact uppercase S or W
                    // flips the sign, and any other letter keeps the value positive.
                    if (gpsLatitudeRef.equals("S")) {
                        latLong[0] = -latLong[0];
                    }

                    if (gpsLongitudeRef.equals("W")) {
                        latLong[1] = -latLong[1];
                    }
                }

                Geolocation_tv.setText("Latitude :" + convertToLatitudeFormat(latLong[0]) + "\nLongitude :" + AppHelper.convertToLongitudeFormat(latLong[1]));

                Zoom_Ratio_tv.setText(exifInterface.getAttribute("DigitalZoomRatio"));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Something wrong:\n" + e.toString(), Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Something wrong:\n" + e.toString(), Toast.LENGTH_LONG).show();
            }

        } else {
            Toast.makeText(getApplicationContext(), "photoUri == null", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Formats signed decimal degrees as degrees, minutes and seconds, with two decimals on the
     * seconds. For example, 37.775 becomes 37° 46' 30.00" N, and -37.775 gives the same text with
     * S. Longitudes go through AppHelper.convertToLongitudeFormat. Out of range, it shows a toast
     * through the static mContext and returns a fixed zero string, so onCreate must have set
     * mContext first.
     */
    public static String convertToLatitudeFormat(double gpsCoordinate) {

        if (gpsCoordinate < -90 || gpsCoordinate > 90) {
            Toast.makeText(mContext, "Latitude must be between '-90' to '90'!", Toast.LENGTH_SHORT).show();
            return "0° 0' 0.0000\" N";
        } else {
            // Positive values are north, negative ones south.
            char orientation = (gpsCoordinate >= 0) ? 'N' : 'S';
            // Convert the decimal coordinate into degrees, minutes and seconds.
            gpsCoordinate = Math.abs(gpsCoordinate);
            int degree = (int) gpsCoordinate;
            double minutes = (gpsCoordinate - degree) * 60.0;
            int minute = (int) minutes;
            double second = (minutes - minute) * 60.0;

            // Formats with the device locale, so in locales that use a decimal comma the seconds
            // read 30,00 rather than 30.00.
            return String.format(Locale.getDefault(), "%d° %d' %.2f\" %c", degree, minute, second, orientation);
        }
    }


    //--- convertToDegree ---//
    private static double convertToDegree(String stringDMS) {
        // Returns 0.0 when anything goes wrong: null input, fewer than three comma parts, a part
        // without a slash, or text that is not a number all throw inside the try, and result is
        // assigned only after all three parts parse.
        double result = 0.0;
        try {
            String[] DMS = stringDMS.split(",", 3);

            String[] degrees = DMS[0].split("/", 2);
            String[] minutes = DMS[1].split("/", 2);
            String[] seconds = DMS[2].split("/", 2);

            double d = Double.parseDouble(degrees[0]) / (Double.parseDouble(degrees[1]));
            double m = Double.parseDouble(minutes[0]) / (Double.parseDouble(minutes[1]));
            double s = Double.parseDouble(seconds[0]) / (Double.parseDouble(seconds[1]));
            // Degrees plus minutes/60 plus seconds/3600; for 37/1,46/1,3000/100 that is 37 + 46/60
            // + 30/3600 = 37.775. A zero denominator throws nothing, since double division yields
            // Infinity or NaN instead.
            result = (d + (m / 60) + (s / 3600));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
        /*
         * [0] : Degrees
         * [1] : Minutes
         * [2] : Seconds
         * */
    }

    // An empty box, or one that holds no whole number, reads as out of range.
    private static long parseBox(EditText box) {
        try {
            // Long.parseLong accepts a leading minus or plus sign, so -37 parses, but spaces,
            // decimals such as 37.5 and numbers beyond the long range all throw.
            return Long.parseLong(box.getText().toString());
        } catch (NumberFormatException e) {
            // Long.MIN_VALUE is below every lower bound the location dialog tests, so each of its
            // range checks flags such a box with no separate empty-text check.
            return Long.MIN_VALUE;
        }
    }

    //Default
    public void Edit_Dialog(String header, TextView Data) {
        // Builds a fresh dialog on each call; the TextView passed in supplies the start text and
        // receives the Set result, and the change stays on screen until a save reads it.
        final Dialog save_dialog = new Dialog(this, R.style.TransparentBackground);
        save_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        save_dialog.setContentView(R.layout.dialog_edit);

        TextView txt_header = save_dialog.findViewById(R.id.dialog_save_txt_header);
        final EditText dialog_save_txt_message = save_dialog.findViewById(R.id.dialog_save_txt_message);
        txt_header.setText(header);
        dialog_save_txt_message.setText(Data.getText().toString());

        Button btn_set = save_dialog.findViewById(R.id.dialog_save_btn_save);
        Button btn_cancel = save_dialog.findViewById(R.id.dialog_save_btn_cancel);
        btn_set.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                v.startAnimation(push_animation);
                String set_dat = dialog_save_txt_message.getText().toString();
                // No validation: empty text is stored as well, and PreviewScreen later passes it
                // as that tag's value.
                Data.setText(set_dat);
                save_dialog.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                v.startAnimation(push_animation);
                save_dialog.dismiss();
            }
        });

        save_dialog.show();
    }


    //Focal Length
    public void Edit_focal_length_Dialog(String header, TextView Data) {
        // Builds a two-box dialog for a rational value and writes the result back into the given
        // TextView.
        final Dialog save_dialog = new Dialog(this, R.style.TransparentBackground);
        save_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        save_dialog.setContentView(R.layout.dialog_focal_length);

        TextView txt_header = save_dialog.findViewById(R.id.dialog_save_txt_header);
        final EditText value_1 = save_dialog.findViewById(R.id.value_1);
        final EditText value_2 = save_dialog.findViewById(R.id.val_2);

        txt_header.setText(header);
        // Splits the current text on its slash into the two boxes, for example 4500/1000 into 4500
        // and 1000; text without a slash leaves the first box empty and puts 1000 in the second.
        if (Data.getText().toString().contains("/")) {
            final String[] str = Data.getText().toString().split("/");
            value_1.setText(str[0]);
            value_2.setText(str[1]);
        } else {
            value_2.setText("1000");
        }

        Button btn_set = save_dialog.findViewById(R.id.dialog_save_btn_save);
        Button btn_cancel = save_dialog.findViewById(R.id.dialog_save_btn_cancel);
        btn_set.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                v.startAnimation(push_animation);
                // Joins the boxes back as numerator/denominator without checking either, so an
                // empty first box with the default gives /1000.
                String set_dat = value_1.getText().toString() + "/" + value_2.getText().toString();
                Data.setText(set_dat);
                save_dialog.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                v.startAnimation(push_animation);
                save_dialog.dismiss();
            }
        });

        save_dialog.show();
    }


    //Flash, Zoom Ratio and White Balance
    public void Edit_flash_Dialog(String header, TextView Data) {
        // Same flow as Edit_Dialog but with the dialog_edit_flash layout; the header names which
        // of the three rows is being edited.
        final Dialog save_dialog = new Dialog(this, R.style.TransparentBackground);
        save_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        save_dialog.setContentView(R.layout.dialog_edit_flash);

        TextView txt_header = save_dialog.findViewById(R.id.dialog_save_txt_header);
        final EditText dialog_save_txt_message = save_dialog.findViewById(R.id.dialog_save_txt_message);
        txt_header.setText(header);
        dialog_save_txt_message.setText(Data.getText().toString());

        Button btn_set = save_dialog.findViewById(R.id.dialog_save_btn_save);
        Button btn_cancel = save_dialog.findViewById(R.id.dialog_save_btn_cancel);
        btn_set.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                v.startAnimation(push_animation);
                String set_dat = dialog_save_txt_message.getText().toString();
                Data.setText(set_dat);
                save_dialog.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                v.startAnimation(push_animation);
                save_dialog.dismiss();
            }
        });

        save_dialog.show();
    }


    //location Edit
    public void Edit_location_Dialog(String GPS_LATITUDE, String TAG_GPS_LATITUDE_REF,String GPS_LONGITUDE,String GPS_LONGITUDE_REF,String GPS_PROCESSING_METHOD) {
        // Six boxes per coordinate hold the numerator and denominator of degrees, minutes and
        // seconds, plus boxes for the two refs and the processing method, all prefilled from the
        // arguments.
        final Dialog save_dialog = new Dialog(this, R.style.TransparentBackground);
        save_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        save_dialog.setContentView(R.layout.dialog_location);

        final EditText la_1 = save_dialog.findViewById(R.id.la_1);
        final EditText la_2 = save_dialog.findViewById(R.id.la_2);
        final EditText la_3 = save_dialog.findViewById(R.id.la_3);
        final EditText la_4 = save_dialog.findViewById(R.id.la_4);
        final EditText la_5 = save_dialog.findViewById(R.id.la_5);
        final EditText la_6 = save_dialog.findViewById(R.id.la_6);
        final EditText dialog_TAG_GPS_LATITUDE_REF = save_dialog.findViewById(R.id.TAG_GPS_LATITUDE_REF);
        final EditText lo_1 = save_dialog.findViewById(R.id.lo_1);
        final EditText lo_2 = save_dialog.findViewById(R.id.lo_2);
        final EditText lo_3 = save_dialog.findViewById(R.id.lo_3);
        final EditText lo_4 = save_dialog.findViewById(R.id.lo_4);
        final EditText lo_5 = save_dialog.findViewById(R.id.lo_5);
        final EditText lo_6 = save_dialog.findViewById(R.id.lo_6);
        final EditText dialog_GPS_LONGITUDE_REF = save_dialog.findViewById(R.id.GPS_LONGITUDE_REF);
        final EditText dialog_GPS_PROCESSING_METHOD = save_dialog.findViewById(R.id.GPS_PROCESSING_METHOD);

//        Latitude set

        String text = "" + GPS_LATITUDE;

        // A null argument becomes the text null here, which has neither a slash nor a comma, so
        // the boxes stay empty. For 37/1,46/1,3000/100 the boxes get 37, 1, 46, 1, 3000 and 100 in
        // order.
        if (text != "" && text.contains("/") && text.contains(",")) {
            String[] dms = text.split(",");
            String[] degree = dms[0].split("/");
            la_1.setText(degree[0]);
            la_2.setText(degree[1]);
            String[] minute = dms[1].split("/");
            la_3.setText(minute[0]);
            la_4.setText(minute[1]);
            String[] second = dms[2].split("/");
            la_5.setText(second[0]);
            la_6.setText(second[1]);
        }

        // Longitude set

        String text1 = "" + GPS_LONGITUDE;

        // Longitude boxes are split the same way as latitude.
        if (text1 != "" && text1.contains("/") && text1.contains(",")) {
            String[] dms = text1.split(",");
            String[] degree = dms[0].split("/");
            lo_1.setText(degree[0]);
            lo_2.setText(degree[1]);
            String[] minute = dms[1].split("/");
            lo_3.setText(minute[0]);
            lo_4.setText(minute[1]);
            String[] second = dms[2].split("/");
            lo_5.setText(second[0]);
            lo_6.setText(second[1]);
        }

        dialog_TAG_GPS_LATITUDE_REF.setText(TAG_GPS_LATITUDE_REF);
        dialog_GPS_LONGITUDE_REF.setText(GPS_LONGITUDE_REF);
        dialog_GPS_PROCESSING_METHOD.setText(GPS_PROCESSING_METHOD);

        Button btn_set = save_dialog.findViewById(R.id.dialog_save_btn_save);
        Button btn_cancel = save_dialog.findViewById(R.id.dialog_save_btn_cancel);
        btn_set.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                v.startAnimation(push_animation);

                // Only the degree and minute numerators are read as whole numbers and
                // range-checked. Denominators and seconds go into the string as typed. A box that
                // does not parse as a long gets its range error.
                long value_la1 = parseBox(la_1);
                long value_la3 = parseBox(la_3);
                long value_lo1 = parseBox(lo_1);
                long value_lo3 = parseBox(lo_3);
                // Every failing check shows its own error, and each later failing check overwrites
                // focusView.
                boolean focusError = false;
                View focusView = null;

                // Check that the entered values are within range.
                if (value_la1 < -90 || value_la1 > 90) {
                    // The bound applies to the numerator alone: 37/1 passes, while 3700/100 fails
                    // as above 90.
                    la_1.setError(AppConstants.error_latitude_range);
                    focusView = la_1;
                    focusError = true;
                }

                if (value_la3 < 0 || value_la3 > 59) {
                    la_3.setError(AppConstants.error_minutes_range);
                    focusView = la_3;
                    focusError = true;
                }

                // Longitude degrees allow -180 to 180, twice the latitude span; minutes for both
                // coordinates allow 0 to 59.
                if (value_lo1 < -180 || value_lo1 > 180) {
                    lo_1.setError(AppConstants.error_longitude_range);
                    focusView = lo_1;
                    focusError = true;
                }

                if (value_lo3 < 0 || value_lo3 > 59) {
                    lo_3.setError(AppConstants.error_minutes_range);
                    focusView = lo_3;
                    focusError = true;
                }

                if (focusError) {
                    // There was an error; focus the last field with an error.
                    focusView.requestFocus();
                } else {
                    // Build the rational strings and apply the new location.

                    latitude_str = la_1.getText().toString() + "/" + la_2.getText().toString() + ","
                            + la_3.getText().toString() + "/" + la_4.getText().toString() + ","
                            + la_5.getText().toString() + "/" + la_6.getText().toString();

                    // Each string is numerator/denominator pairs joined by commas in degree,
                    // minute, second order, the layout showExif reads from the file and
                    // convertToDegree parses.
                    longitude_str = lo_1.getText().toString() + "/" + lo_2.getText().toString() + ","
                            + lo_3.getText().toString() + "/" + lo_4.getText().toString() + ","
                            + lo_5.getText().toString() + "/" + lo_6.getText().toString();


                    String text1 = "";
                    text1 += "GPS_LATITUDE: " + latitude_str;
                    text1 += "  " + dialog_TAG_GPS_LATITUDE_REF.getText().toString();
                    text1 += "\nGPS_LONGITUDE: " + longitude_str;
                    text1 += "  " + dialog_GPS_LONGITUDE_REF.getText().toString();
                    text1 += "\nGPS_PROCESSING_METHOD: " + dialog_GPS_PROCESSING_METHOD.getText().toString();

                    Geolocation_tv.setText("" + text1);

                    // Updates the shared fields that PreviewScreen saves and that the next opening
                    // of this dialog is prefilled from.
                    gpsLatitude=latitude_str;
                    gpsLatitudeRef=dialog_TAG_GPS_LATITUDE_REF.getText().toString();
                    gpsLongitude=longitude_str;
                    gpsLongitudeRef=dialog_GPS_LONGITUDE_REF.getText().toString();
                    gpsProcessingMethod=dialog_GPS_PROCESSING_METHOD.getText().toString();

                    // Redraws the row as formatted coordinates from the fields just updated.
                    set_latlong(Geolocation_tv, gpsLatitude, gpsLongitude, gpsLatitudeRef, gpsLongitudeRef);

                    save_dialog.dismiss();
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                v.startAnimation(push_animation);
                save_dialog.dismiss();
            }
        });

        save_dialog.show();
    }

    // Date Set
    public void set_dat() {
        // The picker opens on today's date, not on the date read from the photo.
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        dpd.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    /**
     * Opened only from onDateSet; it starts at the current time, and the false argument selects
     * the 12-hour face.
     */
    public void set_time() {
        Calendar now = Calendar.getInstance();
        TimePickerDialog tpd = TimePickerDialog.newInstance(
                this,
                now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE),
                false
        );
        tpd.setThemeDark(false);
        tpd.show(getSupportFragmentManager(), "Timepickerdialog");
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // EXIF DateTime is "yyyy:MM:dd HH:mm:ss", so 9:05 becomes "09:05:00", one space after the
        // date.
        date_tm = date_tm + " " + String.format(Locale.US, "%02d:%02d:%02d", hourOfDay, minute, second);
        // The row changes only here, so cancelling the time picker leaves the shown date untouched
        // while date_tm holds only the date part.
        date_time_tv.setText(date_tm);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The picker reports months from 0, as Calendar does, so January arrives as 0 and is
        // stored as 01.
        monthOfYear = monthOfYear + 1;
        // Replaces date_tm whole, so the value read in showExif is dropped. Month and day are
        // zero-padded.
        date_tm = String.format(Locale.US, "%04d:%02d:%02d", year, monthOfYear, dayOfMonth);
        // Chains straight into the time picker; onTimeSet appends its time to the date built here.
        set_time();
    }


    //Default
    public void Edit_con_Dialog() {
        // Confirmation dialog; each Yes press creates and runs a new GetStatusTask, replacing the
        // one held in get_status_task.
        final Dialog edit_dialog = new Dialog(this, R.style.TransparentBackground);
        edit_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        edit_dialog.setContentView(R.layout.dialog_confirm_edit);


        Button btn_yes = edit_dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button btn_no = edit_dialog.findViewById(R.id.dialog_conform_btn_no);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                v.startAnimation(push_animation);
                get_status_task = new GetStatusTask();
                get_status_task.execute();

                edit_dialog.dismiss();
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                v.startAnimation(push_animation);
                edit_dialog.dismiss();
            }
        });

        edit_dialog.show();
    }


    private void PreviewScreen(){
        // The file name is the current time in milliseconds plus .jpeg, so a value of 1234 gives
        // 1234.jpeg, and each save makes a new file rather than overwriting one.
        String image_path = String.valueOf(Calendar.getInstance().getTimeInMillis());

        // Decodes at full size from the file path in AppHelper.img_path, not from the uri the tags
        // were read from.
        Bitmap bitmap = BitmapFactory.decodeFile(AppHelper.img_path);

        image_path += ".jpeg";

        // Relative to the public Pictures folder; the camera_nm string resource names the
        // subfolder.
        String path = getResources().getString(R.string.camera_nm) + "/" + image_path;

        // Each value comes from the on-screen cell, so whatever the dialogs left there is saved;
        // width and length are not included.
        Map<String, String> attributes = new HashMap<>();
        attributes.put(ExifInterface.TAG_DATETIME, "" + date_time_tv.getText().toString());
        attributes.put(ExifInterface.TAG_ORIENTATION, "" + Orientation_tv.getText().toString());
        attributes.put(ExifInterface.TAG_MAKE, "" + Camera_Maker_tv.getText().toString());
        attributes.put(ExifInterface.TAG_MODEL, "" + Camera_Model_tv.getText().toString());
        attributes.put(ExifInterface.TAG_FLASH, "" + Flash_tv.getText().toString());
        attributes.put(ExifInterface.TAG_FOCAL_LENGTH, "" + Focal_Length_tv.getText().toString());
        attributes.put(ExifInterface.TAG_WHITE_BALANCE, "" + White_balance_tv.getText().toString());
        attributes.put(ExifInterface.TAG_DIGITAL_ZOOM_RATIO, "" + Zoom_Ratio_tv.getText().toString());

        // A GPS tag that the photo lacks stays null, and setAttribute writes no null tag.
        attributes.put(ExifInterface.TAG_GPS_LATITUDE,gpsLatitude);
        attributes.put(ExifInterface.TAG_GPS_LATITUDE_REF,gpsLatitudeRef);
        attributes.put(ExifInterface.TAG_GPS_LONGITUDE,gpsLongitude);
        attributes.put(ExifInterface.TAG_GPS_LONGITUDE_REF,gpsLongitudeRef);

        attributes.put(ExifInterface.TAG_GPS_PROCESSING_METHOD,gpsProcessingMethod);

        // With no decodable source image nothing is written, and the flag reports failure.
        if (bitmap != null) {
            saveBitmapWithExifAndMetadata(bitmap, path, attributes);
        } else {
            process_successfully = false;
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG under the public Pictures folder, then reopens the
     * file with ExifInterface and sets each map entry. Any exception, from folder creation through
     * saveAttributes, sets process_successfully to false.
     */
    public static void saveBitmapWithExifAndMetadata(Bitmap bitmap, String filename, Map<String, String> attributes) {
        try {
            // Get the file path to save the image
            File imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), filename);
            // mkdirs returns false when the folder already exists; the result is not checked, and
            // a real failure surfaces as an exception from FileOutputStream.
            imageFile.getParentFile().mkdirs(); // Ensure directories exist

            // Save image file path to global variable
            AppHelper.img_remove_com = imageFile.getAbsolutePath();

            // Save the bitmap to the file
            try (FileOutputStream fos = new FileOutputStream(imageFile)) {
                // img_remove_com is already set at this point, so it names the target file even if
                // the writing below fails.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            }

            // Add EXIF data
            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            // Bitmap.compress carries none of the source file's EXIF, so only the tags in this map
            // reach the new file from the original.
            for (Map.Entry<String, String> entry : attributes.entrySet()) {
                exif.setAttribute(entry.getKey(), entry.getValue());
            }
            // The output stream above must be closed first, since ExifInterface reads the finished
            // JPEG and saveAttributes rewrites it in place.
            exif.saveAttributes();

            // Mark process as successful
            process_successfully = true;
        } catch (Exception e) {
            process_successfully = false;
            e.printStackTrace();
        }
    }

    /**
     * Converts the rational GPS strings to signed decimals and shows them formatted in tv, with
     * the same null, S and W rules as showExif; a missing argument yields 0 for both coordinates.
     */
    public void set_latlong(TextView tv, String GPS_LATITUDE, String GPS_LONGITUDE, String TAG_GPS_LATITUDE_REF, String GPS_LONGITUDE_REF) {

        double[] latLong = new double[]{0.0, 0.0};

        if ((GPS_LATITUDE != null) && (GPS_LONGITUDE != null) && (TAG_GPS_LATITUDE_REF != null)
                && (GPS_LONGITUDE_REF != null)) {
            latLong[0] = convertToDegree(GPS_LATITUDE);
            latLong[1] = convertToDegree(GPS_LONGITUDE);

            if (TAG_GPS_LATITUDE_REF.equals("S")) {
                latLong[0] = -latLong[0];
            }

            if (GPS_LONGITUDE_REF.equals("W")) {
                latLong[1] = -latLong[1];
            }
        }

        tv.setText("Latitude :" + convertToLatitudeFormat(latLong[0]) + "\nLongitude :" + AppHelper.convertToLongitudeFormat(latLong[1]));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the banner on every resume, including the first one right after onCreate.
        AdMobConsent();
    }

    private void AdMobConsent() {
        LoadBannerAd();
    }

    private void LoadBannerAd() {
        RelativeLayout adContainerView = findViewById(R.id.ad_layout);
        AdNetworkClass.ShowBannerAd(this, adContainerView);
    }

    MyInterstitialAdsManager interstitialAdManager;

    private void LoadInterstitialAd() {
        interstitialAdManager = new MyInterstitialAdsManager(EditDataActivity.this) {
            @Override
            public void onSuccessInterstitialAd() {
                BackScreen();
            }

            @Override
            public void onFailedInterstitialAd() {
            }
        };
    }

    @Override
    public void onBackPressed() {
        // Shows the interstitial, whose success callback runs BackScreen; either way
        // super.onBackPressed below still runs and ends the screen.
        if (interstitialAdManager != null) {
            interstitialAdManager.ShowInterstitialAd(EditDataActivity.this);
        } else {
            BackScreen();
        }
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    private void BackScreen() {
        // Sets the shared is_show_open_ad flag before finishing without a transition animation.
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }

    private void FinalScreen() {
        // The intent carries no extras; the saved file's path is left in AppHelper.img_remove_com.
        // Finishing removes this editor from the back stack.
        Intent intent = new Intent(this, FinalPreviewActivity.class);
        startActivity(intent);
        finish();
    }


    //Save Image Process------------------------------------------------------------------------------------------------------------------------
    public class GetStatusTask extends AsyncTask<String, Void, String> {
        /**
         * The progress dialog cannot be cancelled, so the screen stays blocked until onPostExecute
         * dismisses it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(EditDataActivity.this);
            pDialog.setMessage("Wait for a second ...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Cleared first so a success left by an earlier save cannot be taken for this run's
            // result.
            process_successfully = false;

            // Runs on the background thread, keeping decoding, JPEG encoding and the EXIF rewrite
            // off the UI thread; the returned string is always null and unused.
            PreviewScreen();

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (pDialog != null) {
                pDialog.dismiss();
            }

            // Reads the static flag set during doInBackground; on success the next screen opens
            // and this one finishes.
            if (process_successfully) {
                FinalScreen();
            } else {
                Toast.makeText(EditDataActivity.this, "Process Failed...", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
