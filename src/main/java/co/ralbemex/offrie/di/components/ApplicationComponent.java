/*
 * Declares what the application-wide object graph hands out. Two accessors expose the Context and
 * the SharedPreferences. A long list of inject overloads each accepts one already-created object
 * of a specific class. The targets span the application class, broadcast receivers, job and
 * background services, a job command, fence generators, presenters, helpers, activities and
 * fragments. The overloads differ only by parameter type, so a new class that needs injection
 * requires a matching inject method here.
 */
package co.ralbemex.offrie.di.components;

import android.content.Context;
import android.content.SharedPreferences;

import co.ralbemex.offrie.OffrieApplication;
import co.ralbemex.offrie.awareness.fence.receivers.FenceReceiver;
import co.ralbemex.offrie.awareness.fence.services.FenceJobService;
import co.ralbemex.offrie.awareness.snapshot.services.SnapshotJobService;
import co.ralbemex.offrie.data.batch.datasync.DataSynchronizationService;
import co.ralbemex.offrie.data.batch.jobqueue.GcmNetworkJobQueueService;
import co.ralbemex.offrie.data.batch.jobqueue.JobSchedulerJobQueueService;
import co.ralbemex.offrie.data.batch.jobqueue.RemoteDataWriteJobCommand;
import co.ralbemex.offrie.services.OffrieInstanceIDService;
import co.ralbemex.offrie.services.locationlogger.LocationFenceBroadcastReceiver;
import co.ralbemex.offrie.services.messaging.NotificationReceiver;
import co.ralbemex.offrie.services.messaging.RemoteNotificationLauncher;
import co.ralbemex.offrie.services.notificationsbylocation.LocationFencesRegisteringService;
import co.ralbemex.offrie.services.notificationsbylocation.NotificationsByLocationFenceGenerator;
import co.ralbemex.offrie.services.notificationsbylocation.NotificationsByLocationReceiver;
import co.ralbemex.offrie.ui.dealdetail.view.DealDetailsCardsFragment;
import co.ralbemex.offrie.ui.dealdetail.view.DealReviewActivity;
import co.ralbemex.offrie.ui.help.legal.TermsAndConditionsActivity;
import co.ralbemex.offrie.ui.home.view.activity.MainActivity;
import co.ralbemex.offrie.ui.home.view.fragment.DealsListFragment;
import co.ralbemex.offrie.ui.home.view.fragment.FiltersFragment;
import co.ralbemex.offrie.ui.home.view.fragment.HomeFragment;
import co.ralbemex.offrie.ui.internetstate.InternetStatusMessages;
import co.ralbemex.offrie.ui.maps.presenter.BranchOfficeFenceLocationGenerator;
import co.ralbemex.offrie.ui.maps.presenter.MainPresenter;
import co.ralbemex.offrie.ui.maps.search.MapSearchBarBehavior;
import co.ralbemex.offrie.ui.maps.view.MultipleDealsListFragment;
import co.ralbemex.offrie.ui.maps.view.OffrieMapFragment;
import co.ralbemex.offrie.ui.officelist.view.OfficesListActivity;
import co.ralbemex.offrie.ui.preferences.views.activities.PreferencesActivity;
import co.ralbemex.offrie.ui.preferences.views.fragments.FavoriteAgreementsFragment;
import co.ralbemex.offrie.ui.preferences.views.fragments.FavoriteCategoriesFragment;
import co.ralbemex.offrie.ui.preferences.views.fragments.FavoriteMerchantsFragment;
import co.ralbemex.offrie.ui.profile.LoginActivity;
import co.ralbemex.offrie.ui.profile.fragments.LateralNavigationFragment;
import co.ralbemex.offrie.ui.profile.view.ProfileActivity;
import co.ralbemex.offrie.ui.settings.SettingsActivity;
import co.ralbemex.offrie.ui.splash.SplashActivity;
import co.ralbemex.offrie.user.FirebaseUserActions;

public interface ApplicationComponent {

  /**
   * Provision method: callers obtain the Context directly, without needing an inject overload of
   * their own.
   */
  Context context();
  /**
   * Same for SharedPreferences. In ApplicationModule, this type is produced from one fixed file
   * name in private mode.
   */
  SharedPreferences sharedPreferences();

  /**
   * Overloads are picked at compile time by the argument's static type. Passing a subclass held in
   * a superclass variable selects the superclass overload, and a class with no matching overload
   * fails to compile.
   */
  void inject(OffrieApplication offrieApplication);

  /**
   * Awareness targets: a fence receiver, then separate job services for fences and for snapshots.
   */
  void inject(FenceReceiver fenceReceiver);

  void inject(FenceJobService fenceJobService);

  void inject(SnapshotJobService snapshotJobService);

  /**
   * Data batch targets: a synchronization service, two job queue services and a write job command,
   * each with its own overload.
   */
  void inject(DataSynchronizationService dataSynchronizationService);

  void inject(GcmNetworkJobQueueService gcmNetworkJobQueueService);

  void inject(JobSchedulerJobQueueService jobSchedulerJobQueueService);

  void inject(RemoteDataWriteJobCommand remoteDataWriteJobCommand);

  /**
   * Service targets: instance ID, location logging, messaging and location-based notification
   * classes, several of them receivers.
   */
  void inject(OffrieInstanceIDService offrieInstanceIDService);

  void inject(LocationFenceBroadcastReceiver locationFenceBroadcastReceiver);

  void inject(NotificationReceiver notificationReceiver);

  void inject(RemoteNotificationLauncher remoteNotificationLauncher);

  void inject(LocationFencesRegisteringService locationFencesRegisteringService);

  void inject(NotificationsByLocationFenceGenerator notificationsByLocationFenceGenerator);

  void inject(NotificationsByLocationReceiver notificationsByLocationReceiver);

  /**
   * UI targets from here on include activities, fragments and non-view helpers such as
   * InternetStatusMessages and MapSearchBarBehavior.
   */
  void inject(DealDetailsCardsFragment dealDetailsCardsFragment);

  void inject(DealReviewActivity dealReviewActivity);
  
  void inject(TermsAndConditionsActivity termsAndConditionsActivity);

  void inject(MainActivity mainActivity);

  void inject(DealsListFragment dealsListFragment);

  void inject(FiltersFragment filtersFragment);

  void inject(HomeFragment homeFragment);

  void inject(InternetStatusMessages internetStatusMessages);

  void inject(BranchOfficeFenceLocationGenerator branchOfficeFenceLocationGenerator);

  /**
   * MainPresenter gets an inject overload here, whereas the contract presenters in
   * ApplicationModule are bound by interface instead.
   */
  void inject(MainPresenter mainPresenter);

  void inject(MapSearchBarBehavior mapSearchBarBehavior);

  void inject(MultipleDealsListFragment multipleDealsListFragment);

  void inject(OffrieMapFragment offrieMapFragment);

  void inject(OfficesListActivity officesListActivity);

  void inject(PreferencesActivity preferencesActivity);

  void inject(FavoriteAgreementsFragment favoriteAgreementsFragment);

  void inject(FavoriteCategoriesFragment favoriteCategoriesFragment);

  void inject(FavoriteMerchantsFragment favoriteMerchantsFragment);

  void inject(LoginActivity loginActivity);

  void inject(LateralNavigationFragment lateralNavigationFragment);

  void inject(ProfileActivity profileActivity);

  void inject(SettingsActivity settingsActivity);

  void inject(SplashActivity splashActivity);

  /**
   * FirebaseUserActions, from the user package rather than ui, is the last target listed.
   */
  void inject(FirebaseUserActions firebaseUserActions);
}
