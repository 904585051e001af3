package galsatro.vivik.Utils;

import galsatro.vivik.adapter.MuscleGroupRecyclerViewList;

/**
 * Section title row of the home list.
 */
public class RecyclerViewHeader extends MuscleGroupRecyclerViewList {
    private String header;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }
}
