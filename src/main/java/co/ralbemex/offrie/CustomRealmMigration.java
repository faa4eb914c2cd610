/*
 * Brings an existing Realm database up to the schema the app's model classes expect, working
 * through the dynamic schema API rather than typed objects. The single entry point, migrate, calls
 * one private step per model class in a fixed order. Each step checks for a field, nullability,
 * primary key or class before it changes anything, so a change that is already in place is
 * skipped. The old and new version numbers are not read; what runs depends only on the current
 * shape of the stored schema. Two steps delete every row of a class before adding a primary key,
 * so the data in those classes is lost.
 */
package co.ralbemex.offrie;

import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.DynamicRealm;
import io.realm.RealmMigration;

/**
 * Registered as the migration in the application's Realm configuration; Realm calls migrate when
 * the stored schema version is lower than the configured one.
 */
class CustomRealmMigration implements RealmMigration {

    /**
     * Adds the iconUrl and cardNetwork string columns, drops three columns, and makes "key" the
     * primary key if the class has none yet.
     */
    private void migrateAgreement(DynamicRealm realm) {
        // RealmSchema.get returns null for a class that is not in the schema, so this step needs
        // AgreementLocal to exist already.
        RealmObjectSchema agreementSchema = realm.getSchema().get("AgreementLocal");

        if (!agreementSchema.hasField("iconUrl")) {
            agreementSchema
                    .addField("iconUrl", String.class);
        }

        if (!agreementSchema.hasField("cardNetwork")) {
            agreementSchema
                    .addField("cardNetwork", String.class);
        }

        if (agreementSchema.hasField("membership")) {
            agreementSchema.removeField("membership");
        }

        if (agreementSchema.hasField("cardType")) {
            agreementSchema.removeField("cardType");
        }

        if (agreementSchema.hasField("financialEntity")) {
            agreementSchema.removeField("financialEntity");
        }

        // Realm throws when a primary key is added while existing rows hold duplicate values in
        // that field, so the rows are deleted first. UserLocal rows are cleared here as well, so
        // stored users are also lost whenever this branch runs.
        if (!agreementSchema.hasPrimaryKey()) {
            realm.where("UserLocal")
                    .findAll()
                    .deleteAllFromRealm();

            realm.where("AgreementLocal")
                    .findAll()
                    .deleteAllFromRealm();

            agreementSchema
                    .addPrimaryKey("key");
        }
    }

    /**
     * Replaces the single address column with address1 and address2, and adds phone, schedule and
     * country string columns. Removing address discards its values; nothing copies them into
     * address1.
     */
    private void migrateBranchOffice(DynamicRealm realm) {
        RealmObjectSchema branchOfficeSchema = realm.getSchema().get("BranchOfficeLocal");

        if (branchOfficeSchema.hasField("address")) {
            branchOfficeSchema.removeField("address");
        }

        if (!branchOfficeSchema.hasField("address1")) {
            branchOfficeSchema.addField("address1", String.class);
        }

        if (!branchOfficeSchema.hasField("address2")) {
            branchOfficeSchema.addField("address2", String.class);
        }

        if (!branchOfficeSchema.hasField("phone1")) {
            branchOfficeSchema.addField("phone1", String.class);
        }

        if (!branchOfficeSchema.hasField("phone2")) {
            branchOfficeSchema.addField("phone2", String.class);
        }

        if (!branchOfficeSchema.hasField("schedule")) {
            branchOfficeSchema
                    .addField("schedule", String.class);
        }

        if (!branchOfficeSchema.hasField("country")) {
            branchOfficeSchema
                    .addField("country", String.class);
        }
    }

    /**
     * Creates BranchOfficeVisitIntentionLocal only when the class is absent; a class that already
     * exists is left unchanged even if its fields differ from the ones listed here.
     */
    private void migrateBranchOfficeVisitIntention(DynamicRealm realm) {
        RealmSchema schema = realm.getSchema();

        if (schema
                .get("BranchOfficeVisitIntentionLocal") == null) {

            // dealIds is a list of plain strings, not links to DealLocal. latitude and longitude
            // use primitive float, so Realm makes them required, non-null fields.
            schema
                    .create("BranchOfficeVisitIntentionLocal")
                    .addField("key", String.class)
                    .addField("googlePlaceId", String.class)
                    .addRealmListField("dealIds", String.class)
                    .addField("latitude", float.class)
                    .addField("longitude", float.class)
                    .addPrimaryKey("key");
        }

    }

    /**
     * Adds the icon, mapPin and code string columns, and gives CategoryLocal a primary key on
     * "key" if it has none.
     */
    private void migrateCategory(DynamicRealm realm) {
        RealmObjectSchema categorySchema = realm.getSchema().get("CategoryLocal");

        if (!categorySchema.hasField("icon")) {
            categorySchema
                    .addField("icon", String.class);
        }

        if (!categorySchema.hasField("mapPin")) {
            categorySchema
                    .addField("mapPin", String.class);
        }

        if (!categorySchema.hasField("code")) {
            categorySchema
                    .addField("code", String.class);
        }

        // As in migrateAgreement, every CategoryLocal row is deleted so that adding the primary
        // key cannot fail on duplicate values.
        if (!categorySchema.hasPrimaryKey()) {
            realm.where("CategoryLocal")
                    .findAll()
                    .deleteAllFromRealm();

            categorySchema
                    .addPrimaryKey("key");
        }
    }

