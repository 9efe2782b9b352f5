// Stand-in for measurement's start parameters.
package com.google.android.gms.measurement.a;

import android.os.Bundle;

public class l {
    final Bundle parameters;

    private l(Bundle parameters) {
        this.parameters = parameters;
    }

    public static l a(Bundle parameters) {
        return new l(parameters);
    }
}
