// Stand-in for the AppBrain SDK's settings that go with a response to ae: plain replacement so the
// project's code runs.
package com.appbrain.a;

public class ae$b {
}
