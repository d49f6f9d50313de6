/*
 * Builds the header, headline and footer views on a bare Activity. Their drawn pixels and text
 * colours are compared with the colours parsed from the theme in setUp. draw gives a view an exact
 * size, lays it out and renders it to an ARGB bitmap, so single pixels can be read. The header
 * test clicks its settings and close children, then checks the started intent and that the
 * activity finishes. The other test checks the headline's text and that the footer hides itself
 * after about four seconds.
 */
package com.calldorado.android.ui.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.blocklist.AttributesParserTest;
import app.blocklist.LocalizedStrings;

import com.calldorado.android.XMLAttributes;
import com.calldorado.android.ui.SettingsActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TitleBarTest {
    /**
     * Hosts the views; its started intents and finishing state are what the header test checks.
     */
    private Activity activity;
    /**
     * Expected colours, parsed for this activity by AttributesParserTest.parseTheme.
     */
    private XMLAttributes theme;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        theme = AttributesParserTest.parseTheme(activity);
    }

    /**
     * Measure and layout must come before draw: a view with no parent has zero size otherwise and
     * draws nothing.
     */
    private static Bitmap draw(View view, int w, int h) {
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return b;
    }

    @Test
    public void titleBarDrawsThemeAndOpensSettings() {
        // A one-element array lets the lambda set the flag.
        final boolean[] clicked = {false};
        HeaderView header = new HeaderView(activity, () -> clicked[0] = true);
        // Pixel (150, 2) is the middle column just under the top edge of the 300x60 bar.
        assertEquals(theme.getHeaderBackgroundColor(), draw(header, 300, 60).getPixel(150, 2));
        assertEquals(theme.getHeaderTextColor(), ((TextView) header.getChildAt(0)).getCurrentTextColor());

        // Child 1 is the settings control: it calls the callback and starts SettingsActivity with
        // ShowCurrentScreen set.
        header.getChildAt(1).performClick();
        assertTrue(clicked[0]);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(activity, SettingsActivity.class), settings.getComponent());
        assertTrue(settings.getBooleanExtra("ShowCurrentScreen", false));

        // The theme shows the close icon, which closes the screen.
        header.getChildAt(2).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void headlineFooterAndButtonsDrawWithTheTheme() {
        HeadlineView headline = new HeadlineView(activity);
        // (199, 1) is the top-right corner of the 200x40 headline.
        assertEquals(theme.getHeadlineBackgroundColor(), draw(headline, 200, 40).getPixel(199, 1));
        TextView text = (TextView) headline.getChildAt(0);
        assertEquals(LocalizedStrings.getInstance().callerInfoHeadline, text.getText().toString());
        headline.setHeadlineText("Related");
        assertEquals("Related", text.getText().toString());

        FooterMessage footer = new FooterMessage(activity, LocalizedStrings.getInstance().contactSaved);
        activity.setContentView(footer);
        // (150, 78) is near the bottom edge of the 300x80 footer.
        assertEquals(theme.getFooterBackgroundColor(), draw(footer, 300, 80).getPixel(150, 78));
        // Moves the main looper's clock 4.1 seconds ahead so delayed work posted by the footer
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
        assertEquals(View.GONE, footer.getVisibility());
    }
}
