package com.dordatec.health;

import static org.junit.Assert.assertEquals;

import com.dordatec.health.utils.DateUtils;

import org.junit.Test;

/** Dates the lists show: one that doesn't match the expected format is shown as it came. */
public class DateTextTest {

    @Test
    public void aDateWithoutItsTimeIsShownAsItCame() {
        assertEquals("2024-05-06", DateUtils.reFormat("2024-05-06", DateUtils.FORMAT_DATETIME, "MM/dd"));
        assertEquals("2024-05-06", DateUtils.getInformationDateTitleString("2024-05-06"));
        assertEquals("05/06", DateUtils.reFormat("2024-05-06 08:30:00", DateUtils.FORMAT_DATETIME, "MM/dd"));
    }
}
