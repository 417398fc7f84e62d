package handlers;

// Stand-in for an unidentified media library class (obfuscated, no public form) whose state
// compat.util.TaskRunnable sets.
public class PlaybackHandler {
    public void setState(int state) {
    }
}
