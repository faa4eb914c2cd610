package co.ralbemex.offrie.ui;

/**
 * Base methods for a Presenter
 */
public interface BasePresenter {
  /**
   * Lifecycle hooks that the owning screen forwards to its presenter.
   */
  void pause();

  void resume();

  void destroy();
}
