/*
 * Shows one image whose file path is held in AppHelper.img_path, lists its EXIF fields, and offers
 * share, delete and close actions. onCreate calls SetView, which binds the views, decodes the file
 * into the ImageView, wires the buttons, then turns the path into a MediaStore content Uri and
 * hands it to showExif. Deleting runs from a confirmation dialog through DeleteStoryFile,
 * delete_img and delete; if the provider refuses, delete falls back to a system consent prompt
 * whose result arrives in deleteConsentLauncher. The static view_story_activity exposes the live
 * instance, ShareProcess uses it as its Context, and onDestroy clears it.
 */
package com.ixdetix.photoexif.metadataeditor.dp;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class ViewArtActivity extends AppCompatActivity {
    /**
     * Set in SetView and cleared in onDestroy only while it still points at this instance, so an
     * older instance being destroyed cannot wipe a newer one's reference.
     */
    public static Activity view_story_activity;
    TextView date_time_tv, path_tv;
    RelativeLayout Orientation, Geolocation, Camera_Model, Camera_Maker, Focal_Length, Captured_Time;
    RelativeLayout X_Resolution, Y_Resolution, Zoom_Ratio, White_balance, Flash;
    TextView X_Resolution_tv, Y_Resolution_tv, Zoom_Ratio_tv, White_balance_tv, Flash_tv, Orientation_tv, Geolocation_tv, Camera_Maker_tv, Camera_Model_tv, Focal_Length_tv;
    Animation push_animation;
    ImageView back_btn;
    RelativeLayout rel_share, rel_delete, rel_home;
    ImageView img_my_art;

    /**
     * Raw EXIF GPS strings copied by showExif; each is null when the image has no such tag, and
     * the null checks before the coordinate conversion depend on that.
     */
    String TAG_GPS_LATITUDE;
    String TAG_GPS_LATITUDE_REF;
    String TAG_GPS_LONGITUDE;
    String TAG_GPS_LONGITUDE_REF;
    String TAG_GPS_PROCESSING_METHOD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetView();
    }


    private void SetView() {
        setContentView(R.layout.activity_view_editing);
        push_animation = AnimationUtils.loadAnimation(this, R.anim.view_push);
        back_btn = findViewById(R.id.back_btn);
        // Plays the press animation, then goes through onBackPressed, which also runs BackScreen.
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                onBackPressed();
            }
        });
        view_story_activity = this;
        // Builds a VM policy with no detections or penalties and installs it, replacing whatever
        // VM policy the process had before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        push_animation = AnimationUtils.loadAnimation(this, R.anim.view_push);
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
        img_my_art = findViewById(R.id.view_img_story);
        rel_share = findViewById(R.id.view_rel_share);
        rel_delete = findViewById(R.id.view_rel_delete);
        rel_home = findViewById(R.id.view_rel_home);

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

        // Decodes only when a path is set and the file exists; otherwise the ImageView keeps its
        // layout default. If BitmapFactory cannot decode the file it returns null, and the view
        // then shows nothing.
        if (AppHelper.img_path.length() > 0) {
            File img_file = new File(AppHelper.img_path);
            if (img_file.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(img_file.getAbsolutePath());
                img_my_art.setImageBitmap(bitmap);
            }
        }
        rel_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                ShareProcess();

            }
        });

        rel_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                DeleteProcess();
            }
        });
        rel_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                StartScreen();
            }
        });


        // The path is matched against MediaStore rows; when no row matches, the Uri is null and
        // showExif does nothing, so every text view keeps its layout text.
        Uri photoURI = getImageUriFromPath(this, AppHelper.img_path);
        showExif(photoURI);

    }





    //get data of file
    void showExif(Uri photoURI) {
        if (photoURI != null) {
            // try-with-resources closes the descriptor once ExifInterface has read the header.
            // openFileDescriptor can throw FileNotFoundException, which the first catch below
            // handles.
            try (ParcelFileDescriptor parcelFileDescriptor =
                        getContentResolver().openFileDescriptor(photoURI, "r")) {
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();

                ExifInterface exifInterface = new ExifInterface(fileDescriptor);
                String exifData = "";

                path_tv.setText(AppHelper.img_path);

                // getAttribute returns null for a missing tag, and setText(null) leaves the view
                // empty, so the check that follows swaps in "empty". The same pattern repeats for
                // each field below. Image length is the height, which is why it fills the Y view.
                Y_Resolution_tv.setText(exifInterface.getAttribute(ExifInterface.TAG_IMAGE_LENGTH));
                if (Y_Resolution_tv.getText().toString().equals("")) {
                    Y_Resolution_tv.setText("empty");
                }
                X_Resolution_tv.setText(exifInterface.getAttribute(ExifInterface.TAG_IMAGE_WIDTH));
                if (X_Resolution_tv.getText().toString().equals("")) {
                    X_Resolution_tv.setText("empty");
                }

                date_time_tv.setText(exifInterface.getAttribute(ExifInterface.TAG_DATETIME));
                if (date_time_tv.getText().toString().equals("")) {
                    date_time_tv.setText("empty");
                }
                Camera_Maker_tv.setText(exifInterface.getAttribute(ExifInterface.TAG_MAKE));
                if (Camera_Maker_tv.getText().toString().equals("")) {
                    Camera_Maker_tv.setText("empty");
                }
                Camera_Model_tv.setText(exifInterface.getAttribute(ExifInterface.TAG_MODEL));
                if (Camera_Model_tv.getText().toString().equals("")) {
                    Camera_Model_tv.setText("empty");
                }
                // The orientation is shown as the raw tag value, with no mapping to a rotation.
                Orientation_tv.setText(exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION));
                if (Orientation_tv.getText().toString().equals("")) {
                    Orientation_tv.setText("empty");
                }
                Flash_tv.setText(exifInterface.getAttribute(ExifInterface.TAG_FLASH));
                if (Flash_tv.getText().toString().equals("")) {
                    Flash_tv.setText("empty");
                }
                Focal_Length_tv.setText(exifInterface.getAttribute(ExifInterface.TAG_FOCAL_LENGTH));
                if (Focal_Length_tv.getText().toString().equals("")) {
                    Focal_Length_tv.setText("empty");
                }
                White_balance_tv.setText(exifInterface.getAttribute(ExifInterface.TAG_WHITE_BALANCE));
                if (White_balance_tv.getText().toString().equals("")) {
                    White_balance_tv.setText("empty");
                }

                TAG_GPS_LATITUDE = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
                TAG_GPS_LATITUDE_REF = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
                TAG_GPS_LONGITUDE = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
                TAG_GPS_LONGITUDE_REF = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
                TAG_GPS_PROCESSING_METHOD = exifInterface.getAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD);

                exifData += "GPS_LATITUDE: " + exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE)
                        + "  " + exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF)
                        + "\nGPS_LONGITUDE: " + exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE)
                        + "  " + exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF)
                        + "\nGPS_PROCESSING_METHOD: " + exifInterface.getAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD);
                Geolocation_tv.setText(exifData + "");

                // Stays {0, 0} unless all four GPS tags are present, and then both lines show zero
                // coordinates.
                double[] exifLatLong = {0, 0};

                // All four position tags must be present; the processing-method tag is not
                // required. Without them the coordinates stay 0 and both lines print zero degrees
                // with N for latitude.
                if ((TAG_GPS_LATITUDE != null)
                        && (TAG_GPS_LONGITUDE != null)
                        && (TAG_GPS_LATITUDE_REF != null)
                        && (TAG_GPS_LONGITUDE_REF != null)) {

                    exifLatLong[0] = convertToDegree(TAG_GPS_LATITUDE);

                    // The comparison is exact, so only an uppercase "S" flips the sign. For
                    // example, 33.8688 with ref "S" becomes -33.8688.
                    if (TAG_GPS_LATITUDE_REF.equals("S")) {
                        exifLatLong[0] = exifLatLong[0] * (-1);
                    }

                    exifLatLong[1] = convertToDegree(TAG_GPS_LONGITUDE);

                    // Likewise, only "W" makes the longitude negative; "E" or any other value
                    // keeps it positive.
                    if (TAG_GPS_LONGITUDE_REF.equals("W")) {
                        exifLatLong[1] = exifLatLong[1] * (-1);
                    }
                }

                // The text built into exifData just above is replaced here by the formatted
                // coordinates.
                String latitude = convertToLatitudeFormat(exifLatLong[0]); // e.g., "14° 42' 51.25" N"
                String longitude = AppHelper.convertToLongitudeFormat(exifLatLong[1]);
                Geolocation_tv.setText("Latitude :" + latitude + "\nLongitude :" + longitude);
                // The zoom ratio uses the same null-to-"empty" pattern; it runs last, so an
                // exception from the GPS steps leaves it unset.
                Zoom_Ratio_tv.setText(exifInterface.getAttribute(ExifInterface.TAG_DIGITAL_ZOOM_RATIO));
                if (Zoom_Ratio_tv.getText().toString().equals("")) {
                    Zoom_Ratio_tv.setText("empty");
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(),
                        "Something wrong:\n" + e.toString(), Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(),
                        "Something wrong:\n" + e.toString(), Toast.LENGTH_LONG).show();
            }

        }
    }

    //converts an EXIF rational DMS string to decimal degrees
    private static double convertToDegree(String stringDMS) {
        // Expects three comma-separated rationals for degrees, minutes and seconds. For example,
        // "40/1,26/1,4614/100" gives 40 + 26/60 + 46.14/3600 ≈ 40.4462. Fewer parts, a missing "/"
        // or non-numeric text throws, and the catch leaves result at 0.0. A zero denominator does
        // not throw and yields Infinity, which convertToLatitudeFormat then rejects as out of
        // range.
        double result = 0.0;
        try {
            String[] DMS = stringDMS.split(",", 3);
            String[] sDegree = DMS[0].split("/", 2);
            double dDegrees = Double.parseDouble(sDegree[0]) / Double.parseDouble(sDegree[1]);

            String[] sMinute = DMS[1].split("/", 2);
            double dMinutes = Double.parseDouble(sMinute[0]) / Double.parseDouble(sMinute[1]);

            String[] sSeconds = DMS[2].split("/", 2);
            double dSeconds = Double.parseDouble(sSeconds[0]) / Double.parseDouble(sSeconds[1]);

            result = dDegrees + (dMinutes / 60) + (dSeconds / 3600);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Values outside -90..90 return the fixed zero string. For example, -33.8688 gives direction
     * S; 33 degrees; 0.8688*60 = 52.128, so 52 minutes; 0.128*60 = 7.68 seconds; result "33° 52'
     * 7.68" S". Zero counts as N.
     */
    public static String convertToLatitudeFormat(double decimalDegree) {
        if (decimalDegree < -90 || decimalDegree > 90) {
            return "0° 0' 0.00\" N";
        }
        char direction = decimalDegree >= 0 ? 'N' : 'S';
        decimalDegree = Math.abs(decimalDegree);
        int degrees = (int) decimalDegree;
        double minutesFloat = (decimalDegree - degrees) * 60;
        int minutes = (int) minutesFloat;
        double secondsFloat = (minutesFloat - minutes) * 60;
        // The default locale controls the decimal separator, so seconds may print with a comma in
        // some locales.
        return String.format(Locale.getDefault(),"%d° %d' %.2f\" %c", degrees, minutes, secondsFloat, direction);
    }

    /**
     * Matches the DATA column exactly, so the path must be spelled exactly as MediaStore stores
     * it. Only the first row is used. The method returns null when the query returns no cursor or
     * no rows.
     */
    public static Uri getImageUriFromPath(Context context, String imagePath) {
        // Query the MediaStore to get the image Uri
        String[] projection = {MediaStore.Images.Media._ID};
        String selection = MediaStore.Images.Media.DATA + "=?";
        String[] selectionArgs = {imagePath};
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
        Uri imageUri = null;

        // If the cursor is not empty, get the image Uri from it
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                long id = cursor.getLong(columnIndex);
                imageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
            }
            cursor.close();
        }
        return imageUri;
    }



    //delete process
    private void DeleteProcess() {
        // Reuses the dialog_rate layout and overwrites its header, message and button labels for
        // the delete prompt.
        final Dialog conform_dialog = new Dialog(this, R.style.TransparentBackground);
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.dialog_rate);
        Button btn_yes = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button btn_no = conform_dialog.findViewById(R.id.dialog_conform_btn_no);
        TextView header = conform_dialog.findViewById(R.id.dialog_conform_txt_header);
        TextView msg = conform_dialog.findViewById(R.id.dialog_conform_txt_message);
        header.setText("Delete Image");
        msg.setText("Would to like to Delete this image?");
        btn_yes.setText("DELETE");
        btn_no.setText("CANCEL");

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                // The path is trimmed before lookup; the dialog is dismissed whether or not the
                // delete goes through.
                DeleteStoryFile(AppHelper.img_path.trim());
                conform_dialog.dismiss();
            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                conform_dialog.dismiss();
            }
        });
        conform_dialog.show();
    }

    /**
     * A missing file ends the flow silently, with no toast and no MediaStore lookup.
     */
    public void DeleteStoryFile(String path) {
        File img_file = new File(path);
        if (img_file.exists()) {
            delete_img(img_file.getAbsolutePath());
        }
    }

    public void delete_img(String imgPath) {
        // If MediaStore has no row for the path, the id stays 0 and the delete targets the Uri
        // ending in /0.
        long imgId = getFilePathToMediaID(imgPath, ViewArtActivity.this);
        Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external"), imgId);
        delete(deleteConsentLauncher, deleteUri);
    }

    /**
     * Queries the Files collection rather than Images. The loop walks every match and keeps the
     * last row's id. Zero is returned when the cursor is null or empty.
     */
    public long getFilePathToMediaID(String filePath, Context context) {
        long id = 0;
        ContentResolver cr = context.getContentResolver();
        Uri uri = MediaStore.Files.getContentUri("external");
        String selection = MediaStore.MediaColumns.DATA + "=?";
        String[] selectionArgs = {filePath};
        String[] projection = {MediaStore.MediaColumns._ID};
        Cursor cursor = cr.query(uri, projection, selection, selectionArgs, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                id = Long.parseLong(cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns._ID)));
            }
            cursor.close();
        }
        return id;
    }

    /**
     * Tries a direct delete first. If that returns without throwing, the screen closes at once and
     * the success toast is not shown; that toast comes only from the launcher callback. The
     * returned row count is not read.
     */
    public void delete(ActivityResultLauncher<IntentSenderRequest> deleteConsentLauncher, Uri uri) {
        ContentResolver resolver = getContentResolver();
        PendingIntent deleteRequest = null;
        try {
            resolver.delete(uri, null, null);
            onBackPressed();
        } catch (SecurityException e) {
            // On Android R and later, the system builds a consent request for the Uri. On Q, only
            // a RecoverableSecurityException carries an action intent. On older versions, or on Q
            // with a plain SecurityException, deleteRequest stays null and nothing more happens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ArrayList<Uri> imageUri = new ArrayList<>();
                imageUri.add(uri);
                deleteRequest = MediaStore.createDeleteRequest(resolver, imageUri);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (e instanceof RecoverableSecurityException) {

                    deleteRequest = ((RecoverableSecurityException) e).getUserAction()
                            .getActionIntent();
                }
            }
            // When a consent request exists, the outcome arrives in deleteConsentLauncher,
            // which shows the toast and leaves the screen only on RESULT_OK.
            if (deleteRequest != null) {
                IntentSender sender = deleteRequest.getIntentSender();
                deleteConsentLauncher.launch(new IntentSenderRequest.Builder(sender).build());
            }
        }
    }

    /**
     * Registered in a field initializer, so the registration happens during construction, before
     * the activity is started, as registerForActivityResult requires. Any result other than
     * RESULT_OK, including the user cancelling, shows the failure toast and keeps the screen open.
     */
    private ActivityResultLauncher<IntentSenderRequest> deleteConsentLauncher = registerForActivityResult(
            new ActivityResultContracts.StartIntentSenderForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Toast.makeText(ViewArtActivity.this, "File deleted Successfully", Toast.LENGTH_SHORT).show();
                        onBackPressed();
                    } else {
                        Toast.makeText(ViewArtActivity.this, "Issue in delete file!", Toast.LENGTH_SHORT).show();

                    }
                }
            });


    //share preview using social
    private void ShareProcess() {
        // The file is exposed through a FileProvider whose authority is the package name plus
        // ".provider". getUriForFile throws IllegalArgumentException if the path is outside the
        // provider's configured roots. The type set first is replaced by setDataAndType with the
        // MIME type for the "jpeg" extension.
        String str_path = AppHelper.img_path.trim();
        File file = new File(str_path);
        Intent intent_share = new Intent(Intent.ACTION_SEND);
        intent_share.setType("vnd.android.cursor.dir/email");
        Uri uriFile = FileProvider.getUriForFile(ViewArtActivity.view_story_activity, view_story_activity.getPackageName() + ".provider", file);

        intent_share.setDataAndType(uriFile, MimeTypeMap.getSingleton().getMimeTypeFromExtension("jpeg"));

        intent_share.putExtra(Intent.EXTRA_STREAM, uriFile);
        intent_share.putExtra(Intent.EXTRA_SUBJECT, "Subject");
        startActivity(Intent.createChooser(intent_share, "Share via"));

    }


    /**
     * Closes the MyEditingActivity instance when one is registered, then this screen, so both
     * close together.
     */
    private void StartScreen() {
        if (MyEditingActivity.my_arts_activity != null)
            MyEditingActivity.my_arts_activity.finish();
        finish();
    }

    //back press to finish current activity
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar home item reuses the back path, and the call still reaches super afterwards.
        if (item.getItemId() == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed normally finishes the activity already; BackScreen then sets the
        // helper flag on every back path, including the one after a successful delete, and calls
        // finish again.
        super.onBackPressed();
        BackScreen();
    }

    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only when it still points at this instance, as described
        // above.
        if (view_story_activity == this) view_story_activity = null;
    }
}
