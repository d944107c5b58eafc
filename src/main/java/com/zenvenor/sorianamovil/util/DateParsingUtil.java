/*
 * Formats dates for the screen and for the server. parseDate chooses a relative form: the time of
 * day for today, a localized "yesterday" string for the day before, and dd/MM/yyyy otherwise.
 * parseTimeToServer always gives yyyy-MM-dd. The three SimpleDateFormat instances belong to one
 * object, and SimpleDateFormat is not thread-safe, so one instance should not be used from several
 * threads at once.
 */
package com.zenvenor.sorianamovil.util;

import android.content.Context;

import com.zenvenor.sorianamovil.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateParsingUtil {

    private Context context;
    private SimpleDateFormat hourDateFormat;
    private SimpleDateFormat spanishDateFormat;
    private SimpleDateFormat serverDateFormat;

    public DateParsingUtil(Context context) {
        this.context = context;
        // Locale.US keeps digits and separators fixed whatever the device language. All formats
        // use the device's default time zone.
        hourDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
        spanishDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        serverDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    /**
     * In a UTC zone, millis 0 formats as "1970-01-01". Zones behind UTC show the previous day.
     */
    public String parseTimeToServer(long millis) {
        Date date = new Date(millis);
        return serverDateFormat.format(date);
    }

    public String parseDate(Date date) {
        if (isDateFromToday(date))
            return hourDateFormat.format(date);

        else if (isDateFromYesterday(date))
            return context.getString(R.string.yesterday);

        else
            return spanishDateFormat.format(date);
    }

    private boolean isDateFromYesterday(Date date) {
        //Obtenemos la fecha de ayer.
        Calendar yesterday = Calendar.getInstance();
        // Subtracting a day rolls the year back as well, so on 1 January the 31 December of the
        // previous year is matched.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);

        Calendar calendarDate = Calendar.getInstance();
        calendarDate.setTime(date);

        // The check compares calendar year and day of year and ignores the time. Future dates
        // match neither check and fall to the full date format.
        return yesterday.get(Calendar.YEAR) == calendarDate.get(Calendar.YEAR) &&
                yesterday.get(Calendar.DAY_OF_YEAR) == calendarDate.get(Calendar.DAY_OF_YEAR);
    }

    private boolean isDateFromToday(Date date) {
        //Obtenemos la fecha de hoy.
        Calendar today = Calendar.getInstance();

        Calendar calendarDate = Calendar.getInstance();
        calendarDate.setTime(date);

        // For example, any time on the current date gives true here, so parseDate returns only its
        // hour and minutes.
        return today.get(Calendar.YEAR) == calendarDate.get(Calendar.YEAR) &&
                today.get(Calendar.DAY_OF_YEAR) == calendarDate.get(Calendar.DAY_OF_YEAR);
    }
}
