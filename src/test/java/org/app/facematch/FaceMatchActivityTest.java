/*
 * Exercises the start screen under Robolectric: each test clicks one of its buttons and checks
 * what follows, either the page intent the click sends, the instructions the help page then shows,
 * or the status passed to System.exit. The activity is built in a field initializer, and JUnit 4
 * makes a new test instance for each test method, so no test sees another's clicks.
 */
package org.app.facematch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaceMatchActivityTest {

    private final FaceMatchActivity start = Robolectric.buildActivity(FaceMatchActivity.class).setup().get();

    /**
     * Clicks the view, then takes the intent the shadow recorded; taking it removes it, so three
     * presses in one test each get their own intent, and a click that starts nothing returns null
     * and fails on getComponent().
     */
    private Intent press(int button) {
        start.findViewById(button).performClick();
        return shadowOf(start).getNextStartedActivity();
    }

    @Test
    public void buttonsOpenTheirPages() {
        assertEquals(Workpage.class.getName(), press(R.id.startBut).getComponent().getClassName());
        assertEquals(Optionpage.class.getName(), press(R.id.optionsBut).getComponent().getClassName());
        assertEquals(Helppage.class.getName(), press(R.id.helpBut).getComponent().getClassName());
    }

    @Test
    public void helpShowsTheInstructions() {
        // Building Helppage from the intent the help button sent hands it whatever extras that
        // intent carries.
        Helppage help = Robolectric.buildActivity(Helppage.class, press(R.id.helpBut)).setup().get();
        // Reaches the text by position: content root, its first child as a group, then that
        // group's first child as a TextView; reordering the layout breaks these casts.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
        String text = ((TextView) scroll.getChildAt(0)).getText().toString();
        assertTrue(text, text.contains("Take photo") && text.contains("cheating mode"));
    }

    @Test
    @SuppressWarnings("removal")
    public void exitEndsTheApp() {
        // Saved so the finally block can put it back; otherwise later tests in the same JVM would
        // keep a manager that throws on exit.
        SecurityManager before = System.getSecurityManager();
        // checkExit throws instead of letting the JVM stop, and the message carries the status for
        // the assertion. The empty checkPermission allows every other check, including the one
        // setSecurityManager makes when the finally block restores the old manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            start.findViewById(R.id.exitBut).performClick();
            // Reached only if the click returned normally, that is, exit was never called.
            fail("Exit did not end the app");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
    }
}
