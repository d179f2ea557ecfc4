package util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

import java.io.File;

/**
 * Starts the system crop screen on a picked picture. The crop is written to a new file whose
 * Uri is saved as the head URL in LoginPrefs, where the caller reads it on requestCode.
 */
public class ImageCropper {
    public static void crop(Activity activity, String path, int requestCode) {
        File output = new File(activity.getExternalCacheDir(), "head_" + System.currentTimeMillis() + ".png");
        Uri outputUri = Uri.fromFile(output);
        new LoginPrefs(activity).setHeadUrl(outputUri.toString());

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        activity.startActivityForResult(intent, requestCode);
    }
}
