package com.mimelix.coloring.games.preschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Every binding class inflates its layout: a view missing from a layout fails it. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflates() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        String pkg = "com.mimelix.coloring.games.preschool.databinding";
        File dir = new File("target/classes/" + pkg.replace('.', '/'));
        int count = 0;
        for (String name : dir.list()) {
            if (name.endsWith("Binding.class")) {
                Class<?> c = Class.forName(pkg + "." + name.replace(".class", ""));
                ViewBinding b = (ViewBinding) c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                assertNotNull(name, b.getRoot());
                count++;
            }
        }
        assertEquals(76, count);
    }
}
