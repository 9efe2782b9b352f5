/*
 * Overrides a() to call FirebaseInstanceId.a().d() and nothing else.
 */
package xyz.solmefen.trivialiveanswersclient;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void a() {
        FirebaseInstanceId.a().d();
    }

}
