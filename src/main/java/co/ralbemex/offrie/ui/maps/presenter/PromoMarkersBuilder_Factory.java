/*
 * Dagger factory for PromoMarkersBuilder: create() returns one shared stateless factory, while
 * get() and newPromoMarkersBuilder() each build a new builder on every call.
 */
package co.ralbemex.offrie.ui.maps.presenter;

import dagger.internal.Factory;

public final class PromoMarkersBuilder_Factory implements Factory<PromoMarkersBuilder> {
  private static final PromoMarkersBuilder_Factory INSTANCE = new PromoMarkersBuilder_Factory();

  public static PromoMarkersBuilder_Factory create() {
    return INSTANCE;
  }

  public static PromoMarkersBuilder newPromoMarkersBuilder() {
    return new PromoMarkersBuilder();
  }

  @Override
  public PromoMarkersBuilder get() {
    return new PromoMarkersBuilder();
  }
}
