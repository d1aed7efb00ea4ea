package vellenor.dreamapps.ir.koobbashim.calendar;

import org.junit.Test;

import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;

public class ConvertToShamsiTest {

    private static CurrentDate shamsi(int year, int month, int day) {
        return new CurrentDate(new GregorianCalendar(year, month - 1, day, 12, 0).getTime());
    }

    @Test
    public void convertsKnownDates() {
        // First day of 1395, a Sunday.
        CurrentDate first = shamsi(2016, 3, 20);
        assertEquals("1395/1/1", first.getDate());
        assertEquals("\u0641\u0631\u0648\u0631\u062f\u06cc\u0646", first.getStrMonth());
        assertEquals("\u06cc\u06a9\u0634\u0646\u0628\u0647", first.getStrWeekDay());
        // 1395 is leap: it ends on its 30th of Esfand, and 1396 starts the day after.
        assertEquals("1395/12/30", shamsi(2017, 3, 20).getDate());
        assertEquals("1396/1/1", shamsi(2017, 3, 21).getDate());
        // The last 31-day month ends, and the first 30-day month starts.
        assertEquals("1395/6/31", shamsi(2016, 9, 21).getDate());
        assertEquals("1395/7/1", shamsi(2016, 9, 22).getDate());
        // An ordinary date of another year.
        assertEquals("1405/9/25", shamsi(2026, 12, 16).getDate());
        assertEquals(ConvertToShamsi.month, 9);
    }
}
