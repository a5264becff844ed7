// Stand-in for the measurement SDK's phenotype flag base class.
package com.google.android.gms.internal.measurement;

import unnamed.FlagSource;

public abstract class i {
    public final String name;

    public i(FlagSource source, String name, Object defaultValue) {
        this.name = name;
    }

    public final String b() {
        return name;
    }

    public abstract Object a(Object rawFlag);
}
