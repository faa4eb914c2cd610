/*
 * Converts BranchOfficeRest to and from JSON, handing each element of the nested deals array to
 * the DealRest mapper, which LoganSquare supplies once for the class. parse walks one object field
 * by field, and parseField fills the known names. serialize writes each non-null field plus the
 * id, which is always present.
 */
package co.ralbemex.offrie.data.entity.rest;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class BranchOfficeRest$$JsonObjectMapper extends JsonMapper<BranchOfficeRest> {
	private static final JsonMapper<DealRest> DEALREST__JSONOBJECTMAPPER = LoganSquare.mapperFor(DealRest.class);

	@Override
	public BranchOfficeRest parse(JsonParser jsonParser) throws IOException {
		BranchOfficeRest instance = new BranchOfficeRest();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// A value that is not an object, JSON null included, is skipped and produces null.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		// Each pass reads a name, moves to its value and lets parseField consume it; skipChildren
		// then passes over any nested value that was left unread.
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(BranchOfficeRest instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("address1".equals(fieldName)) {
			instance.setAddress1(jsonParser.getValueAsString(null));
		} else if ("address2".equals(fieldName)) {
			instance.setAddress2(jsonParser.getValueAsString(null));
		} else if ("country".equals(fieldName)) {
			instance.setCountry(jsonParser.getValueAsString(null));
		} else if ("deals".equals(fieldName)) {
			// Only an array builds a new list, with one entry per element in array order. Any
			// other value, null included, sets deals to null.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<DealRest> list = new ArrayList<DealRest>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					list.add(DEALREST__JSONOBJECTMAPPER.parse(jsonParser));
				}
				instance.setDeals(list);
			} else {
				instance.setDeals(null);
			}
		} else if ("googlePlaceId".equals(fieldName)) {
			instance.setGooglePlaceId(jsonParser.getValueAsString(null));
		} else if ("id".equals(fieldName)) {
			instance.setId(jsonParser.getIntValue());
		} else if ("latitude".equals(fieldName)) {
			// A JSON null gives a null Float rather than 0, so a missing coordinate stays distinct
			// from a real 0.0. The value is read as a float, so a long number is narrowed:
			// -74.0721234 comes back as about -74.07212.
			instance.setLatitude(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? new Float(jsonParser.getFloatValue()) : null);
		} else if ("longitude".equals(fieldName)) {
			instance.setLongitude(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? new Float(jsonParser.getFloatValue()) : null);
		} else if ("name".equals(fieldName)) {
			instance.setName(jsonParser.getValueAsString(null));
		} else if ("phone1".equals(fieldName)) {
			instance.setPhone1(jsonParser.getValueAsString(null));
		} else if ("phone2".equals(fieldName)) {
			instance.setPhone2(jsonParser.getValueAsString(null));
		} else if ("schedule".equals(fieldName)) {
			instance.setSchedule(jsonParser.getValueAsString(null));
		}
	}

	@Override
	public void serialize(BranchOfficeRest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.getAddress1() != null) {
			jsonGenerator.writeStringField("address1", object.getAddress1());
		}
		if (object.getAddress2() != null) {
			jsonGenerator.writeStringField("address2", object.getAddress2());
		}
		if (object.getCountry() != null) {
			jsonGenerator.writeStringField("country", object.getCountry());
		}
		// The deals key is left out entirely when the list is null, while an empty list is written
		// as an empty array.
		List<DealRest> lslist = object.getDeals();
		if (lslist != null) {
			jsonGenerator.writeFieldName("deals");
			jsonGenerator.writeStartArray();
			for (DealRest lslistItem : lslist) {
				// Null entries are dropped, so a list holding a deal, a null and another deal is
				// written as a two-element array.
				if (lslistItem != null) {
					DEALREST__JSONOBJECTMAPPER.serialize(lslistItem, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (object.getGooglePlaceId() != null) {
			jsonGenerator.writeStringField("googlePlaceId", object.getGooglePlaceId());
		}
		// The id is always written, as 0 when it was never set.
		jsonGenerator.writeNumberField("id", object.getId());
		// Coordinates are written only when present, which mirrors the null handling in
		// parseField.
		if (object.getLatitude() != null) {
			jsonGenerator.writeNumberField("latitude", object.getLatitude());
		}
		if (object.getLongitude() != null) {
			jsonGenerator.writeNumberField("longitude", object.getLongitude());
		}
		if (object.getName() != null) {
			jsonGenerator.writeStringField("name", object.getName());
		}
		if (object.getPhone1() != null) {
			jsonGenerator.writeStringField("phone1", object.getPhone1());
		}
		if (object.getPhone2() != null) {
			jsonGenerator.writeStringField("phone2", object.getPhone2());
		}
		if (object.getSchedule() != null) {
			jsonGenerator.writeStringField("schedule", object.getSchedule());
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
