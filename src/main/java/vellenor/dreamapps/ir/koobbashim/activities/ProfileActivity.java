/*
 * Shows and edits the user's profile. onCreate wires the clicks and fetches the profile by GET
 * with the JWT. A photo click calls GalleryHelper.selectImage, and a gallery image result is sent
 * to the crop action. The cropped bitmap is shown scaled, saved as a JPEG and remembered in
 * photoPath. A new crop or a checkbox click makes the save button visible, and saving uploads the
 * name text, photoPath and checkbox state through UploadHelper to the same profile URL.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;

import java.io.File;
import java.io.FileOutputStream;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.custom_views.CustomProgress;
import vellenor.dreamapps.ir.koobbashim.dialog.DialogGetName;
import vellenor.dreamapps.ir.koobbashim.handler.LoadingHandler;
import vellenor.dreamapps.ir.koobbashim.helper.GalleryHelper;
import vellenor.dreamapps.ir.koobbashim.helper.UploadHelper;
import vellenor.dreamapps.ir.koobbashim.utility.App;
import vellenor.dreamapps.ir.koobbashim.utility.AppConfig;
import vellenor.dreamapps.ir.koobbashim.utility.CommonUtility;
import vellenor.dreamapps.ir.koobbashim.webservice.WebService;

public class ProfileActivity extends Activity implements View.OnClickListener {

    CheckBox notifyCheckBox;
    LinearLayout nameLayout, logoutLayout;
    Button saveButton;
    Typeface typeface;
    TextView phoneNumberView, userNameView;
    LoadingHandler loadingHandler;
    ImageView photoView;
    /**
     * Hidden at start; uploadProfile shows it and passes it with progressText to UploadHelper.
     */
    CustomProgress progress;

    /**
     * Path of the last gallery pick, which is the input to the crop intent.
     */
    String imagePath;
    String errorMessage = "";
    /**
     * photoType is set to "photo" on a photo click; photoPath names the saved cropped JPEG and
     * stays empty until a save succeeds.
     */
    String photoType, photoPath = "";
    /**
     * Used both to start the crop and to pick its result out in onActivityResult.
     */
    private final int cropRequestCode = 400;
    private TextView progressText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        nameLayout      = findViewById(R.id.name_layout);
        nameLayout.setOnClickListener(this);

        progress        = findViewById(R.id.progress);
        progress.setVisibility(View.GONE);
        progressText    = findViewById(R.id.progress_text);


        saveButton              = findViewById(R.id.save_button);
        saveButton.setOnClickListener(this);

        loadingHandler          = new LoadingHandler(this, findViewById(R.id.layout), LoadingHandler.LOADING_TRANSPARENCY_HALF);

        photoView               = findViewById(R.id.photo);
        phoneNumberView         = findViewById(R.id.name);
        userNameView            = findViewById(R.id.phone);

        notifyCheckBox          = findViewById(R.id.checkbox);
        notifyCheckBox.setOnClickListener(this);

        // App.assetsManager must already be set here, since the font is loaded from it before both
        // text views use it.
        typeface 		= Typeface.createFromAsset(App.assetsManager, "fonts/BKoodkBd.ttf");
        phoneNumberView.setTypeface(typeface);
        userNameView.setTypeface(typeface);


        // The profile is fetched from onCreate only, so resuming the screen does not fetch it
        // again.
        callWebService();

        // logoutLayout is the view with id gender_layout, which onClick treats as the logout
        // confirmation.
        logoutLayout    = findViewById(R.id.gender_layout);
        logoutLayout.setOnClickListener(this);

        photoView.setOnClickListener(this);

    }

    public void callWebService() {
        // The error text is fixed before sending: the network text if offline now, the server text
        // otherwise.
        if (!AppConfig.isNetworkConnected(ProfileActivity.this))
            errorMessage = "خطای اتصال به شبکه";
        else
            errorMessage = "خطای اتصال به سرور";

        // This is the same URL uploadProfile sends to: the base URL, the current user id, then
        // /profiles.
        new WebService<>(ProfileActivity.this, Request.Method.GET, App.URL_BASE + CommonUtility.getUserId() + "/profiles", new ProfileResponseType(this).getType(), new ProfileRequestListener(this)
        ).addHeaderParams("Authorization", "JWT " + CommonUtility.getUserToken()).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gender_layout: {
                // The confirmation dialog is not cancelable. ProfileExitDialogListener sits on the
                // negative button and ProfileCancelDialogListener on the positive one.
                AlertDialog.Builder builder = new AlertDialog.Builder(ProfileActivity.this);
                builder.setMessage("آیا برای خروج مطمئن هستید؟").setCancelable(false)
                        .setNegativeButton(("بله"), new ProfileExitDialogListener(this))
                        .setPositiveButton(("خیر"), new ProfileCancelDialogListener(this));
                AlertDialog alert = builder.create();
                alert.show();

                break;
            }
            case R.id.save_button: {
                uploadProfile();
                break;
            }
            case R.id.photo: {
                // photoType is set before the picker opens; the pick comes back through
                // onActivityResult.
                photoType = "photo";
                GalleryHelper.selectImage(this);
                break;
            }
            case R.id.checkbox: {
                // Ticking or unticking only makes the save button visible; the checked state is
                // read later by uploadProfile.
                saveButton.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.name_layout: {
                DialogGetName dialog = new DialogGetName(ProfileActivity.this);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                dialog.show();
                // The field and button are looked up after show(). This saveButton is a local that
                // shadows the field, so the activity's own save button is untouched.
                final EditText    nameEt = dialog.findViewById(R.id.name_EditText);
                Button       saveButton = dialog.findViewById(R.id.save_name_button);
                saveButton.setOnClickListener(new ProfileNameDialogListener(this, dialog, nameEt));

                break;
            }
            default: {
                break;
            }

        }
    }

    private void uploadProfile() {
        progress.setVisibility(View.VISIBLE);
        progressText.setText("در حال آپلود ویدئو");
        // Sends the text of userNameView, the R.id.phone view, along with photoPath and the
        // checkbox state; photoPath stays empty until a crop has been saved.
        new UploadHelper(ProfileActivity.this, App.URL_BASE + CommonUtility.getUserId() + "/profiles", userNameView.getText().toString(), photoPath, notifyCheckBox.isChecked(), new ProfileUploadListener(this))
                .setProgress(progress, progressText).execute();
    }

    /**
     * Writes the bitmap as JPEG at quality 90 to saved_images/profile.jpg on external storage.
     * photoPath is set before writing and emptied again if the write fails, so no upload sends a
     * missing file.
     */
    private void saveBitmap(Bitmap outputBitmap) {
        //create a file to write bitmap data
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/saved_images");
        myDir.mkdirs();
        // Every save reuses the one profile.jpg and deletes any earlier file first, so only the
        // latest crop is kept.
        photoPath = myDir + "/profile.jpg";
        File file = new File(myDir, "profile.jpg");
        if (file.exists())
            file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            outputBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            // On failure the stack trace is printed and no photo is left to upload.
            e.printStackTrace();
            photoPath = "";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a finished crop that hands a bitmap back is shown; a cancelled one changes nothing.
        if(requestCode == cropRequestCode && resultCode == Activity.RESULT_OK && data != null){
            final Bundle extras = data.getExtras();
            if(extras != null && extras.getParcelable("data") != null){
                Bitmap bitmap = extras.getParcelable("data");
                // The bitmap is shown, then saved, then the save button is revealed, so a click on
                // save finds photoPath already set to this file.
                showScaledBitmap(bitmap, findViewById(R.id.photo));
                saveBitmap(bitmap);

                saveButton.setVisibility(View.VISIBLE);
            }
        }
        // Only RESULT_OK results of the four pick codes enter this block. Of those, only a gallery
        // image is handled; the other three do nothing.
        if((requestCode == AppConfig.PICK_IMAGE_FROM_GALLERY_CODE || requestCode == AppConfig.PICK_IMAGE_FROM_CAMERA_CODE || requestCode == AppConfig.PICK_VIDEO_FROM_GALLERY_CODE || requestCode == AppConfig.PICK_VIDEO_FROM_CAMERA_CODE) && resultCode == Activity.RESULT_OK) {

            if (data == null) {
                Log.i("LOG", "Intent data is null");
            } else {
                switch (requestCode) {
                    case AppConfig.PICK_IMAGE_FROM_GALLERY_CODE: {
                        // The content URI becomes a file path, because cropImage builds a file URI
                        // from a path.
                        imagePath = GalleryHelper.getRealImagePathFromURI(data.getData(), this);
                        cropImage(imagePath);
                    }
                }
            }
        }
    }

    private void showScaledBitmap(Bitmap bitmap, ImageView imageView) {
        // Width is fixed at 480 and height follows the aspect ratio. A 240x240 crop gives ratio 1
        // and a 480x480 bitmap; a 640x480 image gives ratio 1.333 and a height of round(360.0) =
        // 360.
        int size = 480;
        float ratio = (float)bitmap.getWidth() / (float)bitmap.getHeight(); //this will calculate the given image's aspect ratio.
        int newHeight = Math.round((size / ratio));
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, size, newHeight, false);//creates scaledBitmap of image
        imageView.setImageBitmap(scaledBitmap);
    }

    private void cropImage(String file) {
        try {
            //call the standard crop action intent (the user device may not support it)
            Intent cropIntent = new Intent("com.android.camera.action.CROP");
                //indicate image type and Uri
            cropIntent.setDataAndType(Uri.fromFile(new File(file)), "image/*");
                //set crop properties
            cropIntent.putExtra("crop", "true");
                //indicate aspect of desired crop
            cropIntent.putExtra("aspectX", 30);
            // Equal aspect values ask for a square crop.
            cropIntent.putExtra("aspectY", 30);
                //indicate output X and Y
            cropIntent.putExtra("outputX", 240);
            // The crop is requested at 240 by 240, and return-data sends it back in the result's
            // data extra, which onActivityResult reads.
            cropIntent.putExtra("outputY", 240);
                //retrieve data on return
            cropIntent.putExtra("return-data", true);
                //start the activity - we handle returning in onActivityResult
            startActivityForResult(cropIntent, cropRequestCode);
        }
        catch(ActivityNotFoundException anfe){
            // This is reached on devices with no app for the crop action, and the picked image is
            // then neither shown nor saved.
            Toast.makeText(this, "your device doesn't support the crop action!", Toast.LENGTH_SHORT).show();
        }
    }
}
