/*
 * Converts geofence records between three shapes: the REST payload FenceRest, the domain
 * OffrieFence and the stored OffrieFenceLocal. REST and stored records reach the domain through
 * the transformToModel overloads, and domain fences become stored records through
 * transformToLocal. Each conversion copies the same nine fields one to one: message, longitude,
 * latitude, dwell time, id, daily notification limit, radius, active flag and show-notification
 * flag. The list methods return an immutable empty list on null or empty input.
 */
package co.ralbemex.offrie.data.entity.mapper;

import co.ralbemex.offrie.awareness.fence.model.FenceRest;
import co.ralbemex.offrie.awareness.fence.model.OffrieFence;
import co.ralbemex.offrie.awareness.fence.model.OffrieFenceLocal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public final class FenceDataMapper {

    /**
     * Holds only static methods, so no instance is ever created.
     */
    private FenceDataMapper(){

    }

    /**
     * When CollectionUtils.isEmpty holds for the input, an immutable empty list is returned, so callers must not add
     * to it. A null element maps to a null entry.
     */
    public static List<OffrieFence> transformListToModel(List<OffrieFenceLocal> fencesLocal){
        if (CollectionUtils.isEmpty(fencesLocal)){
            return Collections.emptyList();
        }
        final List<OffrieFence> fences = new ArrayList<>(fencesLocal.size());

        for (OffrieFenceLocal fenceLocal : fencesLocal){
            fences.add(transformToModel(fenceLocal));
        }

        return fences;
    }

    /**
     * Null or empty input gives an immutable empty list. A null element makes
     * transformToModel(FenceRest) throw IllegalArgumentException, which aborts the whole list.
     */
    public static List<OffrieFence> transformRestListToModel(List<FenceRest> fencesRest){
        if (CollectionUtils.isEmpty(fencesRest)){
            return Collections.emptyList();
        }
        final List<OffrieFence> fences = new ArrayList<>(fencesRest.size());

        for (FenceRest fenceRest : fencesRest){
            fences.add(transformToModel(fenceRest));
        }

        return fences;
    }

    /**
     * A null fence maps to null, which the list overload below adds as a null entry.
     */
    private static OffrieFenceLocal transformToLocal(OffrieFence fence){
        if (fence == null){
            return null;
        }

        final OffrieFenceLocal fenceLocal = new OffrieFenceLocal();

        fenceLocal.setNotificationMessage(fence.getNotificationMessage());
        fenceLocal.setLongitude(fence.getLongitude());
        fenceLocal.setLatitude(fence.getLatitude());
        fenceLocal.setDwellTimeInMillis(fence.getDwellTimeInMillis());
        fenceLocal.setId(fence.getId());
        fenceLocal.setMaxNotificationsPerDay(fence.getMaxNotificationsPerDay());
        fenceLocal.setRadiusInMeters(fence.getRadiusInMeters());
        fenceLocal.setActive(fence.getActive());
        fenceLocal.setShowNotification(fence.getShowNotification());

        return fenceLocal;
    }

    /**
     * Null or empty input gives an immutable empty list that callers must not add to; otherwise
     * the output has the same size and order as the input.
     */
    public static List<OffrieFenceLocal> transformToLocal(List<OffrieFence> fences){
        if (CollectionUtils.isEmpty(fences)){
            return Collections.emptyList();
        }

        final List<OffrieFenceLocal> fencesLocal = new ArrayList<>(fences.size());

        for (OffrieFence fence : fences){
            fencesLocal.add(transformToLocal(fence));
        }

        return fencesLocal;
    }

    /**
     * Unlike the stored-record overload, null input is rejected with an exception instead of
     * returning null.
     */
    public static OffrieFence transformToModel(FenceRest fenceRest){
        if (fenceRest == null) {
            throw new IllegalArgumentException("fence object is not provided");
        }

        final OffrieFence fence = new OffrieFence();

        // Only the REST field names differ: defaultNotificationMessage, dwellTimeInMills, fenceId,
        // notificationsPerDay, radius and showsNotification feed the matching domain fields.
        fence.setNotificationMessage(fenceRest.getDefaultNotificationMessage());
        fence.setLongitude(fenceRest.getLongitude());
        fence.setLatitude(fenceRest.getLatitude());
        fence.setDwellTimeInMillis(fenceRest.getDwellTimeInMills());
        fence.setId(fenceRest.getFenceId());
        fence.setMaxNotificationsPerDay(fenceRest.getNotificationsPerDay());
        fence.setRadiusInMeters(fenceRest.getRadius());
        fence.setActive(fenceRest.getActive());
        fence.setShowNotification(fenceRest.getShowsNotification());

        return fence;
    }

    /**
     * Returns null for null input, which is how transformListToModel maps a null element to a null
     * entry.
     */
    public static OffrieFence transformToModel(OffrieFenceLocal fenceLocal){
        if (fenceLocal == null) {
            return null;
        }

        final OffrieFence fence = new OffrieFence();

        fence.setNotificationMessage(fenceLocal.getNotificationMessage());
        fence.setLongitude(fenceLocal.getLongitude());
        fence.setLatitude(fenceLocal.getLatitude());
        fence.setDwellTimeInMillis(fenceLocal.getDwellTimeInMillis());
        fence.setId(fenceLocal.getId());
        fence.setMaxNotificationsPerDay(fenceLocal.getMaxNotificationsPerDay());
        fence.setRadiusInMeters(fenceLocal.getRadiusInMeters());
        fence.setActive(fenceLocal.getActive());
        fence.setShowNotification(fenceLocal.getShowNotification());

        return fence;
    }
}
