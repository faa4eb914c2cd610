/*
 * Distance and map-geometry helpers over LatLng points. Every distance comes from
 * Location.distanceBetween through calculateDistanceInMeters, and the closest-branch searches and
 * calculateBoundsWidth build on it. calculateDerivedPosition moves a point a given number of
 * meters along a compass bearing on a sphere of radius Constants.EARTH_EQ_RADIUS. The four
 * calculate*Point methods call it with a kilometre radius and bearings 0, 180, 90 and 270.
 */
package co.ralbemex.offrie.utils;

import android.location.Location;
import android.net.Uri;

import co.ralbemex.offrie.data.entity.rest.BranchOfficeRest;
import co.ralbemex.offrie.data.entity.rest.DealRest;
import co.ralbemex.offrie.domain.model.BranchOffice;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

public class GeoUtils {

    /**
     * Scales a radius to 70%, e.g. 1,000 m becomes 700 m in adjustMapVisibleRadius.
     */
    private static final float MAP_RADIUS_CORRECTION_FACTOR = 0.7f;

    private GeoUtils() {
    }

    /**
     * Returns Float.MAX_VALUE for an empty list. Coordinates pass through floatValue, so they are
     * rounded to float before the distance is measured.
     */
    public static float findDistanceToTheClosestBranchOffice(LatLng userLocation, List<BranchOfficeRest> branchOffices) {
        float minimumDistanceFound = Float.MAX_VALUE;

        for (BranchOfficeRest branchWithDealAvailable : branchOffices) {
            LatLng branchLatLng = new LatLng(branchWithDealAvailable.getLatitude().floatValue(), branchWithDealAvailable.getLongitude().floatValue());
            float distance = GeoUtils.calculateDistanceInMeters(userLocation, branchLatLng);

            if (distance < minimumDistanceFound) {
                minimumDistanceFound = distance;
            }
        }

        return minimumDistanceFound;
    }

    /**
     * The destination is the latitude and longitude joined by a comma, each in Double's default
     * decimal text.
     */
    public static Uri buildNavigationIntentUri(double latitude, double longitude) {
        return Uri.parse("http://maps.google.com/maps" +
                "?f=d" +
                "&hl=de" +
                "&geocode=" +
                "&daddr=" + latitude + "," + longitude +
                "&ie=UTF8");
    }

    public static float calculateBoundsWidth(LatLngBounds bounds) {
        // The corner takes bounds.northeast's latitude and bounds.southwest's longitude, so the result is the
        // east-west distance along bounds.northeast's latitude.
        LatLng northWestCorner = new LatLng(bounds.northeast.latitude, bounds.southwest.longitude);
        return calculateDistanceInMeters(bounds.northeast, northWestCorner);
    }

    /**
     * distanceBetween writes the distance in meters into the first slot of the one-element array,
     * and that value is returned.
     */
    public static float calculateDistanceInMeters(LatLng latLngA, LatLng latLngB) {
        float[] distance = new float[1];
        Location.distanceBetween(latLngA.latitude, latLngA.longitude, latLngB.latitude, latLngB.longitude, distance);
        return distance[0];
    }

    /**
     * Exact float comparison, so only a point with both coordinates exactly zero matches.
     */
    public static boolean isLocationAtZeroCoordinate(LatLng location) {
        return location.latitude == 0f && location.longitude == 0f;
    }

    public static float adjustMapVisibleRadius(float radiusInMeters) {
        return radiusInMeters * MAP_RADIUS_CORRECTION_FACTOR;
    }

