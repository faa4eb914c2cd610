/*
 * Stand-in backend (see BackendServer): the GraphQL endpoint's schema (schema.graphqls beside this
 * file) wired to BackendStore. graphql-java parses, validates and executes the app's queries.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.scalars.ExtendedScalars;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLSchema;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeDefinitionRegistry;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Root fields of Query and Mutation, each read from or written to the store. Calls that concern a
 * user take the uid the server read from the token header; without one they fail with an
 * "Unauthorized" error, which the app looks for in the reply text.
 */
final class BackendSchema {

    static final String UID = "uid";

    private final BackendStore store;
    private final GraphQL graphQL;

    /** Thrown by a data fetcher that needs a signed-in user and has none. */
    static final class Unauthorized extends RuntimeException {
        Unauthorized() {
            super("Unauthorized");
        }
    }

    BackendSchema(BackendStore store) {
        this.store = store;
        TypeDefinitionRegistry registry;
        try (Reader reader = new InputStreamReader(
                BackendSchema.class.getResourceAsStream("schema.graphqls"), StandardCharsets.UTF_8)) {
            registry = new SchemaParser().parse(reader);
        } catch (Exception e) {
            throw new IllegalStateException("backend schema unreadable", e);
        }
        RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring()
                .scalar(ExtendedScalars.GraphQLLong)
                .scalar(ExtendedScalars.Object)
                .type("Query", type -> type
                        .dataFetcher("categories", env -> store.categories())
                        .dataFetcher("agreementsWithoutDeal", env -> store.agreements(env.getArgument("country")))
                        .dataFetcher("branchOffices", this::branchOffices)
                        .dataFetcher("merchantWithDeals", this::merchantWithDeals)
                        .dataFetcher("getFavoriteMerchants", env -> store.favoriteMerchants(user(env)))
                        .dataFetcher("deals", this::deals)
                        .dataFetcher("getFavoriteDeals", env -> store.favoriteDeals(user(env)))
                        .dataFetcher("getMobileUser", env -> store.user(user(env)))
                        .dataFetcher("fence", env -> store.fences(env.getArgument("active"),
                                intArgument(env, "limit", -1), intArgument(env, "offset", 0))))
                .type("Mutation", type -> type
                        .dataFetcher("createOrDeleteFavoriteMerchant", this::toggleFavoriteMerchants)
                        .dataFetcher("createOrDeleteFavoriteDeal", env -> {
                            store.toggleFavoriteDeal(user(env), env.getArgument("dealId"));
                            return Collections.singletonMap("dealId", env.getArgument("dealId"));
                        })
                        .dataFetcher("createDealReview", env -> {
                            store.addReview(user(env), env.getArgument("dealId"), intArgument(env, "rating", 0),
                                    env.getArgument("commentary"));
                            return Collections.singletonMap("dealId", env.getArgument("dealId"));
                        })
                        .dataFetcher("createMobileUser", env -> store.createUser(env.getArgument("uid"),
                                env.getArgument("displayName"), env.getArgument("email"), env.getArgument("photoUrl")))
                        .dataFetcher("updateMobileUser", env -> store.updateNotifications(user(env),
                                env.getArgument("acceptsPushNotifications"),
                                env.getArgument("acceptsEmailNotifications")))
                        .dataFetcher("updateMobileUserProfile", env -> store.updateProfile(user(env),
                                env.getArgument("displayName"), env.getArgument("birthdate"), env.getArgument("gender"),
                                env.getArgument("phone"), photo(env.getArgument("photoUrl"))))
                        .dataFetcher("updateUserAgreements", env -> store.updateUserAgreements(user(env),
                                ids(env.getArgument("agreementsIds"))))
                        .dataFetcher("updateUserCategories", env -> store.updateUserCategories(user(env),
                                listArgument(env, "categoryIds")))
                        .dataFetcher("registerDevice", env -> store.registerDevice(user(env),
                                env.getArgument("mobileToken"), env.getArgument("mobileModel"),
                                env.getArgument("mobileOsVersion"), env.getArgument("platform"))))
                .build();
        GraphQLSchema schema = new SchemaGenerator().makeExecutableSchema(registry, wiring);
        graphQL = GraphQL.newGraphQL(schema).build();
    }

    /**
     * Runs one query for a uid (null when the request carried no user token) and gives the reply
     * as the GraphQL specification shapes it: data, and errors when there are any.
     */
    Map<String, Object> execute(String query, String uid) {
        ExecutionInput input = ExecutionInput.newExecutionInput()
                .query(query)
                .graphQLContext(context -> {
                    if (uid != null) {
                        context.of(UID, uid);
                    }
                })
                .build();
        ExecutionResult result = graphQL.execute(input);
        return result.toSpecification();
    }

    /**
     * Branch offices in the zone with their active deals of the given categories; unless
     * notFilterUser is true, only the user's categories and agreements count.
     */
    private Object branchOffices(DataFetchingEnvironment env) {
        BackendStore.DealQuery query = new BackendStore.DealQuery();
        query.zone = zone(env.getArgument("zone"));
        query.categoryIds = ids(env.getArgument("dealCategoriesId"));
        query.activeOnly = true;
        String uid = userFilters(env, query);
        return store.branchOffices(uid, query, intArgument(env, "limit", -1), intArgument(env, "offset", 0));
    }

