/*
 * Packs branch office coordinates, keys and names into four parallel intent extras and reads them
 * back. build sizes static arrays to the list, fills them, and puts them on the intent. Each
 * retrieve method reads one array under the same key and returns null when that extra is absent.
 */
package co.ralbemex.offrie.services.locationlogger;

import android.content.Intent;

import co.ralbemex.offrie.domain.model.BranchOffice;

import java.util.List;

public class LocationFencesIntentExtraBuilder {

    private static final String LATITUDES_EXTRA = "LATITUDES_EXTRA";
    private static final String LONGITUDES_EXTRA = "LONGITUDES_EXTRA";
    private static final String BRANCH_KEYS_EXTRA = "BRANCH_KEYS_EXTRA";
    private static final String BRANCH_NAMES_EXTRA = "BRANCH_NAMES_EXTRA";

    /**
     * Shared between build and its two helpers, and replaced with new arrays on every build call.
     */
    private static double[] latitudes, longitudes;
    private static String[] branchKeys, branchNames;

    public static Intent build(List<BranchOffice> branchOfficesList, Intent intent) {

        // An empty list gives empty arrays, so the receiver's fence loop then runs zero times.
        int size = branchOfficesList.size();

        latitudes = new double[size];
        longitudes = new double[size];
        branchKeys = new String[size];
        branchNames = new String[size];

        buildExtraArrays(branchOfficesList);

        return putIntentExtras(intent);
    }

    private static void buildExtraArrays(List<BranchOffice> branchOfficesList) {

        // One index serves all four arrays, so entry i of each holds the same office; for example,
        // the third office goes to index 2 of every array.
        int i = 0;

        for(BranchOffice branchOffice: branchOfficesList) {

            latitudes[i] = branchOffice.getLatitude();
            longitudes[i] = branchOffice.getLongitude();
            branchKeys[i] = branchOffice.getKey();
            branchNames[i] = branchOffice.getName();

            i++;
        }
    }

    private static Intent putIntentExtras(Intent intent) {

        // The extra keys here must match the ones the retrieve methods below read.
        intent.putExtra(LATITUDES_EXTRA, latitudes);
        intent.putExtra(LONGITUDES_EXTRA, longitudes);
        intent.putExtra(BRANCH_KEYS_EXTRA, branchKeys);
        intent.putExtra(BRANCH_NAMES_EXTRA, branchNames);

        return intent;
    }
    
    public static String[] retrieveBranchKeysFromIntent(Intent intent) {
        
        return intent.getStringArrayExtra(BRANCH_KEYS_EXTRA);
    }

    public static String[] retrieveBranchNamesFromIntent(Intent intent) {

        return intent.getStringArrayExtra(BRANCH_NAMES_EXTRA);
    }

    public static double[] retrieveLatitudesFromIntent(Intent intent) {

        return intent.getDoubleArrayExtra(LATITUDES_EXTRA);
    }

    public static double[] retrieveLongitudesFromIntent(Intent intent) {

        return intent.getDoubleArrayExtra(LONGITUDES_EXTRA);
    }
}
