/*
 * Fills the fragment's injected presenter and imageLoader fields from two providers. injectMembers
 * takes a value from each provider each time it is called, presenter first and then image loader.
 * The static inject methods each set one field directly, without a provider.
 */
package co.ralbemex.offrie.ui.maps.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import co.ralbemex.offrie.data.images.ImageLoader;
import co.ralbemex.offrie.ui.maps.MultipleDealsListContract;

public final class MultipleDealsListFragment_MembersInjector
    implements MembersInjector<MultipleDealsListFragment> {
  private final Provider<MultipleDealsListContract.Presenter> presenterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public MultipleDealsListFragment_MembersInjector(
      Provider<MultipleDealsListContract.Presenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<MultipleDealsListFragment> create(
      Provider<MultipleDealsListContract.Presenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new MultipleDealsListFragment_MembersInjector(presenterProvider, imageLoaderProvider);
  }

  public static void injectImageLoader(MultipleDealsListFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPresenter(MultipleDealsListFragment instance,
      MultipleDealsListContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(MultipleDealsListFragment instance) {
    // A new get call is made on each provider per injection, so whether repeated injections share
    // instances depends on how the providers are scoped.
    injectPresenter(instance, presenterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }
}
