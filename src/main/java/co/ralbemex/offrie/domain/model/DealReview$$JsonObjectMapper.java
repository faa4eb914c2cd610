/*
 * Converts DealReview to and from JSON with a streaming Jackson parser and generator, as a
 * LoganSquare mapper. parse walks one object token by token and passes each field to parseField,
 * which acts only on commentary and rating. serialize writes those same two fields and leaves out
 * any that are null.
 */
package co.ralbemex.offrie.domain.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DealReview$$JsonObjectMapper extends JsonMapper<DealReview> {
  @Override
  public DealReview parse(JsonParser jsonParser) throws IOException {
    DealReview instance = new DealReview();
    // Advances when the parser has not yet been read, so the method works both on a fresh parser
    // and on one already positioned at the object.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as a JSON null or an array, is skipped and returns null instead of
    // a review.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested content that parseField did not consume, so the loop resumes at the next
      // field name; for scalar values this has no effect.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DealReview instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("commentary".equals(fieldName)) {
      instance.setCommentary(jsonParser.getValueAsString((String) null));
    } else if ("rating".equals(fieldName)) {
      // Checks for a JSON null first, so a null rating stays null rather than becoming 0.
      instance.setRating(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt()));
    }
  }

  @Override
  public void serialize(DealReview object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // False when the caller writes the surrounding braces itself.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCommentary() != null) {
      jsonGenerator.writeStringField("commentary", object.getCommentary());
    }
    if (object.getRating() != null) {
      jsonGenerator.writeNumberField("rating", object.getRating().intValue());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
