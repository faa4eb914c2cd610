/*
 * Holds the model, OS version and token strings of a device for the REST layer. Each stays null
 * until set, and its mapper writes only the non-null ones.
 */
package co.ralbemex.offrie.data.entity.rest;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DeviceRest {

    private String model;
    private String osVersion;
    private String token;

    public String getModel() {
        return model;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getToken() {
        return token;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
