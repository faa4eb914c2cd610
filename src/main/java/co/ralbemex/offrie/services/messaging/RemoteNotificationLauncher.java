/*
 * Decides whether a parsed remote notification should be shown and, if so, posts it with a tap
 * intent aimed at MainActivity. launch asks shouldLaunchNotification for a Boolean stream and
 * subscribes NotificationLauncherSubscriber, which calls NotificationsUtils.createNotification
 * only on true. For a signed-out user the answer comes from the notification type alone. For a
 * signed-in user it comes from the stored user's notification setting, fetched asynchronously.
 */
package co.ralbemex.offrie.services.messaging;

import android.content.Context;
import android.content.Intent;

import co.ralbemex.offrie.domain.interactor.DefaultSubscriber;
import co.ralbemex.offrie.domain.repository.UserRepository;
import co.ralbemex.offrie.ui.home.view.activity.MainActivity;
import co.ralbemex.offrie.utils.FirebaseUtils;
import co.ralbemex.offrie.utils.NotificationsUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

public class RemoteNotificationLauncher {

    private final UserRepository userRepository;

    RemoteNotificationLauncher(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    /**
     * Loads the current user on the io scheduler and delivers on the main thread. A null user
     * counts as notifications enabled.
     */
    private Observable<Boolean> buildUserSettingsCheckerObservable() {
        return userRepository.getUserAsObservable(FirebaseUtils.getUid())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(user -> (user == null) ? true : user.getAppNotifications());
    }

    private Observable<Boolean> shouldLaunchNotification(RemoteNotification remoteNotification) {
        boolean shouldLaunch;

        // Signed-out users only see INFORMATIVE notifications; for any other type this yields
        // just(false) and nothing is posted.
        if (!FirebaseUtils.isLoggedUser()) {
            shouldLaunch = remoteNotification.getType() == RemoteNotification.Type.INFORMATIVE;
            return Observable.just(shouldLaunch);
        }

        return buildUserSettingsCheckerObservable();
    }

    void launch(Context context, RemoteNotification remoteNotification) {
        Intent intent = new Intent(context, MainActivity.class);
        shouldLaunchNotification(remoteNotification)
                .subscribe(new NotificationLauncherSubscriber(context, remoteNotification, intent));
    }

    private static class NotificationLauncherSubscriber extends DefaultSubscriber<Boolean> {

        private final Context context;
        private final RemoteNotification remoteNotification;
        private final Intent intent;

        NotificationLauncherSubscriber(Context context, RemoteNotification remoteNotification, Intent intent) {
            this.context = context;
            this.remoteNotification = remoteNotification;
            this.intent = intent;
        }

        @Override
        public void onError(Throwable e) {
            timber.log.Timber.v(e);
            super.onError(e);
        }

        @Override
        public void onNext(Boolean shouldLaunch) {
            super.onNext(shouldLaunch);
            timber.log.Timber.v("Should launch remote notification: %b", shouldLaunch);

            if (shouldLaunch) {
                NotificationsUtils.createNotification(context, remoteNotification, intent);
            }

            // Completion is signalled from here right after handling a value, rather than waiting
            // for the source to complete.
            onCompleted();
        }
    }
}
