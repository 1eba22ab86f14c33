/* Stand-in for the Firebase Realtime Database client: a location in the JSON tree (see FirebaseDatabase). */
package com.google.firebase.database;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path);
    }
}
