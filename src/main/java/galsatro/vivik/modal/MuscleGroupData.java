/*
 * Holds a muscle group's name and image resource as one item in the group list.
 */
package galsatro.vivik.modal;

import galsatro.vivik.adapter.MuscleGroupRecyclerViewList;

public class MuscleGroupData extends MuscleGroupRecyclerViewList {
    public String groupName;
    public int groupImage;

    public MuscleGroupData(String groupName,int groupImage){
        this.groupName = groupName;
        this.groupImage = groupImage;
    }
}
