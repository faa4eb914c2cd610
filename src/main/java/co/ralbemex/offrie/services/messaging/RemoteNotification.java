package co.ralbemex.offrie.services.messaging;

/**
 * A push notification as RemoteNotificationBuilder reads it from the message extras: what is shown
 * (title, body), the tag it is posted under, and what it is about (type and the id of that item).
 */
public class RemoteNotification {

    /**
     * What a notification is about. Its name travels in the intent that opens the app, where the
     * notification dialog matches it.
     */
    public enum Type {
        INFORMATIVE,
        AGREEMENT,
        DEAL,
        PROFILE,
        MERCHANT
    }

    private String title;
    private String body;
    private String tag;
    private String country;
    private Type type;
    private int typeId;

    public RemoteNotification() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
