/*
 * Stand-in for the app's backend data: what the GraphQL and REST endpoints read and write. Holds the
 * seed catalogue (seed.json beside this file: categories, agreements, merchants with their deals
 * and branch offices, reviews, fences) and keeps what the app writes, per signed-in uid: users and
 * their categories, agreements and flags, favorite deals and merchants, reviews, devices, events.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The backend's records and the rules that filter them. Every method is synchronized: the server
 * answers on several threads. Results are plain maps keyed by the schema's field names, so the
 * GraphQL executor reads them as they are; user-dependent fields (isFavoriteDeal,
 * isFavoriteMerchant) are computed for the uid asking.
 */
public class BackendStore {

    /** Event types the REST /events endpoint accepts; the last two name a branch office. */
    static final List<String> EVENT_TYPES = List.of(
            "DEAL_VIEW", "DEAL_FAVORITE", "DEAL_SHARE", "VISIT_INTENT", "BRANCH_OFFICE_VISIT");

    static class Category { int id; String code, name, icon1, icon2; }

    static class Agreement { int id; String code, country, icon, description, nameEs, descriptionEs; }

    static class BranchOffice {
        int id;
        double latitude, longitude;
        String name, city, country, address1, address2, phone1, phone2, schedule, googlePlaceId;
    }

    static class Deal {
        int id, discount, category;
        boolean isHot;
        long startsOn, endsOn;
        String headline, description, additionalInformation, discountType, image, daysOfAvailability;
        List<Integer> agreements = new ArrayList<>();
        List<Integer> branchOffices = new ArrayList<>();
        transient Merchant merchant;
    }

    static class Merchant {
        int id;
        String name, country, logo;
        List<BranchOffice> branchOffices = new ArrayList<>();
        List<Deal> deals = new ArrayList<>();
    }

    static class Review { int id, dealId, rating; String uid, commentary; }

    static class Fence {
        int fenceId, notificationsPerDay;
        double latitude, longitude, radius;
        long dwellTimeInMills;
        boolean showsNotification, active;
        String defaultNotificationMessage;
    }

    /** A user's profile, made by createMobileUser. */
    static class User {
        String uid, displayName, email, photoUrl, birthdate, gender, phone;
        boolean acceptsEmailNotifications = true, acceptsPushNotifications = true;
        Set<Integer> agreements = new LinkedHashSet<>();
        Set<Integer> categories = new LinkedHashSet<>();
    }

    /** The seed file's shape. */
    private static class Seed {
        String mobileToken;
        List<Category> categories;
        List<Agreement> agreements;
        List<Merchant> merchants;
        List<Review> reviews;
        List<Fence> fences;
    }

    /**
     * The deal filters one query asks for; a null field filters nothing.
     */
    static class DealQuery {
        Integer dealId;
        Zone zone;
        Collection<Integer> categoryIds;
        Collection<Integer> agreementIds;
        Boolean hot;
        String search;
        boolean activeOnly;
    }

    private final Seed seed;
    private final Map<Integer, Category> categories = new LinkedHashMap<>();
    private final Map<Integer, Agreement> agreements = new LinkedHashMap<>();
    private final Map<Integer, BranchOffice> branchOffices = new LinkedHashMap<>();
    private final Map<Integer, Deal> deals = new LinkedHashMap<>();
    private final List<Review> reviews = new ArrayList<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Set<Integer>> favoriteDeals = new HashMap<>();
    private final Map<String, Set<Integer>> favoriteMerchants = new HashMap<>();
    private final List<Map<String, Object>> devices = new ArrayList<>();
    private final List<Map<String, Object>> events = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();

