/*
 * Holds the text of the GraphQL queries and mutations sent to the API, as string constants. Bodies
 * that take arguments hold the placeholder token where the argument list belongs, and callers swap
 * it for real arguments before sending; bodies without it, such as GET_USER, CATEGORIES and
 * FENCES, go out as written. Each body is one line built by concatenation, so every fragment
 * starts with spaces or a brace to keep field names apart, as in "    uid" + "    displayName".
 * Selection sets are written out in full in each constant, so a field added to one query changes
 * no other.
 */
package co.ralbemex.offrie.data.network.rest.graphql;

public class GraphqlRequestBodies {

    /**
     * Token marking where a body's arguments go, always inside the parentheses after the field
     * name; replacing it with an argument list of the form name: value turns "deals
     * (#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER)" into "deals (name: value)". It must be replaced
     * before sending: GraphQL treats # as the start of a comment running to the end of the line,
     * and since these bodies contain no line breaks, a leftover token would comment out everything
     * after it, closing braces included.
     */
    public static final String GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER = "#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER";

    // Mobile User
    public static final String GET_USER = "{ getMobileUser {" +
            "    uid" +
            "    displayName" +
            "    email" +
            "    photoUrl" +
            "    birthdate" +
            "    gender" +
            "    phone" +
            "    email" +
            "    acceptsEmailNotifications" +
            "    acceptsPushNotifications" +
            "    agreements {" +
            "      id" +
            "      code" +
            "      description" +
            "      icon" +
            "      nameEs" +
            "      descriptionEs" +
            "    }" +
            "  categories {" +
            "      id" +
            "      code" +
            "      icon1" +
            "      icon2" +
            "      name" +
            "    }" +
            "}}";

    /**
     * Mutation whose result selects the same user fields, agreements and categories as GET_USER,
     * so the created user can be read from the response in the same shape as a fetched one,
     * without a second query.
     */
    public static final String CREATE_USER = "mutation {" +
            "  createMobileUser (#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {" +
            "    uid" +
            "    displayName" +
            "    email" +
            "    photoUrl" +
            "    birthdate" +
            "    gender" +
            "    phone" +
            "    email" +
            "    acceptsEmailNotifications" +
            "    acceptsPushNotifications" +
            "    agreements {" +
            "      id" +
            "      code" +
            "      description" +
            "      icon" +
            "      nameEs" +
            "      descriptionEs" +
            "    }" +
            "  categories {" +
            "      id" +
            "      code" +
            "      icon1" +
            "      icon2" +
            "      name" +
            "    }" +
            "  }" +
            "}";

    /**
     * Same result selection as CREATE_USER and GET_USER; only the mutation name and the
     * substituted arguments differ, so all three responses carry the same user fields, agreements
     * and categories.
     */
    public static final String UPDATE_USER = "mutation {" +
            "  updateMobileUser(#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {" +
            "    uid" +
            "    displayName" +
            "    email" +
            "    photoUrl" +
            "    birthdate" +
            "    gender" +
            "    phone" +
            "    email" +
            "    acceptsEmailNotifications" +
            "    acceptsPushNotifications" +
            "    agreements {" +
            "      id" +
            "      code" +
            "      description" +
            "      icon" +
            "      nameEs" +
            "      descriptionEs" +
            "    }" +
            "  categories {" +
            "      id" +
            "      code" +
            "      icon1" +
            "      icon2" +
            "      name" +
            "    }" +
            "  }" +
            "}";

    /**
     * Reads back the full user, with agreements and categories, in the same shape as GET_USER and
     * UPDATE_USER, after the profile arguments put in place of the token are applied.
     */
    public static final String UPDATE_USER_PROFILE = "mutation { updateMobileUserProfile(#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {" +
            "    uid" +
            "    displayName" +
            "    email" +
            "    photoUrl" +
            "    birthdate" +
            "    gender" +
            "    phone" +
            "    email" +
            "    acceptsEmailNotifications" +
            "    acceptsPushNotifications" +
            "    agreements {" +
            "      id" +
            "      code" +
            "      description" +
            "      icon" +
            "      nameEs" +
            "      descriptionEs" +
            "    }" +
            "  categories {" +
            "      id" +
            "      code" +
            "      icon1" +
            "      icon2" +
            "      name" +
            "    }" +
            " }" +
            "}";

    /**
     * Selects only displayName from the result, so the response carries no agreement data; the
     * updated agreements have to be read through a query such as GET_USER.
     */
    public static final String UPDATE_USER_AGREEMENTS = "mutation{updateUserAgreements (#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {displayName}}";

