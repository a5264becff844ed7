// Stand-in for the AdMob mediation adapter (no registry serves it): only its class name is used.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
