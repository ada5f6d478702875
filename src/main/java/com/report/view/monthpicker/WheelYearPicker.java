/*
 * A wheel picker that lists the years from yearStart to yearEnd, each labeled with a 年 suffix. The
 * list is built internally, and the public setData is blocked. A year sits at position year -
 * yearStart. Changing the start year keeps the shown year by reading it before the list is rebuilt
 * and then moving back to it.
 */
package com.report.view.monthpicker;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.aigestudio.wheelpicker.WheelPicker;

/**
 * 年份选择
 */
public class WheelYearPicker extends WheelPicker {

    public int yearEnd = Calendar.getInstance().get(Calendar.YEAR);
    public int yearStart = 2020;

    public int selectedYear;

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        populateYears();
        // The list runs from yearStart to the current year, which is selected.
        selectedYear = yearEnd;
        updateSelectedPosition();
    }

    public int getCurrentYear() {
        // 列表项带有“年”后缀，解析前去掉
        return Integer.valueOf(String.valueOf(getData().get(getCurrentItemPosition())).replace("年", ""));
    }

    /**
     * Works by offset rather than by reading the label. For example, start 2020 at position 3
     * gives 2023.
     */
    public int getSelectedYear() {
        return yearStart + getCurrentItemPosition();
    }

    public int getYearEnd() {
        return yearEnd;
    }

    public int getYearStart() {
        return yearStart;
    }

    public final void updateSelectedPosition() {
        // For example, 2024 with start 2020 gives position 4.
        int pos = selectedYear - yearStart;
        setSelectedItemPosition(pos);
    }

    public final void populateYears() {
        List<String> yearList = new ArrayList<>();
        for (int i = yearStart; i <= yearEnd; i++) {
            yearList.add(i + "年");
        }
        // Calls the parent's setData because this class overrides setData to throw.
        super.setData(yearList);
    }

    @Override
    public void setData(List data) {
        throw new UnsupportedOperationException("You can not invoke setData in WheelYearPicker");
    }

    public void setSelectedYear(int year) {
        selectedYear = year;
        updateSelectedPosition();
    }

    public void setYearEnd(int yearEnd) {
        // Only the list is rebuilt here; the selected position is not recomputed.
        this.yearEnd = yearEnd;
        this.populateYears();
    }

    public void setYearStart(int yearStart) {
        this.yearStart = yearStart;
        selectedYear = getCurrentYear();
        this.populateYears();
        this.updateSelectedPosition();
    }
}
