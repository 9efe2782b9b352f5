// Stand-in for Firebase's Publisher.
package com.google.firebase.b;

public interface c {

    void a(a<?> event);
}
