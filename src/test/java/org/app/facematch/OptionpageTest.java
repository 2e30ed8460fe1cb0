/*
 * Checks the options page's two modes and how its confirm and back buttons treat the score typed
 * in cheating mode. The fields fetch the application, the page and its radio group, text field and
 * the area holding that field, once per test instance. Each test changes the checked mode, types,
 * or clicks, then reads visibility, enabled state and the score the application holds through
 * getTypedScore().
 */
package org.app.facematch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OptionpageTest {

    /**
     * The cast holds only if the application class is MyApplication; the page stores the confirmed
     * score on this object.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private final Optionpage page = Robolectric.buildActivity(Optionpage.class).setup().get();
    private final RadioGroup mode = page.findViewById(R.id.radioBut);
    private final EditText edit = page.findViewById(R.id.edit);
    private final View area = page.findViewById(R.id.layout12);

    @Test
    public void opensInNormalModeWithNoTypedScore() {
        // Robolectric sets up a new application for each test, so "0" here is the starting value
        // and not one left by another test.
        assertEquals("0", app.getTypedScore());
        assertEquals(R.id.normalMode, mode.getCheckedRadioButtonId());
        assertEquals(View.INVISIBLE, area.getVisibility());
    }

    @Test
    public void cheatingModeScoreIsStoredOnConfirm() {
        // check() runs the group's checked-change listener just as a tap would, which is what
        // shows the area and enables the field.
        mode.check(R.id.cheatingMode);
        assertEquals(View.VISIBLE, area.getVisibility());
        assertTrue(edit.isEnabled());

        edit.setText("87");
        page.findViewById(R.id.confirm).performClick();
        assertEquals("87", app.getTypedScore());
        // Confirm both stores the text and closes the page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void normalModeHidesTheFieldAndResetsIt() {
        mode.check(R.id.cheatingMode);
        edit.setText("87");
        // Switching back to normal mode also puts "0" into the field, so text typed in cheating
        // mode does not stay there.
        mode.check(R.id.normalMode);
        assertEquals(View.INVISIBLE, area.getVisibility());
        assertFalse(edit.isEnabled());
        assertEquals("0", edit.getText().toString());
    }

    @Test
    public void backLeavesTheStoredValue() {
        // Seeding "42" first lets the test tell "back kept the stored value" apart from "back
        // stored nothing", since "0" would match the starting value.
        app.setTypedScore("42");
        mode.check(R.id.cheatingMode);
        edit.setText("87");
        page.findViewById(R.id.back).performClick();
        assertEquals("42", app.getTypedScore());
        assertTrue(page.isFinishing());
    }
}
