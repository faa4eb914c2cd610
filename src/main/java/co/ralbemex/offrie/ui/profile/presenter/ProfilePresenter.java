/*
 * Loads and updates the signed-in user's profile through UserRepository and reports each outcome
 * to a weakly held view. Both calls run the repository's observable on the computation scheduler
 * and deliver results on the Android main thread to one of two inner subscribers, which check the
 * view before touching it. setView must be called before results arrive, or they are dropped.
 */
package co.ralbemex.offrie.ui.profile.presenter;

import co.ralbemex.offrie.data.entity.remote.User;
import co.ralbemex.offrie.data.exception.OffrieNetworkException;
import co.ralbemex.offrie.domain.interactor.DefaultSubscriber;
import co.ralbemex.offrie.domain.repository.UserRepository;
import co.ralbemex.offrie.ui.profile.ProfileContract;
import co.ralbemex.offrie.utils.FirebaseUtils;

import java.lang.ref.WeakReference;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class ProfilePresenter implements ProfileContract.Presenter {

  /**
   * Held weakly so a pending request does not keep a closed screen alive; each callback checks
   * both the reference and its referent.
   */
  private WeakReference<ProfileContract.View> view;
  private UserRepository userRepository;

  public ProfilePresenter(UserRepository userRepository) {
    this.userRepository = userRepository;
  }

  @Override
  public void getUser() {
    if (userRepository == null) {return;}

    userRepository.getUserAsObservable(FirebaseUtils.getUid())
            .subscribeOn(rx.schedulers.Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new UserSubscriber());
  }

  @Override
  public void setView(ProfileContract.View view) {
    this.view = new WeakReference<>(view);
  }

  @Override
  public void updateUserInformation(User user, String profileImageBase64) {
    userRepository.updateUser(user, profileImageBase64)
            .subscribeOn(rx.schedulers.Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new UpdateUserProfileSubscriber());
  }


  private class UpdateUserProfileSubscriber extends DefaultSubscriber<Boolean> {
    @Override
    public void onError(Throwable e) {
      // Every update error is shown as the internet message, whatever its type.
      if (view != null && view.get() != null) {
        view.get().showInternetErrorMessage();
      }
    }

    @Override
    public void onNext(Boolean updated) {
      super.onNext(updated);

      if (view != null && view.get() != null) {
        // A false result is reported with the loading-user error message.
        if (updated) {
          view.get().userUpdated();
        } else {
          view.get().showErrorMessageLoadingUser();
        }
      }
    }
  }

  private class UserSubscriber extends DefaultSubscriber<User> {
    @Override
    public void onError(Throwable e) {
      if (view != null && view.get() != null) {
        // Only OffrieNetworkException maps to the internet message; other errors get the loading
        // message. All errors are logged, even when no view is left.
        if (e instanceof OffrieNetworkException) {
          view.get().showInternetErrorMessage();
        } else {
          view.get().showErrorMessageLoadingUser();
        }
      }

      Timber.i(e);
    }

    @Override
    public void onNext(User user) {
      if (view != null && view.get() != null) {
        view.get().setUser(user);
      }
    }
  }
}