    /**
     * Returns a list of categories with the same five fields, in the same order, that CATEGORIES
     * selects: id, code, icon1, icon2 and name.
     */
    public static final String UPDATE_USER_CATEGORIES = "mutation {" +
            "  updateUserCategories(#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {" +
            "    id" +
            "    code" +
            "    icon1" +
            "    icon2" +
            "    name" +
            "  }" +
            "}";

    /**
     * Selects model, osVersion and token from the result of registering the device; the device
     * values themselves come only from the substituted arguments.
     */
    public static final String REGISTER_DEVICE = "mutation{" +
            "  registerDevice(#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {" +
            "    model" +
            "    osVersion" +
            "    token" +
            "  }" +
            "}";

    //Merchants
    public static final String FAVORITE_MERCHANTS = "{getFavoriteMerchants{ id name logo isFavoriteMerchant}}";

    /**
     * Fetches one merchant with its deals, each with categories, agreements and branch offices.
     * Its branch offices include googlePlaceId but no phone or schedule fields, unlike the deal
     * list queries. Compared with MERCHANT_WITH_DEAL_DETAIL it also asks for the merchant's logo
     * and country and each deal's averageRating, and leaves out isHot, phone1 and reviews.
     * Agreements here carry the full set of id, code, description, icon, nameEs and descriptionEs.
     */
    public static final String MERCHANT_WITH_DEALS = "{" +
            "  merchantWithDeals(#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {" +
            "   id" +
            "   name" +
            "   logo" +
            "   isFavoriteMerchant" +
            "   country" +
            "    deals {" +
            "       id" +
            "       headline" +
            "       isFavoriteDeal" +
            "       averageRating" +
            "       image" +
            "       startsOn" +
            "       endsOn" +
            "       discount" +
            "       additionalInformation" +
            "       description" +
            "       daysOfAvailability" +
            "       discountType" +
            "       merchant" +
            "       categories {" +
            "           id" +
            "           code" +
            "           icon1" +
            "           icon2" +
            "           name" +
            "       }" +
            "       agreements {" +
            "           id" +
            "           code" +
            "           description" +
            "           icon" +
            "           nameEs" +
            "           descriptionEs" +
            "       }" +
            "       branchOffices {" +
            "           name" +
            "           id" +
            "           latitude" +
            "           longitude" +
            "           address1" +
            "           googlePlaceId" +
            "       }" +
            "    }" +
            "  }" +
            "}";

    /**
     * Result selects only the nested merchantIds list, each entry holding one merchantId, so no
     * merchant names or logos come back from this mutation.
     */
    public static final String CREATE_OR_DELETE_FAVORITE_MERCHANT = "mutation {" +
            "createOrDeleteFavoriteMerchant(#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {" +
            "   merchantIds{merchantId}" +
            "   }" +
            "}";

    //Deals
    private static final String DEALS_WITH_PARAMETERS = "{" +
            "  deals (#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {" +
            "      id" +
            "      headline" +
            "      description" +
            "      discount" +
            "      isFavoriteDeal" +
            "      averageRating" +
            "      discountType" +
            "      image" +
            "      startsOn" +
            "      endsOn" +
            "      daysOfAvailability" +
            "      additionalInformation" +
            "      agreements {" +
            "        id" +
            "        code" +
            "        icon" +
            "      }" +
            "      reviews {" +
            "        id" +
            "        commentary" +
            "        rating" +
            "      }" +
            "      categories {" +
            "        id" +
            "        icon1" +
            "        icon2" +
            "        code" +
            "        name" +
            "      }" +
            "      branchOffices {" +
            "        id" +
            "        name" +
            "        latitude" +
            "        longitude" +
            "        address1" +
            "        phone1" +
            "        phone2" +
            "        schedule" +
            "      }" +
            "    }" +
            "}";

