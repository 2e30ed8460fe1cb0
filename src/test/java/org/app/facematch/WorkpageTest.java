/*
 * Runs the work page's whole photo flow: picture() writes PNGs with known colours, takeBoth()
 * clicks each camera button and answers the capture request through CameraApp.shoot, and result()
 * clicks calculate and builds the Resultpage from the intent it sends. The tests then read the
 * score and assessment views. State shared inside a test is the application's typed score and the
 * picture files the page keeps. The last test calls assessmentText directly to check the band
 * edges.
 */
package org.app.facematch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import camera.CameraApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WorkpageTest {

    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private final Workpage page = Robolectric.buildActivity(Workpage.class).setup().get();
    /**
     * Where the page saves the two photos, as IMG_Picture1.jpg and IMG_Picture2.jpg.
     */
    private final File folder =
            new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyCameraApp");

    /** A 240 x 160 PNG (exact colours), one colour left of x = 170 and another from there, inside the rows Calculate reads. */
    private File picture(String name, int left, int right) throws IOException {
        // eraseColor fills every pixel with left, then the loop repaints columns 170 to 239, so
        // right covers 70 of the 240 columns and left the first 170.
        Bitmap bitmap = Bitmap.createBitmap(240, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(left);
        for (int x = 170; x < 240; x++) {
            for (int y = 0; y < 160; y++) {
                bitmap.setPixel(x, y, right);
            }
        }
        // A temp file deleted when the JVM exits; PNG is lossless, so the colours read back are
        // exactly those set.
        File file = File.createTempFile(name, ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private void takeBoth(File one, File two) throws IOException {
        // Each shoot must come after its click: it answers the pending capture request by copying
        // the file to the request's EXTRA_OUTPUT path and returning RESULT_OK, and throws if no
        // capture was asked for.
        page.findViewById(R.id.takePictureOneBut).performClick();
        CameraApp.shoot(page, one);
        page.findViewById(R.id.takePictureTwoBut).performClick();
        CameraApp.shoot(page, two);
    }

    private Resultpage result() {
        page.findViewById(R.id.calculateBut).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        // Calculate starts Resultpage even without photos; the last test relies on that.
        assertEquals(Resultpage.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(Resultpage.class, next).setup().get();
    }

    private static String text(Resultpage result, int id) {
        return ((TextView) result.findViewById(id)).getText().toString();
    }

    @Test
    public void takingPicturesSavesThemAndAsksToLoad() throws IOException {
        takeBoth(picture("one", Color.RED, Color.RED), picture("two", Color.BLUE, Color.BLUE));
        assertTrue(new File(folder, "IMG_Picture1.jpg").isFile());
        assertTrue(new File(folder, "IMG_Picture2.jpg").isFile());
        assertEquals("press load photo button to show the photo", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadButtonsShowTheSavedPictures() throws IOException {
        takeBoth(picture("one", Color.RED, Color.RED), picture("two", Color.BLUE, Color.BLUE));
        page.findViewById(R.id.confirmButOne).performClick();
        page.findViewById(R.id.confirmButTwo).performClick();
        Bitmap one = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.imageviewone)).getDrawable()).getBitmap();
        Bitmap two = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.imageviewtwo)).getDrawable()).getBitmap();
        assertEquals(240, one.getWidth());
        // The centre pixel (120, 80) lies left of x = 170, so it shows the left colour; checking
        // channel ranges rather than exact values allows for small colour change when the saved
        // photo is decoded. Width 240 shows the image was not scaled down.
        assertTrue(Color.red(one.getPixel(120, 80)) > 200 && Color.blue(one.getPixel(120, 80)) < 50);
        assertTrue(Color.blue(two.getPixel(120, 80)) > 200 && Color.red(two.getPixel(120, 80)) < 50);
    }

    @Test
    public void identicalPicturesScoreAHundred() throws IOException {
        // Grey and yellow give each half of the picture its own colour, and the same file for both
        // photos must give 100.
        File same = picture("same", Color.GRAY, Color.YELLOW);
        takeBoth(same, same);
        Resultpage result = result();
        assertEquals("100", text(result, R.id.score));
        // Compared with the page's own assessmentText(100), so the test holds if that wording
        // changes.
        assertEquals(result.assessmentText(100), text(result, R.id.assessment));
    }

    /** The rows' difference is the second picture's step in packed colour: 50000, then 190000, in one band. */
    @Test
    public void largerDifferenceScoresLowerWithinABand() throws IOException {
        File plain = picture("plain", Color.BLACK, Color.BLACK);
        takeBoth(plain, picture("near", Color.BLACK, Color.BLACK + 50000));
        assertEquals("88", text(result(), R.id.score));
        // The page is reused: clicking both buttons again replaces the saved photos, and result()
        // clicks calculate anew.
        takeBoth(plain, picture("far", Color.BLACK, Color.BLACK + 190000));
        assertEquals("81", text(result(), R.id.score));
    }

    @Test
    public void calculatingWithoutPicturesAsksForThem() {
        // With no photos the result page finishes itself at once and shows a toast instead of a
        // score.
        Resultpage result = result();
        assertTrue(result.isFinishing());
        assertEquals("take both photos before calculating", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void differentPicturesScoreLow() throws IOException {
        takeBoth(picture("one", Color.BLACK, Color.BLACK), picture("two", Color.BLACK, Color.WHITE));
        Resultpage result = result();
        int score = Integer.parseInt(text(result, R.id.score));
        // Black against white in the right strip is only bounded to 1 to 10, not pinned, and must
        // fall in the "Oops." band.
        assertTrue("score " + score, score >= 1 && score <= 10);
        assertTrue(text(result, R.id.assessment).startsWith("Oops."));
    }

    @Test
    public void typedScoreIsShownAndNonNumberIsCalculated() throws IOException {
        // A numeric typed score is shown as is without any photos; 85 falls in the band that
        // starts "Congratulations!".
        app.setTypedScore("85");
        Resultpage typed = result();
        assertEquals("85", text(typed, R.id.score));
        assertTrue(text(typed, R.id.assessment).startsWith("Congratulations!"));

        File same = picture("same", Color.GRAY, Color.YELLOW);
        takeBoth(same, same);
        // Set after the photos: a typed score that is not a number is ignored, and the photos'
        // score of 100 is shown.
        app.setTypedScore("eighty");
        assertEquals("100", text(result(), R.id.score));
    }

    @Test
    public void assessmentBandsIncludeTheirUpperBounds() {
        // Made with new and no lifecycle, so assessmentText must not touch views. 100 and 91 share
        // a band, as do 90 and 81; 80, 60 and 40 each check another band; 0 and 101 are outside
        // every band and give null.
        Resultpage result = new Resultpage();
        assertTrue(result.assessmentText(100).startsWith("You two were made"));
        assertTrue(result.assessmentText(91).startsWith("You two were made"));
        assertTrue(result.assessmentText(90).startsWith("Congratulations!"));
        assertTrue(result.assessmentText(81).startsWith("Congratulations!"));
        assertTrue(result.assessmentText(80).startsWith("You two are kind of"));
        assertTrue(result.assessmentText(60).startsWith("To sum up"));
        assertTrue(result.assessmentText(40).startsWith("Oops."));
        assertTrue(result.assessmentText(1).startsWith("Oops."));
        assertNull(result.assessmentText(0));
        assertNull(result.assessmentText(101));
    }
}
