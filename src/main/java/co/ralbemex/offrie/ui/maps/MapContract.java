/*
 * Declares the contract between the map screen and its presenter. The presenter loads promo
 * markers for a visible area and the selected categories, reports them or a failure back to the
 * view, and also answers questions about bounds, the default location and clusters.
 */
package co.ralbemex.offrie.ui.maps;

import co.ralbemex.offrie.data.entity.remote.LocationToNotifyRemote;
import co.ralbemex.offrie.domain.model.Category;
import co.ralbemex.offrie.ui.BaseView;
import co.ralbemex.offrie.ui.maps.model.PromoMarker;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.clustering.Cluster;

import java.util.List;

public class MapContract {
  
  public interface View extends BaseView<Presenter> {

    void promoMarkersLoaded(List<PromoMarker> markers);

    void errorLoadingPromoMarkers();

  }

  public interface Presenter {

    void loadPromoMarkersInArea(LatLngBounds bounds, List<Category> selectedCategories);

    LatLngBounds buildDefaultBounds(LatLng location);

    LatLngBounds buildMapBoundsFromNotificationPerLocation(LocationToNotifyRemote remoteLocation);

    boolean isDefaultLocation(LatLng location);

    boolean clusterCannotExpand(Cluster<PromoMarker> cluster);

    void setView(View view);
  }
}
