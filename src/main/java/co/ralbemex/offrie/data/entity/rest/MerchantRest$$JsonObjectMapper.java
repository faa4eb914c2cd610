/*
 * Reads and writes MerchantRest as JSON, and the DealRest mapper parses and writes each element of
 * the deals list. parse checks for an object and passes each key to parseField, skipping the
 * values under keys it does not know. serialize leaves out null strings and a null deals list. It
 * always writes id and isFavoriteMerchant, because both are primitives.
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

public final class MerchantRest$$JsonObjectMapper extends JsonMapper<MerchantRest> {
	private static final JsonMapper<DealRest> DEALREST__JSONOBJECTMAPPER = LoganSquare.mapperFor(DealRest.class);

	@Override
	public MerchantRest parse(JsonParser jsonParser) throws IOException {
		MerchantRest instance = new MerchantRest();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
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
	public void parseField(MerchantRest instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("country".equals(fieldName)) {
			instance.setCountry(jsonParser.getValueAsString(null));
		} else if ("deals".equals(fieldName)) {
			// Only an array yields a list. [] gives an empty list, while null or any other value
			// sets deals to null.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<DealRest> list = new ArrayList<DealRest>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					// A JSON null element fails the DealRest mapper's object check and comes back
					// as null, which is then stored in the list as a null entry.
					list.add(DEALREST__JSONOBJECTMAPPER.parse(jsonParser));
				}
				instance.setDeals(list);
			} else {
				instance.setDeals(null);
			}
		} else if ("id".equals(fieldName)) {
			// id has no null branch. A JSON null here makes getIntValue throw, and a missing key
			// leaves 0.
			instance.setId(jsonParser.getIntValue());
		} else if ("isFavoriteMerchant".equals(fieldName)) {
			// Only true or false tokens are accepted here. A missing key leaves the flag false.
			instance.setIsFavoriteMerchant(jsonParser.getBooleanValue());
		} else if ("logo".equals(fieldName)) {
			instance.setLogo(jsonParser.getValueAsString(null));
		} else if ("name".equals(fieldName)) {
			instance.setName(jsonParser.getValueAsString(null));
		}
	}

	@Override
	public void serialize(MerchantRest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.getCountry() != null) {
			jsonGenerator.writeStringField("country", object.getCountry());
		}
		List<DealRest> lslist = object.getDeals();
		if (lslist != null) {
			jsonGenerator.writeFieldName("deals");
			jsonGenerator.writeStartArray();
			for (DealRest lslistItem : lslist) {
				// Null deals are skipped, so the written array can be shorter than the list. A
				// null entry picked up while parsing is dropped on the way back out.
				if (lslistItem != null) {
					DEALREST__JSONOBJECTMAPPER.serialize(lslistItem, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}

		jsonGenerator.writeNumberField("id", object.getId());
		// This flag is written on every call, as false when it was never set.
		jsonGenerator.writeBooleanField("isFavoriteMerchant", object.isFavoriteMerchant());
		if (object.getLogo() != null) {
			jsonGenerator.writeStringField("logo", object.getLogo());
		}
		if (object.getName() != null) {
			jsonGenerator.writeStringField("name", object.getName());
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
