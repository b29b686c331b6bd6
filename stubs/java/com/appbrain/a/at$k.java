// Stand-in for an owner type of the AppBrain SDK's offer-wall layouts: plain replacement so the
// project's code runs. The project's drawables and factories only keep it.
package com.appbrain.a;

public class at$k {
}
