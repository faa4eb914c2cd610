/*
 * Dagger factory for PicassoImageLoader: a single shared factory instance, but get and
 * newPicassoImageLoader each build a fresh loader, so callers of this factory never share builder
 * state.
 */
package co.ralbemex.offrie.data.images;

import dagger.internal.Factory;

public final class PicassoImageLoader_Factory implements Factory<PicassoImageLoader> {
  private static final PicassoImageLoader_Factory INSTANCE = new PicassoImageLoader_Factory();

  public static PicassoImageLoader_Factory create() {
    return INSTANCE;
  }

  public static PicassoImageLoader newPicassoImageLoader() {
    return new PicassoImageLoader();
  }

  @Override
  public PicassoImageLoader get() {
    return new PicassoImageLoader();
  }
}
