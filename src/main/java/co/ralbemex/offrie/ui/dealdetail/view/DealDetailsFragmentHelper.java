package co.ralbemex.offrie.ui.dealdetail.view;

import co.ralbemex.offrie.utils.Utils;

import java.text.DateFormat;
import java.util.Locale;

/**
 * Texts of the deal detail screen that depend only on the deal's dates, kept out of the fragment
 * so they need no view.
 */
public class DealDetailsFragmentHelper {

    /**
     * The validity line of a deal. Before its initiation date the deal is out of its period and the
     * out-of-period text gets the date it starts; from then on the in-period text gets the date it
     * expires. Dates are epoch milliseconds, written in MEDIUM style for the given locale; each
     * text takes the date through one %s.
     */
    public static String updatePeriodOfValidity(Long initiationDate, Long expirationDate,
                                                Locale locale, String outOfPeriodText,
                                                String inPeriodText) {
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
        if (initiationDate != null && initiationDate > Utils.getCurrentDateAsTimeStamp()) {
            return String.format(locale, outOfPeriodText, dateFormat.format(initiationDate));
        }
        return String.format(locale, inPeriodText, dateFormat.format(expirationDate));
    }
}
