package com.mimelix.coloring.games.preschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.mimelix.coloring.games.preschool.learntodraw.LearnToDrawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Every binding class inflates its layout: a view missing from a layout fails it. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflates() throws Exception {
        // Some custom views take their Activity from the context, as they do in the app.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The learn-to-draw canvas takes its LearnToDrawActivity from the context.
        LayoutInflater learnDraw = LayoutInflater.from(Robolectric.buildActivity(LearnToDrawActivity.class,
                new Intent().putExtra("PICTURE", R.xml.svg_cupcake)).create().get());
        String pkg = "com.mimelix.coloring.games.preschool.databinding";
        File dir = new File("target/classes/" + pkg.replace('.', '/'));
        int count = 0;
        for (String name : dir.list()) {
            if (name.endsWith("Binding.class")) {
                Class<?> c = Class.forName(pkg + "." + name.replace(".class", ""));
                ViewBinding b = (ViewBinding) c.getMethod("inflate", LayoutInflater.class).invoke(null,
                        name.startsWith("ActivityLearnDraw") ? learnDraw : inflater);
                assertNotNull(name, b.getRoot());
                count++;
            }
        }
        assertEquals(76, count);
    }
}