    /**
     * Only adds columns and never removes any, so existing deal data is kept.
     */
    private void migrateDeal(DynamicRealm realm) {
        RealmObjectSchema dealSchema = realm.getSchema().get("DealLocal");

        if (!dealSchema.hasField("image")) {
            dealSchema
                    .addField("image", String.class);
        }

        if (!dealSchema.hasField("daysOfAvailability")) {
            dealSchema
                    .addField("daysOfAvailability", String.class);
        }

        if (!dealSchema.hasField("merchantName")) {
            dealSchema
                    .addField("merchantName", String.class);
        }

        if (!dealSchema.hasField("favorite")) {
            dealSchema
                    .addField("favorite", boolean.class);
        }

        // The boxed Float makes this column nullable, so a deal can hold no distance. The
        // primitive boolean and float columns beside it are required, and existing rows receive
        // false or 0.
        if (!dealSchema.hasField("closestBranchDistanceFromUserLocation")) {
            dealSchema
                    .addField("closestBranchDistanceFromUserLocation", Float.class);
        }

        if (!dealSchema.hasField("averageRating")) {
            dealSchema
                    .addField("averageRating", float.class);
        }
    }

    /**
     * Creates MerchantLocal with an int primary key and a list of links to DealLocal.
     * schema.get("DealLocal") must return the existing class for the link to be built.
     */
    private void migrateMerchant(DynamicRealm realm) {
        RealmSchema schema = realm.getSchema();

        if (schema.get("MerchantLocal") == null) {
            schema.create("MerchantLocal")
                    .addField("id", int.class)
                    .addField("name", String.class)
                    .addField("logo", String.class)
                    .addField("favorite", boolean.class)
                    .addRealmListField("deals", schema.get("DealLocal"))
                    .addPrimaryKey("id");
        }
    }

    /**
     * Every field uses a boxed type, so each column, including the Integer primary key id, can
     * hold null.
     */
    private void migrateOffrieFenceLocal(DynamicRealm realm) {
        RealmSchema schema = realm.getSchema();

        if (schema
                .get("OffrieFenceLocal") == null) {

            schema
                    .create("OffrieFenceLocal")
                    .addField("id", Integer.class)
                    .addField("radiusInMeters", Double.class)
                    .addField("dwellTimeInMillis", Long.class)
                    .addField("notificationMessage", String.class)
                    .addField("latitude", Double.class)
                    .addField("longitude", Double.class)
                    .addField("maxNotificationsPerDay", Integer.class)
                    .addField("active", Boolean.class)
                    .addField("showNotification", Boolean.class)
                    .addPrimaryKey("id");
        }
    }

    /**
     * Makes three notification columns nullable, drops notificationsFrequency and
     * lastKnownLocation, and adds a list of CategoryLocal links plus birthdate, gender and phone
     * strings.
     */
    private void migrateUser(DynamicRealm realm) {
        RealmObjectSchema userSchema = realm.getSchema()
                .get("UserLocal");

        // setNullable is called only on columns that are still required; once it runs, these
        // columns also accept null.
        if (!userSchema.isNullable("generalNotifications")) {
            userSchema
                    .setNullable("generalNotifications", true);
        }

        if (!userSchema.isNullable("appNotifications")) {
            userSchema
                    .setNullable("appNotifications", true);
        }

        if (!userSchema.isNullable("emailNotifications")) {
            userSchema
                    .setNullable("emailNotifications", true);
        }

        if (!userSchema.hasField("deviceToken")) {
            userSchema
                    .addField("deviceToken", String.class);
        }

        if (!userSchema.hasField("hasAcceptedTermsAndConditions")) {
            userSchema
                    .addField("hasAcceptedTermsAndConditions", Boolean.class);
        }

        if (!userSchema.hasField("timeStampAcceptedTermsAndConditions")) {
            userSchema
                    .addField("timeStampAcceptedTermsAndConditions", Long.class);
        }

        if (userSchema.hasField("notificationsFrequency")) {
            userSchema
                    .removeField("notificationsFrequency");
        }

        if (userSchema.hasField("lastKnownLocation")) {
            userSchema
                    .removeField("lastKnownLocation");
        }

        if (userSchema.hasField("deviceToken")) {
            userSchema
                    .removeField("deviceToken");
        }

        if (userSchema.hasField("hasAcceptedTermsAndConditions")) {
            userSchema
                    .removeField("hasAcceptedTermsAndConditions");
        }

        if (userSchema.hasField("timeStampAcceptedTermsAndConditions")) {
            userSchema
                    .removeField("timeStampAcceptedTermsAndConditions");
        }

        // Links to CategoryLocal, which migrateCategory has already given its primary key by the
        // time migrate reaches this step.
        if (!userSchema.hasField("categories")) {
            userSchema.addRealmListField("categories", realm.getSchema().get("CategoryLocal"));
        }

        if (!userSchema.hasField("birthdate")) {
            userSchema.addField("birthdate", String.class);
        }

        if (!userSchema.hasField("gender")) {
            userSchema.addField("gender", String.class);
        }

        if (!userSchema.hasField("phone")) {
            userSchema.addField("phone", String.class);
        }
    }

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        migrateCategory(realm);
        migrateUser(realm);
        migrateAgreement(realm);
        migrateBranchOffice(realm);
        migrateBranchOfficeVisitIntention(realm);
        migrateDeal(realm);
        migrateMerchant(realm);
        migrateOffrieFenceLocal(realm);
    }
}
