package co.ralbemex.offrie.authentication;

import c.a.a_2;

import co.ralbemex.offrie.utils.FirebaseUtils;

import com.google.android.gms.tasks.e;
import com.google.android.gms.tasks.j;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.k;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class FirebaseAuthenticationManager implements AuthenticationManager {
  @Override
  public String getUserTokenSync() {
    // When no user is signed in, this returns null at once without contacting Firebase.
    if (!FirebaseUtils.isLoggedUser()) {
      return null;
    }
    // The callback fills this builder. If it is still empty afterwards, there is no token.
    final StringBuilder token = new StringBuilder();
    final CountDownLatch latch = new CountDownLatch(1);
    FirebaseAuth.getInstance().a().a(false).a(new e<k>() {
      @Override
      public void onComplete(j<k> task) {
        if (task.b()) {
          token.append(task.d().a());
        } else {
          Exception exception = task.e();
          a_2.c(exception);
        }
        latch.countDown();
      }
    });
    try {
      // This waits at most 5 seconds. If the callback has not run by then, the builder is still
      // empty and the result is null.
      latch.await(5, TimeUnit.SECONDS);
      return token.toString().isEmpty() ? null : token.toString();
    } catch (InterruptedException interrupted) {
      // An interruption while waiting also yields null.
      return null;
    }
  }
}
