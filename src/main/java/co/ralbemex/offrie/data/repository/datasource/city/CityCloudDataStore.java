/*
 * Loads the city list from the Firebase "cities" node and turns it into domain City objects. The
 * single-value read passes through two mapping steps: the first turns each child of the snapshot
 * into a CityRemote, and the second hands that list to CityDataMapper.
 */
package co.ralbemex.offrie.data.repository.datasource.city;

import co.ralbemex.offrie.data.entity.mapper.CityDataMapper;
import co.ralbemex.offrie.data.entity.remote.CityRemote;
import co.ralbemex.offrie.data.network.api.firebase.RxFirebase;
import co.ralbemex.offrie.domain.model.City;

import com.google.firebase.database.DataSnapshot;

import java.util.LinkedList;
import java.util.List;

import rx.functions.Func1;
import rx.Observable;

public class CityCloudDataStore implements CityDataStore {

  CityCloudDataStore() {

  }

  @Override public Observable<List<City>> getCitiesAsObservable() {
    return RxFirebase.getSingleValue("cities")
        .map(new RxDataSnapshotMapper())
        .map(new RxRemoteCitiesMapper());
  }

  private static class RxDataSnapshotMapper implements Func1<DataSnapshot, List<CityRemote>> {

    @Override public List<CityRemote> call(DataSnapshot dataSnapshot) {
      final List<CityRemote> remoteCities = new LinkedList<>();
      // Each direct child of the node becomes one entry, in the snapshot's child order, so a node
      // with no children gives an empty list.
      for (final DataSnapshot rowSnapshot : dataSnapshot.getChildren()) {
        remoteCities.add(rowSnapshot.getValue(CityRemote.class));
      }

      return remoteCities;
    }
  }

  private class RxRemoteCitiesMapper implements Func1<List<CityRemote>, List<City>> {

    @Override public List<City> call(List<CityRemote> cityRemotes) {
      return CityDataMapper.transformListToModel(cityRemotes);
    }
  }
}
