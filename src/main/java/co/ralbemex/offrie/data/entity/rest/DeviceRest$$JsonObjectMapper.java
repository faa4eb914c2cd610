/*
 * Reads and writes DeviceRest as a flat JSON object with three string keys: model, osVersion and
 * token. parse checks for an object, then passes each key's value to parseField. Keys it does not
 * recognise are ignored, and any nested value under them is skipped. serialize writes only the
 * non-null strings, so a device with all three null becomes {} when braces are requested.
 */
package co.ralbemex.offrie.data.entity.rest;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DeviceRest$$JsonObjectMapper extends JsonMapper<DeviceRest> {

	@Override
	public DeviceRest parse(JsonParser jsonParser) throws IOException {
		DeviceRest instance = new DeviceRest();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			// A value that is not an object, a JSON null included, is skipped and gives null.
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(DeviceRest instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("model".equals(fieldName)) {
			// A JSON null, object or array sets null. A number or boolean is stored as its text.
			instance.setModel(jsonParser.getValueAsString(null));
		} else if ("osVersion".equals(fieldName)) {
			instance.setOsVersion(jsonParser.getValueAsString(null));
		} else if ("token".equals(fieldName)) {
			instance.setToken(jsonParser.getValueAsString(null));
		}
	}

	@Override
	public void serialize(DeviceRest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		// When this flag is false, the fields are written inside an object the caller has already
		// opened.
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.getModel() != null) {
			jsonGenerator.writeStringField("model", object.getModel());
		}
		if (object.getOsVersion() != null) {
			jsonGenerator.writeStringField("osVersion", object.getOsVersion());
		}
		if (object.getToken() != null) {
			jsonGenerator.writeStringField("token", object.getToken());
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
