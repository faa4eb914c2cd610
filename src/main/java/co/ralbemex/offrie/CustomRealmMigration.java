package co.ralbemex.offrie;

import io.realm.ac;
import io.realm.af;
import io.realm.f;
import io.realm.x;

/**
 * Each change to the stored schema sits behind a test on the same field or class name it changes.
 * A step therefore applies only where the schema still lacks that change, and the steps can meet a
 * file in any earlier shape.
 */
class CustomRealmMigration implements x {

    /**
     * AgreementLocal gains iconUrl and cardNetwork and loses membership, cardType and
     * financialEntity.
     */
    private void migrateAgreement(f realm) {
        ac agreementSchema = realm.j().a("AgreementLocal");

        if (!agreementSchema.d("iconUrl")) {
            agreementSchema
                    .a("iconUrl", String.class);
        }

        if (!agreementSchema.d("cardNetwork")) {
            agreementSchema
                    .a("cardNetwork", String.class);
        }

        if (agreementSchema.d("membership")) {
            agreementSchema.a("membership");
        }

        if (agreementSchema.d("cardType")) {
            agreementSchema.a("cardType");
        }

        if (agreementSchema.d("financialEntity")) {
            agreementSchema.a("financialEntity");
        }

        if (!agreementSchema.b()) {
            realm.a("UserLocal")
                    .b()
                    .b();

            realm.a("AgreementLocal")
                    .b()
                    .b();

            agreementSchema
                    .b("cardNetwork");
        }
    }

    private void migrateBranchOffice(f realm) {
        ac branchOfficeSchema = realm.j().a("BranchOfficeLocal");

        // The single "address" field gives way to address1 and address2.
        if (branchOfficeSchema.d("address")) {
            branchOfficeSchema.a("address");
        }

        if (!branchOfficeSchema.d("address1")) {
            branchOfficeSchema.a("address1", String.class);
        }

        if (!branchOfficeSchema.d("address2")) {
            branchOfficeSchema.a("address2", String.class);
        }

        if (!branchOfficeSchema.d("phone1")) {
            branchOfficeSchema.a("phone1", String.class);
        }

        if (!branchOfficeSchema.d("phone2")) {
            branchOfficeSchema.a("phone2", String.class);
        }

        if (!branchOfficeSchema.d("schedule")) {
            branchOfficeSchema
                    .a("schedule", String.class);
        }

        if (!branchOfficeSchema.d("country")) {
            branchOfficeSchema
                    .a("country", String.class);
        }
    }

    /**
     * Creates BranchOfficeVisitIntentionLocal only when no class of that name exists, with "key"
     * as its key. Its coordinates are primitive floats, unlike the boxed Double coordinates of
     * OffrieFenceLocal.
     */
    private void migrateBranchOfficeVisitIntention(f realm) {
        af branchOfficeVisitIntentionLocal = realm.j();

        if (branchOfficeVisitIntentionLocal
                .a("BranchOfficeVisitIntentionLocal") == null) {

            branchOfficeVisitIntentionLocal
                    .b("BranchOfficeVisitIntentionLocal")
                    .a("key", String.class)
                    .a("googlePlaceId", String.class)
                    .a("dealIds", String.class)
                    .a("latitude", float.class)
                    .a("longitude", float.class)
                    .b("key");
        }

    }

    private void migrateCategory(f realm) {
        ac categorySchema = realm.j().a("CategoryLocal");

        if (!categorySchema.d("icon")) {
            categorySchema
                    .a("icon", String.class);
        }

        if (!categorySchema.d("mapPin")) {
            categorySchema
                    .a("mapPin", String.class);
        }

        if (!categorySchema.d("code")) {
            categorySchema
                    .a("code", String.class);
        }

        if (!categorySchema.b()) {
            realm.a("CategoryLocal")
                    .b()
                    .b();

            categorySchema
                    .b("code");
        }
    }

    private void migrateDeal(f realm) {
        ac dealSchema = realm.j().a("DealLocal");

        if (!dealSchema.d("image")) {
            dealSchema
                    .a("image", String.class);
        }

        if (!dealSchema.d("daysOfAvailability")) {
            dealSchema
                    .a("daysOfAvailability", String.class);
        }

        if (!dealSchema.d("merchantName")) {
            dealSchema
                    .a("merchantName", String.class);
        }

        if (!dealSchema.d("favorite")) {
            dealSchema
                    .a("favorite", boolean.class);
        }

        // Boxed Float lets this column hold null. averageRating below is a primitive float and
        // cannot.
        if (!dealSchema.d("closestBranchDistanceFromUserLocation")) {
            dealSchema
                    .a("closestBranchDistanceFromUserLocation", Float.class);
        }

        if (!dealSchema.d("averageRating")) {
            dealSchema
                    .a("averageRating", float.class);
        }
    }

