package vellenor.dreamapps.ir.koobbashim.calendar;

import java.util.Calendar;
import java.util.Date;

/**
 * Converts a Gregorian date, taken in the default time zone, to the Solar Hijri calendar. The
 * result is kept in the static year, month (1..12) and date fields, so the last conversion made
 * anywhere is what they hold.
 */
public class ConvertToShamsi {
    public static int year, month, date;
    private String weekDay;

    private static final String[] MONTHS = {"\u0641\u0631\u0648\u0631\u062f\u06cc\u0646",
            "\u0627\u0631\u062f\u06cc\u0628\u0647\u0634\u062a", "\u062e\u0631\u062f\u0627\u062f", "\u062a\u06cc\u0631",
            "\u0645\u0631\u062f\u0627\u062f", "\u0634\u0647\u0631\u06cc\u0648\u0631", "\u0645\u0647\u0631",
            "\u0622\u0628\u0627\u0646", "\u0622\u0630\u0631", "\u062f\u06cc", "\u0628\u0647\u0645\u0646",
            "\u0627\u0633\u0641\u0646\u062f"};
    // Indexed by Calendar.DAY_OF_WEEK - 1, Sunday first.
    private static final String[] WEEK_DAYS = {"\u06cc\u06a9\u0634\u0646\u0628\u0647",
            "\u062f\u0648\u0634\u0646\u0628\u0647", "\u0633\u0647 \u0634\u0646\u0628\u0647",
            "\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647", "\u067e\u0646\u062c\u0634\u0646\u0628\u0647",
            "\u062c\u0645\u0639\u0647", "\u0634\u0646\u0628\u0647"};

    public ConvertToShamsi() {
    }

    /**
     * Building one converts d and stores the result in the outer fields.
     */
    public class SolarCalendar {
        public SolarCalendar(Date d) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            weekDay = WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
            // Days since 1 Farvardin 1395 (2016-03-20).
            long days = epochDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH)) - epochDay(2016, 3, 20);
            int y = 1395;
            while (days < 0) {
                y--;
                days += yearLength(y);
            }
            while (days >= yearLength(y)) {
                days -= yearLength(y);
                y++;
            }
            int dayOfYear = (int) days;
            year = y;
            if (dayOfYear < 186) {
                month = dayOfYear / 31 + 1;
                date = dayOfYear % 31 + 1;
            } else {
                month = (dayOfYear - 186) / 30 + 7;
                date = (dayOfYear - 186) % 30 + 1;
            }
        }
    }

    // 33-year rule, exact for the years this app can meet.
    private static int yearLength(int y) {
        return (25 * y + 11) % 33 < 8 ? 366 : 365;
    }

    // Days from 1970-01-01 to the given Gregorian date.
    private static long epochDay(int y, int m, int d) {
        if (m <= 2) y--;
        long era = y / 400;
        long yoe = y - era * 400;
        long doy = (153 * (m + (m > 2 ? -3 : 9)) + 2) / 5 + d - 1;
        long doe = yoe * 365 + yoe / 4 - yoe / 100 + doy;
        return era * 146097 + doe - 719468;
    }

    public String getCurrentShamsidate() {
        return getCurrentShamsidate(new Date());
    }

    public String getCurrentShamsidate(Date d) {
        new SolarCalendar(d);
        return year + "/" + month + "/" + date;
    }

    public int Date() {
        return date;
    }

    public int Month() {
        return month;
    }

    public int Year() {
        return year;
    }

    public String StrWeekDay() {
        return weekDay;
    }

    public String getStrMonth(int month) {
        return MONTHS[month - 1];
    }
}
