// Stand-in for Firebase's DataCollectionDefaultChange event.
package com.google.firebase;

public class a_2 {
    public final boolean a;

    public a_2(boolean enabled) {
        this.a = enabled;
    }
}