    /**
     * Loads the seed data file from the class path (stubs/backend/seed.json).
     */
    public BackendStore() {
        try (Reader reader = new InputStreamReader(
                BackendStore.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("backend seed data unreadable", e);
        }
        seed.categories.forEach(c -> categories.put(c.id, c));
        seed.agreements.forEach(a -> agreements.put(a.id, a));
        for (Merchant merchant : seed.merchants) {
            merchant.branchOffices.forEach(b -> branchOffices.put(b.id, b));
            for (Deal deal : merchant.deals) {
                deal.merchant = merchant;
                deals.put(deal.id, deal);
            }
        }
        reviews.addAll(seed.reviews);
    }

    /** The app-wide token every request must carry in its mobileToken header. */
    String mobileToken() {
        return seed.mobileToken;
    }

    // ---- catalogue ------------------------------------------------------------------------

    public synchronized List<Map<String, Object>> categories() {
        List<Map<String, Object>> result = new ArrayList<>();
        categories.values().forEach(c -> result.add(categoryView(c)));
        return result;
    }

    /** Agreements of one country; a blank country gives all of them. */
    public synchronized List<Map<String, Object>> agreements(String country) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Agreement agreement : agreements.values()) {
            if (country == null || country.isEmpty() || country.equalsIgnoreCase(agreement.country)) {
                result.add(agreementView(agreement));
            }
        }
        return result;
    }

    /**
     * Branch offices inside the zone, each with its deals that pass the query; offices left with
     * no deal are dropped. Paged by offset and limit.
     */
    public synchronized List<Map<String, Object>> branchOffices(String uid, DealQuery query, int limit, int offset) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (BranchOffice office : branchOffices.values()) {
            if (query.zone != null && !query.zone.contains(office.latitude, office.longitude)) {
                continue;
            }
            List<Map<String, Object>> officeDeals = new ArrayList<>();
            for (Deal deal : deals.values()) {
                if (deal.branchOffices.contains(office.id) && matches(deal, query, uid)) {
                    officeDeals.add(dealView(deal, uid, false));
                }
            }
            if (!officeDeals.isEmpty()) {
                Map<String, Object> view = branchOfficeView(office);
                view.put("deals", officeDeals);
                result.add(view);
            }
        }
        return page(result, limit, offset);
    }

    /** Deals that pass the query, paged by offset and limit. */
    public synchronized List<Map<String, Object>> deals(String uid, DealQuery query, int limit, int offset) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Deal deal : deals.values()) {
            if (matches(deal, query, uid)) {
                result.add(dealView(deal, uid, true));
            }
        }
        return page(result, limit, offset);
    }

    /**
     * Merchants with their deals that pass the query and the merchant test; with a zone or
     * filters, merchants left with no deal are dropped.
     */
    public synchronized List<Map<String, Object>> merchants(String uid, DealQuery query,
                                                            Predicate<Merchant> merchantTest,
                                                            boolean dropEmpty) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Merchant merchant : seed.merchants) {
            if (!merchantTest.test(merchant)) {
                continue;
            }
            List<Map<String, Object>> merchantDeals = new ArrayList<>();
            for (Deal deal : merchant.deals) {
                if (matches(deal, query, uid)) {
                    merchantDeals.add(dealView(deal, uid, true));
                }
            }
            if (dropEmpty && merchantDeals.isEmpty()) {
                continue;
            }
            Map<String, Object> view = merchantView(merchant, uid);
            view.put("deals", merchantDeals);
            result.add(view);
        }
        return result;
    }

    /** The merchant selling a deal, or null for an unknown deal. */
    public synchronized Merchant merchantOfDeal(int dealId) {
        Deal deal = deals.get(dealId);
        return deal == null ? null : deal.merchant;
    }

    public synchronized boolean isFavoriteMerchant(String uid, int merchantId) {
        return favorites(favoriteMerchants, uid).contains(merchantId);
    }

    public synchronized List<Map<String, Object>> favoriteMerchants(String uid) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Merchant merchant : seed.merchants) {
            if (isFavoriteMerchant(uid, merchant.id)) {
                result.add(merchantView(merchant, uid));
            }
        }
        return result;
    }

    public synchronized List<Map<String, Object>> favoriteDeals(String uid) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Integer dealId : favorites(favoriteDeals, uid)) {
            result.add(dealView(deals.get(dealId), uid, true));
        }
        return result;
    }

    public synchronized List<Map<String, Object>> fences(Boolean active, int limit, int offset) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Fence fence : seed.fences) {
            if (active == null || fence.active == active) {
                Map<String, Object> view = new LinkedHashMap<>();
                view.put("fenceId", fence.fenceId);
                view.put("latitude", fence.latitude);
                view.put("longitude", fence.longitude);
                view.put("radius", fence.radius);
                view.put("dwellTimeInMills", fence.dwellTimeInMills);
                view.put("showsNotification", fence.showsNotification);
                view.put("defaultNotificationMessage", fence.defaultNotificationMessage);
                view.put("notificationsPerDay", fence.notificationsPerDay);
                view.put("active", fence.active);
                result.add(view);
            }
        }
        return page(result, limit, offset);
    }

    // ---- what the app writes ----------------------------------------------------------------

    /**
     * Adds the merchants not yet favorite and removes those that are; returns the favorites now.
     */
    public synchronized List<Integer> toggleFavoriteMerchants(String uid, List<Integer> merchantIds) {
        Set<Integer> favorites = favorites(favoriteMerchants, uid);
        for (Integer merchantId : merchantIds) {
            requireKnown(seed.merchants.stream().anyMatch(m -> m.id == merchantId), "merchant", merchantId);
            if (!favorites.remove(merchantId)) {
                favorites.add(merchantId);
            }
        }
        return new ArrayList<>(favorites);
    }

    /** Adds the deal to the user's favorites, or removes it if it was one. */
    public synchronized boolean toggleFavoriteDeal(String uid, int dealId) {
        requireKnown(deals.containsKey(dealId), "deal", dealId);
        Set<Integer> favorites = favorites(favoriteDeals, uid);
        if (favorites.remove(dealId)) {
            return false;
        }
        favorites.add(dealId);
        return true;
    }

    public synchronized void addReview(String uid, int dealId, int rating, String commentary) {
        requireKnown(deals.containsKey(dealId), "deal", dealId);
        if (rating < 1 || rating > 5) {
            throw new IllegalArgumentException("rating must be between 1 and 5");
        }
        Review review = new Review();
        review.id = reviews.size() + 1;
        review.dealId = dealId;
        review.uid = uid;
        review.rating = rating;
        review.commentary = commentary == null ? "" : commentary;
        reviews.add(review);
    }

    /** The user's profile, or null when createMobileUser has not made it. */
    public synchronized Map<String, Object> user(String uid) {
        User user = users.get(uid);
        return user == null ? null : userView(user);
    }

    /**
     * Makes the profile of a uid, or returns the one it has: signing up twice keeps the first.
     */
    public synchronized Map<String, Object> createUser(String uid, String displayName, String email, String photoUrl) {
        if (uid == null || uid.isEmpty()) {
            throw new IllegalArgumentException("uid is required");
        }
        return userView(users.computeIfAbsent(uid, key -> {
            User user = new User();
            user.uid = uid;
            user.displayName = displayName;
            user.email = email;
            user.photoUrl = photoUrl;
            return user;
        }));
    }

    /** A null flag keeps the stored one. */
    public synchronized Map<String, Object> updateNotifications(String uid, Boolean push, Boolean email) {
        User user = existingUser(uid);
        if (push != null) {
            user.acceptsPushNotifications = push;
        }
        if (email != null) {
            user.acceptsEmailNotifications = email;
        }
        return userView(user);
    }

    /**
     * Stores the profile fields; the photo comes as a base64 image, which is kept and served at
     * /images/user-UID.png, whose URL becomes the profile's photoUrl.
     */
    public synchronized Map<String, Object> updateProfile(String uid, String displayName, String birthdate,
                                                          String gender, String phone, byte[] photo) {
        User user = existingUser(uid);
        user.displayName = displayName;
        user.birthdate = birthdate;
        user.gender = gender;
        user.phone = phone;
        if (photo != null) {
            String name = "user-" + uid + ".png";
            images.put(name, photo);
            user.photoUrl = BackendServer.baseUrl() + BackendServer.IMAGES_PATH + name;
        }
        return userView(user);
    }

    public synchronized Map<String, Object> updateUserAgreements(String uid, List<Integer> agreementIds) {
        User user = existingUser(uid);
        agreementIds.forEach(id -> requireKnown(agreements.containsKey(id), "agreement", id));
        user.agreements = new LinkedHashSet<>(agreementIds);
        return userView(user);
    }

    public synchronized List<Map<String, Object>> updateUserCategories(String uid, List<Integer> categoryIds) {
        User user = existingUser(uid);
        categoryIds.forEach(id -> requireKnown(categories.containsKey(id), "category", id));
        user.categories = new LinkedHashSet<>(categoryIds);
        List<Map<String, Object>> result = new ArrayList<>();
        user.categories.forEach(id -> result.add(categoryView(categories.get(id))));
        return result;
    }

    /** Keeps one device per push token: registering it again replaces the entry. */
    public synchronized Map<String, Object> registerDevice(String uid, String token, String model,
                                                           String osVersion, String platform) {
        devices.removeIf(device -> token != null && token.equals(device.get("token")));
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("uid", uid);
        device.put("token", token);
        device.put("model", model);
        device.put("osVersion", osVersion);
        device.put("platform", platform);
        devices.add(device);
        return device;
    }

    /**
     * Records one analytics event: a known type and deal, and for VISIT_INTENT and
     * BRANCH_OFFICE_VISIT a known branch office.
     */
    public synchronized Map<String, Object> logEvent(String uid, JsonObject body) {
        String type = body.has("type") ? body.get("type").getAsString() : null;
        if (!EVENT_TYPES.contains(type)) {
            throw new IllegalArgumentException("unknown event type " + type);
        }
        int dealId = body.get("dealId").getAsInt();
        requireKnown(deals.containsKey(dealId), "deal", dealId);
        Integer branchOfficeId = body.has("branchOfficeId") ? body.get("branchOfficeId").getAsInt() : null;
        if (EVENT_TYPES.indexOf(type) >= 3) {
            requireKnown(branchOfficeId != null && branchOffices.containsKey(branchOfficeId), "branch office",
                    branchOfficeId);
        }
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("uid", uid);
        event.put("type", type);
        event.put("dealId", dealId);
        event.put("branchOfficeId", branchOfficeId);
        event.put("receivedAt", System.currentTimeMillis());
        events.add(event);
        return event;
    }

    /** The events the uid has recorded, oldest first. */
    synchronized List<Map<String, Object>> events(String uid) {
        return recordsOf(events, uid);
    }

    /** The devices registered for the uid. */
    synchronized List<Map<String, Object>> devices(String uid) {
        return recordsOf(devices, uid);
    }

    private static List<Map<String, Object>> recordsOf(List<Map<String, Object>> records, String uid) {
        List<Map<String, Object>> result = new ArrayList<>();
        records.stream().filter(record -> Objects.equals(uid, record.get("uid"))).forEach(result::add);
        return result;
    }

    synchronized byte[] image(String name) {
        return images.get(name);
    }

    /** The code of the agreement whose icon is the named image; null for other images. */
    synchronized String agreementCode(String image) {
        for (Agreement agreement : agreements.values()) {
            if (agreement.icon.endsWith("/" + image)) {
                return agreement.code;
            }
        }
        return null;
    }

    // ---- rules and views --------------------------------------------------------------------

    /** The uid's categories (empty without a profile), for the "my categories" filters. */
    synchronized Set<Integer> userCategories(String uid) {
        User user = users.get(uid);
        return user == null ? Collections.emptySet() : new LinkedHashSet<>(user.categories);
    }

    synchronized Set<Integer> userAgreements(String uid) {
        User user = users.get(uid);
        return user == null ? Collections.emptySet() : new LinkedHashSet<>(user.agreements);
    }

    private boolean matches(Deal deal, DealQuery query, String uid) {
        long now = System.currentTimeMillis();
        if (query.dealId != null && query.dealId != deal.id) {
            return false;
        }
        if (query.activeOnly && (deal.startsOn > now || deal.endsOn < now)) {
            return false;
        }
        if (query.categoryIds != null && !query.categoryIds.contains(deal.category)) {
            return false;
        }
        if (query.agreementIds != null && Collections.disjoint(query.agreementIds, deal.agreements)) {
            return false;
        }
        if (query.hot != null && query.hot != deal.isHot) {
            return false;
        }
        if (query.search != null && !text(deal).contains(query.search.toLowerCase(Locale.ROOT))) {
            return false;
        }
        return query.zone == null || deal.branchOffices.stream()
                .map(branchOffices::get)
                .anyMatch(office -> query.zone.contains(office.latitude, office.longitude));
    }

    private static String text(Deal deal) {
        return (deal.headline + " " + deal.description + " " + deal.merchant.name).toLowerCase(Locale.ROOT);
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> list, int limit, int offset) {
        int from = Math.min(Math.max(offset, 0), list.size());
        int to = limit < 0 ? list.size() : (int) Math.min((long) from + limit, list.size());
        return new ArrayList<>(list.subList(from, to));
    }

    private User existingUser(String uid) {
        User user = users.get(uid);
        if (user == null) {
            throw new IllegalArgumentException("No user for this token; create it first");
        }
        return user;
    }

    private static Set<Integer> favorites(Map<String, Set<Integer>> favorites, String uid) {
        return favorites.computeIfAbsent(uid, key -> new LinkedHashSet<>());
    }

    private static void requireKnown(boolean known, String what, Object id) {
        if (!known) {
            throw new IllegalArgumentException("Unknown " + what + " " + id);
        }
    }

    private static Map<String, Object> categoryView(Category category) {
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("id", category.id);
        view.put("code", category.code);
        view.put("icon1", category.icon1);
        view.put("icon2", category.icon2);
        view.put("name", category.name);
        return view;
    }

    private static Map<String, Object> agreementView(Agreement agreement) {
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("id", agreement.id);
        view.put("code", agreement.code);
        view.put("icon", agreement.icon);
        view.put("description", agreement.description);
        view.put("nameEs", agreement.nameEs);
        view.put("descriptionEs", agreement.descriptionEs);
        return view;
    }

    private static Map<String, Object> branchOfficeView(BranchOffice office) {
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("id", office.id);
        view.put("name", office.name);
        view.put("latitude", office.latitude);
        view.put("longitude", office.longitude);
        view.put("address1", office.address1);
        view.put("address2", office.address2);
        view.put("phone1", office.phone1);
        view.put("phone2", office.phone2);
        view.put("schedule", office.schedule);
        view.put("country", office.country);
        view.put("googlePlaceId", office.googlePlaceId);
        return view;
    }

    /**
     * A deal as the user sees it: favorite flag, average of its reviews, its category, agreements
     * and reviews; with its branch offices when asked (not inside a branch office's own list).
     */
    private Map<String, Object> dealView(Deal deal, String uid, boolean withBranchOffices) {
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("id", deal.id);
        view.put("headline", deal.headline);
        view.put("description", deal.description);
        view.put("additionalInformation", deal.additionalInformation);
        view.put("discount", deal.discount);
        view.put("discountType", deal.discountType);
        view.put("image", deal.image);
        view.put("merchant", deal.merchant.name);
        view.put("isHot", deal.isHot);
        view.put("isFavoriteDeal", uid != null && favorites(favoriteDeals, uid).contains(deal.id));
        view.put("startsOn", deal.startsOn);
        view.put("endsOn", deal.endsOn);
        view.put("daysOfAvailability", deal.daysOfAvailability);
        view.put("categories", categoryView(categories.get(deal.category)));
        List<Map<String, Object>> dealAgreements = new ArrayList<>();
        deal.agreements.forEach(id -> dealAgreements.add(agreementView(agreements.get(id))));
        view.put("agreements", dealAgreements);
        List<Map<String, Object>> dealReviews = new ArrayList<>();
        double ratingSum = 0;
        for (Review review : reviews) {
            if (review.dealId == deal.id) {
                Map<String, Object> reviewView = new LinkedHashMap<>();
                reviewView.put("id", review.id);
                reviewView.put("commentary", review.commentary);
                reviewView.put("rating", review.rating);
                dealReviews.add(reviewView);
                ratingSum += review.rating;
            }
        }
        view.put("reviews", dealReviews);
        view.put("averageRating", dealReviews.isEmpty() ? 0.0 : ratingSum / dealReviews.size());
        if (withBranchOffices) {
            List<Map<String, Object>> offices = new ArrayList<>();
            deal.branchOffices.forEach(id -> offices.add(branchOfficeView(branchOffices.get(id))));
            view.put("branchOffices", offices);
        }
        return view;
    }

    private Map<String, Object> merchantView(Merchant merchant, String uid) {
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("id", merchant.id);
        view.put("name", merchant.name);
        view.put("logo", merchant.logo);
        view.put("country", merchant.country);
        view.put("isFavoriteMerchant", uid != null && isFavoriteMerchant(uid, merchant.id));
        return view;
    }

    private Map<String, Object> userView(User user) {
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("uid", user.uid);
        view.put("displayName", user.displayName);
        view.put("email", user.email);
        view.put("photoUrl", user.photoUrl);
        view.put("birthdate", user.birthdate);
        view.put("gender", user.gender);
        view.put("phone", user.phone);
        view.put("acceptsEmailNotifications", user.acceptsEmailNotifications);
        view.put("acceptsPushNotifications", user.acceptsPushNotifications);
        List<Map<String, Object>> userAgreements = new ArrayList<>();
        user.agreements.forEach(id -> userAgreements.add(agreementView(agreements.get(id))));
        view.put("agreements", userAgreements);
        List<Map<String, Object>> userCategories = new ArrayList<>();
        user.categories.forEach(id -> userCategories.add(categoryView(categories.get(id))));
        view.put("categories", userCategories);
        return view;
    }
}
