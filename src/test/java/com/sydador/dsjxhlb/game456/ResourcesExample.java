/*
 * Loads the running app under Robolectric and prints one value from each kind of resource R names:
 * the manifest label, a string, a colour as eight hex digits including alpha, the class of an
 * inflated layout's root, a drawable's size and the first XML tag of the network security config.
 */
package com.sydador.dsjxhlb.game456;

import android.app.Application;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/**
 * The example: prints what R's constants resolve to on the running app, under Robolectric.
 * Not a test; run it with {@code mvn -B -q test -Dtest=ResourcesExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesExample {
    @Test
    public void print() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Resources res = app.getResources();
        System.out.println("label (R.string.app_name): " + app.getPackageManager().getApplicationLabel(app.getApplicationInfo()));
        System.out.println("R.string.abc: " + res.getString(R.string.abc));
        System.out.printf("R.color.vqs_main_color: #%08x%n", res.getColor(R.color.vqs_main_color, null));
        // Wrapping the app in AppTheme gives the inflater a theme from which the layout's theme
        // attributes are resolved.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));
        System.out.println("R.layout.vqs_login_layout root: " + inflater.inflate(R.layout.vqs_login_layout, null).getClass().getName());
        Drawable icon = res.getDrawable(R.drawable.ic_launcher, app.getTheme());
        System.out.println("R.drawable.ic_launcher: " + icon.getIntrinsicWidth() + "x" + icon.getIntrinsicHeight());
        XmlResourceParser parser = res.getXml(R.xml.vqs_network_security_config);
        // Advances past the document start and any text until the first element opens; the loop
        // body is empty because next() does the work.
        while (parser.next() != XmlPullParser.START_TAG) {
        }
        System.out.println("R.xml.vqs_network_security_config: <" + parser.getName() + ">");
    }
}
