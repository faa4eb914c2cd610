/*
 * Rewrites a sign-in profile photo URL to ask for a bigger image. For a Graph API picture path it
 * adds type=large to the query; for the Google user-content host it swaps the s96-c size token for
 * s700-p. Null, empty, malformed and other URLs come back unchanged, with a malformed one also
 * logged.
 */
package co.ralbemex.offrie.utils;

import java.net.MalformedURLException;
import java.net.URL;

import timber.log.Timber;

public final class SignInDataUtils {

    private static final String URL_PARAM_SEPARATOR = "&";

    private static final String URL_QUERY_CHARACTER = "?";

    private static final String FACEBOOK_TYPE_PARAM = "type=";

    private static final String FACEBOOK_GRAPH_API_HOST = "graph.facebook.com";

    private static final String FACEBOOK_PROFILE_PHOTO_SIZE = "large";

    private static final String FACEBOOK_PROFILE_PHOTO_PATH = "/picture";

    private static final String GOOGLE_URL_HOST = "lh4.googleusercontent.com";

    private static final String DEFAULT_SIZE_IMAGE_GOOGLE = "s96-c";

    private static final String NEW_SIZE_IMAGE_GOOGLE = "s700-p";

    private SignInDataUtils(){

    }

    public static String formatProfilePhotoUrl(String photoUrl){
        try {
            if(photoUrl != null && !photoUrl.equalsIgnoreCase("")){
                URL url = new URL(photoUrl);
                if(FACEBOOK_GRAPH_API_HOST.equalsIgnoreCase(url.getHost()) && url.getPath().endsWith(FACEBOOK_PROFILE_PHOTO_PATH)){
                    // A query that already holds type= is left alone. Otherwise the parameter
                    // joins an existing query with &, or starts one with ? when there is none, so
                    // a path ending in /picture becomes /picture?type=large.
                    if(url.getQuery() != null && !url.getQuery().contains(FACEBOOK_TYPE_PARAM)){
                        photoUrl = url.toExternalForm().concat(URL_PARAM_SEPARATOR)
                                .concat(FACEBOOK_TYPE_PARAM)
                                .concat(FACEBOOK_PROFILE_PHOTO_SIZE);
                    } else if(url.getQuery() == null){
                        photoUrl = url.toExternalForm().concat(URL_QUERY_CHARACTER)
                                .concat(FACEBOOK_TYPE_PARAM)
                                .concat(FACEBOOK_PROFILE_PHOTO_SIZE);
                    }

                } else if(GOOGLE_URL_HOST.equalsIgnoreCase(url.getHost())){
                    // replace changes every occurrence of the token anywhere in the URL, not just
                    // in the path.
                    photoUrl = url.toExternalForm().replace(DEFAULT_SIZE_IMAGE_GOOGLE, NEW_SIZE_IMAGE_GOOGLE);
                }
            }
        } catch (MalformedURLException e) {
            Timber.e(e,"error processing profile photo url");
        }
        return photoUrl;
    }
}
