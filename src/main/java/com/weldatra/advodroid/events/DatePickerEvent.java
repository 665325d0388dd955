package com.weldatra.advodroid.events;

/**
 * Posted with the date picked in a date picker; type is the picker's request code.
 */
public class DatePickerEvent {

    private final int type;
    private final int year;
    private final int month;
    private final int dayOfMonth;

    public DatePickerEvent(int type, int year, int month, int dayOfMonth) {
        this.type = type;
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    public int getType() {
        return type;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }
}