    /**
     * MerchantLocal links to DealLocal through "deals", so DealLocal must already be in the schema
     * when this runs.
     */
    private void migrateMerchant(f realm) {
        af merchantLocal = realm.j();

        if (merchantLocal.a("MerchantLocal") == null) {
            merchantLocal.b("MerchantLocal")
                    .a("id", int.class)
                    .a("name", String.class)
                    .a("logo", String.class)
                    .a("favorite", boolean.class)
                    .a("deals", merchantLocal.a("DealLocal"))
                    .b("id");
        }
    }

    private void migrateOffrieFenceLocal(f realm) {
        af offrieFenceLocal = realm.j();

        if (offrieFenceLocal
                .a("OffrieFenceLocal") == null) {

            // Every column uses a boxed type, so each may hold null. "id" is the key.
            offrieFenceLocal
                    .b("OffrieFenceLocal")
                    .a("id", Integer.class)
                    .a("radiusInMeters", Double.class)
                    .a("dwellTimeInMillis", Long.class)
                    .a("notificationMessage", String.class)
                    .a("latitude", Double.class)
                    .a("longitude", Double.class)
                    .a("maxNotificationsPerDay", Integer.class)
                    .a("active", Boolean.class)
                    .a("showNotification", Boolean.class)
                    .b("id");
        }
    }

    private void migrateUser(f realm) {
        ac userSchema = realm.j()
                .a("UserLocal");

        if (!userSchema.f("generalNotifications")) {
            userSchema
                    .a("generalNotifications", true);
        }

        if (!userSchema.f("appNotifications")) {
            userSchema
                    .a("appNotifications", true);
        }

        if (!userSchema.f("emailNotifications")) {
            userSchema
                    .a("emailNotifications", true);
        }

        if (!userSchema.d("deviceToken")) {
            userSchema
                    .a("deviceToken", String.class);
        }

        if (!userSchema.d("hasAcceptedTermsAndConditions")) {
            userSchema
                    .a("hasAcceptedTermsAndConditions", Boolean.class);
        }

        if (!userSchema.d("timeStampAcceptedTermsAndConditions")) {
            userSchema
                    .a("timeStampAcceptedTermsAndConditions", Long.class);
        }

        if (userSchema.d("notificationsFrequency")) {
            userSchema
                    .a("notificationsFrequency");
        }

        if (userSchema.d("lastKnownLocation")) {
            userSchema
                    .a("lastKnownLocation");
        }

        if (userSchema.d("deviceToken")) {
            userSchema
                    .a("deviceToken");
        }

        if (userSchema.d("hasAcceptedTermsAndConditions")) {
            userSchema
                    .a("hasAcceptedTermsAndConditions");
        }

        if (userSchema.d("timeStampAcceptedTermsAndConditions")) {
            userSchema
                    .a("timeStampAcceptedTermsAndConditions");
        }

        // "categories" links to CategoryLocal, which migrateCategory has already shaped by this
        // point.
        if (!userSchema.d("categories")) {
            userSchema.a("categories", realm.j().a("CategoryLocal"));
        }

        if (!userSchema.d("birthdate")) {
            userSchema.a("birthdate", String.class);
        }

        if (!userSchema.d("gender")) {
            userSchema.a("gender", String.class);
        }

        if (!userSchema.d("phone")) {
            userSchema.a("phone", String.class);
        }
    }

    @Override
    public void migrate(f realm, long oldVersion, long newVersion) {
        // CategoryLocal goes before UserLocal because the user "categories" field refers to it.
        migrateCategory(realm);
        migrateUser(realm);
        migrateAgreement(realm);
        migrateBranchOffice(realm);
        migrateBranchOfficeVisitIntention(realm);
        // DealLocal is migrated before MerchantLocal is created, since MerchantLocal's "deals"
        // field refers to it.
        migrateDeal(realm);
        migrateMerchant(realm);
        migrateOffrieFenceLocal(realm);
    }
}
