/*
 * Holds the string constants used for analytics: screen names, event categories, actions, labels
 * and parameter keys, grouped by the section markers. Every value is a static final String built
 * only from literals, so it is a compile-time constant that the compiler copies into each class
 * that uses it. After a value changes, those classes must be recompiled to send the new text.
 */
package co.ralbemex.offrie.analytics;

public class AnalyticsConstants {
  // ----------------------------------- SCREENS --------------------------------------------------
  public static final String SCREEN_MAP = "Screen Map";
  /**
   * A screen name passed to GaLogger.logActiveScreen is set on the tracker unchanged, with no
   * prefix or parentheses added.
   */
  public static final String SCREEN_LIST_MODE = "Screen List";
  public static final String LABEL_SEARCH_BAR_CLICKED = "Map Show SearchBar Button";
  public static final String LABEL_SEARCH_CANCELLED = "Map Cancel Search Button";

  public static final String SCREEN_SIGN_IN = "Screen SignIn";
  public static final String SCREEN_DEAL_DETAIL = "Screen Deal Detail";

  public static final String SCREEN_SETTINGS = "Screen Settings";
  public static final String SCREEN_USER_AGREEMENTS = "Screen User Agreements";
  public static final String SCREEN_USER_CATEGORIES = "Screen User categories";
  public static final String SCREEN_USER_MERCHANTS = "Screen User merchants";

  public static final String SCREEN_PROFILE = "Screen profile";

  public static final String SCREEN_LIST_MERCHANTS = "Screen list merchants";

  // ---------------------------------- CATEGORIES ------------------------------------------------
  public static final String CATEGORY_LOCATION_FENCES = "Category Location Fences";
  /**
   * ACTION_LOAD_DATA and ACTION_SEND_DATA are general action names; they sit under the fence
   * category, but no code here ties them to it.
   */
  public static final String ACTION_LOAD_DATA = "Load Data";
  public static final String ACTION_SEND_DATA = "Send Data";
  /**
   * The + joins two literals at compile time, which gives the single constant Notification by
   * Location Launched; the split only wraps the line.
   */
  public static final String LABEL_NOTIFICATIONS_BY_LOCATION_LAUNCHED = "Notification by Location" +
      " Launched";
  public static final String LABEL_NOTIFICATION_BY_LOCATION_LAUNCH_ERROR =
      "Notification by Location" +
      " Launch error";

  public static final String CATEGORY_DEALS = "Category Deals";
  public static final String LABEL_SYNC_DEALS = "Deals Synced";
  public static final String LABEL_SYNC_DEALS_ERROR = "Deals Sync error";
  /**
   * Labels and parameter strings are not combined here; GaLogger.buildLabel joins them at send
   * time. With LABEL_SYNC_DEALS and this parameter, the label becomes Deals Synced (Error loading
   * deals).
   */
  public static final String PARAMETER_ERROR_LOADING_DEALS = "Error loading deals";
  public static final String PARAMETER_ERROR_NO_DEALS_IN_LOCATION = "No deals in location";
  /**
   * When given to GaLogger as map keys, these strings appear as key:value pairs, for example
   * label(Place name:value, Google Place ID:value), in the map's own iteration order.
   */
  public static final String PARAMETER_PLACE_LIKELIHOOD = "Place likelihood";
  public static final String PARAMETER_GOOGLE_PLACE_ID = "Google Place ID";
  public static final String PARAMETER_PLACE_NAME = "Place name";

  public static final String CATEGORY_MENU = "Category Menu";

  public static final String CATEGORY_BRANCH_VISIT = "Category Branch Visit";
  public static final String LABEL_BRANCH_VISIT = "Branch visit";
  public static final String PARAMETER_USER_ID = "User ID";
  public static final String PARAMETER_BRANCH_OFFICE_ID = "Branch Office ID";
  public static final String ANALYTICS_ACTION_BRANCH_OFFICE_VISIT = "Branch Office Visit";
  public static final String PARAMETER_FENCE_ID = "Fence ID";

  public static final String CATEGORY_SIGN_IN_SIGN_UP = "Category SignIn/SignUp";
  /**
   * This label ends in With and names no source. Passed to GaLogger with PARAMETER_EMAIL as its
   * single parameter, it reads Sign In Loaded User With (Email).
   */
  public static final String LABEL_SIGN_IN_LOADED_USER = "Sign In Loaded User With";
  public static final String LABEL_SIGN_IN_LOADED_USER_FACEBOOK_ERROR = "Sign In Loaded User With " +
      "Facebook error";
  public static final String LABEL_SIGN_IN_LOADED_USER_EMAIL_ERROR = "Sign In Loaded User With " +
      "Email error";

  public static final String LABEL_SIGN_IN_LOADED_USER_GOOGLE_ERROR = "Sign In Loaded User " +
      "With Google error";

  /**
   * These sign-in method names can serve as the single parameter for LABEL_SIGN_IN_LOADED_USER and
   * LABEL_SIGN_UP.
   */
  public static final String PARAMETER_EMAIL = "Email";
  public static final String PARAMETER_FACEBOOK = "Facebook";
  public static final String PARAMETER_GOOGLE = "Google";
  public static final String LABEL_SIGN_UP = "Sign In/Sign Up Send Create User With";

  public static final String CATEGORY_PROFILE = "Category Profile";
  public static final String LABEL_UPDATE_PROFILE = "Update profile button pressed";

  public static final String CATEGORY_MERCHANTS_BY_NOTIFICATION = "Category Merchant by " +
      "notification";
  public static final String LABEL_MERCHANT_LOADED = "Merchant loaded";

  public static final String CATEGORY_AGREEMENTS = "Category Agreements";
  public static final String LABEL_TERMS_AND_CONDITIONS_ACCEPTED = "Terms And Conditions Accepted";

  public static final String CATEGORY_MERCHANTS = "Category Merchants";
  public static final String LABE_SAVE_DEAL = "Saved deal pressed";
  public static final String LABEL_UNSAVE_DEAL = "Unsaved deal pressed";
  public static final String LABEL_SHARE_DEAL = "Button share deal pressed";

  public static final String CATEGORY_CATEGORIES_PREFERENCE = "Category categories preference";
  public static final String LABEL_PREFERENCES_CHANGED = "Preferences changed";

  public static final String LABEL_ADD_FAVORITE_MERCHANT = "Merchant added to favorite";
  public static final String LABEL_REMOVE_FAVORITE_MERCHANT = "Merchant remove from favorite";
  public static final String LABEL_RATING_DEAL = "Button rating deal pressed";
  public static final String LABEL_SHARE_APPLICATION = "Share application button pressed";

  public static final String LABEL_DEAL_DETAIL_LOADED = "Deal Detail Loaded";
  public static final String LABEL_DEAL_OPEN_NAVIGATION_BUTTON = "Deal Open Navigation Button";

  // ----------------------------- ACTIONS --------------------------------------------------------
  public static final String ACTION_PRESS_BUTTON = "Press Button";

}
