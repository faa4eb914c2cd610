/*
 * Serves MultipleDealsListContract.Presenter by taking a MultipleDealsListPresenter from its
 * provider and returning what ApplicationModule.providesMultipleDealsListPresenter makes of it.
 * The module and provider are set once in the constructor; get() asks the provider anew on each
 * call and caches nothing, so whether repeated requests share a presenter depends on the
 * provider's scope.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.ui.maps.MultipleDealsListContract;
import co.ralbemex.offrie.ui.maps.presenter.MultipleDealsListPresenter;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesMultipleDealsListPresenterFactory implements Factory<MultipleDealsListContract.Presenter> {
  private final ApplicationModule module;
  private final Provider<MultipleDealsListPresenter> multipleDealsListPresenterProvider;

  public ApplicationModule_ProvidesMultipleDealsListPresenterFactory(ApplicationModule module,
      Provider<MultipleDealsListPresenter> multipleDealsListPresenterProvider) {
    this.module = module;
    this.multipleDealsListPresenterProvider = multipleDealsListPresenterProvider;
  }

  @Override
  public MultipleDealsListContract.Presenter get() {
    // The concrete presenter is fetched first and then handed to the module; a null from the
    // module method ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesMultipleDealsListPresenter(multipleDealsListPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvidesMultipleDealsListPresenterFactory create(ApplicationModule module,
      Provider<MultipleDealsListPresenter> multipleDealsListPresenterProvider) {
    return new ApplicationModule_ProvidesMultipleDealsListPresenterFactory(module, multipleDealsListPresenterProvider);
  }

  /**
   * Proxies {@link ApplicationModule#providesMultipleDealsListPresenter(MultipleDealsListPresenter)}.
   */
  public static MultipleDealsListContract.Presenter proxyProvidesMultipleDealsListPresenter(ApplicationModule instance, MultipleDealsListPresenter multipleDealsListPresenter) {
    // Runs the module method directly on a presenter the caller already holds, skipping the
    // provider but applying the same non-null rule as get().
    return Preconditions.checkNotNull(instance.providesMultipleDealsListPresenter(multipleDealsListPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
