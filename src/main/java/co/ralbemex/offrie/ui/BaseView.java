package co.ralbemex.offrie.ui;

/**
 * Base interface for views
 */
public interface BaseView<T> {
}
