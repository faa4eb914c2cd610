/*
 * Supplies OfficeListPresenter instances to the dependency graph: create returns one shared
 * factory, while get and newOfficeListPresenter each build a new presenter through its
 * package-private constructor.
 */
package co.ralbemex.offrie.ui.officelist.presenter;

import dagger.internal.Factory;

public final class OfficeListPresenter_Factory implements Factory<OfficeListPresenter> {
  private static final OfficeListPresenter_Factory INSTANCE = new OfficeListPresenter_Factory();

  @Override
  public OfficeListPresenter get() {
    return new OfficeListPresenter();
  }

  public static OfficeListPresenter_Factory create() {
    return INSTANCE;
  }

  /** Proxies {@link OfficeListPresenter#OfficeListPresenter()}. */
  public static OfficeListPresenter newOfficeListPresenter() {
    return new OfficeListPresenter();
  }
}
