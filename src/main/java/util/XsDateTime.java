/*
 * Turns xs:dateTime text into epoch milliseconds. A regex validates the text and splits it into
 * fields, the fields are set on a GMT calendar, and a parsed zone offset is then subtracted.
 */
package util;

import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Parses xs:dateTime text. */
public final class XsDateTime {
    /**
     * Groups: 1 to 6 hold the date and time, 8 the fraction digits, 9 the whole zone, 11 its sign,
     * 12 its hours and 13 its minutes; the colon in the zone is optional.
     */
    private static final Pattern XS_DATE_TIME = Pattern.compile(
            "(\\d\\d\\d\\d)\\-(\\d\\d)\\-(\\d\\d)[Tt](\\d\\d):(\\d\\d):(\\d\\d)([\\.,](\\d+))?"
                    + "([Zz]|((\\+|\\-)(\\d?\\d):?(\\d\\d)))?");

    private XsDateTime() {
    }

    /** Milliseconds since the epoch of an xs:dateTime; no zone means UTC. Malformed text throws. */
    public static long parse(String value) throws IOException {
        Matcher matcher = value == null ? null : XS_DATE_TIME.matcher(value);
        if (matcher == null || !matcher.matches()) {
            throw new IOException("Invalid date/time format: " + value);
        }
        int timezoneShift;
        if (matcher.group(9) == null || matcher.group(9).equalsIgnoreCase("Z")) {
            timezoneShift = 0;
        } else {
            // Offset in minutes: +05:30 gives 330, and -08:00 gives 480, which then becomes -480.
            timezoneShift = Integer.parseInt(matcher.group(12)) * 60 + Integer.parseInt(matcher.group(13));
            if ("-".equals(matcher.group(11))) {
                timezoneShift *= -1;
            }
        }
        Calendar dateTime = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
        // clear() drops the current time, so unset fields such as milliseconds start at zero.
        dateTime.clear();
        // Calendar months are 0-based, hence the minus one.
        dateTime.set(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)) - 1,
                Integer.parseInt(matcher.group(3)), Integer.parseInt(matcher.group(4)),
                Integer.parseInt(matcher.group(5)), Integer.parseInt(matcher.group(6)));
        if (matcher.group(8) != null && !matcher.group(8).isEmpty()) {
            // Fraction digits become truncated milliseconds: .5 gives 500 and .1234 gives 123.
            dateTime.set(Calendar.MILLISECOND, (int) (Double.parseDouble("0." + matcher.group(8)) * 1000));
        }
        long time = dateTime.getTimeInMillis();
        if (timezoneShift != 0) {
            // The fields were read as UTC, so subtracting the offset yields true UTC; 10:00+02:00
            // becomes 08:00 UTC.
            time -= timezoneShift * 60000L;
        }
        return time;
    }
}
