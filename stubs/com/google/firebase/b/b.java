// Stand-in for Firebase's EventHandler.
package com.google.firebase.b;

public interface b<T> {

    void a(a<T> event);
}
