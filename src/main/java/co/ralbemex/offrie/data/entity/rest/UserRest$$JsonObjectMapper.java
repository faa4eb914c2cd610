/*
 * Converts UserRest to and from JSON, handing the agreements and categories arrays to the
 * AgreementRest and CategoryRest mappers, which LoganSquare supplies once when the class loads.
 * parse walks one object, and parseField fills thirteen known names and ignores the rest.
 * serialize writes every non-null field, so each notification flag and each list is left out
 * entirely when unset.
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

public final class UserRest$$JsonObjectMapper extends JsonMapper<UserRest> {
	/**
	 * These two mappers are looked up once and shared by parse and serialize for every element of
	 * the agreements and categories arrays.
	 */
	private static final JsonMapper<AgreementRest> AGREEMENTREST__JSONOBJECTMAPPER = LoganSquare.mapperFor(AgreementRest.class);
	private static final JsonMapper<CategoryRest> CATEGORYREST__JSONOBJECTMAPPER = LoganSquare.mapperFor(CategoryRest.class);

	@Override
	public UserRest parse(JsonParser jsonParser) throws IOException {
		UserRest instance = new UserRest();
		// Fetches the first token when nothing has been read yet, as at the start of a document.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// Anything but an object, JSON null included, is skipped and gives null.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// Passes over any nested value that parseField left unread, such as one under an
			// unknown name.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(UserRest instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("acceptsEmailNotifications".equals(fieldName)) {
			// A JSON null becomes a null Boolean, which keeps "not chosen" apart from false; true
			// or false is boxed as it was read.
			instance.setAcceptsEmailNotifications(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getBooleanValue() : null);
		} else if ("acceptsPushNotifications".equals(fieldName)) {
			instance.setAcceptsPushNotifications(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getBooleanValue() : null);
		} else if ("agreements".equals(fieldName)) {
			// Only an array builds a list; any other value, null included, sets agreements to
			// null.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<AgreementRest> list = new ArrayList<AgreementRest>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					// The agreement mapper returns null for an element that is not an object. So
					// an array of one agreement object followed by null yields a two-entry list
					// whose second entry is null.
					list.add(AGREEMENTREST__JSONOBJECTMAPPER.parse(jsonParser));
				}
				instance.setAgreements(list);
			} else {
				instance.setAgreements(null);
			}
		} else if ("birthdate".equals(fieldName)) {
			instance.setBirthdate(jsonParser.getValueAsString(null));
		} else if ("categories".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<CategoryRest> list = new ArrayList<CategoryRest>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					// Categories follow the same rule: a non-object element becomes a null entry
					// in the list.
					list.add(CATEGORYREST__JSONOBJECTMAPPER.parse(jsonParser));
				}
				instance.setCategories(list);
			} else {
				instance.setCategories(null);
			}
		} else if ("deviceToken".equals(fieldName)) {
			instance.setDeviceToken(jsonParser.getValueAsString(null));
		} else if ("displayName".equals(fieldName)) {
			instance.setDisplayName(jsonParser.getValueAsString(null));
		} else if ("email".equals(fieldName)) {
			instance.setEmail(jsonParser.getValueAsString(null));
		} else if ("gender".equals(fieldName)) {
			instance.setGender(jsonParser.getValueAsString(null));
		} else if ("generalNotifications".equals(fieldName)) {
			instance.setGeneralNotifications(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getBooleanValue() : null);
		} else if ("phone".equals(fieldName)) {
			instance.setPhone(jsonParser.getValueAsString(null));
		} else if ("photoUrl".equals(fieldName)) {
			instance.setPhotoUrl(jsonParser.getValueAsString(null));
		} else if ("uid".equals(fieldName)) {
			instance.setUid(jsonParser.getValueAsString(null));
		}
	}

	@Override
	public void serialize(UserRest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		// Written only when set, so an unchosen flag is left out instead of being sent as false.
		if (object.getAcceptsEmailNotifications() != null) {
			jsonGenerator.writeBooleanField("acceptsEmailNotifications", object.getAcceptsEmailNotifications());
		}
		if (object.getAcceptsPushNotifications() != null) {
			jsonGenerator.writeBooleanField("acceptsPushNotifications", object.getAcceptsPushNotifications());
		}
		// A null list leaves the key out, while an empty list is written as an empty array.
		List<AgreementRest> lslist = object.getAgreements();
		if (lslist != null) {
			jsonGenerator.writeFieldName("agreements");
			jsonGenerator.writeStartArray();
			// Null entries are skipped, so a parsed two-entry list whose second entry is null is
			// written back as a one-element array.
			for (AgreementRest lslistItem : lslist) {
				if (lslistItem != null) {
					AGREEMENTREST__JSONOBJECTMAPPER.serialize(lslistItem, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (object.getBirthdate() != null) {
			jsonGenerator.writeStringField("birthdate", object.getBirthdate());
		}
		List<CategoryRest> lslist2 = object.getCategories();
		if (lslist2 != null) {
			jsonGenerator.writeFieldName("categories");
			jsonGenerator.writeStartArray();
			for (CategoryRest lslistItem2 : lslist2) {
				if (lslistItem2 != null) {
					CATEGORYREST__JSONOBJECTMAPPER.serialize(lslistItem2, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (object.getDeviceToken() != null) {
			jsonGenerator.writeStringField("deviceToken", object.getDeviceToken());
		}
		if (object.getDisplayName() != null) {
			jsonGenerator.writeStringField("displayName", object.getDisplayName());
		}
		if (object.getEmail() != null) {
			jsonGenerator.writeStringField("email", object.getEmail());
		}
		if (object.getGender() != null) {
			jsonGenerator.writeStringField("gender", object.getGender());
		}
		if (object.getGeneralNotifications() != null) {
			jsonGenerator.writeBooleanField("generalNotifications", object.getGeneralNotifications());
		}
		if (object.getPhone() != null) {
			jsonGenerator.writeStringField("phone", object.getPhone());
		}
		if (object.getPhotoUrl() != null) {
			jsonGenerator.writeStringField("photoUrl", object.getPhotoUrl());
		}
		if (object.getUid() != null) {
			jsonGenerator.writeStringField("uid", object.getUid());
		}
		// Closes the object only if this call opened it, so the start and end always come as a
		// pair.
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
