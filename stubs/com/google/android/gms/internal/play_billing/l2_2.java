// Stand-in for an obfuscated internal interface com.google.android.gms.internal.play_billing.l2_2
// (not served by any registry): b() gives the value it holds.
package com.google.android.gms.internal.play_billing;

public interface l2_2 {
    Object b();
}
