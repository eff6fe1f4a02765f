// Stand-in for the runtime's strand, which the module runs on: a cancel flag, a yield flag and
// the stack of frames that suspended functions push and resumed ones pop.
package org.ballerinalang.jvm.scheduling;

public class Strand {
    public boolean cancel;
    public boolean yield;
    public Object[] frames = new Object[100];
    public int resumeIndex;

    public boolean isYielded() {
        return yield;
    }
}
