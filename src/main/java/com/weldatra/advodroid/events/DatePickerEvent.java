package com.weldatra.advodroid.events;

/**
 * Posted with the date picked in a date picker; type is the picker's request code, and
 * dateCleared tells that the user chose no date.
 */
public class DatePickerEvent {

    /**
     * type lets one receiver tell several pickers apart. Nothing checks that year, month and day
     * form a valid date, or that they are unset when dateCleared is true.
     */
    private final int type;
    private final int year;
    private final int month;
    private final int dayOfMonth;
    private final boolean dateCleared;

    public DatePickerEvent(int type, int year, int month, int dayOfMonth, boolean dateCleared) {
        this.type = type;
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
        this.dateCleared = dateCleared;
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

    public boolean isDateCleared() {
        return dateCleared;
    }
}
