// Stand-in for a class of the AppBrain SDK's internal package com.appbrain.a: plain replacement so
// the project's code runs. Only its name is used (StackHash skips stack frames of its package).
package com.appbrain.a;

public final class a {
}
