/*
 * Property keys passed to PropertiesManager.readProperty to look up the REST token and the base
 * URLs.
 */
package co.ralbemex.offrie.data.network.rest;

public class ApiRestConstants {
    public static final String TOKEN = "API_REST_TOKEN";
    public static final String REST_BASE_URL_PROPERTY = "API_REST_BASE_URL";
    public static final String BASE_URL_PROPERTY = "API_GRAPHQL_BASE_URL";
}
