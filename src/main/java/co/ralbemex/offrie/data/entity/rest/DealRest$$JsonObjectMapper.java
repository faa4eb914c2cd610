/*
 * Converts between JSON objects and DealRest instances using a streaming Jackson parser and
 * generator. parse walks the keys of one object and passes each value to parseField, which calls
 * the matching setter. Nested agreements, branch offices, reviews and categories are handed to the
 * mappers for those types, which are held in static fields. serialize writes the same keys in the
 * same alphabetical order, leaving out every null property except the primitive id.
 */
package co.ralbemex.offrie.data.entity.rest;

import co.ralbemex.offrie.domain.model.DealReview;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DealRest$$JsonObjectMapper extends JsonMapper<DealRest> {
	/**
	 * The nested-type mappers are looked up once, when the class loads, and shared by every parse
	 * and serialize call.
	 */
	private static final JsonMapper<CategoryRest> CATEGORY_REST__JSONOBJECTMAPPER = LoganSquare.mapperFor(CategoryRest.class);
	private static final JsonMapper<DealReview> DEALREVIEW__JSONOBJECTMAPPER = LoganSquare.mapperFor(DealReview.class);
	private static final JsonMapper<AgreementRest> AGREEMENTREST__JSONOBJECTMAPPER = LoganSquare.mapperFor(AgreementRest.class);
	private static final JsonMapper<BranchOfficeRest> BRANCHOFFICEREST__JSONOBJECTMAPPER = LoganSquare.mapperFor(BranchOfficeRest.class);

	@Override
	public DealRest parse(JsonParser jsonParser) throws IOException {
		DealRest instance = new DealRest();
		// A fresh parser has no current token yet, so it is moved forward once. If the caller
		// already placed it on the object's opening brace, this step is skipped.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// A value that is not an object, such as a JSON null or an array, is skipped whole and
		// gives null rather than an empty DealRest.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		// Each pass starts on a field name, and nextToken moves onto its value before parseField
		// reads it.
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// After parseField, the parser stands on a scalar or on the closing token of what it
			// consumed, so this call does nothing there. For a key that is not recognised, or a
			// list key whose value is an object, it jumps past the whole subtree so the loop
			// resumes at the next key.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(DealRest instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("additionalInformation".equals(fieldName)) {
			// getValueAsString returns null for a JSON null, an object or an array. For other
			// scalars it returns the text form, so a value of 5 is stored as the string "5".
			instance.setAdditionalInformation(jsonParser.getValueAsString(null));
		} else if ("agreements".equals(fieldName)) {
			// Only a real array produces a list. [] gives an empty list, while null or any other
			// value sets agreements to null.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<AgreementRest> list = new ArrayList<AgreementRest>();
				// Each element is parsed by the nested mapper while the parser stands on the
				// element's first token. The loop ends on the closing bracket.
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					list.add(AGREEMENTREST__JSONOBJECTMAPPER.parse(jsonParser));
				}
				instance.setAgreements(list);
			} else {
				instance.setAgreements(null);
			}
		} else if ("averageRating".equals(fieldName)) {
			// A JSON null gives null and a number gives its float value. getFloatValue throws on a
			// string or boolean token.
			instance.setAverageRating(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? new Float(jsonParser.getFloatValue()) : null);
		} else if ("branchOffices".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<BranchOfficeRest> list = new ArrayList<BranchOfficeRest>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					list.add(BRANCHOFFICEREST__JSONOBJECTMAPPER.parse(jsonParser));
				}
				instance.setBranchOffices(list);
			} else {
				instance.setBranchOffices(null);
			}
		} else if ("categories".equals(fieldName)) {
			// categories is one nested object, not a list, and the category mapper parses all of
			// it.
			instance.setCategories(CATEGORY_REST__JSONOBJECTMAPPER.parse(jsonParser));
		} else if ("daysOfAvailability".equals(fieldName)) {
			instance.setDaysOfAvailability(jsonParser.getValueAsString(null));
		} else if ("description".equals(fieldName)) {
			instance.setDescription(jsonParser.getValueAsString(null));
		} else if ("discount".equals(fieldName)) {
			instance.setDiscount(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
		} else if ("discountType".equals(fieldName)) {
			instance.setDiscountType(jsonParser.getValueAsString(null));
		} else if ("endsOn".equals(fieldName)) {
			// endsOn and startsOn are read as longs, with a JSON null kept as null.
			instance.setEndsOn(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getLongValue() : null);
		} else if ("headline".equals(fieldName)) {
			instance.setHeadline(jsonParser.getValueAsString(null));
		} else if ("id".equals(fieldName)) {
			// id has no null branch. A JSON null here makes getIntValue throw, and a missing key
			// leaves the default 0.
			instance.setId(jsonParser.getIntValue());
		} else if ("image".equals(fieldName)) {
			instance.setImage(jsonParser.getValueAsString(null));
		} else if ("isFavoriteDeal".equals(fieldName)) {
			// getBooleanValue accepts only true or false tokens and throws on any other token
			// apart from the null handled here.
			instance.setIsFavoriteDeal(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getBooleanValue() : null);
		} else if ("isHot".equals(fieldName)) {
			instance.setIsHot(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getBooleanValue() : null);
		} else if ("merchant".equals(fieldName)) {
			instance.setMerchant(jsonParser.getValueAsString(null));
		} else if ("reviews".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<DealReview> list = new ArrayList<DealReview>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					list.add(DEALREVIEW__JSONOBJECTMAPPER.parse(jsonParser));
				}
				instance.setReviews(list);
			} else {
				instance.setReviews(null);
			}
		} else if ("startsOn".equals(fieldName)) {
			instance.setStartsOn(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getLongValue() : null);
		}
	}

	@Override
	public void serialize(DealRest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		// When this flag is false, the caller has already opened an object and these fields are
		// written into it without braces of their own.
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		// A null property is left out rather than written as JSON null. parseField treats a
		// missing key and a null the same way, so a round trip keeps the value null.
		if (object.getAdditionalInformation() != null) {
			jsonGenerator.writeStringField("additionalInformation", object.getAdditionalInformation());
		}
		List<AgreementRest> lslist = object.getAgreements();
		if (lslist != null) {
			jsonGenerator.writeFieldName("agreements");
			jsonGenerator.writeStartArray();
			for (AgreementRest lslistItem : lslist) {
				// Null elements are dropped. A list [a, null, b] is written as a two-element array
				// and parses back with size 2.
				if (lslistItem != null) {
					AGREEMENTREST__JSONOBJECTMAPPER.serialize(lslistItem, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}

		if (object.getAverageRating() != null) {
			jsonGenerator.writeNumberField("averageRating", object.getAverageRating());
		}
		List<BranchOfficeRest> lslist2 = object.getBranchOffices();
		if (lslist2 != null) {
			jsonGenerator.writeFieldName("branchOffices");
			jsonGenerator.writeStartArray();
			for (BranchOfficeRest lslistItem2 : lslist2) {
				if (lslistItem2 != null) {
					BRANCHOFFICEREST__JSONOBJECTMAPPER.serialize(lslistItem2, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}

		if (object.getCategories() != null) {
			jsonGenerator.writeFieldName("categories");
			// The category is written with its own braces, which matches parse reading it as one
			// nested object.
			CATEGORY_REST__JSONOBJECTMAPPER.serialize(object.getCategories(), jsonGenerator, true);
		}

		if (object.getDaysOfAvailability() != null) {
			jsonGenerator.writeStringField("daysOfAvailability", object.getDaysOfAvailability());
		}
		if (object.getDescription() != null) {
			jsonGenerator.writeStringField("description", object.getDescription());
		}
		if (object.getDiscount() != null) {
			jsonGenerator.writeNumberField("discount", object.getDiscount());
		}
		if (object.getDiscountType() != null) {
			jsonGenerator.writeStringField("discountType", object.getDiscountType());
		}
		if (object.getEndsOn() != null) {
			jsonGenerator.writeNumberField("endsOn", object.getEndsOn());
		}
		if (object.getHeadline() != null) {
			jsonGenerator.writeStringField("headline", object.getHeadline());
		}
		// id is written on every call, as 0 when it was never set.
		jsonGenerator.writeNumberField("id", object.getId());
		if (object.getImage() != null) {
			jsonGenerator.writeStringField("image", object.getImage());
		}
		if (object.getIsFavoriteDeal() != null) {
			jsonGenerator.writeBooleanField("isFavoriteDeal", object.getIsFavoriteDeal());
		}
		if (object.getIsHot() != null) {
			jsonGenerator.writeBooleanField("isHot", object.getIsHot());
		}
		if (object.getMerchant() != null) {
			jsonGenerator.writeStringField("merchant", object.getMerchant());
		}
		List<DealReview> lslist3 = object.getReviews();
		if (lslist3 != null) {
			jsonGenerator.writeFieldName("reviews");
			jsonGenerator.writeStartArray();
			for (DealReview lslistItem3 : lslist3) {
				if (lslistItem3 != null) {
					DEALREVIEW__JSONOBJECTMAPPER.serialize(lslistItem3, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}

		if (object.getStartsOn() != null) {
			jsonGenerator.writeNumberField("startsOn", object.getStartsOn());
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
