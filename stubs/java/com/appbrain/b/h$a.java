// Stand-in for an AppBrain SDK interface with no members: plain replacement so the project's code
// runs.
package com.appbrain.b;

public interface h$a {
}
