/*
 * Registers the device with the GraphQL backend for the logged-in user. Token, model, OS version
 * and platform go through GraphqlRequestBuilder alongside a registerDevice mutation body. The
 * request is handed to the connection builder as a sticky post under a fixed tag, and no response
 * reaches the caller.
 */
package co.ralbemex.offrie.data.network.rest.device;

import co.ralbemex.offrie.data.entity.rest.DeviceRest;
import co.ralbemex.offrie.data.network.rest.ApiConnectionBuilder;
import co.ralbemex.offrie.data.network.rest.graphql.GraphqlRequestBuilder;
import co.ralbemex.offrie.data.properties.PropertiesManager;

public class DeviceApiRestImpl implements DeviceApiRest {

  /**
   * The same tag is passed on every registration, so all such requests share one identifier in the
   * connection builder.
   */
  private static final String DEVICE_REGISTERING_TAG = "DEVICE_REGISTERING_TAG";
  private final ApiConnectionBuilder apiConnectionBuilder;
  private final String baseUrl;

  public DeviceApiRestImpl(ApiConnectionBuilder apiConnectionBuilder,
      PropertiesManager propertiesManager) {
    this.apiConnectionBuilder = apiConnectionBuilder;
    baseUrl = propertiesManager.readProperty("API_GRAPHQL_BASE_URL");
  }

  @Override public void updateDevice(DeviceRest deviceRest) {
    // The body keeps the #GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER marker where the mutation's
    // arguments go. The four values are supplied to the builder, not written into the string.
    String request = new GraphqlRequestBuilder()
        .addMobileToken(deviceRest.getToken())
        .addMobileModel(deviceRest.getModel())
        .addMobileOsVersion(deviceRest.getOsVersion())
        .addMobilePlatform().addRequestBody("" +
            "mutation{" +
            "  registerDevice(#GRAPH_QL_QUERY_PARAMETERS_PLACEHOLDER) {" +
            "    model" +
            "    osVersion" +
            "    token" +
            "  }" +
            "}").build();
    // The call's result is not used, and the method returns void, so callers cannot observe
    // success or failure.
    apiConnectionBuilder.createStickyPostForLoggedUser(baseUrl, request, DEVICE_REGISTERING_TAG);
  }
}
