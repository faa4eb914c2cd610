/*
 * Gathers shared keys, tags, request codes and limits as compile-time constants, grouped by
 * comments that name each feature. Most are string keys for preferences, Firebase database paths,
 * fragment tags or program codes, so each key is defined once and readers and writers match.
 * Derived times are plain products: one hour is 60 × 60 × 1000 = 3,600,000 ms, one day is 86,400 s
 * and four hours is 14,400 s. DEAL_HOT_LIMIT_DAYS_IN_MINUTES writes out 60 × 24 × 5 = 7,200
 * minutes with its own literal 5, so changing DEAL_HOT_LIMIT_DAYS does not change it.
 */
package co.ralbemex.offrie.utils;

/**
 * Every field here is a public static final primitive or String, so javac copies each value into
 * the classes that read it, and those classes keep an old value until they are recompiled.
 */
public class Constants {

    // Error types
    public static final String UNAUTHORIZED = "Unauthorized";
    public static final String ERRORS = "errors";

    // Database name
    public static final String REALM_CONFIGURATION_NAME_OFFRIE = "offrie.realm";
    public static final int REALM_SCHEMA_VERSION = 55;

    // Filters
    public static final String AGREEMENT_FILTER = "AGREEMENT_FILTER";
    public static final String CATEGORY_FILTER = "CATEGORY_FILTER";
    public static final String MERCHANT_FILTER = "MERCHANT_FILTER";
    public static final String DEAL_FILTER = "DEAL_FILTER";
    /**
     * Matches the four filter keys above, but as a separate byte literal, so adding or removing a
     * filter key means updating this count by hand.
     */
    public static final byte TOTAL_FILTERS = 4;

    // Milliseconds
    public static final float ONE_SECOND_IN_MILLISECONDS = 1000f;

    // Database configuration
    public static final String LAST_SYNCHRONIZATION_AGREEMENTS = "LAST_SYNC_AGREEMENTS";
    public static final String LAST_SYNCHRONIZATION_CATEGORIES = "LAST_SYNC_CATEGORIES";
    public static final String LAST_SYNCHRONIZATION_USER = "LAST_SYNC_USER";

    public static final String PREFERENCES = "preferences";
    /**
     * PREFERENCES, PREFERENCES_FILE and SHARED_PREFERENCES_FILE_KEY are three different strings,
     * so one cannot stand in for another when the same stored data must be found.
     */
    public static final String PREFERENCES_FILE = "OFFRIE_PREFERENCES_FILE";
    public static final String AGREEMENTS_FRAGMENT_PREFERENCE = "AGREEMENTS_FRAGMENT_PREFERENCE";
    /**
     * The stored key text is LOCATION_PERMISSION_PREFERENCE, not the constant's name, so values
     * saved earlier are found only through this exact value.
     */
    public static final String SHOULD_ASK_LOCATION_PERMISSION_PREFERENCE = "LOCATION_PERMISSION_PREFERENCE";
    public static final String MERCHANTS_FRAGMENT_PREFERENCE = "MERCHANTS_FRAGMENT_PREFERENCE";
    public static final String SHARED_PREFERENCES_FILE_KEY = "SHARED_PREFERENCES_FILE_KEY";
    public static final String ALL_PREFERENCES = "ALL_PREFERENCES";
    public static final String FIRST_APPLICATION_START = "FIRST_APPLICATION_START";
    public static final String CATEGORIES_FRAGMENT_PREFERENCE = "CATEGORIES_FRAGMENT_PREFERENCE";

    // Date picker configuration
    public static final String CHOOSE_DATE_TAG = "choose-date";

    // Deals type
    public static final String COUPON = "COUPON";
    public static final String POINTS = "POINTS";
    public static final String PERCENTAGE = "PERCENTAGE";

    // Profile preferences
    public static final String PREF_KEY_USER_APP_NOTIFICATIONS = "user.appNotifications";
    public static final String PREF_KEY_USER_EMAIL_NOTIFICATIONS = "user.emailNotifications";
    public static final String PREF_KEY_USER_GENERAL_NOTIFICATIONS = "user.generalNotifications";

    // Country
    public static final String USER_COUNTRY_CODE = "USER_COUNTRY_CODE";
    public static final String USER_LOGGED_WITH_REGISTER_VIEW = "USER_LOGGED_WITH_REGISTER_VIEW";

