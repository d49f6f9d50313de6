/*
 * Tests AttributesParser writing into XMLAttributes under Robolectric. One test parses the bundled
 * /server/theme.xml and checks header, headline, body and divider values plus the call and save
 * button gradients where the screens read them. The other parses an inline document to show that a
 * missing required attribute stops the rest of its element but not later elements. parseTheme is
 * public and static, so other test classes can call it.
 */
package app.blocklist;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;

import com.calldorado.android.XMLAttributes;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AttributesParserTest {

    /** Parses the test theme document into the process's theme store. */
    public static XMLAttributes parseTheme(android.content.Context context) throws Exception {
        // The parser writes into this instance, and the same object is returned for the caller to
        // read.
        XMLAttributes attributes = XMLAttributes.getInstance(context);
        try (InputStream in = AttributesParserTest.class.getResourceAsStream("/server/theme.xml")) {
            // The resource is read fully into memory and the parser gets a byte stream over that
            // copy; try-with-resources closes the resource stream.
            new AttributesParser(attributes).parseDocument(new ByteArrayInputStream(in.readAllBytes()));
        }
        return attributes;
    }

    @Test
    public void themeValuesReachWhereTheScreensReadThem() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XMLAttributes att = parseTheme(activity);
        // Colours are compared as ARGB ints with full alpha, such as 0xFFC00000.
        assertEquals(0xFFC00000, att.getHeaderBackgroundColor());
        assertEquals(0xFFFFFFFF, att.getHeaderTextColor());
        assertTrue(att.isLightTheme());
        assertTrue(att.isCloseIconShown());
        assertFalse(att.isHeaderIconShown());
        assertEquals(0xFFFFC0CB, att.getHeadlineBackgroundColor());
        assertEquals(0xFF800000, att.getTextColor());
        assertEquals(16, att.getHeadlineTextSize());
        assertTrue(att.isHeadlineBold());
        assertEquals(0xFFFFF0E0, att.getBackgroundColor());
        assertEquals(2, att.getDividerHeight());

        // getStateDrawable(1) takes the second drawable of the button's state list, a
        // GradientDrawable whose two colours are the start and end of the gradient.
        GradientDrawable call = (GradientDrawable) ButtonBackgrounds.callButtonBackground(activity).getStateDrawable(1);
        assertArrayEquals(new int[] {0xFF00C000, 0xFF008000}, call.getColors());
        GradientDrawable save = (GradientDrawable) ButtonBackgrounds.saveButtonBackground(activity).getStateDrawable(1);
        assertArrayEquals(new int[] {0xFF0000C0, 0xFF000080}, save.getColors());
    }

    @Test
    public void missingMandatoryNumberLeavesTheRestOfItsElement() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XMLAttributes att = XMLAttributes.getInstance(activity);
        // The header colour is recorded before parsing so the test can show the parse left it
        // unchanged.
        int header = att.getHeaderBackgroundColor();
        // The prefixes are bound to namespace URIs so the attributes arrive namespaced; after_call
        // sets a background and a header colour, and topbar hides the close icon.
        String doc = "<theme xmlns:activity=\"http://schemas.ciamedia.com/activity/\""
                + " xmlns:headerview=\"http://schemas.ciamedia.com/headerview/\""
                + " xmlns:topbar=\"http://schemas.ciamedia.com/topbar/\">"
                + "<after_call activity:mAbResultBgColor=\"#123456\" headerview:mHeaderViewBg=\"#654321\"/>"
                + "<topbar topbar:closeIcon=\"false\"/></theme>";
        new AttributesParser(att).parseDocument(new ByteArrayInputStream(doc.getBytes("UTF-8")));
        // The background comes before the missing attribute, so it is applied, and "#123456" gains
        // full alpha as 0xFF123456.
        assertEquals(0xFF123456, att.getBackgroundColor());
        // mEdgeStrokeWidth is missing: the header colour later in after_call is not reached.
        assertEquals(header, att.getHeaderBackgroundColor());
        // The next element is still parsed.
        assertFalse(att.isCloseIconShown());
    }
}