    /**
     * The deals a user can take: those of the user's agreements (or of the agreements asked for),
     * active, in the zone and categories; unless notFilterUser is true, only the user's categories
     * count too.
     */
    private Object deals(DataFetchingEnvironment env) {
        String uid = user(env);
        BackendStore.DealQuery query = new BackendStore.DealQuery();
        query.zone = zone(env.getArgument("zone"));
        query.categoryIds = ids(env.getArgument("dealCategoriesId"));
        query.hot = env.getArgument("dealIsHot");
        query.search = env.getArgument("search");
        query.activeOnly = true;
        userFilters(env, query);
        List<Integer> agreementIds = ids(env.getArgument("dealAgreementsId"));
        query.agreementIds = agreementIds != null ? agreementIds : store.userAgreements(uid);
        return store.deals(uid, query, intArgument(env, "limit", -1), intArgument(env, "offset", 0));
    }

    /**
     * One query, three uses: one merchant (merchantId), the merchant selling a deal with only that
     * deal (dealId), or the merchants with deals in a zone, of a country, narrowed by the user's
     * categories, agreements and favorite merchants as the flags ask. filterByUser keeps only the
     * deals active now.
     */
    private Object merchantWithDeals(DataFetchingEnvironment env) {
        String uid = optionalUser(env);
        BackendStore.DealQuery query = new BackendStore.DealQuery();
        query.activeOnly = Boolean.TRUE.equals(env.getArgument("filterByUser"));
        Integer merchantId = env.getArgument("merchantId");
        Integer dealId = env.getArgument("dealId");
        if (dealId != null) {
            BackendStore.Merchant owner = store.merchantOfDeal(dealId);
            query.dealId = dealId;
            return owner == null ? Collections.emptyList()
                    : store.merchants(uid, query, merchant -> merchant == owner, false);
        }
        if (merchantId != null) {
            return store.merchants(uid, query, merchant -> merchant.id == merchantId, false);
        }
        query.zone = zone(env.getArgument("zone"));
        if (Boolean.TRUE.equals(env.getArgument("filterByMyCategories"))) {
            query.categoryIds = store.userCategories(user(env));
        }
        if (Boolean.TRUE.equals(env.getArgument("filterByMyAgreements"))) {
            query.agreementIds = store.userAgreements(user(env));
        }
        boolean favoritesOnly = Boolean.TRUE.equals(env.getArgument("filterByFavoriteMerchant"));
        String favoritesOf = favoritesOnly ? user(env) : null;
        Object countryArgument = env.getArgument("country");
        String country = countryArgument == null ? "" : countryArgument.toString();
        return store.merchants(uid, query, merchant ->
                (country.isEmpty() || country.equalsIgnoreCase(merchant.country))
                        && (!favoritesOnly || store.isFavoriteMerchant(favoritesOf, merchant.id)), true);
    }

    private Object toggleFavoriteMerchants(DataFetchingEnvironment env) {
        List<Map<String, Object>> merchantIds = new ArrayList<>();
        for (Integer merchantId : store.toggleFavoriteMerchants(user(env), listArgument(env, "merchantIds"))) {
            merchantIds.add(Collections.singletonMap("merchantId", merchantId));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("merchantIds", merchantIds);
        return result;
    }

    /** Applies the user's own categories and agreements unless notFilterUser is true. */
    private String userFilters(DataFetchingEnvironment env, BackendStore.DealQuery query) {
        if (Boolean.TRUE.equals(env.getArgument("notFilterUser"))) {
            return optionalUser(env);
        }
        String uid = user(env);
        query.categoryIds = store.userCategories(uid);
        query.agreementIds = store.userAgreements(uid);
        return uid;
    }

    private static String optionalUser(DataFetchingEnvironment env) {
        return env.getGraphQlContext().get(UID);
    }

    private static String user(DataFetchingEnvironment env) {
        String uid = optionalUser(env);
        if (uid == null) {
            throw new Unauthorized();
        }
        return uid;
    }

    private static int intArgument(DataFetchingEnvironment env, String name, int absent) {
        Integer value = env.getArgument(name);
        return value == null ? absent : value;
    }

    /** A list argument without nulls; an absent or null one is empty. */
    private static List<Integer> listArgument(DataFetchingEnvironment env, String name) {
        List<Integer> values = env.getArgument(name);
        List<Integer> result = new ArrayList<>();
        if (values != null) {
            values.forEach(value -> {
                if (value != null) {
                    result.add(value);
                }
            });
        }
        return result;
    }

    private static Zone zone(String ring) {
        return ring == null ? null : Zone.parse(ring);
    }

    /**
     * Ids sent as one string, e.g. "[1,2,3]"; null stays null (no filter).
     */
    static List<Integer> ids(String text) {
        if (text == null) {
            return null;
        }
        List<Integer> ids = new ArrayList<>();
        try {
            for (JsonElement id : new JsonParser().parse(text).getAsJsonArray()) {
                ids.add(id.getAsInt());
            }
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("Invalid id list " + text, e);
        }
        return ids;
    }

    /**
     * The profile photo comes as a base64 image; the text "null" or nothing keeps the stored one.
     */
    private static byte[] photo(String base64) {
        if (base64 == null || base64.isEmpty() || "null".equals(base64)) {
            return null;
        }
        try {
            return Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("photoUrl is not a base64 image", e);
        }
    }
}
