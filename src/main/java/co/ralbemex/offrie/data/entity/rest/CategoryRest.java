/*
 * A plain holder for a category's code, two icon names, numeric id and name, which its JSON mapper
 * reads and writes through these getters and setters.
 */
package co.ralbemex.offrie.data.entity.rest;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A category as the backend sends it. icon1 is the list icon and icon2 the map pin.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CategoryRest {

    private String code;
    private String icon1;
    private String icon2;
    /**
     * A primitive, so a missing id reads as 0 and is still sent as 0.
     */
    private int id;
    private String name;

    public String getCode() {
        return code;
    }

    public String getIcon1() {
        return icon1;
    }

    public String getIcon2() {
        return icon2;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIcon1(String icon1) {
        this.icon1 = icon1;
    }

    public void setIcon2(String icon2) {
        this.icon2 = icon2;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
