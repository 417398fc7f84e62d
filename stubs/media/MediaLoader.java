package media;

// Stand-in for an unidentified media library class (obfuscated, no public form) whose loaded flag
// compat.util.TaskRunnable sets.
public class MediaLoader {
    public boolean finished;
}
