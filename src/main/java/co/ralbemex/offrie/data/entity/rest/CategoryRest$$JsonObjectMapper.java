/*
 * Converts CategoryRest to and from JSON with Jackson streaming calls. parse reads one object, and
 * parseField sets code, both icons, id and name, ignoring any other name. serialize writes those
 * five back and leaves out null strings.
 */
package co.ralbemex.offrie.data.entity.rest;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CategoryRest$$JsonObjectMapper extends JsonMapper<CategoryRest> {
	@Override
	public CategoryRest parse(JsonParser jsonParser) throws IOException {
		CategoryRest instance = new CategoryRest();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// A JSON null or other non-object value is skipped and returns null, so a caller parsing
		// an array of categories gets a null entry for it.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// Skips a nested object or array left under an unknown name, which keeps the loop on
			// field names.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(CategoryRest instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("code".equals(fieldName)) {
			instance.setCode(jsonParser.getValueAsString(null));
		} else if ("icon1".equals(fieldName)) {
			instance.setIcon1(jsonParser.getValueAsString(null));
		} else if ("icon2".equals(fieldName)) {
			instance.setIcon2(jsonParser.getValueAsString(null));
		} else if ("id".equals(fieldName)) {
			instance.setId(jsonParser.getIntValue());
		} else if ("name".equals(fieldName)) {
			instance.setName(jsonParser.getValueAsString(null));
		}
	}

	@Override
	public void serialize(CategoryRest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		// Passing false for writeStartAndEnd lets a caller that has already opened an object write
		// these fields into it.
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.getCode() != null) {
			jsonGenerator.writeStringField("code", object.getCode());
		}
		if (object.getIcon1() != null) {
			jsonGenerator.writeStringField("icon1", object.getIcon1());
		}
		if (object.getIcon2() != null) {
			jsonGenerator.writeStringField("icon2", object.getIcon2());
		}
		// Always written, so an unset id goes out as 0.
		jsonGenerator.writeNumberField("id", object.getId());
		if (object.getName() != null) {
			jsonGenerator.writeStringField("name", object.getName());
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
