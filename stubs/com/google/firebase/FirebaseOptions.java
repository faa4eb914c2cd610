// Stand-in for com.google.firebase.FirebaseOptions (firebase-common): the project settings that
// the google-services string resources carry.
package com.google.firebase;

import android.content.Context;
import android.content.res.Resources;

/** Application id, API key and database URL of the Firebase project. */
public final class FirebaseOptions {

  private final String applicationId;
  private final String apiKey;
  private final String databaseUrl;

  private FirebaseOptions(String applicationId, String apiKey, String databaseUrl) {
    this.applicationId = applicationId;
    this.apiKey = apiKey;
    this.databaseUrl = databaseUrl;
  }

  /** Reads the google-services strings; null when the app id resource is missing or empty. */
  public static FirebaseOptions fromResource(Context context) {
    String applicationId = readString(context, "google_app_id");
    if (applicationId == null || applicationId.isEmpty()) {
      return null;
    }
    return new FirebaseOptions(applicationId, readString(context, "google_api_key"),
        readString(context, "firebase_database_url"));
  }

  private static String readString(Context context, String name) {
    Resources resources = context.getResources();
    int id = resources.getIdentifier(name, "string", context.getPackageName());
    return id == 0 ? null : resources.getString(id);
  }

  public String getApplicationId() {
    return applicationId;
  }

  public String getApiKey() {
    return apiKey;
  }

  public String getDatabaseUrl() {
    return databaseUrl;
  }
}