    /**
     * Deal list query whose text matches DEALS_BY_HOT_FILTER_AND_CATEGORIES, DEALS_BY_AGREEMENTS,
     * DEALS_BY_SEARCH_CRITERION, DEALS_BY_KEYS, DEALS_BY_ZONE, DEALS_BY_AGREEMENTS_AND_CATEGORIES
     * and the private DEALS_WITH_PARAMETERS, so they differ only in the arguments put in place of
     * the token. A field added here must be added to each of them to keep their results alike.
     * Agreements come back with id, code and icon only, and branch offices with phone1, phone2 and
     * schedule but without googlePlaceId; the merchant field is not selected.
     */
    public static final String DEALS_BY_HOT_FILTER = "{" +
            "  deals (#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {" +
            "      id" +
            "      headline" +
            "      description" +
            "      discount" +
            "      isFavoriteDeal" +
            "      averageRating" +
            "      discountType" +
            "      image" +
            "      startsOn" +
            "      endsOn" +
            "      daysOfAvailability" +
            "      additionalInformation" +
            "      agreements {" +
            "        id" +
            "        code" +
            "        icon" +
            "      }" +
            "      reviews {" +
            "        id" +
            "        commentary" +
            "        rating" +
            "      }" +
            "      categories {" +
            "        id" +
            "        icon1" +
            "        icon2" +
            "        code" +
            "        name" +
            "      }" +
            "      branchOffices {" +
            "        id" +
            "        name" +
            "        latitude" +
            "        longitude" +
            "        address1" +
            "        phone1" +
            "        phone2" +
            "        schedule" +
            "      }" +
            "    }" +
            "}";

    /**
     * Same selection as DEALS_BY_HOT_FILTER; the category filter exists only in the argument
     * string put in place of the token, so this constant alone does not restrict anything.
     */
    public static final String DEALS_BY_HOT_FILTER_AND_CATEGORIES = "{" +
            "  deals (#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {" +
            "      id" +
            "      headline" +
            "      description" +
            "      discount" +
            "      isFavoriteDeal" +
            "      averageRating" +
            "      discountType" +
            "      image" +
            "      startsOn" +
            "      endsOn" +
            "      daysOfAvailability" +
            "      additionalInformation" +
            "      agreements {" +
            "        id" +
            "        code" +
            "        icon" +
            "      }" +
            "      reviews {" +
            "        id" +
            "        commentary" +
            "        rating" +
            "      }" +
            "      categories {" +
            "        id" +
            "        icon1" +
            "        icon2" +
            "        code" +
            "        name" +
            "      }" +
            "      branchOffices {" +
            "        id" +
            "        name" +
            "        latitude" +
            "        longitude" +
            "        address1" +
            "        phone1" +
            "        phone2" +
            "        schedule" +
            "      }" +
            "    }" +
            "}";

    /**
     * Same selection as DEALS_BY_HOT_FILTER; which agreements to match is set only through the
     * substituted arguments, while each returned deal's agreements still carry just id, code and
     * icon, not the names and descriptions MERCHANT_WITH_DEALS asks for.
     */
    public static final String DEALS_BY_AGREEMENTS = "{" +
            "  deals (#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {" +
            "      id" +
            "      headline" +
            "      description" +
            "      discount" +
            "      isFavoriteDeal" +
            "      averageRating" +
            "      discountType" +
            "      image" +
            "      startsOn" +
            "      endsOn" +
            "      daysOfAvailability" +
            "      additionalInformation" +
            "      agreements {" +
            "        id" +
            "        code" +
            "        icon" +
            "      }" +
            "      reviews {" +
            "        id" +
            "        commentary" +
            "        rating" +
            "      }" +
            "      categories {" +
            "        id" +
            "        icon1" +
            "        icon2" +
            "        code" +
            "        name" +
            "      }" +
            "      branchOffices {" +
            "        id" +
            "        name" +
            "        latitude" +
            "        longitude" +
            "        address1" +
            "        phone1" +
            "        phone2" +
            "        schedule" +
            "      }" +
            "    }" +
            "}";

    /**
     * Same selection as DEALS_BY_HOT_FILTER; the search text travels only in the substituted
     * arguments, and since it sits inside a GraphQL string there, quotes and backslashes in it
     * must be escaped before the token is replaced or the body will not parse.
     */
    public static final String DEALS_BY_SEARCH_CRITERION = "{" +
            "  deals (#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {" +
            "      id" +
            "      headline" +
            "      description" +
            "      discount" +
            "      isFavoriteDeal" +
            "      averageRating" +
            "      discountType" +
            "      image" +
            "      startsOn" +
            "      endsOn" +
            "      daysOfAvailability" +
            "      additionalInformation" +
            "      agreements {" +
            "        id" +
            "        code" +
            "        icon" +
            "      }" +
            "      reviews {" +
            "        id" +
            "        commentary" +
            "        rating" +
            "      }" +
            "      categories {" +
            "        id" +
            "        icon1" +
            "        icon2" +
            "        code" +
            "        name" +
            "      }" +
            "      branchOffices {" +
            "        id" +
            "        name" +
            "        latitude" +
            "        longitude" +
            "        address1" +
            "        phone1" +
            "        phone2" +
            "        schedule" +
            "      }" +
            "    }" +
            "}";