    /**
     * range is in meters and bearing in degrees clockwise from north. For example, 1,000 m gives
     * angularDistance 1000 / 6378137 ≈ 0.000157 rad, so bearing 0 raises the latitude by about
     * 0.009°.
     */
    public static LatLng calculateDerivedPosition(LatLng point, double range, double bearing) {

        double latA = Math.toRadians(point.latitude);
        double lonA = Math.toRadians(point.longitude);
        double angularDistance = range / Constants.EARTH_EQ_RADIUS;
        double trueCourse = Math.toRadians(bearing);

        double latB = Math.asin(
                Math.sin(latA) * Math.cos(angularDistance) +
                        Math.cos(latA) * Math.sin(angularDistance)
                                * Math.cos(trueCourse));

        double dlon = Math.atan2(
                Math.sin(trueCourse) * Math.sin(angularDistance)
                        * Math.cos(latA),
                Math.cos(angularDistance) - Math.sin(latA) * Math.sin(latB));

        // Adds π, wraps by 2π, then subtracts π, so a longitude pushed past 180° comes back on the
        // other side, e.g. 3.2 rad becomes about −3.08 rad.
        double lonB = ((lonA + dlon + Math.PI) % (Math.PI * 2)) - Math.PI;

        // Both coordinates are cast to float before the LatLng is built, so results carry only
        // float precision.
        return new LatLng((float) Math.toDegrees(latB), (float) Math.toDegrees(lonB));
    }

    public static LatLng calculateNorthPoint(LatLng userLocation, float radiusInKm) {
        // A 1 km radius becomes a 1,000 m range at bearing 0; the south, east and west variants
        // differ only in their bearing.
        return calculateDerivedPosition(userLocation, radiusInKm * Constants.KILOMETERS_IN_METERS, 0);
    }

    public static LatLng calculateSouthPoint(LatLng userLocation, float radiusInKm) {
        return calculateDerivedPosition(userLocation, radiusInKm * Constants.KILOMETERS_IN_METERS, 180);
    }

    public static LatLng calculateEastPoint(LatLng userLocation, float radiusInKm) {
        return calculateDerivedPosition(userLocation, radiusInKm * Constants.KILOMETERS_IN_METERS, 90);
    }

    public static LatLng calculateWestPoint(LatLng userLocation, float radiusInKm) {
        return calculateDerivedPosition(userLocation, radiusInKm * Constants.KILOMETERS_IN_METERS, 270);
    }

    /**
     * Also stores each branch's distance on the branch itself. Returns null for an empty map, and
     * on equal distances the first branch the map yields wins, because the test is strictly
     * less-than.
     */
    public static BranchOffice findClosestBranchOffice(LatLng userLocation, Map<String, BranchOffice> branchesWithDealsAvailable) {
        float minimumDistanceFound = Float.MAX_VALUE;
        BranchOffice closestOffice = null;

        for (BranchOffice branchWithDealAvailable : branchesWithDealsAvailable.values()) {
            LatLng branchLatLng = new LatLng(branchWithDealAvailable.getLatitude(), branchWithDealAvailable.getLongitude());
            float distance = GeoUtils.calculateDistanceInMeters(userLocation, branchLatLng);
            branchWithDealAvailable.setCurrentDistanceFromUserLocation(distance);
            if (distance < minimumDistanceFound) {
                minimumDistanceFound = distance;
                closestOffice = branchWithDealAvailable;
            }
        }

        return closestOffice;
    }

    public static boolean boundsAreContained(LatLngBounds currentBounds, LatLngBounds previousBounds) {
        // The result is false when either bounds is null. Otherwise currentBounds.contains must accept
        // both stored points of previousBounds.
        return !(currentBounds == null || previousBounds == null) &&
                (currentBounds.contains(previousBounds.northeast) && currentBounds.contains(previousBounds.southwest));
    }

    /**
     * Changes the given deals in place, setting each one's distance to the nearest of its own
     * branches.
     */
    public static void updateDealsDistanceToClosestBranch(List<DealRest> deals, LatLng userLatLng) {
        for (DealRest deal : deals) {
            List<BranchOfficeRest> branchOffices = deal.getBranchOffices();

            // Deals whose list fails the CollectionUtils.isNotEmpty check keep whatever distance they had before.
            if (CollectionUtils.isNotEmpty(branchOffices)) {
                float minimumDistanceBetweenUserAndBranch = findDistanceToTheClosestBranchOffice(userLatLng, branchOffices);

                deal.setClosestBranchDistanceFromUserLocation(minimumDistanceBetweenUserAndBranch);
            }
        }
    }
}
