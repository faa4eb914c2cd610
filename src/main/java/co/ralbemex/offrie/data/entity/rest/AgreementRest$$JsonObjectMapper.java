/*
 * Converts AgreementRest to and from JSON with Jackson's streaming parser and generator, under
 * LoganSquare's JsonMapper. parse walks one object, passing each field name and value to
 * parseField, which fills six known names and ignores any other. serialize writes the same six
 * names back.
 */
package co.ralbemex.offrie.data.entity.rest;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AgreementRest$$JsonObjectMapper extends JsonMapper<AgreementRest> {
	@Override
	public AgreementRest parse(JsonParser jsonParser) throws IOException {
		AgreementRest instance = new AgreementRest();
		// Advances onto the first token when the parser has not started yet, as at the top level
		// of a document.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// Any value that is not an object, including a JSON null, is stepped over and yields null
		// rather than an empty agreement.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// After a field is handled, any object or array value that parseField did not consume,
			// such as one under an unknown name, is skipped whole. This leaves the loop on the
			// next field name.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(AgreementRest instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("code".equals(fieldName)) {
			instance.setCode(jsonParser.getValueAsString(null));
		} else if ("description".equals(fieldName)) {
			instance.setDescription(jsonParser.getValueAsString(null));
		} else if ("descriptionEs".equals(fieldName)) {
			instance.setDescriptionEs(jsonParser.getValueAsString(null));
		} else if ("icon".equals(fieldName)) {
			instance.setIcon(jsonParser.getValueAsString(null));
		} else if ("id".equals(fieldName)) {
			instance.setId(jsonParser.getIntValue());
		} else if ("nameEs".equals(fieldName)) {
			instance.setNameEs(jsonParser.getValueAsString(null));
		}
	}

	@Override
	public void serialize(AgreementRest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.getCode() != null) {
			jsonGenerator.writeStringField("code", object.getCode());
		}
		if (object.getDescription() != null) {
			jsonGenerator.writeStringField("description", object.getDescription());
		}
		if (object.getDescriptionEs() != null) {
			jsonGenerator.writeStringField("descriptionEs", object.getDescriptionEs());
		}
		if (object.getIcon() != null) {
			jsonGenerator.writeStringField("icon", object.getIcon());
		}
		// The id is written even when unset, as 0, while each string field is left out when it is
		// null.
		jsonGenerator.writeNumberField("id", object.getId());
		if (object.getNameEs() != null) {
			jsonGenerator.writeStringField("nameEs", object.getNameEs());
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