    /**
     * Same selection as DEALS_BY_HOT_FILTER; only the substituted arguments decide which deals are
     * returned.
     */
    public static final String DEALS_BY_KEYS = "{" +
            "  deals (#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {" +
            "      id" +
            "      headline" +
            "      description" +
            "      discount" +
            "      isFavoriteDeal" +
            "      averageRating" +
            "      discountType" +
            "      image" +
            "      startsOn" +
            "      endsOn" +
            "      daysOfAvailability" +
            "      additionalInformation" +
            "      agreements {" +
            "        id" +
            "        code" +
            "        icon" +
            "      }" +
            "      reviews {" +
            "        id" +
            "        commentary" +
            "        rating" +
            "      }" +
            "      categories {" +
            "        id" +
            "        icon1" +
            "        icon2" +
            "        code" +
            "        name" +
            "      }" +
            "      branchOffices {" +
            "        id" +
            "        name" +
            "        latitude" +
            "        longitude" +
            "        address1" +
            "        phone1" +
            "        phone2" +
            "        schedule" +
            "      }" +
            "    }" +
            "}";

    /**
     * Same selection as DEALS_BY_HOT_FILTER; the zone is given only through the substituted
     * arguments, and each returned deal still lists its branch offices with latitude and
     * longitude.
     */
    public static final String DEALS_BY_ZONE = "{" +
            "  deals (#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {" +
            "      id" +
            "      headline" +
            "      description" +
            "      discount" +
            "      isFavoriteDeal" +
            "      averageRating" +
            "      discountType" +
            "      image" +
            "      startsOn" +
            "      endsOn" +
            "      daysOfAvailability" +
            "      additionalInformation" +
            "      agreements {" +
            "        id" +
            "        code" +
            "        icon" +
            "      }" +
            "      reviews {" +
            "        id" +
            "        commentary" +
            "        rating" +
            "      }" +
            "      categories {" +
            "        id" +
            "        icon1" +
            "        icon2" +
            "        code" +
            "        name" +
            "      }" +
            "      branchOffices {" +
            "        id" +
            "        name" +
            "        latitude" +
            "        longitude" +
            "        address1" +
            "        phone1" +
            "        phone2" +
            "        schedule" +
            "      }" +
            "    }" +
            "}";

    /**
     * Same selection as DEALS_BY_HOT_FILTER, with both the agreement and category filters carried
     * together in the single substituted argument list.
     */
    public static final String DEALS_BY_AGREEMENTS_AND_CATEGORIES = "{" +
            "  deals (#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {" +
            "      id" +
            "      headline" +
            "      description" +
            "      discount" +
            "      isFavoriteDeal" +
            "      averageRating" +
            "      discountType" +
            "      image" +
            "      startsOn" +
            "      endsOn" +
            "      daysOfAvailability" +
            "      additionalInformation" +
            "      agreements {" +
            "        id" +
            "        code" +
            "        icon" +
            "      }" +
            "      reviews {" +
            "        id" +
            "        commentary" +
            "        rating" +
            "      }" +
            "      categories {" +
            "        id" +
            "        icon1" +
            "        icon2" +
            "        code" +
            "        name" +
            "      }" +
            "      branchOffices {" +
            "        id" +
            "        name" +
            "        latitude" +
            "        longitude" +
            "        address1" +
            "        phone1" +
            "        phone2" +
            "        schedule" +
            "      }" +
            "    }" +
            "}";

