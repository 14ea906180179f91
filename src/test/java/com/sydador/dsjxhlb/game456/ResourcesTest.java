/*
 * Checks under Robolectric that the generated R constants point at real, usable resources of the
 * app. One reflective test walks every nested class of R, and the others load strings, colours,
 * drawables, layouts, styles and the XML config. The last test matches the manifest's label,
 * theme, icon and network config against R. The Application and Resources fields are fetched when
 * each test instance is built.
 */
package com.sydador.dsjxhlb.game456;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void everyConstantNamesItsOwnResource() throws Exception {
        int count = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // The expected name is package:type/entry, using the nested class's simple name,
                // e.g. R.string.abc gives com.sydador.dsjxhlb.game456:string/abc.
                String name = "com.sydador.dsjxhlb.game456:" + type.getSimpleName() + "/" + field.getName();
                assertEquals(name, res.getResourceName(field.getInt(null)));
                count++;
            }
        }
        // The total pins the number of constants across all R classes, so adding or removing any
        // resource fails here until 328 is updated.
        assertEquals(328, count);
    }

    @Test
    public void stringsGiveTheirText() {
        assertEquals("game456", res.getString(R.string.app_name));
        assertEquals("abc", res.getString(R.string.abc));
    }

    @Test
    public void coloursAreWhatTheirNamesSay() {
        assertEquals(Color.BLACK, res.getColor(R.color.vqs_black, null));
        assertEquals(Color.BLACK, res.getColor(R.color.vqs_text_black, null));
        assertEquals(Color.WHITE, res.getColor(R.color.vqs_white, null));
        int tran = res.getColor(R.color.vqs_black_tran, null);
        // A translucent black: alpha strictly between 0 and 255 with red, green and blue all zero,
        // e.g. 0x80000000 passes.
        assertTrue(Color.alpha(tran) > 0 && Color.alpha(tran) < 255 && (tran & 0xffffff) == 0);
        for (int gray : new int[] {R.color.vqs_gray, R.color.vqs_gray_bg, R.color.vqs_text_gray}) {
            int c = res.getColor(gray, null);
            // Each gray needs equal channels yet must differ from opaque black and white; alpha is
            // not checked.
            assertTrue(Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c) && c != Color.BLACK && c != Color.WHITE);
        }
        int red = res.getColor(R.color.vqs_text_red, null);
        assertTrue(Color.red(red) > Color.green(red) && Color.red(red) > Color.blue(red));
        int green = res.getColor(R.color.vqs_green_bg, null);
        assertTrue(Color.green(green) > Color.red(green) && Color.green(green) > Color.blue(green));
        // Only opacity is checked for the main colour; its hue is left open.
        assertEquals(255, Color.alpha(res.getColor(R.color.vqs_main_color, null)));
    }

    @Test
    public void everyDrawableLoads() throws Exception {
        for (Field field : R.drawable.class.getDeclaredFields()) {
            assertNotNull(field.getName(), res.getDrawable(field.getInt(null), app.getTheme()));
        }
    }

    @Test
    public void everyLayoutInflatesUnderTheAppTheme() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));
        for (Field field : R.layout.class.getDeclaredFields()) {
            // Every layout's root must be a LinearLayout; the field name is the failure message.
            assertTrue(field.getName(), inflater.inflate(field.getInt(null), null) instanceof LinearLayout);
        }
    }

    @Test
    public void everyStyleApplies() throws Exception {
        for (Field field : R.style.class.getDeclaredFields()) {
            Resources.Theme theme = res.newTheme();
            theme.applyStyle(field.getInt(null), true);
            TypedArray a = theme.obtainStyledAttributes(new int[] {android.R.attr.textColorPrimary});
            // Each style must supply textColorPrimary, directly or through a parent, except
            // CustomCheckBoxTheme, which is checked separately below.
            assertTrue(field.getName(), a.hasValue(0) || field.getName().equals("CustomCheckBoxTheme"));
            a.recycle();
        }
        // Reads android:button from CustomCheckBoxTheme used as a default style with no attribute
        // set, expecting the checkbox drawable; 0 is the fallback when the attribute is unset.
        TypedArray box = res.newTheme().obtainStyledAttributes(null, new int[] {android.R.attr.button}, 0, R.style.CustomCheckBoxTheme);
        assertEquals(R.drawable.vqs_checkbox_style, box.getResourceId(0, 0));
        box.recycle();
    }

    @Test
    public void networkSecurityConfigParses() throws Exception {
        XmlResourceParser parser = res.getXml(R.xml.vqs_network_security_config);
        // Skips to the first element tag.
        while (parser.next() != XmlPullParser.START_TAG) {
        }
        assertEquals("network-security-config", parser.getName());
    }

    @Test
    public void manifestNamesTheTableResources() {
        ApplicationInfo info = app.getApplicationInfo();
        // The label is compared as a string because getApplicationLabel returns a CharSequence.
        assertEquals(res.getString(R.string.app_name), app.getPackageManager().getApplicationLabel(info).toString());
        assertEquals(R.style.AppTheme, info.theme);
        assertEquals(R.drawable.ic_launcher, info.icon);
        assertEquals(R.xml.vqs_network_security_config, info.networkSecurityConfigRes);
    }
}
