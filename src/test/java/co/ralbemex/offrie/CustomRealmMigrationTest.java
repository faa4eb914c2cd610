/*
 * An old-shaped schema is written at version 40 into a dedicated file through DynamicRealm, which
 * needs no model classes. The test then sets a default configuration at version 55 with
 * CustomRealmMigration and opens it. The open itself is the assertion: it throws if the migrated
 * schema differs from the models. deleteStore runs after each test, even a failing one, so the
 * next run writes the old schema into an empty file.
 */
package co.ralbemex.offrie;

import static org.junit.Assert.assertTrue;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A store written by an older version of the app is brought to schema 55 when the app opens it
 * with the configuration OffrieApplication sets up.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomRealmMigrationTest {

    /**
     * A separate file name keeps this test away from the app's offrie.realm, which AppHost.start
     * deletes.
     */
    private static final String FILE = "migration-test.realm";

    @After
    public void deleteStore() {
        // The builder must name the same file for deleteRealm to find it. The store has to be
        // closed by now, since Realm refuses to delete an open file.
        Realm.deleteRealm(new RealmConfiguration.Builder().name(FILE).build());
    }

    @Test
    public void migratesAnOlderStoreToTheSchemaTheModelsDeclare() {
        // Version 40 is below 55, so opening the file with the later configuration runs the
        // migration starting from 40.
        writeSchemaOfAnOlderVersion(new RealmConfiguration.Builder().name(FILE).schemaVersion(40).build());

        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .name(FILE)
                .schemaVersion(55L)
                .migration(new CustomRealmMigration())
                .build());
        // Opening runs the migration, then checks the schema against the models and throws
        // RealmMigrationNeededException on any difference.
        Realm.getDefaultInstance().close();
    }

    /**
     * The shape the migration starts from: agreements with membership fields and no key,
     * categories without icons or key, users with required notification flags and old fields,
     * branch offices with a single address, deals without image, rating or favourite flag, and no
     * merchants, visit intentions or fences yet.
     */
    private static void writeSchemaOfAnOlderVersion(RealmConfiguration configuration) {
        // A DynamicRealm lets classes be created by name with no model classes. Schema changes
        // need a write transaction, hence the begin and commit around them.
        DynamicRealm realm = DynamicRealm.getInstance(configuration);
        realm.beginTransaction();
        RealmSchema schema = realm.getSchema();
        RealmObjectSchema category = schema.create("CategoryLocal")
                .addField("key", String.class)
                .addField("name", String.class);
        RealmObjectSchema agreement = schema.create("AgreementLocal")
                .addField("key", String.class)
                .addField("name", String.class)
                .addField("description", String.class)
                .addField("associatedToUser", boolean.class)
                .addField("membership", boolean.class)
                .addField("cardType", String.class)
                .addField("financialEntity", String.class);
        // The key field is added before addPrimaryKey, because a primary key can only be set on an
        // existing field.
        schema.create("UserLocal")
                .addField("key", String.class)
                .addPrimaryKey("key")
                .addField("name", String.class)
                .addField("email", String.class)
                .addField("photoUrl", String.class)
                .addField("generalNotifications", boolean.class)
                .addField("appNotifications", boolean.class)
                .addField("emailNotifications", boolean.class)
                .addField("notificationsFrequency", int.class)
                .addField("lastKnownLocation", String.class)
                .addRealmListField("agreements", agreement);
        // DealLocal is created before BranchOfficeLocal so that branch offices can list deals. The
        // reverse list is added later, once BranchOfficeLocal exists.
        RealmObjectSchema deal = schema.create("DealLocal")
                .addField("key", String.class)
                .addPrimaryKey("key");
        for (String field : new String[]{"title", "url", "headline", "description", "additionalInformation",
                "termsAndConditions", "legalNotice", "discountType"}) {
            deal.addField(field, String.class);
        }
        // The boxed types Integer and Long make these fields nullable, while the primitive boolean
        // fields are required.
        deal.addField("discountValue", Integer.class)
                .addField("initiationDate", Long.class)
                .addField("expirationDate", Long.class)
                .addField("hot", boolean.class)
                .addField("virtual", boolean.class)
                .addField("hasDiscountRate", boolean.class)
                .addRealmListField("agreements", agreement)
                .addRealmListField("categories", category);
        RealmObjectSchema branchOffice = schema.create("BranchOfficeLocal")
                .addField("key", String.class)
                .addPrimaryKey("key")
                .addField("name", String.class)
                .addField("description", String.class)
                .addField("googlePlaceId", String.class)
                .addField("address", String.class)
                .addField("latitude", float.class)
                .addField("longitude", float.class)
                .addRealmListField("deals", deal);
        // A list field can only point to a class that already exists, which is why this link to
        // branch offices comes after BranchOfficeLocal is created.
        deal.addRealmListField("branchOffices", branchOffice);
        // PlaceLocal has no key field and no primary key, just the two coordinates.
        schema.create("PlaceLocal")
                .addField("latitude", double.class)
                .addField("longitude", double.class);
        realm.commitTransaction();
        realm.close();
        assertTrue(schema.get("MerchantLocal") == null);
    }
}