    // Firebase keys
    public static final String FIREBASE_APP_CONFIGURATION = "app-configuration";
    /**
     * FirebaseUtils.initializeDatabase keeps the agreements, location-notification and cities
     * paths synced and sets keepSynced(false) on the deal, branch, categories and _version paths.
     */
    public static final String FIREBASE_DEAL_DETAILS = "deals-details";
    public static final String FIREBASE_BRANCH_DETAILS = "branch-offices-details";
    public static final String FIREBASE_AGREEMENTS = "agreements";
    public static final String FIREBASE_CATEGORIES = "categories";
    public static final String FIREBASE_LOCATIONS_TO_NOTIFY = "notifications-by-location-settings";
    /**
     * The key strings of these three entries state milliseconds as the unit of the values stored
     * under them, so 3,600,000 read from one would mean one hour.
     */
    public static final String FIREBASE_MAXIMUM_CACHE_TIME_FOR_USER = "maximum-cache-time-for-user-in-milliseconds";
    public static final String FIREBASE_MAXIMUM_CACHE_TIME_FOR_AGREEMENTS = "maximum-cache-time-for-agreements-in-milliseconds";
    public static final String FIREBASE_MAXIMUM_CACHE_TIME_FOR_CATEGORIES = "maximum-cache-time-for-categories-in-milliseconds";
    public static final String FIREBASE_VERSION = "_version";
    public static final String FIREBASE_CITIES = "cities";
    public static final String FIREBASE_USER_EVENTS = "user-events";
    /**
     * Firebase-side key for the movement threshold; MINIMUM_RELEVANT_TRANSLATION_KEY below is a
     * different string, and the default beside it is 50 m.
     */
    public static final String FIREBASE_MINIMUM_RELEVANT_TRANSLATION_IN_METERS = "minimum-relevant-translation-in-meters-for-visits";
    public static final String FIREBASE_TERMS_AND_CONDITIONS_ACCEPTED_BY_DEVICE_TOKEN = "terms-and-conditions-accepted-by-device-token";

    // Cache time keys
    public static final String MAXIMUM_CACHE_TIME_FOR_USER = "maximum-cache-time-for-user";
    /**
     * These local keys lack the -in-milliseconds suffix of the Firebase keys above, so the two
     * sets of strings do not match each other.
     */
    public static final String MAXIMUM_CACHE_TIME_FOR_AGREEMENTS = "maximum-cache-time-for-agreements";
    public static final String MAXIMUM_CACHE_TIME_FOR_CATEGORIES = "maximum-cache-time-for-categories";

    // Minimum distance required for a user movement to be relevant
    public static final String MINIMUM_RELEVANT_TRANSLATION_KEY = "MINIMUM_RELEVANT_TRANSLATION_KEY";
    public static final int DEFAULT_MINIMUM_RELEVANT_TRANSLATION_IN_METERS = 50;

    // Firebase Sync IDs
    public static final String BROADCAST_ID = "BROADCAST_SYNC_ID";

    // General
    public static final float MINIMUM_MAP_ZOOM_LEVEL = 10;
    public static final String MORE_THAN_100_MARKERS_STRING = "99+";

    // Map
    public static final float MAP_CAMERA_ANGLE = 45f;
    /**
     * When a kilometre radius goes through GeoUtils.calculateNorthPoint or its siblings it is
     * multiplied by KILOMETERS_IN_METERS, so 1 km becomes a 1,000 m range and the 500 km below
     * becomes 500,000 m.
     */
    public static final float DEFAULT_MAP_RADIUS_IN_KM = 1;
    public static final float DEFAULT_MAP_RADIUS_ON_DEFAULT_LOCATION_IN_KM = 500;
    public static final float DEFAULT_LOCATION_LATITUDE = 4.6742616f;
    public static final float DEFAULT_LOCATION_LONGITUDE = -74.0565260f;
    /**
     * In meters. GeoUtils.calculateDerivedPosition divides a range by it to get an angle in
     * radians, e.g. 1,000 / 6,378,137 ≈ 0.000157 rad ≈ 0.009°.
     */
    public static final double EARTH_EQ_RADIUS = 6378137.0;
    /**
     * An int, so multiplying a float kilometre radius by it gives float meters, e.g. 1.5f × 1000 =
     * 1500.0f.
     */
    public static final int KILOMETERS_IN_METERS = 1000;

    // Location
    public static final int DEFAULT_SEARCH_RADIUS_IN_METERS = 10000;
    /**
     * 10,000 m is 10 km, the same as DEFAULT_SEARCH_RADIUS_IN_METERS above, but it is a separate
     * constant, so each one can change on its own.
     */
    public static final int DEFAULT_LIST_DATA_LOAD_RADIUS_IN_METERS = 10000;