    /**
     * Starts from the same merchantWithDeals field as MERCHANT_WITH_DEALS, so the substituted
     * arguments pick the merchant in the same way. It adds isHot to each deal, phone1 to each
     * branch office and a reviews list with id, commentary and rating, and it drops the merchant's
     * logo and country and each deal's averageRating. Agreements keep the full field set, and
     * branch offices keep googlePlaceId.
     */
    public static final String MERCHANT_WITH_DEAL_DETAIL = "{merchantWithDeals(#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {" +
            "  id" +
            "  name" +
            "  isFavoriteMerchant" +
            "  deals {" +
            "    id" +
            "    headline" +
            "    isFavoriteDeal" +
            "    isHot" +
            "    image" +
            "    startsOn" +
            "    endsOn" +
            "    discount" +
            "    additionalInformation" +
            "    description" +
            "    daysOfAvailability" +
            "    discountType" +
            "    merchant" +
            "    categories {" +
            "      id" +
            "      code" +
            "      icon1" +
            "      icon2" +
            "      name" +
            "    }" +
            "    agreements {" +
            "      id" +
            "      code" +
            "      description" +
            "      icon" +
            "      nameEs" +
            "      descriptionEs" +
            "    }" +
            "    branchOffices {" +
            "      name" +
            "      id" +
            "      latitude" +
            "      longitude" +
            "      address1" +
            "      phone1" +
            "      googlePlaceId" +
            "    }" +
            "    reviews {" +
            "      id" +
            "      commentary" +
            "      rating" +
            "    }" +
            "  }" +
            " }" +
            "}";

    //Deal Reviews
    public static final String CREATE_DEAL_REVIEW = "mutation {createDealReview(#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {" +
            "   dealId" +
            "   }" +
            "}";

    //Favorite deals
    public final static String USER_SAVED_DEALS = "{" +
            "  getFavoriteDeals {" +
            "    id" +
            "    headline" +
            "    isFavoriteDeal" +
            "    averageRating" +
            "    isHot" +
            "    image" +
            "    startsOn" +
            "    endsOn" +
            "    discount" +
            "    additionalInformation" +
            "    description" +
            "    daysOfAvailability" +
            "    discountType" +
            "    merchant" +
            "    categories {" +
            "      id" +
            "      code" +
            "      icon1" +
            "      icon2" +
            "      name" +
            "    }" +
            "    agreements {" +
            "      id" +
            "      code" +
            "      description" +
            "      icon" +
            "      nameEs" +
            "      descriptionEs" +
            "    }" +
            "    branchOffices {" +
            "      name" +
            "      id" +
            "      latitude" +
            "      longitude" +
            "      address1" +
            "      googlePlaceId" +
            "    }" +
            "    reviews {" +
            "      id" +
            "      commentary" +
            "      rating" +
            "      }" +
            "    }" +
            "}";

    /**
     * Result selects only dealId, the same single field CREATE_DEAL_REVIEW selects, so no other
     * deal data comes back from this mutation.
     */
    public static final String CREATE_OR_DELETE_FAVORITE_DEAL = "mutation {" +
            "createOrDeleteFavoriteDeal(#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {" +
            "   dealId" +
            "   }" +
            "}";

    //Agreements
    public static final String AGREEMENT = "{agreementsWithoutDeal(#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER){id code icon description nameEs descriptionEs}}";

    //Categories
    public static final String CATEGORIES = "{categories{id code icon1 icon2 name}}";

    //Fences
    public static final String FENCES = "{fence{" +
            "   longitude" +
            "   latitude" +
            "   fenceId" +
            "   radius" +
            "   dwellTimeInMills" +
            "   showsNotification" +
            "   defaultNotificationMessage" +
            "   notificationsPerDay" +
            "   active}}";

    /**
     * Selects the same nine fence fields, in the same order, as FENCES; the only difference is the
     * argument list put in place of the token, which FENCES does not take.
     */
    public static final String FENCES_WITH_PARAMS = "{fence(#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {" +
            "   longitude" +
            "   latitude" +
            "   fenceId" +
            "   radius" +
            "   dwellTimeInMills" +
            "   showsNotification" +
            "   defaultNotificationMessage" +
            "   notificationsPerDay" +
            "   active}}";

    // Branch office
    public static final String BRANCH_OFFICES_WITH_PARAMETERS = "{" +
            "  branchOffices(#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {" +
            "    id" +
            "    latitude" +
            "    longitude" +
            "    address1" +
            "    googlePlaceId" +
            "    deals {" +
            "      id" +
            "      headline" +
            "      description" +
            "      discount" +
            "      isFavoriteDeal" +
            "      averageRating" +
            "      discountType" +
            "      image" +
            "      startsOn" +
            "      endsOn" +
            "      daysOfAvailability" +
            "      additionalInformation" +
            "      merchant" +
            "      agreements {" +
            "        id" +
            "        code" +
            "        icon" +
            "      }" +
            "      reviews {" +
            "        id" +
            "        commentary" +
            "        rating" +
            "      }" +
            "      categories {" +
            "        id" +
            "        icon1" +
            "        icon2" +
            "        code" +
            "        name" +
            "      }" +
            "    }" +
            "  }" +
            "}";

}
