/*
 * Builds UserEventRemote records stamped with the current time twice: as the raw timestamp and as
 * text from DateFormat's default date-time instance, which depends on the device locale. Each
 * record also carries FirebaseUtils.getUid, which is an empty string when nobody is signed in. One
 * overload reads the deal id, branch id and branch name from a PromoMarker, and the other takes
 * them as arguments.
 */
package co.ralbemex.offrie.utils;

import co.ralbemex.offrie.data.entity.remote.UserEventRemote;
import co.ralbemex.offrie.ui.maps.model.PromoMarker;

import java.text.DateFormat;

public class AnalyticsUtils {

    public static UserEventRemote buildUserEventInMap(String event, PromoMarker promoMarker) {
        long currentTimeStamp = Utils.getCurrentDateAsTimeStamp();
        String currentDateStringFormat = DateFormat.getDateTimeInstance().format(currentTimeStamp);
        return new UserEventRemote(event, FirebaseUtils.getUid(), promoMarker.getDealId(), promoMarker.getBranchId(),
                promoMarker.getBranchName(), currentTimeStamp, currentDateStringFormat);
    }

    public static UserEventRemote buildUserEventInMap(String event, String dealId, String branchId, String merchantName) {
        long currentTimeStamp = Utils.getCurrentDateAsTimeStamp();
        String currentDateStringFormat = DateFormat.getDateTimeInstance().format(currentTimeStamp);
        return new UserEventRemote(event, FirebaseUtils.getUid(), dealId, branchId, merchantName,
                currentTimeStamp, currentDateStringFormat);
    }
}
