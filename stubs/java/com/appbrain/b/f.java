// Stand-in for the AppBrain SDK's message extension registry: plain replacement so the project's
// code runs. It holds nothing; messages that take one keep it.
package com.appbrain.b;

public class f {
}
