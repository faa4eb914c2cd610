/*
 * Assembles the JSON body for a GraphQL POST: callers append argument fragments with the add
 * methods, supply a query template with addRequestBody, then call build. Every add method returns
 * this for chaining and appends to queryParameters in call order, with nothing deduplicated or
 * validated. build puts the template into the JSON "query" field, then replaces the
 * #GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER token inside it with the entries joined by commas. The
 * template therefore decides where, and whether, the arguments appear. String values are escaped
 * for two levels of quoting, while numbers, booleans and some ids are inserted bare.
 */
package co.ralbemex.offrie.data.network.rest.graphql;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class GraphqlRequestBuilder {

    /**
     * JSON envelope template. The query text lands between the quotes of the "query" field, so
     * anything put there must already be valid inside a JSON string. variables and operationName
     * are sent as null in every request.
     */
    private static final String BASE_REQUEST_BODY =
            "{\n" +
                    "    \"query\": \"#GRAPHQL_REQUEST\",\n" +
                    "    \"variables\": null,\n" +
                    "    \"operationName\": null\n" +
            "}";

    /**
     * Token in BASE_REQUEST_BODY that build replaces with the caller's template. The template's
     * own argument token is a different literal, handled by the second replace in build.
     */
    private static final String GRAPHQL_REQUEST_PLACEHOLDER = "#GRAPHQL_REQUEST";

    /**
     * Argument fragments such as limit:20, kept in insertion order by the LinkedList for the comma
     * join in buildGraphQlQuery.
     */
    private final List<String> queryParameters = new LinkedList<>();

    /**
     * Query template from addRequestBody. It must be set before build, because String.replace
     * throws NullPointerException for a null replacement.
     */
    private String requestBody;

    /**
     * Formats one point as [lat,lng] using Java's default double text, so (10, 5) gives
     * [10.0,5.0]. It returns a StringBuilder so addBounds can append it directly.
     */
    private StringBuilder addPointToZoneQuery(double latitude, double longitude) {
        return new StringBuilder()
                .append("[")
                .append(latitude)
                .append(",")
                .append(longitude)
                .append("]");
    }

    /**
     * Produces name:[a, b] via Arrays.toString, with elements unquoted and separated by a comma
     * and a space. For example, categoryIds with {"3","7"} gives categoryIds:[3, 7]. A null array
     * gives name:null.
     */
    private String buildArrayParameter(String parameterName, String[] parameterValue) {
        return parameterName.concat(":").concat(Arrays.toString(parameterValue));
    }

    /**
     * Joins entries with bare commas. An empty list gives an empty string, which leaves the
     * template's argument parentheses empty.
     */
    private String buildGraphQlQuery() {
        if (queryParameters.isEmpty()) {
            return "";
        }
        return TextUtils.join(",", queryParameters);
    }

    /**
     * Worked example: the value a"b becomes a\\\"b here and is wrapped as name:\"a\\\"b\". JSON
     * decoding turns that into name:"a\"b", which GraphQL reads as a"b. A null value becomes the
     * text null inside the quotes.
     */
    private String buildStringParameter(String parameterName, String parameterValue) {
        // The value sits in a GraphQL string inside a JSON string, so backslashes and quotes are escaped twice
        String escapedValue = String.valueOf(parameterValue)
                .replace("\\", "\\\\\\\\")
                .replace("\"", "\\\\\\\"")
                .replace("\n", "\\\\n")
                .replace("\r", "\\\\r")
                .replace("\t", "\\\\t");
        return parameterName
                .concat(":")
                .concat("\\\"")
                .concat(escapedValue)
                .concat("\\\"");
    }

    /**
     * Adds active:true only when the flag is set and adds nothing for false. The other boolean
     * filters send their false value explicitly.
     */
    public GraphqlRequestBuilder addActiveFilter(boolean filterDealsByActive) {
        if (filterDealsByActive) {
            queryParameters.add("active:true");
        }
        return this;
    }

    /**
     * The ids are joined into one bracketed text and sent quoted, so {"4","9"} reaches GraphQL as
     * the string [4,9] rather than as a list. addAgreementsIds and addDealCategoriesIds work the
     * same way.
     */
    public GraphqlRequestBuilder addAgreementIdsForDealsFiltering(String[] agreementIds) {
        queryParameters.add(
                buildStringParameter("dealAgreementsId", "[" + TextUtils.join(",", agreementIds) + "]"));
        return this;
    }

    public GraphqlRequestBuilder addAgreementsIds(String[] agreementsIds) {
        queryParameters.add(
                buildStringParameter("agreementsIds", "[" + TextUtils.join(",", agreementsIds) + "]"));
        return this;
    }

    /**
     * Describes the map bounds as a closed five-point ring: north-west, north-east, south-east,
     * south-west, then north-west again. For example, northeast (10,20) and southwest (0,5) give
     * [[10.0,5.0],[10.0,20.0],[0.0,20.0],[0.0,5.0],[10.0,5.0]], sent inside escaped quotes as the
     * string argument zone. Double text contains no quotes or backslashes, so no further escaping
     * is applied.
     */
    public GraphqlRequestBuilder addBounds(LatLngBounds bounds) {
        double northEastLatitude = bounds.northeast.latitude;
        double southWestLatitude = bounds.southwest.latitude;
        double northEastnLongitude = bounds.northeast.longitude;
        double southWestLongitude = bounds.southwest.longitude;
        StringBuilder zoneParameter = new StringBuilder()
                .append("zone:")
                .append("\\\"")
                .append("[")
                .append(addPointToZoneQuery(northEastLatitude, southWestLongitude))
                .append(",")
                .append(addPointToZoneQuery(northEastLatitude, northEastnLongitude))
                .append(",")
                .append(addPointToZoneQuery(southWestLatitude, northEastnLongitude))
                .append(",")
                .append(addPointToZoneQuery(southWestLatitude, southWestLongitude))
                .append(",")
                .append(addPointToZoneQuery(northEastLatitude, southWestLongitude))
                .append("]")
                .append("\\\"");

        queryParameters.add(zoneParameter.toString());
        return this;
    }

    /**
     * Unlike addDealCategoriesIds, these ids go out as a bare GraphQL list via
     * buildArrayParameter.
     */
    public GraphqlRequestBuilder addCategoriesIds(String[] categoriesId) {
        queryParameters.add(buildArrayParameter("categoryIds", categoriesId));
        return this;
    }

    /**
     * Adds both coordinates as one entry, for example latitude:1.5,longitude:-2.0. The later comma
     * join treats it exactly like two separate entries.
     */
    public GraphqlRequestBuilder addCoordinate(LatLng coordinate) {
        String lat = String.valueOf(coordinate.latitude);
        String lng = String.valueOf(coordinate.longitude);
        String latitudeParameter = "latitude:".concat(lat);
        String longitudeParameter = "longitude:".concat(lng);

        queryParameters.add(latitudeParameter + "," + longitudeParameter);

        return this;
    }

    /**
     * The code goes in without quotes, so GraphQL reads it as a literal token.
     * addStringCountryCode sends it as a quoted string instead.
     */
    public GraphqlRequestBuilder addCountryCode(String countryCode) {
        queryParameters.add("country:" + countryCode);
        return this;
    }

    public GraphqlRequestBuilder addDealCategoriesIds(String[] categoriesIds) {
        queryParameters.add(
                buildStringParameter("dealCategoriesId", "[" + TextUtils.join(",", categoriesIds) + "]"));
        return this;
    }

    public GraphqlRequestBuilder addDisplayName(String displayName) {
        queryParameters.add(buildStringParameter("displayName", displayName));
        return this;
    }

    public GraphqlRequestBuilder addEmail(String email) {
        queryParameters.add(buildStringParameter("email", email));
        return this;
    }

    public GraphqlRequestBuilder addFavoriteAgreementsFilter(boolean filterByAgreementsOfInterest) {
        queryParameters.add("filterByMyAgreements:" + filterByAgreementsOfInterest);
        return this;
    }

    public GraphqlRequestBuilder addFavoriteCategoriesFilter(boolean filterByCategoriesOfInterest) {
        queryParameters.add("filterByMyCategories:" + filterByCategoriesOfInterest);
        return this;
    }

    public GraphqlRequestBuilder addFavoriteMerchantsFilter(boolean filterByMerchantsOfInterest) {
        queryParameters.add("filterByFavoriteMerchant:" + filterByMerchantsOfInterest);
        return this;
    }

    public GraphqlRequestBuilder addFilterByUser(boolean filterByUser) {
        queryParameters.add("filterByUser:" + filterByUser);
        return this;
    }

    public GraphqlRequestBuilder addHotDealFilter() {
        queryParameters.add("dealIsHot:true");
        return this;
    }

    public GraphqlRequestBuilder addIds(List<String> ids) {
        return this;
    }

    /**
     * String.valueOf already renders the int and %s only places it, so 20 gives limit:20.
     * addOffset builds offset the same way.
     */
    public GraphqlRequestBuilder addLimit(int limit) {
        String limitGraphQlQuery = String.format("limit:%s", String.valueOf(limit));
        queryParameters.add(limitGraphQlQuery);
        return this;
    }

    /**
     * Produces a bare list like addCategoriesIds, so {"3","7"} gives merchantIds:[3, 7].
     */
    public GraphqlRequestBuilder addMerchantsIds(String[] merchantsIds) {
        String limitGraphQlQuery = "merchantIds:".concat(Arrays.toString(merchantsIds));
        queryParameters.add(limitGraphQlQuery);
        return this;
    }

    public GraphqlRequestBuilder addMobileModel(String mobileModel) {
        queryParameters.add(buildStringParameter("mobileModel", mobileModel));
        return this;
    }

    public GraphqlRequestBuilder addMobileOsVersion(String mobileOsVersion) {
        queryParameters.add(buildStringParameter("mobileOsVersion", mobileOsVersion));
        return this;
    }

    /**
     * Sends platform as the quoted string android on every call.
     */
    public GraphqlRequestBuilder addMobilePlatform() {
        queryParameters.add(buildStringParameter("platform", "android"));
        return this;
    }

    public GraphqlRequestBuilder addMobileToken(String token) {
        queryParameters.add(buildStringParameter("mobileToken", token));
        return this;
    }

    public GraphqlRequestBuilder addNotFilterUserSetting() {
        queryParameters.add("notFilterUser:true");
        return this;
    }

    public GraphqlRequestBuilder addOffset(int offset) {
        String offsetGraphQlQuery = String.format("offset:%s", String.valueOf(offset));
        queryParameters.add(offsetGraphQlQuery);
        return this;
    }

    public GraphqlRequestBuilder addPhotoUrl(String photoUrl) {
        queryParameters.add(buildStringParameter("photoUrl", photoUrl));
        return this;
    }

    public GraphqlRequestBuilder addRatingValue(int ratingValue) {
        String ratingParameter = "rating:" + ratingValue;
        queryParameters.add(ratingParameter);
        return this;
    }

    /**
     * Stores the query template, replacing any earlier one. The added arguments are sent only if
     * the template contains #GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER.
     */
    public GraphqlRequestBuilder addRequestBody(String requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    public GraphqlRequestBuilder addSearchCriterion(String search) {
        queryParameters.add(buildStringParameter("search", search));
        return this;
    }

    /**
     * The deal id goes in bare with a leading space, so 15 gives " dealId: 15". GraphQL ignores
     * the spaces around the colon.
     */
    public GraphqlRequestBuilder addSingleDealId(String dealId) {
        String graphQlQuery = " dealId: " + dealId;
        queryParameters.add(graphQlQuery);
        return this;
    }

    /**
     * The merchant id goes in bare, like the deal id above, so 42 gives " merchantId: 42".
     */
    public GraphqlRequestBuilder addSingleMerchantId(int merchantId) {
        String limitGraphQlQuery = " merchantId: " + String.valueOf(merchantId);
        queryParameters.add(limitGraphQlQuery);
        return this;
    }

    /**
     * Add the country string for queries.
     *
     * @param countryCode The current country where Offrie mobile is working.
     * @return updated GraphqlRequestBuilder instance
     */
    public GraphqlRequestBuilder addStringCountryCode(String countryCode) {
        queryParameters.add(buildStringParameter("country", countryCode));
        return this;
    }

    /**
     * String concatenation turns a null Boolean into acceptsEmailNotifications:null.
     * addUserAcceptsPushNotifications behaves the same way.
     */
    public GraphqlRequestBuilder addUserAcceptsEmailNotifications(Boolean acceptsEmailNotifications) {
        String acceptsEmailGraphQlQuery = "acceptsEmailNotifications:" + acceptsEmailNotifications;
        queryParameters.add(acceptsEmailGraphQlQuery);
        return this;
    }

    public GraphqlRequestBuilder addUserAcceptsPushNotifications(Boolean acceptsPushNotifications) {
        String acceptsPushGraphQlQuery = "acceptsPushNotifications:" + acceptsPushNotifications;
        queryParameters.add(acceptsPushGraphQlQuery);
        return this;
    }

    public GraphqlRequestBuilder addUserBirthdate(String userBirthdate) {
        queryParameters.add(buildStringParameter("birthdate", userBirthdate));
        return this;
    }

    public GraphqlRequestBuilder addUserCommentary(String commentary) {
        queryParameters.add(buildStringParameter("commentary", commentary));
        return this;
    }

    public GraphqlRequestBuilder addUserGender(String gender) {
        queryParameters.add(buildStringParameter("gender", gender));
        return this;
    }

    public GraphqlRequestBuilder addUserId(String uid) {
        queryParameters.add(buildStringParameter("uid", uid));
        return this;
    }

    /**
     * Uses the same photoUrl argument as addPhotoUrl, so calling both adds that argument twice.
     */
    public GraphqlRequestBuilder addUserImage(String userImage) {
        queryParameters.add(buildStringParameter("photoUrl", userImage));
        return this;
    }

    public GraphqlRequestBuilder addUserPhone(String userPhone) {
        queryParameters.add(buildStringParameter("phone", userPhone));
        return this;
    }

    /**
     * The template is inserted first, and the argument token is then replaced in the combined
     * body, because BASE_REQUEST_BODY has no such token itself. Example: the template
     * {m(#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER){id}} with entries limit:5 and offset:10 yields a
     * query of {m(limit:5,offset:10){id}}. The list is not cleared, so repeated build calls return
     * the same text.
     */
    public String build() {
        String graphQlQuery = buildGraphQlQuery();
        return BASE_REQUEST_BODY.replace(GRAPHQL_REQUEST_PLACEHOLDER, requestBody)
                .replace("#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER", graphQlQuery);
    }
}
