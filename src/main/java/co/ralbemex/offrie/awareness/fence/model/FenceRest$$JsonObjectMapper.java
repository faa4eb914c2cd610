/*
 * Converts FenceRest to and from JSON for LoganSquare, using Jackson's streaming parser and
 * generator. parse walks one object and hands each field name, with its value token, to
 * parseField, which sets the matching property. serialize writes one field per non-null property
 * under the same nine key names, so the names in both methods must stay in step.
 */
package co.ralbemex.offrie.awareness.fence.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FenceRest$$JsonObjectMapper extends JsonMapper<FenceRest> {
  @Override
  public FenceRest parse(JsonParser jsonParser) throws IOException {
    FenceRest object = new FenceRest();
    // A fresh parser has no current token yet, so it is advanced once; a parser already on a
    // token, such as inside an enclosing object, is used where it stands.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as an array or a number, is skipped as a whole and yields
    // null rather than an empty FenceRest.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(object, fieldName, jsonParser);
      // After parseField, skipChildren jumps over a nested object or array, such as the value of
      // an unknown key, so the loop resumes at the next field name. For scalar values it does
      // nothing.
      jsonParser.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(FenceRest object, String fieldName, JsonParser jsonParser)
          throws
      IOException {
    if ("active".equals(fieldName)) {
      // A JSON null gives null instead of the false that getValueAsBoolean would return. The same
      // guard keeps every boxed field nullable, and unknown keys fall through all branches
      // untouched.
      object.setActive(jsonParser.getCurrentToken()
              != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
    } else if ("defaultNotificationMessage".equals(fieldName)) {
      object.setDefaultNotificationMessage(jsonParser.getValueAsString((String) null));
    } else if ("dwellTimeInMills".equals(fieldName)) {
      object.setDwellTimeInMills(jsonParser.getCurrentToken()
              != JsonToken.VALUE_NULL ? Long.valueOf(jsonParser.getValueAsLong()) : null);
    } else if ("fenceId".equals(fieldName)) {
      object.setFenceId(jsonParser.getCurrentToken()
              != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("latitude".equals(fieldName)) {
      object.setLatitude(jsonParser.getCurrentToken()
              != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
    } else if ("longitude".equals(fieldName)) {
      object.setLongitude(jsonParser.getCurrentToken()
              != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
    } else if ("notificationsPerDay".equals(fieldName)) {
      object.setNotificationsPerDay(jsonParser.getCurrentToken()
              != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("radius".equals(fieldName)) {
      object.setRadius(jsonParser.getCurrentToken()
              != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
    } else if ("showsNotification".equals(fieldName)) {
      object.setShowsNotification(jsonParser.getCurrentToken()
              != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
    }
  }

  @Override
  public void serialize(FenceRest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd)
          throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null properties are left out rather than written as null. parse also leaves a missing key
    // null, so both forms round-trip to the same object.
    if (object.getActive() != null) {
      jsonGenerator.writeBooleanField("active", object.getActive().booleanValue());
    }
    if (object.getDefaultNotificationMessage() != null) {
      jsonGenerator.writeStringField("defaultNotificationMessage", object.getDefaultNotificationMessage());
    }
    if (object.getDwellTimeInMills() != null) {
      jsonGenerator.writeNumberField("dwellTimeInMills", object.getDwellTimeInMills().longValue());
    }
    if (object.getFenceId() != null) {
      jsonGenerator.writeNumberField("fenceId", object.getFenceId().intValue());
    }
    if (object.getLatitude() != null) {
      jsonGenerator.writeNumberField("latitude", object.getLatitude().doubleValue());
    }
    if (object.getLongitude() != null) {
      jsonGenerator.writeNumberField("longitude", object.getLongitude().doubleValue());
    }
    if (object.getNotificationsPerDay() != null) {
      jsonGenerator.writeNumberField("notificationsPerDay", object.getNotificationsPerDay().intValue());
    }
    if (object.getRadius() != null) {
      jsonGenerator.writeNumberField("radius", object.getRadius().doubleValue());
    }
    if (object.getShowsNotification() != null) {
      jsonGenerator.writeBooleanField("showsNotification", object.getShowsNotification().booleanValue());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
