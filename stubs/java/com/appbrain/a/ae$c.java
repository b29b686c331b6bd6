// Stand-in for the AppBrain SDK's source of the value handed to ae with a response: plain
// replacement so the project's code runs.
package com.appbrain.a;

public interface ae$c {
    boolean a();
}
