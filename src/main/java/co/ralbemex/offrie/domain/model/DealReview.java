/*
 * Holds a review's rating and commentary. It is serializable, and its JSON mapper builds it
 * through the no-argument constructor and the setters.
 */
package co.ralbemex.offrie.domain.model;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(
        fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DealReview implements Serializable {
    /**
     * Boxed, so a missing rating stays null both when parsed from JSON and when written back.
     */
    private Integer rating;
    private String commentary;

    public DealReview(){

    };

    public DealReview(Integer rating, String commentary) {
        this.rating = rating;
        this.commentary = commentary;
    }

    public String getCommentary() {
        return commentary;
    }

    public Integer getRating() {
        return rating;
    }

    public void setCommentary(String commentary) {
        this.commentary = commentary;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }
}
