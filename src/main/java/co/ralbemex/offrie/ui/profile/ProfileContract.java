/*
 * Pairs a presenter and a view interface. The presenter receives a View through setView, loads or
 * updates a User by uuid, and reports back through the View's success and error callbacks.
 */
package co.ralbemex.offrie.ui.profile;

import co.ralbemex.offrie.data.entity.remote.User;

public class ProfileContract {

  public interface Presenter {

    void getUser();

    void setView(ProfileContract.View view);

    void updateUserInformation(User user, String uuid);
  }

  public interface View {

    void setUser(User user);

    void showErrorMessageLoadingUser();

    void showInternetErrorMessage();

    void userUpdated();
  }
}
