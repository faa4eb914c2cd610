/*
 * Firebase bean for a suggested agreement, holding four text properties: comments, entity, name
 * and suggestedBy. It has no key field, so a stored suggestion's identity is kept outside the
 * object, and unknown properties in the data are ignored on read.
 */
package co.ralbemex.offrie.data.entity.remote;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class AgreementSuggestionRemote {

    private String comments;
    private String entity;
    private String name;
    private String suggestedBy;


    public String getComments() {
        return comments;
    }

    public String getEntity() {
        return entity;
    }

    public String getName() {
        return name;
    }

    public String getSuggestedBy() {
        return suggestedBy;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSuggestedBy(String suggestedBy) {
        this.suggestedBy = suggestedBy;
    }
}
