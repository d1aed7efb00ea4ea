/*
 * Holds one date split into day, month and year numbers and their names, copied from a
 * ConvertToShamsi instance when the object is built.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import java.util.Date;

public class CurrentDate {
    private int day;
    private int month;
    private int year;
    private String strWeekDay;
    private String strMonth;

    /**
     * The fields are fixed at construction, so a later change of day needs a new instance.
     */
    public CurrentDate() {
        ConvertToShamsi convert = new ConvertToShamsi();
        convert.getCurrentShamsidate();
        day = convert.Date();
        month = convert.Month();
        year = convert.Year();
        strWeekDay = convert.StrWeekDay();
        strMonth=convert.getStrMonth(convert.Month());
    }    public CurrentDate(Date dateInEn) {
        // Builds the same values from the given Date instead of the current one.
        ConvertToShamsi convert = new ConvertToShamsi();
        convert.getCurrentShamsidate(dateInEn);
        day = convert.Date();
        month = convert.Month();
        year = convert.Year();
        strWeekDay = convert.StrWeekDay();
        strMonth=convert.getStrMonth(convert.Month());
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public String getStrWeekDay() {
        return strWeekDay;
    }

    public String getStrMonth() {
        return strMonth;
    }

    /**
     * The parts are joined without zero padding, so year 1395, month 8 and day 5 give "1395/8/5".
     */
    public String getDate(){
        return year+"/"+month+"/"+day;
    }

}
