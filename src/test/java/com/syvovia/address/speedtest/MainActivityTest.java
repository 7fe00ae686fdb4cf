/*
 * Checks under Robolectric that the activity starts with its layout, title and menu, that each
 * generated resource id maps back to its own type and field name, and that the GDPR dialog and
 * info layouts inflate with the expected texts and views. One activity, built afresh for each test
 * instance, serves all three tests.
 */
package com.syvovia.address.speedtest;

import static org.junit.Assert.*;

import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup() drives the lifecycle past onCreate, so the layout is already set before any
     * assertion runs.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void startsWithMainLayoutTitleAndMenu() {
        assertNotNull(activity.findViewById(R.id.nativeAdLayout));
        assertEquals(activity.getString(R.string.app_name), activity.getTitle());
        // A PopupMenu supplies an empty Menu, anchored on a view of the main layout, for
        // onCreateOptionsMenu to fill.
        Menu menu = new PopupMenu(activity, activity.findViewById(R.id.rel_home)).getMenu();
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertEquals(activity.getString(R.string.action_settings), menu.findItem(R.id.action_settings).getTitle());
    }

    @Test
    public void everyIdNamesItsResource() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // For example, R.id.title must resolve to com.syvovia.address.speedtest:id/title.
                assertEquals("com.syvovia.address.speedtest:" + type.getSimpleName() + "/" + field.getName(),
                        activity.getResources().getResourceName(field.getInt(null)));
            }
        }
    }

    @Test
    public void layoutsInflateWithTheirViewsAndTexts() {
        View gdpr = View.inflate(activity, R.layout.dialog_gdpr, null);
        int[][] texts = {{R.id.title, R.string.gdpr_title}, {R.id.body, R.string.gdpr_body}, {R.id.logo, R.string.gdpr_logo},
                {R.id.okBtn, R.string.gdpr_okBtn}, {R.id.cancelBtn, R.string.gdpr_cancelBtn}};
        for (int[] text : texts) {
            assertEquals(activity.getText(text[1]), ((TextView) gdpr.findViewById(text[0])).getText());
        }
        assertNotNull(View.inflate(activity, R.layout.info, null).findViewById(R.id.photo_name));
    }
}
