/*
 * Declares the interfaces that preference screens and their presenters talk through: presenters
 * push lists, server results and errors to a View, screens call a Presenter to load and save, and
 * OnChange and ChangePreferencesListener carry change, selection and progress signals.
 */
package co.ralbemex.offrie.ui.preferences.contract;

import java.util.List;

public class PreferencesContract {

    public interface View<T> {

        void updatePreferencesList(List<T> list);

        void serverResponse(boolean hasResponse);

        void showErrorMessage();

        void errorCountryNotAvailable();

    }

    public interface OnChange {

        void preferencesChanged();

        void searchResult(boolean isThereChange);

        void checkBoxSelectedState(boolean isThereMoreThanOneItemSelected);

    }

    public interface Presenter<T> {

        void loadPreferences();

        /**
         * The View parameter is raw, so implementations store it without a type argument.
         */
        void setView(View view);

        void updateUserPreferences(List<T> list);

    }

    public interface ChangePreferencesListener {

        void preferencesChanged(boolean isThereChange);

        void showProgressBar();

        void hideProgressBar();

        void updatePaginateFragments();

        void goneSearchBar();

    }

}