    // Branch offices
    public static final int DEFAULT_BRANCHES_RADIUS_SEARCH_FOR_REGISTERING_VISIT_TO_MERCHANT_IN_METERS = 200;

    // Response from GPS on
    public static final int CHECK_SETTINGS_REQUEST = 20;

    // Deal review
    public static final String DEAL_REVIEW = "dealReview";
    /**
     * The request codes in this class are 12, 20, 25, 1 and 112, all different, so each returned
     * result or permission callback can be told apart by its code.
     */
    public static final int DEAL_REVIEW_ACTIVITY_REQUEST_CODE = 12;

    // Deal details
    public static final String DEAL_DETAILS_FRAGMENT_TAG = "DEAL_DETAILS_FRAGMENT_TAG";

    // Credit card providers
    public static final String VISA_PROGRAM = "VISA";
    /**
     * Provider and program codes are matched as exact upper-case strings. A constant's name and
     * its value are not always the same text, so compare through the constant.
     */
    public static final String MASTERCARD_PROGRAM = "MASTERCARD";
    public static final String AMERICAN_EXPRESS = "AMERICAN_EXPRESS";
    public static final String DINERS_PROGRAM = "DINERS";

    // Accumulation programs
    public static final String BBVA_PROGRAM = "BBVA";
    public static final String BANCO_BOGOTA_PROGRAM = "BANCO_BOGOTA";
    public static final String PORVENIR_PROGRAM = "PORVENIR";
    public static final String BANCOLOMBIA_PROGRAM = "BANCOLOMBIA";

    // Accumulation programs
    public static final String TARJETA_PLATA_PROGRAM = "TARJETA_PLATA";
    public static final String EXITO_PROGRAM = "TARJETA_EXITO";

    // Accumulation programs
    public static final String MOVISTAR_PROGRAM = "MOVISTAR";
    public static final String CODENSA_PROGRAM = "CODENSA";
    public static final String CAFAM_PROGRAM = "CAFAM";
    public static final String CITIBANK_PROGRAM = "CITIBANK";
    public static final String LIFEMILES_PROGRAM = "LIFEMILES";
    public static final String CARULLA_PROGRAM = "CARULLA";
    public static final String EL_TIEMPO_PROGRAM = "EL_TIEMPO";
    public static final String CLARO_PROGRAM = "CLARO";
    public static final String FALABELLA_PROGRAM = "FALABELLA";
    public static final String BIGPASS_PROGRAM = "BIGPASS";
    public static final String COMFACUNDI_PROGRAM = "COMFACUNDI";
    public static final String BIKOS_PROGRAM = "BIKOS";
    public static final String CENCOSUD_PROGRAM = "CENCOSUD";
    public static final String CREDENCIAL_PROGRAM = "CREDENCIAL";
    public static final String COMPENSAR_PROGRAM = "COMPENSAR";
    public static final String COLPATRIA_PROGRAM = "COLPATRIA";
    public static final String COOMEVA_PROGRAM = "COOMEVA";

    // Multiple agreement
    public static final String URL_MULTIPLE_AGREEMENTS_ICON = "https://static-assets.example/app/cards/pe/ic_multiples.png";

    // Multiple deals bottom sheet fragment
    public static final String MULTIPLE_DEALS_BOTTOMSHEET_FRAGMENT_TAG = "MULTIPLE_DEALS_BOTTOMSHEET_FRAGMENT_TAG";

    // Custom dialog message fragment
    public static final String CUSTOM_DIALOG_MESSAGE_ARGUMENTS = "CUSTOM_DIALOG_MESSAGE_ARGUMENTS";
    public static final String CUSTOM_DIALOG_MESSAGE = "CUSTOM_DIALOG_MESSAGE";

    // Facebook sign in error fragment
    public static final String FACEBOOK_SIGN_IN_ERROR_FRAGMENT_TAG = "FACEBOOK_SIGN_IN_ERROR_FRAGMENT_TAG";

    public static final String GOOGLE_ANALYTICS_PROJECT_ID_PROPERTY = "GOOGLE_ANALYTICS_PROJECT_ID";

    // Grid columns
    public static final int TWO_COLUMNS = 2;
    public static final int THREE_COLUMNS = 3;

    // Screen sizes
    public static final int SMALL_DISPLAY_SIZE_IN_PX = 1050;
    public static final int SMALL_SCREEN_WIDTH = 480;

