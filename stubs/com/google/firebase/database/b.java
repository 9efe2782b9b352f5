// Stand-in for the realtime database's DatabaseError.
package com.google.firebase.database;

public class b {
}
