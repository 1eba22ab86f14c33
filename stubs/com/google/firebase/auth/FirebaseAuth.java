/*
 * Stand-in for the Firebase sign-in service (not served by the registry, and a sign-in service is
 * not rebuilt here): anonymous sign-in always succeeds at once with a user of a fresh uid.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInAnonymously() {
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString());
        // The task completes at once here, while the real client's task completes only after a
        // server reply.
        return Tasks.forResult(() -> user);
    }
}
