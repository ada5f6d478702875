/*
 * Checks under Robolectric that a newly built WheelYearPicker lists one entry per year up to the
 * current year, and reports that year as both current and selected.
 */
package com.report.view.monthpicker;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WheelYearPickerTest {

    @Test
    public void aNewPickerListsTheYearsUpToTheCurrentOneAndSelectsIt() {
        WheelYearPicker picker = new WheelYearPicker(RuntimeEnvironment.getApplication(), null);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The expected size counts 2020 itself, so it is year - 2020 + 1.
        assertEquals(year - 2020 + 1, picker.getData().size());
        assertEquals(year, picker.getCurrentYear());
        assertEquals(year, picker.getSelectedYear());
    }
}
