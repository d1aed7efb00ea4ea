package vellenor.dreamapps.ir.koobbashim.model;

import java.io.Serializable;

/**
 * One day of the main page calendar, in Shamsi date parts; hasPoonez marks a day with events.
 */
public class MainPageCalendar implements Serializable {
    public String shamsiDay;
    public String shamsiMonth;
    public String shamsiYear;
    public String shamsiWeekDay;
    public String shamsiMonthNumber;
    public boolean hasPoonez;
}
