/*
 * Base for the app's screens: it wires the toolbar's navigation icon to back navigation, shows
 * errors and toasts through Utills, checks a server reply's status with Gson, and lets the user
 * pick an image. dialogImagePicker starts the gallery or the camera, each with its own request
 * code. onActivityResult then writes the chosen image to a PNG in the cache directory and passes
 * that file's URI to getCroppedImage, which does nothing unless a subclass overrides it.
 */
package obtarel.vidhalay.rcischool.base.activity;

import obtarel.vidhalay.rcischool.api.response.BaseResponse;
import obtarel.vidhalay.rcischool.utility.Utills;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Request codes that onActivityResult uses to tell which picker returned; the two values must
     * differ.
     */
    private static final int REQUEST_GALLERY = 101;
    private static final int REQUEST_CAMERA = 102;

    public void handleBackButtonEvent(Toolbar toolbar) {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void configureToolBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // setSupportActionBar replaces the navigation listener
        handleBackButtonEvent(toolbar);
    }

    public void onError(String message) {
        Utills.dialogError(this, message);
    }

    public void toast(String message) {
        Utills.appToast(this, message);
    }

    /** True when the server's reply has status 200; otherwise shows its message, or that it could not be read. */
    public boolean isSuccess(String response) {
        try {
            // Gson returns null for a null reply, and a reply without a status leaves status null;
            // either case throws NullPointerException on the next line and ends in the catch with
            // the generic message.
            BaseResponse baseResponse = new Gson().fromJson(response, BaseResponse.class);
            if (baseResponse.status.equalsIgnoreCase("200")) {
                return true;
            }
            onError(baseResponse.message);
        } catch (Exception e) {
            e.printStackTrace();
            onError("try again later");
        }
        return false;
    }

    public void dialogImagePicker() {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"Gallery", "Camera"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 is Gallery, following the order of the items array; any other
                        // index opens the camera.
                        if (which == 0) {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("image/*");
                            startActivityForResult(intent, REQUEST_GALLERY);
                        } else {
                            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                        }
                    }
                })
                .show();
    }

    /**
     * Hook that receives a file URI to the cached PNG after a successful pick; it is empty here.
     */
    public void getCroppedImage(Uri resultUri) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without an intent, leaves no file behind because nothing
        // has been written yet.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // The file is named by the current time in milliseconds, so each pick gets its own file
        // unless two picks land in the same millisecond.
        File file = new File(getCacheDir(), System.currentTimeMillis() + ".png");
        try {
            if (requestCode == REQUEST_GALLERY && data.getData() != null) {
                try (InputStream in = getContentResolver().openInputStream(data.getData());
                     FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            } else if (requestCode == REQUEST_CAMERA && data.getExtras() != null && data.getExtras().get("data") != null) {
                // With no output URI, the camera returns only a small bitmap under the extra
                // "data", and that bitmap is saved as PNG.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            } else {
                // Any other request code, or a result with no image in it, returns before a file
                // is opened.
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Removes a partly written file before reporting the failure.
            file.delete();
            onError("Could not read the image");
            return;
        }
        // Reached only when one branch wrote the file without an exception.
        getCroppedImage(Uri.fromFile(file));
    }
}
