package co.ralbemex.offrie.data.repository.datasource.city;

import co.ralbemex.offrie.data.entity.mapper.CityDataMapper;
import co.ralbemex.offrie.data.entity.remote.CityRemote;
import co.ralbemex.offrie.data.network.api.firebase.RxFirebase;
import co.ralbemex.offrie.domain.model.City;

import com.google.firebase.database.a_2;

import java.util.LinkedList;
import java.util.List;

import rx.b.d;
import rx.c_2;

/**
 * Reads the remote "cities" node. Each row becomes a CityRemote, and CityDataMapper then turns the
 * list into City models.
 */
public class CityCloudDataStore implements CityDataStore {

  /**
   * Package-private, so only code in this package, such as CityCloudDataStore_Factory, can build
   * one.
   */
  CityCloudDataStore() {

  }

  @Override public c_2<List<City>> getCitiesAsObservable() {
    return RxFirebase.getSingleValue("cities")
        .c(new RxDataSnapshotMapper())
        .c(new RxRemoteCitiesMapper());
  }

  private static class RxDataSnapshotMapper implements d<a_2, List<CityRemote>> {

    @Override public List<CityRemote> call(a_2 dataSnapshot) {
      // A LinkedList keeps the rows in the snapshot's iteration order, with one CityRemote per
      // row.
      final List<CityRemote> remoteCities = new LinkedList<>();
      for (final a_2 rowSnapshot : dataSnapshot.d()) {
        remoteCities.add(rowSnapshot.a(CityRemote.class));
      }

      return remoteCities;
    }
  }

  private class RxRemoteCitiesMapper implements d<List<CityRemote>, List<City>> {

    @Override public List<City> call(List<CityRemote> cityRemotes) {
      return CityDataMapper.transformListToModel(cityRemotes);
    }
  }
}
