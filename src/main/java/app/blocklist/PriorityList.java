package app.blocklist;

import java.io.Serializable;
import java.util.List;

/**
 * The app family's priority order, as of a server revision.
 */
public class PriorityList implements Serializable {
    private List<String> entries;
    private int revision;

    /**
     * Keeps the given list itself, not a copy, so later changes to it show here.
     */
    public void setEntries(List<String> entries) {
        this.entries = entries;
    }

    public int getRevision() {
        return revision;
    }
}
