package co.ralbemex.offrie.data.entity.rest;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * An agreement as the backend sends it. The numeric id becomes the string key of the local and
 * domain forms; nameEs and descriptionEs are the texts shown.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AgreementRest {

    private String code;
    private String description;
    private String descriptionEs;
    private String icon;
    private int id;
    private String nameEs;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionEs() {
        return descriptionEs;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getNameEs() {
        return nameEs;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionEs(String descriptionEs) {
        this.descriptionEs = descriptionEs;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNameEs(String nameEs) {
        this.nameEs = nameEs;
    }
}
