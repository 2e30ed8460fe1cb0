/*
 * Stand-in for the phone's camera app, a device program that is not rebuilt here. It answers the
 * next ACTION_IMAGE_CAPTURE intent an activity started for a result: it "takes" the given picture
 * by copying it to the intent's EXTRA_OUTPUT Uri and answers RESULT_OK, as after a real shot.
 */
package camera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.robolectric.shadows.ShadowActivity;

public final class CameraApp {

    private CameraApp() {
    }

    public static void shoot(Activity activity, File picture) throws IOException {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        if (request == null || !MediaStore.ACTION_IMAGE_CAPTURE.equals(request.intent.getAction())) {
            throw new IllegalStateException("no picture was asked for");
        }
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.copy(picture.toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
    }
}
