/*
 * Turns Firebase's asynchronous ID-token request into a blocking call by waiting on a one-count
 * latch that the completion listener releases. It returns null when no user is signed in, the task
 * fails, the wait runs past five seconds or the thread is interrupted.
 */
package co.ralbemex.offrie.authentication;

import timber.log.Timber;

import co.ralbemex.offrie.utils.FirebaseUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GetTokenResult;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class FirebaseAuthenticationManager implements AuthenticationManager {
  @Override
  public String getUserTokenSync() {
    if (!FirebaseUtils.isLoggedUser()) {
      return null;
    }
    // A mutable holder that the listener writes and this thread reads after the latch opens. The
    // latch makes the listener's write visible to the waiting thread.
    final StringBuilder token = new StringBuilder();
    final CountDownLatch latch = new CountDownLatch(1);
    FirebaseAuth.getInstance().getCurrentUser().getIdToken(false).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
      @Override
      public void onComplete(Task<GetTokenResult> task) {
        if (task.isSuccessful()) {
          token.append(task.getResult().getToken());
        } else {
          Exception exception = task.getException();
          Timber.i(exception);
        }
        latch.countDown();
      }
    });
    try {
      // This waits at most 5 seconds. If the callback has not run by then, the result is null.
      if (!latch.await(5, TimeUnit.SECONDS)) {
        return null;
      }
      return token.toString().isEmpty() ? null : token.toString();
    } catch (InterruptedException interrupted) {
      Thread.currentThread().interrupt();
      return null;
    }
  }
}
