// Stand-in for the AdMob mediation adapter: plain replacement so the project's code runs. The
// project's listeners only pass it on as the source of their events.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
