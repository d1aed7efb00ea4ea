/*
 * Declares an empty public class with no members.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

public class DateHijri {

}
