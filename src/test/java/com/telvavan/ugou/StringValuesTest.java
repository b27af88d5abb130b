/*
 * Reads every R.string field by reflection and resolves it with the app's resources. It collects
 * each name whose text equals the name with underscores as spaces, ignoring case: a string named
 * sales_volume that reads "Sales Volume" would be listed.
 */
package com.telvavan.ugou;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Screens put these strings before or after their figures ("销量95", "￥138.00"): none may read as its own name. */
@RunWith(RobolectricTestRunner.class)
public class StringValuesTest {
    @Test
    public void noStringShowsItsName() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        List<String> named = new ArrayList<>();
        for (Field f : R.string.class.getFields()) {
            if (res.getString(f.getInt(null)).equalsIgnoreCase(f.getName().replace('_', ' '))) named.add(f.getName());
        }
        // Comparing against an empty list makes a failure print the offending names.
        assertEquals(new ArrayList<String>(), named);
    }
}