    // Sign in error dialogs
    public static final String FIREBASE_NO_INTERNET_FRAGMENT_TAG = "FIREBASE_NO_INTERNET_FRAGMENT_TAG";
    public static final String GOOGLE_SIGN_IN_ERROR_FRAGMENT_TAG = "GOOGLE_SIGN_IN_ERROR_FRAGMENT_TAG";
    /**
     * The value drops the _FRAGMENT_TAG suffix that its name has, as
     * EMAIL_CONFIRMATION_FRAGMENT_TAG's does, so a fragment looked up by tag must use this exact
     * string.
     */
    public static final String FIREBASE_INVALID_CREDENTIALS_FRAGMENT_TAG = "FIREBASE_INVALID_CREDENTIALS";

    // Account recovery
    public static final String ACCOUNT_RECOVERY_CONFIRMATION_FRAGMENT_TAG = "ACCOUNT_RECOVERY_CONFIRMATION_FRAGMENT_TAG";

    // Email confirmation
    public static final String EMAIL_CONFIRMATION_FRAGMENT_TAG = "EMAIL_CONFIRMATION";

    // General dialog message
    public final static String GENERAL_MESSAGE_FRAGMENT_TAG = "GENERAL_MESSAGE_FRAGMENT_TAG";

    // User already exist in firebase
    public static final String FIREBASE_USER_ALREADY_EXISTS_FRAGMENT_TAG = "FIREBASE_USER_ALREADY_EXISTS_FRAGMENT_TAG";

    // User invalid in firebase
    public static final String FIREBASE_INVALID_USER_FRAGMENT_TAG = "FIREBASE_INVALID_USER_FRAGMENT_TAG";

    // Location fence background service activated
    public static final String FENCE_BACKGROUND_SERVICE_ACTIVATED = "fence-background-service-activated";

    // Visit logger background service activated
    public static final String VISIT_LOGGER_BACKGROUND_SERVICE_ACTIVATED = "visit-logger-background-service-activated";

    // One hour in milliseconds
    public static final int ONE_HOUR_IN_MILLISECONDS = 60 * 60 * 1000;

    // Minute in milliseconds
    public static final int ONE_MINUTE_IN_MILLISECONDS = 60 * 1000;

    // Awareness fence job tag
    public static final String AWARENESS_FENCE_JOB_TAG = "AWARENESS_FENCE_JOB_TAG";

    // Awareness snapshot job tag
    public static final String AWARENESS_SNAPSHOT_JOB_TAG = "AWARENESS_SNAPSHOT_JOB_TAG";

    // Hot deal limit in days
    public static final int DEAL_HOT_LIMIT_DAYS = 5;

    // Hot deal limit in minutes
    public static final int DEAL_HOT_LIMIT_DAYS_IN_MINUTES = 60 * 24 * 5;

    // Notifications channel
    public static final String CHANNEL_ID_FOR_REMOTE_NOTIFICATIONS = "offrie_channel_1";
    /**
     * Remote and local notifications get separate ids ending in 1 and 2, each paired with a name
     * below. Android keeps a notification channel's settings under its id, so changing an id
     * already in use makes a new channel.
     */
    public static final String CHANNEL_ID_FOR_LOCAL_NOTIFICATIONS = "offrie_channel_2";
    public static final String CHANNEL_NAME_FOR_REMOTE_NOTIFICATIONS = "Offrie - Notifications Channel 1";
    public static final String CHANNEL_NAME_FOR_LOCAL_NOTIFICATIONS = "Offrie - Notifications Channel 2";

    // One day in seconds
    public static final int ONE_DAY_IN_SECONDS = 60 * 60 * 24;

    // Four hours in seconds
    public static final int FOUR_HOURS_IN_SECONDS = 60 * 60 * 4;

    // One minute in seconds
    public static final int ONE_MINUTE_IN_SECONDS = 60;

    // Location permission code
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 25;

    // Intervals of time on which the location service will ask new location updates
    public static final long LOCATION_UPDATES_INTERVAL_IN_MS = 20000;

    // Fast interval of time on which the location service will ask new location updates
    public static final long LOCATION_UPDATES_FAST_INTERVAL_IN_MS = 5000;

    // Frame budget in milliseconds at 60fps
    public static final int MAX_MILLISECONDS_BY_FRAME = 16;

    // Google sign in code
    public static final int RC_GOOGLE_SIGN_IN = 1;

    // Aval program
    public static final String AVAL_PROGRAM = "EXPERIENCIAS_AVAL";

    // Call request code response
    public static final int MAKE_CALL_REQUEST_CODE = 112;
}
