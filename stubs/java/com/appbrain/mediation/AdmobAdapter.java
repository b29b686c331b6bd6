// Stand-in for the AppBrain SDK's AdMob mediation adapter: plain replacement so the project's code
// runs. The project's listener only keeps it.
package com.appbrain.mediation;

public class AdmobAdapter {
}
