/*
 * Orders Date values newest first by comparing the second argument to the first, and
 * NewThemesFragment sorts its day groups with it.
 */
package com.evmeria.lock.ui.diy;

import java.util.Comparator;
import java.util.Date;

class DateDescComparator implements Comparator {
    final NewThemesFragment fragment;

    DateDescComparator(NewThemesFragment newthemesfragment) {
        fragment = newthemesfragment;
    }

    public int compareDates(Date date, Date date1) {
        // The arguments are swapped, so a later date sorts before an earlier one.
        return date1.compareTo(date);
    }

    @Override
    public int compare(Object obj, Object other) {
        return compareDates((Date) obj, (Date) other);
    }
}
