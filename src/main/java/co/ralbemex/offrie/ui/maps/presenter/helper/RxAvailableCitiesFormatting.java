/*
 * Rx mapping function that turns a list of cities into one display string, using the Context only
 * to look up the localized conjunction.
 */
package co.ralbemex.offrie.ui.maps.presenter.helper;

import android.content.Context;
import android.text.TextUtils;

import co.ralbemex.offrie.R;
import co.ralbemex.offrie.domain.model.City;

import java.util.LinkedList;
import java.util.List;

import rx.functions.Func1;

/**
 * Formats the list of cities into a single string of city names, joining the last name with a localized "and".
 */

public class RxAvailableCitiesFormatting implements Func1<List<City>, String> {

    private static final String SEPARATOR = ", ";
    private Context context;

    public RxAvailableCitiesFormatting(Context context) {
        this.context = context;
    }

    @Override
    public String call(List<City> cities) {
        StringBuilder availableCities = new StringBuilder();
        LinkedList<String> cityNames = new LinkedList<>();
        for (City city : cities) {
            cityNames.add(city.getName());
        }
        // The list needs at least one city, since removeLast throws NoSuchElementException on an
        // empty list; [A, B, C] gives "A, B and C" with the localized word, and [A] gives just
        // "A".
        String lastCityName = cityNames.removeLast();
        if (!cityNames.isEmpty()) {
            availableCities.append(TextUtils.join(SEPARATOR, cityNames))
                    .append(" ")
                    .append(context.getString(R.string.and))
                    .append(" ");
        }
        availableCities.append(lastCityName);
        // Releases the Context once the string is built, so this object holds no reference to it
        // afterwards.
        context = null;
        return availableCities.toString();
    }
}
